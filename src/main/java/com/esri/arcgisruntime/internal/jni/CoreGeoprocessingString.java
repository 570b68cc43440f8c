package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/** Represents a geoprocessing String parameter. <p>This class represents a GP parameter, that is,  an input or output parameter, of text type.

 */
public class CoreGeoprocessingString extends CoreGeoprocessingParameter {
	public static CoreGeoprocessingString createCoreGeoprocessingStringFromHandle(long handle) {
		CoreGeoprocessingString object = null;
		if (handle != 0)
		{
			object = new CoreGeoprocessingString();
			// The no-argument constructor already called nativeCreate(), so a fresh native object
			// exists here. It must be destroyed before the given handle is adopted, or it would
			// leak.
			if (object.mHandle != 0)
				nativeDestroy(object.mHandle);
			object.setHandle(handle);
		}
		return object;
	}
	public CoreGeoprocessingString()
	{
		super();
        setHandle(nativeCreate());
	}
	
	private static native long nativeCreate();
	
	public CoreGeoprocessingString(String value)
	{
		super();
        setHandle(nativeCreateWithValue(value));
	}
	
	private static native long nativeCreateWithValue(String value);

	/**
	 The text value returned in the <code>GPParameter::value</code> field
	 */    
	public String getValue() {
		String result = null;
		byte[] nativeString;
		// A null array from native returns null. Otherwise the bytes are decoded as UTF-8. Every
		// JVM must support UTF-8, so the catch is not expected to run.
		if ((nativeString = nativeGetValue(getHandle())) != null) {
			try {
				result = new String(nativeString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}
	
	private static native byte[] nativeGetValue(long handle);
	

	/**
	 This method allows Java String to be set in the native parameter field, <code>GPParameter::value</code>
	 */    
	public void setValue(String value) {
		nativeSetValue(getHandle(), value);
	}
	
	private static native void nativeSetValue(long handle, String value);
	
}
