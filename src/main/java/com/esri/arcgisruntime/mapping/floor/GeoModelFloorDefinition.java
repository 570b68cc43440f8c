package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreGeoModelFloorDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * A definition to support floor-aware content within a GeoModel, made up of facility, level and site layer
 * definitions.
 */
public final class GeoModelFloorDefinition implements JsonSerializable {

	/**
	 * The core object holds all state and all JSON. The wrapper fields below only cache objects
	 * built from it.
	 */
	private final CoreGeoModelFloorDefinition mCoreGeoModelFloorDefinition;

	private FacilityLayerDefinition mFacilityLayerDefinition;

	private LevelLayerDefinition mLevelLayerDefinition;

	private SiteLayerDefinition mSiteLayerDefinition;

	private Map<String, Object> mUnknownJson;

	private Map<String, Object> mUnsupportedJson;

	/**
	 * Used when wrapping an existing core. The layer caches start null and are filled on first
	 * access.
	 */
	private GeoModelFloorDefinition(CoreGeoModelFloorDefinition coreGeoModelFloorDefinition) {
		mCoreGeoModelFloorDefinition = coreGeoModelFloorDefinition;
	}

	/**
	 * Returns a new GeoModel floor definition.
	 *
	 * @param facilityLayerDefinition the facility layer definition
	 * @param levelLayerDefinition the level layer definition
	 * @param siteLayerDefinition the site layer definition, may be {@code null}
	 */
	public GeoModelFloorDefinition(FacilityLayerDefinition facilityLayerDefinition, LevelLayerDefinition levelLayerDefinition,
								   SiteLayerDefinition siteLayerDefinition) {
		// Validation and core creation run inside the this(...) call, so a null facility or level
		// definition throws before any field is assigned.
		this(createCore(facilityLayerDefinition, levelLayerDefinition, siteLayerDefinition));
		mFacilityLayerDefinition = facilityLayerDefinition;
		mLevelLayerDefinition = levelLayerDefinition;
		// A null site definition is allowed. Its cache then stays null, so every
		// getSiteLayerDefinition call asks the core again and wraps whatever it returns.
		mSiteLayerDefinition = siteLayerDefinition;
	}

	/**
	 * Creates the core object when the developer created a new one.
	 *
	 * @return the core object
	 */
	private static CoreGeoModelFloorDefinition createCore(FacilityLayerDefinition facilityLayerDefinition,
	                                                      LevelLayerDefinition levelLayerDefinition,
	                                                      SiteLayerDefinition siteLayerDefinition) {
		// Facility and level are required. Site is optional and is passed to the core as null when
		// absent.
		Check.throwIfNull(facilityLayerDefinition, "facilityLayerDefinition");
		Check.throwIfNull(levelLayerDefinition, "levelLayerDefinition");
		return new CoreGeoModelFloorDefinition(facilityLayerDefinition.getInternal(), levelLayerDefinition.getInternal(),
				siteLayerDefinition == null ? null : siteLayerDefinition.getInternal());
	}

	/**
	 * Returns the layer definition that represents the configuration of a facility layer.
	 *
	 * @return the facility layer definition
	 */
	public final FacilityLayerDefinition getFacilityLayerDefinition() {
		// Wraps the core's facility definition only once the cache is empty. Repeated calls then
		// return the same instance, which is the one passed to the public constructor if that was
		// used.
		if (mFacilityLayerDefinition == null) {
			mFacilityLayerDefinition = FacilityLayerDefinition.createFromInternal(mCoreGeoModelFloorDefinition.getFacilityLayerDefinition());
		}
		return mFacilityLayerDefinition;
	}

	/**
	 * Returns the layer definition that represents the configuration of a level layer.
	 *
	 * @return the level layer definition
	 */
	public final LevelLayerDefinition getLevelLayerDefinition() {
		if (mLevelLayerDefinition == null) {
			mLevelLayerDefinition = LevelLayerDefinition.createFromInternal(mCoreGeoModelFloorDefinition.getLevelLayerDefinition());
		}
		return mLevelLayerDefinition;
	}

	/**
	 * Returns the layer definition that represents the configuration of a site layer.
	 *
	 * @return the site layer definition
	 */
	public final SiteLayerDefinition getSiteLayerDefinition() {
		if (mSiteLayerDefinition == null) {
			mSiteLayerDefinition = SiteLayerDefinition.createFromInternal(mCoreGeoModelFloorDefinition.getSiteLayerDefinition());
		}
		return mSiteLayerDefinition;
	}

	/**
	 * Returns the {@code CoreGeoModelFloorDefinition} represented by this {@code GeoModelFloorDefinition}.
	 *
	 * @return the wrapped {@code CoreGeoModelFloorDefinition}
	 */
	public final CoreGeoModelFloorDefinition getInternal() {
		return mCoreGeoModelFloorDefinition;
	}

	/**
	 * Returns a GeoModel floor definition to wrap the given core object.
	 *
	 * @param coreGeoModelFloorDefinition the core GeoModel floor definition
	 * @return a wrapper for the core GeoModel floor definition, or {@code null} if it is {@code null}
	 */
	public static GeoModelFloorDefinition createFromInternal(CoreGeoModelFloorDefinition coreGeoModelFloorDefinition) {
		if (coreGeoModelFloorDefinition == null) {
			return null;
		}
		return new GeoModelFloorDefinition(coreGeoModelFloorDefinition);
	}

	/**
	 * Returns a {@code Map} containing unknown JSON objects that were parsed from the formatted JSON of a {@code GeoModelFloorDefinition}.
	 * The returned {@code Map} is unmodifiable.
	 *
	 * @return the unknown JSON objects
	 */
	@Override
	public final Map<String, Object> getUnknownJson() {
		// The unmodifiable map is built on the first call and reused afterwards, so later calls
		// return the same map object.
		if (mUnknownJson == null) {
			mUnknownJson =
					Collections.unmodifiableMap(new DictionaryImpl<>(mCoreGeoModelFloorDefinition.getUnknownJSON()));
		}
		return mUnknownJson;
	}

	/**
	 * Returns a {@code Map} containing unsupported JSON objects that were parsed from the formatted JSON of a {@code GeoModelFloorDefinition}.
	 * The returned {@code Map} is unmodifiable.
	 *
	 * @return the unsupported JSON objects
	 */
	@Override
	public final Map<String, Object> getUnsupportedJson() {
		if (mUnsupportedJson == null) {
			mUnsupportedJson =
					Collections.unmodifiableMap(new DictionaryImpl<>(mCoreGeoModelFloorDefinition.getUnsupportedJSON()));
		}
		return mUnsupportedJson;
	}

	/**
	 * Returns a new GeoModel floor definition parsed from the formatted JSON {@code string}.
	 *
	 * @param json formatted JSON string
	 * @return a new GeoModel floor definition parsed from the formatted JSON {@code string}
	 */
	public static GeoModelFloorDefinition fromJson(String json) {
		// Null or empty input throws here instead of reaching the core parser. A null result from
		// the parser becomes a null return.
		Check.throwIfNullOrEmpty(json, "json");
		return createFromInternal(CoreGeoModelFloorDefinition.fromJSON(json));
	}

	/**
	 * Returns a formatted JSON {@code string} that represents this {@code GeoModelFloorDefinition}.
	 *
	 * @return a formatted JSON {@code string} that represents this {@code GeoModelFloorDefinition}
	 */
	@Override
	public final String toJson() {
		// Serialization reads only the core, so the cached wrappers never affect the output.
		return mCoreGeoModelFloorDefinition.toJSON();
	}

}
