/*
 * Wraps a native service feature table held by a long handle, and forwards each getter, setter and
 * operation to a static native method that takes that handle first. Instances come from the public
 * constructors, which build a native table from a URI, an item, an item plus sublayer id, or
 * another table plus relationship info, or from the factory, which adopts a handle that already
 * exists. Text properties come back from native code as UTF-8 byte arrays and are decoded here.
 * Long-running operations return native task handles wrapped as CoreTask objects, and null object
 * arguments are sent as handle 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreServiceFeatureTable extends CoreArcGISFeatureTable implements CoreAPIKeyResource, CoreRemoteResource {

  /**
   * Get a CoreServiceFeatureTable from an existing handle.
   * @param handle the native handle
   * @return CoreServiceFeatureTable - null if the handle is invalid
   **/
  public static CoreServiceFeatureTable createCoreServiceFeatureTableFromHandle(long handle) {
    // Stays null for a zero handle, so callers can tell an absent native table from a real one.
    CoreServiceFeatureTable ret = null;

    // Only a nonzero handle gets a wrapper; zero means there is no native object to adopt.
    if (handle != 0L) {
      ret = new CoreServiceFeatureTable();

      // If construction left a native object behind, it is destroyed here so that replacing the
      // handle does not leak it.
      if (ret.mHandle != 0L) {
        nativeDestroy(ret.mHandle);
      }

      // From here the wrapper refers to the handle it was given, not to one it created itself.
      ret.setHandle(handle);
    }

    return ret;
  }

  /**
   * Private constructor to prevent creation of CoreObjects directly.
   */
  private CoreServiceFeatureTable() {
  }


  /**
   * A null table or relationship info is passed as handle 0; what native code does with 0 is
   * decided there.
   */
  public CoreServiceFeatureTable(CoreServiceFeatureTable tempTable, CoreRelationshipInfo relationshipInfo) {
    setHandle(nativeCreateFromTable(tempTable != null ? tempTable.getHandle() : 0L, relationshipInfo != null ? relationshipInfo.getHandle() : 0L));
  }

  public CoreServiceFeatureTable(String uri) {
    setHandle(nativeCreateFromURI(uri));
  }

  public CoreServiceFeatureTable(CoreItem featureLayerItem) {
    setHandle(nativeCreateWithFeatureLayerItem(featureLayerItem != null ? featureLayerItem.getHandle() : 0L));
  }

  /**
   * The sublayer id is passed through unchanged, with no range check on the Java side.
   */
  public CoreServiceFeatureTable(CoreItem item, long subLayerId) {
    setHandle(nativeCreateWithItem(item != null ? item.getHandle() : 0L, subLayerId));
  }

  

  
  /*
		===================================================================================================
		Properties
		===================================================================================================
	*/

  @Override
  public String getAPIKey() {
		byte[] bytes = null;
		
		String string = null;
		// The assignment sits inside the condition, so a null array from native code skips
		// decoding and the method returns null rather than an empty string.
		if ((bytes = nativeGetAPIKey(getHandle())) != null) {
			try {
				string = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Java platforms must support UTF-8, so this branch is not expected to run; if it
				// does, the encoding exception is kept as the cause of the runtime error.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return string;
  }
  
  @Override
  public void setAPIKey(String APIKey) {
    // Setters pass the Java String straight to native code, while the matching getter decodes
    // bytes, so the two directions convert differently.
    nativeSetAPIKey(getHandle(), APIKey);
  }

  public String getURI() {
		byte[] bytes = null;
		
		String string = null;
		if ((bytes = nativeGetURI(getHandle())) != null) {
			try {
				string = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return string;
  }

  public double getBufferFactor() {
    // The value is returned exactly as native code reports it, with no clamping or validation
    // here.
    return nativeGetBufferFactor(getHandle());
  }

  public void setBufferFactor(double bufferFactor) {
    nativeSetBufferFactor(getHandle(), bufferFactor);
  }

  public String getDefinitionExpression() {
		byte[] bytes = null;
		
		String string = null;
		if ((bytes = nativeGetDefinitionExpression(getHandle())) != null) {
			try {
				string = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return string;
  }
  
  public void setDefinitionExpression(String definitionExpression) {
    nativeSetDefinitionExpression(getHandle(), definitionExpression);
  }

  public CoreFeatureRequestMode getFeatureRequestMode() {
    // The stored int is mapped back to the enum by its numeric value.
    return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
  }

  public void setFeatureRequestMode(CoreFeatureRequestMode serviceFeatureRequestMode) {
    // Only the enum's int value crosses to native code; a null mode throws NullPointerException at
    // getValue before any native call.
    nativeSetFeatureRequestMode(getHandle(), serviceFeatureRequestMode.getValue());
  }

  public String getGeodatabaseVersion() {
		byte[] bytes = null;
		
		String string = null;
		if ((bytes = nativeGetGeodatabaseVersion(getHandle())) != null) {
			try {
				string = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		
		return string;
  }
  
  public void setGeodatabaseVersion(String geodatabaseVersion) {
    nativeSetGeodatabaseVersion(getHandle(), geodatabaseVersion);
  }

  public CoreItem getItem() {
    // Each call wraps whatever handle native code returns in a new Java object, so two calls may
    // give distinct wrappers for the same native item.
    return CoreItem.createFromHandle(nativeGetItem(getHandle()));
  }

  public CoreServiceGeodatabase getServiceGeodatabase() {
    // The geodatabase factory returns null when native code reports handle 0, for example when no
    // geodatabase is linked.
    return CoreServiceGeodatabase.createCoreServiceGeodatabaseFromHandle(nativeGetServiceGeodatabase(getHandle()));
  }
  
  
  /*
		===================================================================================================
		Functions
		===================================================================================================
	*/

  public CoreTask applyEdits() {
    // Returns at once with a task wrapper; the outcome of the edits has to be read from that task.
    return CoreTask.createCoreTaskFromHandle(nativeApplyEdits(getHandle()));
  }

  public void clearCache(boolean andDeleteFromDisk) {
    // The flag is passed straight through and decides whether cached data is also deleted from
    // disk.
    nativeClearCache(getHandle(), andDeleteFromDisk);
  }

  public CoreTask loadOrRefreshFeatures(CoreVector features) {
    return CoreTask.createCoreTaskFromHandle(nativeLoadOrRefreshFeatures(getHandle(), features != null ? features.getHandle() : 0L));
  }

  public CoreTask populateFromService(CoreQueryParameters parameters, boolean clearCache, CoreVector outFields) {
    // Null parameters or a null outFields vector are sent as handle 0, and clearCache is forwarded
    // as given.
    return CoreTask.createCoreTaskFromHandle(nativePopulateFromService(getHandle(), parameters != null ? parameters.getHandle() : 0L, clearCache, outFields != null ? outFields.getHandle() : 0L));
  }

  public CoreTask queryFeaturesWithFieldOptions(CoreQueryParameters query, CoreQueryFeatureFields queryFeatureFieldOptions) {
    // The query may be null and is sent as 0, but the field options are dereferenced, so a null
    // value throws NullPointerException here.
    return CoreTask.createCoreTaskFromHandle(nativeQueryFeaturesWithFieldOptions(getHandle(), query != null ? query.getHandle() : 0L, queryFeatureFieldOptions.getValue()));
  }

  public CoreTask queryRelatedFeaturesWithFieldOptions(CoreArcGISFeature feature, CoreRelatedQueryParameters parameters, CoreQueryFeatureFields fieldOptions) {
    // Feature and parameters fall back to handle 0 when null, while fieldOptions has no null guard
    // and must be supplied.
    return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeaturesWithFieldOptions(getHandle(), feature != null ? feature.getHandle() : 0L, parameters != null ? parameters.getHandle() : 0L, fieldOptions.getValue()));
  }

  public void setUsername(String username) {
    nativeSetUsername(getHandle(), username);
  }

  public CoreTask undoLocalEdits() {
    // Like the other asynchronous operations, this wraps the native task handle instead of
    // blocking until it finishes.
    return CoreTask.createCoreTaskFromHandle(nativeUndoLocalEdits(getHandle()));
  }

  
  /*
		===================================================================================================
		Native methods
		===================================================================================================
	*/
  private static native long nativeApplyEdits(long handle);
  private static native void nativeClearCache(long handle, boolean andDeleteFromDisk);
  /**
   * The constructors call these creators and store their results through setHandle, so a failed
   * native creation can leave the handle at whatever value native code returned.
   */
  private static native long nativeCreateFromTable(long tempTableHandle, long relationshipInfoHandle);
  private static native long nativeCreateFromURI(String uri);
  private static native long nativeCreateWithFeatureLayerItem(long featureLayerItemHandle);
  private static native long nativeCreateWithItem(long featureLayerItemHandle, long subLayerId);
  /**
   * Text getters return raw byte arrays so the Java wrappers can decode them as UTF-8 themselves.
   */
  private static native byte[] nativeGetAPIKey(long handle);
  private static native double nativeGetBufferFactor(long handle);
  private static native byte[] nativeGetDefinitionExpression(long handle);
	/**
	 * Enum properties cross the boundary as ints and are converted by fromValue or getValue in the
	 * wrappers.
	 */
	private static native int nativeGetFeatureRequestMode(long handle);
  private static native byte[] nativeGetGeodatabaseVersion(long handle);
  private static native long nativeGetItem(long handle);
  private static native long nativeGetServiceGeodatabase(long handle);
  private static native byte[] nativeGetURI(long handle);
  private static native long nativeLoadOrRefreshFeatures(long handle, long features);
  private static native long nativePopulateFromService(long handle, long coreQueryParameters, boolean clearCache, long outFields);
  private static native long nativeQueryFeaturesWithFieldOptions(long handle, long coreQueryParameters, int queryFeatureFieldOptions);
  private static native long nativeQueryRelatedFeaturesWithFieldOptions(long handle, long feature, long relatedQueryParameters, int fieldOptions);
  /**
   * Text setters take Java Strings directly, unlike the byte-array getters.
   */
  private static native void nativeSetAPIKey(long handle, String APIKey);
  private static native void nativeSetBufferFactor(long handle, double bufferFactor);
  private static native void nativeSetDefinitionExpression(long handle, String definitionExpression);
	private static native void nativeSetFeatureRequestMode(long handle, int serviceFeatureRequestMode);
  private static native void nativeSetGeodatabaseVersion(long handle, String geodatabaseVersion);
  private static native void nativeSetUsername(long handle, String username);
  /**
   * Each native method is static and gets the table's handle explicitly, so no Java object state
   * is read on the native side.
   */
  private static native long nativeUndoLocalEdits(long handle);
}
