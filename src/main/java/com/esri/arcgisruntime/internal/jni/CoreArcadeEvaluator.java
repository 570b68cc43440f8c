package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The evaluating engine for an Arcade expression.
 */
public class CoreArcadeEvaluator implements CoreLoadable {

    static {
        // Native runtime must be initialized before this class's native methods run.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long mHandle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Listeners are held weakly, so the caller must keep a strong reference or callbacks stop
     * arriving once it is collected.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    /**
     * Non-zero while a native callback is registered; 0 means none to destroy.
     */
    private long mDoneLoadingCallbackHandle;
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;

    /**
     * Creates an instance of CoreArcadeEvaluator from an existing handle.
     *
     * @param handle native object handle
     * @return new instance of CoreArcadeEvaluator
     */
    public static CoreArcadeEvaluator createCoreArcadeEvaluatorFromHandle(long handle) {
        // Null for a zero handle.
        CoreArcadeEvaluator arcadeEvaluator = null;
        if (handle != 0) {
            arcadeEvaluator = new CoreArcadeEvaluator();
            if (arcadeEvaluator.getHandle() != 0) {
                // Frees any handle from construction before adopting the one passed in.
                nativeDestroy(arcadeEvaluator.getHandle());
            }
            arcadeEvaluator.setHandle(handle);
        }
        return arcadeEvaluator;
    }

    /**
     * Initializes a new instance of CoreArcadeEvaluator.
     * <p>
     * <p>
     * Do not instantiate objects of this class explicitly.
     */
    protected CoreArcadeEvaluator() {
    }

    /**
     * Creates an evaluator using the given Arcade expression and profile.
     */
    public CoreArcadeEvaluator(CoreArcadeExpression expression, CoreArcadeProfile profile) {
        // A null expression becomes handle 0; a null profile throws NullPointerException.
        long expressionHandle = expression != null ? expression.getHandle() : 0;
        long handle = nativeCreateWithExpressionAndProfile(expressionHandle, profile.getValue());
        setHandle(handle);
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * The expression of the Arcade evaluator, representing the code that will be evaluated.
     */
    public CoreArcadeExpression getExpression() {
        return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetExpression(getHandle()));
    }

    /**
     * A value indicating whether the evaluator is stable.
     */
    public boolean getIsStable() {
        return nativeGetIsStable(getHandle());
    }

    /**
     * The error object if the evaluator has failed to load.
     */
    @Override
    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    /**
     * The current load status of the evaluator.
     */
    @Override
    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    /**
     * The profile that the evaluator must be used with.
     */
    public CoreArcadeProfile getProfile() {
        return CoreArcadeProfile.fromValue(nativeGetProfile(getHandle()));
    }

    /**
     * The profile variables used by the evaluator.
     */
    public CoreArray getProfileVariablesUsed() {
        // Wrapped through CoreArray.createFromHandle, unlike the other getters.
        return CoreArray.createFromHandle(nativeGetProfileVariablesUsed(getHandle()));
    }

    /**
     * A live list of the requestables used by the evaluator.
     */
    public CoreArrayObservable getRequestables() {
        // Returns a live observable list, not a snapshot.
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetRequestables(getHandle()));
    }

    /**
     * Cancel the current or last scheduled load attempt.
     */
    @Override
    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    /**
     * Evaluate this expression asynchronously using the given parameters.
     */
    public CoreTask evaluateAsync(CoreDictionary parameters) {
        long parametersHandle = parameters != null ? parameters.getHandle() : 0;
        // Null parameters are sent as handle 0.
        return CoreTask.createCoreTaskFromHandle(nativeEvaluateAsync(getHandle(), parametersHandle));
    }

    /**
     * Retrieve the attributes available for evaluation using the given feature table.
     */
    public CoreTask getAttributesUsingFeatureTableAsync(String featureTableName, CoreFeatureTable featureTable) {
        long featureTableHandle = featureTable != null ? featureTable.getHandle() : 0;
        // The name string is passed through unchanged; a null table becomes handle 0.
        return CoreTask.createCoreTaskFromHandle(nativeGetAttributesUsingFeatureTableAsync(getHandle(), featureTableName, featureTableHandle));
    }

    /**
     * Retrieve the attributes available for evaluation using the given element and its name.
     */
    public CoreTask getAttributesUsingGeoElementAsync(String elementName, CoreElement element) {
        long elementHandle = element != null ? element.getHandle() : 0;
        // A null element is sent as handle 0.
        return CoreTask.createCoreTaskFromHandle(nativeGetAttributesUsingGeoElementAsync(getHandle(), elementName, elementHandle));
    }

    /**
     * Start loading the evaluator.
     */
    @Override
    public void load() {
        nativeLoad(getHandle());
    }

