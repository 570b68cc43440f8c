package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo;
import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.arcgisservices.TimeAwareImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageLayer;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

/**
 * A layer that displays the content of a map service.
 *
 */
public final class ArcGISMapImageLayer extends ImageAdjustmentLayer implements TimeAware, RemoteResource {

	/**
	 * Builds the wrapper for a native layer that has none yet. It passes shouldCache false because
	 * the cache adds the wrapper itself, and a null item so the item is read from the native
	 * layer.
	 */
	private static final CreateWrapperCallback<CoreArcGISMapImageLayer, ArcGISMapImageLayer> WRAPPER_CALLBACK = new CreateWrapperCallback<CoreArcGISMapImageLayer, ArcGISMapImageLayer>() {

		@Override
		public ArcGISMapImageLayer wrap(CoreArcGISMapImageLayer coreObject) {
			return new ArcGISMapImageLayer(coreObject, null, false);
		}
	};

	/**
	 * Weak cache mapping each native map image layer to its single live Java wrapper.
	 */
	private final static WeakRefWrapperCache<CoreArcGISMapImageLayer, ArcGISMapImageLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

	private final CoreArcGISMapImageLayer mCoreArcGISMapImageLayer;
	private final SublayerList mSublayers;
	private ArcGISMapServiceInfo mMapServiceInfo;
	private List<ServiceFeatureTable> mServiceFeatureTables;
	private Credential mCredential;
	private RequestConfiguration mRequestConfiguration;
	private final TimeAwareImpl mTimeAwareImpl;

	public static ArcGISMapImageLayer createFromInternal(CoreArcGISMapImageLayer coreArcGISMapImageLayer) {
		if (coreArcGISMapImageLayer != null) {
			return WRAPPER_CACHE.getWrapper(coreArcGISMapImageLayer);
		}
		return null;
	}

	/**
	 * The wrapper is registered in the cache before the sublayer list and time helper are created.
	 */
	ArcGISMapImageLayer(CoreArcGISMapImageLayer coreArcGISMapImageLayer, PortalItem portalItem, boolean shouldCache) {
		super(coreArcGISMapImageLayer);
		mCoreArcGISMapImageLayer = coreArcGISMapImageLayer;

		if (portalItem == null) {
			mItem = CoreTypeConverterUtil.convertToPublic(mCoreArcGISMapImageLayer.getItem());
		} else {
			mItem = portalItem;
		}
		if (shouldCache) {
			WRAPPER_CACHE.addWrapper(this, mCoreArcGISMapImageLayer);
		}
		// The sublayer list is built once here, so getSublayers always returns this same instance.
		mSublayers = new SublayerList(mCoreArcGISMapImageLayer.getMapImageSublayers());
		mTimeAwareImpl = new TimeAwareImpl(this, mCoreArcGISMapImageLayer);
	}

	/**
	 * Creates an ArcGISMapImageLayer from a portal item.
	 *
	 * @param portalItem map service
	 */
	public ArcGISMapImageLayer(PortalItem portalItem) {
		// The portal item is checked in the static helper because this() must be the first
		// statement.
		this(createCoreArcGISMapImageLayerFromPortalItem(portalItem), portalItem, true);
	}

	private static CoreArcGISMapImageLayer createCoreArcGISMapImageLayerFromPortalItem(PortalItem item) {
		Check.throwIfNull(item, "portalItem");
		return new CoreArcGISMapImageLayer(item.getInternal());
	}

	/**
	 * Creates a new ArcGISMapImageLayer using the URL to a map service or an item within a map service.
	 *
	 * @param url map service or an item within a map service
	 */
	public ArcGISMapImageLayer(String url) {
		this(createCoreArcGISMapImageLayerFromUrl(url), null, true);
	}

	private static CoreArcGISMapImageLayer createCoreArcGISMapImageLayerFromUrl(String url) {
		Check.throwIfNullOrEmpty(url, "url");
		return new CoreArcGISMapImageLayer(url);
	}

