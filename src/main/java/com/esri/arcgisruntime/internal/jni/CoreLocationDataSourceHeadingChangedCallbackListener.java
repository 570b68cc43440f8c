/*
 * Callback receiving a new heading, given as degrees from north, from a location data source.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreLocationDataSourceHeadingChangedCallbackListener {
   void headingChanged(double degreesFromNorth);

}
