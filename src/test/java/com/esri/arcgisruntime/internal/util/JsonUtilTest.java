package com.esri.arcgisruntime.internal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * JSON written and read with the field naming that drops the "m" prefix.
 */
class JsonUtilTest {

  static final class Item {
    /**
     * mTitle loses its "m" prefix. mapCount keeps its name, since its leading "m" is not taken as
     * the prefix.
     */
    String mTitle;
    int mapCount;
  }

  @Test
  void prefixIsDroppedBothWays() {
    Item item = new Item();
    item.mTitle = "roads";
    item.mapCount = 2;
    String json = JsonUtil.toJson(item);
    assertEquals("{\"title\":\"roads\",\"mapCount\":2}", json);
    assertEquals("roads", JsonUtil.fromJson(json, Item.class).mTitle);
  }
}
