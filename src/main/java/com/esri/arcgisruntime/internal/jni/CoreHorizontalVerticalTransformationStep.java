/*
 * Owns one native horizontal-vertical transformation step through a raw handle and frees it at
 * most once. A step is built from a well-known ID or well-known text, or adopted from a handle by
 * the static factory, which getInverse also uses. Every accessor passes mHandle to a native call.
 * After dispose or finalization the handle is 0, so later calls hand 0 to native code. Text comes
 * back as UTF-8 bytes and is decoded in Java.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreHorizontalVerticalTransformationStep {
    protected long mHandle;

    /**
     * Guards disposeInner so that dispose and finalize, on any threads, destroy the native object
     * only once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static CoreHorizontalVerticalTransformationStep createCoreHorizontalVerticalTransformationStepFromHandle(long handle) {
        CoreHorizontalVerticalTransformationStep result = null;
        if (handle != 0) {
            result = new CoreHorizontalVerticalTransformationStep();
            // The protected constructor leaves the field at 0, so the adopted handle simply takes
            // its place.
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }
            result.setHandle(handle);
        }
        return result;
    }

    static {
        // Runs when the class is first initialized, before any native method of this class can be
        // reached.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected CoreHorizontalVerticalTransformationStep() {
    }

    public CoreHorizontalVerticalTransformationStep(int wkid) {
        setHandle(nativeCreateWithWKID(wkid));
    }

    public CoreHorizontalVerticalTransformationStep(String wkText) {
        setHandle(nativeCreateWithWKText(wkText));
    }

    private static native long nativeCreateWithWKID(int wkid);

    private static native long nativeCreateWithWKText(String wkText);

    protected static native void nativeDestroy(long handle);

    private static native boolean nativeEquals(long handle, long other);

    private static native long nativeGetHash(long handle);

    private static native long nativeGetInverse(long handle);

    private static native boolean nativeGetIsInverse(long handle);

    private static native boolean nativeGetIsMissingProjectionEngineFiles(long handle);

    private static native long nativeGetProjectionEngineFilenames(long handle);

    private static native int nativeGetWKID(long handle);

    private static native byte[] nativeGetWKText(long handle);

    public long getHandle() {
        return mHandle;
    }

    public int getWKID() {
        return nativeGetWKID(getHandle());
    }

    public String getWKText() {
        String result = null;
        byte[] resultBytes = null;
        resultBytes = nativeGetWKText(getHandle());
        // A null byte array from native code yields null, not an empty string. UTF-8 is a standard
        // charset that every JVM must support, so the catch branch is not expected to run.
        if (resultBytes != null) {
            try {
                result = new String(resultBytes, "UTF-8");
            } catch (java.io.UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                    ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return result;
    }

    public boolean getIsInverse() {
        return nativeGetIsInverse(getHandle());
    }

    public boolean getIsMissingProjectionEngineFiles() {
        return nativeGetIsMissingProjectionEngineFiles(getHandle());
    }

    public CoreArray getProjectionEngineFilenames() {
        return CoreArray.createFromHandle(nativeGetProjectionEngineFilenames(getHandle()));
    }

    public boolean equals(CoreHorizontalVerticalTransformationStep other) {
        // This overloads Object.equals rather than overriding it. The comparison is done natively,
        // and a null other is sent as handle 0.
        return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
    }

    public long getHash() {
        return nativeGetHash(getHandle());
    }

    public CoreHorizontalVerticalTransformationStep getInverse() {
        // If native code returns handle 0, the factory returns null.
        return createCoreHorizontalVerticalTransformationStepFromHandle(nativeGetInverse(getHandle()));
    }

    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreHorizontalVerticalTransformationStep.\n"
                + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller through. The handle is then zeroed even if it
        // was already 0, so later getters pass 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
