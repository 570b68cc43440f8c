package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.portal.PortalUtil;

import java.util.Calendar;

/**
 * A comment associated with a portal item. An object of this type cannot be created directly in application code;
 * comments are retrieved from a PortalItem.
 */
public final class PortalItemComment {

  private String mId;
  private String mOwner;
  /**
   * Long.MIN_VALUE means no creation time has been set; getCreated passes it to PortalUtil
   * unchanged.
   */
  private long mCreated = Long.MIN_VALUE;
  private String mComment;

  private PortalItemComment() {

    // Instances are created by the library, not by applications
  }

  /**
   * Returns the text of the comment on the portal item.
   *
   * @return the comment.
   */
  public final String getComment() {

    return mComment;
  }

  /**
   * Returns when the comment was posted to the portal item.
   *
   * @return the time the comment was posted.
   */
  public final Calendar getCreated() {

    // Built from the stored long on every call; this class caches no Calendar.
    return PortalUtil.createCalendarFromDateField(mCreated);
  }

  /**
   * Returns the id of the comment.
   *
   * @return the id property.
   */
  public final String getCommentId() {

    return mId;
  }

  /**
   * Returns the owner of the comment.
   *
   * @return the owner property.
   */
  public final String getOwner() {

    return mOwner;
  }
}
