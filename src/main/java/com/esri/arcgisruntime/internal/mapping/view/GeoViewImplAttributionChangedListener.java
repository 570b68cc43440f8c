/*
 * Reacts to the native attribution-changed callback for the owning GeoViewImpl. The cached
 * attribution text property is invalidated first, and then one shared AttributionTextChangedEvent
 * is passed to each registered runner in the collection's iteration order. The property is
 * therefore already marked stale by the time any runner is called.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreAttributionChangedCallbackListener;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedEvent;

import java.util.Iterator;

/**
 * Internal class for the attributionChanged callback.
 */

class GeoViewImplAttributionChangedListener implements CoreAttributionChangedCallbackListener {
  final GeoViewImpl geoViewImpl;

  GeoViewImplAttributionChangedListener(GeoViewImpl geoViewImpl) {
    this.geoViewImpl = geoViewImpl;
  }

  @Override
  public void attributionChanged() {

    // The property object may be null, and then only the runners are notified.
    if (geoViewImpl.mAttributionTextPropertyImpl != null) {
      geoViewImpl.mAttributionTextPropertyImpl.invalidate();
    }

    // notify the user
    if (!geoViewImpl.mAttributionTextChangedRunners.isEmpty()) {
      // The event is only built when at least one runner is registered, and that single instance
      // is shared by all of them.
      AttributionTextChangedEvent event = new AttributionTextChangedEvent(geoViewImpl.mGeoView);

      final Iterator<AttributionTextChangedListenerRunner> iterator = geoViewImpl.mAttributionTextChangedRunners
          .iterator();
      while (iterator.hasNext()) {
        final AttributionTextChangedListenerRunner runner = iterator.next();
        runner.run(event);
      }
    }
  }
}
