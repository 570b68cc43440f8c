package com.esri.arcgisruntime.internal.portal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.esri.arcgisruntime.geometry.Geometry;

import java.lang.reflect.Type;

/**
 * Adapter to deserialize the "defaultExtent" JSON Element into a valid Geometry object.
 */
public final class PortalInfoGeometryTypeAdapter implements JsonDeserializer<Geometry> {

	/**
	 * The element is written back to JSON text and parsed by Geometry.fromJson.
	 */
	@Override
	public final Geometry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return Geometry.fromJson(json.toString());
	}
}
