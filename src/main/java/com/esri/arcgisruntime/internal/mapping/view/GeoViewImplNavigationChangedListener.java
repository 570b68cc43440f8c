/*
 * Reacts to the native navigation-changed callback for the owning GeoViewImpl. The navigating
 * property is invalidated first. Then one NavigationChangedEvent carrying the new navigating flag
 * is passed to each registered runner.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreNavigationChangedCallbackListener;
import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;

import java.util.Iterator;

/**
 * Internal class for the navigationChanged callback.
 */

class GeoViewImplNavigationChangedListener implements CoreNavigationChangedCallbackListener {
  final GeoViewImpl geoViewImpl;

  GeoViewImplNavigationChangedListener(GeoViewImpl geoViewImpl) {
    this.geoViewImpl = geoViewImpl;
  }

  @Override
  public void navigationChanged(boolean navigating) {

    // The property may be null, and then only the runners are notified.
    if (geoViewImpl.mNavigatingPropertyImpl != null) {
      geoViewImpl.mNavigatingPropertyImpl.invalidate();
    }

    // notify the user
    if (!geoViewImpl.mNavigationChangedRunners.isEmpty()) {
      // The flag from the callback is copied into the event, so every runner sees the same value
      // for this change.
      NavigationChangedEvent event = new NavigationChangedEvent(geoViewImpl.mGeoView, navigating);

      final Iterator<NavigationChangedListenerRunner> iterator = geoViewImpl.mNavigationChangedRunners.iterator();
      while (iterator.hasNext()) {
        final NavigationChangedListenerRunner runner = iterator.next();
        runner.run(event);
      }
    }
  }
}
