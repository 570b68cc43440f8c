package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreRasterRenderer;

/**
 * Represents the base class for raster renderers.
 */
public abstract class RasterRenderer {

    /**
     * Final, so a renderer is tied to one core object for its whole life.
     */
    private final CoreRasterRenderer mCoreRasterRenderer;

    /**
     * Create a new renderer with a CoreRasterRenderer
     *
     * @param coreRasterRenderer the CoreRasterRenderer to create the RasterRender that calls it
     */
    protected RasterRenderer(CoreRasterRenderer coreRasterRenderer) {
        // Subclasses pass their own core renderer type; no null check is made here.
        mCoreRasterRenderer = coreRasterRenderer;
    }

    /**
     * Returns the CoreRasterRenderer internal to this RasterRenderer.
     *
     * @return the CoreRasterRenderer internal to this RasterRenderer
     */
    public CoreRasterRenderer getInternal() {
        return mCoreRasterRenderer;
    }
}