	/**
	 * Creates a copy of this ArcGISMapImageLayer.
	 *
	 * @return copy of the ArcGISMapImageLayer
	 */
	public final ArcGISMapImageLayer copy() {
		// The cloned native layer gets a new wrapper from the cache. Credential and request
		// configuration are stored only on the Java side, so they are copied by hand, and null
		// stays null.
		ArcGISMapImageLayer arcGISMapImageLayer = createFromInternal((CoreArcGISMapImageLayer) mCoreArcGISMapImageLayer.clone());
		arcGISMapImageLayer.mCredential = mCredential == null ? null : mCredential.copy();
		arcGISMapImageLayer.mRequestConfiguration = mRequestConfiguration == null ? null : mRequestConfiguration.copy();
		return arcGISMapImageLayer;
	}

	@Override
	public final CoreArcGISMapImageLayer getInternal() {
		return mCoreArcGISMapImageLayer;
	}

	@Override
	public final void setCredential(Credential credential) {
		mCredential = credential;
	}

	@Override
	public final Credential getCredential() {
		return mCredential;
	}

	@Override
	public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
		mRequestConfiguration = requestConfiguration;
	}

	@Override
	public final RequestConfiguration getRequestConfiguration() {
		return mRequestConfiguration;
	}

	/**
	 * Returns the geodatabase version that is currently used to fetch the data for the map image layer.
	 *
	 * @return the geodatabase version used by the map image layer
	 */
	public final String getGeodatabaseVersion() {
		return mCoreArcGISMapImageLayer.getGeodatabaseVersion();
	}

	/**
	 * Sets the geodatabase version for the ArcGISMapImageLayer.
	 *
	 * @param geodatabaseVersion the new geodatabase version for the ArcGISMapImageLayer
	 */
	public final void setGeodatabaseVersion(String geodatabaseVersion) {
		// No null check is made here, unlike the url or barrier weight setters.
		mCoreArcGISMapImageLayer.setGeodatabaseVersion(geodatabaseVersion);
	}

	@Override
	public final String getUri() {
		return mCoreArcGISMapImageLayer.getURI();
	}

	/**
	 * Returns the image format which will be requested from the service to fetch the data to display map image layer.
	 *
	 * @return a value from {@link ImageFormat}
	 */
	public final ImageFormat getImageFormat() {
		return CoreTypeConverterUtil.convertToPublic(mCoreArcGISMapImageLayer.getImageFormat());
	}

	/**
	 * Sets the image format which will be requested from the service to fetch the images for the visible sublayers.
	 *
	 * @param imageFormat a value from {@link ImageFormat}
	 */
	public final void setImageFormat(ImageFormat imageFormat) {
		mCoreArcGISMapImageLayer.setImageFormat(CoreTypeConverterUtil.convertToInternal(imageFormat));
	}


	/**
	 * Returns the corresponding {@link ArcGISMapServiceInfo} object for the map image layer.
	 *
	 * @return the map service info
	 */
	public final ArcGISMapServiceInfo getMapServiceInfo() {
		// Fetched once and kept; later calls return the same object, even if the native info
		// changes.
		if (mMapServiceInfo == null) {
			mMapServiceInfo = ArcGISMapServiceInfo.createFromInternal(mCoreArcGISMapImageLayer.getMapServiceInfo());
		}
		return mMapServiceInfo;
	}

	/**
	 * Returns a {@link SublayerList} with the sublayers of this map image layer.
	 *
	 * @return the map image layer sublayers
	 */
	public final SublayerList getSublayers() {
		return mSublayers;
	}

	/**
	 * Resets the sublayers of this map image layer.
	 *
	 */
	public final void resetSublayers() {
		mCoreArcGISMapImageLayer.resetSublayers();
	}

	/**
	 * The time interval in milliseconds on which to refresh this layer.
	 *
	 * @return refresh interval in milliseconds
	 */
	public final long getRefreshInterval() {
		return mCoreArcGISMapImageLayer.getRefreshInterval();
	}

	/**
	 * Sets the time interval in milliseconds on which to refresh this layer.
	 *
	 * @param refreshIntervalMilliseconds time interval in milliseconds, must not be negative
	 */
	public final void setRefreshInterval(long refreshIntervalMilliseconds) {
		// A negative interval throws before the native setter is reached; zero is accepted.
		Check.throwIfNegative(refreshIntervalMilliseconds, "refreshIntervalMilliseconds");
		mCoreArcGISMapImageLayer.setRefreshInterval(refreshIntervalMilliseconds);
	}

	/**
	 * Returns the service feature tables associated with this map image layer.
	 *
	 * @return list of service feature tables
	 */
	public final List<ServiceFeatureTable> getTables() {
		// Built on first call and kept; the list cannot be changed by callers.
		if (mServiceFeatureTables == null) {
			mServiceFeatureTables = UnmodifiableListImpl.createFromInternal(mCoreArcGISMapImageLayer.getTables());
		}
		return mServiceFeatureTables;
	}

	/**
	 * Loads all sublayers and related tables.
	 *
	 * @return a listenable future that is done after loading tables and layers
	 */
	public final ListenableFuture<Void> loadTablesAndLayersAsync() {
		// The future's result is always null; it only signals when loading has finished or failed.
		return new CoreTaskListenableFuture<Void>(mCoreArcGISMapImageLayer.loadTablesAndLayers()) {
			@Override
			protected Void convertElement(CoreElement coreElement) {
				return null;
			}
		};
	}

	/**
	 * The full time extent of this {@code TimeAware} object.
	 *
	 * @return full time extent for this time aware object
	 */
	@Override
	public final TimeExtent getFullTimeExtent() {
		return mTimeAwareImpl.getFullTimeExtent();
	}

	/**
	 * {@inheritDoc}
	 *
	 */
	@Override
	public final TimeValue getTimeInterval() {
		return mTimeAwareImpl.getTimeInterval();
	}

	/**
	 * {@inheritDoc}
	 *
	 */
	@Override
	public final TimeValue getTimeOffset() {
		return mTimeAwareImpl.getTimeOffset();
	}

	/**
	 * Returns true if time filtering is enabled for this ArcGISMapImageLayer.
	 *
	 * @return true if time filtering is enabled.
	 */
	@Override
	public final boolean isTimeFilteringEnabled() {
		return mTimeAwareImpl.isTimeFilteringEnabled();
	}

	/**
	 * Sets the time filtering behavior of this ArcGISMapImageLayer.
	 *
	 * @param isTimeFilteringEnabled a boolean representing the time filtering state.
	 */
	@Override
	public final void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) {
		mTimeAwareImpl.setIsTimeFilteringEnabled(isTimeFilteringEnabled);
	}

	@Override
	public final boolean isTimeFilteringSupported() {
		return mTimeAwareImpl.isTimeFilteringSupported();
	}

	/**
	 * {@inheritDoc}
	 *
	 */
	@Override
	public final void setTimeOffset(TimeValue timeOffset) {
		mTimeAwareImpl.setTimeOffset(timeOffset);
	}

	/**
	 * Adds an {@link FullTimeExtentChangedListener} to this {@code TimeAware}.
	 *
	 * @param listener listener to be added
	 */
	@Override
	public final void addFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
		mTimeAwareImpl.addFullTimeExtentChangedListener(listener);
	}

	/**
	 * Removes the specified {@link FullTimeExtentChangedListener} from this {@code TimeAware}.
	 *
	 * @param listener the FullTimeExtentChangedListener to be removed.
	 * @return true if the listener was found.
	 */
	@Override
	public final boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
		return mTimeAwareImpl.removeFullTimeExtentChangedListener(listener);
	}

	@Override
	protected final void onRequestRequired(CoreRequest coreRequest) {
		// Routes native requests through the shared handler with this layer supplying its
		// credential and request configuration.
		mRequestHandler.executeRequestAsync(coreRequest, this);
	}

	/**
	 * Specifies the type of image format which will be requested from a map service.
	 * 
	 */
	public enum ImageFormat {

		/**
		 * Default image format.
		 * 
		 */
		DEFAULT,

		/**
		 * PNG Portable Network Graphics image format.
		 * 
		 */
		PNG,

		/**
		 * 8-bit PNG Portable Network Graphics image format.
		 * 
		 */
		PNG8,

		/**
		 * 24-bit PNG Portable Network Graphics image format.
		 * 
		 */
		PNG24,

		/**
		 * 32-bit PNG Portable Network Graphics image format.
		 * 
		 */
		PNG32,

		/**
		 * JPEG image format.
		 * 
		 */
		JPG,

		/**
		 * JPEG or PNG image format.
		 * 
		 */
		JPG_PNG,

		/**
		 * BMP image format.
		 * 
		 */
		BMP,

		/**
		 * GIF image format.
		 * 
		 */
		GIF,

		/**
		 * TIFF image format.
		 *
		 */
		TIFF,

		/**
		 * Unknown image format.
		 * 
		 */
		UNKNOWN
	}
}
