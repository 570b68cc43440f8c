/*
 * Wraps a native sublayer object, addressed by the long handle in mHandle, and forwards each
 * getter, setter and action to a static native method that takes that handle as its first
 * argument. Factory methods either pick the wrapper subclass from the native object type or wrap a
 * handle directly. Listeners for load completion, load status, requests and sub-layer content
 * changes are kept through weak references, each with a native registration handle that is
 * released before the native object is destroyed. dispose and finalize share one guarded teardown,
 * so the native object is destroyed at most once and later calls pass a zero handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcGISSublayer implements CoreInstanceId, CoreLayerContent, CoreLoadable, CorePopupSource, CoreRemoteResource {

    /**
     * Native object pointer; zero means no native object, either never set or cleared by
     * disposeInner.
     */
    protected long mHandle;

    static {
        // Runs once when the class loads, so the runtime environment is set up before any native
        // method of this class can be reached.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a zero handle. Otherwise it asks native code for the object type and builds
     * the matching subclass wrapper; for example, a reported type of 2 maps through
     * CoreArcGISSublayerType.fromValue to SUBTYPESUBLAYER and yields a CoreSubtypeSublayer.
     * UNKNOWN (-1) reaches the default branch and throws, and a value outside the enum already
     * throws inside fromValue.
     */
    public static CoreArcGISSublayer createFromHandle(long handle) {
        CoreArcGISSublayer type = null;
        if (handle != 0) {
            CoreArcGISSublayerType objectType = CoreArcGISSublayerType.fromValue(nativeGetObjectType(handle));
            switch (objectType) {
                case ARCGISMAPIMAGESUBLAYER:
                    type = CoreArcGISMapImageSublayer.createCoreArcGISMapImageSublayerFromHandle(handle);
                    break;
                case ARCGISTILEDSUBLAYER:
                    type = CoreArcGISTiledSublayer.createCoreArcGISTiledSublayerFromHandle(handle);
                    break;
                case SUBTYPESUBLAYER:
                    type = CoreSubtypeSublayer.createCoreSubtypeSublayerFromHandle(handle);
                    break;
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
            }
        }
        return type;
    }

    /**
     * Wraps the handle in a plain CoreArcGISSublayer without asking for its native type, unlike
     * createFromHandle; a zero handle gives null. The wrapper takes the handle over, so disposing
     * it destroys the native object.
     */
    public static CoreArcGISSublayer createCoreArcGISSublayerFromHandle(long handle) {
        CoreArcGISSublayer cPtr = null;
        if (handle != 0) {
            cPtr = new CoreArcGISSublayer();
            if (cPtr.mHandle != 0) {
                nativeDestroy(cPtr.mHandle);
            }
            cPtr.setHandle(handle);
        }
        return cPtr;
    }

    /**
     * Protected, so instances come only from the factories or from subclasses; the handle stays
     * zero until setHandle is called.
     */
    protected CoreArcGISSublayer() {
    }

    public long getHandle() {
        return mHandle;
    }

    public boolean getCanChangeVisibility() {
        return nativeGetCanChangeVisibility(getHandle());
    }

    /**
     * Returns null when native code gives no bytes; otherwise decodes them as UTF-8. An
     * UnsupportedEncodingException is rethrown as an ArcGISRuntimeException carrying the
     * COMMONUSERDEFINEDFAILURE code.
     */
    public String getDefinitionExpression() {
        String value = null;
        byte[] cBytes = nativeGetDefinitionExpression(getHandle());
        if (cBytes != null) {
            try {
                value = new String(cBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null,null, e);
            }
        }
        return value;
    }

    public long getId() {
        return nativeGetId(getHandle());
    }

    /**
     * Cached instance id; volatile so a value written by one thread is visible to the others.
     */
    private volatile Long mInstanceId;

    /**
     * Asks native code only while the cache is null, then returns the same cached Long on every
     * later call.
     */
    public Long getInstanceId() {
        if (mInstanceId == null) {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return mInstanceId;
    }

    public boolean getIsPopupEnabled() {
        return nativeGetIsPopupEnabled(getHandle());
    }

    public void setIsPopupEnabled(boolean isPopupEnabled) {
        nativeSetIsPopupEnabled(getHandle(), isPopupEnabled);
    }

    public boolean getIsVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public void setIsVisible(boolean IsVisible) {
        nativeSetIsVisible(getHandle(), IsVisible);
    }

    public boolean getLabelsEnabled() {
        return nativeGetLabelsEnabled(getHandle());
    }

    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public CoreArcGISMapServiceSublayerInfo getMapServiceSublayerInfo() {
        return CoreArcGISMapServiceSublayerInfo.createCoreArcGISMapServiceSublayerInfoFromHandle(nativeGetMapServiceSublayerInfo(getHandle()));
    }

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    /**
     * Decodes like getDefinitionExpression: null bytes give null, anything else is read as UTF-8.
     */
    public String getName() {
        String value = null;
        byte[] cBytes = nativeGetName(getHandle());
        if (cBytes != null) {
            try {
                value = new String(cBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return value;
    }

    /**
     * Reads the type from native code on every call; the same lookup drives the subclass choice in
     * createFromHandle.
     */
    public CoreArcGISSublayerType getObjectType() {
        return CoreArcGISSublayerType.fromValue(nativeGetObjectType(getHandle()));
    }

    public float getOpacity() {
        return nativeGetOpacity(getHandle());
    }

    public CorePopupDefinition getPopupDefinition() {
        return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
    }

    public void setPopupDefinition(CorePopupDefinition obj) {
        // A null definition reaches native code as handle 0.
        nativeSetPopupDefinition(getHandle(), obj != null ? obj.getHandle() : 0);
    }

    public CoreRenderer getRenderer() {
        return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
    }

    public boolean getScaleSymbols() {
        return nativeGetScaleSymbols(getHandle());
    }

    public boolean getShowInLegend() {
        return nativeGetShowInLegend(getHandle());
    }

    public void setShowInLegend(boolean ShowInLegend) {
        nativeSetShowInLegend(getHandle(), ShowInLegend);
    }

    /**
     * Returns an observable array wrapper, unlike getSublayers, which returns a plain CoreVector.
     */
    public CoreArrayObservable getSubLayerContents() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetSubLayerContents(getHandle()));
    }

    public CoreVector getSublayers() {
        return CoreVector.createCoreVectorFromHandle(nativeGetSublayers(getHandle()));
    }

    public void setSublayers(CoreVector obj) {
        // A null vector reaches native code as handle 0.
        nativeSetSublayers(getHandle(), obj != null ? obj.getHandle() : 0);
    }

    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    /**
     * Wraps the native copy through createFromHandle, so the returned wrapper class follows the
     * copy's reported object type, not this wrapper's Java class.
     */
    public CoreArcGISSublayer clone() {
        return CoreArcGISSublayer.createFromHandle(nativeClone(getHandle()));
    }

    /**
     * The comparison is done by native code on the two handles; a null argument is sent as handle
     * 0.
     */
    public boolean equals(CoreArcGISSublayer coreArcGISSublayer) {
        return nativeEquals(getHandle(), coreArcGISSublayer != null ? coreArcGISSublayer.getHandle() : 0);
    }

    public CoreTask fetchLegendInfos() {
        return CoreTask.createCoreTaskFromHandle(nativeFetchLegendInfos(getHandle()));
    }

    public boolean isVisibleAtScale(double scale) {
        return nativeIsVisibleAtScale(getHandle(), scale);
    }

    public void load() {
        nativeLoad(getHandle());
    }

    /**
     * Turns the error handle into a CoreError and hands it to the listener if the weak reference
     * still holds one. With no live listener the error wrapper is disposed here, so it passes to
     * the listener only when the listener is actually called.
     */
    protected void onDoneLoading(long error) {
        CoreError coreError = CoreError.createCoreErrorFromHandle(error);
        final CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(coreError);
        } else if (coreError != null) {
            coreError.dispose();
        }
    }

    /**
     * Forwards the status, converted through CoreLoadStatus.fromValue, only while a listener is
     * still reachable; otherwise the event is dropped.
     */
    protected void onLoadStatusChanged(int loadStatus) {
        final CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
        }
    }

    /**
     * Same ownership rule as onDoneLoading: a live listener receives the CoreRequest, otherwise
     * the request wrapper is disposed here.
     */
    protected void onRequestRequired(long request) {
        CoreRequest coreRequest = CoreRequest.createFromHandle(request);
        final CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.requestRequired(coreRequest);
        } else if (coreRequest != null) {
            coreRequest.dispose();
        }
    }

    /**
     * Carries no data and only signals the listener, if one is still reachable.
     */
    protected void onSubLayerContentChanged() {
        final CoreSubLayerContentChangedCallbackListener listener = mSubLayerContentChangedCallbackListener != null ? mSubLayerContentChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.subLayerContentChanged();
        }
    }

    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    /**
     * Native registration handle for the done-loading callback; zero means none is registered.
     */
    private long mDoneLoadingCallbackHandle;
    /**
     * Held weakly, so the caller must keep its own strong reference, or the listener can be
     * collected and later events are dropped.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

    /**
     * Drops any earlier registration first, so each wrapper has at most one native done-loading
     * callback; passing null only clears it. Native code is given this wrapper, not the listener,
     * and the on-handlers above relay to the listener stored here.
     */
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
        disposeDoneLoadingCallback();
        if (callback != null) {
            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(callback);
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

    /**
     * Same replace-then-register steps as setDoneLoadingCallback, for load status changes.
     */
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
        disposeLoadStatusChangedCallback();
        if (callback != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(callback);
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    private long mRequestRequiredCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

    /**
     * Same replace-then-register steps, for request events; the registration handle is kept so it
     * can be released later.
     */
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener callback) {
        disposeRequestRequiredCallback();
        if (callback != null) {
            mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(callback);
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    private long mSubLayerContentChangedCallbackHandle;
    private WeakReference<CoreSubLayerContentChangedCallbackListener> mSubLayerContentChangedCallbackListener;

    /**
     * Same replace-then-register steps, for sub-layer content changes.
     */
    public void setSubLayerContentChangedCallback(CoreSubLayerContentChangedCallbackListener callback) {
        disposeSubLayerContentChangedCallback();
        if (callback != null) {
            mSubLayerContentChangedCallbackListener = new WeakReference<CoreSubLayerContentChangedCallbackListener>(callback);
            mSubLayerContentChangedCallbackHandle = nativeSetSubLayerContentChangedCallback(mHandle, this);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception ex) {
            System.err.println("Error - exception thrown in finalizer of CoreArcGISSublayer.\n" + ex.getMessage());
            ex.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    /**
     * Only stores the value and never releases an earlier handle, which is why
     * createCoreArcGISSublayerFromHandle destroys any existing handle before calling it.
     */
    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Lets teardown run once even if dispose and finalize both reach it, on any threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public void dispose(){
        disposeInner();
    }

    private void disposeInner() {
        // Only the first caller passes compareAndSet. Callbacks are removed before nativeDestroy
        // because each removal still passes mHandle; the handle is then set to 0, so later calls
        // hand zero to native code.
        if (mDisposed.compareAndSet(false, true)) {
            
            disposeCallbacks();
            
            if (getHandle() != 0){
                nativeDestroy(getHandle());
            }
            setHandle(0);
        }
    }

    /**
     * Releases all four callback registrations; each helper does nothing when its handle is
     * already zero.
     */
    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
        disposeSubLayerContentChangedCallback();
    }

    private void disposeDoneLoadingCallback() {
        // Unregisters with both the object handle and the registration handle, then clears both
        // fields so a second call does nothing.
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyArcGISSublayerDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyArcGISSublayerLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyArcGISSublayerRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    private void disposeSubLayerContentChangedCallback() {
        if (mSubLayerContentChangedCallbackHandle != 0) {
            nativeDestroyArcGISSublayerSubLayerContentChangedCallback(mHandle, mSubLayerContentChangedCallbackHandle);
            mSubLayerContentChangedCallbackHandle = 0;
            mSubLayerContentChangedCallbackListener = null;
        }
    }

    /**
     * Native entry points; every instance method above passes getHandle() as the first argument.
     */
    private static native void nativeCancelLoad(long handle);

    private static native long nativeClone(long handle);

    /**
     * Called by createCoreArcGISSublayerFromHandle and by disposeInner to release a native object.
     */
    protected static native void nativeDestroy(long handle);

    private static native boolean nativeEquals(long handle, long coreArcGISSublayer);

    private static native long nativeFetchLegendInfos(long handle);

    private static native boolean nativeGetCanChangeVisibility(long handle);

    private static native byte[] nativeGetDefinitionExpression(long handle);

    private static native long nativeGetId(long handle);

    private static native long nativeGetInstanceId(long handle);

    private static native boolean nativeGetIsPopupEnabled(long handle);

    private static native boolean nativeGetIsVisible(long handle);

    private static native boolean nativeGetLabelsEnabled(long handle);

    private static native long nativeGetLoadError(long handle);

    private static native int nativeGetLoadStatus(long handle);

    private static native long nativeGetMapServiceSublayerInfo(long handle);

    private static native double nativeGetMaxScale(long handle);

    private static native double nativeGetMinScale(long handle);

    private static native byte[] nativeGetName(long handle);

    private static native int nativeGetObjectType(long handle);

    private static native float nativeGetOpacity(long handle);

    private static native long nativeGetPopupDefinition(long handle);

    private static native long nativeGetRenderer(long handle);

    private static native boolean nativeGetScaleSymbols(long handle);

    private static native boolean nativeGetShowInLegend(long handle);

    private static native long nativeGetSubLayerContents(long handle);

    private static native long nativeGetSublayers(long handle);

    private static native boolean nativeIsVisibleAtScale(long handle, double scale);

    private static native void nativeLoad(long handle);

    private static native void nativeRetryLoad(long handle);

    /**
     * Returns the registration handle that setDoneLoadingCallback keeps; the listener argument is
     * this wrapper.
     */
    private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

    private static native void nativeDestroyArcGISSublayerDoneLoadingCallback(long handle, long callbackHandle);

    private static native void nativeSetIsPopupEnabled(long handle, boolean isPopupEnabled);

    private static native void nativeSetIsVisible(long handle, boolean IsVisible);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

    private static native void nativeDestroyArcGISSublayerLoadStatusChangedCallback(long handle, long callbackHandle);

    private static native void nativeSetPopupDefinition(long handle, long obj);

    private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

    private static native void nativeDestroyArcGISSublayerRequestRequiredCallback(long handle, long callbackHandle);

    private static native void nativeSetShowInLegend(long handle, boolean ShowInLegend);

    private static native long nativeSetSubLayerContentChangedCallback(long handle, Object listener);

    private static native void nativeDestroyArcGISSublayerSubLayerContentChangedCallback(long handle, long callbackHandle);

    private static native void nativeSetSublayers(long handle, long obj);

}
