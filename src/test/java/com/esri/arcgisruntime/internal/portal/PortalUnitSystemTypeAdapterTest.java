/*
 * Uses the portal Gson to turn UnitSystem values into the portal's names and back. Reading matches
 * a name regardless of its case, and a name that matches no unit system reads as null instead of
 * throwing.
 */
package com.esri.arcgisruntime.internal.portal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.esri.arcgisruntime.UnitSystem;
import com.google.gson.Gson;

import org.junit.jupiter.api.Test;

/**
 * Reads and writes the portal's unit system names, where imperial is "english".
 */
class PortalUnitSystemTypeAdapterTest {

  private final Gson mGson = PortalUtil.createGsonBuilder().create();

  @Test
  void imperialIsEnglishBothWays() {
    assertEquals("\"english\"", mGson.toJson(UnitSystem.IMPERIAL));
    assertEquals(UnitSystem.IMPERIAL, mGson.fromJson("\"english\"", UnitSystem.class));
  }

  @Test
  void namesAreMatchedIgnoringCase() {
    assertEquals(UnitSystem.METRIC, mGson.fromJson("\"METRIC\"", UnitSystem.class));
  }

  @Test
  void otherNamesReadAsNull() {
    assertNull(mGson.fromJson("\"nautical\"", UnitSystem.class));
  }
}
