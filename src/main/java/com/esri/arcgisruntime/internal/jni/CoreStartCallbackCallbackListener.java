/*
 * Single-method callback, startCallback, which takes no arguments.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreStartCallbackCallbackListener {
  void startCallback();
}
