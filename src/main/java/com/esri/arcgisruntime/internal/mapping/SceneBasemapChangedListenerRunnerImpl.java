package com.esri.arcgisruntime.internal.mapping;

import com.esri.arcgisruntime.mapping.ArcGISScene.BasemapChangedEvent;
import com.esri.arcgisruntime.mapping.ArcGISScene.BasemapChangedListener;

import javafx.application.Platform;

/**
 * Throws ArcGISScene Basemap Changed Events (on the JavaFX application thread, if applicable) to a given
 * user-defined Basemap Changed Listener.
 *
 */
public final class SceneBasemapChangedListenerRunnerImpl extends SceneBasemapChangedListenerRunner {

  // whether this runner was created on the JavaFX Application Thread
  private final boolean mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();

  /**
   * Constructs a SceneBasemapChangedListenerRunnerImpl instance from a user-defined Basemap Changed Listener.
   *
   * @param listener user-defined Basemap Changed Listener to be used in throwing a ArcGISScene Basemap Changed Event
   */
  public SceneBasemapChangedListenerRunnerImpl(BasemapChangedListener listener) {
    // The thread check is made when this object is created, not when run is called, so building
    // the runner off the FX thread means events are always delivered on the calling thread.
    super(listener);
  }

  /**
   * Throws ArcGISScene Basemap Changed Events (on the JavaFX application thread, if applicable) to a given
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
