/*
 * Wraps a native viewpoint task as a listenable future of Boolean, whose convertElement reads the
 * result element as a bool. The class is final, so its protected constructor is reachable only
 * from within this package.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

/**
 * Future that converts the result of a viewpoint task to a Boolean.
 */
public final class ViewpointTaskHandler extends CoreTaskListenableFuture<Boolean> {

  final GeoViewImpl geoViewImpl;

  protected ViewpointTaskHandler(GeoViewImpl geoViewImpl, CoreTask coreTask) {
    super(coreTask);
    this.geoViewImpl = geoViewImpl;
  }

  @Override
  protected final Boolean convertElement(CoreElement element) {
    return element.getValueAsBool();
  }
}
