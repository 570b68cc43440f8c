package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

///<para>A PointCloudLayer is a layer that displays point cloud content.</para>
public class CorePointCloudLayer extends com.esri.arcgisruntime.internal.jni.CoreLayer implements com.esri.arcgisruntime.internal.jni.CoreRemoteResource {
/**
 * Static factory to create a CorePointCloudLayer from a native handle.
 */
public static CorePointCloudLayer createCorePointCloudLayerFromHandle(long handle) {
	CorePointCloudLayer instance = null; 
	
	if (handle != 0) { 
		instance = new CorePointCloudLayer();
		// The private constructor creates no native object, so nothing is destroyed here.
		if (instance.mHandle != 0) { CorePointCloudLayer.nativeDestroy(instance.mHandle); }
		instance.setHandle(handle);
	}
	
	return instance;
} 


private CorePointCloudLayer() {}

/**
 * Constructor
 * @param item
 */

public CorePointCloudLayer(CoreItem item) {
	// A null item is passed to native code as handle 0.
	setHandle(nativeCreateWithItem((item!= null) ? item.getHandle() : 0));	
}
/**
 * Constructor
 * @param uri
 */

public CorePointCloudLayer(String uri) {
	setHandle(nativeCreateWithURI(uri));	
}

  
public String getURI() {
  	
  	// Native code returns UTF-8 bytes, and null bytes give a null URI.
  	byte[] jni_returnValue = nativeGetURI(getHandle());
  	String returnValue = null;
  	if(jni_returnValue != null) {
  		try {
    		returnValue = new String(jni_returnValue, "UTF-8");
  		} catch (java.io.UnsupportedEncodingException e) {
      	  // UTF-8 is always available in Java, so this is not expected to be thrown.
      	  throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
  		} 
  	}
  	
		return returnValue;
	}

public void setURI(String Value) {
		nativeSetURI(getHandle(), Value);
}



/**
 * Elevation offset used for displaying the layer in 3D.
 */
public double getAltitudeOffset() {
	
	return nativeGetAltitudeOffset(getHandle());
}
/**
 * Elevation offset used for displaying the layer in 3D.
 * @param altitudeOffset the elevation offset
 */
public void setAltitudeOffset(double altitudeOffset) {
	nativeSetAltitudeOffset(getHandle(), altitudeOffset);
}
/**
 * Units of the elevation offset.
 */
public CoreLinearUnit getAltitudeUnit() {
	
	// Wraps the returned handle; returns null if it is 0.
	return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetAltitudeUnit(getHandle()));
}
/**
 * Units of the elevation offset.
 * @param altitudeUnit units of the elevation offset
 */
public void setAltitudeUnit(CoreLinearUnit altitudeUnit) {
	// A null unit is passed as handle 0.
	nativeSetAltitudeUnit(getHandle(), (altitudeUnit!= null) ? altitudeUnit.getHandle() : 0);
}


private static native long nativeCreateWithItem(long item);
private static native long nativeCreateWithURI(java.lang.String itemOrURI);
private static native double nativeGetAltitudeOffset(long lasDataset);
private static native long nativeGetAltitudeUnit(long lasDataset);
private static native byte[] nativeGetURI(long layer);
private static native void nativeSetAltitudeOffset(long lasDataset, double value);
private static native void nativeSetAltitudeUnit(long lasDataset, long value);
private static native void nativeSetURI(long layer, java.lang.String value);
}
