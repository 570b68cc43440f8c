package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geoanalysis.Analysis;
import com.esri.arcgisruntime.internal.jni.CoreAnalysisOverlay;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * An overlay that holds Analysis objects.
 */
public final class AnalysisOverlay {

    private final CoreAnalysisOverlay mCoreAnalysisOverlay;
    /**
     * Created on first call to getAnalyses and then reused, so every caller sees the same list
     * instance.
     */
    private List<Analysis> mAnalyses;

    /**
     * Constructs an empty analysis overlay.
     */
    public AnalysisOverlay() {
        this(new CoreAnalysisOverlay());
    }
    
    private AnalysisOverlay(CoreAnalysisOverlay coreAnalysisOverlay) {
        mCoreAnalysisOverlay = coreAnalysisOverlay;
    }
    
    /**
     * Returns a collection of all the analyses in the overlay.
     *
     * @return collection of analyses
     */
    public final List<Analysis> getAnalyses() {
        if (mAnalyses == null) {
            // The list wraps the core overlay's collection, so adding or removing through it
            // changes the core overlay's analyses.
            mAnalyses = new ListImpl<>(mCoreAnalysisOverlay.getAnalyses());
        }
        return mAnalyses;
    }

    /**
     * Gets whether the analysis overlay is visible or invisible.
     *
     * @return true if the overlay is visible else false
     */
    public final boolean isVisible() {
        return mCoreAnalysisOverlay.getIsVisible();
    }

    /**
     * Sets the analysis overlay to be visible (true) or invisible (false).
     *
     * @param visible true if the overlay is visible else false
     */
    public final void setVisible(boolean visible) {
        mCoreAnalysisOverlay.setIsVisible(visible);
    }
    
    /**
     * Returns the wrapped core object itself, so changes made through it show up in this overlay.
     */
    public final CoreAnalysisOverlay getInternal() {
        return mCoreAnalysisOverlay;
    }
    
    /**
     * A null core overlay yields null rather than a wrapper, so callers must check the result.
     */
    public static AnalysisOverlay createFromInternal(CoreAnalysisOverlay coreAnalysisOverlay) {
        if (coreAnalysisOverlay != null) {
            return new AnalysisOverlay(coreAnalysisOverlay);
        }
        return null;
    }

}
