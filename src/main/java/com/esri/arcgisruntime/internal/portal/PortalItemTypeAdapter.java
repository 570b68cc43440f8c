/*
 * Deserializes a PortalItem by passing the element's JSON text and the portal given at
 * construction to PortalItem.fromJson, so every item parsed by one adapter instance is tied to
 * that same portal.
 */
package com.esri.arcgisruntime.internal.portal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.lang.reflect.Type;

/**
 * Adapter to deserialize a PortalItem from JSON, associating it with the given portal.
 */
public final class PortalItemTypeAdapter implements JsonDeserializer<PortalItem> {
	private final Portal mPortal;
	public PortalItemTypeAdapter(Portal portal) {
		mPortal = portal;
	}

	@Override
	public final PortalItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		return PortalItem.fromJson(json.toString(), mPortal);
	}
}
