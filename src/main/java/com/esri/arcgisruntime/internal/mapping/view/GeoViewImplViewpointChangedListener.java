/*
 * Reacts to the native viewpoint-changed callback by passing one ViewpointChangedEvent to each
 * registered runner. Unlike the other view callbacks, it invalidates no property and clears no
 * cached value.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreViewpointChangedCallbackListener;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;

import java.util.Iterator;

/**
 * Internal class for the viewpointChanged callback.
 */

class GeoViewImplViewpointChangedListener implements CoreViewpointChangedCallbackListener {

  final GeoViewImpl geoViewImpl;

  GeoViewImplViewpointChangedListener(GeoViewImpl geoViewImpl) {
    this.geoViewImpl = geoViewImpl;
  }

  @Override
  public void viewpointChanged() {

    // notify the user
    if (!geoViewImpl.mViewpointChangedRunners.isEmpty()) {
      // The event is created only when at least one runner is registered.
      ViewpointChangedEvent event = new ViewpointChangedEvent(geoViewImpl.mGeoView);

      Iterator<ViewpointChangedListenerRunner> iterator = geoViewImpl.mViewpointChangedRunners.iterator();
      while (iterator.hasNext()) {
        final ViewpointChangedListenerRunner runner = iterator.next();
        runner.run(event);
      }
    }
  }
}
