package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.portal.PortalUtil;

import java.util.Calendar;

/**
 * Licensing information for the Portal instance.
 */
public final class SubscriptionInfo {

  private long mExpDate;
  private SubscriptionInfo$State mState;

  private SubscriptionInfo() {
    // Long.MIN_VALUE marks an expiry date that was never set.
    mExpDate = Long.MIN_VALUE;
    // Starts as UNKNOWN, so the getter never returns null unless it is overwritten.
    mState = SubscriptionInfo$State.UNKNOWN;
  }

  /**
   * Returns the expiry date of the subscription.
   *
   * @return the expiry date of the subscription
   */
  public final Calendar getExpiryDate() {
    // Builds a new Calendar from the raw field on every call, so callers cannot change the stored
    // date.
    return PortalUtil.createCalendarFromDateField(mExpDate);
  }

  /**
   * Returns the current state of the subscription.
   *
   * @return the current state of the subscription
   */
  public final SubscriptionInfo$State getSubscriptionState() {
    return mState;
  }
}
