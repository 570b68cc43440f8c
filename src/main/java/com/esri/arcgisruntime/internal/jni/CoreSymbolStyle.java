package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Symbol style.
 */
public class CoreSymbolStyle implements CoreLoadable, CoreRemoteResource {

    static {
        // The static block runs before any native method below can be called, so the runtime and
        // its native library are set up first.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * This is the method that must be used to create Java object wrappers of this native type.
     * @param handle reference to native instance
     * @return Java wrapper instance of the SymbolStyle instance, or null if the handle is 0
     */
    public static CoreSymbolStyle createFromHandle(long handle) {
        CoreSymbolStyle returnValue = null;
        if (handle != 0) {
            // The native object's own type picks the wrapper class, so a dictionary style handle
            // comes back as a CoreDictionarySymbolStyle and not as the base class.
            CoreSymbolStyleType symbolStyleType = CoreSymbolStyleType.fromValue(nativeGetObjectType(handle));
            switch (symbolStyleType) {
                case DICTIONARYSYMBOLSTYLE:
                    returnValue = CoreDictionarySymbolStyle.createCoreDictionarySymbolStyleFromHandle(handle);
                    break;
                case SYMBOLSTYLE:
                    returnValue = createCoreSymbolStyleFromHandle(handle);
                    break;
                default:
                    // Any type other than the two handled here fails loudly rather than wrapping
                    // the handle as the wrong class.
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + symbolStyleType.toString());
            }
        }
        return returnValue;
    }

    /**
     * This is the method that must be used to create Java object wrappers of this native type.
     * @param handle reference to native instance
     * @return Java wrapper instance of the SymbolStyle instance, or null if the handle is 0
     */
    public static CoreSymbolStyle createCoreSymbolStyleFromHandle(long handle) {
        CoreSymbolStyle returnValue = null;
        if (handle != 0) {
            // The protected constructor does not create a native instance, so mHandle starts at 0
            // here and the cleanup below is only a guard.
            returnValue = new CoreSymbolStyle();
            // If this instances' native pointer is non-zero, the new handle provided will overwrite it, potentially leaking
            // memory, so clean up.
            if (returnValue.mHandle != 0)  {
                nativeDestroy(returnValue.mHandle);
            }
            // Save the handle
            returnValue.setHandle(handle);
        }
        return returnValue;
    }

    // Handle to the C++ SymbolStyle instance
    protected long mHandle;
    // Prevent double-disposing
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    // Must use create<type>FromHandle statics to instantiate
    protected CoreSymbolStyle() {
    }

    // overloaded constructors
    public CoreSymbolStyle(CorePortalItem portalItem) {
        // A null portal item is passed to native code as handle 0; the Java side does not reject
        // it.
        long portalItemHandle = portalItem != null ? portalItem.getHandle() : 0L;
        setHandle(nativeCreateWithPortalItem(portalItemHandle));
    }

    public CoreSymbolStyle(String styleLocation) {
        setHandle(nativeCreateWithStyleLocation(styleLocation));
    }

    public CoreSymbolStyle(String styleName, CorePortal portal) {
        // A null portal is passed as handle 0, leaving native code to decide what a style name
        // with no portal means.
        long portalHandle = portal != null ? portal.getHandle() : 0L;
        setHandle(nativeCreateWithStyleNameAndPortal(styleName, portalHandle));
    }

    public long getHandle() {
        return mHandle;
    }

