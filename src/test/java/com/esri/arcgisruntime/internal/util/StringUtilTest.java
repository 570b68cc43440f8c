/*
 * Checks numeric version comparison, trailing-slash removal that leaves token URLs alone, and
 * URL-safe Base64 without padding.
 */
package com.esri.arcgisruntime.internal.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The string rules that requests and sign-in rest on.
 */
class StringUtilTest {

  @Test
  void versionsCompareAsNumbers() {
    // Parts compare as numbers, so 10 beats 9, and a missing trailing part equals 0.
    assertTrue(StringUtil.compareVersions("10.10", "10.9") > 0);
    assertEquals(0, StringUtil.compareVersions("10.5", "10.5.0"));
  }

  @Test
  void trailingSlashStaysAfterAToken() {
    assertEquals("https://host/arcgis/rest", StringUtil.removeTrailingSlashIfNoToken("https://host/arcgis/rest/"));
    assertEquals("https://host/tiles/token/abc.1/", StringUtil.removeTrailingSlashIfNoToken("https://host/tiles/token/abc.1/"));
  }

  @Test
  void base64IsUrlSafeWithoutPadding() {
    // Standard Base64 of fb ff is +/8=; the URL-safe alphabet turns + into - and / into _, and the
    // = is dropped.
    assertEquals("-_8", StringUtil.convertToSafeURLBase64EncodedString(new byte[] { (byte) 0xfb, (byte) 0xff }));
  }
}
