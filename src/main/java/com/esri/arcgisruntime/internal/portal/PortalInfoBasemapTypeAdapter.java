package com.esri.arcgisruntime.internal.portal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.esri.arcgisruntime.mapping.Basemap;

import java.lang.reflect.Type;

/**
 * Adapter to deserialize a basemap JSON Element into a valid Basemap object.
 */
public final class PortalInfoBasemapTypeAdapter implements JsonDeserializer<Basemap> {

	/**
	 * Passes the element's JSON text to Basemap.fromJson rather than mapping fields.
	 */
	@Override
	public final Basemap deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return Basemap.fromJson(json.toString());
	}
}
