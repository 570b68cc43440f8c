package com.esri.arcgisruntime.internal.util;

import java.util.HashMap;

/**
 * A collection of utility methods for Locale operations
 */
public final class LocaleUtils {

  private static final HashMap<String, String> ISO_CODES_MAP;

  static {
    // Java's Locale still reports these older ISO 639 language codes, so they are mapped to the
    // current ones.
    ISO_CODES_MAP = new HashMap<>();
    // deprecated java ISO codes mapped to new version
    ISO_CODES_MAP.put("in", "id");
    ISO_CODES_MAP.put("iw", "he");
    ISO_CODES_MAP.put("ji", "yi");
  }

  /**
   * If languageCode is of deprecated ISO codes i.e. in, iw, and ji will be returned as id, he, and yi. Any other
   * code is returned unchanged.
   * @param languageCode one of two- or three-letter ISO-639
   * @return new format of ISO codes
   */
  public static String convertToNewISOCodes(String languageCode) {
    // A null or unknown code falls through and is returned unchanged.
    if (ISO_CODES_MAP.get(languageCode) != null) {
      return ISO_CODES_MAP.get(languageCode);
    }
    return languageCode;
  }
}
