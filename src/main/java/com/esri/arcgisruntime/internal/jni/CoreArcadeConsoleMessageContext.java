package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreArcadeConsoleMessageContext
 */
public class CoreArcadeConsoleMessageContext {

    static {
        // Runs once on class load so the native runtime is ready before any native method here is
        // called.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;
    /**
     * Guards release so that dispose and the finalizer destroy the native object at most once,
     * even across threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Creates an instance of CoreArcadeConsoleMessageContext from an existing handle.
     *
     * @param handle native object handle
     * @return new instance of CoreArcadeConsoleMessageContext
     */
    public static CoreArcadeConsoleMessageContext createCoreArcadeConsoleMessageContextFromHandle(long handle) {
        // Null is returned for handle 0.
        CoreArcadeConsoleMessageContext arcadeConsoleMessageContext = null;
        if (handle != 0) {
            arcadeConsoleMessageContext = new CoreArcadeConsoleMessageContext();
            if (arcadeConsoleMessageContext.getHandle() != 0) {
                // Frees any handle assigned during construction before adopting the new one.
                nativeDestroy(arcadeConsoleMessageContext.getHandle());
            }
            arcadeConsoleMessageContext.setHandle(handle);
        }
        return arcadeConsoleMessageContext;
    }

    /**
     * Initializes a new instance of CoreArcadeConsoleMessageContext.
     * <p>
     * <p>
     * Do not instantiate objects of this class explicitly.
     */
    protected CoreArcadeConsoleMessageContext() {
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * A :class:`~CoreDictionary` of any additional information in the console message.
     */
    public CoreDictionary getInformation() {
        // Returns null when the native side supplies no dictionary.
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetInformation(getHandle()));
    }

    /**
     * The profile in which the console message was printed.
     */
    public CoreArcadeProfile getProfile() {
        // The native int is mapped through the enum's fromValue.
        return CoreArcadeProfile.fromValue(nativeGetProfile(getHandle()));
    }

    @Override
    protected void finalize() throws Throwable {
        // Finalization is a fallback for objects never disposed; exceptions are logged, not
        // rethrown, so the finalizer still completes.
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArcadeConsoleMessageContext.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Always called, even after a failed release.
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Releases the native object and resets the handle to 0.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Only the first caller gets past this check; later calls do nothing.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle makes later native calls receive 0 instead of a freed pointer.
            setHandle(0);
        }
    }

    protected static native void nativeDestroy(long cPtr);


    private static native long nativeGetInformation(long handle);

    private static native int nativeGetProfile(long handle);

}
