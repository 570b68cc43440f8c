/*
 * Single-method callback, startFinished, which receives a CoreError.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreStartFinishedCallbackListener {
  void startFinished(final CoreError error);
}
