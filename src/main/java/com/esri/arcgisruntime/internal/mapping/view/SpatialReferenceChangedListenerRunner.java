/*
 * Base holder that pairs a SpatialReferenceChangedListener with a run step, so that subclasses
 * decide how, and on which thread, the listener receives each event.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedEvent;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedListener;

public abstract class SpatialReferenceChangedListenerRunner {
    /**
     * Set once in the constructor without a null check, and read by subclasses inside run.
     */
    protected final SpatialReferenceChangedListener mListener;

    public SpatialReferenceChangedListenerRunner(SpatialReferenceChangedListener spatialReferenceChangedListener) {
        this.mListener = spatialReferenceChangedListener;
    }

    public SpatialReferenceChangedListener getSpatialReferenceChangedListener() {
        return this.mListener;
    }

    /**
     * Implementations deliver the event to mListener.
     */
    public abstract void run(SpatialReferenceChangedEvent spatialReferenceChangedEvent);
}
