package com.esri.arcgisruntime.internal.util;

import javafx.application.Platform;

/**
 * Helpers for running code on the JavaFX application thread.
 */
public final class PlatformUtil {

  private PlatformUtil() {
  }

  /**
   * Runs the runnable on the JavaFX application thread: at once when called from that thread, otherwise later
   * through {@link Platform#runLater(Runnable)}.
   *
   * @param runnable the code to run
   */
  public static void runOnFxApplicationThread(Runnable runnable) {
    // On the FX thread the runnable has run when this returns; from any other thread it runs
    // later.
    if (Platform.isFxApplicationThread()) {
      runnable.run();
    } else {
      Platform.runLater(runnable);
    }
  }
}
