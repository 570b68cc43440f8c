package com.esri.arcgisruntime.ogc.wmts;

import com.esri.arcgisruntime.internal.jni.CoreWMTSLayerInfo;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Information about a specific layer provided by a WmtsService.
 *
 * @see WmtsService
 */
public final class WmtsLayerInfo {
	private final CoreWMTSLayerInfo mCoreWmtsLayerInfo;
	private List<WmtsTileMatrixSet> mTileMatrixSets;

	/**
	 * Returns the public WMTS layer information object for its internal counterpart.
	 *
	 * @param coreWmtsLayerInfo the internal WMTS layer information
	 * @return a public WMTS layer information object, or null if the internal object is null
	 */
	public static WmtsLayerInfo createFromInternal(CoreWMTSLayerInfo coreWmtsLayerInfo) {
		// Null in gives null out, so the result must be checked.
		return coreWmtsLayerInfo != null ? new WmtsLayerInfo(coreWmtsLayerInfo) : null;
	}

	/**
	 * This constructor is private and reached only through createFromInternal with a non-null
	 * argument, so mCoreWmtsLayerInfo is never null in the methods below.
	 */
	private WmtsLayerInfo(CoreWMTSLayerInfo coreWmtsLayerInfo) {
		mCoreWmtsLayerInfo = coreWmtsLayerInfo;
	}

	/**
	 * Returns the WMTS layer description.
	 *
	 * @return the WMTS layer description
	 */
	public final String getDescription() {
		return mCoreWmtsLayerInfo.getDescription();
	}

	/**
	 * Returns the WMTS layer identifier.
	 *
	 * @return the WMTS layer identifier
	 */
	public final String getId() {
		return mCoreWmtsLayerInfo.getId();
	}

	/**
	 * Returns the tile matrix sets supported by the layer.
	 *
	 * @return a list of the tile matrix sets supported by the layer
	 */
	public final List<WmtsTileMatrixSet> getTileMatrixSets() {
		// Built on the first call, and the same list is returned afterwards. Description, id and
		// title instead read the core object on every call.
		if (mTileMatrixSets == null) {
			mTileMatrixSets = UnmodifiableListImpl.createFromInternal(mCoreWmtsLayerInfo.getTileMatrixSets());
		}
		return mTileMatrixSets;
	}

	/**
	 * Returns the human-readable title for the layer.
	 *
	 * @return the human-readable title for the layer
	 */
	public final String getTitle() {
		return mCoreWmtsLayerInfo.getTitle();
	}

	/**
	 * Returns the internal equivalent of the public WMTS layer information object.
	 *
	 * @return the internal equivalent of the public WMTS layer information object
	 */
	public final CoreWMTSLayerInfo getInternal() {
		return mCoreWmtsLayerInfo;
	}
}
