package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreVectorTileStyle;

/**
 * Provides access to the styling for a vector tile source.
 */
public final class VectorTileStyle {

    /**
     * Fixed at construction; the getters read through to it on every call.
     */
    private final CoreVectorTileStyle mCoreVectorTileStyle;

    /**
     * Returns null for a null internal object instead of a wrapper that would fail on first
     * access.
     */
    static public VectorTileStyle createFromInternal(CoreVectorTileStyle coreVectorTileStyle) {

        if (coreVectorTileStyle != null) {

            return new VectorTileStyle(coreVectorTileStyle);

        } else {

            return null;
        }
    }

    private VectorTileStyle(CoreVectorTileStyle coreVectorTileStyle) {

        mCoreVectorTileStyle = coreVectorTileStyle;
    }

    /**
     * Returns the version of the style.
     */
    public final String getVersion() {

        return mCoreVectorTileStyle.getVersion();
    }

    /**
     * Returns the source URI of the style.
     */
    public final String getSourceUri() {

        return mCoreVectorTileStyle.getSourceURI();
    }

    /**
     * Exposes the wrapped internal object for conversion back to the internal layer.
     */
    public final CoreVectorTileStyle getInternal() {

        return mCoreVectorTileStyle;
    }


}
