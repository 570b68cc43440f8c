/*
 * Wraps a native geoprocessing task handle and forwards loading, parameter and job calls to static
 * native methods that take that handle. Instances come from the URL constructor or from the
 * factory, which wraps an existing nonzero handle. Three event registrations (done loading, load
 * status changed, request required) each keep a weak reference to the Java listener and a native
 * callback handle. Native code is given this object, and the matching on-method passes each event
 * to the listener if it is still reachable. Disposal, explicit or through the finalizer, runs once
 * and removes the callbacks before destroying the task handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/** <p>A client object that wraps a geoprocessing task exposed through ArcGIS server. <p>A <code>GeoprocessingTask</code> can read the task description on the server, and it is used to create a <code>GeoprocessingJob</code> with parameters to execute and retrieve a result. See the <code>GeoprocessingJob</code> class for more details.

 */
public class CoreGeoprocessingTask implements CoreLoadable, CoreRemoteResource {
	/**
	 * Handle 0 gives null. Otherwise the new wrapper takes the handle, and its dispose or
	 * finalizer later destroys it.
	 */
	public static CoreGeoprocessingTask createCoreGeoprocessingTaskFromHandle(long handle) {
		CoreGeoprocessingTask object = null;
		if (handle != 0)
		{
			object = new CoreGeoprocessingTask();
			if (object.mHandle != 0)
				nativeDestroy(object.mHandle);
			object.setHandle(handle);
		}
		return object;
	}
	/**
	 * Creates no native object. The factory sets the handle afterwards.
	 */
	protected CoreGeoprocessingTask()
	{
	}
	public CoreGeoprocessingTask(String url)
	{
		// The handle returned for the URL is owned by this wrapper and is released in
		// disposeInner.
		setHandle(nativeCreateWithURL(url));
	}
	
	private static native long nativeCreateWithURL(String url);

	/**
	 * Native object address. It is 0 when there is none or after disposal, and every native call
	 * below passes it.
	 */
	protected long mHandle;

	public long getHandle() {
		return mHandle;
	}
    
	/**
	 URL of the geoprocessing task
	 */    
	public String getURL() {
		// The native side returns the text as UTF-8 bytes. A null array yields a null String, not
		// an empty one.
		String result = null;
		byte[] nativeString;
		if ((nativeString = nativeGetURL(getHandle())) != null) {
			try {
				result = new String(nativeString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8, so this branch is not expected to run.
				// It turns the checked exception into the runtime error type.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}
	private static native byte[] nativeGetURL(long handle);
    
	/**
	 Details of the task returned when it is loaded by the <code>GeoprocessingTask</code>
	 */    
	public CoreGeoprocessingTaskInfo getGeoprocessingTaskInfo() {
		// Each call wraps the returned handle in a new CoreGeoprocessingTaskInfo. The result is
		// null when the native side returns 0, and each wrapper destroys its own handle when
		// disposed.
		return CoreGeoprocessingTaskInfo.createCoreGeoprocessingTaskInfoFromHandle(nativeGetGeoprocessingTaskInfo(getHandle()));
	}
	private static native long nativeGetGeoprocessingTaskInfo(long handle);
    
    
	/**
	 Details of any error that occurred when the task failed to load
	 */
    @Override
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}
	private static native long nativeGetLoadError(long handle);
    
	
	/**
	 The current status of the load operation.
	 
	 The load status is one of the values of the <code>LoadStatus</code> enumeration.
	 */
    @Override
	public CoreLoadStatus getLoadStatus() {
		// The native int is mapped to the enum through fromValue.
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}
	private static native int nativeGetLoadStatus(long handle);
    
	
	/**
	 Cancels an ongoing asynchronous load
	 */
    @Override
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}
	private static native void nativeCancelLoad(long handle);
    
	
	/**
	 Creates a <code>Task</code> used to get default geoprocessing parameters.
	 @return Task to retrieve default parameters
	 */
	public CoreTask createDefaultParametersAsync() {
		return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultParametersAsync(getHandle()));
	}
	private static native long nativeCreateDefaultParametersAsync(long handle);

	/** Creates a <code>GeoprocessingJob</code> with parameters to execute.

	 @param parameters The Input parameters for the job, can be null
	 @return The <code>GeoprocessingJob</code>
	 */
	public CoreGeoprocessingJob createJob(CoreGeoprocessingParameters parameters) {
		// A null parameters object is passed to native code as handle 0.
		return CoreGeoprocessingJob.createCoreGeoprocessingJobFromHandle(nativeCreateJob(getHandle(), parameters!=null?parameters.getHandle():0));
	}
	private static native long nativeCreateJob(long handle, long parametersHandle);

	/** Starts the asynchronous loading operation.
	 */
    @Override
	public void load() {
		nativeLoad(getHandle());
	}
	private static native void nativeLoad(long handle);
    
    
	/**
	 Forces a retry of load after a failure to load or after cancellation
	 */
    @Override
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}
	private static native void nativeRetryLoad(long handle);
    
    
	
