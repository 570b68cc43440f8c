package com.esri.arcgisruntime.portal;

import com.google.gson.annotations.SerializedName;

/**
 * The licensing state for a Portal instance.
 */
public enum SubscriptionInfo$State {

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

  SubscriptionInfo$State(String stringValue) {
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
