/*
 * Maps UnitSystem to the portal's string names in both directions: IMPERIAL is written and read as
 * "english", and METRIC as "metric". Reading ignores case and returns null for any other value,
 * including an empty string.
 */
package com.esri.arcgisruntime.internal.portal;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.esri.arcgisruntime.UnitSystem;

import java.lang.reflect.Type;

/**
 * A Gson TypeAdapter class for the UnitSystem enum class of objects.
 */
public final class PortalUnitSystemTypeAdapter implements JsonSerializer<UnitSystem>, JsonDeserializer<UnitSystem> {
  private static final String SERIALIZED_NAME_IMPERIAL = "english";
  private static final String SERIALIZED_NAME_METRIC = "metric";

  @Override
  public JsonElement serialize(UnitSystem src, Type typeOfSrc, JsonSerializationContext context) {
    // Only IMPERIAL and METRIC set a name; any other constant leaves name null when the primitive
    // is built.
    String name = null;
    switch (src) {
      case IMPERIAL:
        name = SERIALIZED_NAME_IMPERIAL;
        break;
      case METRIC:
        name = SERIALIZED_NAME_METRIC;
        break;
    }
    return new JsonPrimitive(name);
  }

  @Override
    public UnitSystem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    UnitSystem unitSystem = null;
    final String jsonString = json.toString();
    // The quoted form of an empty string is just two quote characters, so it skips parsing and the
    // method returns null.
    if (jsonString.length() > 2) {
      final String unitSystemString = jsonString.substring(1, jsonString.length() - 1);
      // The match ignores case, so "English" or "METRIC" are read correctly.
      if (SERIALIZED_NAME_IMPERIAL.equalsIgnoreCase(unitSystemString)) {
        unitSystem = UnitSystem.IMPERIAL;
      } else if (SERIALIZED_NAME_METRIC.equalsIgnoreCase(unitSystemString)) {
        unitSystem = UnitSystem.METRIC;
      }
    }
    return unitSystem;
  }
}
