/*
 * Exercises the token-challenge path of portal requests against a local HTTP server. The server
 * answers the portal self and info requests, so the portal sees token-based security and learns
 * its generateToken URL. It answers generateToken with a token, and answers the data path with a
 * token-required error unless the query carries that token. The challenge handler answers with a
 * user credential, and the request must then be sent again with the token. The handler and the
 * credential cache are global, so both are reset after all tests. The second test uses its own
 * paths, so replies set by the first cannot answer it.
 */
package com.esri.arcgisruntime.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.handler.LocalHttpServer;
import com.esri.arcgisruntime.portal.Portal;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A portal request that a server on 127.0.0.1 answers "token required": the challenge handler's user credential
 * gets a token, and the request is sent again with it.
 */
class UserCredentialChallengeTest {

  private static final String DATA = "/portal/sharing/rest/content/items/item1/data";
  private static final String GENERATE_TOKEN = "/portal/sharing/rest/generateToken";
  private static LocalHttpServer sServer;

  @BeforeAll
  static void start() throws Exception {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
    sServer = new LocalHttpServer();
  }

  @AfterAll
  static void stop() {
    // Clears the global handler and cached credentials, so they cannot affect other test classes.
    AuthenticationManager.setAuthenticationChallengeHandler(null);
    AuthenticationManager.CredentialCache.clear();
    sServer.close();
  }

  @Test
  void aTokenRequiredAnswerIsRetriedWithATokenForTheHandlersUserCredential() throws Exception {
    sServer.reply("/portal/sharing/rest/portals/self", LocalHttpServer.Reply.json("{\"access\":\"public\"}"));
    // tokenServicesUrl points back at the local server, so the token request it leads to is
    // recorded there too.
    sServer.reply("/portal/sharing/rest/info", LocalHttpServer.Reply.json(
        "{\"authInfo\":{\"isTokenBasedSecurity\":true,\"tokenServicesUrl\":\"" + sServer.url(GENERATE_TOKEN) + "\"}}"));
    // The expiry is one hour ahead in milliseconds (3,600,000 ms added to the current time), so
    // the token stays valid while the test runs.
    sServer.reply(GENERATE_TOKEN, LocalHttpServer.Reply.json(
        "{\"token\":\"t1\",\"expires\":" + (System.currentTimeMillis() + 3_600_000) + ",\"ssl\":false}"));
    // This reply is computed per request: only a query containing token=t1 gets the data, and any
    // other request gets the token-required error.
    sServer.reply(DATA, received -> LocalHttpServer.Reply.json(received.query().contains("token=t1")
        ? "{\"title\":\"secured\"}"
        : "{\"error\":{\"code\":499,\"message\":\"Token Required\",\"details\":[]}}"));
    UserCredential credential = new UserCredential("jdoe", "secret");
    List<AuthenticationChallenge.Type> challenges = new ArrayList<>();
    // Records each challenge type and answers every challenge by continuing with the same
    // credential.
    AuthenticationManager.setAuthenticationChallengeHandler(challenge -> {
      challenges.add(challenge.getType());
      return new AuthenticationChallengeResponse(AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL,
          credential);
    });
    Portal portal = new Portal(sServer.url("/portal"));

    // Waits at most ten seconds, so a stalled challenge fails the test instead of hanging it.
    String response = portal.sendRequestAsync(sServer.url(DATA)).get(10, TimeUnit.SECONDS);

    assertEquals("{\"title\":\"secured\"}", response);
    // Exactly one challenge was raised, and it was a user-credential challenge.
    assertEquals(List.of(AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE), challenges);
    assertSame(credential, portal.getCredential());
    // The token request carried the username and password, form-encoded.
    String sent = sServer.received(GENERATE_TOKEN).body();
    assertTrue(sent.contains("username=jdoe&password=secret"), sent);
    // The data request recorded by the server carried the token.
    assertTrue(sServer.received(DATA).query().contains("token=t1"), sServer.received(DATA).query());
  }

  @Test
  void aTokenServiceAnsweringAnotherErrorStatusFailsTheRequest() throws Exception {
    sServer.reply("/failing/sharing/rest/portals/self", LocalHttpServer.Reply.json("{\"access\":\"public\"}"));
    sServer.reply("/failing/sharing/rest/info", LocalHttpServer.Reply.json("{\"authInfo\":{\"isTokenBasedSecurity\":true,"
        + "\"tokenServicesUrl\":\"" + sServer.url("/failing/sharing/rest/generateToken") + "\"}}"));
    // This token service answers with HTTP status 400 and an empty JSON object.
    sServer.reply("/failing/sharing/rest/generateToken",
        new LocalHttpServer.Reply(400, "application/json", "{}".getBytes(StandardCharsets.UTF_8), Map.of(), 0));
    sServer.reply("/failing/sharing/rest/content/items/item1/data",
        LocalHttpServer.Reply.json("{\"error\":{\"code\":499,\"message\":\"Token Required\",\"details\":[]}}"));
    // The handler still supplies a credential, so the failure comes from the token service's
    // status.
    AuthenticationManager.setAuthenticationChallengeHandler(challenge -> new AuthenticationChallengeResponse(
        AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL, new UserCredential("jdoe", "secret")));
    Portal portal = new Portal(sServer.url("/failing"));

    // The failure surfaces when the future is awaited, wrapped in ExecutionException.
    assertThrows(ExecutionException.class, () -> portal.sendRequestAsync(
        sServer.url("/failing/sharing/rest/content/items/item1/data")).get(10, TimeUnit.SECONDS));
  }
}
