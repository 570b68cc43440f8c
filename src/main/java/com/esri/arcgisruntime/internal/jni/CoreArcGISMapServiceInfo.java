package com.esri.arcgisruntime.internal.jni;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A metadata object representing an ArcGIS Map service.
 */
public class CoreArcGISMapServiceInfo implements com.esri.arcgisruntime.internal.jni.CoreJSONSerializable {

	static {
		// Runtime initialization runs when the class loads, so the native library is present
		// before any native method here is called.
		com.esri.arcgisruntime.ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Wraps an existing native handle; returns null when nativeHandle is 0.
	 */
	public static CoreArcGISMapServiceInfo createCoreArcGISMapServiceInfoFromHandle(long nativeHandle) {
		final CoreArcGISMapServiceInfo returnObj;

		// A zero handle means the native side produced no object, so callers get null rather than
		// a wrapper around an invalid handle.
		returnObj = 0 != nativeHandle ? new CoreArcGISMapServiceInfo() : null;
		if (null != returnObj) {
			// A freshly constructed object always has mHandle 0, so this destroy never runs here;
			// it guards against a constructor that someday allocates its own native object, which
			// would otherwise leak when the handle is replaced.
			if (0 != returnObj.mHandle) {
				nativeDestroy(returnObj.mHandle);
			}
			// The wrapper takes ownership of nativeHandle: it is destroyed once, on dispose or
			// finalization, so the caller must not destroy it separately.
			returnObj.setHandle(nativeHandle);
		}

		return returnObj;
	}

	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Protected so instances come from createCoreArcGISMapServiceInfoFromHandle or fromJSON, or
	 * from subclasses.
	 */
	protected CoreArcGISMapServiceInfo() {
	}

	/**
	 * Returns 0 once the object has been disposed.
	 */
	public long getHandle() {
		return mHandle;
	}

	/**
	 * URL of the ArcGIS Map service.
	 */
	public String getURL() {
		String returnVal = null;
		final byte[] data = nativeGetURL(getHandle());
		// Native code returns null bytes when the value is absent, and the getter then returns
		// null rather than an empty string.
		if (null != data) {
			try {
				// Native strings arrive as UTF-8 bytes; UTF-8 is always supported by Java, so the
				// catch below only satisfies the checked exception.
				returnVal = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return returnVal;
	}

	/**
	 * Recommended attributions for using the data from this service.
	 */
	public String getAttribution() {
		String returnVal = null;
		final byte[] data = nativeGetAttribution(getHandle());
		if (null != data) {
			try {
				returnVal = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return returnVal;
	}

	/**
	 * Map Service capabilities as reported by the service.
	 */
	public CoreMapServiceCapabilities getCapabilities() {
		// Each call wraps a new native handle in a fresh object, so repeated calls return distinct
		// wrappers.
		return CoreMapServiceCapabilities.createCoreMapServiceCapabilitiesFromHandle(nativeGetCapabilities(getHandle()));
	}

	/**
	 * The REST interface's version as reported by the server.
	 */
	public String getCurrentVersion() {
		String returnVal = null;
		final byte[] data = nativeGetCurrentVersion(getHandle());
		if (null != data) {
			try {
				returnVal = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return returnVal;
	}

	/**
	 * Map Service description as reported by the service.
	 */
	public String getDescription() {
		String returnVal = null;
		final byte[] data = nativeGetDescription(getHandle());
		if (null != data) {
			try {
				returnVal = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return returnVal;
	}

	/**
	 * Map Service document information as reported by the service.
	 */
	public CoreServiceDocumentInfo getDocumentInfo() {
		return CoreServiceDocumentInfo.createCoreServiceDocumentInfoFromHandle(nativeGetDocumentInfo(getHandle()));
	}

	/**
	 * Whether exporting tiles as a compact V2 tile cache is allowed or not.
	 */
	public boolean getExportTileCacheCompactV2Allowed() {
		return nativeGetExportTileCacheCompactV2Allowed(getHandle());
	}

	/**
	 * Whether exporting tiles is allowed or not.
	 */
	public boolean getExportTilesAllowed() {
		return nativeGetExportTilesAllowed(getHandle());
	}

	/**
	 * Full extent for the Map Service as reported by the service.
	 */
	public CoreEnvelope getFullExtent() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
	}

	/**
	 * Initial extent for the Map Service as reported by the service.
	 */
	public CoreEnvelope getInitialExtent() {
		return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetInitialExtent(getHandle()));
	}

	/**
	 * Array for Layer Infos.
	 */
	public CoreArray getLayerInfos() {
		// The returned array wraps its own native handle; a zero handle yields whatever
		// CoreArray.createFromHandle returns for 0.
		return CoreArray.createFromHandle(nativeGetLayerInfos(getHandle()));
	}

	/**
	 * Name of the Map Service as reported by the service.
	 */
	public String getMapName() {
		String returnVal = null;
		final byte[] data = nativeGetMapName(getHandle());
		if (null != data) {
			try {
				returnVal = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return returnVal;
	}

	/**
	 * Maximum number of tiles to export from this service all at once.
	 */
	public int getMaxExportTilesCount() {
		return nativeGetMaxExportTilesCount(getHandle());
	}

	/**
	 * Maximum suggested height of an image returned by this service.
	 */
	public int getMaxImageHeight() {
		return nativeGetMaxImageHeight(getHandle());
	}

	/**
	 * Maximum suggested width of an image returned by this service.
	 */
	public int getMaxImageWidth() {
		return nativeGetMaxImageWidth(getHandle());
	}

	/**
	 * Suggested maximum number of features to be requested for client-side analysis.
	 */
	public int getMaxRecordCount() {
		return nativeGetMaxRecordCount(getHandle());
	}

	/**
	 * Suggested maximum scale for this Map Service as reported by the service.
	 */
	public double getMaxScale() {
		return nativeGetMaxScale(getHandle());
	}

	/**
	 * Suggested minimum scale for this Map Service as reported by the service.
	 */
	public double getMinScale() {
		return nativeGetMinScale(getHandle());
	}

	/**
	 * Service description as reported by the service.
	 */
	public String getServiceDescription() {
		String returnVal = null;
		final byte[] data = nativeGetServiceDescription(getHandle());
		if (null != data) {
			try {
				returnVal = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return returnVal;
	}

	/**
	 * Type of the service source.
	 */
	public CoreServiceType getServiceSourceType() {
		// The native int code is mapped to the enum by value.
		return CoreServiceType.fromValue(nativeGetServiceSourceType(getHandle()));
	}

	/**
	 * When <em>true</em>, indicates that tiles in different layers are drawn across multiple map servers by the tile
	 * engine, causing some seamless fusing of cached tiles. When <em>false</em>, indicates that tiles in different
	 * layers should not interact and hence layering artifacts might be exposed (because anti-aliased alpha borders are
	 * drawn twice).
	 */
	public boolean getSingleFusedMapCache() {
		return nativeGetSingleFusedMapCache(getHandle());
	}

	/**
	 * Spatial reference as reported by the service.
	 */
	public CoreSpatialReference getSpatialReference() {
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
	}

	/**
	 * For map and image services, server supported image format types.
	 */
	public CoreArray getSupportedImageFormatTypes() {
		return CoreArray.createFromHandle(nativeGetSupportedImageFormatTypes(getHandle()));
	}

	/**
	 * Indicates if the service supports Dynamic Layers or not.
	 */
	public boolean getSupportsDynamicLayers() {
		return nativeGetSupportsDynamicLayers(getHandle());
	}

	/**
	 * Array for Table Infos.
	 */
	public CoreArray getTableInfos() {
		return CoreArray.createFromHandle(nativeGetTableInfos(getHandle()));
	}

	/**
	 * Tile information for the Map Service as reported by the service.
	 */
	public CoreTileInfo getTileInfo() {
		return CoreTileInfo.createCoreTileInfoFromHandle(nativeGetTileInfo(getHandle()));
	}

	/**
	 * URLs of tile servers associated with this tiled Map Service.
	 */
	public CoreArray getTileServers() {
		return CoreArray.createFromHandle(nativeGetTileServers(getHandle()));
	}

	/**
	 * Time info of the Map Service as reported by the service.
	 */
	public CoreServiceTimeInfo getTimeInfo() {
		return CoreServiceTimeInfo.createCoreServiceTimeInfoFromHandle(nativeGetTimeInfo(getHandle()));
	}

	/**
	 * Units as reported by the service.
	 */
	public CoreUnit getUnit() {
		return CoreUnit.createFromHandle(nativeGetUnit(getHandle()));
	}

	/**
	 * A collection of all JSON properties encountered in the parsed layer that were not recognized by the parser. This
	 * container depth depends on the parser.
	 */
	@Override
	public CoreDictionary getUnknownJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
	}

	/**
	 * A collection of JSON properties encountered in the parsed layer that belong to functionality not supported by the
	 * parser. This container depth depends on the parser.
	 */
	@Override
	public CoreDictionary getUnsupportedJSON() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
	}

	public static CoreArcGISMapServiceInfo fromJSON(String jsonString) {
		// Parses the JSON natively; a zero handle from a failed parse makes this return null.
		return createCoreArcGISMapServiceInfoFromHandle(nativeFromJSON(jsonString));
	}

	private static native long nativeFromJSON(String jsonString);

	@Override
	public String toJSON() {
		String jsonString = null;
		// Serialization happens natively; null bytes produce a null result instead of an empty
		// string.
		final byte[] data = nativeToJSON(getHandle());
		if (null != data) {
			try {
				jsonString = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return jsonString;
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			// Finalization releases the native object for instances never explicitly disposed; it
			// is a no-op if dispose() already ran.
			disposeInner();
		} catch (Exception e) {
			// Report the failure but do not rethrow from the finalizer.
			System.err.println("Error - exception thrown in finalizer of CoreArcGISMapServiceInfo.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			// super.finalize() runs in finally so it happens whether or not disposal threw.
			super.finalize();
		}
	}

	protected void setHandle(long nativeHandle) {
		mHandle = nativeHandle;
	}

	/**
	 * Releases the native object deterministically; safe to call more than once, and later calls
	 * do nothing.
	 */
	public void dispose() {
		disposeInner();
	}

	private void disposeInner() {
		// compareAndSet makes disposal run at most once even when dispose() races with the
		// finalizer or is called repeatedly; without it the same native handle could be destroyed
		// twice.
		if (mDisposed.compareAndSet(false, true)) {
			if (0 != getHandle()) {
				nativeDestroy(getHandle());
			}
			// After disposal the handle is 0, so any later getter passes 0 to native code; callers
			// must not use the object after dispose().
			setHandle(0);
		}
	}

	private static native byte[] nativeGetAttribution(long handle);

	private static native long nativeGetCapabilities(long handle);

	private static native byte[] nativeGetCurrentVersion(long handle);

	private static native byte[] nativeGetDescription(long handle);

	private static native long nativeGetDocumentInfo(long handle);

	private static native boolean nativeGetExportTileCacheCompactV2Allowed(long handle);

	private static native boolean nativeGetExportTilesAllowed(long handle);

	private static native long nativeGetFullExtent(long handle);

	private static native long nativeGetInitialExtent(long handle);

	private static native long nativeGetLayerInfos(long handle);

	private static native byte[] nativeGetMapName(long handle);

	private static native int nativeGetMaxExportTilesCount(long handle);

	private static native int nativeGetMaxImageHeight(long handle);

	private static native int nativeGetMaxImageWidth(long handle);

	private static native int nativeGetMaxRecordCount(long handle);

	private static native double nativeGetMaxScale(long handle);

	private static native double nativeGetMinScale(long handle);

	private static native byte[] nativeGetServiceDescription(long handle);

	private static native int nativeGetServiceSourceType(long handle);

	private static native boolean nativeGetSingleFusedMapCache(long handle);

	private static native long nativeGetSpatialReference(long handle);

	private static native long nativeGetSupportedImageFormatTypes(long handle);

	private static native boolean nativeGetSupportsDynamicLayers(long handle);

	private static native long nativeGetTableInfos(long handle);

	private static native long nativeGetTileInfo(long handle);

	private static native long nativeGetTileServers(long handle);

	private static native long nativeGetTimeInfo(long handle);

	private static native byte[] nativeGetURL(long handle);

	private static native long nativeGetUnit(long handle);

	private static native long nativeGetUnknownJSON(long handle);

	private static native long nativeGetUnsupportedJSON(long handle);

	private static native byte[] nativeToJSON(long handle);

	/**
	 * Frees the native object for a handle; callers here only pass nonzero handles.
	 */
	protected static native void nativeDestroy(long handle);

}
