package com.esri.arcgisruntime.portal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The groups a portal item is shared with, as the portal sorts them for the current user: groups the user
 * administers, groups the user is a member of, and other groups.
 */
public final class PortalItemGroups {

  /**
   * All three lists start empty, so the getters never return null.
   */
  private final List<PortalGroup> mAdmin = new ArrayList<>();
  private final List<PortalGroup> mMember = new ArrayList<>();
  private final List<PortalGroup> mOther = new ArrayList<>();

  private PortalItemGroups() {
    // Instances are read from the portal's JSON
  }

  /**
   * Gets the groups the item is shared with that the current user administers.
   *
   * @return an unmodifiable list of groups
   */
  public List<PortalGroup> getAdmins() {
    // A read-only view, not a copy: it reflects the list beneath it but throws on any attempt to
    // change it.
    return Collections.unmodifiableList(mAdmin);
  }

  /**
   * Gets the groups the item is shared with that the current user is a member of.
   *
   * @return an unmodifiable list of groups
   */
  public List<PortalGroup> getMembers() {
    return Collections.unmodifiableList(mMember);
  }

  /**
   * Gets the other groups the item is shared with.
   *
   * @return an unmodifiable list of groups
   */
  public List<PortalGroup> getOthers() {
    return Collections.unmodifiableList(mOther);
  }
}
