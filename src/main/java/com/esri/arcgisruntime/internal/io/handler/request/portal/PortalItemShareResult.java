package com.esri.arcgisruntime.internal.io.handler.request.portal;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a request to share a {@link PortalItem}.
 */
public final class PortalItemShareResult {

  private String mItemId;
  /**
   * Starts as an empty list, so the getter is non-null unless the response explicitly sets the
   * field to null.
   */
  private List<String> mNotSharedWith = new ArrayList<>();

  /**
   * Gets the list of groups with which the {@link PortalItem} was not successfully shared.
   * <p>
   * An empty list indicates that the item was successfully shared with the selected groups.
   *
   * @return groups with which the {@link PortalItem} was not shared.
   */
  public final List<String> getGroupsNotSharedWith() {
    return mNotSharedWith;
  }

  /**
   * Gets the ID of the {@link PortalItem} that was requested to be shared.
   *
   * @return portal item ID
   */
  public final String getItemId() {
    return mItemId;
  }
}
