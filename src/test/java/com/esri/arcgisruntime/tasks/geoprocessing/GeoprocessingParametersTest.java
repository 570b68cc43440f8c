/*
 * Checks that geoprocessing parameters hand back the very spatial reference objects set on them,
 * for both the output and the process spatial reference, once the runtime is initialized.
 */
package com.esri.arcgisruntime.tasks.geoprocessing;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.geometry.SpatialReference;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Tests that the spatial references set on geoprocessing parameters are the ones read back, on the stand-in native
 * core.
 */
public class GeoprocessingParametersTest {

  @BeforeAll
  public static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  public void spatialReferencesSetAreReadBack() {
    GeoprocessingParameters parameters =
        new GeoprocessingParameters(GeoprocessingParameters.ExecutionType.SYNCHRONOUS_EXECUTE);
    SpatialReference first = SpatialReference.create(4326);
    SpatialReference second = SpatialReference.create(3857);
    parameters.setOutputSpatialReference(first);
    // Reading between the two sets shows that a value already read does not outlive a later set.
    parameters.getOutputSpatialReference();
    parameters.setOutputSpatialReference(second);
    // assertSame is used because the same instance must come back, not merely an equal one.
    assertSame(second, parameters.getOutputSpatialReference());
    parameters.setProcessSpatialReference(first);
    assertSame(first, parameters.getProcessSpatialReference());
  }
}
