package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;

import java.util.List;

/**
 * Enables features to be passed along with their Fields, GeometryType and SpatialReference whether the data is stored
 * locally or not. This interface acts as an Iterable of Features and can be enumerated with a for-loop.
 */

public interface FeatureSet extends Iterable<Feature> {

    /**
     * Gets a list of the Fields, in the order they appear in the attribute table.
     * @return a list of the Fields, in the order they appear in the attribute table.
     */
    List<Field> getFields();

    /**
     * Returns the geometry type of features in the featureSet.
     */
    GeometryType getGeometryType();

    /**
     * Gets the spatial reference of the collection of features in the feature set.
     * @return the spatial reference of the collection of features in the feature set.
     */
	SpatialReference getSpatialReference();
}
