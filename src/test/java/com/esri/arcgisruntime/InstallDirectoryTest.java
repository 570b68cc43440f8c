package com.esri.arcgisruntime;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * An install directory without jniLibs/LX64 stops the start with the runtime's own error. Its own test
 * class, so its own JVM: a failed start is not started again.
 */
class InstallDirectoryTest {

  @Test
  void installDirectoryWithoutNativeFolderIsRejected(@TempDir Path directory) {
    ArcGISRuntimeEnvironment.setInstallDirectory(directory.toString());

    RuntimeException error = assertThrows(RuntimeException.class, ArcGISRuntimeEnvironment::initialize);
    assertTrue(error.getMessage().startsWith("Could not find the API in the directory specified"));
    assertFalse(ArcGISRuntimeEnvironment.isInitialized());
  }
}
