/*
 * Wraps a native route task behind a long handle: each constructor asks the native layer to build
 * one from a network dataset, a geodatabase path and network name, or a service URL, and every
 * instance method forwards that handle with its arguments to a static native function. Solve,
 * refresh and parameter-creation calls return a CoreTask wrapping the native asynchronous
 * operation rather than a result. Three native callbacks (done loading, load status changed,
 * request required) can be registered; each keeps a weakly held listener in Java and a native
 * registration handle, and disposal releases those registrations before destroying the route task
 * itself, at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRouteTask implements CoreAPIKeyResource, CoreLoadable, CoreRemoteResource, CoreResourceable {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Native registration handle for the done-loading callback; 0 means none is registered, which
     * is what the dispose helpers test. The two other callback handle fields follow the same rule.
     */
    private long doneLoadingCallbackHandle;
    /**
     * Held weakly, so registering a listener does not keep it alive; once it is collected,
     * notifications find no listener and are dropped.
     */
    private WeakReference<com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long loadStatusChangedCallbackHandle;
    private WeakReference<com.esri.arcgisruntime.internal.jni.CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long requestRequiredCallbackHandle;
    private WeakReference<com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    protected long mHandle;
    /**
     * Guards disposal so that dispose and the finalizer together release the native object only
     * once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Wraps an existing native handle; a handle of 0 yields null instead of an empty wrapper.
     */
    public static CoreRouteTask createCoreRouteTaskFromHandle(long handle) {
        CoreRouteTask coreRouteTask = null;
        if (handle != 0) {
            coreRouteTask = new CoreRouteTask();
            if (coreRouteTask.mHandle != 0) {
                nativeDestroy(coreRouteTask.mHandle);
            }
            coreRouteTask.setHandle(handle);
        }
        return coreRouteTask;
    }

    protected CoreRouteTask() {
    }

    /**
     * A null dataset is passed to the native constructor as handle 0.
     */
    public CoreRouteTask(CoreTransportationNetworkDataset coreTransportationNetworkDataset) {
        long nativeHandleFromcoreTransportationNetworkDataset = 0;
        if (coreTransportationNetworkDataset != null) {
            nativeHandleFromcoreTransportationNetworkDataset = coreTransportationNetworkDataset.getHandle();
        }
        setHandle(nativeCreateWithDataset(nativeHandleFromcoreTransportationNetworkDataset));
    }

    public CoreRouteTask(String geodatabaseFilePath, String transportationNetworkName) {
        setHandle(nativeCreateWithGeodatabase(geodatabaseFilePath, transportationNetworkName));
    }

    public CoreRouteTask(String url) {
        setHandle(nativeCreateWithURL(url));
    }

    public long getHandle() {
        return mHandle;
    }

    /**
     * The native side returns UTF-8 bytes, and null bytes give a null key. UTF-8 is a charset
     * every Java platform must support, so the wrapped exception path is not expected to run.
     * getURL decodes the same way.
     */
    public String getAPIKey() {
        String apiKey = null;
        byte[] apiKeyBytes = nativeGetAPIKey(getHandle());
        if (apiKeyBytes != null) {
            try {
                apiKey = new String(apiKeyBytes, "UTF-8");
            } catch (UnsupportedEncodingException err) {
                throw (new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null,null,err));
            }
        }
        return apiKey;
    }

    public void setAPIKey(String apiKey) {
        nativeSetAPIKey(getHandle(),apiKey);
    }

    public String getURL() {
        String uRL = null;
        byte[] uRLBytes = nativeGetURL(getHandle());
        if (uRLBytes != null) {
            try {
                uRL = new String(uRLBytes, "UTF-8");
            } catch (UnsupportedEncodingException err) {
                throw (new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null,null,err));
            }
        }
        return uRL;
    }

    public CoreError getLoadError() {
        return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
    }

    public CoreLoadStatus getLoadStatus() {
        return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
    }

    public CoreTransportationNetworkDataset getTransportationNetworkDataset() {
        return CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(nativeGetTransportationNetworkDataset(getHandle()));
    }

    public void cancelLoad() {
        nativeCancelLoad(getHandle());
    }

    /**
     * Returns a CoreTask wrapping the native asynchronous operation, not the parameters
     * themselves; the two other parameter-creation methods also send a null argument as handle 0.
     */
    public CoreTask createDefaultParametersAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultParametersAsync(getHandle()));
    }

    public CoreTask createParametersAsync(CoreFeatureCollection stopsFeatures) {
        long nativeHandleFromstopsFeatures = 0;
        if (stopsFeatures != null) {
            nativeHandleFromstopsFeatures = stopsFeatures.getHandle();
        }
        return CoreTask.createCoreTaskFromHandle(nativeCreateParametersAsync(getHandle(), nativeHandleFromstopsFeatures));
    }

    public CoreTask createParametersWithPortalItemAsync(CorePortalItem portalItem) {
        long nativeHandleFromportalItem = 0;
        if (portalItem != null) {
            nativeHandleFromportalItem = portalItem.getHandle();
        }
        return CoreTask.createCoreTaskFromHandle(nativeCreateParametersWithPortalItemAsync(getHandle(), nativeHandleFromportalItem));
    }

    /**
     * Static: builds a route result from a portal item without any route task instance, passing 0
     * when the item is null.
     */
    public static CoreTask createRouteResultAsync(CorePortalItem portalItem) {
        long nativeHandleFromportalItem = 0;
        if (portalItem != null) {
            nativeHandleFromportalItem = portalItem.getHandle();
        }
        return CoreTask.createCoreTaskFromHandle(nativeCreateRouteResultAsync(nativeHandleFromportalItem));
    }

    public static CoreTask createRouteResultWithFeatureCollectionAsync(CoreFeatureCollection featureCollection) {
        long nativeHandleFromfeatureCollection = 0;
        if (featureCollection != null) {
            nativeHandleFromfeatureCollection = featureCollection.getHandle();
        }
        return CoreTask.createCoreTaskFromHandle(nativeCreateRouteResultWithFeatureCollectionAsync(nativeHandleFromfeatureCollection));
    }

    public CoreRouteTaskInfo getRouteTaskInfo() {
        return CoreRouteTaskInfo.createCoreRouteTaskInfoFromHandle(nativeGetRouteTaskInfo(getHandle()));
    }

    public void load() {
        nativeLoad(getHandle());
    }

    /**
     * Receives a done-loading notification as a raw error handle and wraps it as a CoreError. A
     * live listener gets the error and it is not disposed here; with no listener the wrapper is
     * disposed at once so the native error is still released.
     */
    protected void onDoneLoading(long error) {
        com.esri.arcgisruntime.internal.jni.CoreError coreError = com.esri.arcgisruntime.internal.jni.CoreError.createCoreErrorFromHandle(error);
        com.esri.arcgisruntime.internal.jni.CoreDoneLoadingCallbackListener listener = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
        if (listener != null) {
            listener.doneLoading(coreError);
        } else if (coreError != null) {
            coreError.dispose();
        }
    }

    /**
     * The int status is mapped through CoreLoadStatus.fromValue; with no live listener the change
     * is ignored, since nothing was wrapped that needs releasing.
     */
    protected void onLoadStatusChanged(int loadStatus) {
        com.esri.arcgisruntime.internal.jni.CoreLoadStatusChangedCallbackListener listener = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.loadStatusChanged(com.esri.arcgisruntime.internal.jni.CoreLoadStatus.fromValue(loadStatus));
        }
    }

    /**
     * Same hand-off as onDoneLoading: the request wrapper goes to a live listener, or is disposed
     * when none is left.
     */
    protected void onRequestRequired(long request) {
        com.esri.arcgisruntime.internal.jni.CoreRequest coreRequest = com.esri.arcgisruntime.internal.jni.CoreRequest.createFromHandle(request);
        com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener listener = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
        if (listener != null) {
            listener.requestRequired(coreRequest);
        } else if (coreRequest != null) {
            coreRequest.dispose();
        }
    }

    /**
     * Each object argument becomes its native handle, or 0 when null; routeIndex and
     * startingStopIndex are passed through unchanged, with no range check in Java.
     */
    public CoreTask refreshRouteAsync(CoreRouteResult routeResult, int routeIndex, CoreTravelMode travelMode, int startingStopIndex, CoreLocation startingStopLocation, CoreDateTime startingStopArrivalTime) {
        long nativeHandleFromrouteResult = 0;
        if (routeResult != null) {
            nativeHandleFromrouteResult = routeResult.getHandle();
        }
        long nativeHandleFromtravelMode = 0;
        if (travelMode != null) {
            nativeHandleFromtravelMode = travelMode.getHandle();
        }
        long nativeHandleFromstartingStopLocation = 0;
        if (startingStopLocation != null) {
            nativeHandleFromstartingStopLocation = startingStopLocation.getHandle();
        }
        long nativeHandleFromstartingStopArrivalTime = 0;
        if (startingStopArrivalTime != null) {
            nativeHandleFromstartingStopArrivalTime = startingStopArrivalTime.getHandle();
        }
        return CoreTask.createCoreTaskFromHandle(nativeRefreshRouteAsync(getHandle(), nativeHandleFromrouteResult, routeIndex, nativeHandleFromtravelMode, startingStopIndex, nativeHandleFromstartingStopLocation, nativeHandleFromstartingStopArrivalTime));
    }

    public void retryLoad() {
        nativeRetryLoad(getHandle());
    }

    /**
     * Any earlier registration is destroyed first, so at most one native done-loading callback
     * exists, and passing null just clears it. The native registration is given this object rather
     * than the listener, which is held only through the weak reference. The other two setters
     * follow the same pattern.
     */
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingCallbackListener) {

        disposeDoneLoadingCallback();
        if (doneLoadingCallbackListener != null) {
            mDoneLoadingCallbackListener = new WeakReference<>(doneLoadingCallbackListener);
            doneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
        }
    }

    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedCallbackListener) {

        disposeLoadStatusChangedCallback();
        if (loadStatusChangedCallbackListener != null) {
            mLoadStatusChangedCallbackListener = new WeakReference<>(loadStatusChangedCallbackListener);
            loadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
        }
    }

    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredCallbackListener) {

        disposeRequestRequiredCallback();
        if (requestRequiredCallbackListener != null) {
            mRequestRequiredCallbackListener = new WeakReference<>(requestRequiredCallbackListener);
            requestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
        }
    }

    /**
     * A null provider is sent as handle 0.
     */
    public void setResourceProvider(CoreResourceProvider resourceProvider) {
        long nativeHandleFromresourceProvider = 0;
        if (resourceProvider != null) {
            nativeHandleFromresourceProvider = resourceProvider.getHandle();
        }
        nativeSetResourceProvider(getHandle(), nativeHandleFromresourceProvider);
    }

    /**
     * Starts the solve and returns a CoreTask for it; a null parameters object is sent as handle
     * 0.
     */
    public CoreTask solveRouteAsync(CoreRouteParameters routeParameters) {
        long nativeHandleFromrouteParameters = 0;
        if (routeParameters != null) {
            nativeHandleFromrouteParameters = routeParameters.getHandle();
        }
        return CoreTask.createCoreTaskFromHandle(nativeSolveRouteAsync(getHandle(), nativeHandleFromrouteParameters));
    }

    /**
     * Backstop for instances never disposed: any exception from disposal is printed rather than
     * thrown, and super.finalize runs in every case.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRouteTask.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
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
        // compareAndSet lets only the first caller through, whether it is dispose or the
        // finalizer.
        if (mDisposed.compareAndSet(false, true)) {

            // Callback registrations are destroyed first because their native destroy calls take
            // mHandle, which must still refer to the live route task.
            disposeCallbacks();

            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After this the handle is 0, so later calls pass 0 to the native functions and a
            // second dispose does nothing.
            setHandle(0);
        }
    }

    private void disposeCallbacks() {
        disposeDoneLoadingCallback();
        disposeLoadStatusChangedCallback();
        disposeRequestRequiredCallback();
    }

    /**
     * Acts only when a registration exists; clearing the handle and the listener makes repeat
     * calls no-ops.
     */
    private void disposeDoneLoadingCallback() {
        if (doneLoadingCallbackHandle != 0) {
            nativeDestroyRouteTaskDoneLoadingCallback(mHandle, doneLoadingCallbackHandle);
            doneLoadingCallbackHandle = 0;
            mDoneLoadingCallbackListener = null;
        }
    }

    private void disposeLoadStatusChangedCallback() {
        if (loadStatusChangedCallbackHandle != 0) {
            nativeDestroyRouteTaskLoadStatusChangedCallback(mHandle, loadStatusChangedCallbackHandle);
            loadStatusChangedCallbackHandle = 0;
            mLoadStatusChangedCallbackListener = null;
        }
    }

    private void disposeRequestRequiredCallback() {
        if (requestRequiredCallbackHandle != 0) {
            nativeDestroyRouteTaskRequestRequiredCallback(mHandle, requestRequiredCallbackHandle);
            requestRequiredCallbackHandle = 0;
            mRequestRequiredCallbackListener = null;
        }
    }

    /**
     * Releases the native route task for a handle; used by disposal and by the factory method.
     */
    protected static native void nativeDestroy(long pointer);

    private static native long nativeCreateWithDataset(long valueForCoreTransportationNetworkDataset);

    private static native long nativeCreateWithGeodatabase(String geodatabaseFilePath, String transportationNetworkName);

    private static native long nativeCreateWithURL(String url);

    private static native byte[] nativeGetAPIKey(long pointer);

    private static native void nativeSetAPIKey(long pointer, String APIKey);

    private static native byte[] nativeGetURL(long pointer);

    private static native long nativeGetLoadError(long pointer);

    private static native int nativeGetLoadStatus(long pointer);

    private static native long nativeGetTransportationNetworkDataset(long pointer);

    private static native void nativeCancelLoad(long pointer);

    private static native long nativeCreateDefaultParametersAsync(long pointer);

    private static native long nativeCreateParametersAsync(long pointer, long stopsFeatures);

    private static native long nativeCreateParametersWithPortalItemAsync(long pointer, long portalItem);

    private static native long nativeCreateRouteResultAsync(long portalItem);

    private static native long nativeCreateRouteResultWithFeatureCollectionAsync(long featureCollection);

    private static native long nativeGetRouteTaskInfo(long pointer);

    private static native void nativeLoad(long pointer);

    private static native void nativeRetryLoad(long pointer);

    /**
     * Each setter returns a native registration handle that is later passed, together with the
     * route task handle, to the matching destroy function.
     */
    private static native long nativeSetDoneLoadingCallback(long pointer, Object jCallback);

    private static native void nativeDestroyRouteTaskDoneLoadingCallback(long pointer, long callbackPointer);

    private static native long nativeSetLoadStatusChangedCallback(long pointer, Object jCallback);

    private static native void nativeDestroyRouteTaskLoadStatusChangedCallback(long pointer, long callbackPointer);

    private static native long nativeSetRequestRequiredCallback(long pointer, Object jCallback);

    private static native void nativeDestroyRouteTaskRequestRequiredCallback(long pointer, long callbackPointer);

    private static native void nativeSetResourceProvider(long pointer, long resourceProvider);

    private static native long nativeRefreshRouteAsync(long pointer, long routeResult, int routeIndex, long travelMode, int startingStopIndex, long startingStopLocation, long startingStopArrivalTime);

    private static native long nativeSolveRouteAsync(long pointer, long routeParameters);

}
