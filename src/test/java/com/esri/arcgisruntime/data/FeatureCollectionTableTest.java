/*
 * Checks that FeatureCollectionTable constructors throw IllegalArgumentException when the spatial
 * reference is null or a list argument is empty.
 */
package com.esri.arcgisruntime.data;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.geometry.GeometryType;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FeatureCollectionTableTest {

  @BeforeAll
  static void startTheRuntime() {
    // The stand-in native core that the build puts in runtimecore.dir.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void tablesRejectMissingFieldsElementsOrSpatialReference() {
    List<Field> fields = Collections.singletonList(Field.createString("name", "Name", 20));

    // A valid single field and point type still fail because the spatial reference is null.
    assertThrows(IllegalArgumentException.class,
        () -> new FeatureCollectionTable(fields, GeometryType.POINT, null));
    // The five-argument overload applies the same null check.
    assertThrows(IllegalArgumentException.class,
        () -> new FeatureCollectionTable(fields, GeometryType.POLYGON, null, true, false));
    // Empty fields with an UNKNOWN geometry type and a null spatial reference are rejected too.
    assertThrows(IllegalArgumentException.class,
        () -> new FeatureCollectionTable(Collections.<Field>emptyList(), GeometryType.UNKNOWN, null));
    // With valid fields as the second argument, the empty first list is what fails.
    assertThrows(IllegalArgumentException.class,
        () -> new FeatureCollectionTable(Collections.emptyList(), fields));
  }
}
