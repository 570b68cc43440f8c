package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for feature table types.
 * 
 */
public class CoreFeatureTable  implements CoreInstanceId, CoreLoadable, CorePopupSource {

	  /**
	   * Create a CoreFeatureTable object from the given handle.
	   * 
	   * @param handle  handle in native code of CoreFeatureTable object
	   * @return CoreFeatureTable object for the given handle.
	   */
	  public static CoreFeatureTable createFromHandle(long handle) {
		  // A zero handle yields null rather than a wrapper, so callers must null-check the result
		  // of any native getter routed through here.
		  CoreFeatureTable javaObject = null;
	    if (handle != 0) {
	      // Switch on the object type and instantiate the appropriate Java object
	      CoreFeatureTableType type = CoreFeatureTableType.fromValue(nativeGetObjectType(handle));
	      // The native object type decides which subclass wraps the handle, so a table read back
	      // from native code keeps its concrete Java type.
	      switch(type) {
	        case GEODATABASEFEATURETABLE:
	          javaObject = CoreGeodatabaseFeatureTable.createCoreGeodatabaseFeatureTableFromHandle(handle);
	          break;
			case FEATURECOLLECTIONTABLE:
				javaObject = CoreFeatureCollectionTable.createCoreFeatureCollectionTableFromHandle(handle);
	          break;
	        case FEATURETABLE:
	          javaObject = CoreFeatureTable.createCoreFeatureTableFromHandle(handle);
	          break;
	        case GEOPACKAGEFEATURETABLE:
	          javaObject = CoreGeoPackageFeatureTable.createCoreGeoPackageFeatureTableFromHandle(handle);
	          break;
			case OGCFEATURECOLLECTIONTABLE:
				javaObject = CoreOGCFeatureCollectionTable.createCoreOGCFeatureCollectionTableFromHandle(handle);
	          break;
	        case SERVICEFEATURETABLE:
	          javaObject = CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(handle);
	          break;
	        case SHAPEFILEFEATURETABLE:
	          javaObject = CoreShapefileFeatureTable.createCoreShapefileFeatureTableFromHandle(handle);
	          break;
	        case WFSFEATURETABLE:
	          javaObject = CoreWFSFeatureTable.createCoreWFSFeatureTableFromHandle(handle);
	  	      break;
	        // UNKNOWN and any type added to CoreFeatureTableType without a case here end up in
	        // this branch; a new table type needs its own case or wrapping it will throw.
	        default:
	          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
	      }
	    }
	    return javaObject;
	  }
	  
	  

	  /**
	   * Create a CoreFeatureTable object from the given handle.
	   * 
	   * @param handle  handle in native code of CoreFeatureTable object
	   * @return CoreFeatureTable object for the given handle.
	   */
	  public static CoreFeatureTable createCoreFeatureTableFromHandle(long handle) {
	    CoreFeatureTable javaObject = null;
	    if (handle != 0) {
	      // The constructor does not allocate a native object here, so mHandle is normally still 0
	      // and the destroy below is skipped.
	      javaObject = new CoreFeatureTable();
	      if (javaObject.mHandle != 0) {
	        CoreFeatureTable.nativeDestroy(javaObject.mHandle);
	      }
	      // The wrapper takes over the handle and destroys it on dispose or finalization, so the
	      // same handle must not be handed to two wrappers.
	      javaObject.setHandle(handle);
	    }
	    return javaObject;
	  }
	  
	   /**
	   * The handle of the object in native code.
	   */
	  protected long mHandle;

	  /**
	   * Whether this object's resources have been disposed.
	   */
	  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	  
		static {
			// Runs once per class load, before any native method of this class can be called.
			ArcGISRuntimeEnvironment.initialize();
		}
		
