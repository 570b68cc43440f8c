package com.esri.arcgisruntime.portal;

/**
 * The error the portal reports for an item it could not move.
 */
public final class PortalItemMoveError {

  private String mItemId;
  /**
   * Fields stay at their defaults, null and 0, until read from the portal's JSON.
   */
  private int mCode;
  private String mMessage;

  private PortalItemMoveError() {
    // Instances are read from the portal's JSON
  }

  /**
   * Gets the ID of the item that could not be moved.
   *
   * @return the item ID
   */
  public String getItemId() {
    return mItemId;
  }

  // the portal reports the item ID beside the error, not in it
  void setItemId(String itemId) {
    mItemId = itemId;
  }

  /**
   * Gets the error code the portal returned.
   *
   * @return the error code
   */
  public int getCode() {
    return mCode;
  }

  /**
   * Gets the error message the portal returned.
   *
   * @return the error message
   */
  public String getMessage() {
    return mMessage;
  }
}
