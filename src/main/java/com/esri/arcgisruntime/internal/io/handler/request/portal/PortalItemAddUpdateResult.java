package com.esri.arcgisruntime.internal.io.handler.request.portal;

/**
 * Result of a request to add or update a portal item.
 */
public final class PortalItemAddUpdateResult {

  /**
   * No code in this class sets these fields; a null folder means the user's root folder.
   */
  private boolean mSuccess;
  private String mId;
  private String mFolder;

  /**
   * Gets whether the item was added or updated.
   *
   * @return true if the request succeeded
   */
  public final boolean isSuccess() {
    return mSuccess;
  }

  /**
   * Gets the ID of the added or updated item.
   *
   * @return the item ID
   */
  public final String getId() {
    return mId;
  }

  /**
   * Gets the ID of the folder the item is in.
   *
   * @return the folder ID, or null for the user's root folder
   */
  public final String getFolder() {
    return mFolder;
  }
}