    /**
     * Callback function.
     *
     * @param errorHandle handle of the error generated during load, or 0 if no error was generated.
     */
    protected void onDoneLoading(long errorHandle) {
        // A zero errorHandle gives a null error, meaning loading succeeded.
        CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
        // external callback handler
        CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            // The listener receives the error and takes over its disposal.
            listener.doneLoading(error);
        } else {
            if (error != null) {
                // With no live listener, the wrapped error is freed here so the native object does
                // not leak.
                error.dispose();
            }
        }
    }

    /**
     * Callback function.
     *
     * @param statusInt The value of the new load status.
     */
    protected void onLoadStatusChanged(int statusInt) {
        // external callback handler
        CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        // Status changes are silently dropped when the listener is gone or was never set.
        if (listener != null) {
            listener.loadStatusChanged(CoreLoadStatus.fromValue(statusInt));
        }
    }

    /**
     * Callback function.
     *
     * @param requestHandle handle of the request to load.
     */
    protected void onRequestRequired(long requestHandle) {
        // The request must be released if no listener takes it.
        CoreRequest request = CoreRequest.createFromHandle(requestHandle);
        // external callback handler
        CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            // The listener becomes responsible for the request.
            listener.requestRequired(request);
        } else {
            if (request != null) {
                // Disposed here because nobody else holds it.
                request.dispose();
            }
        }
    }

    /**
     * Retry loading the evaluator.
     */
    @Override
    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    /**
     * Sets the listener that is notified when loading is done.
     */
    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener handler) {
        // First dispose of native callback if present.
        disposeDoneLoadingCallback();
        // A null handler only clears the existing callback.
        if (handler != null) {
            // Set external callback listener.
            mDoneLoadingCallbackListener = new WeakReference<>(handler);
            // And set the native callback.
            mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    /**
     * Sets the listener that is notified when the load status changes.
     */
    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener handler) {
        // First dispose of native callback if present.
        disposeLoadStatusChangedCallback();
        // A null handler leaves the callback cleared.
        if (handler != null) {
            // Set external callback listener.
            mLoadStatusChangedCallbackListener = new WeakReference<>(handler);
            // And set the native callback.
            mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    /**
     * Sets the listener that is notified when a request is required.
     */
    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener handler) {
        // First dispose of native callback if present.
        disposeRequestRequiredCallback();
        // A null handler just unregisters.
        if (handler != null) {
            // Set external callback listener.
            mRequestRequiredCallbackListener = new WeakReference<>(handler);
            // And set the native callback.
            mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Fallback release for evaluators never disposed; exceptions are logged.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreArcadeEvaluator.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    protected void setHandle(long handle) {
        mHandle = handle;
    }

    /**
     * Releases the callbacks and the native object and resets the handle to 0.
     */
    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks are unregistered first, because their removal still needs the live handle
            // in mHandle.
            disposeCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing prevents later calls from using the destroyed pointer.
            setHandle(0);
        }
    }

    /**
     * Dispose of the callbacks for this object.
     */
    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    private void disposeDoneLoadingCallback() {
        // Skips the native call when no callback is registered, making repeated calls harmless.
        if (mDoneLoadingCallbackHandle != 0) {
            nativeDestroyArcadeEvaluatorDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
            // Reset so a second dispose does not unregister the same callback twice.
            mDoneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        // No-op when no callback is registered.
        if (mLoadStatusChangedCallbackHandle != 0) {
            nativeDestroyArcadeEvaluatorLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
            mLoadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        // No-op when no callback is registered.
        if (mRequestRequiredCallbackHandle != 0) {
            nativeDestroyArcadeEvaluatorRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
            mRequestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    private static native void nativeCancelLoad(long handle);


    private static native long nativeCreateWithExpressionAndProfile(long expressionHandle, int profile);

    protected static native void nativeDestroy(long cPtr);


    private static native long nativeEvaluateAsync(long handle, long parametersHandle);


    private static native long nativeGetAttributesUsingFeatureTableAsync(long handle, String featureTableName, long featureTableHandle);


    private static native long nativeGetAttributesUsingGeoElementAsync(long handle, String elementName, long elementHandle);

    private static native long nativeGetExpression(long handle);

    private static native boolean nativeGetIsStable(long handle);

    private static native long nativeGetLoadError(long handle);

    private static native int nativeGetLoadStatus(long handle);

    private static native int nativeGetProfile(long handle);

    private static native long nativeGetProfileVariablesUsed(long handle);

    private static native long nativeGetRequestables(long handle);

    private static native void nativeLoad(long handle);

    private static native void nativeRetryLoad(long handle);


    private static native long nativeSetDoneLoadingCallback(long handle, Object listener);

    private static native void nativeDestroyArcadeEvaluatorDoneLoadingCallback(long handle, long callbackHandle);

    private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);

    private static native void nativeDestroyArcadeEvaluatorLoadStatusChangedCallback(long handle, long callbackHandle);

    private static native long nativeSetRequestRequiredCallback(long handle, Object listener);

    private static native void nativeDestroyArcadeEvaluatorRequestRequiredCallback(long handle, long callbackHandle);

}
