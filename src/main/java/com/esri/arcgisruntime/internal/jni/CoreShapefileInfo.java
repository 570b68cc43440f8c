package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreShapefileInfo {

    /**
     * Set by whichever of dispose or finalize reaches disposeInner first; the atomic
     * compare-and-set stops a second caller, even on another thread, from destroying the handle
     * twice.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Address of the native object, or 0 when none is held or after disposal; protected so the
     * static factory can read it directly.
     */
    protected long mHandle;

    static {
        // Runs once when the class is first initialized, so the runtime environment is set up
        // before any native method of this class is reached.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a 0 handle; otherwise the new proxy takes over the handle and passes it to
     * nativeDestroy when disposed or finalized, so the caller must not destroy it separately.
     */
    public static CoreShapefileInfo createCoreShapefileInfoFromHandle(long handle) {
        CoreShapefileInfo result = null;
        // check if handle is not null
        if (handle != 0) {
            result = new CoreShapefileInfo();
            // If result has a pointer already, destroy it to avoid leaking memory
            if (result.mHandle != 0) {
                CoreShapefileInfo.nativeDestroy(result.mHandle);
            }
            // set the pointer to the new proxy
            result.setHandle(handle);
        }
        return result;
    }

    protected CoreShapefileInfo() {

    }

    public long getHandle() {
        return this.mHandle;
    }

    public String getCopyrightText() {
        String result = null;
        // A null array from native code yields a null result, not an empty string.
        byte[] resultAsArray = nativeGetCopyrightText(getHandle());
        if (null != resultAsArray) {
            try {
                // UTF-8 is one of the charsets every Java platform must support, so the catch
                // below is not expected to run; if it did, the failure is rethrown wrapped in an
                // ArcGISRuntimeException.
                result = new String(resultAsArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return result;
    }

    /**
     * Decoded the same way as getCopyrightText: null bytes give a null string, otherwise the bytes
     * are read as UTF-8.
     */
    public String getCredits() {
        String result = null;
        byte[] resultAsArray = nativeGetCredits(getHandle());
        if (null != resultAsArray) {
            try {
                result = new String(resultAsArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return result;
    }

    /**
     * Same decoding rule as the other text getters, with null passed straight through.
     */
    public String getDescription() {
        String result = null;
        byte[] resultAsArray = nativeGetDescription(getHandle());
        if (null != resultAsArray) {
            try {
                result = new String(resultAsArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return result;
    }

    /**
     * Follows the same null-or-UTF-8 pattern as getCredits and getDescription.
     */
    public String getSummary() {
        String result = null;
        byte[] resultAsArray = nativeGetSummary(getHandle());
        if (null != resultAsArray) {
            try {
                result = new String(resultAsArray, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, e);
            }
        }
        return result;
    }

    public CoreArray getTags() {
        // The native call returns a handle to an array of tags, which CoreArray wraps.
        return CoreArray.createFromHandle(nativeGetTags(getHandle()));
    }

    public CoreImage getThumbnail() {
        return CoreImage.createCoreImageFromHandle(nativeGetThumbnail(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Goes through the same guarded path as dispose, so an object already disposed is not
            // destroyed again here. Exceptions are printed instead of rethrown, and super.finalize
            // runs in every case.
            disposeInner();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreShapefileInfo.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        this.mHandle = handle;
    }

    /**
     * Calling this again, or letting the finalizer run later, has no further effect because of the
     * mDisposed flag.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                CoreShapefileInfo.nativeDestroy(getHandle());
            }
            // Zeroing the handle means any later getter passes 0 to native code instead of the
            // released address.
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long handle);

    private static native byte[] nativeGetCopyrightText(long handle);

    private static native byte[] nativeGetCredits(long handle);

    private static native byte[] nativeGetDescription(long handle);

    private static native byte[] nativeGetSummary(long handle);

    private static native long nativeGetTags(long handle);

    private static native long nativeGetThumbnail(long handle);

}
