/*
 * Wraps a native attachments form input object behind a long handle; every query goes through a
 * static native call with that handle. createFromHandle asks the native side for the object's type
 * and builds the matching subclass wrapper, while createCoreAttachmentsFormInputFromHandle wraps
 * any handle as this base class. The native object is released once, by dispose or by the
 * finalizer, after which the handle reads as zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A class used in attachment viewing and editing forms.
 */
public class CoreAttachmentsFormInput {

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Native object address; zero means no object, either never set or already destroyed.
     */
    protected long mHandle;
    /**
     * Flipped on the first dispose so nativeDestroy runs at most once, even if dispose and the
     * finalizer race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected static native void nativeDestroy(long handle);

    private static native int nativeGetObjectType(long handle);

    public static CoreAttachmentsFormInput createFromHandle(long handle) {
        CoreAttachmentsFormInput result = null;

        if (0 != handle) {
            // A handle of 0 skips this and returns null; a type code with no enum constant makes
            // fromValue throw before the switch is reached.
            CoreAttachmentsFormInputType objectType = CoreAttachmentsFormInputType.fromValue(nativeGetObjectType(handle));

            switch (objectType) {
                case DEFAULTATTACHMENTSFORMINPUT:
                    result = CoreDefaultAttachmentsFormInput.createCoreDefaultAttachmentsFormInputFromHandle(handle);

                    break;
                default:
                    // Any type without a case here has no wrapper, so the call fails instead of
                    // returning a base-class wrapper.
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
            }
        }

        return result;
    }

    public static CoreAttachmentsFormInput createCoreAttachmentsFormInputFromHandle(long handle) {
        CoreAttachmentsFormInput result = null;

        if (0 != handle) {
            result = new CoreAttachmentsFormInput();

            // release any handle the constructor created before taking over the given one
            if (result.mHandle != 0) {
                nativeDestroy(result.mHandle);
            }

            result.setHandle(handle);
        }

        return result;
    }

    /**
     * Creates no native object, so mHandle stays 0 and the destroy check in the factory is
     * skipped.
     */
    protected CoreAttachmentsFormInput() {
    }

    public long getHandle() {
        return mHandle;
    }

    public CoreAttachmentsFormInputType getObjectType() {
        // Queries the native object on each call rather than caching the type.
        return CoreAttachmentsFormInputType.fromValue(nativeGetObjectType(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            this.disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreAttachmentsFormInput.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    //region Dispose
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {

        // compareAndSet lets only the first caller through; later dispose or finalize calls do
        // nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (0 != this.getHandle()) {
                nativeDestroy(this.getHandle());
            }

            // Zeroing the handle makes getHandle return 0 once disposed.
            setHandle(0);
        }
    }
    //endregion Dispose
}
