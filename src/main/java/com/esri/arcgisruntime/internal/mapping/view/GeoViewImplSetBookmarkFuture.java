/*
 * Wraps a native task as a listenable future of Boolean, whose convertElement reads the task's
 * result element as a bool.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

class GeoViewImplSetBookmarkFuture extends CoreTaskListenableFuture<Boolean> {

  final GeoViewImpl geoViewImpl;

  GeoViewImplSetBookmarkFuture(GeoViewImpl geoViewImpl, CoreTask task) {
    super(task);
    this.geoViewImpl = geoViewImpl;
  }

  @Override
  protected Boolean convertElement(CoreElement coreElement) {
    return coreElement.getValueAsBool();
  }
}
