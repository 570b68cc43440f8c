package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around native download preplanned offline map parameters.
 */
public class CoreDownloadPreplannedOfflineMapParameters {

    static {
        // Make sure the runtime environment is initialized.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Create a Java wrapper object around a native instance with the given handle.
     */
    public static CoreDownloadPreplannedOfflineMapParameters createCoreDownloadPreplannedOfflineMapParametersFromHandle(long handle) {
        // Unlike the other wrappers, the default constructor here creates a native object. The
        // check below destroys that object before the given handle replaces it; otherwise nothing
        // would own it.
        CoreDownloadPreplannedOfflineMapParameters ret = null;
        if (handle != 0) {
            ret = new CoreDownloadPreplannedOfflineMapParameters();
            if (ret.getHandle() != 0) {
                CoreDownloadPreplannedOfflineMapParameters.nativeDestroy(ret.getHandle());
            }
            ret.setHandle(handle);
        }
        return ret;
    }

    /**
     * Allocates a fresh native object that this wrapper owns until dispose or finalization.
     */
    public CoreDownloadPreplannedOfflineMapParameters() {
        setHandle(nativeCreate());
    }

    /**
     * Creates download parameters for the given preplanned map area.
     */
    public CoreDownloadPreplannedOfflineMapParameters(CorePreplannedMapArea preplannedMapArea) {
        // A null area is passed to native code as handle 0.
        setHandle(nativeCreateWithPreplannedMapArea(preplannedMapArea != null ? preplannedMapArea.getHandle() : 0));
    }

    /**
     * Get the native pointer to this instance.
     */
    public long getHandle() {
        return mHandle;
    }

    /**
     * Gets the value of the ContinueOnErrors property.
     */
    public boolean getContinueOnErrors() {
        return nativeGetContinueOnErrors(getHandle());
    }

    /**
     * Sets the value of the ContinueOnErrors property.
     */
    public void setContinueOnErrors(boolean continueOnErrors) {
        nativeSetContinueOnErrors(getHandle(), continueOnErrors);
    }

    /**
     * Gets the value of the IncludeBasemap property.
     */
    public boolean getIncludeBasemap() {
        return nativeGetIncludeBasemap(getHandle());
    }

    /**
     * Sets the value of the IncludeBasemap property.
     */
    public void setIncludeBasemap(boolean includeBasemap) {
        nativeSetIncludeBasemap(getHandle(), includeBasemap);
    }

    /**
     * Gets the preplanned map area to be used for the job.
     */
    public CorePreplannedMapArea getPreplannedMapArea() {
        // Builds a new wrapper per call from the native handle. A zero handle gives null.
        return CorePreplannedMapArea.createCorePreplannedMapAreaFromHandle(nativeGetPreplannedMapArea(getHandle()));
    }

    /**
     * Sets the preplanned map area to be used for the job.
     */
    public void setPreplannedMapArea(CorePreplannedMapArea preplannedMapArea) {
        // Null is sent to native code as handle 0.
        nativeSetPreplannedMapArea(getHandle(), preplannedMapArea != null ? preplannedMapArea.getHandle() : 0);
    }

    /**
     * Gets the reference basemap directory for the job.
     */
    public String getReferenceBasemapDirectory() {
        String ret = null;
        // Null bytes give a null directory; otherwise the bytes are decoded as UTF-8.
        byte[] temp = nativeGetReferenceBasemapDirectory(getHandle());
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
     * Sets the reference basemap directory for the job.
     */
    public void setReferenceBasemapDirectory(String referenceBasemapDirectory) {
        nativeSetReferenceBasemapDirectory(getHandle(), referenceBasemapDirectory);
    }

    /**
     * Gets the reference basemap file name for the job.
     */
    public String getReferenceBasemapFilename() {
        String ret = null;
        // Same null-to-null and UTF-8 rule as the directory getter.
        byte[] temp = nativeGetReferenceBasemapFilename(getHandle());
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
     * Sets the reference basemap file name for the job.
     */
    public void setReferenceBasemapFilename(String referenceBasemapFileName) {
        nativeSetReferenceBasemapFilename(getHandle(), referenceBasemapFileName);
    }

    /**
     * Gets the update mode for the job.
     */
    public CorePreplannedUpdateMode getUpdateMode() {
        return CorePreplannedUpdateMode.fromValue(nativeGetUpdateMode(getHandle()));
    }

    /**
     * Sets the update mode for the job.
     */
    public void setUpdateMode(CorePreplannedUpdateMode updateMode) {
        // A null mode throws NullPointerException before the native setter is reached.
        nativeSetUpdateMode(getHandle(), updateMode.getValue());
    }

    private static native long nativeCreate();

    private static native long nativeCreateWithPreplannedMapArea(long nativeHandle);

    /**
     * Native function that will destroy the native implementation of this instance.
     */
    protected static native void nativeDestroy(long nativeHandle);

    private static native boolean nativeGetContinueOnErrors(long nativeHandle);

    private static native boolean nativeGetIncludeBasemap(long nativeHandle);

    private static native long nativeGetPreplannedMapArea(long nativeHandle);

    private static native byte[] nativeGetReferenceBasemapDirectory(long nativeHandle);

    private static native byte[] nativeGetReferenceBasemapFilename(long nativeHandle);

    private static native int nativeGetUpdateMode(long nativeHandle);

    private static native void nativeSetContinueOnErrors(long nativeHandle, boolean continueOnErrors);

    private static native void nativeSetIncludeBasemap(long nativeHandle, boolean includeBasemap);

    private static native void nativeSetPreplannedMapArea(long nativeHandle, long nativeValueHandle);

    private static native void nativeSetReferenceBasemapDirectory(long nativeHandle, String referenceBasemapDirectory);

    private static native void nativeSetReferenceBasemapFilename(long nativeHandle, String referenceBasemapFileName);

    private static native void nativeSetUpdateMode(long nativeHandle, int updateMode);

    /*
    * Disposal state machine states: Live (mDisposed = 0, mHandle != 0), Disposed (mDisposed != 0, mHandle == 0)
    */
    protected long mHandle;            // native pointer to this instance

    private final AtomicBoolean mDisposed = new AtomicBoolean(false); // Tracks whether this instance has ever been disposed

    @Override
    protected void finalize() throws Throwable {
        try {
            // Any Exception is logged rather than thrown from the finalizer, and super.finalize
            // still runs in the finally block.
            disposeInner();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreDownloadPreplannedOfflineMapParameters.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Set the native pointer handle associated with this instance.
     */
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Dispose this instance from the native API.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet ensures the native object is destroyed at most once, whether dispose() or
        // the finalizer comes first, or both race.
        boolean firstDispose = mDisposed.compareAndSet(false, true);
        if (firstDispose) {
            if (getHandle() != 0) {
                CoreDownloadPreplannedOfflineMapParameters.nativeDestroy(getHandle());
            }
            // After this, every getter and setter passes handle 0 to native code.
            setHandle(0);
        }
    }
}
