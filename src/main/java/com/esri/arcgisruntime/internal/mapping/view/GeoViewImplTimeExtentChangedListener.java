/*
 * Reacts to the native time-extent-changed callback for the owning GeoViewImpl. The cached
 * mTimeExtent is cleared, the time extent property is invalidated, and one TimeExtentChangedEvent
 * is passed to each registered runner. All three steps happen on every callback, in that order.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreTimeExtentChangedCallbackListener;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedEvent;

import java.util.Iterator;

/**
 * Internal class for the timeExtentChanged callback.
 */

class GeoViewImplTimeExtentChangedListener implements CoreTimeExtentChangedCallbackListener {

  final GeoViewImpl geoViewImpl;

  GeoViewImplTimeExtentChangedListener(GeoViewImpl geoViewImpl) {
    this.geoViewImpl = geoViewImpl;
  }

  @Override
  public void timeExtentChanged() {

    // The cached value is dropped on every callback, whether or not runners or the property exist.
    geoViewImpl.mTimeExtent = null;

    if (geoViewImpl.mTimeExtentPropertyImpl != null) {
      geoViewImpl.mTimeExtentPropertyImpl.invalidate();
    }

    // notify the user
    if (!geoViewImpl.mTimeExtentChangedListenerRunners.isEmpty()) {
      // The event carries only the view, and one instance is shared by all runners.
      TimeExtentChangedEvent event = new TimeExtentChangedEvent(geoViewImpl.mGeoView);

      Iterator<TimeExtentChangedListenerRunner> iterator = geoViewImpl.mTimeExtentChangedListenerRunners.iterator();
      while (iterator.hasNext()) {
        final TimeExtentChangedListenerRunner runner = iterator.next();
        runner.run(event);
      }
    }
  }
}
