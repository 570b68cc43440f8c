package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalItem;

import java.util.ArrayList;
import java.util.List;

/**
 * When a PortalItem is fetched for a user the portal server returns additional information about sharing (for example
 * who the item is shared with), so this return type holds that data.
 */
public final class PortalUserItemResult {

  /**
   * Filled by JSON parsing; it is null when the response has no sharing section.
   */
  private Sharing mSharing;

  public final Sharing getSharing() {
    return mSharing;
  }

  /**
   * The sharing property for the result from fetching a PortalItem for a user. Holds a list of group ids the item is
   * shared with and its access.
   */
  public final class Sharing {

    private PortalItem.Access mAccess;

    /**
     * Starts as an empty list, so it is never null unless the parser sets it to null.
     */
    private final List<String> mGroups = new ArrayList<String>();

    public final PortalItem.Access getAccess() {
      return mAccess;
    }

    public final List<String> getGroupIds() {
      return mGroups;
    }
  }

}
