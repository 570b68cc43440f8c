package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreLevelLayerDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * A definition of a level layer, mapping the data fields that describe each level.
 */
public final class LevelLayerDefinition implements JsonSerializable {

	/**
	 * This definition keeps no copies of the field names. Every getter reads the core, so the
	 * values always match what toJson writes.
	 */
	private final CoreLevelLayerDefinition mCoreLevelLayerDefinition;

	private Map<String, Object> mUnknownJson;

	private Map<String, Object> mUnsupportedJson;

	private LevelLayerDefinition(CoreLevelLayerDefinition coreLevelLayerDefinition) {
		mCoreLevelLayerDefinition = coreLevelLayerDefinition;
	}

	/**
	 * Returns a new level layer definition.
	 *
	 * @param layerId           the layer ID, which may be any string that uniquely identifies the level layer
	 * @param levelIdField      the name of the field containing unique IDs for each level
	 * @param levelNumberField  the name of the field containing information about each level.
	 * @param shortNameField    the name of the field containing the short name of each level
	 * @param longNameField     the name of the field containing the long name of each level
	 * @param verticalOrderField the name for the field where the vertical order is applied
	 * @param facilityIdField   the name for the field where the facility ID is applied
	 */
	public LevelLayerDefinition(String layerId, String levelIdField, String levelNumberField,
	                            String shortNameField, String longNameField, String verticalOrderField, String facilityIdField) {
		// All seven arguments are strings and are forwarded in this exact order. Swapping two of
		// them still compiles but maps the wrong fields.
		this(createCore(layerId, levelIdField, levelNumberField, shortNameField, longNameField, verticalOrderField, facilityIdField));
	}

	/**
	 * Creates the core object when the developer created a new one.
	 *
	 * @return the core object
	 */
	private static CoreLevelLayerDefinition createCore(String layerId, String levelIdField, String levelNumberField,
	                                                   String shortNameField, String longNameField, String verticalOrderField, String facilityIdField) {
		// Every field name is required, and the first null found throws. Empty strings are not
		// rejected and go straight to the core.
		Check.throwIfNull(layerId, "layerId");
		Check.throwIfNull(levelIdField, "levelIdField");
		Check.throwIfNull(levelNumberField, "levelNumberField");
		Check.throwIfNull(shortNameField, "shortNameField");
		Check.throwIfNull(longNameField, "longNameField");
		Check.throwIfNull(verticalOrderField, "verticalOrderField");
		Check.throwIfNull(facilityIdField, "facilityIdField");
		// The argument order here must match the order the core constructor expects. The compiler
		// cannot catch a mismatch because every parameter is a String.
		return new CoreLevelLayerDefinition(facilityIdField, layerId, levelIdField, levelNumberField, longNameField, shortNameField, verticalOrderField);
	}

	/**
	 * Returns the name for the field where the facility ID is applied.
	 *
	 * @return the name for the field where the facility ID is applied
	 */
	public final String getFacilityIdField() {
		return mCoreLevelLayerDefinition.getFacilityIdField();
	}

	/**
	 * Returns the layer ID, which may be any string that uniquely identifies the level layer.
	 *
	 * @return the layer ID
	 */
	public final String getLayerId() {
		return mCoreLevelLayerDefinition.getLayerId();
	}

	/**
	 * Returns the name of the field containing unique IDs for each level.
	 *
	 * @return the level ID field name
	 */
	public final String getLevelIdField() {
		return mCoreLevelLayerDefinition.getLevelIdField();
	}

	/**
	 * Returns the name of the field containing information about each level.
	 *
	 * @return the level number field name
	 */
	public final String getLevelNumberField() {
		return mCoreLevelLayerDefinition.getLevelNumberField();
	}

	/**
	 * Returns the name of the field containing the long name of each level.
	 *
	 * @return the long name field name
	 */
	public final String getLongNameField() {
		return mCoreLevelLayerDefinition.getLongNameField();
	}

	/**
	 * Returns the name of the field containing the short name of each level.
	 *
	 * @return the short name field name
	 */
	public final String getShortNameField() {
		return mCoreLevelLayerDefinition.getShortNameField();
	}

	/**
	 * Returns the name for the field where the vertical order is applied.
	 *
	 * @return the vertical order field name
	 */
	public final String getVerticalOrderField() {
		return mCoreLevelLayerDefinition.getVerticalOrderField();
	}

	/**
	 * Returns the {@code CoreLevelLayerDefinition} represented by this {@code LevelLayerDefinition}.
	 *
	 * @return the wrapped {@code CoreLevelLayerDefinition}
	 */
	public final CoreLevelLayerDefinition getInternal() {
		return mCoreLevelLayerDefinition;
	}

	/**
	 * Returns a level definition to wrap the given core object.
	 *
	 * @param coreLevelLayerDefinition the core level layer definition
	 * @return a wrapper for the core level layer definition, or {@code null} if it is {@code null}
	 */
	public static LevelLayerDefinition createFromInternal(CoreLevelLayerDefinition coreLevelLayerDefinition) {
		// A null core maps to null, which lets GeoModelFloorDefinition pass through a missing
		// level definition without wrapping it.
		if (coreLevelLayerDefinition == null) {
			return null;
		}
		return new LevelLayerDefinition(coreLevelLayerDefinition);
	}

	/**
	 * Returns a {@code Map} containing unknown JSON objects that were parsed from the formatted JSON of a {@code LevelLayerDefinition}.
	 * The returned {@code Map} is unmodifiable.
	 *
	 * @return the unknown JSON objects
	 */
	@Override
	public final Map<String, Object> getUnknownJson() {
		// Built lazily on the first call and then reused, so every caller gets the same
		// unmodifiable map instance.
		if (mUnknownJson == null) {
			mUnknownJson =
					Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLevelLayerDefinition.getUnknownJSON()));
		}
		return mUnknownJson;
	}

	/**
	 * Returns a {@code Map} containing unsupported JSON objects that were parsed from the formatted JSON of a {@code LevelLayerDefinition}.
	 * The returned {@code Map} is unmodifiable.
	 *
	 * @return the unsupported JSON objects
	 */
	@Override
	public final Map<String, Object> getUnsupportedJson() {
		if (mUnsupportedJson == null) {
			mUnsupportedJson =
					Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLevelLayerDefinition.getUnsupportedJSON()));
		}
		return mUnsupportedJson;
	}

	/**
	 * Returns a new level layer definition parsed from the formatted JSON {@code string}.
	 *
	 * @param json formatted JSON string
	 * @return a new level layer definition parsed from the formatted JSON {@code string}
	 */
	public static LevelLayerDefinition fromJson(String json) {
		// An empty string is rejected here as well as null. A null parse result from the core is
		// returned as null.
		Check.throwIfNullOrEmpty(json, "json");
		return createFromInternal(CoreLevelLayerDefinition.fromJSON(json));
	}

	/**
	 * Returns a formatted JSON {@code string} that represents this {@code LevelLayerDefinition}.
	 *
	 * @return a formatted JSON {@code string} that represents this {@code LevelLayerDefinition}
	 */
	@Override
	public final String toJson() {
		return mCoreLevelLayerDefinition.toJSON();
	}

}
