/*
 * Wraps a core geoprocessing parameter object. Each subclass passes its own core object to the
 * protected constructor, createFromInternal wraps a non-null core object in this base class, and
 * getInternal returns the wrapped object.
 */
package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameter;

/**
 * Stores an input or output parameter.
 */

public class GeoprocessingParameter {

	/**
	 * Set once here; each subclass also keeps its own typed reference to the same core object.
	 */
	private final CoreGeoprocessingParameter mCoreGeoprocessingParameter;

	/**
	 * Defines the types of parameter value.
	 */
	public enum Type {
		GEOPROCESSING_BOOLEAN, GEOPROCESSING_DATA_FILE, GEOPROCESSING_DATE, GEOPROCESSING_DOUBLE,
		GEOPROCESSING_LINEAR_UNIT, GEOPROCESSING_LONG, GEOPROCESSING_MULTI_VALUE, GEOPROCESSING_RASTER,
		GEOPROCESSING_STRING, GEOPROCESSING_FEATURES, GEOPROCESSING_UNKNOWN_PARAMETER
	}

	protected GeoprocessingParameter(CoreGeoprocessingParameter parameter) {
		mCoreGeoprocessingParameter = parameter;
	}


	/**
	 * A null core object yields null.
	 */
	public static GeoprocessingParameter createFromInternal(CoreGeoprocessingParameter coreGeoprocessingParameter) {
		if (coreGeoprocessingParameter != null) {
			return new GeoprocessingParameter(coreGeoprocessingParameter);
		}
		return null;
	}

	public CoreGeoprocessingParameter getInternal() {
		return mCoreGeoprocessingParameter;
	}

}
