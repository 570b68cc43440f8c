/*
 * Wraps a native KML schema by handle and exposes its field list, its name, its schema id and a
 * lookup of one field by name, all read-only. The name and id come back as byte arrays decoded as
 * UTF-8, and null stays null. The static initializer calls ArcGISRuntimeEnvironment.initialize()
 * on class load. The native object is destroyed at most once, through dispose() or the finalizer,
 * guarded by an atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLSchema {

    /**
     * Becomes true at the first release, so a second dispose() or the finalizer does nothing.
     */
    private final java.util.concurrent.atomic.AtomicBoolean mDisposed = new java.util.concurrent.atomic.AtomicBoolean(false);
    /**
     * Zero means no native schema is held; disposeInner resets it to 0.
     */
    protected long mHandle;

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected static native void nativeDestroy(long handle);

    private static native long nativeGetFields(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native byte[] nativeGetSchemaId(long handle);

    private static native long nativeGetField(long handle, String name);

    /**
     * A zero handle gives null, so callers must check. Otherwise the fresh wrapper drops any
     * handle it holds before adopting the given one.
     */
    public static CoreKMLSchema createCoreKMLSchemaFromHandle(long handle) {
        CoreKMLSchema coreKMLSchema = null;
        if (handle != 0) {
            coreKMLSchema = new CoreKMLSchema();
            if (coreKMLSchema.mHandle != 0) {
                nativeDestroy(
                        coreKMLSchema.mHandle
                );
            }
            coreKMLSchema.setHandle(handle);
        }
        return coreKMLSchema;
    }

    protected CoreKMLSchema() {
    }

    public long getHandle() {
        return mHandle;
    }

    // fields property - never set

    public CoreArray getFields() {
        return CoreArray.createFromHandle(nativeGetFields(getHandle()));
    }

    // name property - never set

    public String getName() {
        String result = null;
        byte[] bytes;
        // A null array from native code leaves the result null rather than an empty string.
        if ((bytes = nativeGetName(getHandle())) != null) {
            try {
                result = new String(bytes, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                // rethrow as ArcGISRuntimeException so it is runtime exception instead of checked exception
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return result;
    }

    // schema_id property - never set

    public String getSchemaId() {
        String result = null;
        byte[] bytes;
        // Same decoding as getName: a null array gives null, and otherwise the bytes are decoded
        // as UTF-8.
        if ((bytes = nativeGetSchemaId(getHandle())) != null) {
            try {
                result = new String(bytes, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                // rethrow as ArcGISRuntimeException so it is runtime exception instead of checked exception
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return result;
    }

    // field(name:)

    public CoreKMLSimpleField getField(String name) {
        // The name goes to native code unchanged, and the returned handle is wrapped by
        // CoreKMLSimpleField's factory.
        return CoreKMLSimpleField.createCoreKMLSimpleFieldFromHandle(nativeGetField(getHandle(), name));
    }

    // finalize method

    @Override
    protected void finalize() throws Throwable {
        // Errors from release are printed, not rethrown, and super.finalize() always runs in
        // finally.
        try {
            this.disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLSchema.\n" + e.getMessage());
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
        // Only the caller that flips the flag destroys the handle, so dispose() followed by the
        // finalizer releases the native schema once. After that, getHandle() returns 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0) {
                nativeDestroy(this.getHandle());
            }
            this.setHandle(0);
        }
    }
}
