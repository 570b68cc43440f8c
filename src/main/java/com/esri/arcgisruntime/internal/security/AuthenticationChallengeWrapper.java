/*
 * Pairs a challenge with a cancelled flag, so a waiting challenge can be skipped after another one
 * for the same server fails.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationChallenge;

/**
 * Wrapper for the challenge object.
 */
final class AuthenticationChallengeWrapper {

  private final AuthenticationChallenge mAuthenticationChallenge;
  /**
   * Checked once the owning thread gets the challenge lock; if true, issue returns null without
   * asking the handler.
   */
  private boolean mIsCancelled = false;
  public AuthenticationChallengeWrapper(AuthenticationChallenge authenticationChallenge) {
    mAuthenticationChallenge = authenticationChallenge;
  }

  public final AuthenticationChallenge getAuthenticationChallenge() {
    return mAuthenticationChallenge;
  }

  public final void setCancelled(boolean isCancelled) {
    mIsCancelled = isCancelled;
  }

  public final boolean isCancelled() {
    return mIsCancelled;
  }
}
