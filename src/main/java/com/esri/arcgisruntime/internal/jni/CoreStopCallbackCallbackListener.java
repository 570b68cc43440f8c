/*
 * Single-method listener interface; implementers get a stopCallback notification that carries no
 * arguments and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreStopCallbackCallbackListener {
  void stopCallback();
}
