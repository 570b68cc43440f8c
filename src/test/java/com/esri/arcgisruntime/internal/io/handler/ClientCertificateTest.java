/*
 * Runs an HTTPS server on the loopback address with a system-chosen port, using key pairs that the
 * JDK's keytool generates into a temporary folder. The server asks for a client certificate but
 * does not demand one, and it answers 403 when none was presented. The test sends a request whose
 * resource carries a certificate credential for the generated client key store. It expects the 200
 * body back and the credential in the credential cache.
 */
package com.esri.arcgisruntime.internal.io.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.io.handler.request.UrlRequest;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.SelfSignedResponse;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A server on 127.0.0.1 that wants a client certificate: a request whose resource holds a certificate credential
 * puts the credential's key in the client key store, is answered, and keeps the credential for the server context.
 */
class ClientCertificateTest {

  /**
   * Password for both generated stores and their keys; it must match the store and key passwords
   * passed to keytool.
   */
  private static final char[] PASSWORD = "changeit".toCharArray();

  /**
   * JUnit injects one static temporary folder for the whole class; both key stores are written to
   * it, and the test reads the client store back from it.
   */
  @TempDir
  static Path sFolder;

  private static HttpsServer sServer;
  private static String sUrl;

  /**
   * Runs keytool from the current JDK to create a PKCS12 store holding one RSA key pair under the
   * given alias, with a self-signed certificate valid for two days that names the loopback IP, and
   * then loads that store. A nonzero exit code fails the assertion before the file is read.
   */
  private static KeyStore keyPair(String name) throws Exception {
    Path file = sFolder.resolve(name + ".p12");
    // The SAN entry for the loopback IP lets hostname checks match a URL built on that address.
    Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
        "-genkeypair", "-alias", name, "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=" + name,
        "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", "changeit",
        "-keypass", "changeit").inheritIO().start();
    assertEquals(0, keytool.waitFor());
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(file.toFile())) {
      keyStore.load(in, PASSWORD);
    }
    return keyStore;
  }

  @BeforeAll
  static void start() throws Exception {
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
    // the server's certificate is self-signed: trust it, this test is about the client's
    AuthenticationManager.setSelfSignedCertificateListener((chain, authType) -> new SelfSignedResponse(true, true));

    // The server presents its own key, and its trust store holds only the client's certificate.
    KeyStore server = keyPair("server");
    KeyStore client = keyPair("client");
    KeyStore trusted = KeyStore.getInstance("PKCS12");
    // Loading with a null stream creates an empty store, to which the client certificate is then
    // added.
    trusted.load(null, null);
    trusted.setCertificateEntry("client", client.getCertificate("client"));

    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(server, PASSWORD);
    TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    trustManagers.init(trusted);
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

    // Port 0 lets the system pick a free port, which is read back when the URL is built; a backlog
    // of 0 uses the system default.
    sServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    sServer.setHttpsConfigurator(new HttpsConfigurator(context) {
      @Override
      public void configure(HttpsParameters params) {
        // Want, not need: the handshake succeeds without a client certificate, so the handler can
        // answer 403 itself instead of the connection failing.
        SSLParameters parameters = context.getDefaultSSLParameters();
        parameters.setWantClientAuth(true);
        params.setSSLParameters(parameters);
      }
    });
    sServer.createContext("/", exchange -> {
      String page = "for you";
      try {
        ((HttpsExchange) exchange).getSSLSession().getPeerCertificates();
      } catch (SSLPeerUnverifiedException e) {
        page = "403 - Forbidden: client certificate required";
      }
      byte[] body = page.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().add("Content-Type", "text/html");
      // The status is chosen from the page text, so the status code and the body always agree.
      exchange.sendResponseHeaders(page.startsWith("403") ? 403 : 200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    sServer.start();
    sUrl = "https://127.0.0.1:" + sServer.getAddress().getPort() + "/data";
  }

  @AfterAll
  static void stop() {
    sServer.stop(0);
  }

  @Test
  void theCertificateCredentialOfTheResourceOpensTheServer() throws Exception {
    // Points at the client store that keyPair wrote during start.
    CertificateCredential credential = new CertificateCredential(sFolder.resolve("client.p12").toString(), "changeit");

    // execute returns the raw body bytes; the resource carries the credential that the request is
    // expected to present to the server.
    byte[] body = new UrlRequest(null, new UnknownRemoteResource(sUrl, credential, null), sUrl, null, false).execute();

    assertEquals("for you", new String(body, StandardCharsets.UTF_8));
    // The cache key expected here is host, port and path without the scheme: the loopback address,
    // the bound port and /data.
    String serverContext = "127.0.0.1:" + sServer.getAddress().getPort() + "/data";
    assertEquals(credential, AuthenticationManager.CredentialCache.getCredential(serverContext));
  }
}
