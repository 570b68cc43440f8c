/*
 * Holds a server's REST description: version strings, SOAP URLs and an owning system URL, plus a
 * nested AuthInfo with its token settings. Values are exposed only through getters; no setter is
 * present. The federation test combines the owning system URL with the caller's knowledge of
 * whether the request targets a portal.
 */
package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.internal.util.StringUtil;

import java.util.Optional;

public final class ServerRestInfo {
  private String mCurrentVersion;
  private String mFullVersion;
  private String mSoapUrl;
  private String mSecureSoapUrl;
  private String mOwningSystemUrl;
  private AuthInfo mAuthInfo;

  public final String getCurrentVersion() {
    return mCurrentVersion;
  }

  public final String getFullVersion() {
    return mFullVersion;
  }

  public final String getSoapUrl() {
    return mSoapUrl;
  }

  public final String getSecureSoapUrl() {
    return mSecureSoapUrl;
  }

  public final String getOwningSystemUrl() {
    return mOwningSystemUrl;
  }

  /**
   * A server counts as federated only for a non-portal request when an owning system URL is
   * present. For example, isPortalRequest=false with a null mOwningSystemUrl gives false.
   */
  public final boolean isFederated(boolean isPortalRequest) {
    return !isPortalRequest && StringUtil.isNotNullOrEmpty(mOwningSystemUrl);
  }

  public final AuthInfo getAuthInfo() {
    return mAuthInfo;
  }

  public static final class AuthInfo {
    private boolean mIsTokenBasedSecurity;
    private String mTokenServicesUrl;
    private int mShortLivedTokenValidity;
    /**
     * Boxed so that an unset value stays null. The getter reports null as an empty Optional, which
     * keeps "not reported" apart from an explicit false.
     */
    private Boolean mSupportsAuthorizationTokenHeader = null;

    public final boolean isTokenBasedSecurity() {
      return mIsTokenBasedSecurity;
    }

    public final String getTokenServicesUrl() {
      return mTokenServicesUrl;
    }

    public final int getShortLivedTokenValidity() {
      return mShortLivedTokenValidity;
    }

    public final Optional<Boolean> getSupportsAuthorizationTokenHeader() {
      return Optional.ofNullable(mSupportsAuthorizationTokenHeader);
    }
  }
}
