package com.esri.arcgisruntime;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The runtime's start on the stand-in native core that the build lays out under target/runtimecore.
 */
class ArcGISRuntimeEnvironmentTest {

  @Test
  void initializeLoadsBothLibrariesFromTheInstallDirectory() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();

    assertTrue(ArcGISRuntimeEnvironment.isInitialized());
  }
}
