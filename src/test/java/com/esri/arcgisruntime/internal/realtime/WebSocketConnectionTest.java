package com.esri.arcgisruntime.internal.realtime;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreWebSocketConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A real-time stream's web socket against a server on 127.0.0.1: the connection opened from the URI the core
 * gives, its messages handed to the core, and the server's close reported as a disconnect.
 */
class WebSocketConnectionTest {

  @BeforeAll
  static void initialize() {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Stands for the core's connection: gives the URI and records what the Java side hands back.
   */
  private static final class RecordingConnection extends CoreWebSocketConnection {
    private final String mUri;
    /**
     * A blocking queue, so tests can wait with a timeout for events raised on the socket's own
     * thread.
     */
    final BlockingQueue<Object> mEvents = new LinkedBlockingQueue<>();
    /**
     * Set during makeConnection, so a test can cancel while the handshake is under way.
     */
    com.esri.arcgisruntime.internal.jni.CoreCancelCallbackListener mCancel;

    RecordingConnection(String uri) {
      mUri = uri;
    }

    @Override
    public String getURI() {
      return mUri;
    }

    @Override
    public void pushString(String data) {
      mEvents.add("text " + data);
    }

    @Override
    public void pushData(byte[] data) {
      mEvents.add(data);
    }

    @Override
    public void setConnectCompleted(long errorCode, Object context) {
      mEvents.add("connected " + errorCode);
    }

    @Override
    public void setDisconnectCompleted(Object context) {
      // On disconnect the context is a Throwable whose message carries the close reason, or null
      // when there is none.
      mEvents.add("disconnected " + (context == null ? null : ((Throwable) context).getMessage()));
    }

    @Override
    public void reportConnectionFailure(long errorCode, Object context) {
      mEvents.add("failed " + errorCode);
    }

    @Override
    public void setCancelConnectCallback(com.esri.arcgisruntime.internal.jni.CoreCancelCallbackListener listener) {
      mCancel = listener;
    }

    @Override
    public void setDisconnectCallback(com.esri.arcgisruntime.internal.jni.CoreDisconnectCallbackListener listener) {
    }
  }

  /**
   * Accepts one web socket, sends a text and a binary message, then closes normally; completes with the request
   * line it got.
   */
  private static CompletableFuture<String> serveOnce(ServerSocket server) {
    // Server frames go unmasked: 0x81 is a final text frame with a 5-byte payload; 0x82 is a final
    // binary frame with 3 bytes.
    return serveOnce(server, new byte[] {(byte) 0x81, 5, 'h', 'e', 'l', 'l', 'o', (byte) 0x82, 3, 1, 2, 3});
  }

  /**
   * Accepts one web socket, sends the given frames, then closes normally; completes with the request line it got.
   */
  private static CompletableFuture<String> serveOnce(ServerSocket server, byte[] frames) {
    return CompletableFuture.supplyAsync(() -> {
      try (Socket socket = server.accept()) {
        // ISO-8859-1 maps each byte to one char, so the header bytes read unchanged.
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
        String requestLine = in.readLine();
        String key = null;
        // Headers end at the first empty line. Names are matched lowercased because HTTP header
        // names ignore case.
        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
          if (line.toLowerCase().startsWith("sec-websocket-key:")) {
            key = line.substring(line.indexOf(':') + 1).trim();
          }
        }
        // RFC 6455 accept value: Base64 of SHA-1 over the client key plus this fixed GUID. The
        // client refuses the upgrade if it does not match.
        byte[] digest = MessageDigest.getInstance("SHA-1")
            .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
            + "Sec-WebSocket-Accept: " + Base64.getEncoder().encodeToString(digest) + "\r\n\r\n")
            .getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        // a stream sends its first message a moment after the connection opens
        Thread.sleep(300);
        out.write(frames);
        // Close frame: 0x88 is a final close with a 6-byte payload, status 0x03E8 (1000, normal
        // closure) then the reason "done".
        out.write(new byte[] {(byte) 0x88, 6, 0x03, (byte) 0xE8, 'd', 'o', 'n', 'e'});
        out.flush();
        // wait for the client's close before hanging up
        socket.getInputStream().read(new byte[64]);
        return requestLine;
      } catch (Exception e) {
        // supplyAsync takes a Supplier, so checked exceptions are wrapped; the future then
        // completes exceptionally.
        throw new IllegalStateException(e);
      }
    });
  }

  @Test
  void messagesReachTheCoreAndANormalCloseIsADisconnect() throws Exception {
    // Port 0 picks a free port, bound to loopback with a backlog of one for the single client.
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
      CompletableFuture<String> requestLine = serveOnce(server);
      RecordingConnection core = new RecordingConnection(
          "ws://127.0.0.1:" + server.getLocalPort() + "/live stream?token=abc");

      WebSocketConnection.createFromInternal(core).makeConnection();

      List<Object> events = new ArrayList<>();
      // poll returns null after 5 seconds, so a missing event fails its assertion below instead of
      // blocking.
      for (int i = 0; i < 4; i++) {
        events.add(core.mEvents.poll(5, TimeUnit.SECONDS));
      }
      assertEquals("connected 1005", events.get(0));
      assertEquals("text hello", events.get(1));
      assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) events.get(2));
      // The close frame's reason "done" reaches the core as the disconnect's message.
      assertEquals("disconnected done", events.get(3));
      // the path is percent-encoded, the query is sent as the core gave it
      assertEquals("GET /live%20stream?token=abc HTTP/1.1", requestLine.get(5, TimeUnit.SECONDS));
    }
  }

  @Test
  void aMessageSentInPartsReachesTheCoreWhole() throws Exception {
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
      // "hel" then "lo" as a text frame and its continuation; 1, 2 then 3 likewise as binary
      serveOnce(server, new byte[] {0x01, 3, 'h', 'e', 'l', (byte) 0x80, 2, 'l', 'o',
          0x02, 2, 1, 2, (byte) 0x80, 1, 3});
      // The request line is not checked here; this URI has nothing to encode.
      RecordingConnection core = new RecordingConnection("ws://127.0.0.1:" + server.getLocalPort() + "/stream");

      WebSocketConnection.createFromInternal(core).makeConnection();

      // Only whole messages reach the core. 0x01 and 0x02 start a message without the final bit;
      // 0x80 is its final continuation.
      assertEquals("connected 1005", core.mEvents.poll(5, TimeUnit.SECONDS));
      assertEquals("text hello", core.mEvents.poll(5, TimeUnit.SECONDS));
      assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) core.mEvents.poll(5, TimeUnit.SECONDS));
    }
  }

  @Test
  void aUriThatCannotBeParsedIsAnAbnormalClosure() throws Exception {
    // The space in the query is left as given, so the URI cannot be parsed.
    RecordingConnection core = new RecordingConnection("ws://127.0.0.1:1/stream?q=a b");

    WebSocketConnection.createFromInternal(core).makeConnection();

    // The parse failure is reported as a failure with 1006, never as a connect.
    assertEquals(List.of("failed 1006"), List.of(core.mEvents.poll(5, TimeUnit.SECONDS)));
    assertTrue(core.mEvents.isEmpty());
  }

  @Test
  void aCancelDuringAHandshakeThatThenFailsIsADisconnect() throws Exception {
    // Declared outside the try so events can still be read after the server socket is closed.
    RecordingConnection core;
    try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
      core = new RecordingConnection("ws://127.0.0.1:" + server.getLocalPort() + "/stream");
      WebSocketConnection.createFromInternal(core).makeConnection();
      // mCancel must already be set when makeConnection returns, or this call throws. The server
      // never accepts, so the handshake is still pending.
      core.mCancel.cancel();
    }

    // the server went away without answering the handshake
    assertEquals("disconnected null", core.mEvents.poll(5, TimeUnit.SECONDS));
  }
}
