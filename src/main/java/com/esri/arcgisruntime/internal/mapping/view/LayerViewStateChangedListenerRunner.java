package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;

/**
 * Pairs a layer view state listener with a dispatch policy. Subclasses decide the thread on which
 * run delivers the event.
 */
public abstract class LayerViewStateChangedListenerRunner {
  protected final LayerViewStateChangedListener mListener;

  public LayerViewStateChangedListenerRunner(LayerViewStateChangedListener listener) {
    mListener = listener;
  }

  /**
   * Dispatches the given LayerViewStateChangedEvent to the LayerViewStateChangedListener associated with the
   * LayerViewStateChangedListenerRunner. If the creating thread was the JavaFX Application thread, then the event will
   * be dispatched on that thread (using {@link javafx.application.Platform#runLater(Runnable)} if needed).
   *
   * @param layerViewStateChangedEvent  the event to dispatch to the LayerViewStateChangedListener
   */
  public abstract void run(LayerViewStateChangedEvent layerViewStateChangedEvent);

  /**
   * Returns the wrapped listener instance, so a runner can be matched to the listener it was
   * created for.
   */
  public LayerViewStateChangedListener getLayerViewStateChangedListener(){
    return mListener;
  }
}
