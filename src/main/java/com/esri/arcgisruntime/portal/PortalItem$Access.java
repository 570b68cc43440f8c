package com.esri.arcgisruntime.portal;

/**
 * How a portal item is shared.
 */
public enum PortalItem$Access {
  /**
   * The item is private.
   */
  PRIVATE("private"),
  /**
   * It is shared with the owner's organization.
   */
  ORGANIZATION("org"),
  /**
   * It is shared publicly.
   */
  PUBLIC("public"),
  /**
   * It is shared with one or more groups.
   */
  SHARED("shared"),
  /**
   * The accessibility of the item is unknown.
   */
  UNKNOWN("unknown");

  private final String mStringValue;

  private PortalItem$Access(String value) {
    this.mStringValue = value;
  }

  /**
   * Returns the portal string, not the constant name: ORGANIZATION gives "org"; use name() for
   * "ORGANIZATION".
   */
  final public String toString() {
    return this.mStringValue;
  }
}
