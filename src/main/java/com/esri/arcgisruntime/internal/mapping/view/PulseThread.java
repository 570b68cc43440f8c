package com.esri.arcgisruntime.internal.mapping.view;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Pulses the rendering contexts of the views at a steady rate on a thread of its own, so their animations and
 * pending draws go on. The views' core objects are created to be pulsed by their user, not by the core.
 */
final class PulseThread {

  // About 60 pulses a second.
  private static final long PULSE_INTERVAL_MILLIS = 16;

  private static final List<RenderingContext> sContexts = new CopyOnWriteArrayList<>();
  private static Thread sThread;

  private PulseThread() {
  }

  /**
   * Starts pulsing a rendering context; the thread starts with the first one.
   *
   * @param context the rendering context
   */
  static synchronized void add(RenderingContext context) {
    sContexts.add(context);
    if (sThread == null) {
      sThread = new Thread(PulseThread::run, "ArcGIS pulse thread");
      // the pulse thread must not keep the application alive
      sThread.setDaemon(true);
      sThread.start();
    }
  }

  /**
   * Stops pulsing a rendering context; the thread ends after the last one.
   *
   * @param context the rendering context
   */
  static synchronized void remove(RenderingContext context) {
    sContexts.remove(context);
    if (sContexts.isEmpty() && sThread != null) {
      sThread.interrupt();
      sThread = null;
    }
  }

  private static void run() {
    while (!Thread.currentThread().isInterrupted()) {
      for (RenderingContext context : sContexts) {
        context.pulse();
      }
      try {
        Thread.sleep(PULSE_INTERVAL_MILLIS);
      } catch (InterruptedException e) {
        return;
      }
    }
  }
}
