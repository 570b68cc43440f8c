/*
 * Wraps a native builder that collects elements of one type and turns them into a CoreArray.
 * Callers obtain it from CoreArray.createBuilder, call add for each element, then call
 * moveToArray. The builder handle itself is released by dispose or the finalizer, at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArrayBuilder {

    static {
        com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;

    protected CoreArrayBuilder() {
    }

    public static CoreArrayBuilder createCoreArrayBuilderFromHandle(long handle) {
        CoreArrayBuilder o = null;

        if (handle != 0) {
            o = new CoreArrayBuilder();
            if (o.mHandle != 0) {
                nativeDestroy(o.mHandle);
            }

            o.setHandle(handle);
        }

        return o;
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreElementType getValueType() {
        return CoreElementType.fromValue(nativeGetValueType(getHandle()));
    }

    /**
     * A null item is forwarded as handle 0; native code decides how that is treated.
     */
    public void add(CoreElement item) {
        nativeAdd(getHandle(), item != null ? item.getHandle() : 0);
    }

    /**
     * Goes through CoreArray.createFromHandle, so the result's wrapper class follows the native
     * object type, and a 0 handle from native code returns null. The returned array owns its own
     * handle and needs its own dispose.
     */
    public CoreArray moveToArray() {
        return CoreArray.createFromHandle(nativeMoveToArray(getHandle()));
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArrayBuilder.\n"+e.getMessage());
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
        // The atomic flag limits nativeDestroy to one call; the handle is zeroed afterwards.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            setHandle(0);
        }
    }

    // region native method(s)

    private static native void nativeAdd(long handle, long itemHandle);
    protected static native void nativeDestroy(long handle);
    private static native int nativeGetValueType(long handle);
    private static native long nativeMoveToArray(long handle);

    // endregion

}
