/*
 * Wraps a native identify task over several graphics overlays as a listenable future of a list.
 * Its convertElement reads the result element as a native array and hands that array whole to
 * UnmodifiableListImpl. It does not convert each element itself, unlike the layers future.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;

import java.util.List;

/**
 * Internal class for the identifying Graphics Overlays.
 */

class GeoViewImplIdentifyGraphicsOverlaysFuture extends CoreTaskListenableFuture<List<IdentifyGraphicsOverlayResult>> {

  final GeoViewImpl geoViewImpl;

  GeoViewImplIdentifyGraphicsOverlaysFuture(GeoViewImpl geoViewImpl, CoreTask task) {
    super(task);
    this.geoViewImpl = geoViewImpl;
  }

  /**
   * The whole native array goes to UnmodifiableListImpl.createFromInternal, and this method
   * neither loops over nor disposes the array.
   */
  @Override
  protected List<IdentifyGraphicsOverlayResult> convertElement(CoreElement coreElement) {
    return UnmodifiableListImpl.createFromInternal(coreElement.getValueAsArray());
  }
}
