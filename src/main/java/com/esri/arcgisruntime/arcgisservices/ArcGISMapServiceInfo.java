package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.Unit;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceInfo;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * An ArcGISMapServiceInfo contains basic metadata information such as version and extent. It also includes additional
 * metadata such as information about the map layers, supported image formats, and mapping capabilities of the service.
 * 
 * <p>
 * Gets the map service metadata as an {@link ArcGISMapServiceInfo} object.
 */
public final class ArcGISMapServiceInfo implements JsonSerializable {

	// Internal object, not API visible
	private final CoreArcGISMapServiceInfo mCoreMapServiceInfo;

	// Lazily loaded values
	private Map<String, Object> mUnknownJson;
	/**
	 * Null means "not loaded yet" for all of these fields. If a conversion yields null, the field
	 * stays null and the next call asks the core again.
	 */
	private Map<String, Object> mUnsupportedJson;
	private List<String> mSupportedImageFormats;
	private List<String> mTileServers;
	private Envelope mFullExtent;
	private Envelope mInitialExtent;
	private MapServiceCapabilities mMapServiceCapabilities;
	private TileInfo mTileInfo;
	private ServiceTimeInfo mServiceTimeInfo;
	private Unit mUnits;
	private SpatialReference mSpatialReference;
	private List<MapServiceLayerIdInfo> mSublayerIdInfos;
	private List<IdInfo> mTableIdInfos;

	/**
	 * Creates a public instance of this ArcGISMapServiceInfo from an internal instance.
	 * 
	 * @param coreMapServiceInfo - internal ArcGISMapServiceInfo instance
	 * @return a new public ArcGISMapServiceInfo instance.
	 */
	public static ArcGISMapServiceInfo createFromInternal(CoreArcGISMapServiceInfo coreMapServiceInfo) {
		// A null core gives a null result instead of a wrapper. So every instance holds a non-null
		// core, and the getters dereference it without checks.
		if (coreMapServiceInfo != null) {
			return new ArcGISMapServiceInfo(coreMapServiceInfo);
		}
		return null;
	}

	/**
	 * Creates an ArcGISMapServiceInfo instance from an internal instance.
	 *
	 * @param coreMapServiceInfo - core ArcGISMapServiceInfo instance.
	 */
	private ArcGISMapServiceInfo(CoreArcGISMapServiceInfo coreMapServiceInfo) {
		// The core object is held as given, not copied. getInternal hands back this same
		// reference.
		mCoreMapServiceInfo = coreMapServiceInfo;
	}

	/**
	 * Creates an instance of this class from a json string.
	 *
	 * @param json representation of ArcGISMapServiceInfo.
	 * @return a new instance.
	 * @throws IllegalArgumentException if json is null or empty.
	 */
	public static ArcGISMapServiceInfo fromJson(String json) {
		// Validation runs before the native parse, so null or an empty string fails with
		// IllegalArgumentException instead of reaching the core.
		Check.throwIfNullOrEmpty(json, "json");
		// If the core parse yields null, this returns null rather than throwing.
		return createFromInternal(CoreArcGISMapServiceInfo.fromJSON(json));
	}

	@Override
	public final String toJson() {
		// Serialization always reads the core, never the cached wrapper fields below.
		return mCoreMapServiceInfo.toJSON();
	}

	@Override
	public final Map<String, Object> getUnknownJson() {
		// The map is wrapped once and then shared. Every caller gets the same read-only view, and
		// put or remove on it throws UnsupportedOperationException.
		if (mUnknownJson == null) {
			mUnknownJson = Collections
					.unmodifiableMap(new DictionaryImpl<>(mCoreMapServiceInfo.getUnknownJSON()));
		}

		return mUnknownJson;
	}

	@Override
	public final Map<String, Object> getUnsupportedJson() {
		// Built once like the unknown-JSON map. It is read-only and shared across calls.
		if (mUnsupportedJson == null) {
			mUnsupportedJson = Collections
					.unmodifiableMap(new DictionaryImpl<>(mCoreMapServiceInfo.getUnsupportedJSON()));
		}

		return mUnsupportedJson;
	}

	/**
	 * Returns the map service's URL.
	 * 
	 * @return the URL
	 */
	public final String getUrl() {
		return mCoreMapServiceInfo.getURL();
	}

	/**
	 * Returns the map service's attribution.
	 * 
	 * @return the attribution
	 */
	public final String getAttribution() {
		return mCoreMapServiceInfo.getAttribution();
	}

