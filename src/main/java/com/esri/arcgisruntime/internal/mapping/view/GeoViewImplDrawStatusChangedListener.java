/*
 * Forwards native draw-status changes to the owning GeoViewImpl. The draw status property is
 * invalidated, then the native CoreDrawStatus is converted once to its public value. That value is
 * delivered in one DrawStatusChangedEvent to every registered runner. When no runner is
 * registered, the conversion and the event are skipped.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreDrawStatus;
import com.esri.arcgisruntime.internal.jni.CoreDrawStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;

import java.util.Iterator;

/**
 * Internal class for the drawStatusChanged callback.
 */
class GeoViewImplDrawStatusChangedListener implements CoreDrawStatusChangedCallbackListener {
  final GeoViewImpl geoViewImpl;

  GeoViewImplDrawStatusChangedListener(GeoViewImpl geoViewImpl) {
    this.geoViewImpl = geoViewImpl;
  }

  @Override
  public void drawStatusChanged(CoreDrawStatus drawStatus) {

    // The property may be null, and in that case nothing is invalidated but runners are still
    // notified.
    if (geoViewImpl.mDrawStatusPropertyImpl != null) {
      geoViewImpl.mDrawStatusPropertyImpl.invalidate();
    }

    // if the user set it, notify them of draw status changes.
    if (!geoViewImpl.mDrawStatusChangedRunners.isEmpty()) {
      // The core status is mapped to the public draw status once here, not once per runner.
      DrawStatusChangedEvent event = new DrawStatusChangedEvent(geoViewImpl.mGeoView, CoreTypeConverterUtil
          .convertToPublic(drawStatus));

      final Iterator<DrawStatusChangedListenerRunner> iterator = geoViewImpl.mDrawStatusChangedRunners.iterator();
      while (iterator.hasNext()) {
        final DrawStatusChangedListenerRunner runner = iterator.next();
        runner.run(event);
      }
    }
  }
}
