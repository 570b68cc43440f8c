/*
 * Tests ListenerRunner through a small subclass whose onRun hands the event to a Consumer. The
 * thread that builds a runner decides where run delivers the event, and removeListener takes every
 * runner of a given listener out of a list. The JavaFX test is skipped when the toolkit cannot
 * start.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.esri.arcgisruntime.JavaFxToolkit;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javafx.application.Platform;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Where listeners run: on the JavaFX application thread when added from it, else on the thread that raises the
 * event; and how they are removed.
 */
class ListenerRunnerTest {

  /**
   * Set once for the class; when false, assumeTrue skips the JavaFX test instead of failing it.
   */
  private static boolean sToolkitStarted;

  @BeforeAll
  static void startToolkit() {
    sToolkitStarted = JavaFxToolkit.start();
  }

  private static ListenerRunner<Consumer<EventObject>, EventObject> runner(Consumer<EventObject> listener) {
    // The listener given to the constructor is the one removeListener matches against.
    return new ListenerRunner<>(listener) {
      @Override
      protected void onRun(EventObject event) {
        listener.accept(event);
      }
    };
  }

  @Test
  void aListenerAddedOnTheJavaFxThreadRunsThere() throws Exception {
    assumeTrue(sToolkitStarted);
    CompletableFuture<Boolean> ranOnFxThread = new CompletableFuture<>();
    CompletableFuture<ListenerRunner<Consumer<EventObject>, EventObject>> created = new CompletableFuture<>();
    // The runner is built on the JavaFX thread and run from the test thread; the listener reports
    // whether it ran on the JavaFX thread, and the timeouts keep a stuck toolkit from hanging the
    // test.
    Platform.runLater(() -> created.complete(runner(event -> ranOnFxThread.complete(Platform.isFxApplicationThread()))));

    created.get(5, TimeUnit.SECONDS).run(new EventObject(this));

    assertTrue(ranOnFxThread.get(5, TimeUnit.SECONDS));
  }

  @Test
  void aListenerAddedElsewhereRunsOnTheRaisingThread() {
    List<Thread> threads = new ArrayList<>();
    // Built and run on the test thread, the listener runs before run returns, so the list is
    // filled by the assertion.
    runner(event -> threads.add(Thread.currentThread())).run(new EventObject(this));

    assertEquals(List.of(Thread.currentThread()), threads);
  }

  @Test
  void removingAListenerDropsEveryRunnerOfIt() {
    Consumer<EventObject> listener = event -> { };
    // The first and third runners share one listener instance, so removal takes both and leaves
    // the runner of the other lambda.
    List<ListenerRunner<Consumer<EventObject>, EventObject>> runners = new ArrayList<>(
        List.of(runner(listener), runner(event -> { }), runner(listener)));

    assertTrue(ListenerRunner.removeListener(runners, listener));
    assertEquals(1, runners.size());
    // Nothing of that listener is left and null matches no runner, so both calls return false.
    assertFalse(ListenerRunner.removeListener(runners, listener));
    assertFalse(ListenerRunner.removeListener(runners, null));
  }
}
