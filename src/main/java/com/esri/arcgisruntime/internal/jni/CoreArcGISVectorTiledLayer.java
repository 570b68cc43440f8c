package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * CoreArcGISVectorTiledLayer
 */
public class CoreArcGISVectorTiledLayer extends CoreLayer implements CoreAPIKeyResource, CoreRemoteResource {

	/**
	 * Creates an instance of CoreArcGISVectorTiledLayer from an existing handle.
	 *
	 * @param handle native object handle
	 * @return new instance of CoreArcGISVectorTiledLayer
	 */
	public static CoreArcGISVectorTiledLayer createCoreArcGISVectorTiledLayerFromHandle(long handle) {
		// A zero handle yields null instead of a wrapper around nothing.
		CoreArcGISVectorTiledLayer arcGISVectorTiledLayer = null;
		if (handle != 0) {
			arcGISVectorTiledLayer = new CoreArcGISVectorTiledLayer();
			// Releases any handle created during construction so the adopted handle does not leak
			// one.
			if (arcGISVectorTiledLayer.getHandle() != 0) {
				nativeDestroy(arcGISVectorTiledLayer.getHandle());
			}
			// From here this wrapper owns the native object behind the passed handle.
			arcGISVectorTiledLayer.setHandle(handle);
		}
		return arcGISVectorTiledLayer;
	}

	/**
	 * Initializes a new instance of CoreArcGISVectorTiledLayer.
	 * <p>
	 * <p>
	 * Do not instantiate objects of this class explicitly.
	 */
	private CoreArcGISVectorTiledLayer() {
	}

	/**
	 * Creates a layer with the given vector tiled layer item.
	 *
	 * @param item vector tiled layer item
	 */
	public CoreArcGISVectorTiledLayer(CoreItem item) {
		// A null item is passed down as handle 0; how the native side treats that is left to it.
		long itemHandle = item != null ? item.getHandle() : 0;
		long handle = nativeCreateWithItem(itemHandle);
		setHandle(handle);
	}

	/**
	 * Creates a layer with the given URI.
	 *
	 * @param uri url
	 */
	public CoreArcGISVectorTiledLayer(String uri) {
		// The string is handed to native code as is, with no null or format check here.
		long handle = nativeCreateWithURI(uri);
		setHandle(handle);
	}

	/**
	 * Create a layer with the given vector tile cache.
	 *
	 * @param vectorTileCache vector tile cache
	 */
	public CoreArcGISVectorTiledLayer(CoreVectorTileCache vectorTileCache) {
		// A null cache becomes handle 0 before the native create call.
		long vectorTileCacheHandle = vectorTileCache != null ? vectorTileCache.getHandle() : 0;
		long handle = nativeCreateWithVectorTileCache(vectorTileCacheHandle);
		setHandle(handle);
	}

	/**
	 * Create a layer with the given vector tile cache and item resource cache.
	 *
	 * @param vectorTileCache    vector tile cache
	 * @param itemResourceCache item resource cache
	 */
	public CoreArcGISVectorTiledLayer(CoreVectorTileCache vectorTileCache, CoreItemResourceCache itemResourceCache) {
		// Either cache may be null; each is independently mapped to handle 0.
		long vectorTileCacheHandle = vectorTileCache != null ? vectorTileCache.getHandle() : 0;
		long itemResourceCacheHandle = itemResourceCache != null ? itemResourceCache.getHandle() : 0;
		long handle = nativeCreateWithVectorTileCacheAndItemResourceCache(vectorTileCacheHandle, itemResourceCacheHandle);
		setHandle(handle);
	}

	/**
	 * The API key of the layer.
	 */
	@Override
	public String getAPIKey() {
		// Stays null when native code returns no bytes, so a missing key reads as null rather than
		// an empty string.
		String returnableApIKey = null;
		byte[] apiKey;
		if ((apiKey = nativeGetAPIKey(getHandle())) != null) {
			try {
				// Native code returns raw bytes, decoded here as UTF-8.
				returnableApIKey = new String(apiKey, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is a charset every Java platform must support, so this branch is not
				// expected to run; it is wrapped as a runtime error.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return returnableApIKey;
	}

	@Override
	public void setAPIKey(String value) {
		// The string goes to native code directly, without the byte conversion used by the getter.
		nativeSetAPIKey(getHandle(), value);
	}

	/**
	 * The URI of the vector tile layer.
	 */
	public String getURI() {
		// Null when native code returns no bytes.
		String returnableURI = null;
		byte[] uRI;
		if ((uRI = nativeGetURI(getHandle())) != null) {
			try {
				// Decodes the native byte result as UTF-8.
				returnableURI = new String(uRI, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
						null, null, e);
			}
		}
		return returnableURI;
	}


	/**
	 * The item resource cache.
	 */
	public CoreItemResourceCache getItemResourceCache() {
		// Each call wraps a fresh handle in a new object; a zero handle gives null.
		return CoreItemResourceCache.createCoreItemResourceCacheFromHandle(nativeGetItemResourceCache(getHandle()));
	}

	/**
	 * Gets the source information of the layer.
	 */
	public CoreVectorTileSourceInfo getSourceInfo() {
		// Returns null when native code reports no source info (handle 0).
		return CoreVectorTileSourceInfo.createCoreVectorTileSourceInfoFromHandle(nativeGetSourceInfo(getHandle()));
	}

	/**
	 * The style for the vector tiled layer.
	 */
	public CoreVectorTileStyle getStyle() {
		// Returns null when no style handle is returned.
		return CoreVectorTileStyle.createCoreVectorTileStyleFromHandle(nativeGetStyle(getHandle()));
	}

	/**
	 * The vector tile cache.
	 */
	public CoreVectorTileCache getVectorTileCache() {
		// A zero handle gives null, so layers built without a cache return null here.
		return CoreVectorTileCache.createCoreVectorTileCacheFromHandle(nativeGetVectorTileCache(getHandle()));
	}

	private static native long nativeCreateWithItem(long itemHandle);

	private static native long nativeCreateWithURI(String uri);

	private static native long nativeCreateWithVectorTileCache(long vectorTileCacheHandle);

	private static native long nativeCreateWithVectorTileCacheAndItemResourceCache(long vectorTileCacheHandle, long itemResourceCacheHandle);

	private static native byte[] nativeGetAPIKey(long handle);

	private static native void nativeSetAPIKey(long handle, String value);

	private static native long nativeGetItemResourceCache(long handle);

	private static native byte[] nativeGetURI(long handle);

	private static native long nativeGetSourceInfo(long handle);

	private static native long nativeGetStyle(long handle);

	private static native long nativeGetVectorTileCache(long handle);

}
