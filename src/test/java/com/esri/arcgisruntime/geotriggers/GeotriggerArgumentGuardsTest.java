package com.esri.arcgisruntime.geotriggers;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.location.LocationDataSource;

import org.junit.jupiter.api.Test;

/**
 * Tests that monitors, geotriggers, feeds and fence parameters refuse missing arguments before any native object
 * is built.
 */
public class GeotriggerArgumentGuardsTest {

  @Test
  public void geotriggerPartsRejectMissingArguments() {
    // No runtime is started here, so each null check must fire before native work.
    assertThrows(NullPointerException.class, () -> new GeotriggerMonitor(null));
    assertThrows(NullPointerException.class, () -> new FenceGeotrigger(null, FenceRuleType.ENTER, null));
    // The cast picks the LocationDataSource constructor.
    assertThrows(NullPointerException.class, () -> new LocationGeotriggerFeed((LocationDataSource) null));
    assertThrows(NullPointerException.class, () -> new FeatureFenceParameters((FeatureTable) null));
  }
}
