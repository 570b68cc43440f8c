package com.esri.arcgisruntime.internal.jni;

// A geoprocessing double
public class CoreGeoprocessingDouble extends CoreGeoprocessingParameter {

    /**
     * Returns null for a zero handle. Otherwise the object the no-arg constructor allocated is
     * destroyed before the given handle is adopted, so only one native object is owned.
     */
    public static CoreGeoprocessingDouble createCoreGeoprocessingDoubleFromHandle(long handle) {
        CoreGeoprocessingDouble  valueObj = null;
        if (handle != 0) {
            valueObj = new CoreGeoprocessingDouble();
            if (valueObj.getHandle() != 0) {
                // we cannot have 2 nested instances - otherwise C++ memory will be reused (released multiple times)
                //should never happen - user is not allowed to instantiate any derived class of this type
                CoreGeoprocessingDouble.nativeDestroy(valueObj.getHandle());
            }
            valueObj.setHandle(handle);
        }
        return valueObj;
    }

    public CoreGeoprocessingDouble() {
        setHandle(nativeCreate());
    }

    public CoreGeoprocessingDouble(double value) {
        setHandle(nativeCreateWithValue(value));
    }

    @SuppressWarnings("unused")
    public double getValue() {
        // Read from the native object on every call. No copy of the value is kept on the Java
        // side.
        return CoreGeoprocessingDouble.nativeGetValue(this.getHandle());
    }

    @SuppressWarnings("unused")
    public void setValue(double value) {
        CoreGeoprocessingDouble.nativeSetValue(this.getHandle(), value);
    }



    private static native long nativeCreate();
    private static native long nativeCreateWithValue(double value);
    private static native double nativeGetValue(long handle);
    private static native void nativeSetValue(long handle, double value);

}
