package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreStretchParameters;

/**
 * The base type for stretch parameters that can be used for the stretch renderer.
 */
public interface StretchParameters {
    /**
     * Returns the CoreStretchParameters internal to this StretchParameters.
     *
     * @return the CoreStretchParameters internal to this StretchParameters
     */
    CoreStretchParameters getInternal();
}
