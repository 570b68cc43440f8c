package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.internal.mapping.view.RenderingContext;

/**
 * The resources held in a GeoView that are disposed of together.
 *
 */
class GeoViewResources implements Runnable {

    // The internal CoreGeoView.
    private final CoreGeoView mCoreGeoView;
    // The internal RenderingContext.
    private final RenderingContext mRenderingContext;

    /**
     * Constructs a set of GeoView resources.
     * @param coreGeoView the internal CoreGeoView.
     * @param renderingContext the internal RenderingContext.
     */
    public GeoViewResources(CoreGeoView coreGeoView, RenderingContext renderingContext) {
        // Holds both resources so they can be released together from one Runnable, such as a
        // cleanup action, without a reference back to the GeoView.
        mCoreGeoView = coreGeoView;
        mRenderingContext = renderingContext;
    }

    /**
     * Disposes of the RenderingContext and the CoreGeoView.
     */
    @Override
    public void run() {
        
        // dispose of the RenderingContext
        mRenderingContext.dispose();
        // dispose of the CoreGeoView
        mCoreGeoView.dispose();
    }
}
