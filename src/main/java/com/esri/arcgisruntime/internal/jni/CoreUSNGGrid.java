package com.esri.arcgisruntime.internal.jni;

/**
* Represents a grid that draws lines based on coordinates in the USNG coordinate system.
*/
public class CoreUSNGGrid extends CoreGrid {

	/**
	 * Creates and returns a CoreUSNGGrid object from another object's handle.
	 * 
	 * @param handle of another object.
	 *
	 * @return An object with its handle set to handle.
	 */
	public static CoreUSNGGrid createCoreUSNGGridFromHandle(long handle) {
		CoreUSNGGrid _retVal = null;
		if (handle != 0) {
			_retVal = new CoreUSNGGrid();
			// The no-argument constructor already created a native object; it is destroyed here so
			// it does not leak when replaced by the given handle.
			if (_retVal.mHandle != 0) {
				nativeDestroy(_retVal.mHandle);
			}
			// The wrapper takes the passed handle as its own; a zero handle never reaches this
			// point, since that case returns null.
			_retVal.setHandle(handle);
		}
		return _retVal;
	}	
	/**
	 * Creates a USNGGrid object.
	 */
	public CoreUSNGGrid() {
		// Each new instance owns a freshly created native grid.
		setHandle(nativeCreate());
    }

	/**
	 * Gets the value determining the unit of grid line labels for USNG grids. It can be either kilometers appended with the meters portion in the format of kk.mm, or meters only.
	 *
	 * @return A value from the CoreUSNGGridLabelUnit enumeration defining the grid label unit for USNG grids.
	 */
	public CoreUSNGGridLabelUnit getLabelUnit() {
		CoreUSNGGridLabelUnit _retVal;
		// fromValue throws if native code reports a number outside the enum, so a new native unit
		// value breaks this getter until the enum is extended.
		_retVal = CoreUSNGGridLabelUnit.fromValue(nativeGetLabelUnit(getHandle()));
		return _retVal;
	}

	/**
	 * Sets the value determining the unit of grid line labels for USNG grids. It can be either kilometers appended with the meters portion in the format of kk.mm, or meters only.
	 *
	 * @param value A CoreUSNGGridLabelUnit defining the grid label unit for USNG grids.
	 */
	public void setLabelUnit(CoreUSNGGridLabelUnit value) {
		// A null value throws NullPointerException here, before any native call.
		nativeSetLabelUnit(getHandle(), value.getValue());
	}

	//
	//Native methods
	//
	private static native long nativeCreate();
	private static native int nativeGetLabelUnit(long handle);
	private static native void nativeSetLabelUnit(long handle, int value);
}
