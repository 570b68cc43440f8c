/*
 * Holds a native bookmark, a name paired with a viewpoint, through a long handle and exposes
 * getters and setters that forward to native calls. The handle is set by a constructor or adopted
 * by createCoreBookmarkFromHandle. It stays owned by this object until dispose or the finalizer
 * releases it, once, through disposeInner.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * Class encapsulating Scene's Bookmark
 **/
public class CoreBookmark {
    static {
        // Runs before any native method of this class can be called, so the runtime is initialized
        // before a handle is created.
        ArcGISRuntimeEnvironment.initialize();
    }

    public static CoreBookmark createCoreBookmarkFromHandle(long handle) {
        CoreBookmark bookmark = null;
        if (handle != 0L) {
            bookmark = new CoreBookmark();
            // The public no-arg constructor has already created a native bookmark; it is destroyed
            // here so the adopted handle replaces it without leaking.
            if (bookmark.mHandle != 0L) {
                nativeDestroy(bookmark.mHandle);
            }

            bookmark.setHandle(handle);
        }

        return bookmark;
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Default no-arg constructor
     **/
    public CoreBookmark() {
        this.setHandle(nativeCreate());
    }

    private static native long nativeCreate();

    /**
     * Create bookmark with parameters
     **/
    public CoreBookmark(String name, CoreViewpoint viewpoint) {
        // A null viewpoint is passed to the native side as handle 0L.
        this.setHandle(nativeCreateWith(name, viewpoint != null ? viewpoint.getHandle() : 0L));
    }

    private static native long nativeCreateWith(String name, long viewpointHandle);

    public long getHandle() {
        return this.mHandle;
    }

    public String getName() {
        byte[] bytes = nativeGetName(this.getHandle());
        String name = null;
        if (bytes != null) {
            try {
                // The native side returns the name as UTF-8 bytes; a null array yields a null name
                // rather than an empty string.
                name = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return name;
    }

    private static native byte[] nativeGetName(long handle);

    public void setName(String name) {
        nativeSetName(this.getHandle(), name);
    }

    private static native void nativeSetName(long handle, String name);

    public CoreViewpoint getViewpoint() {
        return CoreViewpoint.createCoreViewpointFromHandle(nativeGetViewpoint(this.getHandle()));
    }

    private static native long nativeGetViewpoint(long handle);

    public void setViewpoint(CoreViewpoint viewpoint) {
        nativeSetViewpoint(this.getHandle(), viewpoint != null ? viewpoint.getHandle() : 0L);
    }

    private static native void nativeSetViewpoint(long handle, long viewpointHandle);

    @Override
    public CoreBookmark clone() {
        // The native copy gets its own wrapper, so the clone is disposed independently of this
        // bookmark.
        return createCoreBookmarkFromHandle(nativeClone(this.getHandle()));
    }

    private static native long nativeClone(long handle);

    protected static native void nativeDestroy(long handle);

    @Override
    protected void finalize() throws Throwable {
        try {
            // Errors raised while releasing are printed rather than thrown, and super.finalize
            // runs in every case.
            this.disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreBookmark.\n" + e.getMessage());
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
        // compareAndSet lets only the first of dispose and finalize destroy the handle, so a
        // second call or a race between them never frees it twice; zeroing the handle afterwards
        // makes later getters pass 0L.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (this.getHandle() != 0L) {
                nativeDestroy(this.getHandle());
            }
            this.setHandle(0L);
        }
    }
}
