/*
 * Checks that the constructors of the listed tasks, and of the utility network, throw
 * IllegalArgumentException for an empty location string, and that the locator task also does so
 * for null. No runtime initialization happens in this class.
 */
package com.esri.arcgisruntime.tasks;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.tasks.geocode.LocatorTask;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseSyncTask;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityTask;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteTask;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaTask;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheTask;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesTask;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;

import org.junit.jupiter.api.Test;

/**
 * Tests that each task refuses a missing or empty service location before any native task is built.
 */
public class TaskArgumentGuardsTest {

  @Test
  public void tasksRejectMissingOrEmptyLocations() {
    assertThrows(IllegalArgumentException.class, () -> new LocatorTask(null));
    assertThrows(IllegalArgumentException.class, () -> new LocatorTask(""));
    assertThrows(IllegalArgumentException.class, () -> new RouteTask(""));
    assertThrows(IllegalArgumentException.class, () -> new ClosestFacilityTask(""));
    assertThrows(IllegalArgumentException.class, () -> new ServiceAreaTask(""));
    assertThrows(IllegalArgumentException.class, () -> new GeodatabaseSyncTask(""));
    assertThrows(IllegalArgumentException.class, () -> new ExportTileCacheTask(""));
    assertThrows(IllegalArgumentException.class, () -> new ExportVectorTilesTask(""));
    assertThrows(IllegalArgumentException.class, () -> new UtilityNetwork(""));
  }
}
