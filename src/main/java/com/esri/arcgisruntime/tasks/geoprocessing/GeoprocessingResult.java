package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingResult;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;

import java.util.Collections;
import java.util.Map;

/**
 * Represents the result of executing a Geoprocessing task.
 */
public class GeoprocessingResult {

	private final CoreGeoprocessingResult mCoreGeoprocessingResult;
	/**
	 * Built once as an unmodifiable view and then cached for later calls.
	 */
	private Map<String, GeoprocessingParameter> mOutputs;

	private GeoprocessingResult(CoreGeoprocessingResult coreGeoprocessingResult) {
		mCoreGeoprocessingResult = coreGeoprocessingResult;
	}

	/**
	 * A dictionary containing task output parameters. The result value for each task output parameter is a
	 * GeoprocessingParameter.
	 * <p>
	 * The returned map is unmodifiable.
	 */
	public Map<String, GeoprocessingParameter> getOutputs() {
		if (mOutputs == null) {
			// The unmodifiable wrapper blocks changes through this map; it is still a view over
			// the core dictionary.
			mOutputs = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreGeoprocessingResult.getOutputs()));
		}
		return mOutputs;
	}

	/**
	 * The result of a Geoprocessing task that produced a MapServer output.
	 */
	public ArcGISMapImageLayer getMapImageLayer() {
		// Not cached, so each call wraps the core layer again and may return a different Java
		// object.
		return ArcGISMapImageLayer
				.createFromInternal(mCoreGeoprocessingResult.getMapImageLayer());
	}

	/**
	 * Private constructor; wrapping happens only here, and null gives null.
	 */
	public static GeoprocessingResult createFromInternal(CoreGeoprocessingResult coreGeoprocessingResult) {
		if (coreGeoprocessingResult != null) {
			return new GeoprocessingResult(coreGeoprocessingResult);
		}
		return null;
	}

	public CoreGeoprocessingResult getInternal() {
		return mCoreGeoprocessingResult;
	}
}
