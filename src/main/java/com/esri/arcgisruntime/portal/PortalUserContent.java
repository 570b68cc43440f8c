package com.esri.arcgisruntime.portal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A set of items and folders belonging to a specific {@linkplain PortalUser}.
 */
public final class PortalUserContent {

  private final List<PortalItem> mItems;
  private final List<PortalFolder> mFolders;

  private PortalFolder mCurrentFolder;
  private String mUsername;

  /**
   * Only constructor is private, so instances are filled by code inside this class. Both lists
   * start empty, never null.
   */
  private PortalUserContent() {
    mItems = new ArrayList<>();
    mFolders = new ArrayList<>();
  }

  /**
   * Returns the username of the PortalUser.
   *
   * @return the username of the PortalUser.
   */
  public final String getUsername() {
    // May be null if the username was never set.
    return mUsername;
  }

  /**
   * Returns the current folder of this content set.
   *
   * @return the current folder
   */
  public final PortalFolder getCurrentFolder() {
    // May be null if no current folder was set.
    return mCurrentFolder;
  }

  /**
   * Returns the items of this content set.
   *
   * @return an immutable list of the items in the content set
   */
  public final List<PortalItem> getItems() {
    // Read-only view over the live list, so later changes to mItems show through it.
    return Collections.unmodifiableList(mItems);
  }

  /**
   * Returns the folders of this content set.
   *
   * @return an immutable list of the folders in this content set
   */
  public final List<PortalFolder> getFolders() {
    // Read-only view over the live list, so later changes to mFolders show through it.
    return Collections.unmodifiableList(mFolders);
  }
}
