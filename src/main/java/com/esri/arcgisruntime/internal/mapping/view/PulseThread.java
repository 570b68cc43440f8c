package com.esri.arcgisruntime.internal.mapping.view;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.animation.AnimationTimer;
import javafx.application.Platform;

/**
 * Pulses the rendering contexts of the views with each JavaFX pulse, on the JavaFX application thread, so their
 * animations and pending draws go on. The views' core objects are created to be pulsed by their user, not by the
 * core, and a draw the core requests during a pulse writes the view's pixel buffer, which only that thread may do.
 */
final class PulseThread {

  /**
   * Copy-on-write, so add and remove may run on other threads while handle iterates on the JavaFX
   * application thread.
   */
  private static final List<RenderingContext> sContexts = new CopyOnWriteArrayList<>();
  private static AnimationTimer sTimer;

  private PulseThread() {
  }

  /**
   * Starts pulsing a rendering context; the timer starts with the first one.
   *
   * @param context the rendering context
   */
  static synchronized void add(RenderingContext context) {
    sContexts.add(context);
    if (sTimer == null) {
      AnimationTimer timer = new AnimationTimer() {
        @Override
        public void handle(long now) {
          for (RenderingContext renderingContext : sContexts) {
            renderingContext.pulse();
          }
        }
      };
      // sTimer is set before the start has run, so a second add in the meantime creates no second
      // timer.
      sTimer = timer;
      // The timer is started and stopped only on the JavaFX application thread.
      Platform.runLater(timer::start);
    }
  }

  /**
   * Stops pulsing a rendering context; the timer stops after the last one.
   *
   * @param context the rendering context
   */
  static synchronized void remove(RenderingContext context) {
    sContexts.remove(context);
    if (sContexts.isEmpty() && sTimer != null) {
      Platform.runLater(sTimer::stop);
      // Cleared at once, so the next add creates a new timer. Its start is queued after this stop.
      sTimer = null;
    }
  }
}
