package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;

/**
 * Handle ownership, disposal and finalization come from the superclass.
 */
public class CoreWMTSLayer extends CoreImageTiledLayer implements CoreRemoteResource {

	/**
	 * A zero handle yields null rather than a wrapper around nothing.
	 */
	public static CoreWMTSLayer createCoreWMTSLayerFromHandle(long handle){
		CoreWMTSLayer result = null;
		if(handle != 0L) {
			result = new CoreWMTSLayer();
			// The private constructor sets no handle, so this is zero here; the check only matters
			// if construction ever allocates one.
			if(result.getHandle() != 0) {
    	    	nativeDestroy(result.getHandle());   
			}
			// The wrapper now owns the handle.
			result.setHandle(handle);
    	}
    	return result;
	}

	private CoreWMTSLayer(){
	}

	/**
	 * Creates a CoreWMTSLayer with its <a href="http://www.opengeospatial.org/standards/wmts">OGC (Open Geospatial Consortium) Web Map Tile Service</a> (WMTS) service URL and layer identifier.
	 */
	public CoreWMTSLayer(String serviceUrl, String layerId) {
		setHandle(nativeCreateWithURLAndLayerId(serviceUrl, layerId));
	}
	private static native long nativeCreateWithURLAndLayerId(String serviceUrl, String layerId);

	/**
	 * Creates a CoreWMTSLayer with its <a href="http://www.opengeospatial.org/standards/wmts">OGC Web Map Tile Service</a> (WMTS) service URL, layer identifier and <a href="http://en.wikipedia.org/wiki/Image_file_formats">semantic description of a tiled image file format</a>.
	 */
	public CoreWMTSLayer(String serviceUrl, String layerId, CoreTileImageFormat preferredImageFormat) {
		// preferredImageFormat must not be null; getValue is called on it directly.
		setHandle(nativeCreateWithURLLayerIdAndImageFormat(serviceUrl, layerId, preferredImageFormat.getValue()));
	}
	private static native long nativeCreateWithURLLayerIdAndImageFormat(String serviceUrl, String layerId, int preferredImageFormat);

	/**
	 * Creates a CoreWMTSLayer with its <a href="http://www.opengeospatial.org/standards/wmts">OGC Web Map Tile Service</a> (WMTS) service URL, layer identifier and tile matrix set identifier.
	 */
	public CoreWMTSLayer(String serviceUrl, String layerId, String tileMatrixSetId) {
		setHandle(nativeCreateWithURLLayerIdAndMatrixSetId(serviceUrl, layerId, tileMatrixSetId));
	}
	private static native long nativeCreateWithURLLayerIdAndMatrixSetId(String serviceUrl, String layerId, String tileMatrixSetId);

	/**
	 * Creates a CoreWMTSLayer with its <a href="http://www.opengeospatial.org/standards/wmts">OGC Web Map Tile Service</a> (WMTS) service URL, layer identifier, tile matrix set identifier and <a href="http://en.wikipedia.org/wiki/Image_file_formats">semantic description of a tiled image file format</a>.
	 */
	public CoreWMTSLayer(String serviceUrl, String layerId, String tileMatrixSetId, CoreTileImageFormat preferredImageFormat) {
		setHandle(nativeCreateWithURLLayerIdMatrixSetIdAndImageFormat(serviceUrl, layerId, tileMatrixSetId, preferredImageFormat.getValue()));
	}
	private static native long nativeCreateWithURLLayerIdMatrixSetIdAndImageFormat(String serviceUrl, String layerId, String tileMatrixSetId, int preferredImageFormat);

	/**
	 * Creates a CoreWMTSLayer with a the specified layer info.
	 */
	public CoreWMTSLayer(CoreWMTSLayerInfo layerInfo) {
		// A null layer info is passed to native code as handle 0.
		setHandle(nativeCreateWithWMTSLayerInfo(layerInfo != null ? layerInfo.getHandle() : 0L));
	}
	private static native long nativeCreateWithWMTSLayerInfo(long layerInfo);

	/**
	 * Creates a CoreWMTSLayer with WMTS layer info and an <a href="http://en.wikipedia.org/wiki/Image_file_formats">tiled image file format</a>.
	 */
	public CoreWMTSLayer(CoreWMTSLayerInfo layerInfo, CoreTileImageFormat preferredImageFormat) {
		// A null layer info becomes handle 0, but a null image format throws NullPointerException
		// before the native call.
		setHandle(nativeCreateWithWMTSLayerInfoAndImageFormat(layerInfo != null ? layerInfo.getHandle() : 0L, preferredImageFormat.getValue()));
	}
	private static native long nativeCreateWithWMTSLayerInfoAndImageFormat(long layerInfo, int preferredImageFormat);