	  /**
	   * Called from JNI on the JNI thread via the DoneLoading callback.
	   *
	   * @param errorHandle Handle to CoreError. Could be 0 if there is no error.
	   */
	  protected void onDoneLoading(long errorHandle) {
	    // The error wrapper is made before the listener lookup so that, with no listener, it can
	    // still be disposed below instead of waiting for finalization.
	    CoreError error = CoreError.createCoreErrorFromHandle(errorHandle);
	    CoreDoneLoadingCallbackListener listener = null;
	    if (mDoneLoadingCallbackListener != null) {
	      // The listener is held weakly, so it may already have been collected; a cleared
	      // reference is treated the same as no listener.
	      listener = mDoneLoadingCallbackListener.get();
	    }

	    if (listener != null) {
	      // Ownership of the error passes to the listener, which must dispose it; error is null
	      // when errorHandle is 0.
	      listener.doneLoading(error);
	    } else if (error != null) {
	      // With no live listener nobody else holds the error, so its native object is released
	      // right away.
	      error.dispose();
	    }
	  }

	  /**
	   * Called from JNI on the JNI thread via the Request Required callback.
	   *
	   * @param requestHandle Handle to CoreRequest object
	   */
	  protected void onRequestRequired(long requestHandle) {
	    // As with onDoneLoading, the request passes to the listener if one is alive and is
	    // disposed here otherwise.
	    CoreRequest request = CoreRequest.createFromHandle(requestHandle);
	    CoreRequestRequiredCallbackListener listener = null;
	    if (mRequestRequiredCallbackListener != null) {
	      listener = mRequestRequiredCallbackListener.get();
	    }

	    if (listener != null) {
	      listener.requestRequired(request);
	    } else if (request != null) {
	      request.dispose();
	    }
	  }

	  /**
	   * Called from JNI on the JNI thread via the Load Status Changed callback.
	   *
	   * @param loadStatus The new load status value.
	   */
	  protected void onLoadStatusChanged(int loadStatus) {
	    CoreLoadStatusChangedCallbackListener listener = null;
	    if (mLoadStatusChangedCallbackListener != null) {
	      listener = mLoadStatusChangedCallbackListener.get();
	    }
	    if (listener != null) {
	      // fromValue throws if native code reports a status value that CoreLoadStatus does not
	      // define.
	      listener.loadStatusChanged(CoreLoadStatus.fromValue(loadStatus));
	    }
	  }


	  @Override
	  protected void finalize() throws Throwable {
	    try {
	      // Finalization is the fallback when dispose was never called; disposeInner is
	      // idempotent, so running it after an explicit dispose does nothing.
	      disposeInner();
	    } catch (Exception e) {
	      // Exceptions are logged rather than rethrown so the finally block still calls
	      // super.finalize.
	      System.err.println("Error - exception thrown in finalizer of CoreFeatureTable.\n" + e.getMessage());
	      e.printStackTrace();
	    } finally {
	      super.finalize();
	    }
	  }

	  /**
	   * Sets the handle to the provided value. No other operations are performed.
	   *
	   * @param handle New handle to set.
	   */
	  protected void setHandle(long handle) {
	    mHandle = handle;
	  }

	  /**
	   * Cleanup native resources.
	   * <p>
	   * This object should no longer be used after this method is called.
	   */ 
	  public void dispose() {
	    disposeInner();
	  }

	  /**
	   * Cleanup native resources.
	   * <p>
	   * Disposes the callbacks and destroys the native object only once.
	   *
	   * @see #dispose()
	   */
	  private void disposeInner() {
	    // compareAndSet lets only the first of dispose and finalize, even across threads, release
	    // the native object; later calls do nothing.
	    if (mDisposed.compareAndSet(false, true)) {
	      // Callbacks are removed while mHandle is still valid, because each native removal call
	      // takes the table handle.
	      disposeCallbacks();
	      if (getHandle() != 0) {
	        CoreFeatureTable.nativeDestroy(getHandle());
	      }
	      // Cleared so later getters pass 0 to native code instead of a freed handle.
	      setHandle(0);
	    }
	  }

	  /**
	   * Dispose of all callback listeners and their handles.
	   */
	  private void disposeCallbacks() {
	    disposeDoneLoadingCallback();
	    disposeLoadStatusChangedCallback();
	    disposeRequestRequiredCallback();
	  }

