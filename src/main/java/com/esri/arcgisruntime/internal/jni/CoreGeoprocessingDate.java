package com.esri.arcgisruntime.internal.jni;

// A geoprocessing date
public class CoreGeoprocessingDate extends CoreGeoprocessingParameter {

    /**
     * Returns null for a zero handle. Otherwise the native object made by the no-arg constructor
     * is destroyed, and the wrapper keeps only the given handle.
     */
    public static CoreGeoprocessingDate createCoreGeoprocessingDateFromHandle(long handle) {
        CoreGeoprocessingDate  valueObj = null;
        if (handle != 0) {
            valueObj = new CoreGeoprocessingDate();
            if (valueObj.getHandle() != 0) {
                // we cannot have 2 nested instances - otherwise C++ memory will be reused (released multiple times)
                //should never happen - user is not allowed to instantiate any derived class of this type
                CoreGeoprocessingDate.nativeDestroy(valueObj.getHandle());
            }
            valueObj.setHandle(handle);
        }
        return valueObj;
    }

    public CoreGeoprocessingDate() {
        setHandle(nativeCreate());
    }

    public CoreGeoprocessingDate(CoreDateTime value) {
        // A null value reaches native code as handle 0.
        setHandle(nativeCreateWithValue((value != null) ? value.getHandle(): 0));
    }

    @SuppressWarnings("unused")
    public CoreDateTime getValue() {
        return com.esri.arcgisruntime.internal.jni.CoreDateTime.createCoreDateTimeFromHandle(CoreGeoprocessingDate.nativeGetValue(this.getHandle()));
    }

    @SuppressWarnings("unused")
    public void setValue(CoreDateTime value) {
        // A null value reaches native code as handle 0.
        CoreGeoprocessingDate.nativeSetValue(this.getHandle(), (value != null) ? value.getHandle(): 0);
    }



    private static native long nativeCreate();
    private static native long nativeCreateWithValue(long value);
    private static native long nativeGetValue(long handle);
    private static native void nativeSetValue(long handle, long value);

}
