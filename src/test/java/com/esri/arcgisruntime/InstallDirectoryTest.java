/*
 * Tries to start the runtime from an empty temporary directory and expects it to fail without
 * marking the runtime initialized, then shows that a failed start can be followed by a successful
 * one.
 */
package com.esri.arcgisruntime;

import java.nio.file.Path;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * An install directory without jniLibs/LX64 stops the start with the runtime's own error. Its own test
 * class, so its own JVM; the start that succeeds runs last.
 */
@TestMethodOrder(MethodOrderer.MethodName.class)
class InstallDirectoryTest {

  @Test
  void installDirectoryWithoutNativeFolderIsRejected(@TempDir Path directory) {
    ArcGISRuntimeEnvironment.setInstallDirectory(directory.toString());

    RuntimeException error = assertThrows(RuntimeException.class, ArcGISRuntimeEnvironment::initialize);
    assertTrue(error.getMessage().startsWith("Could not find the API in the directory specified"));
    assertFalse(ArcGISRuntimeEnvironment.isInitialized());
  }

  /**
   * Name order puts this after the rejection test ('s' sorts after 'i'); it fails once itself, so
   * it also proves recovery when run alone.
   */
  @Test
  void startAfterAFailedOneWithTheRightDirectoryInitializes(@TempDir Path directory) {
    ArcGISRuntimeEnvironment.setInstallDirectory(directory.toString());
    assertThrows(RuntimeException.class, ArcGISRuntimeEnvironment::initialize);

    // Unlike after a successful start, the install directory may still be changed after a failed
    // one.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
    assertTrue(ArcGISRuntimeEnvironment.isInitialized());
  }
}