	  /**
	   * Dispose of the Done Loading callback listener.
	   */
	  private void disposeDoneLoadingCallback() {
	    if (mDoneLoadingCallbackHandle != 0) {
	      // Needs the table handle, so this must run before nativeDestroy and before mHandle is
	      // cleared.
	      CoreFeatureTable.nativeDestroyFeatureTableDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
	      // Zeroing the handle makes a second call a no-op and tells the setter that no native
	      // callback is registered.
	      mDoneLoadingCallbackHandle = 0;
	      mDoneLoadingCallbackListener = null;
	    }
	  }

	  /**
	   * Dispose of the Load Status Changed callback listener.
	   */
	  private void disposeLoadStatusChangedCallback() {
	    if (mLoadStatusChangedCallbackHandle != 0) {
	      CoreFeatureTable.nativeDestroyFeatureTableLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
	      mLoadStatusChangedCallbackHandle = 0;
	      mLoadStatusChangedCallbackListener = null;
	    }
	  }

	  /**
	   * Dispose of the Request Required callback listener.
	   */
	  private void disposeRequestRequiredCallback() {
	    if (mRequestRequiredCallbackHandle != 0) {
	      CoreFeatureTable.nativeDestroyFeatureTableRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
	      mRequestRequiredCallbackHandle = 0;
	      mRequestRequiredCallbackListener = null;
	    }
	  }

	  /**
	   * The handle to the native Done Loading callback.
	   */
	  private long mDoneLoadingCallbackHandle;

	  /**
	   * The handle to the native Request Required callback.
	   */
	  private long mRequestRequiredCallbackHandle;

	  /**
	   * The handle to the native Load Status Changed callback.
	   */
	  private long mLoadStatusChangedCallbackHandle;

	  /**
	   * The CoreInstanceId is used as an identifier represented by java.lang.Long.
	   */
	  private volatile Long mInstanceId;

