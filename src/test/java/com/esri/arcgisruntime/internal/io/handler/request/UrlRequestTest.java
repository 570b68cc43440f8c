/*
 * Drives UrlRequest and RawPostRequest against one LocalHttpServer that is started for the whole
 * class, and checks both what each execute call returns and what the server recorded. Each test
 * first registers a reply for its own path on the shared server. It then executes a request built
 * around an UnknownRemoteResource, which carries the URL, an optional credential and an optional
 * RequestConfiguration. Finally it reads the recorded request back through received. The runtime
 * environment is initialized before the server starts and before any request runs.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.LocalHttpServer;
import com.esri.arcgisruntime.internal.io.handler.LocalHttpServer.Reply;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.UserCredential;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The request the native core asks for, as the request handler builds it: parameters, referer, the resource's
 * credential and redirects.
 */
class UrlRequestTest {

  /**
   * Shared by every test. It is created after the runtime is initialized and closed once, after
   * all tests have run.
   */
  private static LocalHttpServer sServer;

  @BeforeAll
  static void start() throws Exception {
    // The install directory comes from the runtimecore.dir system property and is set before
    // initialize is called.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
    sServer = new LocalHttpServer();
  }

  @AfterAll
  static void stop() {
    sServer.close();
  }

  /**
   * Turns the path into a full URL on the shared server and uses that same URL for the resource,
   * which carries the credential, and for the request. execute returns the bytes of the response
   * body.
   */
  private static byte[] get(String path, Map<String, String> params, UserCredential credential) {
    String url = sServer.url(path);
    return new UrlRequest(null, new UnknownRemoteResource(url, credential, null), url, params, false).execute();
  }

  @Test
  void aGetCarriesItsParametersAndTheDefaultReferer() throws Exception {
    sServer.reply("/query", Reply.json("{\"count\":1}"));

    // The value 1=1 is URL-encoded on the wire, so the equals sign inside it reaches the server as
    // %3D and the query reads where=1%3D1.
    byte[] body = get("/query", Map.of("where", "1=1"), null);

    assertEquals("{\"count\":1}", new String(body, StandardCharsets.UTF_8));
    LocalHttpServer.Received received = sServer.received("/query");
    assertEquals("GET", received.method());
    assertEquals("where=1%3D1", received.query());
    // No configuration is given here, so the referer header the server records is the request's
    // default one.
    assertEquals("app://arcgis-maps", received.headers().get("referer"));
  }

  @Test
  void aRefererOfTheConfigurationIsSentWhateverTheCaseOfItsName() throws Exception {
    sServer.reply("/layer", Reply.json("{}"));
    String url = sServer.url("/layer");
    RequestConfiguration configuration = new RequestConfiguration();
    // The configuration spells the header as Referer, but the server-side check reads referer, so
    // the value must arrive whatever the case of the name.
    configuration.setHeaders(Map.of("Referer", "https://app.example.com"));

    new UrlRequest(null, new UnknownRemoteResource(url, null, configuration), url, Map.of(), false).execute();

    assertEquals("https://app.example.com", sServer.received("/layer").headers().get("referer"));
  }

  @Test
  void theResourcesUserCredentialAnswersTheHostsBasicChallenge() throws Exception {
    // Basic scheme followed by the Base64 of user:password in UTF-8, which matches the credential
    // passed below.
    String expected = "Basic " + Base64.getEncoder().encodeToString("jdoe:secret".getBytes(StandardCharsets.UTF_8));
    // The reply depends on the request. Without the matching authorization header the server
    // answers 401 with a Basic challenge, so a success body shows the request was retried with the
    // resource's credential.
    sServer.reply("/private", received -> expected.equals(received.headers().get("authorization"))
        ? Reply.json("{\"welcome\":true}")
        : new Reply(401, "text/html", "who".getBytes(StandardCharsets.UTF_8),
            Map.of("WWW-Authenticate", "Basic realm=\"test\""), 0));

    byte[] body = get("/private", Map.of(), new UserCredential("jdoe", "secret"));

    assertEquals("{\"welcome\":true}", new String(body, StandardCharsets.UTF_8));
  }

  @Test
  void aRelativeRedirectIsFollowedOnTheSameServer() throws Exception {
    // A 301 whose Location is relative. It has to be resolved against the same server for the
    // request to reach /target.
    sServer.reply("/moved", new Reply(301, "text/plain", "moved".getBytes(StandardCharsets.UTF_8),
        Map.of("Location", "/target"), 0));
    sServer.reply("/target", Reply.json("{\"here\":true}"));

    byte[] body = get("/moved", Map.of("f", "json"), null);

    assertEquals("{\"here\":true}", new String(body, StandardCharsets.UTF_8));
    // The request that follows the redirect still carries the original query parameters.
    assertEquals("f=json", sServer.received("/target").query());
  }

  @Test
  void redirectsEndAtTheMaximumNumberOfAttempts() throws Exception {
    // This path redirects to itself without end, so only a limit on attempts stops the request.
    // The last 302 then surfaces as the status code of the exception.
    sServer.reply("/loop", new Reply(302, "text/plain", "again".getBytes(StandardCharsets.UTF_8),
        Map.of("Location", "/loop"), 0));

    HttpResponseException e = assertThrows(HttpResponseException.class, () -> get("/loop", Map.of(), null));

    assertEquals(302, e.getStatusCode());
  }

  @Test
  void aRedirectCycleEndsTheCheckOfTheServersAuthentication() {
    sServer.reply("/cycle", new Reply(302, "text/plain", "again".getBytes(StandardCharsets.UTF_8),
        Map.of("Location", "/cycle"), 0));

    // The same self-redirect, but with a credential. The preemptive ten-second timeout turns a
    // hang into a test failure instead of blocking the run.
    assertTimeoutPreemptively(Duration.ofSeconds(10), () -> assertThrows(HttpResponseException.class,
        () -> get("/cycle", Map.of(), new UserCredential("jdoe", "secret"))));
  }

  @Test
  void aRawPostToATokenSecuredServerWithoutHeaderTokensCarriesTheTokenInItsQuery() {
    String path = "/rawpost/rest/services/Feed/FeatureServer/upload";
    // The info endpoint sits under the same /rawpost/rest prefix as the upload path and reports
    // token-based security.
    sServer.reply("/rawpost/rest/info", Reply.json("{\"authInfo\":{\"isTokenBasedSecurity\":true}}"));
    // The upload returns a token-required error unless the query contains token=t1. A success body
    // therefore shows the token travelled in the query. String.valueOf keeps a null query from
    // throwing.
    sServer.reply(path, received -> Reply.json(String.valueOf(received.query()).contains("token=t1")
        ? "{\"uploaded\":true}"
        : "{\"error\":{\"code\":499,\"message\":\"Token Required\",\"details\":[]}}"));
    String url = sServer.url(path);
    // t1 is the token value that the upload reply checks for.
    UserCredential credential = UserCredential.createFromToken("t1", "https://app.example.com");

    byte[] body = new RawPostRequest(null, new UnknownRemoteResource(url, credential, null), url,
        "payload".getBytes(StandardCharsets.UTF_8), "application/octet-stream").execute();

    assertEquals("{\"uploaded\":true}", new String(body, StandardCharsets.UTF_8));
    assertEquals("POST", sServer.received(path).method());
    // The raw payload reaches the server unchanged as the body of the POST.
    assertEquals("payload", sServer.received(path).body());
  }
}
