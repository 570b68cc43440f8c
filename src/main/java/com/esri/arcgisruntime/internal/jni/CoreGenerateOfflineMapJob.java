/*
 * Exposes the native state of a generate-offline-map job, reusing the handle storage inherited
 * from CoreJob. Instances come only from createCoreGenerateOfflineMapJobFromHandle, because the
 * constructor is private. Each getter passes the handle to a native call and wraps the returned
 * handle, or decodes the returned UTF-8 bytes, into the matching type. These include the job list,
 * the online map, the parameters, the overrides, the result and the task.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;

public class CoreGenerateOfflineMapJob extends CoreJob {

    private static native byte[] nativeGetDownloadDirectoryPath(long handle);

    private static native long nativeGetJobs(long handle);

    private static native long nativeGetOnlineMap(long handle);

    private static native long nativeGetParameterOverrides(long handle);

    private static native long nativeGetParameters(long handle);

    private static native long nativeGetResult(long handle);

    private static native long nativeGetTask(long handle);

    /**
     * Returns null for 0. The private constructor does nothing itself, so a handle is only present
     * if CoreJob's constructor set one; any such handle is destroyed before the adopted one
     * replaces it.
     */
    public static CoreGenerateOfflineMapJob createCoreGenerateOfflineMapJobFromHandle(
            long handle) {
        CoreGenerateOfflineMapJob value = null;
        if (handle != 0) {
            value = new CoreGenerateOfflineMapJob();
            if (value.mHandle != 0) {
                nativeDestroy(value.mHandle);
            }
            value.setHandle(handle);
        }
        return value;
    }

    private CoreGenerateOfflineMapJob() {
    }

    /**
     * Decodes the native UTF-8 bytes of the download directory; null bytes give null, and a
     * decoding failure becomes an ArcGISRuntimeException.
     */
    public String getDownloadDirectoryPath() {
        String value = null;
        byte[] bytes = CoreGenerateOfflineMapJob.nativeGetDownloadDirectoryPath(getHandle());
        if (bytes != null) {
            try {
                value = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return value;
    }

    public CoreArrayObservable getJobs() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(CoreGenerateOfflineMapJob
                .nativeGetJobs(getHandle()));
    }

    public CoreMap getOnlineMap() {
        return CoreMap.createCoreMapFromHandle(CoreGenerateOfflineMapJob.nativeGetOnlineMap(getHandle()));
    }

    public CoreGenerateOfflineMapParameterOverrides getParameterOverrides() {
        return CoreGenerateOfflineMapParameterOverrides
                .createCoreGenerateOfflineMapParameterOverridesFromHandle(CoreGenerateOfflineMapJob
                        .nativeGetParameterOverrides(getHandle()));
    }

    /**
     * Builds a new CoreGenerateOfflineMapParameters around the returned handle; that wrapper frees
     * its handle on its own dispose or finalize, separately from this job, and is null when the
     * handle is 0.
     */
    public CoreGenerateOfflineMapParameters getParameters() {
        return CoreGenerateOfflineMapParameters
                .createCoreGenerateOfflineMapParametersFromHandle(CoreGenerateOfflineMapJob.nativeGetParameters(getHandle()));
    }

    public CoreGenerateOfflineMapResult getResult() {
        return CoreGenerateOfflineMapResult.createCoreGenerateOfflineMapResultFromHandle(CoreGenerateOfflineMapJob
                .nativeGetResult(getHandle()));
    }

    public CoreOfflineMapTask getTask() {
        return CoreOfflineMapTask.createCoreOfflineMapTaskFromHandle(CoreGenerateOfflineMapJob.nativeGetTask(getHandle()));
    }
}
