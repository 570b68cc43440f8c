package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.AttributionTextChangedEvent;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedListener;

import javafx.application.Platform;

/**
 * Throws AttributionTextChanged Events (on the JavaFX application thread if applicable) to a given
 * user-defined AttributionTextChanged Listener.
 */
public final class AttributionTextChangedListenerRunnerImpl extends AttributionTextChangedListenerRunner {

  // whether this runner was created on the JavaFX Application Thread
  private final boolean mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();

  /**
   * Constructs a AttributionTextChangedListenerRunnerImpl instance from a user-defined AttributionTextChangedListener.
   *
   * @param listener user-defined AttributionTextChangedListener to be used in throwing an AttributionTextChanged Event
   */
  public AttributionTextChangedListenerRunnerImpl(AttributionTextChangedListener listener) {
    // The thread check is made when this object is created, not when run is called, so building
    // the runner off the FX thread means events are always delivered on the calling thread.
    super(listener);
  }

  /**
   * Throws an AttributionTextChanged event (on the JavaFX application thread, if applicable) to a given AttributionTextChanged Listener.
   */
  @Override
  public final void run(AttributionTextChangedEvent event) {
    // the user's listener may have registered to be notified on the JavaFX Application Thread
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      // Runs later on the FX thread and returns at once, so the listener may see the event after
      // run has returned.
      Platform.runLater(() -> mListener.attributionTextChanged(event));
      // Without this return the listener would be called twice, once here and once on the FX
      // thread.
      return;
    }
    // either the listener hasn't registered that they wish to be notified on the JavaFX Application Thread, or we are
    // already executing on the JavaFX Application Thread, so we're good to go
    mListener.attributionTextChanged(event);
  }

}
