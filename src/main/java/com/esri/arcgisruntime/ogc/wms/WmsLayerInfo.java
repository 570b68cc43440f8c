package com.esri.arcgisruntime.ogc.wms;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreWMSLayerInfo;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Collections;
import java.util.List;

/**
 * Information about a specific layer provided by a WmsService.
 *
 * @see WmsService
 */
public final class WmsLayerInfo {
	/**
	 * Maps each internal layer info to one wrapper, held weakly, so repeated lookups of the same
	 * internal object return the same public instance.
	 */
	private static final WeakRefWrapperCache<CoreWMSLayerInfo, WmsLayerInfo> WRAPPER_CACHE;
	private static final WeakRefWrapperCache.CreateWrapperCallback<CoreWMSLayerInfo, WmsLayerInfo> WRAPPER_CALLBACK;

	static {
		WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreWMSLayerInfo, WmsLayerInfo>() {
			@Override
			public WmsLayerInfo wrap(CoreWMSLayerInfo internal) {
				// Passes false because the cache registers wrappers it creates itself; adding
				// again from the constructor would register twice.
				return new WmsLayerInfo(internal, false);
			}
		};
		WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);
	}

	private final CoreWMSLayerInfo mCoreWmsLayerInfo;
	private Envelope mExtent;
	private List<String> mKeywords;
	private List<String> mStyles;
	private List<SpatialReference> mSpatialReferences;
	private List<WmsLayerInfo> mSublayerInfos;

	/**
	 * Returns the public WMS layer information object for its internal counterpart.
	 *
	 * @param coreWmsLayerInfo the internal WMS layer information
	 * @return a public WMS layer information object, or null if the internal object is null
	 */
	public static WmsLayerInfo createFromInternal(CoreWMSLayerInfo coreWmsLayerInfo) {
		if (coreWmsLayerInfo != null) {
			// Returns the cached wrapper when one still exists, otherwise builds one through the
			// callback.
			return WRAPPER_CACHE.getWrapper(coreWmsLayerInfo);
		}
		return null;
	}


	/**
	 * Constructs a public WMS layer information object from its internal counterpart.
	 *
	 * @param coreWmsLayerInfo the internal WMS information
	 * @param addToCache whether to register the new object in the wrapper cache
	 */
	WmsLayerInfo(CoreWMSLayerInfo coreWmsLayerInfo, boolean addToCache) {
		mCoreWmsLayerInfo = coreWmsLayerInfo;
		// True only when the caller creates the wrapper directly outside the cache callback, so
		// later lookups find this instance.
		if (addToCache) {
			WRAPPER_CACHE.addWrapper(this, mCoreWmsLayerInfo);
		}
	}

	/**
	 * Returns the WMS layer description.
	 *
	 * @return the WMS layer description
	 */
	public final String getDescription() {
		return mCoreWmsLayerInfo.getDescription();
	}

	/**
	 * Returns the extents of the data in the WMS layer.
	 *
	 * @return the extents of the data in the WMS layer
	 */
	public final Envelope getExtent() {
		// The extent is converted once and reused; a null internal extent is looked up again on
		// the next call.
		if (mExtent == null) {
			mExtent = Envelope.createFromInternal(mCoreWmsLayerInfo.getExtent());
		}
		return mExtent;
	}

	/**
	 * Returns the height (pixels) of the fixed, but untiled image.
	 *
	 * @return the height (pixels) of the fixed, but untiled image
	 */
	public final int getFixedImageHeight() {
		return mCoreWmsLayerInfo.getFixedImageHeight();
	}

	/**
	 * Returns the width (pixels) of the fixed, but untiled image.
	 *
	 * @return the width (pixels) of the fixed, but untiled image
	 */
	public final int getFixedImageWidth() {
		return mCoreWmsLayerInfo.getFixedImageWidth();
	}

	/**
	 * Returns a list of keywords describing the layer.
	 *
	 * @return a list of keywords describing the layer
	 */
	public final List<String> getKeywords() {
		if (mKeywords == null) {
			mKeywords = UnmodifiableListImpl.createFromInternal(mCoreWmsLayerInfo.getKeywords());
		}
		return mKeywords;
	}

	/**
	 * Returns the WMS layer name.
	 *
	 * @return the WMS layer name
	 */
	public final String getName() {
		return mCoreWmsLayerInfo.getName();
	}

	/**
	 * Indicates whether the WMS layer is opaque.
	 *
	 * @return true if the WMS layer is opaque
	 */
	public final boolean isOpaque() {
		return mCoreWmsLayerInfo.getOpaque();
	}

	/**
	 * Indicates whether the WMS layer is queryable.
	 *
	 * @return true if the WMS layer is queryable
	 */
	public final boolean isQueryable() {
		return mCoreWmsLayerInfo.getQueryable();
	}

	/**
	 * Returns a list of supported spatial references for the WMS layer.
	 *
	 * @return a list of supported spatial references for the WMS layer
	 */
	public final List<SpatialReference> getSpatialReferences() {
		if (mSpatialReferences == null) {
			mSpatialReferences = UnmodifiableListImpl.createFromInternal(mCoreWmsLayerInfo.getSpatialReferences());
		}
		return mSpatialReferences;
	}

	/**
	 * Returns a list of styles that can be used for the WMS layer.
	 *
	 * @return a list of styles that can be used for the WMS layer
	 */
	public final List<String> getStyles() {
		if (mStyles == null) {
			mStyles = UnmodifiableListImpl.createFromInternal(mCoreWmsLayerInfo.getStyles());
		}
		return mStyles;
	}

	/**
	 * Returns a list of WMS sub-layers for the given WMS layer.
	 *
	 * @return a list of WMS sub-layers for the given WMS layer
	 */
	public final List<WmsLayerInfo> getSublayerInfos() {
		if (mSublayerInfos == null) {
			// Sublayers are wrapped into a new list and made unmodifiable once; later calls return
			// that same list.
			mSublayerInfos = Collections.unmodifiableList(new ListImpl<>(mCoreWmsLayerInfo.getSublayerInfos()));
		}
		return mSublayerInfos;
	}

	/**
	 * Returns the human-readable title for the layer.
	 *
	 * @return the human-readable title for the layer
	 */
	public final String getTitle() {
		return mCoreWmsLayerInfo.getTitle();
	}

	/**
	 * Returns the internal equivalent of the public WMS layer information object.
	 *
	 * @return the internal equivalent of the public WMS layer information object
	 */
	public final CoreWMSLayerInfo getInternal() {
		return mCoreWmsLayerInfo;
	}
}
