package com.esri.arcgisruntime.portal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents the users in a group.
 */
public final class PortalGroupUsers {

  private final List<String> mAdmins = new ArrayList<>();
  private final List<String> mUsers = new ArrayList<>();

  /**
   * A private constructor, so instances come only from the users request response.
   */
  private PortalGroupUsers() {
  }

  /**
   * Gets users who belong to the group and are administrators of the group.
   *
   * @return users who belong to the group and are administrators of the group
   */
  public final List<String> getAdmins() {
    return Collections.unmodifiableList(mAdmins);
  }

  /**
   * Gets the users who belong to the group and are not administrators of the group.
   *
   * @return the users who belong to the group and are not administrators of the group
   */
  public final List<String> getUsers() {
    return Collections.unmodifiableList(mUsers);
  }

}
