/*
 * A trace result wrapper that exposes the result geometry as three separate shapes: a multipoint,
 * a polygon and a polyline. Each shape is read by its own native call and wrapped by that geometry
 * type's factory, while handle storage and disposal are inherited from CoreUtilityTraceResult.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityGeometryTraceResult extends CoreUtilityTraceResult {
    
  /**
   * Returns null for handle 0; otherwise a new wrapper with handle 0 takes over the given one.
   */
  public static CoreUtilityGeometryTraceResult createCoreUtilityGeometryTraceResultFromHandle(long handle) {
  	CoreUtilityGeometryTraceResult result = null;
  	if (handle != 0) {
  		result = new CoreUtilityGeometryTraceResult();
  		if (result.getHandle() != 0) {
  			nativeDestroy(result.getHandle());
  		}
  		result.setHandle(handle);
  	}
  	return result;
  }
  
	/**
   * Do not call this constructor directly, unless you know what you are doing.
   */    
  private CoreUtilityGeometryTraceResult() {
    mHandle = 0;
  }

  private static native long nativeGetMultipoint(long handle);
  
  /**
   * Each of the three geometry getters makes its own native call with no caching, so reading all
   * shapes costs three calls.
   */
  public CoreMultipoint getMultipoint() {
  	return CoreMultipoint.createCoreMultipointFromHandle(nativeGetMultipoint(getHandle()));
  }
  
  private static native long nativeGetPolygon(long handle);
  
  public CorePolygon getPolygon() {
  	return CorePolygon.createCorePolygonFromHandle(nativeGetPolygon(getHandle()));
  }
  
  private static native long nativeGetPolyline(long handle);
  
  public CorePolyline getPolyline() {
  	return CorePolyline.createCorePolylineFromHandle(nativeGetPolyline(getHandle()));
  }
}
