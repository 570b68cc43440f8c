package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.internal.util.CalendarUtil;

import java.util.Calendar;

/**
 * An immutable class to hold Token properties for a TokenCredential.
 * Intended for internal use only.
 */
public class Token {

  /**
   * Fields are assigned only in the constructor; there are no setters.
   */
  private String mToken;
  private long mExpires;
  private boolean mSsl;

  public Token(String token, long expires, boolean isSsl) {
    mToken = token;
    mExpires = expires;
    mSsl = isSsl;
  }

  public String getToken() {
    return mToken;
  }

  public Calendar getExpires() {
    // A fresh Calendar is built on each call, so changing the returned object does not alter the
    // stored expiry.
    return CalendarUtil.createCalendarFromTimeInMillis(mExpires);
  }

  public boolean isSsl() {
    return mSsl;
  }
}
