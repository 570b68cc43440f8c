package com.esri.arcgisruntime.internal.io.handler.request.portal;

import java.util.List;

/**
 * Results for a request to move multiple {@link PortalItem}s.
 */
public final class PortalItemMoveBatchResults {

  /**
   * Filled in by deserialization, and null if the response has no results field.
   */
  private List<PortalItemMoveDeleteResult> mResults;

  /**
   * Returns the list of item move results.
   *
   * @return a list of {@link PortalItemMoveDeleteResult}
   */
  public final List<PortalItemMoveDeleteResult> getResults() {
    return mResults;
  }
}
