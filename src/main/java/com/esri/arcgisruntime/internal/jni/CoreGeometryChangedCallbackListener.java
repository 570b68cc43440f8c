package com.esri.arcgisruntime.internal.jni;

/**
 * Callback that is notified when a geometry changes.
 */
public interface CoreGeometryChangedCallbackListener {
  /*
   * Called when the geometry changes.
   *
   * param  newGeometry - The new geometry.
   */
  public void geometryChanged(CoreGeometry newGeometry);
}
