/*
 * Wraps a native byte vector through a long handle, letting callers read its size or copy its
 * contents into a Java byte array. Outside subclasses, instances come from
 * createCoreByteArrayFromHandle, because the constructor is protected.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * Class encapsulating C++ class which simply consists in a vector of bytes
 **/
public class CoreByteArray {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    public static CoreByteArray createCoreByteArrayFromHandle(long handle) {
        CoreByteArray array = null;
        if (handle != 0L) {
            // The protected constructor sets no handle, so mHandle is still 0 here and nothing is
            // destroyed; a zero handle argument returns null instead.
            array = new CoreByteArray();
            if (array.mHandle != 0L) {
                nativeDestroy(array.mHandle);
            }

            array.setHandle(handle);
        }

        return array;
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected CoreByteArray() {
    }

    public long getHandle() {
        return this.mHandle;
    }

    public long getSize() {
        return nativeGetSize(this.getHandle());
    }

    private static native long nativeGetSize(long handle);

    public byte[] getByteArray() {
        return nativeGetByteArray(this.getHandle());
    }

    private static native byte[] nativeGetByteArray(long handle);

    protected static native void nativeDestroy(long handle);

    @Override
    protected void finalize() throws Throwable {
        try {
            this.disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreByteArray.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        this.mHandle = handle;
    }

    public void dispose() {
        this.disposeInner();
    }

    private void disposeInner() {
        // Only the first dispose or finalize call releases the native vector, after which the
        // handle is set to 0L.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0L) {
                nativeDestroy(this.getHandle());
            }
            this.setHandle(0L);
        }
    }
}
