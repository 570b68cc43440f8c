package com.esri.arcgisruntime.internal.io.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.handler.request.ResponseFetcher;
import com.esri.arcgisruntime.io.MismatchedHostnameException;
import com.esri.arcgisruntime.security.SelfSignedCertificateException;
import com.esri.arcgisruntime.security.SelfSignedResponse;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * HTTPS requests to servers on 127.0.0.1 with self-signed certificates: refused unless the self-signed
 * certificate listener trusts them, and a host name the certificate does not name reported as a mismatch.
 */
class SelfSignedServerTest {

  /**
   * Key store and key password, matching the values passed to keytool in startServer; if they
   * differ, loading the key store or initializing the key managers fails.
   */
  private static final char[] PASSWORD = "changeit".toCharArray();

  /**
   * One temporary folder shared by the whole class, so each test passes a different name and gets
   * its own key store file.
   */
  @TempDir
  static Path sFolder;

  private HttpsServer mServer;

  @BeforeAll
  static void initialize() {
    // Points the runtime at the native directory given as a system property, then initializes it,
    // once before any test sends a request.
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @AfterEach
  void stop() throws Exception {
    // Clears the static listener first, so a listener set by one test cannot decide trust in the
    // next, even when no server was started.
    EasyTrustManager.setSelfSignedCertificateListener(null);
    // mServer stays null if startServer failed before creating the server; stop(0) closes it
    // without waiting for open exchanges.
    if (mServer != null) {
      mServer.stop(0);
    }
  }

  /**
   * Starts an HTTPS server whose self-signed certificate names the given subject alternative name.
   */
  private String startServer(String name, String subjectAlternativeName) throws Exception {
    Path keyStoreFile = sFolder.resolve(name + ".p12");
    Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
        "-genkeypair", "-alias", name, "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
        "-dname", "CN=" + name, "-ext", "SAN=" + subjectAlternativeName, "-storetype", "PKCS12",
        "-keystore", keyStoreFile.toString(), "-storepass", "changeit", "-keypass", "changeit")
        .inheritIO().start();
    // A non-zero exit means no key store was written, so the test stops here rather than failing
    // later on the load.
    assertEquals(0, keytool.waitFor());

    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(keyStoreFile.toFile())) {
      keyStore.load(in, PASSWORD);
    }
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(keyStore, PASSWORD);
    SSLContext context = SSLContext.getInstance("TLS");
    // Only key managers are supplied, so the server presents the generated certificate; the other
    // two arguments take the provider defaults.
    context.init(keyManagers.getKeyManagers(), null, null);

    // Port 0 lets the system choose a free port, which is read back from getAddress when building
    // the URL.
    mServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    mServer.setHttpsConfigurator(new HttpsConfigurator(context));
    // Every path answers 200 with the plain-text body secure, the string the trusting test expects
    // back from fetch.
    mServer.createContext("/", exchange -> {
      byte[] body = "secure".getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().add("Content-Type", "text/plain");
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    mServer.start();
    // The URL always uses the IP literal, so the certificate matches the host only when its SAN
    // names 127.0.0.1.
    return "https://127.0.0.1:" + mServer.getAddress().getPort() + "/data";
  }

  /**
   * A plain GET through the library's fetcher, so trust and host name checks are the library's
   * own.
   */
  private static String fetch(String url) throws IOException {
    return new ResponseFetcher().fetchStringResponse(Request.createGet(url));
  }

  @Test
  void anUntrustedSelfSignedServerIsRefused() throws Exception {
    String url = startServer("refused", "ip:127.0.0.1");

    // Catching any Exception lets the next lines check the exact type and its cause.
    Exception e = assertThrows(Exception.class, () -> fetch(url));

    // With no listener set, the handshake fails with the self-signed certificate as the cause;
    // EasyTrustManager classifies it as an untrusted host, and isPossibleMITMAttack returns false.
    assertInstanceOf(SSLHandshakeException.class, e);
    assertInstanceOf(SelfSignedCertificateException.class, e.getCause());
    assertTrue(EasyTrustManager.isUntrustedHostException((IOException) e));
    assertFalse(EasyTrustManager.isPossibleMITMAttack((IOException) e));
  }

  @Test
  void theListenerDecidesToTrustASelfSignedServer() throws Exception {
    String url = startServer("trusted", "ip:127.0.0.1");
    List<X509Certificate> asked = new ArrayList<>();
    // Records the first certificate of the chain, the server's own, and answers that it is
    // trusted.
    EasyTrustManager.setSelfSignedCertificateListener((chain, authType) -> {
      asked.add(chain[0]);
      return new SelfSignedResponse(true, true);
    });

    assertEquals("secure", fetch(url));
    // The listener is asked exactly once for this single fetch.
    assertEquals(1, asked.size());
    assertTrue(asked.get(0).getSubjectX500Principal().getName().contains("CN=trusted"));
    // Once the listener has trusted it, checkCertificate accepts the same certificate.
    assertTrue(EasyTrustManager.checkCertificate(asked.get(0)));
  }

  @Test
  void aCertificateTheListenerRejectedIsAnsweredFromTheSessionAsRejected() throws Exception {
    String url = startServer("rejected", "ip:127.0.0.1");
    // The listener refuses the certificate, so the fetch fails.
    EasyTrustManager.setSelfSignedCertificateListener((chain, authType) -> new SelfSignedResponse(false, true));

    IOException e = assertThrows(IOException.class, () -> fetch(url));

    // The listener's answer can be found again from the failed exception, and it says not trusted.
    assertFalse(EasyTrustManager.getCachedSelfSignedResponse(e).isTrusted());
  }

  @Test
  void aHostNameTheCertificateDoesNotNameIsAMismatch() throws Exception {
    String url = startServer("elsewhere", "dns:elsewhere.invalid");
    EasyTrustManager.setSelfSignedCertificateListener((chain, authType) -> new SelfSignedResponse(true, false));

    Exception e = assertThrows(Exception.class, () -> fetch(url));

    MismatchedHostnameException mismatch = assertInstanceOf(MismatchedHostnameException.class, e);
    // The exception carries the host taken from the URL, not the name in the certificate.
    assertEquals("127.0.0.1", mismatch.getHostname());
    // a self-signed certificate is no sign of an attack, only of a server set up that way
    assertTrue(mismatch.isSelfSigned());
    assertFalse(EasyTrustManager.isPossibleMITMAttack(mismatch));
  }
}
