package com.esri.arcgisruntime.internal.mapping;

import com.esri.arcgisruntime.mapping.ArcGISMap.BasemapChangedEvent;
import com.esri.arcgisruntime.mapping.ArcGISMap.BasemapChangedListener;

import javafx.application.Platform;

/**
 * Throws ArcGISMap Basemap Changed Events (on the JavaFX application thread, if applicable) to a given
 * user-defined Basemap Changed Listener.
 *
 */
public final class BasemapChangedListenerRunnerImpl extends BasemapChangedListenerRunner {

  // whether this runner was created on the JavaFX Application Thread
  private final boolean mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();

  /**
   * Constructs a BasemapChangedListenerRunnerImpl instance from a user-defined Basemap Changed Listener.
   *
   * @param listener user-defined listener to be used in throwing a ArcGISMap Basemap Changed Event
   */
  public BasemapChangedListenerRunnerImpl(BasemapChangedListener listener) {
    // The thread check is made when this object is created, not when run is called, so building
    // the runner off the FX thread means events are always delivered on the calling thread.
    super(listener);
  }

  /**
   * Throws ArcGISMap Basemap Changed Events (on the JavaFX application thread, if applicable) to a given
   * user-defined Basemap Changed Listener.
   */
  @Override
  public final void run(BasemapChangedEvent event) {
    // the user's listener may have registered to be notified on the JavaFX Application Thread
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      // Runs later on the FX thread and returns at once, so the listener may see the event after
      // run has returned.
      Platform.runLater(() -> mListener.basemapChanged(event));
      // Without this return the listener would be called twice, once here and once on the FX
      // thread.
      return;
    }
    // either the listener hasn't registered that they wish to be notified on the JavaFX Application Thread, or we are
    // already executing on the JavaFX Application Thread, so we're good to go
    mListener.basemapChanged(event);
  }

}