	/**
	 * Wraps the native error handle. A live listener receives the error. Otherwise nothing else
	 * will use it, so it is disposed here to free its native handle.
	 */
	protected void onDoneLoading(long loadErrorHandle)
	{
		CoreError error = CoreError.createCoreErrorFromHandle(loadErrorHandle);
        CoreDoneLoadingCallbackListener listener = null;
        // The reference is null until a listener is set, and get returns null once the listener
        // has been garbage collected, so both checks are needed.
        if (mDoneLoadingCallbackListener!=null) {
        	listener = mDoneLoadingCallbackListener.get();
        }
        if (listener!=null) {
        	listener.doneLoading(error);
        }
        else {
            if (error!=null)
            	error.dispose();
        }
    }    
	/**
	 * Load status arrives as an int and is mapped to CoreLoadStatus before the listener sees it.
	 * Nothing is allocated, so a missing listener needs no cleanup.
	 */
	protected void onLoadStatusChanged(int loadUnits)
	{
        CoreLoadStatusChangedCallbackListener listener = null;
        if (mLoadStatusChangedCallbackListener!=null) {
        	listener = mLoadStatusChangedCallbackListener.get();
        }
        if (listener!=null) {
        	listener.loadStatusChanged(CoreLoadStatus.fromValue(loadUnits));
        }
    }    
	/**
	 * Follows the same pattern as onDoneLoading: the wrapped request goes to a live listener, or
	 * it is disposed when no listener can take it.
	 */
	protected void onRequestRequired(long requestHandle)
	{
		CoreRequest request = CoreRequest.createFromHandle(requestHandle);
        CoreRequestRequiredCallbackListener listener = null;
        if (mRequestRequiredCallbackListener!=null) {
        	listener = mRequestRequiredCallbackListener.get();
        }
        if (listener!=null) {
        	listener.requestRequired(request);
        }
        else {
            if (request!=null)
            	request.dispose();
        }
    }    
    
	/**
	 * Each setter returns a callback handle. The matching destroy method later needs it together
	 * with the task handle.
	 */
	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
	private static native void nativeDestroyGeoprocessingTaskDoneLoadingCallback(long handle, long callbackHandle);
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
	private static native void nativeDestroyGeoprocessingTaskLoadStatusChangedCallback(long handle, long callbackHandle);
	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
	private static native void nativeDestroyGeoprocessingTaskRequestRequiredCallback(long handle, long callbackHandle);
    /** Set once the native handle has been released **/
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    
    /**
     * Listeners are held weakly, so registering one does not keep it alive. A collected listener
     * stops receiving events, but its native callback stays registered until it is replaced or
     * disposed.
     */
    private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
    private long mDoneLoadingCallbackHandle;
    
    private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
    private long mLoadStatusChangedCallbackHandle;
    
    private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
    private long mRequestRequiredCallbackHandle;
        
    
    /**
     * Any earlier registration is removed first, so at most one done-loading callback exists per
     * task, and passing null only clears it. Native code holds this object, not the listener, and
     * events are routed through onDoneLoading.
     */
    @Override
    public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener doneLoadingListener)
    {
    	disposeDoneLoadingCallback();
    	if (doneLoadingListener != null) {
    		mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(doneLoadingListener);
    		mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    	}
    }
    /**
     * Uses the same replace-then-register pattern as the done-loading setter, routing events
     * through onLoadStatusChanged.
     */
    @Override
    public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener loadStatusChangedListener)
    {
    	disposeLoadStatusChangedCallback();
    	if (loadStatusChangedListener != null) {
    		mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(loadStatusChangedListener);
    		mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    	}
    }
    /**
     * Uses the same replace-then-register pattern, routing events through onRequestRequired.
     */
    @Override
    public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener requestRequiredListener)
    {
    	disposeRequestRequiredCallback();
    	if (requestRequiredListener != null) {
    		mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(requestRequiredListener);
    		mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    	}
    }

	/**
	 * Exceptions are printed instead of thrown, so the finalizer always reaches super.finalize.
	 * This covers objects that were never disposed explicitly.
	 */
	@Override
    protected void finalize() throws Throwable {
        try {

			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingTask.\n" + e.getMessage());
			e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
	
	protected static native void nativeDestroy(long handle);
    
	/** Sets the handle to the native object **/
	protected void setHandle(long handle) {
		mHandle = handle;
	}

	/**  Clean up the handles explicitly **/
	public void dispose() {
		disposeInner();
	}


	static {
		// Loading the class initializes the runtime environment before any native method here can
		// be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**  Clean up the handles **/
	private void disposeInner() {

		// compareAndSet lets only the first of dispose and the finalizer run this body, so the
		// handle is never destroyed twice.
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are removed first because their destroy calls still need the task handle,
			// which is set to 0 below.
			disposeCallbacks();
			if (getHandle() != 0) {

				nativeDestroy(getHandle());
			}
			setHandle(0);
		}
	}
		
	/**
	 * Each helper skips a callback whose handle is already 0, so calling this with nothing
	 * registered does nothing.
	 */
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0)
		{
		    nativeDestroyGeoprocessingTaskDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
		    // Zeroing the handle and dropping the listener makes a later call a no-op and stops
		    // onDoneLoading from reaching the old listener.
		    mDoneLoadingCallbackHandle = 0;
		    mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0)
		{
		    nativeDestroyGeoprocessingTaskLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
		    mLoadStatusChangedCallbackHandle = 0;
		    mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0)
		{
		    nativeDestroyGeoprocessingTaskRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
		    mRequestRequiredCallbackHandle = 0;
		    mRequestRequiredCallbackListener = null;
		}
	}
}
