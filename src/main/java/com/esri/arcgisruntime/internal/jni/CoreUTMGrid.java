package com.esri.arcgisruntime.internal.jni;

/**
 * Represents a grid that draws lines based on coordinates in the UTM coordinate system.
 */
public class CoreUTMGrid extends CoreGrid {

	/**
	 * Creates and returns a CoreUTMGrid object from another object's handle.
	 * 
	 * @param handle of another object.
	 *
	 * @return An object with its handle set to handle.
	 */
	public static CoreUTMGrid createCoreUTMGridFromHandle(long handle) {
		CoreUTMGrid _retVal = null;
		if (handle != 0) {
			_retVal = new CoreUTMGrid();
			// Drops the native object made by the constructor before adopting the given handle, so
			// only one native object is owned.
			if (_retVal.mHandle != 0) {
				nativeDestroy(_retVal.mHandle);
			}
			_retVal.setHandle(handle);
		}
		return _retVal;
	}
	/**
	 * Creates a UTMGrid object.
	 */
	public CoreUTMGrid() {
		// Each new instance creates and owns its own native UTM grid.
		setHandle(nativeCreate());
    }

	//
	//Native methods
	//
	private static native long nativeCreate();
}
