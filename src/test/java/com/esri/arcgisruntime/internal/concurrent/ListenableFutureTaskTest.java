/*
 * Checks completion handling of listenable futures. Done listeners added before and after
 * completion both run. A completable future obtained before the task runs sees the result or the
 * failure. Get on a core task future blocks until done is called. Running tasks directly on the
 * test thread fixes the order of events.
 */
package com.esri.arcgisruntime.internal.concurrent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Done listeners and completable futures of a listenable future.
 */
class ListenableFutureTaskTest {

  @BeforeAll
  static void startTheRuntime() {
    // The stand-in native core that the build puts in runtimecore.dir.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void doneListenersRunOnceTheResultIsThere() throws Exception {
    List<String> heard = new ArrayList<>();
    ListenableFutureTask<String> future = new ListenableFutureTask<>(() -> "result");
    future.addDoneListener(() -> heard.add("before"));
    CompletableFuture<String> completable = future.toCompletableFuture();

    // run executes the callable on this thread, so the task has completed, and the earlier
    // listener has fired, before the next statement.
    future.run();
    // a listener added after completion runs at once
    future.addDoneListener(() -> heard.add("after"));

    // The order shows the earlier listener fired at completion and the later one when it was
    // added.
    assertEquals(List.of("before", "after"), heard);
    assertEquals("result", completable.get());
  }

  @Test
  void failureCompletesExceptionally() {
    IOException failure = new IOException("offline");
    ListenableFutureTask<String> future = new ListenableFutureTask<>(() -> {
      throw failure;
    });
    future.run();

    ExecutionException e = assertThrows(ExecutionException.class, () -> future.toCompletableFuture().get());
    // unwrapIfExecutionException is applied to the cause, and the result must be the very
    // IOException instance the callable threw.
    assertSame(failure, ConcurrentUtil.unwrapIfExecutionException((Exception) e.getCause()));
  }

  @Test
  void getOfACoreTaskWaitsUntilTheTaskIsDone() throws Exception {
    CoreTaskListenableFuture<CoreElement> future =
        new CoreTaskListenableFuture<>(CoreTask.createCoreTaskFromHandle(1L)) {
          @Override
          protected CoreElement convertElement(CoreElement coreElement) {
            // Returns the element unchanged, so conversion plays no part in what is tested.
            return coreElement;
          }
        };
    // get runs on another thread so this thread can see it block and then release it.
    CompletableFuture<Void> getter = CompletableFuture.runAsync(() -> {
      try {
        future.get();
      } catch (ExecutionException e) {
        // the stand-in core reports an error for every task
      }
    });

    // Still blocked after 300 ms: get does not return while the task is not done.
    assertThrows(TimeoutException.class, () -> getter.get(300, TimeUnit.MILLISECONDS));
    // Calling done by hand releases the waiting get; the five-second bound makes a hang fail the
    // test instead of stalling it.
    future.done();
    getter.get(5, TimeUnit.SECONDS);
  }
}
