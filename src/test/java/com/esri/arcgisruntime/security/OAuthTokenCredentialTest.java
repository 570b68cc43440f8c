/*
 * Runs OAuth token requests against a local HTTP server that answers each path with a canned reply
 * and records what it received. One test exchanges an authorization code, checks the credential
 * and the form body sent, then refreshes the access token. Another builds the authorization URL
 * without sending anything. A third checks that an error from the token server becomes an
 * exception. The server is started once for the class and closed after all tests, and each test
 * sets the reply for the token path before sending.
 */
package com.esri.arcgisruntime.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.LocalHttpServer;
import com.esri.arcgisruntime.internal.io.handler.request.portal.OAuthTokenRequest;
import com.esri.arcgisruntime.io.JsonEmbeddedException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * OAuth against a token server on 127.0.0.1: an authorization code exchanged for tokens, and the access token
 * renewed with the refresh token.
 */
class OAuthTokenCredentialTest {

  private static final String TOKEN_PATH = "/sharing/rest/oauth2/token";
  /**
   * Shared by all tests. Each test replaces the reply for TOKEN_PATH before its request, so
   * replies from earlier tests are not relied on.
   */
  private static LocalHttpServer sServer;

  @BeforeAll
  static void start() throws Exception {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
    sServer = new LocalHttpServer();
  }

  @AfterAll
  static void stop() {
    sServer.close();
  }

  /**
   * Builds and executes an authorization-code request carrying the PKCE verifier, the challenge
   * and the S256 method. Returns the credential made from the server's answer.
   */
  private static OAuthTokenCredential exchangeCode(UnknownRemoteResource portal) {
    return new OAuthTokenRequest(portal, "app", "http://127.0.0.1/callback", "code1",
        OAuthTokenRequest.RequestType.AUTH_CODE, 0, "verifier", "challenge", "S256").execute();
  }

  @Test
  void anAuthorizationCodeGivesTheTokensAndTheRefreshTokenRenewsTheAccessToken() {
    sServer.reply(TOKEN_PATH, LocalHttpServer.Reply.json(
        "{\"access_token\":\"a1\",\"expires_in\":1800,\"refresh_token\":\"r1\",\"username\":\"jdoe\"}"));
    // The portal resource points at the server root, so the token request reaches the path whose
    // reply was just set.
    UnknownRemoteResource portal = new UnknownRemoteResource(sServer.url(""), null, null);

    OAuthTokenCredential credential = exchangeCode(portal);

    assertEquals("a1", credential.getAccessToken());
    assertEquals("r1", credential.getRefreshToken());
    assertEquals("jdoe", credential.getUsername());
    // Executing the request also stores the new credential on the portal resource.
    assertSame(credential, portal.getCredential());
    // The body is form-encoded, so the redirect URI appears percent-encoded in it.
    String sent = sServer.received(TOKEN_PATH).body();
    assertTrue(sent.contains("grant_type=authorization_code&code=code1&redirect_uri=http%3A%2F%2F127.0.0.1%2Fcallback"),
        sent);
    assertTrue(sent.contains("code_verifier=verifier"), sent);

    // a refresh answer holds a new access token only: the refresh token is kept
    sServer.reply(TOKEN_PATH, LocalHttpServer.Reply.json("{\"access_token\":\"a2\",\"expires_in\":600}"));
    // The refresh is sent using the portal URL and client id held by the credential, so both are
    // set before refreshToken is called.
    credential.setPortalUrl(sServer.url(""));
    credential.setClientId("app");

    // refreshToken returns the new access token. r1 is kept because the reply had no refresh
    // token, and the expiry becomes 600 from expires_in.
    assertEquals("a2", credential.refreshToken());
    assertEquals("r1", credential.getRefreshToken());
    assertEquals(600, credential.getExpiresIn());
    assertTrue(sServer.received(TOKEN_PATH).body().contains("grant_type=refresh_token&refresh_token=r1"));
  }

  @Test
  void theAuthorizationUrlNamesTheAppTheRedirectAndThePkceChallenge() {
    // Built locally, with no request sent. The http portal URL comes back as https, the trailing
    // slash is not doubled, the redirect URI is percent-encoded, and -1 appears unchanged as the
    // expiration.
    String url = OAuthTokenCredentialRequest.getAuthorizationUrl("http://portal.example.com/portal/", "app",
        "http://127.0.0.1:8000/callback", -1, "de", "challenge", "S256");

    assertEquals("https://portal.example.com/portal/sharing/rest/oauth2/authorize?client_id=app&response_type=code"
        + "&redirect_uri=http%3A%2F%2F127.0.0.1%3A8000%2Fcallback&expiration=-1&locale=de"
        + "&code_challenge=challenge&code_challenge_method=S256", url);
  }

  @Test
  void anErrorFromTheTokenServerFailsTheRequest() {
    sServer.reply(TOKEN_PATH, LocalHttpServer.Reply.json(
        "{\"error\":{\"code\":400,\"error\":\"invalid_request\",\"message\":\"Invalid authorization code\",\"details\":[]}}"));
    UnknownRemoteResource portal = new UnknownRemoteResource(sServer.url(""), null, null);

    // The error object embedded in the JSON reply fails the request with JsonEmbeddedException,
    // whose code is taken from that object.
    JsonEmbeddedException e = assertThrows(JsonEmbeddedException.class, () -> exchangeCode(portal));

    assertEquals(400, e.getCode());
  }
}
