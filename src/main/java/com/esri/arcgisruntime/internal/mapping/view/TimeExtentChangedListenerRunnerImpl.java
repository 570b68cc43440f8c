/*
 * Applies the same dispatch rule as the spatial reference runner, but for time extent events. A
 * runner created on the JavaFX application thread hands events from other threads to
 * Platform.runLater, and any other runner calls timeExtentChanged directly.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.TimeExtentChangedEvent;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedListener;

import javafx.application.Platform;

public final class TimeExtentChangedListenerRunnerImpl extends TimeExtentChangedListenerRunner {
    private final boolean mInvokeOnJavaFxApplicationThread;

    public TimeExtentChangedListenerRunnerImpl(TimeExtentChangedListener timeExtentChangedListener) {
        super(timeExtentChangedListener);
        // Read once at construction, so the thread that builds the runner fixes the rule for all
        // later events.
        this.mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
    }

    @Override
    public final void run(final TimeExtentChangedEvent timeExtentChangedEvent) {
        if (this.mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
            // Queued delivery runs later on the FX thread, so run returns before the listener sees
            // the event.
            Platform.runLater(new Runnable() {
                @Override
                public final void run() {
                    TimeExtentChangedListenerRunnerImpl.this.mListener.timeExtentChanged(timeExtentChangedEvent);
                }
            });
        } else {
            this.mListener.timeExtentChanged(timeExtentChangedEvent);
        }
    }
}
