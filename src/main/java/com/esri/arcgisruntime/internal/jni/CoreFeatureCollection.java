/*
 * Wraps a native feature collection behind a long handle, and each public accessor and load call
 * forwards that handle to a static native method. Instances come from one of three constructors,
 * from fromJSON, or from a factory that adopts an existing handle. Load progress is observed
 * through three callback kinds. Each registration keeps a weak reference to its listener plus a
 * native registration handle, and the protected on... methods pass converted events to whichever
 * listener is still reachable. Teardown by dispose or by the finalizer runs once, and it removes
 * callback registrations before destroying the native object.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureCollection implements CoreJSONSerializable, CoreLoadable {

    static {
        // Runs once when the class is first loaded, so the runtime environment is initialized
        // before any native method here can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Guards teardown so that dispose and the finalizer together destroy the native object at most
     * once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Returns null for a zero handle; otherwise it adopts sourceHandle. The no-argument
     * constructor has already created its own native object, so that handle is destroyed before
     * sourceHandle replaces it.
     */
    public static CoreFeatureCollection createCoreFeatureCollectionFromHandle(long sourceHandle) {
        CoreFeatureCollection clsInstance = null;
        if (sourceHandle != 0) {
            clsInstance = new CoreFeatureCollection();
            if (clsInstance.mHandle != 0) {
                nativeDestroy(clsInstance.mHandle);
            }
            clsInstance.setHandle(sourceHandle);
        }
        return clsInstance;
    }

    public CoreFeatureCollection() {
        super();

        setHandle(nativeCreate());
    }

    private static native long nativeCreate();

    public CoreFeatureCollection(CoreItem item) {
        super();

        // A null item is sent to the native side as handle 0.
        setHandle(nativeCreateWithItem(item != null ? item.getHandle() : 0));
    }

    private static native long nativeCreateWithItem(long item);

    public CoreFeatureCollection(CoreVector tables) {
        super();

        setHandle(nativeCreateWithTables(tables != null ? tables.getHandle() : 0));
    }

    private static native long nativeCreateWithTables(long tables);

    /**
     * Native object handle. It is reset to 0 by dispose, so accessors called after dispose pass 0
     * to their native methods.
     */
    protected long mHandle;

    public long getHandle() {
        return mHandle;
    }

    public CoreItem getItem() {
        return CoreItem.createFromHandle(nativeGetItem(getHandle()));
    }

    private static native long nativeGetItem(long handle);

    public void setItem(CoreItem value) {
        nativeSetItem(getHandle(), value != null ? value.getHandle() : 0);
    }

    private static native void nativeSetItem(long handle, long value);

    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    private static native long nativeGetLoadError(long handle);

    @Override
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    private static native int nativeGetLoadStatus(long handle);

    public CoreVector getTables() {
        return CoreVector.createCoreVectorFromHandle(nativeGetTables(getHandle()));
    }

    private static native long nativeGetTables(long handle);

    @Override
    public CoreDictionary getUnknownJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
    }

    private static native long nativeGetUnknownJSON(long handle);

    @Override
    public CoreDictionary getUnsupportedJSON() {
        return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
    }

    private static native long nativeGetUnsupportedJSON(long handle);

    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    private static native void nativeCancelLoad(long handle);

    /**
     * Parses the JSON natively; when that yields handle 0, the factory returns null instead of an
     * object.
     */
    public static CoreFeatureCollection fromJSON(String json) {
        return createCoreFeatureCollectionFromHandle(nativeFromJSON(json));
    }

    private static native long nativeFromJSON(String json);

    @Override
    public void load() {
        nativeLoad(getHandle());
    }

    private static native void nativeLoad(long handle);

    /**
     * Wraps the error handle in a CoreError and hands it to the listener if the weak reference
     * still resolves; otherwise the wrapper is disposed here so it does not remain without an
     * owner.
     */
    protected void onDoneLoading(long error) {
        final CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        final CoreError jEvent = CoreError.createCoreErrorFromHandle(error);

        if (listener != null) {
            listener.doneLoading(jEvent);
        } else if (jEvent != null) {
            jEvent.dispose();
        }
    }

    /**
     * The status arrives as an int and is mapped through CoreLoadStatus.fromValue. With no live
     * listener the event is simply dropped, because nothing was wrapped that would need disposing.
     */
    protected void onLoadStatusChanged(int loadStatus) {
        final CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;

        if (listener != null) {
            listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
        }
    }

    /**
     * Same hand-off as onDoneLoading: the request wrapper goes to a live listener or is disposed.
     */
    protected void onRequestRequired(long request) {
        final CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        final CoreRequest jEvent = CoreRequest.createFromHandle(request);

        if (listener != null) {
            listener.requestRequired(jEvent);
        } else if (jEvent != null) {
            jEvent.dispose();
        }
    }

    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    private static native void nativeRetryLoad(long handle);

    /**
     * Held weakly, so registering does not keep the listener reachable; once it is collected,
     * get() returns null and the on... handlers drop or dispose the event.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    /**
     * Native registration handle; 0 means no done-loading callback is registered.
     */
    private long mDoneLoadingCallbackHandle;

    /**
     * Clears any earlier registration first, so at most one done-loading registration exists, and
     * passing null only clears. A non-null listener is stored weakly, and this object rather than
     * the listener is handed to the native side as the callback target.
     */
    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        disposeDoneLoadingCallback();

        if (listener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(listener);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    private static native long nativeSetDoneLoadingCallback(long handle, Object callback);

    private static native void nativeDestroyFeatureCollectionDoneLoadingCallback(long handle, long callbackHandle);

    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;

    /**
     * Same replace-then-register pattern as setDoneLoadingCallback, for load status changes.
     */
    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        disposeLoadStatusChangedCallback();

        if (listener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);

    private static native void nativeDestroyFeatureCollectionLoadStatusChangedCallback(long handle, long callbackHandle);

    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    /**
     * Same replace-then-register pattern as setDoneLoadingCallback, for request-required events.
     */
    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        disposeRequestRequiredCallback();

        if (listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(listener);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private static native long nativeSetRequestRequiredCallback(long handle, Object callback);

    private static native void nativeDestroyFeatureCollectionRequestRequiredCallback(long handle, long callbackHandle);

    /**
     * The native side returns UTF-8 bytes, and a null array yields null. Every Java platform must
     * support UTF-8, so the catch is not expected to run; if it did, the failure would surface as
     * an ArcGISRuntimeException.
     */
    @Override
    public String toJSON() {
        String clsResult = null;
        byte[] result = nativeToJSON(getHandle());
        if (result != null) {
            try {
                clsResult = new String(result, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null,null, e);
            }
        }
        return clsResult;
    }

    private static native byte[] nativeToJSON(long handle);

    /**
     * Any exception from disposeInner is printed rather than thrown, and super.finalize runs in
     * every case. If dispose already ran, the flag makes this a no-op.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        }
        catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreFeatureCollection.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected static native void nativeDestroy(long handle);

    protected void setHandle(long nativeHandle) {
        mHandle = nativeHandle;
    }

    /**
     * Repeated calls, or a later finalization, do nothing because of the mDisposed flag.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // compareAndSet lets only the first caller through, even when dispose and finalization
        // race.
        if (mDisposed.compareAndSet(false, true)) {

            // Callbacks go first because their destroy calls pass mHandle, which is set to 0 a few
            // steps later.
            disposeCallbacks();

            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After destruction, later accessors send 0 instead of the stale handle.
            setHandle(0);
        }
    }

    private void disposeCallbacks()
    {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeDoneLoadingCallback()
    {
        // The handle check makes this a no-op when nothing is registered, which is why the setter
        // and disposeCallbacks can call it unconditionally.
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyFeatureCollectionDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback()
    {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyFeatureCollectionLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback()
    {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyFeatureCollectionRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }
}
