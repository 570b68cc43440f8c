/*
 * Callback receiving the new CoreLocationDataSourceStatus whenever a location data source changes
 * state.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreLocationDataSourceStatusChangedCallbackListener {
   void statusChanged(CoreLocationDataSourceStatus status);

}
