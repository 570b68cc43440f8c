/*
 * Reacts to the native spatial-reference-changed callback for the owning GeoViewImpl. The spatial
 * reference property is invalidated, then one SpatialReferenceChangedEvent is passed to each
 * registered runner in iteration order. The event carries only the view, not the new spatial
 * reference.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreSpatialReferenceChangedCallbackListener;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedEvent;

import java.util.Iterator;

/**
 * Internal class for the spatialReferenceChanged callback.
 */

class GeoViewImplSpatialReferenceChangedListener implements CoreSpatialReferenceChangedCallbackListener {
  final GeoViewImpl geoViewImpl;

  GeoViewImplSpatialReferenceChangedListener(GeoViewImpl geoViewImpl) {
    this.geoViewImpl = geoViewImpl;
  }

  @Override
  public void spatialReferenceChanged() {

    // The property may be null, and then the invalidation step is skipped while runners are still
    // called.
    if (geoViewImpl.mSpatialReferencePropertyImpl != null) {
      geoViewImpl.mSpatialReferencePropertyImpl.invalidate();
    }

    // notify the user
    if (!geoViewImpl.mSpatialReferenceChangedRunners.isEmpty()) {
      // The event is built only when runners exist, and that one instance is shared across all of
      // them.
      SpatialReferenceChangedEvent event = new SpatialReferenceChangedEvent(geoViewImpl.mGeoView);

      final Iterator<SpatialReferenceChangedListenerRunner> iterator = geoViewImpl.mSpatialReferenceChangedRunners
          .iterator();
      while (iterator.hasNext()) {
        final SpatialReferenceChangedListenerRunner runner = iterator.next();
        runner.run(event);
      }
    }
  }
}
