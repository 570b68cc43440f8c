/*
 * Describes an element with an attribute map and a replaceable geometry, and computes a callout
 * location from a click point and a map view.
 */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.MapView;

import java.util.Map;

public interface GeoElement {
  Map<String, Object> getAttributes();
  Geometry getGeometry();
  void setGeometry(Geometry geometry);

  Point computeCalloutLocation(Point clickPoint, MapView mapView);
}
