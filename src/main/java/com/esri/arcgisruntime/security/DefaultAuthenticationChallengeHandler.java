package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.DefaultAuthenticationChallengeHandlerImpl;

/**
 * The default handler used to deal with a request for authentication. It delegates to
 * {@link DefaultAuthenticationChallengeHandlerImpl}.
 */
public final class DefaultAuthenticationChallengeHandler implements AuthenticationChallengeHandler {

  private DefaultAuthenticationChallengeHandlerImpl mImpl;

  /**
   * Constructs an instance of this class.
   */
  public DefaultAuthenticationChallengeHandler() {
    // Each handler owns its own impl, created eagerly. Every challenge is passed straight through,
    // and the impl's response is returned unchanged.
    mImpl = new DefaultAuthenticationChallengeHandlerImpl();
  }

  @Override
  public AuthenticationChallengeResponse handleChallenge(
      AuthenticationChallenge authenticationChallenge) {
    return mImpl.handleChallenge(authenticationChallenge);
  }
}
