/*
 * Declares a single no-argument callback, usedMemoryRequestCallback, for implementors to supply.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreUsedMemoryRequestCallbackCallbackListener {
  void usedMemoryRequestCallback();
}
