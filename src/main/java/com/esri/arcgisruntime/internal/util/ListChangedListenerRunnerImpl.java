package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;

import javafx.application.Platform;

public final class ListChangedListenerRunnerImpl<E> extends ListChangedListenerRunner<E> {

    private final boolean mInvokeOnJavaFxApplicationThread;

    public ListChangedListenerRunnerImpl(ListChangedListener<E> listener) {
        super(listener);
        // The thread is captured once. A runner built on the JavaFX application thread always
        // delivers events on that thread.
        mInvokeOnJavaFxApplicationThread = Platform.isFxApplicationThread();
    }

    /**
     * Invokes the listener with the given event.
     */
    @Override
    public final void run(ListChangedEvent<E> listChangedEvent) {
        if (mListener != null) {
            // if the listener was registered on the UI Thread, we need to ensure that
            // when we invoke the listener, we are still on the UI Thread
            if (mInvokeOnJavaFxApplicationThread && !Platform.isFxApplicationThread()) {
                // runLater queues delivery, so the listener runs after this method returns.
                Platform.runLater(() -> mListener.listChanged(listChangedEvent));
            } else {
                mListener.listChanged(listChangedEvent);
            }
        }
    }
}
