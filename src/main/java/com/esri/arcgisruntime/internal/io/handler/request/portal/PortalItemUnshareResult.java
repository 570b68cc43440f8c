package com.esri.arcgisruntime.internal.io.handler.request.portal;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a request to unshare a {@link PortalItem}.
 */
public final class PortalItemUnshareResult {

  private String mItemId;
  /**
   * Starts as an empty list, so an absent field reads as full success.
   */
  private List<String> mNotUnsharedFrom = new ArrayList<>();

  /**
   * Gets the list of groups from which the {@link PortalItem} was not successfully unshared.
   * <p>
   * An empty list indicates that the item was successfully unshared from the selected groups.
   *
   * @return groups from which the {@link PortalItem} was not unshared
   */
  public final List<String> getGroupsNotUnsharedFrom() {
    return mNotUnsharedFrom;
  }

  /**
   * Gets the ID of the {@link PortalItem} that was requested to be unshared
   *
   * @return portal item ID
   */
  public final String getItemId() {
    return mItemId;
  }
}
