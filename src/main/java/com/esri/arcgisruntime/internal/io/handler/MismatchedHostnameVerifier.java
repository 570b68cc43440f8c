package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.io.MismatchedHostnameException;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import org.apache.hc.client5.http.ssl.DefaultHostnameVerifier;
import org.apache.hc.client5.http.ssl.HttpClientHostnameVerifier;

/**
 * Checks the server's host name as the HTTP library's default verifier does, and reports a mismatch as a
 * {@link MismatchedHostnameException} carrying the certificate: EasyTrustManager then tells a mismatch on a
 * self-signed certificate from a possible man-in-the-middle attack.
 */
final class MismatchedHostnameVerifier implements HttpClientHostnameVerifier {

  private final DefaultHostnameVerifier mVerifier = new DefaultHostnameVerifier();

  @Override
  public void verify(String host, X509Certificate cert) throws SSLException {
    try {
      mVerifier.verify(host, cert);
    } catch (SSLException e) {
      // The original SSLException is kept as the cause. The self-signed flag is computed here,
      // along with the certificate and host, so the receiver can tell the two cases apart.
      throw new MismatchedHostnameException(e.getMessage(), e, cert, host, EasyTrustManager.isSelfSigned(cert));
    }
  }

  /**
   * Delegates without change, so a mismatch on this path returns false and does not raise
   * MismatchedHostnameException.
   */
  @Override
  public boolean verify(String host, SSLSession session) {
    return mVerifier.verify(host, session);
  }
}
