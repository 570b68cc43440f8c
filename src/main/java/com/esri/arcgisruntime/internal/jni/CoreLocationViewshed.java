/*
 * Wraps a native viewshed placed at a point and holds the native object through a handle kept by
 * the base class. Either public constructor creates a new native object, or the static factory
 * adopts an existing handle. Heading, pitch and location are then read and written straight on the
 * native object, and updateFromCamera passes a camera's handle to it.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreLocationViewshed extends CoreViewshed {

	/**
	 * Creates a new instance of this object using the specified handle.
	 * 
	 * @param handle A native handle.
	 * @return CoreLocationViewshed
	 */
	public static CoreLocationViewshed createCoreLocationViewshedFromHandle(long handle) {
		// Returns null for a zero handle, so callers must check the result before use.
		CoreLocationViewshed returnObj = null;
		if (handle != 0) {
			returnObj = new CoreLocationViewshed();
			// Frees any handle the base class construction may have set before adopting the given
			// one, so that native object is not leaked.
			if (returnObj.mHandle != 0) {
				nativeDestroy(returnObj.mHandle);
			}
			returnObj.setHandle(handle);
		}
		return returnObj;
	}

	public CoreLocationViewshed(com.esri.arcgisruntime.internal.jni.CoreCamera camera, double minNearDistance, double minFarDistance){
		// A null camera is passed to native code as a zero handle.
		long cameraHandle = camera != null ? camera.getHandle() : 0;
		setHandle(nativeCreateWithCameraMinDistances(cameraHandle, minNearDistance, minFarDistance));
	}

	public CoreLocationViewshed(com.esri.arcgisruntime.internal.jni.CorePoint location, double heading, double pitch, double frustumOutlineVisible, double minDistance, double maxDistance, double fieldOfView){
		long locationHandle = location != null ? location.getHandle() : 0;
		setHandle(nativeCreateWithLocation(locationHandle, heading, pitch, frustumOutlineVisible, minDistance, maxDistance, fieldOfView));
	}



	public double getHeading(){
	
		return nativeGetHeading(getHandle());
	
	}
	
	public void setHeading(double heading){
	
		nativeSetHeading(getHandle(), heading);
	
	}
	

	public com.esri.arcgisruntime.internal.jni.CorePoint getLocation(){
	
		long handle = nativeGetLocation(getHandle());
		return com.esri.arcgisruntime.internal.jni.CorePoint.createCorePointFromHandle(handle);
	
	}
	
	public void setLocation(com.esri.arcgisruntime.internal.jni.CorePoint location){
	
		// Passing null sends a zero handle, as the constructors do.
		long locationHandle = location != null ? location.getHandle() : 0;
		nativeSetLocation(getHandle(), locationHandle);
	
	}
	

	public double getPitch(){
	
		return nativeGetPitch(getHandle());
	
	}
	
	public void setPitch(double pitch){
	

		nativeSetPitch(getHandle(), pitch);
	
	}
	


	public void updateFromCamera(com.esri.arcgisruntime.internal.jni.CoreCamera camera){
		long cameraHandle = camera != null ? camera.getHandle() : 0;
		nativeUpdateFromCamera(getHandle(), cameraHandle);
	}
	

	/**
	 * Creates a wrapper with no native object of its own; the factory sets the handle right after
	 * calling it.
	 */
	private CoreLocationViewshed(){

	}


	private static native long nativeCreateWithCameraMinDistances(long camera, double minNearDistance, double minFarDistance);
	private static native long nativeCreateWithLocation(long location, double heading, double pitch, double frustumOutlineVisible, double minDistance, double maxDistance, double fieldOfView);
	private static native double nativeGetHeading(long handle);
	private static native void nativeSetHeading(long handle, double heading);
	private static native long nativeGetLocation(long handle);
	private static native void nativeSetLocation(long handle, long location);
	private static native double nativeGetPitch(long handle);
	private static native void nativeSetPitch(long handle, double pitch);
	private static native void nativeUpdateFromCamera(long handle, long camera);


}
