package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.internal.jni.CoreLayerFloorDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Collections;
import java.util.Map;

/**
 * A definition to provide floor-aware structure to a layer, naming the field that provides the floor-awareness.
 */
public final class LayerFloorDefinition implements JsonSerializable {

	/**
	 * All values are read from this core object on each call. Only the JSON maps are cached.
	 */
	private final CoreLayerFloorDefinition mCoreLayerFloorDefinition;

	private Map<String, Object> mUnknownJson;

	private Map<String, Object> mUnsupportedJson;

	private LayerFloorDefinition(CoreLayerFloorDefinition coreLayerFloorDefinition) {
		mCoreLayerFloorDefinition = coreLayerFloorDefinition;
	}

	/**
	 * Creates a new LayerFloorDefinition from the given field name.
	 *
	 * @param floorField the name of the field in the data that provides the floor-awareness
	 */
	public LayerFloorDefinition(String floorField) {
		this(createCore(floorField));
	}

	/**
	 * Creates the core object when the developer created a new one.
	 *
	 * @return the core object
	 */
	private static CoreLayerFloorDefinition createCore(String floorField) {
		// Only null is rejected here. An empty field name is passed on to the core unchanged.
		Check.throwIfNull(floorField, "floorField");
		return new CoreLayerFloorDefinition(floorField);
	}

	/**
	 * Returns the name of the field in the data that provides the floor-awareness.
	 *
	 * @return the floor field name
	 */
	public final String getFloorField() {
		// This value is not cached, so each call goes to the core.
		return mCoreLayerFloorDefinition.getFloorField();
	}

	/**
	 * Returns the {@code CoreLayerFloorDefinition} represented by this {@code LayerFloorDefinition}.
	 *
	 * @return the wrapped {@code CoreLayerFloorDefinition}
	 */
	public final CoreLayerFloorDefinition getInternal() {
		return mCoreLayerFloorDefinition;
	}

	/**
	 * Returns a LayerFloorDefinition to wrap the given core object.
	 *
	 * @param coreLayerFloorDefinition the core layer floor definition
	 * @return a wrapper for the core layer floor definition, or {@code null} if it is {@code null}
	 */
	public static LayerFloorDefinition createFromInternal(CoreLayerFloorDefinition coreLayerFloorDefinition) {
		// A null core yields null rather than a wrapper around null. Every getter dereferences the
		// core, so a wrapper around null would fail on first use.
		if (coreLayerFloorDefinition == null) {
			return null;
		}
		return new LayerFloorDefinition(coreLayerFloorDefinition);
	}

	/**
	 * Returns a {@code Map} containing unknown JSON objects that were parsed from the formatted JSON of a {@code LayerFloorDefinition}.
	 * The returned {@code Map} is unmodifiable.
	 *
	 * @return the unknown JSON objects
	 */
	@Override
	public final Map<String, Object> getUnknownJson() {
		// Built once from the core on first call. Repeated calls return the same unmodifiable map.
		if (mUnknownJson == null) {
			mUnknownJson =
					Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLayerFloorDefinition.getUnknownJSON()));
		}
		return mUnknownJson;
	}

	/**
	 * Returns a {@code Map} containing unsupported JSON objects that were parsed from the formatted JSON of a {@code LayerFloorDefinition}.
	 * The returned {@code Map} is unmodifiable.
	 *
	 * @return the unsupported JSON objects
	 */
	@Override
	public final Map<String, Object> getUnsupportedJson() {
		if (mUnsupportedJson == null) {
			mUnsupportedJson =
					Collections.unmodifiableMap(new DictionaryImpl<>(mCoreLayerFloorDefinition.getUnsupportedJSON()));
		}
		return mUnsupportedJson;
	}

	/**
	 * Returns a new layer floor definition parsed from the formatted JSON {@code string}.
	 *
	 * @param json formatted JSON string
	 * @return a new layer floor definition parsed from the formatted JSON {@code string}
	 */
	public static LayerFloorDefinition fromJson(String json) {
		// Null or empty JSON throws before parsing. If the core returns null, this method returns
		// null.
		Check.throwIfNullOrEmpty(json, "json");
		return createFromInternal(CoreLayerFloorDefinition.fromJSON(json));
	}

	/**
	 * Returns a formatted JSON {@code string} that represents this {@code LayerFloorDefinition}.
	 *
	 * @return a formatted JSON {@code string} that represents this {@code LayerFloorDefinition}
	 */
	@Override
	public final String toJson() {
		return mCoreLayerFloorDefinition.toJSON();
	}

}
