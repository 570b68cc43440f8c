package com.esri.arcgisruntime.internal.jni;

public class CoreGeoprocessingJob extends CoreJob {
    /**
     * Returns null for a zero handle. If super() left a nonzero handle, that native object is
     * destroyed before the given one is stored.
     */
    public static CoreGeoprocessingJob createCoreGeoprocessingJobFromHandle(long handle) {
        CoreGeoprocessingJob  valueObj = null;
        if (handle != 0) {
            valueObj = new CoreGeoprocessingJob();
            if (valueObj.getHandle() != 0) {
                // we cannot have 2 nested instances - otherwise C++ memory will be reused (released multiple times)
                //should never happen - user is not allowed to instantiate any derived class of this type
                CoreGeoprocessingJob.nativeDestroy(valueObj.getHandle());
            }
            valueObj.setHandle(handle);
        }
        return valueObj;
    }


    /**
     * Private, so instances only come from the factory wrapping a native handle.
     */
    private CoreGeoprocessingJob() {
        super();
    }

    @SuppressWarnings("unused")
    public CoreGeoprocessingParameters getParameters() {
        return CoreGeoprocessingParameters.createCoreGeoprocessingParametersFromHandle(CoreGeoprocessingJob.nativeGetParameters(this.getHandle()));
    }

    @SuppressWarnings("unused")
    public CoreGeoprocessingResult getResult() {
        return CoreGeoprocessingResult.createCoreGeoprocessingResultFromHandle(CoreGeoprocessingJob.nativeGetResult(this.getHandle()));
    }



    private static native long nativeGetParameters(long handle);
    private static native long nativeGetResult(long handle);
}
