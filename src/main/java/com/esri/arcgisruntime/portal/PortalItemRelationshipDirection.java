package com.esri.arcgisruntime.portal;

/**
 * The direction of a relationship between portal items, from the origin item or towards it.
 */
public enum PortalItemRelationshipDirection {
  /**
   * From the origin item to the related items.
   */
  FORWARD("forward"),
  /**
   * From the related items to the origin item.
   */
  REVERSE("reverse");

  private final String mValue;

  PortalItemRelationshipDirection(String value) {
    mValue = value;
  }

  /**
   * Gets the name the portal uses for the direction.
   */
  @Override
  public String toString() {
    // Lowercase, as the portal names it: FORWARD prints as forward, so compare with toString, not
    // name().
    return mValue;
  }
}
