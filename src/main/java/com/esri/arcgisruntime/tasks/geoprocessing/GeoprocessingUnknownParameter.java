package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingUnknownParameter;

/**
 * Unknown parameter for geoprocessing execution.
 */
public final class GeoprocessingUnknownParameter extends GeoprocessingParameter
{
	/**
	 * This keeps a typed reference to the same core object passed to the superclass, for use as
	 * the specific subtype.
	 */
	private final CoreGeoprocessingUnknownParameter mCoreGeoprocessingUnknownParameter;

	private GeoprocessingUnknownParameter(CoreGeoprocessingUnknownParameter mCoreGeoprocessingUnknownParameter)
	{
		super(mCoreGeoprocessingUnknownParameter);

		this.mCoreGeoprocessingUnknownParameter = mCoreGeoprocessingUnknownParameter;
	}

	/**
	 * Creates a public instance of GeoprocessingUnknownParameter. This method is used
	 * internally by the SDK to transition objects from the internal API to
	 * the public API.
	 * <p>
	 * This method should not be called by those using the API.
	 * <p>
	 * @param coreObject An object from the internal API
	 * @return A complementary instance of the public type.
	 */
	public static GeoprocessingUnknownParameter createFromInternal(CoreGeoprocessingUnknownParameter coreObject)
	{
		// Null in gives null out, so callers must handle a null parameter.
		if (coreObject != null)
		{
			return new GeoprocessingUnknownParameter(coreObject);
		}
		else
		{
			return null;
		}
	}
}
