package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalItemMoveError;

/**
 * Result of a request to move or delete a {@link PortalItem}
 */
public final class PortalItemMoveDeleteResult {

  /**
   * Success is sent as text, so only the exact string "true" counts as success.
   */
  private static final String SUCCESS = "true";
  private String mItemId;
  private String mSuccess;
  private PortalItemMoveError mError;

  /**
   * Gets any errors that occurred during an attempt to move or delete the portal item.
   *
   * @return the error details
   */
  public final PortalItemMoveError getError() {
    return mError;
  }

  /**
   * Gets the portal item ID for the move or delete operation.
   *
   * @return the portal item ID
   */
  public final String getItemId() {
    return mItemId;
  }

  /**
   * Gets whether the portal item was successfully moved or deleted without error.
   *
   * @return true if the operation was successful and there was no error; otherwise false
   */
  public final boolean isSuccess() {
    // A null or missing success field counts as failure.
    return (SUCCESS.equals(mSuccess));
  }
}
