/*
 * Wraps a native identify task for a single graphics overlay as a listenable future of
 * IdentifyGraphicsOverlayResult. convertElement turns the task's result element into the public
 * result type by unpacking the native identify result and wrapping it.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;

/**
 * Internal class for the identifying Graphics Overlays.
 */

class GeoViewImplIdentifyGraphicsOverlayFuture extends CoreTaskListenableFuture<IdentifyGraphicsOverlayResult> {
  final GeoViewImpl geoViewImpl;

  GeoViewImplIdentifyGraphicsOverlayFuture(GeoViewImpl geoViewImpl, CoreTask task) {
    super(task);
    this.geoViewImpl = geoViewImpl;
  }

  /**
   * Reads the element as a native graphics-overlay identify result and passes it to
   * createFromInternal.
   */
  @Override
  protected IdentifyGraphicsOverlayResult convertElement(CoreElement coreElement) {
    return IdentifyGraphicsOverlayResult.createFromInternal(coreElement.getValueAsIdentifyGraphicsOverlayResult());
  }
}
