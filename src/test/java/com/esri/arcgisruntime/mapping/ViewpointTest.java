/*
 * Checks which arguments the Viewpoint and Bookmark constructors refuse. A zero scale, a negative
 * rotation, a negative scale in the coordinate form, and a null center, geometry or viewpoint each
 * throw IllegalArgumentException, while a zero rotation is accepted.
 */
package com.esri.arcgisruntime.mapping;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules a viewpoint's center, scale and rotation follow before the view is handed it.
 */
class ViewpointTest {

  @BeforeAll
  static void initialize() {
    // The install directory is set before initialize, so the runtime starts against the directory
    // named by the runtimecore.dir system property.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void theScaleMustBePositiveAndTheRotationNotNegative() {
    Point center = new Point(10, 20, SpatialReferences.getWebMercator());

    // Zero counts as an invalid scale, so the scale must be strictly positive.
    assertThrows(IllegalArgumentException.class, () -> new Viewpoint(center, 0));
    assertThrows(IllegalArgumentException.class, () -> new Viewpoint(center, 1000, -10));
    // The form taking two coordinates and a scale also rejects a negative scale.
    assertThrows(IllegalArgumentException.class, () -> new Viewpoint(10, 20, -1));
    // A zero rotation is allowed, unlike a zero scale, so only rotations below zero are refused.
    assertDoesNotThrow(() -> new Viewpoint(center, 1000, 0));
  }

  @Test
  void aMissingCenterOrGeometryIsRefused() {
    // The casts pick the Point and Geometry overloads; a bare null would be ambiguous between
    // them.
    assertThrows(IllegalArgumentException.class, () -> new Viewpoint((Point) null, 1000));
    assertThrows(IllegalArgumentException.class, () -> new Viewpoint((Geometry) null, 45.0));
    // A bookmark given a null viewpoint is refused in the same way.
    assertThrows(IllegalArgumentException.class, () -> new Bookmark("home", null));
  }
}
