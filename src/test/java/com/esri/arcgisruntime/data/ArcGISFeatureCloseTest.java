/*
 * Wraps a core feature from a handle, closes it twice, and expects the closed feature to refuse
 * reads, edits and loading with IllegalStateException.
 */
package com.esri.arcgisruntime.data;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeature;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ArcGISFeatureCloseTest {

  @BeforeAll
  static void startTheRuntime() {
    // The stand-in native core that the build puts in runtimecore.dir.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void aClosedFeatureRejectsEveryUse() {
    // Built straight from a native handle value, without a table or layer.
    ArcGISFeature feature = ArcGISFeature.createFromInternal(CoreArcGISFeature.createCoreArcGISFeatureFromHandle(1L));

    feature.close();
    // A second close releases nothing more and does not throw.
    feature.close();

    // A synchronous getter, an async edit with arguments and loadAsync all throw on the closed
    // feature.
    assertThrows(IllegalStateException.class, feature::getAttributes);
    assertThrows(IllegalStateException.class, () -> feature.addAttachmentAsync(new byte[0], "a.txt", "text/plain"));
    assertThrows(IllegalStateException.class, feature::loadAsync);
  }
}
