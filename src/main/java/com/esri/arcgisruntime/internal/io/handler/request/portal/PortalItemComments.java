package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.portal.PortalItemComment;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a request for a portal item's comments.
 */
public final class PortalItemComments {

  /**
   * The list starts empty, and the getter returns this list itself rather than a copy.
   */
  private final List<PortalItemComment> mComments = new ArrayList<>();

  /**
   * Gets the comments.
   *
   * @return the comments, empty if there are none
   */
  public final List<PortalItemComment> getComments() {
    return mComments;
  }
}
