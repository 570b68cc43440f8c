package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.internal.jni.CoreFenceParameters;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;

/**
 * Describes the geofence and determines the GeoElements for each geofence used during fence geotrigger evaluation.
 * 
 */
public abstract class FenceParameters {

	private final CoreFenceParameters mCoreFenceParameters;

	protected FenceParameters(CoreFenceParameters coreFenceParameters) {
		// Subclasses pass in their own more specific core, and the same object backs both levels.
		mCoreFenceParameters = coreFenceParameters;
	}

	/**
	 * Gets the amount by which to buffer the geometries generated from the GeoElements. A negative value allows for
	 * creating an inner buffer.
	 *
	 * @return the buffer distance
	 */
	public double getBufferDistance() {
		// Negative values are passed through from the core; per the doc above, they produce an
		// inner buffer.
		return mCoreFenceParameters.getBufferDistance();
	}

	public CoreFenceParameters getInternal() {
		return mCoreFenceParameters;
	}

	public static FenceParameters createFromGeoElement(GeoElement geoElement, double bufferDistance) {
		Check.throwIfNull(geoElement, "geoElement");
		// The result is the public wrapper for whatever core type createFromGeoElement returns,
		// not necessarily a FeatureFenceParameters.
		return CoreTypeConverterUtil.convertToPublic(CoreFenceParameters.createFromGeoElement(
				CoreCollectionTypeConverterUtil.convertToInternal(geoElement), bufferDistance));
	}
}
