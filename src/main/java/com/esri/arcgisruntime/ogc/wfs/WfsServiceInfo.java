package com.esri.arcgisruntime.ogc.wfs;

import com.esri.arcgisruntime.internal.jni.CoreWFSServiceInfo;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Parsed information from the GetCapabilities response of a WFS service. This includes service metadata and
 * per-layer information.
 *
 * @see WfsService
 */
public final class WfsServiceInfo {
	/**
	 * All scalar getters read through to this object on every call; only the lists are cached.
	 */
	private final CoreWFSServiceInfo mCoreWfsServiceInfo;
	private List<String> mKeywords;
	private List<WfsLayerInfo> mWfsLayerInfos;

	/**
	 * Returns a public WFS service information instance from an internal WFS service information instance.
	 *
	 * @param internal internal WFS service information instance
	 * @return public WFS service info, or null if the internal instance is null
	 */
	public static WfsServiceInfo createFromInternal(CoreWFSServiceInfo internal) {
		return internal != null ? new WfsServiceInfo(internal) : null;
	}

	/**
	 * Constructs a public WFS service information instance from an internal WFS service information instance.
	 *
	 * @param coreServiceInfo the internal WFS service information
	 */
	private WfsServiceInfo(CoreWFSServiceInfo coreServiceInfo) {
		mCoreWfsServiceInfo = coreServiceInfo;
	}

	/**
	 * Returns general description from the WFS service.
	 *
	 * @return a text description from the WFS service
	 */
	public final String getDescription() {
		return mCoreWfsServiceInfo.getDescription();
	}

	/**
	 * Returns a list of search keywords from the WFS service.
	 *
	 * @return a list of search keywords from the WFS service
	 */
	public final List<String> getKeywords() {
		// Cached after the first non-null result; the returned list cannot be changed by callers.
		if(mKeywords == null) {
			mKeywords = UnmodifiableListImpl.createFromInternal(mCoreWfsServiceInfo.getKeywords());
		}
		return mKeywords;
	}

	/**
	 * Returns the layer information associated with the WFS service.
	 *
	 * @return the layer information from the WFS service
	 */
	public final List<WfsLayerInfo> getLayerInfos() {
		if (mWfsLayerInfos == null) {
			// Built once and reused, so every call returns the same unmodifiable list.
			mWfsLayerInfos = UnmodifiableListImpl.createFromInternal(mCoreWfsServiceInfo.getLayerInfos());
		}
		return mWfsLayerInfos;
	}

	/**
	 * Returns the human-readable brief title for the service.
	 *
	 * @return Human-readable brief title for the service
	 */
	public final String getTitle() {
		return mCoreWfsServiceInfo.getTitle();
	}
}