    // Call native method to get the URL
    public String getURL() {
        // Native strings arrive as UTF-8 bytes; a null array means no URL and gives null, not an
        // empty string.
        byte[] rawBytes = nativeGetURL(getHandle());
        String javaString = null;
        if (rawBytes != null) {
            try {
                javaString = new String(rawBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported by the Java platform, so this branch exists only to
                // satisfy the checked exception.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return javaString;
    }

    @Override
    public CoreError getLoadError() {
        long returnValue = nativeGetLoadError(getHandle());
        return CoreError.createCoreErrorFromHandle(returnValue);
    }

    @Override
    public CoreLoadStatus getLoadStatus() {
        int returnValue = nativeGetLoadStatus(getHandle());
        return CoreLoadStatus.fromValue(returnValue);
    }

    public CoreSymbolStyleType getObjectType() {
        int returnValue = nativeGetObjectType(getHandle());
        return CoreSymbolStyleType.fromValue(returnValue);
    }

    public CorePortal getPortal() {
        long returnValue = nativeGetPortal(getHandle());
        return CorePortal.createCorePortalFromHandle(returnValue);
    }

    public CorePortalItem getPortalItem() {
        long returnValue = nativeGetPortalItem(getHandle());
        return CorePortalItem.createCorePortalItemFromHandle(returnValue);
    }

    /**
     * Same UTF-8 conversion as getURL; null bytes give a null location.
     */
    public String getStyleLocation() {
        byte[] rawBytes = nativeGetStyleLocation(getHandle());
        String javaString = null;
        if (rawBytes != null) {
            try {
                javaString = new String(rawBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return javaString;
    }

    /**
     * Same UTF-8 conversion as getURL; null bytes give a null name.
     */
    public String getStyleName() {
        byte[] rawBytes = nativeGetStyleName(getHandle());
        String javaString = null;
        if (rawBytes != null) {
            try {
                javaString = new String(rawBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return javaString;
    }

    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    /**
     * This method creates a symbol style using Symbol Style URL.
     *
     * @param symbolStyleURL URL to the symbol style
     * @return symbol style
     */
    public static CoreSymbolStyle createSymbolStyleFromURL(String symbolStyleURL) {
        // Goes through createFromHandle so the returned wrapper matches the native type, and a 0
        // handle gives null.
        long returnValue = nativeCreateSymbolStyleFromURL(symbolStyleURL);
        return createFromHandle(returnValue);
    }

    /**
     * Attempts to generate the default symbol search parameters for this symbol style.
     *
     * @return The Task for requesting the default search parameters.
     */
    public CoreTask getDefaultSearchParametersAsync() {
        long returnValue = nativeGetDefaultSearchParametersAsync(getHandle());
        return CoreTask.createCoreTaskFromHandle(returnValue);
    }

    /**
     * Gets a symbol asynchronously.
     *
     * @param mapPointAttributes the values identifying the symbol
     *
     * @return The Task for getting a symbol.
     */
    public CoreTask getSymbolAsync(CoreVector mapPointAttributes) {
        // A null attribute vector is sent as handle 0.
        long mapPointAttributesHandle = mapPointAttributes != null ? mapPointAttributes.getHandle() : 0L;
        long returnValue = nativeGetSymbolAsync(getHandle(), mapPointAttributesHandle);
        return CoreTask.createCoreTaskFromHandle(returnValue);
    }

    @Override
    public void load() {
        nativeLoad(getHandle());
    }

    /**
     * Called by native DoneLoadingCallbackListener when native doneLoading fires.  Notifies Java listener.
     */
    protected void onDoneLoading(long errorHandle) {
        // The error is wrapped before the listener check so that it can be disposed when nobody
        // receives it.
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        // grab our listener reference locally in case its set to null while we're in the middle of this method
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            // Ownership of the error passes to the listener, which must dispose it.
            listener.doneLoading(error);
        } else {
            //dispose our native instance
            if (error != null) {
                // With no listener the native error would otherwise never be released.
                error.dispose();
            }
        }
    }

    /**
     * Called by native LoadStatusChangedCallbackListener when native loadStatusChanged fires.  Notifies Java listener.
     */
    protected void onLoadStatusChanged(int loadStatus) {
        // grab our listener reference locally in case its set to null while we're in the middle of this method
        CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            // The int from native code is mapped to the enum before the listener sees it.
            listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
        }
    }

    /**
     * Called by native RequestRequiredCallbackListener when native requestRequired fires.  Notifies Java listener.
     */
    protected void onRequestRequired(long requestHandle) {
        // createFromHandle picks the request wrapper type from the native object.
        CoreRequest request = CoreRequest.createFromHandle(requestHandle);
        // grab our listener reference locally in case its set to null while we're in the middle of this method
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            // The listener takes ownership of the request and must dispose it.
            listener.requestRequired(request);
        } else {
            //dispose our native instance
            if (request != null) {
                // With no listener, the request is disposed here so its native instance is not
                // leaked.
                request.dispose();
            }
        }
    }

    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    /**
     * Searches the symbol style for symbols based on the given {@link CoreSymbolStyleSearchParameters}.
     *
     * @param params search parameters for the symbol
     *
     * @return The Task for requesting a search.
     */
    public CoreTask searchSymbolsAsync(CoreSymbolStyleSearchParameters params) {
        // Null parameters are sent as handle 0.
        long paramsHandle = params != null ? params.getHandle() : 0L;
        long returnValue = nativeSearchSymbolsAsync(getHandle(), paramsHandle);
        return CoreTask.createCoreTaskFromHandle(returnValue);
    }

    /**
     * doneLoading listener may be set by Java
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    // handle to the doneLoading callback created between JNI and native RT layer
    private long mDoneLoadingCallbackHandle;

    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
        // dispose any previous doneLoading callback created
        disposeDoneLoadingCallback();
        if (listener != null) {
            // Only a weak reference is kept, so the caller must hold the listener itself or
            // callbacks silently stop.
            mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
            // The native side calls back into this object through onDoneLoading; the returned
            // handle is needed to unregister it.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    /**
     * loadStatusChanged listener may be set by Java
     */
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    // handle to the loadStatusChanged callback created between JNI and native RT layer
    private long mLoadStatusChangedCallbackHandle;

    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
        // dispose any previous loadStatusChanged callback created
        disposeLoadStatusChangedCallback();
        if (listener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
            // The native callback invokes onLoadStatusChanged on this object.
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    /**
     * requestRequired listener may be set by Java
     */
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    // handle to the requestRequired callback created between JNI and native RT layer
    private long mRequestRequiredCallbackHandle;

    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
        // dispose any previous requestRequired callback created
        disposeRequestRequiredCallback();
        if (listener != null) {
            mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
            // The native callback invokes onRequestRequired on this object.
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // The finalizer reuses the once-only dispose path, so an explicit dispose() before
            // collection makes this a no-op.
            disposeInner();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreSymbolStyle.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            // super.finalize() runs in finally so it is called even if disposal throws.
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        // Only dispose once
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks are destroyed before the native instance because each destroy call still
            // passes mHandle.
            disposeCallbacks();
            // Destroy the underlying native instance
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Indicate the C++ pointer has been reset
            setHandle(0L);
        }
    }

    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeDoneLoadingCallback() {
        if (mDoneLoadingCallbackHandle != 0) {
            // The handle and listener are cleared only after native destroy, and the 0 check makes
            // a repeat call harmless.
            nativeDestroySymbolStyleDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (mLoadStatusChangedCallbackHandle != 0) {
            // Same once-only pattern as the doneLoading callback.
            nativeDestroySymbolStyleLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        if (mRequestRequiredCallbackHandle != 0) {
            // Same once-only pattern as the doneLoading callback.
            nativeDestroySymbolStyleRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    // native methods
    private static native void nativeCancelLoad(long handle);
    private static native long nativeCreateSymbolStyleFromURL(String symbolStyleURL);
    private static native long nativeCreateWithPortalItem(long portalItemHandle);
    private static native long nativeCreateWithStyleLocation(String styleLocation);
    private static native long nativeCreateWithStyleNameAndPortal(String styleName, long portalHandle);
    protected static native void nativeDestroy(long handle);
    private static native long nativeGetDefaultSearchParametersAsync(long handle);
    private static native long nativeGetLoadError(long handle);
    private static native int nativeGetLoadStatus(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native long nativeGetPortal(long handle);
    private static native long nativeGetPortalItem(long handle);
    private static native byte[] nativeGetStyleLocation(long handle);
    private static native byte[] nativeGetStyleName(long handle);
    private static native long nativeGetSymbolAsync(long handle, long mapPointAttributesHandle);
    private static native byte[] nativeGetURL(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
    private static native long nativeSearchSymbolsAsync(long handle, long paramsHandle);
    private static native long nativeSetDoneLoadingCallback(long handle, Object javaObject);
    private static native void nativeDestroySymbolStyleDoneLoadingCallback(long handle, long callbackHandle);
    private static native long nativeSetLoadStatusChangedCallback(long handle, Object javaObject);
    private static native void nativeDestroySymbolStyleLoadStatusChangedCallback(long handle, long callbackHandle);
    private static native long nativeSetRequestRequiredCallback(long handle, Object javaObject);
    private static native void nativeDestroySymbolStyleRequestRequiredCallback(long handle, long callbackHandle);
}
