/*
 * Wraps a native geotrigger monitor that is created from a geotrigger, started with startAsync and
 * halted with stop, and that reports status, warnings and notifications. Listeners for the three
 * events are held through weak references, and each registration returns a native callback handle
 * that must be released while the monitor handle is still valid. The on-methods receive raw values
 * or handles, wrap them and pass them to the live listener, freeing the wrapper when the listener
 * is gone. Dispose or finalization first unregisters every callback, then destroys the native
 * monitor once and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeotriggerMonitor implements CoreInstanceId {
    static {
        // Runs at class load, so the runtime environment is ready before any native call below.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * A zero handle returns null; otherwise the new wrapper takes over the given handle.
     */
    public static CoreGeotriggerMonitor createCoreGeotriggerMonitorFromHandle(long handle) {
        CoreGeotriggerMonitor coreGeotriggerMonitor = null;

        if (handle != 0) {
            coreGeotriggerMonitor = new CoreGeotriggerMonitor();
            if (coreGeotriggerMonitor.mHandle != 0) {
                CoreGeotriggerMonitor.nativeDestroy(coreGeotriggerMonitor.mHandle);
            }

            coreGeotriggerMonitor.setHandle(handle);
        }

        return coreGeotriggerMonitor;
    }

    protected CoreGeotriggerMonitor() {}

    /**
     * A null geotrigger is passed to native creation as handle 0; the returned handle is stored as
     * is.
     */
    public CoreGeotriggerMonitor(CoreGeotrigger value1) {
        long handle = nativeCreateWithGeotrigger(value1 != null? value1.getHandle(): 0);
        setHandle(handle);
    }

    private static native long nativeCreateWithGeotrigger(long value1);

    public long getHandle() {
        return mHandle;
    }

    protected long mHandle;

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    private volatile Long mInstanceId;

    public CoreGeotrigger getGeotrigger() {
        // Goes through the type-dispatching factory, so a fence geotrigger comes back as its
        // subclass wrapper.
        return CoreGeotrigger.createFromHandle(nativeGetGeotrigger(getHandle()));
    }

    private static native long nativeGetGeotrigger(long handle);

    public Long getInstanceId() {
        // Read from native code on the first call and cached in the volatile field afterwards.
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }

        return mInstanceId;
    }

    private static native long nativeGetInstanceId(long handle);

    public CoreGeotriggerMonitorStatus getStatus() {
        return CoreGeotriggerMonitorStatus.fromValue(nativeGetStatus(getHandle()));
    }

    private static native int nativeGetStatus(long handle);

    public CoreError getWarning() {
        return CoreError.createCoreErrorFromHandle(nativeGetWarning(getHandle()));
    }

    private static native long nativeGetWarning(long handle);

    /**
     * The wrapper for the notification info is built before the listener is looked up, so it must
     * be freed here if no listener remains to take it.
     */
    protected void onGeotriggerNotificationEvent(long value1) {
        CoreGeotriggerNotificationInfo managedCallbackValue1 = CoreGeotriggerNotificationInfo.createFromHandle(value1);
        CoreGeotriggerMonitorNotificationCallbackListener listener =
                mGeotriggerNotificationEventCallbackListener != null ? mGeotriggerNotificationEventCallbackListener.get() : null;

        if (listener != null)
        {
            listener.notification(managedCallbackValue1);
        } else {
            // The listener has been collected, free the event's wrapper
            if (managedCallbackValue1 != null) {
                managedCallbackValue1.dispose();
            }
        }
    }

    /**
     * The status arrives as an int and is mapped through fromValue only when a listener is alive,
     * where a code outside 0 to 3 throws; with no listener there is no wrapper to free.
     */
    protected void onStatusChanged(int value) {
        CoreGeotriggerMonitorStatusChangedCallbackListener listener =
                mStatusChangedCallbackListener != null ? mStatusChangedCallbackListener.get() : null;

        if (listener != null)
        {
            listener.statusChanged(CoreGeotriggerMonitorStatus.fromValue(value));
        }
    }

    protected void onWarningChanged(long value) {
        // Same pattern as notifications: the error wrapper is created first and disposed when the
        // weak listener has been collected.
        CoreError managedCallbackValue1 = CoreError.createCoreErrorFromHandle(value);
        CoreWarningChangedCallbackListener listener =
                mWarningChangedCallbackListener != null ? mWarningChangedCallbackListener.get() : null;

        if (listener != null)
        {
            listener.warningChanged(managedCallbackValue1);
        } else {
            // The listener has been collected, free the event's wrapper
            if (managedCallbackValue1 != null) {
                managedCallbackValue1.dispose();
            }
        }
    }

    /**
     * Held weakly so that registering does not keep the listener alive; once it is collected, the
     * handler drops events.
     */
    private WeakReference<CoreGeotriggerMonitorNotificationCallbackListener> mGeotriggerNotificationEventCallbackListener;

    /**
     * Nonzero only while a native registration exists; zero means there is nothing to release.
     */
    private long mGeotriggerNotificationEventCallbackHandle;

    public void setGeotriggerNotificationEventCallback(CoreGeotriggerMonitorNotificationCallbackListener listener) {
        // Any earlier registration is released first, so at most one native registration exists
        // per event; a null listener only unregisters.
        disposeGeotriggerNotificationEventCallback();

        if (listener != null) {
            mGeotriggerNotificationEventCallbackListener = new WeakReference<>(listener);
            // The monitor itself is passed as the native callback target, and the returned handle
            // is kept for later release.
            mGeotriggerNotificationEventCallbackHandle = nativeSetGeotriggerNotificationEventCallback(mHandle, this);
        }
    }

    private static native long nativeSetGeotriggerNotificationEventCallback(long handle,Object callbackTarget);

    private static native void nativeDestroyGeotriggerMonitorGeotriggerNotificationEventCallback(long handle, long callbackHandle);

    private WeakReference<CoreGeotriggerMonitorStatusChangedCallbackListener> mStatusChangedCallbackListener;

    private long mStatusChangedCallbackHandle;

    public void setStatusChangedCallback(CoreGeotriggerMonitorStatusChangedCallbackListener listener) {
        // Same replace-then-register order as the notification callback.
        disposeStatusChangedCallback();

        if (listener != null) {
            mStatusChangedCallbackListener = new WeakReference<>(listener);
            mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(mHandle, this);
        }
    }

    private static native long nativeSetStatusChangedCallback(long handle,Object callbackTarget);

    private static native void nativeDestroyGeotriggerMonitorStatusChangedCallback(long handle, long callbackHandle);

    private WeakReference<CoreWarningChangedCallbackListener> mWarningChangedCallbackListener;

    private long mWarningChangedCallbackHandle;

    public void setWarningChangedCallback(CoreWarningChangedCallbackListener listener) {
        // Releases the previous warning registration before adding a new one.
        disposeWarningChangedCallback();

        if (listener != null) {
            mWarningChangedCallbackListener = new WeakReference<>(listener);
            mWarningChangedCallbackHandle = nativeSetWarningChangedCallback(mHandle, this);
        }
    }

    private static native long nativeSetWarningChangedCallback(long handle,Object callbackTarget);

    private static native void nativeDestroyGeotriggerMonitorWarningChangedCallback(long handle, long callbackHandle);

    /**
     * Returns the native start operation as a CoreTask; completion is not awaited here.
     */
    public CoreTask startAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeStartAsync(getHandle()));
    }

    private static native long nativeStartAsync(long handle);

    public void stop() {
        nativeStop(getHandle());
    }

    private static native void nativeStop(long handle);

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions are printed so that super.finalize in the finally block still runs.
            disposeInner();
        }
        catch(Exception e) {
            System.err.println(
                    "Error - exception thrown in finalizer of CoreGeotriggerMonitor.\n" + e.getMessage());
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
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks are released before nativeDestroy because each release passes mHandle,
            // which must still name the live monitor.
            disposeCallbacks();

            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }

            setHandle(0);
        }
    }

    private void disposeCallbacks() {
        disposeGeotriggerNotificationEventCallback();
        disposeStatusChangedCallback();
        disposeWarningChangedCallback();
    }

    private void disposeGeotriggerNotificationEventCallback() {
        if (mGeotriggerNotificationEventCallbackHandle != 0) {
            // Both handles go to native code, then the handle and weak reference are cleared so a
            // second call does nothing.
            nativeDestroyGeotriggerMonitorGeotriggerNotificationEventCallback(mHandle,mGeotriggerNotificationEventCallbackHandle);
            mGeotriggerNotificationEventCallbackHandle = 0;
            mGeotriggerNotificationEventCallbackListener = null;
        }
    }

    private void disposeStatusChangedCallback() {
        if (mStatusChangedCallbackHandle != 0) {
            nativeDestroyGeotriggerMonitorStatusChangedCallback(mHandle,mStatusChangedCallbackHandle);
            mStatusChangedCallbackHandle = 0;
            mStatusChangedCallbackListener = null;
        }
    }

    private void disposeWarningChangedCallback() {
        if (mWarningChangedCallbackHandle != 0) {
            nativeDestroyGeotriggerMonitorWarningChangedCallback(mHandle,mWarningChangedCallbackHandle);
            mWarningChangedCallbackHandle = 0;
            mWarningChangedCallbackListener = null;
        }
    }
}
