/*
 * Reads a PortalUser.Access value from a JSON string. It compares the unquoted text with each
 * constant's toString, case-sensitively, and returns the first match. If the string is empty or
 * matches no constant, the result is UNKNOWN, never null.
 */
package com.esri.arcgisruntime.internal.portal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.esri.arcgisruntime.portal.PortalUser;

import java.lang.reflect.Type;

/**
 * A Gson TypeAdapter for the PortalUser.Access enum.
 */
public final class PortalUserAccessTypeAdapter implements JsonDeserializer<PortalUser.Access> {

  // NOTE: Intentionally no serialize() method, only deserialization is supported
  public PortalUserAccessTypeAdapter() {}

  @Override public PortalUser.Access deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      {
    final String jsonString = json.toString();
    // Two characters is just the surrounding quotes, so an empty string skips the loop and yields
    // UNKNOWN.
    if (jsonString.length() > 2) {
      final String accessString = jsonString.substring(1, jsonString.length() - 1);
      for (PortalUser.Access e : PortalUser.Access.values()) {
        if (e.toString().equals(accessString)) {
          return e;
        }
      }
    }
    return PortalUser.Access.UNKNOWN;
  }
}
