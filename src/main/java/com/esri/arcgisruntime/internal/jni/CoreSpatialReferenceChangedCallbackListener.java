/*
 * Single-method callback, spatialReferenceChanged, which takes no arguments and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreSpatialReferenceChangedCallbackListener {
  void spatialReferenceChanged();
}
