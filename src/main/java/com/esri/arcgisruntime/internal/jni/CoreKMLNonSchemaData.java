/*
 * Holds a native KML non-schema data object by handle and exposes its attributes, its field list
 * and a single field by name. Each value is fetched by a fresh native call and wrapped by another
 * Core type's factory. The static initializer calls ArcGISRuntimeEnvironment.initialize() when the
 * class loads. The native object is released at most once, by whichever of dispose() or the
 * finalizer gets past the atomic flag first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLNonSchemaData {

    /**
     * Set to true by the first release, so later dispose() or finalize() calls skip nativeDestroy.
     */
    private final java.util.concurrent.atomic.AtomicBoolean mDisposed = new java.util.concurrent.atomic.AtomicBoolean(false);
    /**
     * Zero means no native object is held, and it is reset to 0 after release.
     */
    protected long mHandle;

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected static native void nativeDestroy(long handle);

    private static native long nativeGetAttributes(long handle);

    private static native long nativeGetFields(long handle);

    private static native long nativeGetField(long handle, String name);

    /**
     * A zero handle gives null. Otherwise any handle the new wrapper already holds is destroyed
     * before the given one is stored, so the wrapper owns exactly that handle.
     */
    public static CoreKMLNonSchemaData createCoreKMLNonSchemaDataFromHandle(long handle) {
        CoreKMLNonSchemaData coreKMLNonSchemaData = null;
        if (handle != 0) {
            coreKMLNonSchemaData = new CoreKMLNonSchemaData();
            if (coreKMLNonSchemaData.mHandle != 0) {
                nativeDestroy(
                        coreKMLNonSchemaData.mHandle
                );
            }
            coreKMLNonSchemaData.setHandle(handle);
        }
        return coreKMLNonSchemaData;
    }

    protected CoreKMLNonSchemaData() {

    }

    public long getHandle() {
        return mHandle;
    }

    // attributes property

    public CoreDictionary getAttributes() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
    }

    // fields property - never set

    public CoreArray getFields() {
        return CoreArray.createFromHandle(nativeGetFields(getHandle()));
    }

    // field(name:)

    public CoreKMLSimpleField getField(String name) {
        // The name is handed to native code unchanged, and the returned handle is wrapped by
        // CoreKMLSimpleField's factory.
        return CoreKMLSimpleField.createCoreKMLSimpleFieldFromHandle(nativeGetField(getHandle(), name));
    }

    // finalize method

    @Override
    protected void finalize() throws Throwable {
        // An exception during release is printed rather than rethrown, and super.finalize() runs
        // in the finally block whatever happens.
        try {
            this.disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLNonSchemaData.\n" + e.getMessage());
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
        // compareAndSet lets only one caller release the handle, even if dispose() and the
        // finalizer run on different threads. Afterwards the handle reads 0, so later getters pass
        // 0 to native code.
        if (mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0) {
                nativeDestroy(this.getHandle());
            }
            this.setHandle(0);
        }
    }
}
