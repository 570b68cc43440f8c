/*
 * Checks the argument rules of the RGBRenderer constructor once the runtime is started from the
 * directory named by a system property. A pansharpening type other than NONE with a null sixth
 * argument is refused, and so is a null stretch. NONE is accepted even with empty band lists.
 */
package com.esri.arcgisruntime.raster;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import java.util.Arrays;
import java.util.Collections;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RGBRendererTest {

  @BeforeAll
  static void startTheRuntime() {
    // The stand-in native core that the build puts in runtimecore.dir.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void pansharpeningNeedsAPanchromaticRasterUnlessItIsNone() {
    StretchParameters stretch = new MinMaxStretchParameters(Collections.emptyList(), Collections.emptyList());

    // GRAM_SCHMIDT with a null sixth argument fails with IllegalArgumentException, while the same
    // null beside NONE below is accepted.
    assertThrows(IllegalArgumentException.class, () -> new RGBRenderer(stretch, Arrays.asList(0, 1, 2),
        Collections.emptyList(), false, RGBRenderer.PansharpenType.GRAM_SCHMIDT, null, Collections.emptyList()));
    assertThrows(NullPointerException.class, () -> new RGBRenderer(null, Arrays.asList(0, 1, 2),
        Collections.emptyList(), false, RGBRenderer.PansharpenType.NONE, null, Collections.emptyList()));
    // NONE needs no panchromatic raster.
    new RGBRenderer(stretch, Collections.emptyList(), Collections.emptyList(), false, RGBRenderer.PansharpenType.NONE,
        null, Collections.emptyList());
  }
}
