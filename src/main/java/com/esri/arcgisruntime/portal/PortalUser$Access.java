package com.esri.arcgisruntime.portal;

import com.google.gson.annotations.SerializedName;

/**
 * The access level applied to an item.
 */
public enum PortalUser$Access {

  /**
   * The 'private' access level.
   */
  @SerializedName("private")
  PRIVATE("private"),
  /**
   * The 'org' access level.
   */
  @SerializedName("org")
  ORGANIZATION("org"),
  /**
   * The 'public' access level.
   */
  @SerializedName("public")
  PUBLIC("public"),
  /**
   * The 'unknown' access level.
   */
  @SerializedName("unknown")
  UNKNOWN("unknown");

  /**
   * Wire string that toString returns; it matches the value in the annotation on each constant.
   */
  private final String mStringValue;

  PortalUser$Access(String stringValue) {
    mStringValue = stringValue;
  }

  /**
   * Returns the string representation of this level.
   *
   * @return the string representation of this level
   */
  @Override
  public final String toString() {
    // Returns the wire string, not the constant name, so ORGANIZATION prints as "org".
    return mStringValue;
  }
}
