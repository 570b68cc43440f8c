/*
 * Checks the argument rules that a Location, a SimulatedLocationDataSource and
 * SimulationParameters apply before values reach the core.
 */
package com.esri.arcgisruntime.location;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.geometry.Point;

import java.util.Calendar;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules a simulated location data source and its locations follow before the core is handed them.
 */
class SimulatedLocationRulesTest {

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void aLocationNeedsAPositionWithASpatialReference() {
    assertThrows(NullPointerException.class, () -> new LocationDataSource.Location((Point) null));
    // A point built from x and y alone has no spatial reference, and it is refused in the same way
    // as a null point.
    assertThrows(NullPointerException.class, () -> new LocationDataSource.Location(new Point(1, 2)));
  }

  @Test
  void theSimulationRefusesNoLocationsAStillVelocityAndAStillRate() {
    SimulatedLocationDataSource dataSource = new SimulatedLocationDataSource();

    // An empty location list, a zero iteration rate and a negative current index each give
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> dataSource.setLocations(List.of()));
    assertThrows(IllegalArgumentException.class, () -> dataSource.setIterationRate(0));
    assertThrows(IllegalArgumentException.class, () -> dataSource.setCurrentLocationIndex(-1));
    // The parameters refuse 0 as the second argument and -1 as the third, each with
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> new SimulationParameters(Calendar.getInstance(), 0, 1, 1));
    assertThrows(IllegalArgumentException.class, () -> new SimulationParameters(Calendar.getInstance(), 5, -1, 1));
  }
}
