package com.esri.arcgisruntime;

import javafx.application.Platform;

/**
 * Starts the JavaFX toolkit for the tests of JavaFX controls, where a display is at hand.
 */
public final class JavaFxToolkit {

  private JavaFxToolkit() {
  }

  /**
   * @return whether the toolkit started; false where there is no display to start it on
   */
  public static boolean start() {
    try {
      Platform.startup(() -> { });
      return true;
    } catch (RuntimeException e) {
      return false;
    }
  }
}
