/*
 * Answers an authentication challenge by scheduling a JavaFX dialog runnable and blocking the
 * calling thread on a one-count latch shared with that runnable, then returning the runnable's
 * response.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeHandler;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;

import java.util.concurrent.CountDownLatch;

import javafx.application.Platform;

/**
 * A class that implements the {@link AuthenticationChallengeHandler} which utilizes JavaFX Dialogs to handle various types of {@link AuthenticationChallenge authentication challenges}
 */
public class DefaultAuthenticationChallengeHandlerImpl implements AuthenticationChallengeHandler {
  @Override
  public AuthenticationChallengeResponse handleChallenge(AuthenticationChallenge authenticationChallenge) {
    CountDownLatch waitLatch = new CountDownLatch(1);
    AuthenticationChallengeRunnable runnable = null;

    // Only OAuth and user-credential challenges get a dialog; any other type leaves the runnable
    // null and the method returns null.
    switch (authenticationChallenge.getType()) {
      case OAUTH_CREDENTIAL_CHALLENGE:
        runnable = new OAuthChallengeRunnable(authenticationChallenge, waitLatch);
        break;
      case USER_CREDENTIAL_CHALLENGE:
        runnable = new UserCredentialsChallengeRunnable(authenticationChallenge, waitLatch);
        break;
    }

    if (runnable != null) {
      try {
        Platform.runLater(runnable);
        // Blocks until the latch reaches zero; the runnable runs on the FX thread, so this must be
        // called from another thread or it could never start.
        waitLatch.await();
        return runnable.getResponse();
      } catch (InterruptedException ex) {
        return null;
      }
    }

    return null;
  }
}
