/*
 * Wraps a native generate-layer option object behind a long handle so Java code can read and set
 * its layer id, include-related flag, query option, use-geometry flag and where clause. The
 * constructors, the factory and clone each store a handle from a native call. Every accessor
 * passes that handle to a static native method and converts the result, an int to
 * CoreGenerateLayerQueryOption or UTF-8 bytes to a String. The handle is released at most once, by
 * dispose or by the finalizer, and afterwards reads as 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGenerateLayerOption {


    // initialize library
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Guards release so nativeDestroy runs at most once, even when dispose and the finalizer both
     * reach disposeInner.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private static native long nativeClone(long handle);

    private static native long nativeCreate();

    private static native long nativeCreateWithLayerId(long layerId);

    private static native long nativeCreateWithLayerIdIncludeRelated(long layerId, boolean includeRelated);

    private static native long nativeCreateWithLayerIdWhereClause(long layerId, String whereClause);

    private static native boolean nativeGetIncludeRelated(long handle);

    private static native long nativeGetLayerId(long handle);

    private static native int nativeGetQueryOption(long handle);

    private static native boolean nativeGetUseGeometry(long handle);

    private static native byte[] nativeGetWhereClause(long handle);

    protected static native void nativeDestroy(long handle);

    private static native void nativeSetIncludeRelated(long handle, boolean value);

    private static native void nativeSetLayerId(long handle, long value);

    private static native void nativeSetQueryOption(long handle, int value);

    private static native void nativeSetUseGeometry(long handle, boolean value);

    private static native void nativeSetWhereClause(long handle, String value);

    /**
     * Native handle held by this wrapper; 0 means it was disposed or never set.
     */
    protected long mHandle;

    /**
     * Adopts an existing native handle and returns null for 0. The no-argument constructor has
     * already created a fresh native object, so that handle is destroyed before the given one
     * replaces it; without this step each adoption would leak one native object.
     */
    public static CoreGenerateLayerOption createCoreGenerateLayerOptionFromHandle(
            long handle) {
        CoreGenerateLayerOption value = null;
        if (handle != 0) {
            value = new CoreGenerateLayerOption();
            if (value.mHandle != 0) {
                nativeDestroy(value.mHandle);
            }
            value.setHandle(handle);
        }
        return value;
    }

    /**
     * Creates a native object with default settings; the other constructors differ only in which
     * native create call supplies the handle.
     */
    public CoreGenerateLayerOption() {
        setHandle(CoreGenerateLayerOption.nativeCreate());
    }

    public CoreGenerateLayerOption(long layerId) {
        setHandle(CoreGenerateLayerOption.nativeCreateWithLayerId(layerId));
    }

    public CoreGenerateLayerOption(long layerId,
                                                        boolean includeRelated) {
        setHandle(CoreGenerateLayerOption.nativeCreateWithLayerIdIncludeRelated(layerId, includeRelated));
    }

    public CoreGenerateLayerOption(long layerId, String whereClause) {
        setHandle(CoreGenerateLayerOption.nativeCreateWithLayerIdWhereClause(layerId, whereClause));
    }

    /**
     * All getters and setters read the handle through this method, so after dispose they pass 0 to
     * native code.
     */
    public long getHandle() {
        return mHandle;
    }

    public boolean getIncludeRelated() {
        return CoreGenerateLayerOption.nativeGetIncludeRelated(getHandle());
    }

    public void setIncludeRelated(boolean value) {
        CoreGenerateLayerOption.nativeSetIncludeRelated(getHandle(), value);
    }

    public long getLayerId() {
        return CoreGenerateLayerOption.nativeGetLayerId(getHandle());
    }

    public void setLayerId(long value) {
        CoreGenerateLayerOption.nativeSetLayerId(getHandle(), value);
    }

    /**
     * Maps the native int through CoreGenerateLayerQueryOption.fromValue, which throws
     * UnsupportedOperationException for any code other than 0, 1 or 2.
     */
    public CoreGenerateLayerQueryOption getQueryOption() {
        return CoreGenerateLayerQueryOption.fromValue(CoreGenerateLayerOption.nativeGetQueryOption(getHandle()));
    }

    /**
     * value.getValue() runs first, so a null argument throws NullPointerException before any
     * native call.
     */
    public void setQueryOption(CoreGenerateLayerQueryOption value) {
        CoreGenerateLayerOption.nativeSetQueryOption(getHandle(), value.getValue());
    }

    public boolean getUseGeometry() {
        return CoreGenerateLayerOption.nativeGetUseGeometry(getHandle());
    }

    public void setUseGeometry(boolean value) {
        CoreGenerateLayerOption.nativeSetUseGeometry(getHandle(), value);
    }

    /**
     * Native code returns the clause as UTF-8 bytes; a null array yields null rather than an empty
     * string, and a decoding failure is rethrown as an ArcGISRuntimeException.
     */
    public String getWhereClause() {
        String value = null;
        byte[] bytes = CoreGenerateLayerOption.nativeGetWhereClause(getHandle());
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

    public void setWhereClause(String value) {
        CoreGenerateLayerOption.nativeSetWhereClause(getHandle(), value);
    }

    /**
     * Wraps the handle that nativeClone returns through the factory, so the result is null when
     * that handle is 0.
     */
    public CoreGenerateLayerOption clone() {
        return CoreGenerateLayerOption
                .createCoreGenerateLayerOptionFromHandle(CoreGenerateLayerOption.nativeClone(getHandle()));
    }

    /**
     * Releases the native handle when dispose was never called; an exception is printed rather
     * than propagated, and super.finalize runs in every case.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreGenerateLayerOption.\n" + e.getMessage());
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

    /**
     * The flag flips before the destroy call, so a second caller sees true and skips; the handle
     * is set to 0 even when it was already 0.
     */
    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                CoreGenerateLayerOption.nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }
}
