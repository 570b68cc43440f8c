/*
 * Wraps a native identify task for one layer as a listenable future of IdentifyLayerResult. The
 * result element is unpacked as a native layer identify result and wrapped by createFromInternal.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;

/**
 * Internal class for the identify layer task.
 */
class GeoViewImplIdentifyLayerFuture extends CoreTaskListenableFuture<IdentifyLayerResult> {
  final GeoViewImpl geoViewImpl;

  GeoViewImplIdentifyLayerFuture(GeoViewImpl geoViewImpl, CoreTask task) {
    super(task);
    this.geoViewImpl = geoViewImpl;
  }

  /**
   * One element gives exactly one public result, and no array handling is involved.
   */
  @Override
  protected IdentifyLayerResult convertElement(CoreElement identifyResultElement) {
    return IdentifyLayerResult.createFromInternal(identifyResultElement.getValueAsIdentifyLayerResult());
  }
}
