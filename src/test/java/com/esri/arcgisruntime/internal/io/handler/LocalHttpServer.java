package com.esri.arcgisruntime.internal.io.handler;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * A small HTTP server on 127.0.0.1 that answers each path with what a test gives, and keeps the last request
 * of each path.
 */
public final class LocalHttpServer implements AutoCloseable {

  /**
   * An answer: status, content type, body, extra headers and a delay before answering.
   */
  public record Reply(int status, String contentType, byte[] body, Map<String, String> headers, long delayMillis) {
    /**
     * 200, UTF-8 JSON, no extra headers, no delay.
     */
    public static Reply json(String body) {
      return new Reply(200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8), Map.of(), 0);
    }
  }

  /**
   * What the server received.
   */
  public record Received(String method, String query, Map<String, String> headers, String body) {
  }

  private final HttpServer mServer;
  /**
   * The handler thread writes these maps while the test thread reads them.
   */
  private final Map<String, Function<Received, Reply>> mReplies = new ConcurrentHashMap<>();
  private final Map<String, Received> mReceived = new ConcurrentHashMap<>();

  public LocalHttpServer() throws IOException {
    // Port 0 lets the system pick a free port; url() reads it back.
    mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // One context at "/" catches every path, and handle answers by path.
    mServer.createContext("/", this::handle);
    mServer.start();
  }

  public void reply(String path, Reply reply) {
    // A fixed reply ignores the request.
    mReplies.put(path, received -> reply);
  }

  /**
   * Answers a path with a reply that depends on the request.
   */
  public void reply(String path, Function<Received, Reply> reply) {
    mReplies.put(path, reply);
  }

  public Received received(String path) {
    // Null if the path was never requested.
    return mReceived.get(path);
  }

  public String url(String path) {
    return "http://127.0.0.1:" + mServer.getAddress().getPort() + path;
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    Map<String, String> headers = new ConcurrentHashMap<>();
    // Header names are lower-cased and only the first value is kept, so tests look headers up in
    // lower case.
    exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
    Received received = new Received(exchange.getRequestMethod(), exchange.getRequestURI().getRawQuery(), headers,
        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    // Recorded before replying; a later request to the same path replaces it.
    mReceived.put(path, received);
    // Paths with no registered reply get a 404 "not found".
    Reply reply = mReplies.getOrDefault(path,
        any -> new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), Map.of(), 0)).apply(received);
    try {
      Thread.sleep(reply.delayMillis());
    } catch (InterruptedException e) {
      // The interrupt flag is restored and the reply is still sent.
      Thread.currentThread().interrupt();
    }
    if (reply.contentType() != null) {
      exchange.getResponseHeaders().add("Content-Type", reply.contentType());
    }
    reply.headers().forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
    // an empty body goes chunked, so the reply still has an entity
    exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? 0 : reply.body().length);
    exchange.getResponseBody().write(reply.body());
    exchange.close();
  }

  @Override
  public void close() {
    mServer.stop(0);
  }
}
