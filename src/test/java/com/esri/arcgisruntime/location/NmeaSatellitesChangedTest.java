/*
 * Checks that an NMEA location data source wrapped around a core source turns the core's
 * satellites-changed callback into an event for its listeners, and that it stops once a listener
 * is removed.
 */
package com.esri.arcgisruntime.location;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocationDataSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The satellites changed events an NMEA location data source raises when its core reports the satellites in view.
 */
class NmeaSatellitesChangedTest {

  /**
   * A core NMEA data source whose satellites can be reported as the native core does.
   */
  private static final class ReportingCoreNmeaLocationDataSource extends CoreNMEALocationDataSource {
    void reportNoSatellites() {
      // Calls the protected core callback; the event built from this call carries an empty
      // satellite info list, as the last check shows.
      onSatellitesChanged(0);
    }
  }

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void reportedSatellitesReachTheListenersUntilTheyAreRemoved() {
    ReportingCoreNmeaLocationDataSource core = new ReportingCoreNmeaLocationDataSource();
    // Wraps the reporting core so that its callback reaches this data source's listeners.
    NmeaLocationDataSource dataSource = NmeaLocationDataSource.createFromInternal(core);
    List<NmeaLocationDataSource.SatellitesChangedEvent> events = new ArrayList<>();
    // Kept in a variable so the very same reference can be removed later.
    NmeaLocationDataSource.SatellitesChangedListener listener = events::add;
    dataSource.addSatellitesChangedListener(listener);

    core.reportNoSatellites();
    // Removal returns true, and the report after it adds nothing, so events holds only the first.
    assertTrue(dataSource.removeSatellitesChangedListener(listener));
    core.reportNoSatellites();

    assertEquals(1, events.size());
    // The event's source is the wrapper, not the core.
    assertSame(dataSource, events.get(0).getSource());
    assertTrue(events.get(0).getSatelliteInfos().isEmpty());
  }
}
