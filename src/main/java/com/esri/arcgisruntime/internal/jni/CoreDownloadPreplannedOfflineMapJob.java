package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Java wrapper around a native download preplanned offline map job.
 */
public class CoreDownloadPreplannedOfflineMapJob extends CoreJob {
    /**
     * Create a Java wrapper object around a native instance with the given handle.
     */
    public static CoreDownloadPreplannedOfflineMapJob createCoreDownloadPreplannedOfflineMapJobFromHandle(long handle) {
        // Only this factory can build instances because the constructor is private. A zero handle
        // yields null.
        CoreDownloadPreplannedOfflineMapJob ret = null;
        if (handle != 0) {
            ret = new CoreDownloadPreplannedOfflineMapJob();
            if (ret.getHandle() != 0) {
                CoreJob.nativeDestroy(ret.getHandle());
            }
            ret.setHandle(handle);
        }
        return ret;
    }

    // Prevent construction
    private CoreDownloadPreplannedOfflineMapJob() {
    }

    /**
     * Gets the storage location for data downloaded while generating the offline map.
     */
    public String getDownloadDirectoryPath() {
        String ret = null;
        // Null bytes from native give a null path; otherwise the bytes are decoded as UTF-8.
        byte[] temp = nativeGetDownloadDirectoryPath(getHandle());
        if (temp != null) {
            try {
                ret = new String(temp, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return ret;
    }

    /**
     * Gets the map used to generate the offline map.
     */
    public CoreMap getOnlineMap() {
        return CoreMap.createCoreMapFromHandle(nativeGetOnlineMap(getHandle()));
    }

    /**
     * Gets the parameters used to generate the offline map.
     */
    public CoreDownloadPreplannedOfflineMapParameters getParameters() {
        // Each call builds a new wrapper over the returned handle, so compare results by handle,
        // not identity. A zero handle gives null.
        return CoreDownloadPreplannedOfflineMapParameters.createCoreDownloadPreplannedOfflineMapParametersFromHandle(nativeGetParameters(getHandle()));
    }

    /**
     * Gets the result of the offline map job.
     */
    public CoreDownloadPreplannedOfflineMapResult getResult() {
        // Same here: a zero native handle yields null, and every non-zero one gets a fresh
        // wrapper.
        return CoreDownloadPreplannedOfflineMapResult.createCoreDownloadPreplannedOfflineMapResultFromHandle(nativeGetResult(getHandle()));
    }

    /**
     * Gets the task used to generate the offline map.
     */
    public CoreOfflineMapTask getTask() {
        return CoreOfflineMapTask.createCoreOfflineMapTaskFromHandle(nativeGetTask(getHandle()));
    }

    private static native byte[] nativeGetDownloadDirectoryPath(long nativeHandle);

    private static native long nativeGetOnlineMap(long nativeHandle);

    private static native long nativeGetParameters(long nativeHandle);

    private static native long nativeGetResult(long nativeHandle);

    private static native long nativeGetTask(long nativeHandle);

}
