package com.esri.arcgisruntime.internal.jni;

/**
 * Latitude/longitude grid
 * 
 */

public class CoreLatitudeLongitudeGrid extends CoreGrid {

    /**
     * Returns null for a zero handle; otherwise the wrapper takes over the given native handle.
     */
    static public CoreLatitudeLongitudeGrid createCoreLatitudeLongitudeGridFromHandle(long handle) {
        CoreLatitudeLongitudeGrid value = null;
        if (handle != 0) {
            value = new CoreLatitudeLongitudeGrid();
            // The default constructor has already made a native object of its own, so it is
            // destroyed before the wrapper adopts the handle; skipping this would leak that
            // object.
            if (value.mHandle != 0)
                nativeDestroy(value.mHandle);
            value.setHandle(handle);
        }
        return value;
    }

	/**
	 * Default constructor.
	 * 
	 */
	public CoreLatitudeLongitudeGrid() {
        // construct this object with its native side counterpart
        setHandle(nativeCreate());
	}

	/**
	 * Returns the label format.
	 * 
	 * @return CoreLatitudeLongitudeGridLabelFormat the label format.
	 */
	public CoreLatitudeLongitudeGridLabelFormat getLabelFormat() {
        return CoreLatitudeLongitudeGridLabelFormat.fromValue(nativeGetLabelFormat(getHandle()));
	}

	/**
	 * Sets the label format.
	 * 
	 * @param format the label format.
	 */
	public void setLabelFormat(CoreLatitudeLongitudeGridLabelFormat format) {
        // A null format throws NullPointerException here, before any native call.
        nativeSetLabelFormat(getHandle(), format.getValue());
	}

    // native
    private static native int nativeGetLabelFormat(long thisHandle);
    private static native void nativeSetLabelFormat(long thisHandle, int format);
    private static native long nativeCreate();
}
