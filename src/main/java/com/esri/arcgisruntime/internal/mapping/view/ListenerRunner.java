package com.esri.arcgisruntime.internal.mapping.view;

import java.util.EventObject;
import java.util.List;

import javafx.application.Platform;

/**
 * A helper class to allow the dispatching of event notifications in an optimal
 * fashion. If the thread creating the event is the JavaFX Application Thread
 * then the event notification will be scheduled to occur on that thread if
 * needed. This class is for internal use only.
 * @param <L> A listener type that will be associated with a runner.
 * @param <E> An event type that is passed to {@link #run}.
 */
public abstract class ListenerRunner<L, E extends EventObject> {

  private final L mListener;
  /**
   * Captured once in the constructor and never updated.
   */
  private final boolean mInvokeOnJavaFxApplicationThread;

  /**
   * Creates a ListenerRunner to dispatch events to the given listener.
   * @param listener the associated listener
   */
  public ListenerRunner(L listener) {
    this.mListener = listener;
    // A runner created on the JavaFX thread delivers on that thread. Otherwise it delivers on
    // whatever thread calls run.
    mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
  }

  /**
   * Dispatches the given event to the listener associated with this runner. If the creating thread was the JavaFX
   * Application thread, then the event will be dispatched on that thread (using
   * {@link Platform#runLater(Runnable)} if needed).
   *
   * @param event the event to dispatch to the listener
   */
  public final void run(E event) {
    // if our creating thread was the Java FX Application thread, this execute this runnable on the JavaFX Application Thread
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      // Invoke the JavaFX Application Thread
      // If the thread we are invoking from did not create this runnable invoke the listener using Platform.runLater(...)
      Platform.runLater(() -> onRun(event));
    } else {
      // Invoke directly when the thread invoking this runnable is the same as that which created it.
      // When the thread which created the runnable is not the JavaFX Application Thread, it is not expected to schedule on the JFX application thread
      onRun(event);
    }
  }

  /**
   * Implement this method to dispatch the given event to the listener associated with this runner without any thread
   * scheduling. The intention is that this is exactly what needs to be done on the dispatch thread without the
   * boilerplate thread scheduling code.
   * @param event the event to dispatch to the listener
   */
  protected abstract void onRun(E event);

  /**
   * Gets the listener associated with this ListenerRunner.
   * @return The listener associated with this ListenerRunner.
   */
  public L getListener(){
    return mListener;
  }

  /**
   * Removes the runners associated with the provided listener from the given list of runners.
   *
   * @param listeners list of listeners to remove listener from
   * @param listener listener to remove
   * @param <L> type of the listener
   * @param <E> type of the event handled by the listener
   * @return true if the listener was in the list when this method was called
   */
  public static <L, E extends EventObject> boolean removeListener(List<ListenerRunner<L, E>> listeners, L listener) {
    // A null list or a null listener yields false instead of throwing.
    if (listener == null || listeners == null) {
      return false;
    }
    // Compares by identity, not equals. Every runner wrapping the same instance is removed, so
    // duplicates all go, and the result is true if at least one was removed.
    return listeners.removeIf(runner -> runner.getListener() == listener);
  }
}
