/*
 * Reads a PortalUser.Role value from a JSON string. The unquoted text is compared case-sensitively
 * with each constant's toString, and the first match wins. An empty or unmatched string gives
 * UNKNOWN rather than null.
 */
package com.esri.arcgisruntime.internal.portal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.esri.arcgisruntime.portal.PortalUser;

import java.lang.reflect.Type;

/**
 * A Gson TypeAdapter for the PortalUser.Role enum.
 */
public final class PortalUserRoleTypeAdapter implements JsonDeserializer<PortalUser.Role> {

  // NOTE: Intentionally no serialize() method, only deserialization is supported
  public PortalUserRoleTypeAdapter() {}

  @Override public PortalUser.Role deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      {
    final String jsonString = json.toString();
    // An empty quoted string has length two, so it goes straight to the UNKNOWN fallback.
    if (jsonString.length() > 2) {
      final String roleString = jsonString.substring(1, jsonString.length() - 1);
      for (PortalUser.Role e : PortalUser.Role.values()) {
        if (e.toString().equals(roleString)) {
          return e;
        }
      }
    }
    return PortalUser.Role.UNKNOWN;
  }
}
