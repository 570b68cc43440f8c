package com.esri.arcgisruntime.internal.jni;

// A geoprocessing long
public class CoreGeoprocessingLong extends CoreGeoprocessingParameter {

    /**
     * Returns null for a zero handle. Otherwise the object made by the no-arg constructor is
     * destroyed before the given handle is adopted.
     */
    public static CoreGeoprocessingLong createCoreGeoprocessingLongFromHandle(long handle) {
        CoreGeoprocessingLong  valueObj = null;
        if (handle != 0) {
            valueObj = new CoreGeoprocessingLong();
            if (valueObj.getHandle() != 0) {
                // we cannot have 2 nested instances - otherwise C++ memory will be reused (released multiple times)
                //should never happen - user is not allowed to instantiate any derived class of this type
                CoreGeoprocessingLong.nativeDestroy(valueObj.getHandle());
            }
            valueObj.setHandle(handle);
        }
        return valueObj;
    }

    public CoreGeoprocessingLong() {
        setHandle(nativeCreate());
    }

    /**
     * The value is a 32-bit Java int, so only values from -2147483648 to 2147483647 can be passed.
     */
    public CoreGeoprocessingLong(int value) {
        setHandle(nativeCreateWithValue(value));
    }

    public int getValue() {
        return CoreGeoprocessingLong.nativeGetValue(this.getHandle());
    }

    @SuppressWarnings("unused")
    public void setValue(int value) {
        CoreGeoprocessingLong.nativeSetValue(this.getHandle(), value);
    }



    private static native long nativeCreate();
    private static native long nativeCreateWithValue(int value);
    private static native int nativeGetValue(long handle);
    private static native void nativeSetValue(long handle, int value);

}
