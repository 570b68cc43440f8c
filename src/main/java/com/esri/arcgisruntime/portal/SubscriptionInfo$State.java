package com.esri.arcgisruntime.portal;

import com.a.a.a.b;

/**
 * The licensing state for a Portal instance.
 */
public enum SubscriptionInfo$State {

  /**
   * An active Portal instance.
   */
  @b(a = "active")
  ACTIVE("active"),
  /**
   * A cancelled Portal instance.
   */
  @b(a = "cancelled")
  CANCELED("cancelled"),
  /**
   * A deleted Portal instance.
   */
  @b(a = "deleted")
  DELETED("deleted"),
  /**
   * An expired Portal instance.
   */
  @b(a = "expired")
  EXPIRED("expired"),
  /**
   * A restricted Portal instance.
   */
  @b(a = "restricted")
  RESTRICTED("restricted"),
  /**
   * A suspended Portal instance.
   */
  @b(a = "suspended")
  SUSPENDED("suspended"),
  /**
   * An unknown Portal instance.
   */
  @b(a = "unknown")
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
