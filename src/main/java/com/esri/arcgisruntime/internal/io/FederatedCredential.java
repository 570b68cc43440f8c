/*
 * Wraps another credential under a non-empty federating URL. The username is copied from the
 * wrapped credential when the object is built. JSON output and copying both go to whichever
 * wrapped credential is current at the time of the call.
 */
package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.security.Credential;

public final class FederatedCredential extends Credential {
  private final String mFederatingUrl;
  private Credential mFederatingCredential;

  public FederatedCredential(String federatingUrl, Credential federatingCredential) {
    Check.throwIfNullOrEmpty(federatingUrl, "federatingUrl");
    Check.throwIfNull(federatingCredential, "federatingCredential");

    mFederatingUrl = federatingUrl;
    mFederatingCredential = federatingCredential;
    // The username is read only here, so replacing the wrapped credential later with
    // setFederatingCredential leaves the username unchanged.
    mUsername = federatingCredential.getUsername();
  }

  public final String getFederatingUrl() {
    return mFederatingUrl;
  }

  public final Credential getFederatingCredential() {
    return mFederatingCredential;
  }

  public final void setFederatingCredential(Credential federatingCredential) {
    Check.throwIfNull(federatingCredential, "federatingCredential");
    mFederatingCredential = federatingCredential;
  }

  @Override
  public final String toJson() {
    return mFederatingCredential.toJson();
  }

  @Override
  public final FederatedCredential copy() {
    // The new instance is built around mFederatingCredential.copy(), so its username comes from
    // that copied credential.
    return new FederatedCredential(mFederatingUrl, mFederatingCredential.copy());
  }
}
