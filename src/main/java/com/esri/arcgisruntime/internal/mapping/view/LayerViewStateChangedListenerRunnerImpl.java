package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;

import javafx.application.Platform;

/**
 * Chooses the delivery thread by where the runner was constructed.
 */
public final class LayerViewStateChangedListenerRunnerImpl extends LayerViewStateChangedListenerRunner {

  private final boolean mInvokeOnJavaFxApplicationThread;

  public LayerViewStateChangedListenerRunnerImpl(LayerViewStateChangedListener listener){
    super(listener);

    // Captured once. A runner built off the JavaFX thread always calls the listener on whichever
    // thread calls run.
    mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
  }

  @Override
  public final void run(LayerViewStateChangedEvent layerViewStateChangedEvent) {
    // if our creating thread was the Java FX Application thread, execute this runnable on the JavaFX Application Thread.
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      // invoke Java FX
      // if the thread we are invoking from did not create this runnable invoke the listener using platform.runLater(...)
      Platform.runLater(() -> mListener.layerViewStateChanged(layerViewStateChangedEvent));
    } else {
      // invoke directly when the thread invoking this runnable is the same as that which created it.
      // when the thread which created the runnable is not the JavaFX Application Thread, it is not expected to schedule on the JFX application thread
      mListener.layerViewStateChanged(layerViewStateChangedEvent);
    }
  }
}
