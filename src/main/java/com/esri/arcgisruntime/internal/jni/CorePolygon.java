package com.esri.arcgisruntime.internal.jni;

///<para>A Polygon is made up of one or more rings, where each ring is a sequence of points representing vertices in the
///polygon.</para>
public class CorePolygon extends com.esri.arcgisruntime.internal.jni.CoreMultipart {
/**
 * Static factory to create a CorePolygon from a native handle.
 */
public static CorePolygon createCorePolygonFromHandle(long handle) {
	CorePolygon instance = null; 
	
	if (handle != 0) { 
		instance = new CorePolygon();
		if (instance.mHandle != 0) { CorePolygon.nativeDestroy(instance.mHandle); }
		instance.setHandle(handle);
	}
	
	return instance;
} 


private CorePolygon() {}

/**
 * Convert the polygon to a polyline
 */

public CorePolyline toPolyline() {
	
	// Returns a new polyline wrapper, or null if native code returns 0.
	return CorePolyline.createCorePolylineFromHandle(nativeToPolyline(getHandle()));
}


private static native long nativeToPolyline(long geometry);
}