	/**
	 * Creates a CoreWMTSLayer with an <a href="http://www.opengeospatial.org/standards/wmts">OGC (Open Geospatial Consortium) Web Map Tile Service</a> (WMTS) layer info and <a href="http://www.opengeospatial.org/standards/wmts">tile matrix set information</a>.
	 */
	public CoreWMTSLayer(CoreWMTSLayerInfo layerInfo, CoreWMTSTileMatrixSet tileMatrixSet) {
		// Either null argument is passed to native code as handle 0.
		setHandle(nativeCreateWithWMTSLayerInfoAndTileMatrixSet(layerInfo != null ? layerInfo.getHandle() : 0L, tileMatrixSet != null ? tileMatrixSet.getHandle() : 0L));
	}
	private static native long nativeCreateWithWMTSLayerInfoAndTileMatrixSet(long layerInfo, long tileMatrixSet);

	/**
	 * Creates a CoreWMTSLayer with an <a href="http://www.opengeospatial.org/standards/wmts">OGC (Open Geospatial Consortium) Web Map Tile Service</a> (WMTS) layer info, <a href="http://www.opengeospatial.org/standards/wmts">tile matrix set information</a>, and an <a href="http://en.wikipedia.org/wiki/Image_file_formats">image file format</a>.
	 */
	public CoreWMTSLayer(CoreWMTSLayerInfo layerInfo, CoreWMTSTileMatrixSet tileMatrixSet, CoreTileImageFormat preferredImageFormat) {
		// Null layer info or matrix set become handle 0; the image format must not be null.
		setHandle(nativeCreateWithWMTSLayerInfoTileMatrixSetAndImageFormat(layerInfo != null ? layerInfo.getHandle() : 0L, tileMatrixSet != null ? tileMatrixSet.getHandle() : 0L, preferredImageFormat.getValue()));
	}
	private static native long nativeCreateWithWMTSLayerInfoTileMatrixSetAndImageFormat(long layerInfo, long tileMatrixSet, int preferredImageFormat);

	public String getURL() {
		// A null byte array from native maps to a null string; bytes are decoded as UTF-8.
		byte[] bytes = nativeGetURL(getHandle());
		String retVal = null;
		if (bytes != null) {
		    try {
		        retVal = new String(bytes, "UTF-8");
	        } catch (UnsupportedEncodingException e) {
	            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
	                    ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	        }
		}
		return retVal;
	}
	private static native byte[] nativeGetURL(long handle);

	public CoreDictionary getCustomParameters() {
		return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(getHandle()));
	}
	public void setCustomParameters(CoreDictionary value) {
		// Passing null hands handle 0 to native code.
		nativeSetCustomParameters(getHandle(), value != null ? value.getHandle() : 0L);
	}
	private static native long nativeGetCustomParameters(long handle);
	private static native void nativeSetCustomParameters(long handle, long value);

	/**
	 * Gets the underlying WMTS layer ID.
	 */
	public String getLayerId() {
		byte[] bytes = nativeGetLayerId(getHandle());
		String retVal = null;
		if (bytes != null) {
		    try {
		        retVal = new String(bytes, "UTF-8");
	        } catch (UnsupportedEncodingException e) {
	            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
	                    ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	        }
		}
		return retVal;
	}
	private static native byte[] nativeGetLayerId(long handle);

	/**
	 * Gets the underlying WMTS layer info for the <a href="http://www.opengeospatial.org/standards/wmts">OGC (Open Geospatial Consortium) Web Map Tile Service</a> (WMTS) layer.
	 */
	public CoreWMTSLayerInfo getLayerInfo() {
		return CoreWMTSLayerInfo.createCoreWMTSLayerInfoFromHandle(nativeGetLayerInfo(getHandle()));
	}
	private static native long nativeGetLayerInfo(long handle);

	/**
	 * Gets the preferred image format of this <a href="http://www.opengeospatial.org/standards/wmts">OGC Web Map Tile Service</a> (WMTS) layer.
	 */
	public CoreTileImageFormat getPreferredImageFormat() {
		// fromValue throws if native code returns a value unknown to CoreTileImageFormat.
		return CoreTileImageFormat.fromValue(nativeGetPreferredImageFormat(getHandle()));
	}
	private static native int nativeGetPreferredImageFormat(long handle);

	/**
	 * The tile matrix set of the layer.
	 */
	public CoreWMTSTileMatrixSet getTileMatrixSet() {
		// The returned matrix set wraps a new handle owned by the caller, or is null for handle 0.
		return CoreWMTSTileMatrixSet.createCoreWMTSTileMatrixSetFromHandle(nativeGetTileMatrixSet(getHandle()));
	}
	private static native long nativeGetTileMatrixSet(long handle);

	/**
	 * Gets the tile matrix set identifier of the current layer.
	 */
	public String getTileMatrixSetId() {
		byte[] bytes = nativeGetTileMatrixSetId(getHandle());
		String retVal = null;
		if (bytes != null) {
		    try {
		        retVal = new String(bytes, "UTF-8");
	        } catch (UnsupportedEncodingException e) {
	            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
	                    ErrorDomain.ARCGIS_RUNTIME, null, null, e);
	        }
		}
		return retVal;
	}
	private static native byte[] nativeGetTileMatrixSetId(long handle);

}
