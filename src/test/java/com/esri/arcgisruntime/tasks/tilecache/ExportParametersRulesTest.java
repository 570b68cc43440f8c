/*
 * Checks setter rules on export parameters after initializing ArcGISRuntimeEnvironment once for
 * the class, from the install directory in the runtimecore.dir system property. The
 * area-of-interest setters reject a point, and the tile cache setter keeps the given envelope.
 * Compression quality accepts NaN and 75 and rejects -1 and 100.5.
 */
package com.esri.arcgisruntime.tasks.tilecache;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Tests the rules that the tile cache and vector tile exports check in Java on their parameters, on the stand-in
 * native core.
 */
public class ExportParametersRulesTest {

  @BeforeAll
  public static void initialize() {
    // The install directory is set before initialize so that initialize sees it. @BeforeAll runs
    // this once, before any test.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  public void areaOfInterestMustBeAnEnvelopeOrPolygon() {
    ExportTileCacheParameters tileCacheParameters = new ExportTileCacheParameters();
    assertThrows(IllegalArgumentException.class, () -> tileCacheParameters.setAreaOfInterest(new Point(1, 2)));
    Envelope envelope = new Envelope(0, 0, 10, 10, null);
    tileCacheParameters.setAreaOfInterest(envelope);
    // assertSame rather than assertEquals, so the getter must return the stored instance itself,
    // not an equal copy.
    assertSame(envelope, tileCacheParameters.getAreaOfInterest());

    ExportVectorTilesParameters vectorTilesParameters = new ExportVectorTilesParameters();
    // The vector tile parameters reject a point in the same way.
    assertThrows(IllegalArgumentException.class, () -> vectorTilesParameters.setAreaOfInterest(new Point(1, 2)));
    // null clears the area
    vectorTilesParameters.setAreaOfInterest(null);
  }

  @Test
  public void compressionQualityMustBeNaNOrAPercentage() {
    ExportTileCacheParameters parameters = new ExportTileCacheParameters();
    // 100.5 lies just above 100 and -1 lies below 0, so values past both ends of the percentage
    // range are rejected.
    assertThrows(IllegalArgumentException.class, () -> parameters.setCompressionQuality(100.5f));
    assertThrows(IllegalArgumentException.class, () -> parameters.setCompressionQuality(-1f));
    // NaN is accepted as a value alongside ordinary in-range ones such as 75.
    parameters.setCompressionQuality(Float.NaN);
    parameters.setCompressionQuality(75f);
  }
}
