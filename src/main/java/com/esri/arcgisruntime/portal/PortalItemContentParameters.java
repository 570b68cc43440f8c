package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.util.Check;

/**
 * The content a portal item is added with.
 */
public final class PortalItemContentParameters {

  private final String mJson;

  /**
   * Only the factory calls this, so the stored JSON is never null.
   */
  private PortalItemContentParameters(String json) {
    mJson = json;
  }

  /**
   * Creates content parameters holding JSON text, such as a web map's definition.
   *
   * @param json the JSON text
   * @return the content parameters
   * @throws IllegalArgumentException if json is null
   */
  public static PortalItemContentParameters createJsonContent(String json) {
    // An empty string passes this check and is stored as is.
    Check.throwIfNull(json, "json");
    return new PortalItemContentParameters(json);
  }

  /**
   * Gets the JSON text of the content.
   *
   * @return the JSON text
   */
  public String getJson() {
    return mJson;
  }
}
