package com.esri.arcgisruntime.portal;

import com.google.gson.annotations.SerializedName;

/**
 * A user role.
 */
public enum PortalUser$Role {

  /**
   * The 'org_admin' role.
   */
  @SerializedName("org_admin")
  ADMIN("org_admin"),
  /**
   * The 'org_publisher' role.
   */
  @SerializedName("org_publisher")
  PUBLISHER("org_publisher"),
  /**
   * The 'org_user' role.
   */
  @SerializedName("org_user")
  USER("org_user"),
  /**
   * The 'unknown' role.
   */
  @SerializedName("unknown")
  UNKNOWN("unknown");

  /**
   * Wire string that toString returns; unlike the Access field it is not final, though nothing
   * here reassigns it.
   */
  private String mStringValue;

  PortalUser$Role(String stringValue) {
    mStringValue = stringValue;
  }

  /**
   * Returns the string representation of this role.
   *
   * @return the string representation of this role
   */
  @Override
  public final String toString() {
    // Returns the wire string, so ADMIN prints as "org_admin", not "ADMIN".
    return mStringValue;
  }
}
