/*
 * Callback receiving each new CoreLocation reported by a location data source.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreLocationDataSourceLocationChangedCallbackListener {
   void locationChanged(CoreLocation location);

}
