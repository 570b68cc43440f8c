package com.esri.arcgisruntime.ogc.wfs;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreWFSLayerInfo;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Describes a layer of a WFS service.
 */
public final class WfsLayerInfo {

    private final CoreWFSLayerInfo mCoreWfsLayerInfo;

    /**
     * These fields cache wrappers lazily, so each getter returns the same object on later calls
     * unless the core value was null.
     */
    private List<String> mKeywords;
    private List<SpatialReference> mSpatialReferences;
    private Envelope mExtent;

    private WfsLayerInfo(CoreWFSLayerInfo coreWfsLayerInfo) {
        mCoreWfsLayerInfo = coreWfsLayerInfo;
    }

    /**
     * Wraps a core object in a public instance.
     *
     * @param coreWfsLayerInfo to wrap
     * @return WfsLayerInfo created from core object, or null if coreWfsLayerInfo is null
     */
    public static WfsLayerInfo createFromInternal(CoreWFSLayerInfo coreWfsLayerInfo) {
        // A null core object gives a null result. Each call makes a new wrapper, so identity is
        // not kept across calls.
        if (coreWfsLayerInfo != null) {
            return new WfsLayerInfo(coreWfsLayerInfo);
        }
        return null;
    }

    /**
     * Gets the description of the WFS layer.
     *
     * @return the description of the WFS layer
     */
    public String getDescription() {
        return mCoreWfsLayerInfo.getDescription();
    }

    /**
     * Gets the extent of the WFS layer.
     *
     * @return the extent of the WFS layer
     */
    public Envelope getExtent() {
        // Wrapped once and cached; a null extent is fetched again on the next call.
        if (mExtent == null) {
            mExtent = Envelope.createFromInternal(mCoreWfsLayerInfo.getExtent());
        }
        return mExtent;
    }

    /**
     * Gets the keywords of the WFS layer.
     *
     * @return the keywords of the WFS layer
     */
    public List<String> getKeywords() {
        if (mKeywords == null) {
            // The list cannot be modified and is built once; later changes in the core are not
            // reflected.
            mKeywords = UnmodifiableListImpl.createFromInternal(mCoreWfsLayerInfo.getKeywords());
        }

        return mKeywords;
    }

    /**
     * Gets the name of the WFS layer.
     *
     * @return the name of the WFS layer
     */
    public String getName() {
        return mCoreWfsLayerInfo.getName();
    }

    /**
     * The spatial references in which this WFS layer's geometry can be represented.
     *
     * @return the spatial references in which this WFS layer's geometry can be represented
     */
    public List<SpatialReference> getSpatialReferences() {
        if (mSpatialReferences == null) {
            // Built once as an unmodifiable list and returned unchanged on later calls.
            mSpatialReferences = UnmodifiableListImpl.createFromInternal(mCoreWfsLayerInfo.getSpatialReferences());
        }
        return mSpatialReferences;
    }

    /**
     * Gets the title of the WFS layer.
     *
     * @return the title of the WFS layer
     */
    public String getTitle() {
        return mCoreWfsLayerInfo.getTitle();
    }

    /**
    * Gets the internal CoreWFSLayerInfo.
    *
    * @return CoreWFSLayerInfo
    */
    public CoreWFSLayerInfo getInternal(){
        return mCoreWfsLayerInfo;
    }
}
