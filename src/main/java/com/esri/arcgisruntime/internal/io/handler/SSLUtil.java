/*
 * Builds the TLS SSLContext behind HttpHandler's socket factory: key managers from the client
 * store for client-certificate authentication, and one EasyTrustManager over the trust store.
 */
package com.esri.arcgisruntime.internal.io.handler;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import lombok.SneakyThrows;

public class SSLUtil {

  /**
   * Without a client store the key managers are null, so SSLContext.init falls back to its default
   * key managers; any failure is rethrown as an IOException carrying only the message, undeclared
   * through SneakyThrows.
   */
  @SneakyThrows
  public static SSLContext createSSLContext(KeyStore clientStore, String password, KeyStore trustStore) {
    try {
      KeyManager[] keyManagers = null;
      if (clientStore != null) {
        keyManagers = createKeyManagers(clientStore, password);
      }
      TrustManager[] trustManagers = createTrustManagers(trustStore);
      SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(keyManagers, trustManagers, null);
      return sslContext;
    } catch (Exception e) {
      throw new IOException(e.getMessage());
    }
  }

  private static KeyManager[] createKeyManagers(KeyStore clientStore, String password)
      throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {

    if (clientStore == null) {
      throw new IllegalArgumentException("Keystore may not be null");
    }
    KeyManagerFactory kmFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    // The password must unlock the store's private keys; a null password passes a null char array.
    kmFactory.init(clientStore, password != null ? password.toCharArray() : null);
    return kmFactory.getKeyManagers();
  }

  private static TrustManager[] createTrustManagers(KeyStore trustStore)
      throws KeyStoreException, NoSuchAlgorithmException {

    return new TrustManager[] {
            new EasyTrustManager(trustStore)
    };
  }
}
