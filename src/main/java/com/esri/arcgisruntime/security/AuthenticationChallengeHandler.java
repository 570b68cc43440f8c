package com.esri.arcgisruntime.security;

/**
 * Challenge handler interface for handling authentication challenges from resources. This interface
 * is designed for synchronous use on a background thread, to keep from blocking execution queues.
 * If intending to prompt for credentials during this routine, use this interface on a background
 * thread.
 */
public interface AuthenticationChallengeHandler {

  /**
   * Implement this method to handle responses to authentication challenges.
   *
   * @param authenticationChallenge an instance of {@link  AuthenticationChallenge}
   * @return an instance of {@link  AuthenticationChallengeResponse}
   */
  AuthenticationChallengeResponse handleChallenge(AuthenticationChallenge authenticationChallenge);
}
