/*
 * Checks guards that reject bad input in Java: a negative maximum feature count or a null spatial
 * relationship on query parameters, and a missing name in the date field factories.
 */
package com.esri.arcgisruntime.data;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class QueryParametersTest {

  @BeforeAll
  static void startTheRuntime() {
    // The stand-in native core that the build puts in runtimecore.dir.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void negativeMaxFeaturesAndMissingRelationshipAreRejected() {
    QueryParameters parameters = new QueryParameters();

    assertThrows(IllegalArgumentException.class, () -> parameters.setMaxFeatures(-1));
    assertThrows(IllegalArgumentException.class, () -> parameters.setSpatialRelationship(null));
  }

  @Test
  void fieldFactoriesRejectMissingNames() {
    assertThrows(IllegalArgumentException.class, () -> Field.createDate("", "alias"));
    // The two factory cases expect different exception types: IllegalArgumentException for an
    // empty name, NullPointerException for a null one.
    assertThrows(NullPointerException.class, () -> Field.createDateOnly(null, "alias"));
  }
}
