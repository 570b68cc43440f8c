package com.esri.arcgisruntime.internal.concurrent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import org.junit.jupiter.api.Test;

/**
 * Done listeners and completable futures of a listenable future.
 */
class ListenableFutureTaskTest {

  @Test
  void doneListenersRunOnceTheResultIsThere() throws Exception {
    List<String> heard = new ArrayList<>();
    ListenableFutureTask<String> future = new ListenableFutureTask<>(() -> "result");
    future.addDoneListener(() -> heard.add("before"));
    CompletableFuture<String> completable = future.toCompletableFuture();

    future.run();
    // a listener added after completion runs at once
    future.addDoneListener(() -> heard.add("after"));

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
    assertSame(failure, ConcurrentUtil.unwrapIfExecutionException((Exception) e.getCause()));
  }
}
