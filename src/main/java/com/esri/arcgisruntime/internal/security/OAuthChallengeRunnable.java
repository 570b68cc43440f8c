package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse.Action;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.OAuthConfiguration;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.OAuthTokenCredentialRequest;

import java.net.MalformedURLException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import javafx.beans.value.ChangeListener;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * This class is used to handle challenges through OAuth when requesting a resource.
 */
public final class OAuthChallengeRunnable extends AuthenticationChallengeRunnable {
  /**
   * Matched as a substring anywhere in the page location, so a query value that merely contains
   * "code=" also triggers the token request.
   */
  private static final String CODE = "code=";
  private static final String ERROR = "error=";
  /**
   * Written by the location listener on the JavaFX thread and read after showAndWait returns;
   * stays null when the page closed with an error or the request could not be built.
   */
  private ListenableFuture<OAuthTokenCredential> mCredentialFuture;

  /**
   * Initializes an instance of OAuthChallengeRunnable with the provided challenge and CountDownLatch.
   *
   * @param challenge The challenge that contains the resource captured in the network request.
   * @param latch when this latch reaches zero, the challenge is complete and the request can proceed.
   */
  public OAuthChallengeRunnable(AuthenticationChallenge challenge, CountDownLatch latch) {
    super(challenge, latch);
  }

  /**
   * Handles issuing an authentication challenge for a network resource by launching the OAuth authorize page inside
   * a Desktop Controller.
   */
  @Override
  public final void run() {
    try {
      // Get OAuth configuration for parsing authorization URL
      final OAuthConfiguration oAuthConfiguration = getOAuthConfiguration(mChallenge);
      // A null configuration (no match for the resource host or its owning system) throws here,
      // and the outer catch releases the latch with no response.
      // the sign-in page is shown in the culture the configuration names
      final String authorizationUrl = OAuthTokenCredentialRequest.getAuthorizationUrl(oAuthConfiguration.getPortalUrl(),
          oAuthConfiguration.getClientId(), oAuthConfiguration.getRedirectUri(), oAuthConfiguration.getExpiration(),
          oAuthConfiguration.getCulture());

      // force js classic approach
      final String authorizeUrlClassicParam = authorizationUrl + "&display=classic";

      // Create the Desktop Controller for OAuth
      final Stage stage = new Stage();
      stage.initModality(Modality.APPLICATION_MODAL);
      stage.setTitle("OAuth Authentication");
      final FXMLLoader loader = new FXMLLoader(getClass().getResource("oauth.fxml"));
      final Node node = loader.load();
      final WebView webView = (WebView) node.lookup("#oauthView");
      final WebEngine webEngine = webView.getEngine();
      webEngine.load(authorizeUrlClassicParam);

      // Configure ChangeListener to monitor the page location for a passed code
      final ChangeListener<String> changeListener = (observable, oldValue, newValue) -> {
        // Checked before ERROR, so a location carrying both markers is treated as a success.
        if (newValue.contains(CODE)) {
          try {
            // Get the authorization code from the response and request the OAuthTokenCredential
            final String code = newValue.split(CODE)[1];
            // the token request must name the redirect URI the code was sent to
            mCredentialFuture = new OAuthTokenCredentialRequest(oAuthConfiguration.getPortalUrl(), null,
                oAuthConfiguration.getClientId(), oAuthConfiguration.getRedirectUri(), code).executeAsync();
          } catch (Exception e) {
            // no credential request; the stage is closed below
          } finally {
            // Closing the stage ends showAndWait below, whether or not the credential request was
            // created.
            stage.close();
          }
        } else if (newValue.contains(ERROR)) {
          // authorization failed
          stage.close();
        }
      };

      webEngine.locationProperty().addListener(changeListener);

      stage.setScene(new Scene(webView));
      // Blocks until the listener closes the stage or the user closes the window, so this must run
      // on the JavaFX Application Thread.
      stage.showAndWait();

      // The latch is released only after the token request finishes, so the waiting network
      // request sees the credential in mResponse.
      if (mCredentialFuture != null) {
        mCredentialFuture.addDoneListener(() -> {
          try {
            mResponse = new AuthenticationChallengeResponse(Action.CONTINUE_WITH_CREDENTIAL, mCredentialFuture.get());
          } catch (InterruptedException | ExecutionException e) {
            // no credential; the response is left unset
          } finally {
            // Counted down on every outcome; a failed token request leaves mResponse unset but
            // never leaves the waiter blocked.
            mLatch.countDown();
          }
        });
      } else {
        mLatch.countDown();
      }

    } catch (Exception e) {
      // Any failure before the dialog ends, such as FXML loading or a null configuration, still
      // releases the waiting request.
      mLatch.countDown();
    }
  }

  /**
   * Gets the OAuth configuration for the requested resource, or if that
   * is not found for the federated resource.
   *
   * @return the OAuthConfiguration for the request.
   * @throws MalformedURLException if the url is malformed.
   */
  private OAuthConfiguration getOAuthConfiguration(AuthenticationChallenge challenge) throws MalformedURLException {
    // Looks up by the resource's own host first; the owning system is consulted only when that
    // lookup fails.
    String hostName = RequestUtil.getHostname(challenge.getRemoteResource().getUri());
    OAuthConfiguration configuration = AuthenticationManager.getOAuthConfiguration(hostName);

    // Returns null when neither host has a registered configuration or the resource is not
    // federated.
    if (configuration == null && challenge.isRemoteResourceFederated()) {
      // This resource is a federated resource. We will use the server owning
      // system url to pull out the portal.

      // resource url
      String fedUrl = challenge.getRemoteResourceOwningSystemUrl();
      hostName = RequestUtil.getHostname(fedUrl);

      // oauth config
      configuration = AuthenticationManager.getOAuthConfiguration(hostName);
    }
    return configuration;
  }
}
