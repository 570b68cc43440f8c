package com.esri.arcgisruntime.ogc.wms;

import com.esri.arcgisruntime.internal.jni.CoreWMSServiceInfo;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;

import java.util.Collections;
import java.util.List;

/**
 * Parsed information from the GetCapabilities response of a WMS service.
 * This includes service metadata and per-layer information.
 *
 * @see WmsService
 */
public final class WmsServiceInfo {
	/**
	 * Scalar getters read through on every call; the three lists are built once and cached.
	 */
	private final CoreWMSServiceInfo mCoreWmsServiceInfo;
	private List<WmsLayerInfo> mLayerInfos;
	private List<ArcGISMapImageLayer.ImageFormat> mImageFormats;
	private List<String> mKeywords;

	/**
	 * Returns a public WMS service information instance from an internal WMS service information instance.
	 *
	 * @param internal internal WMS service information instance
	 * @return public WMS service info, or null if the internal instance is null
	 */
	public static WmsServiceInfo createFromInternal(CoreWMSServiceInfo internal) {
		return internal != null ? new WmsServiceInfo(internal) : null;
	}

	/**
	 * Constructs a public WMS service information instance from an internal WMS service information instance.
	 *
	 * @param coreServiceInfo the internal WMS service information
	 */
	private WmsServiceInfo(CoreWMSServiceInfo coreServiceInfo) {
		mCoreWmsServiceInfo = coreServiceInfo;
	}

	/**
	 * Returns the description for the service.
	 *
	 * @return the WMS service description
	 */
	public final String getDescription() {
		return mCoreWmsServiceInfo.getDescription();
	}

	/**
	 * Returns a list of the available image formats.
	 *
	 * @return a list of the available image formats
	 */
	public final List<ArcGISMapImageLayer.ImageFormat> getImageFormats() {
		if(mImageFormats == null) {
			// Cached after the first non-null result; callers get an unmodifiable list.
			mImageFormats = UnmodifiableListImpl.createFromInternal(mCoreWmsServiceInfo.getImageFormats());
		}
		return mImageFormats;
	}

	/**
	 * Returns a list of search keywords given in the service description.
	 *
	 * @return a list of search keywords given in the service description
	 */
	public final List<String> getKeywords() {
		if(mKeywords == null) {
			mKeywords = UnmodifiableListImpl.createFromInternal(mCoreWmsServiceInfo.getKeywords());
		}
		return mKeywords;
	}

	/**
	 * Returns the information about the WMS layers of the service.
	 *
	 * @return a list of WMS layer information of the service
	 */
	public final List<WmsLayerInfo> getLayerInfos() {
		if(mLayerInfos == null) {
			// Wrapped into a new unmodifiable list once; every later call returns that same list.
			mLayerInfos = Collections.unmodifiableList(new ListImpl<>(mCoreWmsServiceInfo.getLayerInfos()));
		}
		return mLayerInfos;
	}

	/**
	 * Returns the name of the service.
	 *
	 * @return the name of the service
	 */
	public final String getName() {
		return mCoreWmsServiceInfo.getName();
	}

	/**
	 * Returns the human-readable title for the service.
	 *
	 * @return the human-readable title for the service
	 */
	public final String getTitle() {
		return mCoreWmsServiceInfo.getTitle();
	}
}
