/*
 * Wraps native KML schema data by handle, pairing an attribute dictionary with the schema that
 * describes it. Each getter makes a fresh native call and wraps the result, so a schema obtained
 * here is a separate wrapper with its own dispose. The class load triggers
 * ArcGISRuntimeEnvironment.initialize(). Release happens at most once through dispose() or the
 * finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLSchemaData {

    /**
     * Guards disposeInner so nativeDestroy runs for the first release only.
     */
    private final java.util.concurrent.atomic.AtomicBoolean mDisposed = new java.util.concurrent.atomic.AtomicBoolean(false);
    protected long mHandle;

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected static native void nativeDestroy(long handle);

    private static native long nativeGetSchema(long handle);

    private static native long nativeGetAttributes(long handle);

    /**
     * A zero handle gives null. Otherwise any handle already on the new wrapper is destroyed
     * before the given handle is stored.
     */
    public static CoreKMLSchemaData createCoreKMLSchemaDataFromHandle(long handle) {
        CoreKMLSchemaData coreKMLSchemaData = null;
        if (handle != 0) {
            coreKMLSchemaData = new CoreKMLSchemaData();
            if (coreKMLSchemaData.mHandle != 0) {
                nativeDestroy(
                        coreKMLSchemaData.mHandle
                );
            }
            coreKMLSchemaData.setHandle(handle);
        }
        return coreKMLSchemaData;
    }

    protected CoreKMLSchemaData() {
    }

    public long getHandle() {
        return mHandle;
    }

    // attributes property - never set

    public CoreDictionary getAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
    }

    //  schema property - never set

    public CoreKMLSchema getSchema() {
        // A zero handle from native code yields null here, through createCoreKMLSchemaFromHandle.
        return CoreKMLSchema.createCoreKMLSchemaFromHandle(nativeGetSchema(getHandle()));
    }

    // finalize method

    @Override
    protected void finalize() throws Throwable {
        // Release failures are printed rather than propagated, and super.finalize() runs in
        // finally.
        try {
            this.disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLSchemaData.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    // set object handle property

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    // dispose() method

    public void dispose() {
        this.disposeInner();
    }

    private void disposeInner() {
        // compareAndSet makes release one-shot across threads, and the handle is zeroed
        // afterwards.
        if (mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0) {
                nativeDestroy(this.getHandle());
            }
            this.setHandle(0);
        }
    }
}
