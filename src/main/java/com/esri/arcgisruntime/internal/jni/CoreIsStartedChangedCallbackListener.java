/*
 * Single callback that reports a started-state change with its new boolean value.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreIsStartedChangedCallbackListener {
  void isStartedChanged(boolean isStarted);
}
