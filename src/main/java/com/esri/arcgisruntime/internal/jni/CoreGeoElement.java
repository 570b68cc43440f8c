/*
 * Contract for elements with attributes, a settable geometry and a callout location computed for a
 * map view.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreGeoElement {

  public CoreDictionary getAttributes();

  public CoreGeometry getGeometry();

  public void setGeometry(CoreGeometry geometry);

  public CorePoint computeCalloutLocation(CorePoint point, CoreMapView mapView);
}
