/*
 * Wraps a native feature collection table: a CoreFeatureTable that can also be iterated as a
 * feature set. A table is created from fields with a geometry type and spatial reference
 * (optionally with Z and M flags), from a feature set element, or from fields plus geoelements;
 * the factory instead adopts an existing handle. Title, renderer, layer info and per-feature
 * symbol overrides are read through static native methods keyed by the table's handle, and all
 * except layer info can also be set. Strings come back as UTF-8 bytes.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreFeatureCollectionTable extends CoreFeatureTable implements CoreFeatureSet {

    /**
     * Returns null for handle 0; otherwise any handle set by the superclass constructor is
     * destroyed before sourceHandle replaces it.
     */
    public static CoreFeatureCollectionTable createCoreFeatureCollectionTableFromHandle(long sourceHandle) {
        CoreFeatureCollectionTable clsInstance = null;
        if (sourceHandle != 0) {
            clsInstance = new CoreFeatureCollectionTable();
            if (clsInstance.mHandle != 0) {
                nativeDestroy(clsInstance.mHandle);
            }
            clsInstance.setHandle(sourceHandle);
        }
        return clsInstance;
    }

    private CoreFeatureCollectionTable() {
        super();
    }

    /**
     * geometryType is dereferenced without a null check, so it must be non-null; null fields or
     * spatialReference become handle 0.
     */
    public CoreFeatureCollectionTable(CoreVector fields, CoreGeometryType geometryType, CoreSpatialReference spatialReference) {
        super();

        setHandle(nativeCreateWith(fields != null ? fields.getHandle() : 0,
                                   geometryType.getValue(),
                                   spatialReference != null ? spatialReference.getHandle() : 0));
    }

    private static native long nativeCreateWith(long fields,
                                                int geometryType,
                                                long spatialReference);

    public CoreFeatureCollectionTable(CoreElement featureSet) {
        super();

        setHandle(nativeCreateWithFeatureSet(featureSet != null ? featureSet.getHandle() : 0));
    }

    private static native long nativeCreateWithFeatureSet(long featureSet);

    public CoreFeatureCollectionTable(CoreVector fields, CoreVector geoElements) {
        super();

        setHandle(nativeCreateWithGeoElements(fields != null ? fields.getHandle() : 0,
                                              geoElements != null ? geoElements.getHandle() : 0));
    }

    private static native long nativeCreateWithGeoElements(long fields, long geoElements);

    /**
     * Same as the three-argument form, with hasZ and hasM passed through unchanged.
     */
    public CoreFeatureCollectionTable(CoreVector fields, CoreGeometryType geometryType, CoreSpatialReference spatialReference, boolean hasZ, boolean hasM) {
        super();

        setHandle(nativeCreateWithZM(fields != null ? fields.getHandle() : 0,
                            geometryType.getValue(),
                            spatialReference != null ? spatialReference.getHandle() : 0,
                            hasZ,
                            hasM));
    }

    private static native long nativeCreateWithZM(long fields,
                                                  int geometryType,
                                                  long spatialReference,
                                                  boolean hasZ,
                                                  boolean hasM);

    public CoreArcGISFeatureLayerInfo getLayerInfo() {
        return CoreArcGISFeatureLayerInfo.createCoreArcGISFeatureLayerInfoFromHandle(nativeGetLayerInfo(getHandle()));
    }

    private static native long nativeGetLayerInfo(long handle);

    public CoreRenderer getRenderer() {
        return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
    }

    private static native long nativeGetRenderer(long handle);

    public void setRenderer(CoreRenderer value) {
        nativeSetRenderer(getHandle(), value != null ? value.getHandle() : 0);
    }

    private static native void nativeSetRenderer(long handle, long value);

    /**
     * Decodes the native bytes as UTF-8; a null array gives a null title.
     */
    public String getTitle() {
        String clsResult = null;
        byte[] result = nativeGetTitle(getHandle());
        if (result != null) {
            try {
                clsResult = new String(result, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null,null, e);
            }
        }
        return clsResult;
    }

    private static native byte[] nativeGetTitle(long handle);

    public void setTitle(String value) {
        nativeSetTitle(getHandle(), value);
    }

    private static native void nativeSetTitle(long handle, String value);

    /**
     * Looks up the symbol override for one feature; a null feature is sent as handle 0.
     */
    public CoreSymbol getSymbolOverride(CoreFeature feature) {
        return CoreSymbol.createFromHandle(nativeGetSymbolOverride(getHandle(), feature != null ? feature.getHandle() : 0));
    }

    private static native long nativeGetSymbolOverride(long handle, long feature);

    /**
     * Both arguments map null to handle 0 before the native call.
     */
    public void setSymbolOverride(CoreFeature feature, CoreSymbol symbol) {
        nativeSetSymbolOverride(getHandle(), feature != null ? feature.getHandle() : 0, symbol != null ? symbol.getHandle() : 0);
    }

    private static native void nativeSetSymbolOverride(long handle, long feature, long symbol);

    /**
     * Each call wraps the handle returned by nativeIterator in a new CoreIterator.
     */
    @Override
    public CoreIterator iterator()  {
        return CoreIterator.createCoreIteratorFromHandle(nativeIterator(getHandle()));
    }

    private static native long nativeIterator(long handle);
}
