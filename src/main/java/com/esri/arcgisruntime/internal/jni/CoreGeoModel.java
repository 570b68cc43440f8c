package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a geographic model.
 * @Internal This is an internal class and should not be used or exposed in API.
 */
public class CoreGeoModel implements CoreInstanceId, CoreLoadable {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	/**
	 * Factory method to create a CoreGeoModel object from the given handle.
	 * For internal use only.
	 * @param nativeHandle The native handle to the C++ object.
	 * @return A newly constructed CoreGeoModel object, or null if nativeHandle is 0.
	 * @Internal For internal use only.
	 */
	public static CoreGeoModel createFromHandle(long nativeHandle) {
		CoreGeoModel result = null;
		if (nativeHandle != 0) {
			// The native type code picks the concrete wrapper, so a handle to a map or scene never
			// comes back as a plain CoreGeoModel. fromValue throws for an unknown code before the
			// switch is reached.
			CoreGeoModelType objectType = CoreGeoModelType.fromValue(CoreGeoModel.nativeGetObjectType(nativeHandle));
			switch (objectType) {
				case MAP:
					result = CoreMap.createCoreMapFromHandle(nativeHandle);
					break;
				case SCENE:
					result = CoreScene.createCoreSceneFromHandle(nativeHandle);
					break;
				default:
					// Only reached if CoreGeoModelType gains a constant that has no wrapper here;
					// add a case whenever a new model type is added.
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
			}
		}
		return result;
	}
	/**
	 * Factory method to create a CoreGeoModel object from the given handle.
	 * For internal use or use by subclasses only.
	 * @param nativeHandle The native handle to the C++ object.
	 * @return A newly constructed CoreGeoModel object, or null if nativeHandle is 0.
	 * @Internal
	 */
	public static CoreGeoModel createCoreGeoModelFromHandle(long nativeHandle) {
		CoreGeoModel result = null;
		if (nativeHandle != 0) {
			result = new CoreGeoModel();
			// The protected constructor never sets mHandle, so this check is always false here. It
			// keeps the same shape as wrappers whose constructors do create a native object.
			if (result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			// The wrapper takes ownership of the handle; dispose or finalize will destroy it, so
			// the caller must not destroy it separately.
			result.setHandle(nativeHandle);
		}
		return result;
	}
	/**
	 * Constructor
	 * For internal use by subclasses only.
	 * @Internal
	 */
	protected CoreGeoModel() {
		// no op - wrappers should be constructed via factory methods.
	}
	/**
	 * Returns the native handle that this object wraps.
	 * For internal use only.
	 * @return The C++ handle to this object.
	 * @Internal
	 */
	public long getHandle() {
		return mHandle;
	}
	/**
	 * The basemap to display in the model.
	 * @return Null if a basemap is not set.
	 */
	public CoreBasemap getBasemap() {
		return CoreBasemap.createCoreBasemapFromHandle(nativeGetBasemap(getHandle()));
	}
	/**
	 * The basemap to display in the model.
	 * @param newValue The basemap of the model
	 */
	public void setBasemap(CoreBasemap newValue) {
		// A null value is sent as handle 0, which clears the basemap natively.
		nativeSetBasemap(getHandle(), newValue != null ? newValue.getHandle() : 0);
	}
	/**
	 * A array of bookmarks that have been defined for the model.
	 * @return A CoreVector containing the bookmarks associated with this model.
	 * 			Returns null if the value is not specified for this model.
	 */
	public CoreVector getBookmarks() {
		return CoreVector.createCoreVectorFromHandle(nativeGetBookmarks(getHandle()));
	}
	/**
	 * A array of bookmarks that have been defined for the model.
	 * @param newValue CoreVector containing the bookmarks.
	 */
	public void setBookmarks(CoreVector newValue) {
		nativeSetBookmarks(getHandle(), newValue != null ? newValue.getHandle() : 0);
	}
	/**
	* The static definition for the floor-aware property in a model. 
	*
	* Defines how the site, facility, and level layers are formed in a model.
	*/
	public CoreGeoModelFloorDefinition getFloorDefinition() {
		return CoreGeoModelFloorDefinition.createCoreGeoModelFloorDefinitionFromHandle(nativeGetFloorDefinition(getHandle()));
	}
	/**
	* The static definition for the floor-aware property in a model. 
	*
	* Defines how the site, facility, and level layers are formed in a model.
	* @param newValue The GeoModelFloorDefinition
	*/
	public void setFloorDefinition(CoreGeoModelFloorDefinition newValue) {
		nativeSetFloorDefinition(getHandle(), newValue != null ? newValue.getHandle() : 0);
	}
	/**
	 * The floor manager associated with this geo model.
	 */
	public CoreFloorManager getFloorManager() {
		return CoreFloorManager.createCoreFloorManagerFromHandle(nativeGetFloorManager(getHandle()));
	}
	/**
	 * Gets the geotriggers information associated with this model.
	 * @return CoreGeotriggersInfo or null
	 */
	public CoreGeotriggersInfo getGeotriggersInfo() {
		return CoreGeotriggersInfo.createCoreGeotriggersInfoFromHandle(nativeGetGeotriggersInfo(getHandle()));
	}
	/**
	 * Gets the initial viewpoint used for the GeoModel.
	 *
	 * @return CoreViewpoint or null.
	 */
	public CoreViewpoint getInitialViewpoint() {
		return CoreViewpoint.createCoreViewpointFromHandle(nativeGetInitialViewpoint(getHandle()));
	}
	/**
	 * Sets the initial viewpoint for the model.
	 *
	 * @param viewpoint A new viewpoint for the model.
	 */
	public void setInitialViewpoint(CoreViewpoint viewpoint) {
		nativeSetInitialViewpoint(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0);
	}
	/**
	 * The unique instance ID of the object.
	 * Each instance of an object gets assigned an instance ID.
	 * For internal use only.
	 * @return The instance ID of the object.
	 * @Internal
	 */
	public Long getInstanceId() {
		// The ID is cached after the first native call. Two threads racing here both store the
		// same value, and the field is volatile, so readers see either null or a complete value.
		if (mInstanceId == null) {
			// new Long boxes the value; comparisons should use equals, not ==.
			mInstanceId = new Long((nativeGetInstanceId(getHandle())));
		}
		return mInstanceId;
	}
	/**
	 * The item used to create the object.
	 */
	public CoreItem getItem() {
		return CoreItem.createFromHandle(nativeGetItem(getHandle()));
	}
	/**
	 * The item used to create the object.
	 * @param newValue The Item
	 */
	public void setItem(CoreItem newValue) {
		nativeSetItem(getHandle(), newValue != null ? newValue.getHandle() : 0);
	}
	/**
	 * The error that occurred during loading.
	 * @return The load error, or null if there is none.
	 */
	public CoreError getLoadError() {
		return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
	}
	/**
	 * Settings for loading objects.
	 */
	public CoreLoadSettings getLoadSettings() {
		return CoreLoadSettings.createCoreLoadSettingsFromHandle(nativeGetLoadSettings(getHandle()));
	}
	/**
	 * Settings for loading objects.
	 * @param newValue The LoadSettings
	 */
	public void setLoadSettings(CoreLoadSettings newValue) {
		nativeSetLoadSettings(getHandle(), newValue != null ? newValue.getHandle() : 0);
	}
	/**
	 * The status of the load operation.
	 * This property is a CoreLoadStatus enum.
	 * @return The LoadStatus.
	 */
	public CoreLoadStatus getLoadStatus() {
		return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
	}
	/**
	 * The GeoModel type of this object.
	 * Each type is represented by CoreGeoModelType value.
	 */
	public CoreGeoModelType getObjectType() {
		return CoreGeoModelType.fromValue(nativeGetObjectType(getHandle()));
	}
	/**
	 * The layers in the model.
	 */
	public CoreVector getOperationalLayers() {
		return CoreVector.createCoreVectorFromHandle(nativeGetOperationalLayers(getHandle()));
	}
	/**
	 * The layers in the model.
	 * @param newValue The list of layers to set
	 * @Internal
	 */
	public void setOperationalLayers(CoreVector newValue) {
		nativeSetOperationalLayers(getHandle(), newValue != null ? newValue.getHandle() : 0);
	}
	/**
	 * The spatial reference of the model.
	 */
	public CoreSpatialReference getSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
	}
	/**
	 * The tables in the model.
	 * @Internal not currently available in public API
	 */
	public CoreVector getTables() {
		return CoreVector.createCoreVectorFromHandle(nativeGetTables(getHandle()));
	}
	/**
	 * The tables in the model.
	 * @param newValue The list of tables to set
	 * @Internal not currently available in public API
	 */
	public void setTables(CoreVector newValue) {
		nativeSetTables(getHandle(), newValue != null ? newValue.getHandle() : 0);
	}
	/**
	 * An array of transportation networks associated with the model.
	 */
	public CoreArray getTransportationNetworks() {
		return CoreArray.createFromHandle(nativeGetTransportationNetworks(getHandle()));
	}
	/**
	 * The version of the model.
	 * @return The version, or null if there is none
	 * @Internal not currently available in public API
	 */
	public String getVersion() {
		String result = null;
		byte[] data = nativeGetVersion(getHandle());
		if (data != null) {
			try {
				// Native strings come back as UTF-8 bytes; a null array means no version and
				// yields null.
				result = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always supported by the JVM, so this branch is not expected to run.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return result;
	}
	/**
	 * Cancel the current load operation.
	 */
	public void cancelLoad() {
		nativeCancelLoad(getHandle());
	}
	/**
	 * Creates a copy of the current instance.
	 * @return A copy of the current instance.
	 */
	public CoreGeoModel clone() {
		// nativeClone gives a new native object; createFromHandle wraps it as a map or scene by
		// its type, and returns null if the handle is 0.
		return CoreGeoModel.createFromHandle(nativeClone(getHandle()));
	}
	/**
	 * Determine if two model objects represent the same resource even if they are not the same object.
	 * This method compares objects for equivalence without comparing their instance identities.
	 * @Internal This is an internal class and should not be used or exposed in API.
	 *
	 * @param rhs Object to compare
	 * @return true if two objects are equal, false otherwise.
	 */
	public boolean equals(CoreGeoModel rhs) {
		// A null argument is passed as handle 0, so the comparison still happens on the native
		// side.
		return nativeEquals(getHandle(), rhs != null ? rhs.getHandle() : 0);
	}
	/**
	 * Start the load operation.
	 */
	public void load() {
		nativeLoad(getHandle());
	}
	/**
	 * A callback channel for handling data coming from the AOJNI layer.
	 * Called through JNI for when the basemap changes in the model.
	 * @param basemapHandle The basemap handle.
	 * @Internal not currently available in public API
	 */
	protected void onBasemapChanged(long basemapHandle) {
		// The wrapper is built before looking for a listener so the handle always has an owner; if
		// no one takes it, it is disposed below rather than leaked.
		CoreBasemap basemap = CoreBasemap.createCoreBasemapFromHandle(basemapHandle);
		CoreBasemapChangedCallbackListener callbackListener = null;
		if (mBasemapChangedCallbackListener != null) {
			callbackListener = mBasemapChangedCallbackListener.get();
		}
		if (callbackListener != null) {
			callbackListener.basemapChanged(basemap);
		} else if (basemap != null) {
			// if there's no listener this object was not created in the jni layer - dispose now.
			basemap.dispose();
		}
	}
	/**
	 * A callback channel for handling data coming from the AOJNI layer.
	 * Called through JNI when the load is completed.
	 * @param loadErrorHandle The load error handle.
	 */
	protected void onDoneLoading(long loadErrorHandle) {
		// A zero handle gives a null error, which is how success is reported to the listener.
		CoreError loadError = CoreError.createCoreErrorFromHandle(loadErrorHandle);
		CoreDoneLoadingCallbackListener callbackListener = null;
		if (mDoneLoadingCallbackListener != null) {
			callbackListener = mDoneLoadingCallbackListener.get();
		}
		if (callbackListener != null) {
			callbackListener.doneLoading(loadError);
		} else if (loadError != null) {
			// if there's no listener this object was not created in the jni layer - dispose now.
			loadError.dispose();
		}
	}
	/**
	 * A callback channel for handling data coming from the AOJNI layer.
	 * Called through JNI when loadstatus changes.
	 * @param ordinal The status of the load operation.
	 */
	protected void onLoadStatusChanged(int ordinal) {
		CoreLoadStatusChangedCallbackListener callbackListener = null;
		if (mLoadStatusChangedCallbackListener != null) {
			callbackListener = mLoadStatusChangedCallbackListener.get();
		}
		if (callbackListener != null) {
			// fromValue throws on a status code it does not know, and that exception propagates
			// back through the JNI call.
			callbackListener.loadStatusChanged(CoreLoadStatus.fromValue(ordinal));
		}
	}
	/**
	 * A callback channel for handling data coming from the AOJNI layer.
	 * Called through JNI for request required by a model.
	 * @param pRequestHandle A Request handle.
	 */
	protected void onRequestRequired(long pRequestHandle) {
		// As with the basemap, an unclaimed request is disposed below so its native object is
		// freed.
		CoreRequest request = CoreRequest.createFromHandle(pRequestHandle);
		CoreRequestRequiredCallbackListener callbackListener = null;
		if (mRequestRequiredCallbackListener != null) {
			callbackListener = mRequestRequiredCallbackListener.get();
		}
		if (callbackListener != null) {
			callbackListener.requestRequired(request);
		} else if (request != null) {
			// if there's no listener this object was not created in the jni layer - dispose now.
			request.dispose();
		}
	}
	/**
	 * Retry the load operation.
	 */
	public void retryLoad() {
		nativeRetryLoad(getHandle());
	}
	/**
	 * Registers a listener to be called when the basemap changes.
	 * @param callbackListener The callback object to notify when the basemap changes.
	 * @Internal not currently available in public API
	 */
	public void setBasemapChangedCallback(CoreBasemapChangedCallbackListener callbackListener) {
		// Any earlier native registration is released first, so one listener at most is active.
		// Passing null only unregisters.
		disposeBasemapChangedCallback();
		if (callbackListener != null) {
			// Held weakly so the native side cannot keep the listener alive. Once it is collected,
			// events fall through to the no-listener branch.
			mBasemapChangedCallbackListener = new WeakReference<CoreBasemapChangedCallbackListener>(callbackListener);
			// The native side is given this wrapper, not the listener, and calls back
			// onBasemapChanged. The returned handle is what disposeBasemapChangedCallback later
			// uses to unregister.
			mBasemapChangedCallbackHandle = nativeSetBasemapChangedCallback(mHandle, this);
		}
	}
	/**
	 * Registers a listener to be called when the load is completed.
	 * @param callbackListener The callback object to notify when the load is completed.
	 */
	public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callbackListener) {
		disposeDoneLoadingCallback();
		if (callbackListener != null) {
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(callbackListener);
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
		}
	}
	/**
	 * Registers a listener to be called when the load status of the GeoModel changes.
	 * @param callbackListener The callback object to notify when the load status of the GeoModel changes.
	 */
	public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callbackListener) {
		disposeLoadStatusChangedCallback();
		if (callbackListener != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(callbackListener);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
		}
	}
	/**
	 * Registers a listener to be called when a request required by the model is generated.
	 * @param callbackListener The callback object to notify when a request required
	 * by the model is generated.
	 */
	public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener callbackListener) {
		disposeRequestRequiredCallback();
		if (callbackListener != null) {
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(callbackListener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
		}
	}
	/**
	 * The finalize method is used for disposing of the C++ object.
	 * @throws Throwable
	 */
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch (Exception exc) {
			// Errors are printed rather than rethrown, because exceptions thrown from a finalizer
			// are ignored by the JVM.
			System.err.println("Error - exception thrown in finalizer of CoreGeoModel.\n" + exc.getMessage());
			exc.printStackTrace();
		} finally {
			// The superclass finalizer runs even if disposal failed.
			super.finalize();
		}
	}
	/**
	 * Sets the handle of the C++ object that this object wraps.
	 * For internal use only.
	 * @param newHandle The new C++ handle to set.
	 * @Internal
	 */
	protected void setHandle(long newHandle) {
		mHandle = newHandle;
	}
	/**
	 * Disposes of the CoreGeoModel instance by freeing the C++ object
	 * for which this class is the Java wrapper.
	 * For internal use only.
	 * @Internal
	 */
	public void dispose() {
		disposeInner();
	}
	/**
	 * Disposes of the CoreGeoModel instance by freeing the C++ object
	 * for which this class is the Java wrapper.
	 * For internal use only.
	 * @Internal
	 */
	private void disposeInner() {
		// compareAndSet makes disposal happen once, even if dispose and the finalizer race or
		// dispose is called twice.
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are unregistered while mHandle is still valid, because each unregister
			// call passes the model handle.
			disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// Zeroing the handle means later native calls receive 0 rather than a freed pointer.
			setHandle(0);
		}
	}
	/**
	* A method for destroying all publicly-registered callbacks.
	*/
	private void disposeCallbacks(){
		disposeBasemapChangedCallback();
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();

	}
	/**
	 * A method for destroying a registered basemap changed callback.
	 */
	private void disposeBasemapChangedCallback() {
		// A zero handle means nothing is registered, so repeat calls do nothing.
		if (mBasemapChangedCallbackHandle != 0) {
			nativeDestroyGeoModelBasemapChangedCallback(mHandle, mBasemapChangedCallbackHandle);
			mBasemapChangedCallbackHandle = 0;
			mBasemapChangedCallbackListener = null;
		}
	}
	/**
	 * A method for destroying a registered done loading callback.
	 */
	private void disposeDoneLoadingCallback() {
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyGeoModelDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}
	/**
	 * A method for destroying a registered load status changed callback.
	 */
	private void disposeLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyGeoModelLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}
	/**
	 * A method for destroying a registered request required callback.
	 */
	private void disposeRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyGeoModelRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}
	private static native void nativeCancelLoad(long handle);
	private static native long nativeClone(long handle);
	protected static native void nativeDestroy(long handle);
	private static native boolean nativeEquals(long handle, long handle2);
	private static native long nativeGetBasemap(long handle);
	private static native long nativeGetBookmarks(long handle);
	private static native long nativeGetFloorDefinition(long handle);
	private static native long nativeGetFloorManager(long handle);
	private static native long nativeGetGeotriggersInfo(long handle);
	private static native long nativeGetInitialViewpoint(long handle);
	private static native long nativeGetInstanceId(long handle);
	private static native long nativeGetItem(long handle);
	private static native long nativeGetLoadError(long handle);
	private static native long nativeGetLoadSettings(long handle);
	private static native int nativeGetLoadStatus(long handle);
	private static native int nativeGetObjectType(long handle);
	private static native long nativeGetOperationalLayers(long handle);
	private static native long nativeGetSpatialReference(long handle);
	private static native long nativeGetTables(long handle);
	private static native long nativeGetTransportationNetworks(long handle);
	private static native byte[] nativeGetVersion(long handle);
	private static native void nativeLoad(long handle);
	private static native void nativeRetryLoad(long handle);
	private static native void nativeSetBasemap(long handle, long basemapHandle);
	private static native long nativeSetBasemapChangedCallback(long handle, Object obj);
	private static native void nativeDestroyGeoModelBasemapChangedCallback(long handle, long callbackHandle);
	private static native void nativeSetBookmarks(long handle, long bookmarksHandle);
	private static native long nativeSetDoneLoadingCallback(long handle, Object obj);
	private static native void nativeDestroyGeoModelDoneLoadingCallback(long handle, long callbackHandle);
	private static native void nativeSetFloorDefinition(long handle, long floorDefinitionHandle);
	private static native void nativeSetInitialViewpoint(long handle, long newValueHandle);
	private static native void nativeSetItem(long handle, long itemHandle);
	private static native void nativeSetLoadSettings(long handle, long loadSettingsHandle);
	private static native long nativeSetLoadStatusChangedCallback(long handle, Object obj);
	private static native void nativeDestroyGeoModelLoadStatusChangedCallback(long handle, long callbackHandle);
	private static native void nativeSetOperationalLayers(long handle, long operationalLayersHandle);
	private static native long nativeSetRequestRequiredCallback(long handle, Object obj);
	private static native void nativeDestroyGeoModelRequestRequiredCallback(long handle, long callbackHandle);
	private static native void nativeSetTables(long handle, long tablesHandle);
	/**
	 * Stores the C++ handle this object wraps.
	 * @Internal for internal use only
	 */
	protected long mHandle;
	/**
	 * An AtomicBoolean value to mark the object as disposed.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Stores a unique instance ID for the object.
	 * The java wrapper get a handle to a unique instance ID in C++.
	 */
	private volatile Long mInstanceId;
	/**
         * This is to keep track of an instance of a callback object that is handed over to the JNI layer if/when
         * another java work assigns a callback to the model.
         */
        private WeakReference<CoreBasemapChangedCallbackListener> mBasemapChangedCallbackListener;
        /**
         * Stores the C++ handle of the mBasemapChangedCallbackListener object which is handed over to the JNI
         * layer for storage.
         */
        private long mBasemapChangedCallbackHandle;
	/**
	 * This is to keep track of an instance of a callback object that is handed over to the JNI layer if/when
	 * another java work assigns a callback to the model.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	/**
	 * Stores the C++ handle of the mDoneLoadingCallbackListener object which is handed over to the JNI
	 * layer for storage.
	 */
	private long mDoneLoadingCallbackHandle;
	/**
	 * This is to keep track of an instance of a callback object that is handed over to the JNI layer if/when
	 * another java work assigns a callback to the model.
	 */
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	/**
	 * Stores the C++ handle of the mLoadStatusChangedCallbackListener object which is handed over to the JNI
	 * layer for storage.
	 */
	private long mLoadStatusChangedCallbackHandle;
	/**
	 * This is to keep track of an instance of a callback object that is handed over to the JNI layer if/when
	 * another java work assigns a callback to the model.
	 */
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;
	/**
	 * Stores the C++ handle of the mRequestRequiredCallbackListener object which is handed over to the JNI
	 * layer for storage.
	 */
	private long mRequestRequiredCallbackHandle;
}
