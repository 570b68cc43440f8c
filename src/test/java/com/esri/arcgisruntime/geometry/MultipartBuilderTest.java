/*
 * Checks how a multipart builder picks a spatial reference when it has no parts. With null parts,
 * it is expected to return the internal object of the spatial reference passed in, or null when
 * that is null too.
 */
package com.esri.arcgisruntime.geometry;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MultipartBuilderTest {

  @BeforeAll
  static void startTheRuntime() {
    // The stand-in native core that the build puts in runtimecore.dir.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void withoutPartsTheGivenSpatialReferenceIsKept() {
    SpatialReference spatialReference = SpatialReference.create(3857);

    assertSame(spatialReference.getInternal(), MultipartBuilder.getNonNullSpatialRefFromParts(null, spatialReference));
    // With both arguments null, the expected result is null rather than an exception.
    assertNull(MultipartBuilder.getNonNullSpatialRefFromParts(null, null));
  }
}
