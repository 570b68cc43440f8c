/*
 * Read-only record of a portal folder: its id, title, owner's username and creation time, with the
 * time turned into a Calendar when requested.
 */
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.portal.PortalUtil;

import java.util.Calendar;

public final class PortalFolder {

  private String mId;
  private String mTitle;
  private String mUsername;
  /**
   * Long.MIN_VALUE remains when deserialized data omits the creation time, and getCreated passes
   * it to PortalUtil unchanged.
   */
  private long mCreated = Long.MIN_VALUE;

  private PortalFolder() {
  }

  PortalFolder(String id, String title, String username, long created) {
    mId = id;
    mTitle = title;
    mUsername = username;
    mCreated = created;
  }

  public final String getFolderId() {
    return mId;
  }

  public final String getTitle() {
    return mTitle;
  }

  public final String getUsername() {
    return mUsername;
  }

  /**
   * Builds a new Calendar from the stored long on every call.
   */
  public final Calendar getCreated() {
    return PortalUtil.createCalendarFromDateField(mCreated);
  }
}