	/**
	 * Gets the map service's capabilities.
	 * 
	 * @return the map service's capabilities
	 */
	public final MapServiceCapabilities getCapabilities() {
		if (mMapServiceCapabilities == null) {
			// Cached after the first non-null result, so later calls return the same instance.
			mMapServiceCapabilities = MapServiceCapabilities.createFromInternal(mCoreMapServiceInfo.getCapabilities());
		}

		return mMapServiceCapabilities;
	}

	/**
	 * Returns the map service's current version.
	 * 
	 * @return the current version
	 */
	public final String getCurrentVersion() {
		return mCoreMapServiceInfo.getCurrentVersion();
	}

	/**
	 * Returns the map service's description.
	 * 
	 * @return the description of the map service
	 */
	public final String getDescription() {
		return mCoreMapServiceInfo.getDescription();
	}

	/**
	 * Gets the {@link ServiceDocumentInfo} for the item associated with the portal MapServer.
	 * 
	 * @return the {@link ServiceDocumentInfo} for the associated item.
	 */
	public final ServiceDocumentInfo getDocumentInfo() {
		// Not cached: each call builds a new ServiceDocumentInfo, so two calls return different
		// instances.
		return ServiceDocumentInfo.createFromInternal(mCoreMapServiceInfo.getDocumentInfo());
	}

	/**
	 * Whether the version 2 of exporting single fused map cache tiles is allowed.
	 * 
	 * @return true if the version 2 of exporting single fused map cache tiles is allowed; otherwise, false
	 */
	public final boolean isExportTileCacheCompactV2Allowed() {
		return mCoreMapServiceInfo.getExportTileCacheCompactV2Allowed();
	}

	/**
	 * Whether the service allows tiles to be exported.
	 * 
	 * @return true if tiles can be exported
	 */
	public final boolean canExportTiles() {
		return mCoreMapServiceInfo.getExportTilesAllowed();
	}

	/**
	 * Returns the map service's full extent.
	 * 
	 * @return the full extent
	 */
	public final Envelope getFullExtent() {
		if (mFullExtent == null) {
			// Full and initial extents are cached separately. Each is converted on its own first
			// call.
			mFullExtent = Envelope.createFromInternal(mCoreMapServiceInfo.getFullExtent());
		}

		return mFullExtent;
	}

	/**
	 * Returns the map service's initial extent.
	 * 
	 * @return the initial extent
	 */
	public final Envelope getInitialExtent() {
		if (mInitialExtent == null) {
			mInitialExtent = Envelope.createFromInternal(mCoreMapServiceInfo.getInitialExtent());
		}

		return mInitialExtent;
	}

	/**
	 * Returns a list of nested {@link MapServiceLayerIdInfo}.
	 * 
	 * @return the layer information
	 */
	public final List<MapServiceLayerIdInfo> getLayerInfos() {
		if (mSublayerIdInfos == null) {
			// Built once. Later calls return the same unmodifiable list rather than re-reading the
			// core.
			mSublayerIdInfos = UnmodifiableListImpl.createFromInternal(mCoreMapServiceInfo.getLayerInfos());
		}

		return mSublayerIdInfos;
	}

	/**
	 * Gets the map service map name.
	 * 
	 * @return map name
	 */
	public final String getMapName() {
		return mCoreMapServiceInfo.getMapName();
	}

	/**
	 * Returns the maximum number of tiles that can be exported.
	 * 
	 * @return the maximum number of tiles to export
	 */
	public final int getMaxExportTilesCount() {
		// These limits are read from the core on every call and not cached.
		return mCoreMapServiceInfo.getMaxExportTilesCount();
	}

	/**
	 * Returns the maximum allowable response image height, in pixels.
	 * 
	 * @return the maximum allowable response image height
	 */
	public final int getMaxImageHeight() {
		return mCoreMapServiceInfo.getMaxImageHeight();
	}

	/**
	 * Returns the maximum allowable response image width, in pixels.
	 * 
	 * @return the maximum allowable response image width
	 */
	public final int getMaxImageWidth() {
		return mCoreMapServiceInfo.getMaxImageWidth();
	}

	/**
	 * Returns the maximum number of records that the query can return at one time.
	 * 
	 * @return the maximum record count
	 */
	public final int getMaxRecordCount() {
		// The service-level record count is an int, while the sublayer counterpart returns a long.
		return mCoreMapServiceInfo.getMaxRecordCount();
	}

