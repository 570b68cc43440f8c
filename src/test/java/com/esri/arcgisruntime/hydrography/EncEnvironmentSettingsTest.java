/*
 * Each getter on the chain from the environment down to the display categories is expected to
 * return the same object on repeated calls. Each mariner setter is expected to reject null with
 * NullPointerException. Every constant of the four mariner enums is expected to survive a
 * conversion to the core value and back.
 */
package com.esri.arcgisruntime.hydrography;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.hydrography.EncEnvironmentSettings.DisplaySettings;
import com.esri.arcgisruntime.hydrography.EncEnvironmentSettings.DisplaySettings.MarinerSettings;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The environment's ENC display settings: one shared set of settings, the mariner settings' argument guards and
 * the conversion of their choices to the core's values and back.
 */
class EncEnvironmentSettingsTest {

  @BeforeAll
  static void startRuntimeOnTheStandIn() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void displaySettingsAreSharedByEveryCaller() {
    DisplaySettings settings = EncEnvironmentSettings.getDisplaySettings();

    // Identity, not equality: callers share one settings object, so a change made through one
    // reference shows through every other.
    assertSame(settings, EncEnvironmentSettings.getDisplaySettings());
    assertSame(settings.getMarinerSettings(), settings.getMarinerSettings());
    assertSame(settings.getMarinerSettings().getDisplayCategories(),
        settings.getMarinerSettings().getDisplayCategories());
  }

  @Test
  void marinerSettingsRejectNullChoices() {
    MarinerSettings mariner = EncEnvironmentSettings.getDisplaySettings().getMarinerSettings();

    assertThrows(NullPointerException.class, () -> mariner.setColorScheme(null));
    assertThrows(NullPointerException.class, () -> mariner.setAreaSymbolizationType(null));
    assertThrows(NullPointerException.class, () -> mariner.setDisplayDepthUnits(null));
    assertThrows(NullPointerException.class, () -> mariner.setPointSymbolizationType(null));
  }

  @Test
  void marinerChoicesConvertToTheCoreAndBack() {
    // values() covers every constant, so a constant missing from the converter's mapping fails
    // this loop.
    for (MarinerSettings.ColorScheme value : MarinerSettings.ColorScheme.values()) {
      assertEquals(value, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(value)));
    }
    for (MarinerSettings.AreaSymbolizationType value : MarinerSettings.AreaSymbolizationType.values()) {
      assertEquals(value, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(value)));
    }
    for (MarinerSettings.DisplayDepthUnits value : MarinerSettings.DisplayDepthUnits.values()) {
      assertEquals(value, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(value)));
    }
    for (MarinerSettings.PointSymbolizationType value : MarinerSettings.PointSymbolizationType.values()) {
      assertEquals(value, CoreTypeConverterUtil.convertToPublic(CoreTypeConverterUtil.convertToInternal(value)));
    }
  }
}
