package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

/**
 * Licensing information for the Portal instance.
 */
public final class SubscriptionInfo {

  private long mExpDate;
  private State mState;

  private SubscriptionInfo() {
    // Long.MIN_VALUE marks an expiry date that was never set.
    mExpDate = Long.MIN_VALUE;
    // Starts as UNKNOWN, so the getter never returns null unless it is overwritten.
    mState = State.UNKNOWN;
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
  public final State getSubscriptionState() {
    return mState;
  }

  /**
   * The licensing state for a Portal instance.
   */
  public enum State {

    /**
     * An active Portal instance.
     */
    @SerializedName("active")
    ACTIVE("active"),
    /**
     * A cancelled Portal instance.
     */
    @SerializedName("cancelled")
    CANCELED("cancelled"),
    /**
     * A deleted Portal instance.
     */
    @SerializedName("deleted")
    DELETED("deleted"),
    /**
     * An expired Portal instance.
     */
    @SerializedName("expired")
    EXPIRED("expired"),
    /**
     * A restricted Portal instance.
     */
    @SerializedName("restricted")
    RESTRICTED("restricted"),
    /**
     * A suspended Portal instance.
     */
    @SerializedName("suspended")
    SUSPENDED("suspended"),
    /**
     * An unknown Portal instance.
     */
    @SerializedName("unknown")
    UNKNOWN("unknown");

    /**
     * Wire string for toString; it matches the value in the annotation on each constant.
     */
    private final String mStringValue;

    State(String stringValue) {
      mStringValue = stringValue;
    }

    /**
     * Returns the string representation of this licensing state.
     *
     * @return the string representation of this licensing state
     */
    @Override
    public final String toString() {
      // Returns the wire string, so CANCELED prints as "cancelled" with two l's.
      return mStringValue;
    }
  }
}
