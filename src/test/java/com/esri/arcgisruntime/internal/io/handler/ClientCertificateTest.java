package com.esri.arcgisruntime.internal.io.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.handler.request.ResponseFetcher;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.SelfSignedResponse;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A server on 127.0.0.1 that wants a client certificate: refused without one, answered once a certificate
 * credential's key is in the client key store.
 */
class ClientCertificateTest {

  private static final char[] PASSWORD = "changeit".toCharArray();

  @TempDir
  static Path sFolder;

  private static HttpsServer sServer;
  private static String sUrl;

  private static KeyStore keyPair(String name) throws Exception {
    Path file = sFolder.resolve(name + ".p12");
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
    EasyTrustManager.setSelfSignedCertificateListener((chain, authType) -> new SelfSignedResponse(true, true));

    KeyStore server = keyPair("server");
    KeyStore client = keyPair("client");
    KeyStore trusted = KeyStore.getInstance("PKCS12");
    trusted.load(null, null);
    trusted.setCertificateEntry("client", client.getCertificate("client"));

    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(server, PASSWORD);
    TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    trustManagers.init(trusted);
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

    sServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    sServer.setHttpsConfigurator(new HttpsConfigurator(context) {
      @Override
      public void configure(HttpsParameters params) {
        SSLParameters parameters = context.getDefaultSSLParameters();
        parameters.setNeedClientAuth(true);
        params.setSSLParameters(parameters);
      }
    });
    sServer.createContext("/", exchange -> {
      byte[] body = "for you".getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().add("Content-Type", "text/plain");
      exchange.sendResponseHeaders(200, body.length);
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

  private static String fetch() throws IOException {
    return new ResponseFetcher().fetchStringResponse(Request.createGet(sUrl));
  }

  @Test
  void theCertificateCredentialsKeyOpensTheServer() throws Exception {
    assertThrows(IOException.class, ClientCertificateTest::fetch);

    CertificateCredential credential = new CertificateCredential(sFolder.resolve("client.p12").toString(), "changeit");
    HttpHandler.extractPrivateKeyAndSetItToClientKeystore(credential.getInternal());

    assertTrue(credential.getInternal().isCredentialSetOnClientKeyStore());
    assertEquals("client", credential.getInternal().getAlias());
    assertEquals("for you", fetch());
  }
}
