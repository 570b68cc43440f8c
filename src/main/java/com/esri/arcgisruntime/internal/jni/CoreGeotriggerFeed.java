/*
 * Wraps a native geotrigger feed object held by a long handle: createFromHandle reads the native
 * type and builds the matching subclass, while createCoreGeotriggerFeedFromHandle builds a plain
 * wrapper. Dispose or finalization destroys the native object at most once and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeotriggerFeed {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A zero handle returns null; a location feed type becomes the location feed wrapper, and any
     * other type throws UnsupportedOperationException.
     */
    public static CoreGeotriggerFeed createFromHandle(long handle) {
        CoreGeotriggerFeed coreGeotriggerFeed = null;

        if (handle != 0) {
            CoreGeotriggerFeedType objectType = CoreGeotriggerFeedType.fromValue(nativeGetObjectType(handle));
            switch (objectType) {
                case LOCATIONGEOTRIGGERFEED:
                    coreGeotriggerFeed = CoreLocationGeotriggerFeed.createCoreLocationGeotriggerFeedFromHandle(handle);
                    break;
                default:
                    throw new UnsupportedOperationException(
                            "Unable to create Java wrapper for handle of type: " + objectType.toString());
            }
        }

        return coreGeotriggerFeed;
    }

    /**
     * No type check is made here; a zero handle returns null.
     */
    public static CoreGeotriggerFeed createCoreGeotriggerFeedFromHandle(long handle) {
        CoreGeotriggerFeed coreGeotriggerFeed = null;

        if (handle != 0) {
            coreGeotriggerFeed = new CoreGeotriggerFeed();
            if (coreGeotriggerFeed.mHandle != 0) {
                CoreGeotriggerFeed.nativeDestroy(coreGeotriggerFeed.mHandle);
            }

            coreGeotriggerFeed.setHandle(handle);
        }

        return coreGeotriggerFeed;
    }

    protected CoreGeotriggerFeed() {}

    public long getHandle() {
        return mHandle;
    }

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public CoreGeotriggerFeedType getObjectType() {
        return CoreGeotriggerFeedType.fromValue(nativeGetObjectType(getHandle()));
    }

    private static native int nativeGetObjectType(long handle);

    @Override
    protected void finalize() throws Throwable {
        try {
            // Errors from disposal are logged to standard error so that super.finalize still runs.
            disposeInner();
        }
        catch(Exception e) {
            System.err.println(
                    "Error - exception thrown in finalizer of CoreGeotriggerFeed.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    protected static native void nativeDestroy(long handle);

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Only the first of dispose and the finalizer passes this check, so nativeDestroy runs at
        // most once.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            setHandle(0);
        }
    }
}
