/*
 * Delivers spatial reference change events to one listener using a thread rule fixed at
 * construction. If the runner was created on the JavaFX application thread, events raised on other
 * threads are queued with Platform.runLater; in every other case the listener is called directly
 * on the calling thread.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedEvent;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedListener;

import javafx.application.Platform;

public final class SpatialReferenceChangedRunnerImpl extends SpatialReferenceChangedListenerRunner {
    private final boolean mInvokeOnJavaFxApplicationThread;

    public SpatialReferenceChangedRunnerImpl(SpatialReferenceChangedListener spatialReferenceChangedListener) {
        super(spatialReferenceChangedListener);
        // Captured only once, here, so the creating thread decides all later dispatch; a runner
        // built off the FX thread always calls back on whichever thread raises the event.
        this.mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
    }

    @Override
    public final void run(final SpatialReferenceChangedEvent spatialReferenceChangedEvent) {
        // An event already on the FX thread skips the queue, so the listener runs synchronously
        // before run returns.
        if (this.mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
            Platform.runLater(new Runnable() {
                @Override
                public final void run() {
                    SpatialReferenceChangedRunnerImpl.this.mListener.spatialReferenceChanged(spatialReferenceChangedEvent);
                }
            });
        } else {
            this.mListener.spatialReferenceChanged(spatialReferenceChangedEvent);
        }
    }
}
