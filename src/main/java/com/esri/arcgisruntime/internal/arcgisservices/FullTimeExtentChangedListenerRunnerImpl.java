/*
 * Delivers full-time-extent change events to one listener, handing them back to the JavaFX
 * application thread when the listener was registered from that thread.
 */
package com.esri.arcgisruntime.internal.arcgisservices;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedEvent;
import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;

import javafx.application.Platform;

/*package*/
final class FullTimeExtentChangedListenerRunnerImpl extends FullTimeExtentChangedListenerRunner {

  private final boolean mInvokeOnJavaFxApplicationThread;

  FullTimeExtentChangedListenerRunnerImpl(final FullTimeExtentChangedListener fullTimeExtentChangedListener) {
    super(fullTimeExtentChangedListener);
    // Captured once at construction, so the thread that added the listener decides how every later
    // event is delivered.
    this.mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
  }

  @Override
  final void run(FullTimeExtentChangedEvent fullTimeExtentChangedEvent) {
    // Events raised off the FX thread are queued with runLater and reach the listener
    // asynchronously; otherwise the listener is called directly on the current thread.
    if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
      Platform.runLater(() -> mListener.fullTimeExtentChanged(fullTimeExtentChangedEvent));
    } else {
      mListener.fullTimeExtentChanged(fullTimeExtentChangedEvent);
    }
  }
}
