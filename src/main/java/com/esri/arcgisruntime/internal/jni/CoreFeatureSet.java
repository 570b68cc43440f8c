/*
 * Feature set contract: geometry type, spatial reference, fields and iterator.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreFeatureSet {
    CoreGeometryType getGeometryType();
    CoreSpatialReference getSpatialReference();
    CoreArray getFields();
    CoreIterator iterator();
}
