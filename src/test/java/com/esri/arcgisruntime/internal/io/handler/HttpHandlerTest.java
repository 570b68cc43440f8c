/*
 * Each test registers a canned reply for a path on a local server, sends a request through a
 * response fetcher, and then checks either what the server received or the exception the fetcher
 * throws. All tests share one server, which is closed after them. The cases cover headers and user
 * agent, cookies kept across a rebuilt client, form posts, error statuses, JSON errors inside 200
 * replies, empty text replies, large replies, binary charsets and socket timeouts.
 */
package com.esri.arcgisruntime.internal.io.handler;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.handler.LocalHttpServer.Reply;
import com.esri.arcgisruntime.internal.io.handler.request.ResponseFetcher;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.JsonEmbeddedException;
import com.esri.arcgisruntime.io.RequestConfiguration;

import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.message.BasicNameValuePair;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Requests through the HTTP handler against a server on 127.0.0.1: the request configuration, redirects and the
 * error replies the fetcher turns into exceptions.
 */
class HttpHandlerTest {

  private static LocalHttpServer sServer;
  /**
   * JUnit creates a new instance for each test by default, so each test gets a fresh fetcher while
   * the server stays shared.
   */
  private final ResponseFetcher mFetcher = new ResponseFetcher();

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
   * A reply with no extra headers and 0 as the last value; the timeout test raises that value to
   * 1500 to hold back its reply.
   */
  private static Reply reply(int status, String contentType, String body) {
    return new Reply(status, contentType, body.getBytes(StandardCharsets.UTF_8), Map.of(), 0);
  }

  @Test
  void aGetSendsTheConfiguredHeadersAndUserAgent() throws Exception {
    sServer.reply("/hello", reply(200, "text/plain", "hello"));
    RequestConfiguration configuration = new RequestConfiguration();
    // User-Agent and Referer are supplied on purpose: the checks below expect the first to be
    // appended to the runtime's own agent and the second to be dropped.
    configuration.setHeaders(Map.of("X-Test", "1", "User-Agent", "app/1", "Referer", "http://skipped"));

    String body = mFetcher.fetchStringResponse(Request.createGet(sServer.url("/hello"))
        .applyRequestConfiguration(configuration));

    assertEquals("hello", body);
    // Received headers are looked up by lowercase name.
    Map<String, String> headers = sServer.received("/hello").headers();
    assertEquals("1", headers.get("x-test"));
    // The configured agent is expected after the runtime's agent, separated by one space.
    assertEquals(ArcGISRuntimeEnvironment.getUserAgent() + " app/1", headers.get("user-agent"));
    // referer headers of the configuration are skipped
    assertEquals(null, headers.get("referer"));
  }

  @Test
  void aHostsCookiesOutliveARebuildOfTheClient() throws Exception {
    sServer.reply("/login", new Reply(200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8),
        Map.of("Set-Cookie", "session=abc; Path=/"), 0));
    sServer.reply("/next", reply(200, "text/plain", "ok"));
    // The first reply sets a session cookie that the client has to remember.
    mFetcher.fetchStringResponse(Request.createGet(sServer.url("/login")));

    // adding user agent information rebuilds the client
    RequestConfiguration.setAdditionalUserAgentInfo("extra/2");
    try {
      mFetcher.fetchStringResponse(Request.createGet(sServer.url("/next")));
    } finally {
      // Reset in finally so later tests see the default agent even if this request throws.
      RequestConfiguration.setAdditionalUserAgentInfo(null);
    }

