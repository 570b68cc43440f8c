/*
 * Base holder that pairs a TimeExtentChangedListener with a run step, which subclasses implement
 * to deliver each time extent change event.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.TimeExtentChangedEvent;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedListener;

public abstract class TimeExtentChangedListenerRunner {
    protected final TimeExtentChangedListener mListener;

    public TimeExtentChangedListenerRunner(TimeExtentChangedListener timeExtentChangedListener) {
        this.mListener = timeExtentChangedListener;
    }

    public TimeExtentChangedListener getTimeExtentChangedListener() {
        return this.mListener;
    }

    /**
     * Implementations pass the event to mListener and choose the thread it runs on.
     */
    public abstract void run(TimeExtentChangedEvent timeExtentChangedEvent);
}
