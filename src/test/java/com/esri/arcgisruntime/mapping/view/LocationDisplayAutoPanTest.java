package com.esri.arcgisruntime.mapping.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.JavaFxToolkit;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplay;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The auto-pan mode changes the core reports reach the location display's listeners as the public modes. The
 * display loads its default symbols as JavaFX images, so this runs where a display is at hand.
 */
class LocationDisplayAutoPanTest {

  /**
   * A core location display whose auto-pan mode change can be reported as the native core does.
   */
  private static final class ReportingCoreLocationDisplay extends CoreLocationDisplay {
    /**
     * Passes the raw core value, so the display must map it to a public mode itself.
     */
    void reportAutoPanMode(int value) {
      onAutoPanModeChanged(value);
    }
  }

  private static boolean sToolkitStarted;

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
    // Records whether the toolkit came up instead of failing, so the tests can skip where no
    // display is available.
    sToolkitStarted = JavaFxToolkit.start();
  }

  @Test
  void reportedModesReachTheListenersUntilTheyAreRemoved() {
    // Skipped, not failed, without a toolkit, since the display loads its default symbols as
    // JavaFX images.
    assumeTrue(sToolkitStarted);
    ReportingCoreLocationDisplay core = new ReportingCoreLocationDisplay();
    LocationDisplay locationDisplay = LocationDisplay.createFromInternal(core);
    List<LocationDisplay.AutoPanMode> modes = new ArrayList<>();
    LocationDisplay.AutoPanModeChangedListener listener = event -> modes.add(event.getAutoPanMode());
    locationDisplay.addAutoPanModeChangedListener(listener);

    // The assertion requires 1 to arrive as RECENTER and 3 as COMPASS_NAVIGATION.
    core.reportAutoPanMode(1);
    core.reportAutoPanMode(3);
    locationDisplay.removeAutoPanModeChangedListener(listener);
    // Reported after the removal, so this mode never reaches the list.
    core.reportAutoPanMode(2);

    assertEquals(List.of(LocationDisplay.AutoPanMode.RECENTER, LocationDisplay.AutoPanMode.COMPASS_NAVIGATION), modes);
  }
}
