/*
 * Maps a JSON access value to PortalItem.Access. It drops the first and last characters of the
 * element's JSON text, which are the quotes of a string, and compares the rest with each
 * constant's toString.
 */
package com.esri.arcgisruntime.internal.portal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.esri.arcgisruntime.portal.PortalItem;

import java.lang.reflect.Type;

/**
 * Adapter to deserialize the "access" value of PortalItem which is a string with additional quotes.
 */
public final class PortalItemAccessTypeAdapter implements JsonDeserializer<PortalItem.Access> {

	@Override
	public final PortalItem.Access deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		final String stringWithQuotes = json.toString();
		// Text of two characters or fewer, such as the empty string, skips matching; this and any
		// unmatched text yield UNKNOWN.
		if (stringWithQuotes.length() > 2) {
			final String stringRepresentation = stringWithQuotes.substring(1, stringWithQuotes.length() - 1);
			for (PortalItem.Access access : PortalItem.Access.values()) {
				if (access.toString().equals(stringRepresentation)) {
					return access;
				}
			}
		}

		return PortalItem.Access.UNKNOWN;
	}
}