    Map<String, String> headers = sServer.received("/next").headers();
    // The cookie set before the rebuild is sent after it, so the cookie store survives the change
    // of client.
    assertEquals("session=abc", headers.get("cookie"));
    assertTrue(headers.get("user-agent").startsWith(ArcGISRuntimeEnvironment.getUserAgent()));
    assertTrue(headers.get("user-agent").endsWith(" extra/2"));
  }

  @Test
  void aPostSendsItsFormEncoded() throws Exception {
    sServer.reply("/form", reply(200, "text/plain", "ok"));

    mFetcher.fetchStringResponse(Request.createPost(sServer.url("/form"))
        .bodyForm(List.of(new BasicNameValuePair("f", "json"), new BasicNameValuePair("q", "a b&c")),
            StandardCharsets.UTF_8));

    LocalHttpServer.Received received = sServer.received("/form");
    assertEquals("POST", received.method());
    // The space becomes a plus sign and the ampersand is percent-encoded, so the value cannot
    // split into two fields.
    assertEquals("f=json&q=a+b%26c", received.body());
  }

  @Test
  void aRedirectIsNotFollowedButReportedWithItsLocation() throws Exception {
    // An empty body with a relative Location header.
    sServer.reply("/old", new Reply(302, "text/plain", new byte[0], Map.of("Location", "/new"), 0));

    HttpResponseException e = assertThrows(HttpResponseException.class,
        () -> mFetcher.fetchStringResponse(Request.createGet(sServer.url("/old"))));

    assertEquals(302, e.getStatusCode());
    // The Location value is expected as the exception's reason phrase in place of the server's
    // status text.
    assertEquals("/new", e.getReasonPhrase());
  }

  @Test
  void errorStatusesBecomeHttpResponseExceptions() throws Exception {
    // Nothing is registered for /missing, which the server is expected to answer with 404.
    sServer.reply("/bad", reply(400, "application/json", "{\"why\":\"bad\"}"));
    sServer.reply("/token", reply(499, "application/json", "{}"));

    HttpResponseException missing = assertThrows(HttpResponseException.class,
        () -> mFetcher.fetchStringResponse(Request.createGet(sServer.url("/missing"))));
    HttpResponseException bad = assertThrows(HttpResponseException.class,
        () -> mFetcher.fetchStringResponse(Request.createGet(sServer.url("/bad"))));
    HttpResponseException token = assertThrows(HttpResponseException.class,
        () -> mFetcher.fetchStringResponse(Request.createGet(sServer.url("/token"))));

    assertEquals(404, missing.getStatusCode());
    assertEquals(400, bad.getStatusCode());
    // The error body is kept on the exception so callers can inspect it.
    assertArrayEquals("{\"why\":\"bad\"}".getBytes(StandardCharsets.UTF_8), bad.getResponseData());
    // A nonstandard status, 499, is still reported as it is, along with its body.
    assertEquals(499, token.getStatusCode());
    assertArrayEquals("{}".getBytes(StandardCharsets.UTF_8), token.getResponseData());
  }

  @Test
  void aJsonErrorInAnOkReplyIsThrown() throws Exception {
    // A 200 reply whose JSON holds an error object is expected to become an exception that carries
    // the object's code and message.
    sServer.reply("/denied", reply(200, "application/json",
        "{\"error\":{\"code\":403,\"message\":\"You do not have permissions\",\"details\":[]}}"));

    JsonEmbeddedException e = assertThrows(JsonEmbeddedException.class,
        () -> mFetcher.fetchStringResponse(Request.createGet(sServer.url("/denied"))));

    assertEquals(403, e.getCode());
    assertEquals("You do not have permissions", e.getMessage());
  }

  @Test
  void anEmptyTextReplyIsAMissingPage() throws Exception {
    // A 200 reply with an empty text body is expected to surface as a 404.
    sServer.reply("/empty", reply(200, "text/plain", ""));

    HttpResponseException e = assertThrows(HttpResponseException.class,
        () -> mFetcher.fetchStringResponse(Request.createGet(sServer.url("/empty"))));

    assertEquals(404, e.getStatusCode());
  }

  @Test
  void largeRepliesSkipTheErrorCheck() throws Exception {
    // The same kind of error object as in the thrown case, padded with 2000 characters; unlike the
    // short reply, this one is expected to come back as plain text.
    String large = "{\"error\":{\"code\":403}," + "\"pad\":\"" + "x".repeat(2000) + "\"}";
    sServer.reply("/large", reply(200, "application/json", large));

    assertEquals(large, mFetcher.fetchStringResponse(Request.createGet(sServer.url("/large"))));
  }

  @Test
  void aBinaryCharsetIsStrippedBeforeTheBodyIsRead() throws Exception {
    // The three bytes are expected back unchanged even though the reply declares a binary charset.
    sServer.reply("/tile", new Reply(200, "application/x-protobuf; charset=binary", new byte[] {1, 2, 3}, Map.of(), 0));

    assertArrayEquals(new byte[] {1, 2, 3}, mFetcher.fetchByteResponse(Request.createGet(sServer.url("/tile"))));
  }

  @Test
  void theSocketTimeoutOfTheConfigurationBoundsTheWait() throws Exception {
    // The reply is held back 1500 ms while the configured socket timeout is 200 ms, so the read
    // times out first.
    sServer.reply("/slow", new Reply(200, "text/plain", "late".getBytes(StandardCharsets.UTF_8), Map.of(), 1500));
    RequestConfiguration configuration = new RequestConfiguration();
    configuration.setSocketTimeout(200);

    Exception e = assertThrows(Exception.class, () -> mFetcher.fetchStringResponse(
        Request.createGet(sServer.url("/slow")).applyRequestConfiguration(configuration)));

    // The exception is caught as the broad Exception type so the assertion message shows the
    // actual exception when it is not a socket timeout.
    assertTrue(e instanceof SocketTimeoutException, e.toString());
  }
}