	  @Override
	  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
	    // Any earlier native callback is released first, so at most one Done Loading registration
	    // exists per table.
	    disposeDoneLoadingCallback();
	    if (listener != null) {
	      // Held weakly so the registration alone does not keep the listener alive; callers must
	      // keep their own strong reference or events will be dropped.
	      mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>(listener);
	      // The native side calls back into this object (onDoneLoading), not into the listener
	      // directly.
	      mDoneLoadingCallbackHandle = CoreFeatureTable.nativeSetDoneLoadingCallback(mHandle, this);
	    }
	  }

	  /**
	   * A weak reference to the Done Loading callback listener.
	   */
	  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

	  /**
	   * A weak reference to the Request Required callback listener.
	   */
	  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

	  /**
	   * A weak reference to the Load Status Changed callback listener.
	   */
	  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

	  @Override
	  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
	    // Same replace-then-register order as setDoneLoadingCallback; passing null only
	    // unregisters.
	    disposeLoadStatusChangedCallback();
	    if (listener != null) {
	      mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>(listener);
	      mLoadStatusChangedCallbackHandle = CoreFeatureTable.nativeSetLoadStatusChangedCallback(mHandle, this);
	    }
	  }

	  @Override
	  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener listener) {
	    // Same replace-then-register order as setDoneLoadingCallback; passing null only
	    // unregisters.
	    disposeRequestRequiredCallback();
	    if (listener != null) {
	      mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>(listener);
	      mRequestRequiredCallbackHandle = CoreFeatureTable.nativeSetRequestRequiredCallback(mHandle, this);
	    }
	  }



	  /**
	   * Default constructor. Creates a new CoreFeatureTable object.
	   */
	  protected CoreFeatureTable() {
	    super();
	  }

	  /**
	   * Returns the handle for this object. For internal use only.
	   *
	   * @return The handle for the object in native code.
	   */
	  public long getHandle() {
	    return mHandle;
	  }
	  
	  
	  @Override
	  public CoreError getLoadError() {
	    return CoreError.createCoreErrorFromHandle(CoreFeatureTable.nativeGetLoadError(getHandle()));
	  }
	  
	  @Override
	  public CoreLoadStatus getLoadStatus() {
	    return CoreLoadStatus.fromValue(CoreFeatureTable.nativeGetLoadStatus(getHandle()));	  }

	  /**
	   * Gets the display name for this feature table.
	   * <p>
	   * The return value may be null.
	   *
	   * @return Gets the value of the property
	   */
	  public String getDisplayName() {
		  String value = null;
	    // Native code returns the name as UTF-8 bytes; null bytes give a null name, not an empty
	    // string.
	    byte[] bytes = CoreFeatureTable.nativeGetDisplayName(getHandle());
	    if (bytes != null) {
	      try {
	        value = new String(bytes, "UTF-8");
	      } catch (UnsupportedEncodingException e) {
	        // UTF-8 is always supported by the JVM, so this branch exists only to satisfy the
	        // checked exception.
	        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	      }
	    }
	    return value;
	  }
	  public void setDisplayName(String displayName) {
	    CoreFeatureTable.nativeSetDisplayName(getHandle(), displayName);
	  }

	  /**
	   * Gets the extent for this table.
	   *
	   * @return Gets the extent for this table.
	   */
	  public CoreEnvelope getExtent() {
	    return CoreEnvelope.createCoreEnvelopeFromHandle(CoreFeatureTable.nativeGetExtent(getHandle()));
	  }


	  /**
	   * Gets the feature layer that visualizes information for this table.
	   *
	   * @return Gets the FeatureLayer object that visualizes information for this table.
	   */
	  public CoreFeatureLayer getFeatureLayer() {
	    // The cast is needed because CoreFeatureLayer.createFromHandle is declared with a wider
	    // return type.
	    return (CoreFeatureLayer) CoreFeatureLayer.createFromHandle(CoreFeatureTable.nativeGetFeatureLayer(getHandle()));
	  }
	  
	  /**
	   * Gets the array of fields defined in this table.
	   *
	   * @return Gets the value of the property
	   */
	  public CoreArray getFields() {
	    return CoreArray.createFromHandle(CoreFeatureTable.nativeGetFields(getHandle()));
	  }

	  /**
	   * Gets the type of geometry that would be stored in this table.
	   *
	   * @return Gets the value of the property
	   */
	  public CoreGeometryType getGeometryType() {
	    return CoreGeometryType.fromValue(CoreFeatureTable.nativeGetGeometryType(getHandle()));
	  }
	  /**
	   * Gets a value indicating whether the table will have geometry or not.
	   *
	   * @return Gets the value of the property
	   */
	  public boolean getHasGeometry() {
	    return CoreFeatureTable.nativeGetHasGeometry(getHandle());
	  }
	  /**
	   * Gets a value indicating whether the geometry in this table may have M (measure) values.
	   *
	   * @return Gets the value of the property
	   */
	  public boolean getHasM() {
	    return CoreFeatureTable.nativeGetHasM(getHandle());
	  }
	  /**
	   * Gets a value indicating whether the geometry in this table may have Z (height) values.
	   *
	   * @return Gets the value of the property
	   */
	  public boolean getHasZ() {
	    return CoreFeatureTable.nativeGetHasZ(getHandle());
	  }



	  /**
	   * Gets the instance ID of this object. The value is fetched from native code on first use
	   * and cached afterwards.
	   *
	   * @return Gets the instance ID of this CoreFeatureTable object
	   */
	  @Override
	  public Long getInstanceId() {
	    // Check-then-set without locking: two threads may both fetch, but native code returns the
	    // same ID for one handle, and volatile makes the cached value visible to other threads.
	    if (mInstanceId == null) {
	      mInstanceId = new Long(CoreFeatureTable.nativeGetInstanceId(getHandle()));
	    }
	    return mInstanceId;
	  }
	  /**
	   * Indicates whether feature data in this table can be edited.
	   *
	   * @return Gets the value of the property
	   */
	  public boolean getIsEditable() {
	    return CoreFeatureTable.nativeGetIsEditable(getHandle());
	  }


	  @Override
	  public boolean getIsPopupEnabled() {
	    return CoreFeatureTable.nativeGetIsPopupEnabled(getHandle());
	  }
	  @Override
	  public void setIsPopupEnabled(boolean isPopupEnabled) {
	    CoreFeatureTable.nativeSetIsPopupEnabled(getHandle(), isPopupEnabled);
	  }

	  /**
	   * Gets the Layer for this table.
	   *
	   * @return Gets the value of the property
	   */
	  public CoreLayer getLayer() {
	    return CoreLayer.createFromHandle(CoreFeatureTable.nativeGetLayer(getHandle()));
	  }

	  /**
	   * Gets the number of features in this table.
	   *
	   * @return Gets the value of the property
	   */
	  public long getNumberOfFeatures() {
	    return CoreFeatureTable.nativeGetNumberOfFeatures(getHandle());
	  }

	  /**
	   * Gets the feature table type of this object.
	   *
	   * @return Gets the value of the property
	   */
	  public CoreFeatureTableType getObjectType() {
	    return CoreFeatureTableType.fromValue(CoreFeatureTable.nativeGetObjectType(getHandle()));
	  }
	  
	  @Override
	  public CorePopupDefinition getPopupDefinition() {
	    return CorePopupDefinition.createCorePopupDefinitionFromHandle(CoreFeatureTable.nativeGetPopupDefinition(getHandle()));
	  }
	  @Override
	  public void setPopupDefinition(CorePopupDefinition definition) {
	    // A null definition is passed to native code as handle 0.
	    long handle = 0;
	    if (definition != null) {
	    	handle = definition.getHandle();
	    }
	    CoreFeatureTable.nativeSetPopupDefinition(getHandle(), handle);
	  }

	  /**
	   * The Spatial Reference associated with this feature table.
	   *
	   * @return Gets the value of the property
	   */
	  public CoreSpatialReference getSpatialReference() {
	    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(CoreFeatureTable.nativeGetSpatialReference(getHandle()));
	  }
	  /**
	   * Gets the name of this table.
	   *
	   * @return Gets the value of the property
	   */
	  public String getTableName() {
		  String value = null;
	    // Same UTF-8 decoding and null handling as getDisplayName.
	    byte[] bytes = CoreFeatureTable.nativeGetTableName(getHandle());
	    if (bytes != null) {
	      try {
	        value = new String(bytes, "UTF-8");
	      } catch (UnsupportedEncodingException e) {
	        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	      }
	    }
	    return value;
	  }
	  public CoreTask addFeature(CoreFeature feature) {
	    // A null feature is sent as handle 0; native code decides how the resulting task reports
	    // that.
	    long featureHandle = 0;
	    if (feature != null) {
	    	featureHandle = feature.getHandle();
	    }
	    // Edits run asynchronously; the returned task carries the outcome, and a 0 task handle
	    // gives null.
	    return CoreTask.createCoreTaskFromHandle(CoreFeatureTable.nativeAddFeature(getHandle(), featureHandle));
	  }
	  public CoreTask addFeatures(CoreVector featureVector) {
	    long handle = 0;
	    if (featureVector != null) {
	    	handle = featureVector.getHandle();
	    }
	    return CoreTask.createCoreTaskFromHandle(CoreFeatureTable.nativeAddFeatures(getHandle(), handle));
	  }
	  public boolean canAdd() {
	    return CoreFeatureTable.nativeCanAdd(getHandle());
	  }
	  public boolean canDelete(CoreFeature feature) {
	    long featureHandle = 0;
	    if (feature != null) {
	    	featureHandle = feature.getHandle();
	    }
	    return CoreFeatureTable.nativeCanDelete(getHandle(), featureHandle);
	  }
	  /**
	   * Gets whether the geometry of the features in this table can be edited.
	   *
	   * @return Gets the value of the property
	   */
	  public boolean canEditGeometry() {
	    return CoreFeatureTable.nativeCanEditGeometry(getHandle());
	  }
	  public boolean canUpdate(CoreFeature feature) {
	    long featureHandle = 0;
	    if (feature != null) {
	    	featureHandle = feature.getHandle();
	    }
	    return CoreFeatureTable.nativeCanUpdate(getHandle(), featureHandle);
	  }
	  @Override
	  public void cancelLoad() {
	    CoreFeatureTable.nativeCancelLoad(getHandle());
	  }
	  /**
	   * Creates an empty feature for this table.
	   */
	  public CoreFeature createFeature() {
	    return CoreFeature.createFromHandle(CoreFeatureTable.nativeCreateFeature(getHandle()));
	  }
	  /**
	   * Creates a feature for this table with the given attributes and geometry.
	   *
	   * @param attributes Dictionary with keys of type string and values of type Object.
	   * @param geometry geometry value
	   *
	   */
	  public CoreFeature createFeatureWithAttributes(CoreDictionary attributes, CoreGeometry geometry) {
	    // Each argument that is null is passed on as handle 0 on its own, so attributes and
	    // geometry may each be omitted.
	    long attributesHandle = 0;
	    if (attributes != null) {
	    	attributesHandle = attributes.getHandle();
	    }
	    long geometryHandle = 0;
	    if (geometry != null) {
	    	geometryHandle = geometry.getHandle();
	    }
	    return CoreFeature.createFromHandle(CoreFeatureTable.nativeCreateFeatureWithAttributes(getHandle(), attributesHandle, geometryHandle));
	  }
	  public CoreTask deleteFeature(CoreFeature feature) {
	    long featureHandle = 0;
	    if (feature != null) {
	    	featureHandle = feature.getHandle();
	    }
	    return CoreTask.createCoreTaskFromHandle(CoreFeatureTable.nativeDeleteFeature(getHandle(), featureHandle));
	  }
	  public CoreTask deleteFeatures(CoreVector features) {
	    long featuresHandle = 0;
	    if (features != null) {
	    	featuresHandle = features.getHandle();
	    }
	    return CoreTask.createCoreTaskFromHandle(CoreFeatureTable.nativeDeleteFeatures(getHandle(), featuresHandle));
	  }
	  /**
	   * Returns the CoreField with the provided name.
	   *
	   * @param name Name of the field.
	   *
	   */
	  public CoreField getField(String name) {
	    return CoreField.createCoreFieldFromHandle(CoreFeatureTable.nativeGetField(getHandle(), name));
	  }
	  @Override
	  public void load() {
	    CoreFeatureTable.nativeLoad(getHandle());
	  }
	  public CoreTask queryExtent(CoreQueryParameters parameters) {
	    long parametersHandle = 0;
	    if (parameters != null) {
	    	parametersHandle = parameters.getHandle();
	    }
	    return CoreTask.createCoreTaskFromHandle(CoreFeatureTable.nativeQueryExtent(getHandle(), parametersHandle));
	  }
	  /**
	   * Queries the number of Features in this table matching parameters.
	   *
	   * @param parameters QueryParameters parameters
	   *
	   */
	  public CoreTask queryFeatureCount(CoreQueryParameters parameters) {
	    long parametersHandle = 0;
	    if (parameters != null) {
	    	parametersHandle = parameters.getHandle();
	    }
	    return CoreTask.createCoreTaskFromHandle(CoreFeatureTable.nativeQueryFeatureCount(getHandle(), parametersHandle));
	  }
	  /**
	   * Queries for Features in this table matching parameters.
	   *
	   * @param parameters QueryParameters parameters
	   *
	   */
	  public CoreTask queryFeatures(CoreQueryParameters parameters) {
	    long parametersHandle = 0;
	    if (parameters != null) {
	    	parametersHandle = parameters.getHandle();
	    }
	    return CoreTask.createCoreTaskFromHandle(CoreFeatureTable.nativeQueryFeatures(getHandle(), parametersHandle));
	  }
	  /**
	   * Queries for Statistics of features in this table matching parameters.
	   *
	   * @param parameters to be used to define a statistics query.
	   *
	   */
	  public CoreTask queryStatistics(CoreStatisticsQueryParameters parameters) {
	    long parametersHandle = 0;
	    if (parameters != null) {
	    	parametersHandle = parameters.getHandle();
	    }
	    return CoreTask.createCoreTaskFromHandle(CoreFeatureTable.nativeQueryStatistics(getHandle(), parametersHandle));
	  }
	  @Override
	  public void retryLoad() {
	    CoreFeatureTable.nativeRetryLoad(getHandle());
	  }
	  public CoreTask updateFeature(CoreFeature feature) {
	    long featureHandle = 0;
	    if (feature != null) {
	    	featureHandle = feature.getHandle();
	    }
	    return CoreTask.createCoreTaskFromHandle(CoreFeatureTable.nativeUpdateFeature(getHandle(), featureHandle));
	  }
	  public CoreTask updateFeatures(CoreVector features) {
	    long featuresHandle = 0;
	    if (features != null) {
	    	featuresHandle = features.getHandle();
	    }
	    return CoreTask.createCoreTaskFromHandle(CoreFeatureTable.nativeUpdateFeatures(getHandle(), featuresHandle));
	  }

	    
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native void nativeCancelLoad(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeCreateFeature(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeCreateFeatureWithAttributes(long handle, long attributesHandle, long geometryHandle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeDeleteFeature(long handle, long featureHandle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeDeleteFeatures(long handle, long featuresHandle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeGetField(long handle, String name);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native void nativeLoad(long handle);
	  /**
	   * Destroys the native object. Do not call this method directly. For internal use only.
	   */
	    protected static native void nativeDestroy(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeGetLoadError(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native int nativeGetLoadStatus(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native byte[] nativeGetDisplayName(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native void nativeSetDisplayName(long handle, String displayName);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeGetExtent(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeGetFeatureLayer(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeGetFields(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native int nativeGetGeometryType(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native boolean nativeGetHasGeometry(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native boolean nativeGetHasM(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native boolean nativeGetHasZ(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeGetInstanceId(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native boolean nativeGetIsEditable(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native boolean nativeGetIsPopupEnabled(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native void nativeSetIsPopupEnabled(long handle, boolean isPopupEnabled);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeGetLayer(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeGetNumberOfFeatures(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeGetPopupDefinition(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native void nativeSetPopupDefinition(long handle, long definitionHandle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeGetSpatialReference(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native byte[] nativeGetTableName(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeAddFeature(long handle, long featureHandle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeAddFeatures(long handle, long featureVectorHandle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native boolean nativeCanAdd(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native boolean nativeCanDelete(long handle, long featureHandle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native boolean nativeCanEditGeometry(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native boolean nativeCanUpdate(long handle, long featureHandle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeQueryExtent(long handle, long parametersHandle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeQueryFeatureCount(long handle, long parametersHandle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeQueryFeatures(long handle, long parametersHandle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeQueryStatistics(long handle, long parametersHandle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native void nativeRetryLoad(long handle);
	  /**
	   * Returns the feature table type of this object. For internal use only.
	   *
	   * @param handle Handle to CoreFeatureTable object.
	   * @return feature table type value.
	   */
	  private static native int nativeGetObjectType(long handle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeUpdateFeature(long handle, long featureHandle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeUpdateFeatures(long handle, long featureVectorHandle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeSetDoneLoadingCallback(long handle, Object target);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native void nativeDestroyFeatureTableDoneLoadingCallback(long handle, long callbackHandle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeSetLoadStatusChangedCallback(long handle, Object target);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native void nativeDestroyFeatureTableLoadStatusChangedCallback(long handle, long callbackHandle);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native long nativeSetRequestRequiredCallback(long handle, Object target);
	  /**
	   * Internal native method.
	   *
	   * @param handle Handle in native code of CoreFeatureTable
	   */
	    private static native void nativeDestroyFeatureTableRequestRequiredCallback(long handle, long callbackHandle);
	
}
