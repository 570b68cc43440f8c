/*
 * Checks that spatial references are kept per WKID and per ordered pair of WKIDs, so creating one
 * again with the same arguments is expected to return the same instance. Also checks that fromJson
 * rejects empty text.
 */
package com.esri.arcgisruntime.geometry;

import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpatialReferenceTest {

  @BeforeAll
  static void startTheRuntime() {
    // The stand-in native core that the build puts in runtimecore.dir.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void wkidsAndWkidPairsEachKeepOneInstance() {
    // Because instances are kept, identity and not just equality can be compared here.
    assertSame(SpatialReference.create(4326), SpatialReference.create(4326));
    assertSame(SpatialReference.create(4326, 5773), SpatialReference.create(4326, 5773));
    assertNotSame(SpatialReference.create(4326), SpatialReference.create(4326, 5773));
    // Order matters: swapping the two WKIDs gives a different instance.
    assertNotSame(SpatialReference.create(4326, 5773), SpatialReference.create(5773, 4326));
  }

  @Test
  void jsonMustNotBeMissing() {
    assertThrows(IllegalArgumentException.class, () -> SpatialReference.fromJson(""));
  }
}
