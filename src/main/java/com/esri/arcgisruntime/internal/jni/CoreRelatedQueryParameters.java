/*
 * Wraps a native related-query parameter object behind a long handle, and exposes its query
 * settings through getters and setters that each pass the current handle to a static native
 * method. Instances come either from the public constructor, which creates the native object from
 * a relationship info, or from the factory, which adopts an existing handle. The handle is
 * released once, through dispose or the finalizer, and reads as zero after that.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRelatedQueryParameters {

    static {
        // Runs at class initialization, so the runtime is initialized before the factory or any
        // native method of this class can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Guards release: compareAndSet in disposeInner lets only the first of dispose, the finalizer
     * or concurrent callers destroy the native object.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    /**
     * Adopts an existing native handle. A handle of 0 yields null, and any other value yields a
     * new wrapper that owns the handle and destroys it when disposed or finalized.
     */
    public static CoreRelatedQueryParameters createCoreRelatedQueryParametersFromHandle(
            long handle) {

        CoreRelatedQueryParameters coreRelatedQueryParameters = null;

        if (handle != 0L) {
            coreRelatedQueryParameters = new CoreRelatedQueryParameters();

            // if the new instance already holds a native handle, destroy it
            if (coreRelatedQueryParameters.mHandle != 0L) {
                nativeDestroy(coreRelatedQueryParameters.mHandle);
            }
            coreRelatedQueryParameters.setHandle(handle);
        }

        return coreRelatedQueryParameters;
    }

    protected CoreRelatedQueryParameters() {
        super();
    }

    /**
     * Creates the native object from the given relationship info's handle, or from 0 when it is
     * null, and stores the returned handle.
     */
    public CoreRelatedQueryParameters(CoreRelationshipInfo relationshipInfo) {
        // set the handle
        setHandle(nativeCreateWithRelationshipInfo((relationshipInfo != null) ? relationshipInfo.getHandle() : 0L));
    }

    private static native long nativeCreateWithRelationshipInfo(long jRelationshipInfoHandle);

    protected static native void nativeDestroy(long jHandle);

    private static native int nativeGetMaxFeatures(long jHandle);

    private static native long nativeGetOrderByFields(long jHandle);

    private static native long nativeGetRelationshipInfo(long jHandle);

    private static native int nativeGetResultOffset(long jHandle);

    private static native boolean nativeGetReturnGeometry(long jHandle);

    private static native byte[] nativeGetWhereClause(long jHandle);

    private static native void nativeSetMaxFeatures(long jHandle, int jMaxFeatures);

    private static native void nativeSetOrderByFields(long jHandle, long jOrderByFieldsHandle);

    private static native void nativeSetRelationshipInfo(long jHandle, long jRelationshipInfoHandle);

    private static native void nativeSetResultOffset(long jHandle, int jResultOffset);

    private static native void nativeSetReturnGeometry(long jHandle, boolean jReturnGeometry);

    private static native void nativeSetWhereClause(long jHandle, String jWhereClause);

    public long getHandle() {
        return mHandle;
    }

    public int getMaxFeatures() {
        return nativeGetMaxFeatures(getHandle());
    }

    public void setMaxFeatures(int jMaxFeatures) {
        nativeSetMaxFeatures(getHandle(), jMaxFeatures);
    }

    public CoreVector getOrderByFields() {
        return CoreVector.createCoreVectorFromHandle(nativeGetOrderByFields(getHandle()));
    }

    public void setOrderByFields(CoreVector jOrderByFields) {
        nativeSetOrderByFields(getHandle(), (jOrderByFields != null) ? jOrderByFields.getHandle() : 0L);
    }

    public CoreRelationshipInfo getRelationshipInfo() {
        // Returns null when the native side reports handle 0. Otherwise it returns a new
        // CoreRelationshipInfo that owns the returned handle and destroys it on disposal.
        return CoreRelationshipInfo.createCoreRelationshipInfoFromHandle(nativeGetRelationshipInfo(getHandle()));
    }

    public void setRelationshipInfo(CoreRelationshipInfo jRelationshipInfo) {
        nativeSetRelationshipInfo(getHandle(), (jRelationshipInfo != null) ? jRelationshipInfo.getHandle() : 0L);
    }

    public int getResultOffset() {
        return nativeGetResultOffset(getHandle());
    }

    public void setResultOffset(int jResultOffset) {
        nativeSetResultOffset(getHandle(), jResultOffset);

    }

    public boolean getReturnGeometry() {
        return nativeGetReturnGeometry(getHandle());
    }

    public void setReturnGeometry(boolean jReturnGeometry) {
        nativeSetReturnGeometry(getHandle(), jReturnGeometry);
    }

    /**
     * A null byte array from native code gives a null string. Otherwise the bytes are decoded as
     * UTF-8, which every Java platform must support, so the catch only wraps the checked exception
     * in an ArcGISRuntimeException with the user-defined-failure code.
     */
    public String getWhereClause() {
        String jWhereClause = null;

        byte[] jBytes = nativeGetWhereClause(getHandle());
        if (jBytes != null) {
            try {
                jWhereClause = new String(jBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ErrorDomain.ARCGIS_RUNTIME,
                        null,
                        null,
                        e);
            }
        }

        return jWhereClause;
    }

    public void setWhereClause(String jWhereClause) {
        nativeSetWhereClause(getHandle(), jWhereClause);
    }

    @Override //override from Object
    protected void finalize() throws Throwable {
        // Exceptions from disposal are printed to standard error and swallowed, so super.finalize
        // in the finally block still runs.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println(
                    "Error - exception thrown in finalizer of CoreRelatedQueryParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            // call finalize on super class
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Calling this function will indicate that this object is no longer needed by the code.
     * The instance of this object will not be usable after this function is called.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // The first call flips the flag and later calls do nothing, so nativeDestroy runs at most
        // once per instance. The handle is then zeroed, so getters afterwards pass 0 to native
        // code.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0L) {
                nativeDestroy(getHandle());
            }
            setHandle(0L);
        }
    }

}
