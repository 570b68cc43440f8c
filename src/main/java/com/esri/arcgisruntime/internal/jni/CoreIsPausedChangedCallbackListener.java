/*
 * Single no-argument callback, isPausedChanged, for a paused-state change notification.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreIsPausedChangedCallbackListener {
  void isPausedChanged();
}
