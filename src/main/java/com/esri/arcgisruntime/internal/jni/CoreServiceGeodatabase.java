package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over a native service geodatabase handle. Unlike the table class, it owns its
 * handle, its disposal and three native callback registrations.
 */
public class CoreServiceGeodatabase implements CoreInstanceId, CoreLoadable, CoreRemoteResource {

	static {
		// Runs the runtime environment setup once, when the class is first loaded and before any
		// native method on this class can be called.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Get a CoreServiceGeodatabase from an existing handle.
	 * @param handle the native handle
	 * @return CoreServiceGeodatabase - null if the handle is invalid
	 **/
	public static CoreServiceGeodatabase createCoreServiceGeodatabaseFromHandle(long handle) {
          // A zero handle returns null; any other value is adopted as the new wrapper's handle.
          CoreServiceGeodatabase ret = null;
		
		if (handle != 0L) {
                  ret = new CoreServiceGeodatabase();
		
			// The protected constructor sets no handle, so this normally does nothing; it frees a
			// handle set at construction before the given one replaces it.
			if (ret.mHandle != 0L) {
				nativeDestroy(ret.mHandle);
			}
			
			ret.setHandle(handle);
		}

		return ret;
	}

	/**
	 * Protected constructor to prevent creation of CoreObjects directly.
	 */
	protected CoreServiceGeodatabase() {
	}
	
	/**
	 * Get the raw handle to the underlying native object
	 * @return long - returns the handle to the underlying native object
	 **/
	public long getHandle() {
		return mHandle;
	}
	
	/**
	 * Set the raw handle to the underlying native object
	 * @param handle the native handle
	 **/
	protected void setHandle(long handle) {
		mHandle = handle;
	}
	

	/**
	 * Immediately release the underlying native object.
	 */
	public void dispose() {
		disposeInner();
	}
	
	/**
	 * Finalize the object and immediately release the underlying native object.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			// Disposal errors are logged and swallowed here, so the garbage collector's finalizer
			// thread is never stopped by an exception from native cleanup.
			disposeInner();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreServiceGeodatabase.\n" +
					e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	
	/**
	 * mDisposed is used to determine if the object has already been disposed of. If it has then it can stop attempting
	 * to dispose of itself again and possibly throwing an exception.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	private void disposeInner() {
		// compareAndSet makes disposal run only once, even when dispose() and the finalizer race
		// on different threads. Repeated calls do nothing.
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are removed first, because each removal passes mHandle to native code and
			// needs it while it is still nonzero.
			disposeCallbacks();
		
			if (getHandle() != 0L) {
				nativeDestroy(getHandle());
			}

			// Clearing the handle makes later accessors pass zero to native code rather than a
			// freed pointer.
			setHandle(0L);
		}
	}

	protected long mHandle;
	
	public CoreServiceGeodatabase(String url) {
		setHandle(nativeCreateWithURL(url));
	}
	
	public CoreServiceGeodatabase(String url, CoreFeatureServiceSessionType sessionType) {
		setHandle(nativeCreateWithURLAndSessionType(url, sessionType.getValue()));
	}
	
	public CoreServiceGeodatabase(String url, String versionName) {
		setHandle(nativeCreateWithURLAndVersion(url, versionName));
	}
	
	public CoreServiceGeodatabase(String url, String versionName, CoreFeatureServiceSessionType sessionType) {
		setHandle(nativeCreateWithURLVersionAndSessionType(url, versionName, sessionType.getValue()));
	}
	
	public CoreServiceGeodatabase(CorePortalItem item) {
		setHandle(nativeCreateWithPortalItem((item != null) ? item.getHandle() : 0));
	}
	
	public CoreServiceGeodatabase(CorePortalItem item, CoreFeatureServiceSessionType sessionType) {
		setHandle(nativeCreateWithPortalItemAndSessionType((item != null) ? item.getHandle() : 0, sessionType.getValue()));
	}

	public CoreServiceGeodatabase(CorePortalItem item, String versionName) {
		setHandle(nativeCreateWithPortalItemAndVersion((item != null) ? item.getHandle() : 0, versionName));
	}
	
	public CoreServiceGeodatabase(CorePortalItem item, String versionName, CoreFeatureServiceSessionType sessionType) {
		setHandle(nativeCreateWithPortalItemAndVersionAndSessionType((item != null) ? item.getHandle() : 0, versionName, sessionType.getValue()));
	}
	
	/**
	 * Gets the URL provided to the Geodatabase on initialization.
	 * @return URL
	 */
	public String getURL() {
		String result = null;
		// Reads mHandle directly; after dispose() this passes zero to native code.
		byte[] string = nativeGetURL(mHandle);
		if (string != null) {
			try {
				result = new String(string, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always available, so this should never occur.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return result;			
	}

	/**
	 * Gets a list of the geodatabase tables that are connected for edit session.
	 * @return connectedTables
	 */
	public CoreArrayObservable getConnectedTables() {
		return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetConnectedTables(mHandle));
	}

	/**
	 * Gets the name of the default version of the geodatabase.
	 * @return defaultVersionName
	 */
	public String getDefaultVersionName() {
		String result = null;
		byte[] string = nativeGetDefaultVersionName(mHandle);
		if (string != null) {
			try {
				result = new String(string, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always available, so this should never occur.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return result;			
	}

	private volatile Long mInstanceId;	

	@Override
	public Long getInstanceId() {
		// The id is fetched from native code the first time only and cached. volatile makes the
		// cached value visible across threads, but two threads may both fetch it on first use.
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(mHandle));
		}
		
		return mInstanceId;
	}

	/**
	 * Gets the load error.
	 * @return loadError
	 */
	@Override
	public CoreError getLoadError() {		
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(mHandle));		
	}

	/**
	 * Gets the load status.
	 * @return loadStatus
	 */
	@Override
	public CoreLoadStatus getLoadStatus() {		
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(mHandle));		
	}

  public CorePortalItem getPortalItem() {
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
  }

  public CoreArcGISFeatureServiceInfo getServiceInfo() {
    return CoreArcGISFeatureServiceInfo.createCoreArcGISFeatureServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
  }
	
	/**
	 * Gets or sets the session type.
	 */
	public CoreFeatureServiceSessionType getSessionType() {
		return CoreFeatureServiceSessionType.fromValue(nativeGetSessionType(mHandle));
	}
	
	public void setSessionType(CoreFeatureServiceSessionType sessionType) {
		nativeSetSessionType(mHandle, sessionType.getValue());
	}
	
	/**
	 * Gets whether the service supports versioning by branch.
	 * @return supportsBranchVersioning
	 */
	public boolean getSupportsBranchVersioning() {
		return nativeGetSupportsBranchVersioning(mHandle);
	}

	/**
	 * Gets the name of the version, if any, specified when the feature service was initialized.
	 * @return versionName
	 */
	public String getVersionName() {
		String result = null;
		byte[] string = nativeGetVersionName(mHandle);
		if (string != null) {
			try {
				result = new String(string, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always available, so this should never occur.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return result;			
	}
	
	/**
	 * Commit all local edits to the service.
	 * @return CoreTask
	 */
	public CoreTask applyEditsAsync() {
		return CoreTask.createCoreTaskFromHandle(nativeApplyEditsAsync(mHandle));
	}

	/**
	 * Cancels the load operation.
	 */
	@Override
	public void cancelLoad() {		
		nativeCancelLoad(mHandle);		
	}

	/**
	 * Closes a connection to the edit session.
	 * @return CoreTask
	 */
	public CoreTask closeAsync() {
		return CoreTask.createCoreTaskFromHandle(nativeCloseAsync(mHandle));
	}

	/**
	 * Creates a geodatabase version on the service.
	 * @param parameters the version parameters
	 * @return CoreTask
	 */
	public CoreTask createVersionAsync(CoreServiceVersionParameters parameters) {
		return CoreTask.createCoreTaskFromHandle(nativeCreateVersionAsync(mHandle, (parameters != null) ? parameters.getHandle() : 0));
	}
	
	/**
	 * Fetches a list of the versions available to the user connected to this geodatabase.
	 * @return CoreTask
	 */
	public CoreTask fetchVersionsAsync() {
		return CoreTask.createCoreTaskFromHandle(nativeFetchVersionsAsync(mHandle));
	}

	/**
	 * Gets a service feature table based on the supplied layerId in the geodatabase.
	 * @param layerId the layer id
	 * @return table
	 */
	public CoreServiceFeatureTable getTable(long layerId) {
		return CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(nativeGetTable(mHandle, layerId));
	}

	/**
	 * Indicates whether there are any local edits for any of the associated feature tables.
	 * @return hasEdits
	 */
	public boolean hasLocalEdits() {
		return nativeHasLocalEdits(mHandle);
	}
	
	/**
	 * Begin the load operation.
	 */
	@Override
	public void load() {		
		nativeLoad(mHandle);		
	}
	
	/**
	 * Event handler for completion of the load procedure.
	 * @param errorHandle A handle to the error during loading, if one occurred.
	 */
	protected void onDoneLoading(long errorHandle) {
		CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
		CoreDoneLoadingCallbackListener callbackListener = null;
		// The listener is held weakly; if it has been collected, the event is dropped.
		if (mDoneLoadingCallbackListener != null) callbackListener = mDoneLoadingCallbackListener.get();
		if (null != callbackListener) {
			callbackListener.doneLoading(error);
		}
		else {
			// With no listener to take the error, it is disposed here so its native object is
			// released.
			if (error != null) error.dispose();
		}
	}
	
	/**
	 * Event handler for load status changed event.
	 * @param loadStatus The new load status.
	 */
	protected void onLoadStatusChanged(int loadStatus) {
	  CoreLoadStatusChangedCallbackListener callbackListener = null;
	  if (mLoadStatusChangedCallbackListener != null) callbackListener = mLoadStatusChangedCallbackListener.get();
	  if (null != callbackListener) {
	    callbackListener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
	  }
	}
	
	/**
	 * Event handler for the request required event.
	 * @param requestHandle A handle to the request object.
	 */
	protected void onRequestRequired(long requestHandle) {
	  // The request is wrapped before the listener is looked up, so it can be disposed when no
	  // listener takes it.
	  CoreRequest coreRequest = CoreRequest.createFromHandle(requestHandle);
	  CoreRequestRequiredCallbackListener callbackListener = null;
	  if (mRequestRequiredCallbackListener != null) callbackListener = mRequestRequiredCallbackListener.get();
	  if (null != callbackListener) {
	    callbackListener.requestRequired(coreRequest);
	  }
	  else {
	    // With no listener present, the request is disposed here and never reaches a handler.
	    if (coreRequest != null) coreRequest.dispose();
	  }
	}
	
	/**
	 * If the load failed, this retries the load operation.
	 */
	@Override
	public void retryLoad() {		
		nativeRetryLoad(mHandle);		
	}
	
	private long mDoneLoadingCallbackHandle;
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

	@Override
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
		// Any earlier registration is removed first, so at most one native done-loading callback
		// exists at a time. Passing null only clears the current one.
		disposeDoneLoadingCallback();
		if (listener != null) {
			mDoneLoadingCallbackListener = new WeakReference<>(listener);
			// Native code receives this wrapper, not the listener, and calls back into
			// onDoneLoading; the listener is reached through the weak reference.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}
	
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	
	/**
	 * Sets the load status changed callback handler.
	 */
	@Override
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
	  // Replacing or clearing works the same way as the done-loading callback: the old native
	  // registration is always removed first.
	  disposeLoadStatusChangedCallback();
	  if (listener != null) {
	    mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
	    mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
	  }
	}
	
	private long mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	
	/**
	 * Sets the request required callback handler.
	 */
	@Override
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
	  // Only one request-required registration is kept. A null listener leaves none, so later
	  // requests are disposed unanswered.
	  disposeRequestRequiredCallback();
	  if (listener != null) {
	    mRequestRequiredCallbackListener = new WeakReference<>(listener);
	    mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
	  }
	}
	
	/**
	 * Changes the version of the geodatabase.
	 * @param versionName the name of the version to switch to
	 * @return CoreTask
	 */
	public CoreTask switchVersionAsync(String versionName) {
		return CoreTask.createCoreTaskFromHandle(nativeSwitchVersionAsync(mHandle, versionName));
	}

	/**
	 * Undo all local edits to the service.
	 * @return CoreTask
	 */
	public CoreTask undoLocalEditsAsync() {
		return CoreTask.createCoreTaskFromHandle(nativeUndoLocalEditsAsync(mHandle));
	}
		
	/**
	 * Called from disposeInner before nativeDestroy; each step does nothing if its callback was
	 * never set.
	 */
	private void disposeCallbacks() {
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback() {
		// A zero callback handle means nothing is registered, so the native destroy is skipped.
		if (mDoneLoadingCallbackHandle != 0L) {
			nativeDestroyServiceGeodatabaseDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0L;
			// The handle is reset before the listener, and both are cleared so an unregistered
			// callback is never destroyed twice.
			mDoneLoadingCallbackListener = null;
		}
	}
	
  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0L) {
      nativeDestroyServiceGeodatabaseLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0L;
      mLoadStatusChangedCallbackListener = null;
    }
  }
  
  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0L) {
      nativeDestroyServiceGeodatabaseRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0L;
      mRequestRequiredCallbackListener = null;
    }
  }
	/*
		===================================================================================================
		Native methods
		===================================================================================================
	*/
	private static native void nativeCancelLoad(long handle);
	private static native long nativeCreateWithURL(String url);
	private static native long nativeCreateWithURLAndSessionType(String url, int sessionType);
	private static native long nativeCreateWithURLAndVersion(String url, String versionName);
	private static native long nativeCreateWithURLVersionAndSessionType(String url, String versionName, int sessionType);
	private static native long nativeCreateWithPortalItem(long portalItemHandle);
	private static native long nativeCreateWithPortalItemAndSessionType(long portalItemHandle, int sessionType);
	private static native long nativeCreateWithPortalItemAndVersion(long portalItemHandle, String versionName);
	private static native long nativeCreateWithPortalItemAndVersionAndSessionType(long portalItemHandle, String versionName, int sessionType);
	private static native byte[] nativeGetURL(long handle);
  private static native long nativeGetServiceInfo(long handle) ;
  private static native long nativeGetConnectedTables(long handle);
	private static native byte[] nativeGetDefaultVersionName(long handle);
	private static native long nativeGetInstanceId(long handle);
	private static native long nativeSetDoneLoadingCallback(long handle, Object listener);
	private static native void nativeDestroyServiceGeodatabaseDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeGetLoadError(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetPortalItem(long handle);
	private static native int nativeGetSessionType(long handle);
	private static native boolean nativeGetSupportsBranchVersioning(long handle);
	private static native byte[] nativeGetVersionName(long handle);
	private static native long nativeApplyEditsAsync(long handle);
    private static native long nativeCloseAsync(long handle);
	private static native long nativeCreateVersionAsync(long handle, long parameters);
	private static native long nativeFetchVersionsAsync(long handle);
	private static native long nativeGetTable(long handle, long layerId);
    private static native boolean nativeHasLocalEdits(long handle);
    private static native void nativeLoad(long handle);
    private static native void nativeRetryLoad(long handle);
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object listener);
	private static native void nativeDestroyServiceGeodatabaseLoadStatusChangedCallback(long handle, long callbackHandle);
	private static native long nativeSetRequestRequiredCallback(long handle, Object listener);
  private static native void nativeDestroyServiceGeodatabaseRequestRequiredCallback(long handle, long callbackHandle);
  private static native void nativeSetSessionType(long handle, int sessionType);
	private static native long nativeSwitchVersionAsync(long handle, String versionName);
  private static native long nativeUndoLocalEditsAsync(long handle);
	protected static native void nativeDestroy(long handle);
}
