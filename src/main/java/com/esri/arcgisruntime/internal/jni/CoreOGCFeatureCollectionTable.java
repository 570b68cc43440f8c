/*
 * Table wrapper over a native feature table that is built either from a feature collection info
 * object or from a service URL plus table name. Getters and setters forward the stored handle to
 * static native methods and wrap returned handles or enum values. populateFromService starts a
 * native task and hands back its wrapper. Disposal and handle storage come from the
 * CoreFeatureTable superclass.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;

/**
 * Inherits handle storage and disposal from CoreFeatureTable and adds remote-resource access.
 */
public class CoreOGCFeatureCollectionTable extends CoreFeatureTable implements CoreRemoteResource {

	/**
	 * Private, so outside code gets handle-backed instances only through the static factory.
	 */
	private CoreOGCFeatureCollectionTable() {
	}
	public static CoreOGCFeatureCollectionTable createCoreOGCFeatureCollectionTableFromHandle(long handle) {
		CoreOGCFeatureCollectionTable result = null;
		// A zero handle gives null instead of an empty table.
		if (handle != 0) {
			result = new CoreOGCFeatureCollectionTable();
			if( result.mHandle != 0) {
				nativeDestroy(result.mHandle);
			}
			result.setHandle(handle);
		}
		return result;
	}

	public CoreOGCFeatureCollectionTable(CoreOGCFeatureCollectionInfo featureCollectionInfo) {
		 		long tempfeatureCollectionInfo = 0;

			// A null info is sent to native creation as handle 0.
			if (featureCollectionInfo != null) tempfeatureCollectionInfo = featureCollectionInfo.getHandle();
		// The info's handle is only read here; the info wrapper keeps ownership and still disposes
		// its own handle.
		setHandle(nativeCreateWithFeatureCollectionInfo(tempfeatureCollectionInfo));

	}
	private static native long nativeCreateWithFeatureCollectionInfo(long featureCollectionInfo);
	public CoreOGCFeatureCollectionTable(String url,String tableName) {
	// Strings are passed unchanged to native code, without the UTF-8 byte conversion the getters
	// use.
	setHandle(nativeCreateWithURLAndTableName(url,tableName));

	}/**
	        Creates a new @c CoreOGCFeatureCollectionTable with the specified @c url and @c tableName.
	        @param url Service URL.
	        @param tableName Name of table.
	}*/
	private static native long nativeCreateWithURLAndTableName(String url,String tableName);
	/**
	        The URL to the service.
	}*/
	public String getURL() {
		String s;
		byte []bytes;

		s = null;			
		// A null byte array yields a null URL.
		if ((bytes = nativeGetURL(getHandle())) != null) {
			try {
				s =  new String(bytes,"UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME,null,null,e);
			}
		}
		return (s);

	}

	private static native byte [] nativeGetURL(long nativeHandle);

	public CoreOGCFeatureCollectionInfo getFeatureCollectionInfo() {
		CoreOGCFeatureCollectionInfo result;

		// Each call makes a new info wrapper that owns the returned handle, so callers should
		// dispose each one.
		result = CoreOGCFeatureCollectionInfo.createCoreOGCFeatureCollectionInfoFromHandle(nativeGetFeatureCollectionInfo(getHandle()));
	
		return (result);

	}

	private static native long nativeGetFeatureCollectionInfo(long nativeHandle);
	public CoreFeatureRequestMode getFeatureRequestMode() {
		CoreFeatureRequestMode result;

		// The native int is mapped back to the enum through fromValue.
		result = CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
	
		return (result);

	}

	private static native int nativeGetFeatureRequestMode(long nativeHandle);
	public void setFeatureRequestMode(CoreFeatureRequestMode featureRequestMode) {
		// A null mode throws NullPointerException at getValue before reaching native code.
		nativeSetFeatureRequestMode(getHandle(), featureRequestMode.getValue());

	}
	private static native void nativeSetFeatureRequestMode(long nativeHandle,int featureRequestMode);
	public CoreTask populateFromService(CoreQueryParameters queryParameters,boolean clearCache,CoreVector layerIds) {
		CoreTask result;

		long tempqueryParameters = 0;

			// Null query parameters and null layer ids are each sent as handle 0.
			if (queryParameters != null) tempqueryParameters = queryParameters.getHandle();
		long templayerIds = 0;

			if (layerIds != null) templayerIds = layerIds.getHandle();
		// The returned task wrapper owns the native task handle.
		result = CoreTask.createCoreTaskFromHandle(nativePopulateFromService(getHandle(), tempqueryParameters, clearCache, templayerIds));
	
		return (result);

	}/**
	        @param queryParameters
	        @param clearCache Indicates if the feature table should be cleared before adding new features.
	        @param layerIds
	}*/
	private static native long nativePopulateFromService(long nativeHandle,long queryParameters,boolean clearCache,long layerIds);

}
