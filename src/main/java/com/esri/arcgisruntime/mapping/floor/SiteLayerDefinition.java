package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreSiteLayerDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * A definition of a site layer, mapping the data fields that hold the name and ID of each site.
 */
public final class SiteLayerDefinition implements JsonSerializable {
	/**
	 * The core is the only store of the layer ID and field names. The wrapper caches only the JSON
	 * maps.
	 */
	private final CoreSiteLayerDefinition mCoreSiteLayerDefinition;

	private Map<String, Object> mUnknownJson;

	private Map<String, Object> mUnsupportedJson;

	private SiteLayerDefinition(CoreSiteLayerDefinition coreSiteLayerDefinition) {
		mCoreSiteLayerDefinition = coreSiteLayerDefinition;
	}

	/**
	 * Returns a new site layer definition.
	 *
	 * @param layerId     the layer ID
	 * @param nameField   the name of the field containing the name of each site
	 * @param siteIdField the name of the field containing the ID for each site
	 */
	public SiteLayerDefinition(String layerId, String nameField, String siteIdField) {
		// The arguments are forwarded in declaration order. Since all three are strings, a
		// reordering mistake would not fail to compile.
		this(createCore(layerId, nameField, siteIdField));
	}

	/**
	 * Creates the core object when the developer created a new one.
	 *
	 * @return the core object
	 */
	private static CoreSiteLayerDefinition createCore(String layerId, String nameField, String siteIdField) {
		// All three values are required to be non-null. Empty strings pass the check.
		Check.throwIfNull(layerId, "layerId");
		Check.throwIfNull(nameField, "nameField");
		Check.throwIfNull(siteIdField, "siteIdField");
		return new CoreSiteLayerDefinition(layerId, nameField, siteIdField);
	}

	/**
	 * Returns the site layer ID.
	 *
	 * @return the site layer ID
	 */
	public final String getLayerId() {
		return mCoreSiteLayerDefinition.getLayerId();
	}

	/**
	 * Returns the name of the field containing the name of each site.
	 *
	 * @return the name field
	 */
	public final String getNameField() {
		return mCoreSiteLayerDefinition.getNameField();
	}

	/**
	 * Returns the name of the field containing the ID for each site.
	 *
	 * @return the site ID field name
	 */
	public final String getSiteIdField() {
		return mCoreSiteLayerDefinition.getSiteIdField();
	}

	/**
	 * Returns the {@code CoreSiteLayerDefinition} represented by this {@code SiteLayerDefinition}.
	 *
	 * @return the wrapped {@code CoreSiteLayerDefinition}
	 */
	public final CoreSiteLayerDefinition getInternal() {
		return mCoreSiteLayerDefinition;
	}

	/**
	 * Returns a site layer definition to wrap the given core object.
	 *
	 * @param coreSiteLayerDefinition the core site layer definition
	 * @return a wrapper for the core site layer definition, or {@code null} if it is {@code null}
	 */
	public static SiteLayerDefinition createFromInternal(CoreSiteLayerDefinition coreSiteLayerDefinition) {
		// Returns null for a null core. GeoModelFloorDefinition relies on this when no site
		// definition is present.
		if (coreSiteLayerDefinition == null) {
			return null;
		}
		return new SiteLayerDefinition(coreSiteLayerDefinition);
	}

	/**
	 * Returns a {@code Map} containing unknown JSON objects that were parsed from the formatted JSON of a {@code SiteLayerDefinition}.
	 * The returned {@code Map} is unmodifiable.
	 *
	 * @return the unknown JSON objects
	 */
	@Override
	public final Map<String, Object> getUnknownJson() {
		// Created on the first call and kept, so later calls return the same unmodifiable map.
		if (mUnknownJson == null) {
			mUnknownJson =
					Collections.unmodifiableMap(new DictionaryImpl<>(mCoreSiteLayerDefinition.getUnknownJSON()));
		}
		return mUnknownJson;
	}

	/**
	 * Returns a {@code Map} containing unsupported JSON objects that were parsed from the formatted JSON of a {@code SiteLayerDefinition}.
	 * The returned {@code Map} is unmodifiable.
	 *
	 * @return the unsupported JSON objects
	 */
	@Override
	public final Map<String, Object> getUnsupportedJson() {
		if (mUnsupportedJson == null) {
			mUnsupportedJson =
					Collections.unmodifiableMap(new DictionaryImpl<>(mCoreSiteLayerDefinition.getUnsupportedJSON()));
		}
		return mUnsupportedJson;
	}

	/**
	 * Returns a new site layer definition parsed from the formatted JSON {@code string}.
	 *
	 * @param json formatted JSON string
	 * @return a new site layer definition parsed from the formatted JSON {@code string}
	 */
	public static SiteLayerDefinition fromJson(String json) {
		// Null or empty JSON throws. A null result from the core parser is returned as null.
		Check.throwIfNullOrEmpty(json, "json");
		return createFromInternal(CoreSiteLayerDefinition.fromJSON(json));
	}

	/**
	 * Returns a formatted JSON {@code string} that represents this {@code SiteLayerDefinition}.
	 *
	 * @return a formatted JSON {@code string} that represents this {@code SiteLayerDefinition}
	 */
	@Override
	public final String toJson() {
		return mCoreSiteLayerDefinition.toJSON();
	}

}
