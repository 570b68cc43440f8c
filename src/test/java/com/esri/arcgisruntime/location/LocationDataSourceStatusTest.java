/*
 * Checks that a location data source turns each status its core reports into a status-changed
 * event with itself as source, and that it stops delivering to a removed listener. The nested core
 * subclass passes an enum's integer value into the core's protected status callback. The anonymous
 * data source over that core leaves start and stop empty. Both fields are per test instance, so
 * each test gets a fresh core and data source.
 */
package com.esri.arcgisruntime.location;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSourceStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The status events a location data source raises when its core reports a new status.
 */
class LocationDataSourceStatusTest {

  /**
   * A core data source whose status can be reported as the native core does.
   */
  private static final class ReportingCoreLocationDataSource extends CoreLocationDataSource {
    void reportStatus(CoreLocationDataSourceStatus status) {
      // The status crosses as its integer value, which the data source maps back to its own Status
      // enum.
      onStatusChanged(status.getValue());
    }
  }

  private final ReportingCoreLocationDataSource mCore = new ReportingCoreLocationDataSource();
  private final LocationDataSource mDataSource = new LocationDataSource(mCore) {
    @Override
    protected void onStart() {
    }

    @Override
    protected void onStop() {
    }
  };

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @Test
  void eachReportedStatusReachesTheListenersInOrder() {
    List<LocationDataSource.Status> statuses = new ArrayList<>();
    mDataSource.addStatusChangedListener(event -> {
      assertSame(mDataSource, event.getSource());
      statuses.add(event.getStatus());
    });

    // Three reports in a row, each becoming one event in report order.
    mCore.reportStatus(CoreLocationDataSourceStatus.STARTING);
    mCore.reportStatus(CoreLocationDataSourceStatus.STARTED);
    mCore.reportStatus(CoreLocationDataSourceStatus.FAILEDTOSTART);

    // The core's FAILEDTOSTART arrives as FAILED_TO_START.
    assertEquals(List.of(LocationDataSource.Status.STARTING, LocationDataSource.Status.STARTED,
        LocationDataSource.Status.FAILED_TO_START), statuses);
  }

  @Test
  void aRemovedListenerHearsNoMore() {
    List<LocationDataSource.Status> statuses = new ArrayList<>();
    LocationDataSource.StatusChangedListener listener = event -> statuses.add(event.getStatus());
    mDataSource.addStatusChangedListener(listener);

    // The first removal returns true; the second returns false because the listener is already
    // gone.
    assertTrue(mDataSource.removeStatusChangedListener(listener));
    assertFalse(mDataSource.removeStatusChangedListener(listener));
    // Reported after removal, so an empty list shows that the listener was detached.
    mCore.reportStatus(CoreLocationDataSourceStatus.STOPPED);

    assertTrue(statuses.isEmpty());
  }
}
