package com.esri.arcgisruntime.internal.jni;

/**
 * Receives the new error when the error of an object changes; the error is null when it clears.
 */
public interface CoreErrorChangedCallbackListener {
  /**
   * error is null when the error clears, so implementations must handle null.
   */
  void errorChanged(CoreError error);
}