	/**
	 * Returns the maximum scale allowed for this map service.
	 * 
	 * @return the maximum scale allowed
	 */
	public final double getMaxScale() {
		return mCoreMapServiceInfo.getMaxScale();
	}

	/**
	 * Returns the minimum scale allowed for this map service.
	 * 
	 * @return the minimum scale allowed
	 */
	public final double getMinScale() {
		return mCoreMapServiceInfo.getMinScale();
	}

	/**
	 * Returns the description of the map service.
	 * 
	 * @return the description
	 */
	public final String getServiceDescription() {
		return mCoreMapServiceInfo.getServiceDescription();
	}

	/**
	 * Returns the source type.
	 * 
	 * @return the source type
	 */
	public final ServiceSourceType getServiceSourceType() {
		// Converted from the core type on every call and not cached.
		return CoreTypeConverterUtil.convertToPublic(mCoreMapServiceInfo.getServiceSourceType());
	}

	/**
	 * Indicates if the map is a single fused map cache.
	 * 
	 * @return true if it's a single fused map cache; otherwise, false
	 */
	public final boolean hasSingleFusedMapCache() {
		return mCoreMapServiceInfo.getSingleFusedMapCache();
	}

	/**
	 * Returns the spatial reference.
	 * 
	 * @return the spatial reference
	 */
	public final SpatialReference getSpatialReference() {
		if (mSpatialReference == null) {
			// Cached after the first non-null conversion, so every caller shares one
			// SpatialReference instance.
			mSpatialReference = SpatialReference.createFromInternal(mCoreMapServiceInfo.getSpatialReference());
		}

		return mSpatialReference;
	}

	/**
	 * Returns a list of the formats supported by the map service.
	 * 
	 * @return the supported image formats
	 */
	public final List<String> getSupportedImageFormatTypes() {
		if (mSupportedImageFormats == null) {
			// Same caching rule as the other lists: built on the first call and returned unchanged
			// afterwards.
			mSupportedImageFormats = UnmodifiableListImpl
					.createFromInternal(mCoreMapServiceInfo.getSupportedImageFormatTypes());
		}

		return mSupportedImageFormats;
	}

	/**
	 * Indicates if the map service supports dynamic layers.
	 * 
	 * @return true if dynamic layers are supported
	 */
	public final boolean isSupportsDynamicLayers() {
		return mCoreMapServiceInfo.getSupportsDynamicLayers();
	}

	/**
	 * Returns a list of {@link IdInfo} that represent tables.
	 * 
	 * @return the table information
	 */
	public final List<IdInfo> getTableInfos() {
		if (mTableIdInfos == null) {
			mTableIdInfos = UnmodifiableListImpl.createFromInternal(mCoreMapServiceInfo.getTableInfos());
		}

		return mTableIdInfos;
	}

	/**
	 * Returns a list of the map service's tile servers.
	 * 
	 * @return tile server list
	 */
	public final List<String> getTileServers() {
		if (mTileServers == null) {
			mTileServers = UnmodifiableListImpl.createFromInternal(mCoreMapServiceInfo.getTileServers());
		}

		return mTileServers;
	}

	/**
	 * Gets the {@link TileInfo} for the map service.
	 * 
	 * @return the tile info
	 */
	public final TileInfo getTileInfo() {
		if (mTileInfo == null) {
			mTileInfo = TileInfo.createFromInternal(mCoreMapServiceInfo.getTileInfo());
		}

		return mTileInfo;
	}

	/**
	 * Returns the {@link ServiceTimeInfo} of the service.
	 * 
	 * @return the time information
	 */
	public final ServiceTimeInfo getTimeInfo() {
		if (mServiceTimeInfo == null) {
			mServiceTimeInfo = ServiceTimeInfo.createFromInternal(mCoreMapServiceInfo.getTimeInfo());
		}

		return mServiceTimeInfo;
	}

	/**
	 * Returns the units.
	 * 
	 * @return the units
	 */
	public final Unit getUnit() {
		if (mUnits == null) {
			// Cached like the other lazily built values. A null conversion result is retried on
			// the next call.
			mUnits = CoreTypeConverterUtil.convertToPublic(mCoreMapServiceInfo.getUnit());
		}

		return mUnits;
	}

	/**
	 * Gets the internal core ArcGISMapServiceInfo.
	 *
	 * @return core ArcGISMapServiceInfo instance.
	 */
	public final CoreArcGISMapServiceInfo getInternal() {
		// Returns the held core reference itself, not a copy.
		return mCoreMapServiceInfo;
	}

}
