package com.esri.arcgisruntime.ogc.wmts;

import com.esri.arcgisruntime.internal.jni.CoreWMTSServiceInfo;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Parsed information from the GetCapabilities response of a WMTS service: service metadata, the layers and the tile
 * matrix sets.
 *
 * @see WmtsService
 */
public final class WmtsServiceInfo {
	private final CoreWMTSServiceInfo mCoreWmtsServiceInfo;
	private List<WmtsLayerInfo> mLayerInfos;
	private List<WmtsTileMatrixSet> mTileMatrixSets;

	/**
	 * Returns a public WMTS service information instance from an internal one.
	 *
	 * @param internal internal WMTS service information instance
	 * @return public WMTS service info, or null if the internal instance is null
	 */
	public static WmtsServiceInfo createFromInternal(CoreWMTSServiceInfo internal) {
		// Null in, null out; WmtsService relies on this to report the info of an unloaded service
		// as null.
		return internal != null ? new WmtsServiceInfo(internal) : null;
	}

	private WmtsServiceInfo(CoreWMTSServiceInfo coreServiceInfo) {
		mCoreWmtsServiceInfo = coreServiceInfo;
	}

	/**
	 * Returns the description for the service.
	 *
	 * @return the WMTS service description
	 */
	public final String getDescription() {
		// Read through to the native info on every call; none of the strings are cached.
		return mCoreWmtsServiceInfo.getDescription();
	}

	/**
	 * Returns the information about the WMTS layers of the service.
	 *
	 * @return a list of WMTS layer information of the service
	 */
	public final List<WmtsLayerInfo> getLayerInfos() {
		// Built once and then reused, so repeated calls return the same unmodifiable list.
		if (mLayerInfos == null) {
			mLayerInfos = UnmodifiableListImpl.createFromInternal(mCoreWmtsServiceInfo.getLayerInfos());
		}
		return mLayerInfos;
	}

	/**
	 * Returns the tile matrix sets of the service.
	 *
	 * @return a list of the tile matrix sets of the service
	 */
	public final List<WmtsTileMatrixSet> getTileMatrixSets() {
		// Same lazy pattern as the layer infos: the native list is wrapped on the first call only.
		if (mTileMatrixSets == null) {
			mTileMatrixSets = UnmodifiableListImpl.createFromInternal(mCoreWmtsServiceInfo.getTileMatrixSets());
		}
		return mTileMatrixSets;
	}

	/**
	 * Returns the human-readable title for the service.
	 *
	 * @return the human-readable title for the service
	 */
	public final String getTitle() {
		return mCoreWmtsServiceInfo.getTitle();
	}
}
