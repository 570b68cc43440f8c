package com.esri.arcgisruntime.internal.jni;

/**  Represents a GeoprocessingParameter that refers to an unsupported or invalid type parameter

 */
public class CoreGeoprocessingUnknownParameter extends CoreGeoprocessingParameter {
	public static CoreGeoprocessingUnknownParameter createCoreGeoprocessingUnknownParameterFromHandle(long handle) {
		CoreGeoprocessingUnknownParameter object = null;
		if (handle != 0)
		{
			object = new CoreGeoprocessingUnknownParameter();
			// The constructor only calls super(). This check releases any handle that constructor
			// set, before the given one is adopted.
			if (object.mHandle != 0)
				nativeDestroy(object.mHandle);
			object.setHandle(handle);
		}
		return object;
	}
	/**
	 * Private, so instances come only from the factory, which wraps an existing native handle.
	 */
	private CoreGeoprocessingUnknownParameter()
	{
		super();
	}
}
