/*
 * Wraps a native globe camera controller. It either adopts an existing handle or creates a new
 * native object, and uses the handle storage and release inherited from CoreCameraController.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGlobeCameraController extends CoreCameraController {
	
	public static CoreGlobeCameraController createCoreGlobeCameraControllerFromHandle(long handle)
	{
		CoreGlobeCameraController ret = null;
		if (handle != 0)
		{
			ret = new CoreGlobeCameraController();
			if (ret.mHandle != 0)
			{
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
	}
	
	
	/**
	 * Creates a new native controller and takes ownership of the handle nativeCreate returns.
	 */
	public CoreGlobeCameraController() {
		long handle = nativeCreate();
		setHandle(handle);	
	}
	private static native long nativeCreate();
}
