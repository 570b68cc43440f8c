package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;

import java.util.concurrent.CountDownLatch;

/**
 * Generic runnable for {@link AuthenticationChallengeHandler}s.
 */
public abstract class AuthenticationChallengeRunnable implements Runnable {
  /**
   * The challenge being answered; the handler side reads it and the issuing side reads mResponse
   * after the latch is released.
   */
  protected final AuthenticationChallenge mChallenge;
  protected final CountDownLatch mLatch;
  /**
   * Written by the run() of a subclass and read through getResponse(); null until that run has set
   * it.
   */
  protected AuthenticationChallengeResponse mResponse;

  /**
   * Constructor for the {@link AuthenticationChallengeRunnable}.
   *
   * @param challenge to run the challenge on.
   * @param latch     CountDown latch used to allow other threads to work.
   */
  AuthenticationChallengeRunnable(AuthenticationChallenge challenge, CountDownLatch latch) {
    mChallenge = challenge;
    mLatch = latch;
  }

  /**
   * Gets the response for {@link AuthenticationChallenge}.
   *
   * @return the {@link AuthenticationChallengeResponse} providing the desired action to take by the framework
   */
  public AuthenticationChallengeResponse getResponse() {
    return mResponse;
  }
}
