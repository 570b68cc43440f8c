/*
 * Wraps one satellites-changed listener so NmeaLocationDataSource can hold it in its runner list;
 * when the satellites change, the data source builds a single event and calls run on every runner
 * in that list.
 */
package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;

/**
 * Forwards satellites changed events to a {@link NmeaLocationDataSource.SatellitesChangedListener}.
 */
class SatellitesChangedListenerRunner
    extends ListenerRunner<NmeaLocationDataSource.SatellitesChangedListener, NmeaLocationDataSource.SatellitesChangedEvent> {

  private final NmeaLocationDataSource.SatellitesChangedListener mListener;

  SatellitesChangedListenerRunner(NmeaLocationDataSource.SatellitesChangedListener listener) {
    super(listener);
    mListener = listener;
  }

  @Override
  protected void onRun(NmeaLocationDataSource.SatellitesChangedEvent event) {
    // Hands the shared event, unchanged, to the wrapped listener.
    mListener.satellitesChanged(event);
  }
}
