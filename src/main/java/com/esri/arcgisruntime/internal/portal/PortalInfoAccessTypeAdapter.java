/*
 * Maps a JSON access value to PortalInfo.Access. It drops the first and last characters of the
 * element's JSON text, which are the quotes of a string, and matches the rest against each
 * constant's toString.
 */
package com.esri.arcgisruntime.internal.portal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.esri.arcgisruntime.portal.PortalInfo;

import java.lang.reflect.Type;

/**
 * Adapter to deserialize the "access" value of PortalInfo which is a string with additional quotes.
 */
public final class PortalInfoAccessTypeAdapter implements JsonDeserializer<PortalInfo.Access> {

	@Override
	public final PortalInfo.Access deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		final String stringWithQuotes = json.toString();
		// Text of two characters or fewer, such as the empty string, skips matching; this and any
		// unmatched text yield UNKNOWN.
		if (stringWithQuotes.length() > 2) {
			final String stringRepresentation = stringWithQuotes.substring(1, stringWithQuotes.length() - 1);
			for (PortalInfo.Access access : PortalInfo.Access.values()) {
				if (access.toString().equals(stringRepresentation)) {
					return access;
				}
			}
		}

		return PortalInfo.Access.UNKNOWN;
	}
}
