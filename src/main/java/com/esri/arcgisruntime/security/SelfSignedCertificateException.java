package com.esri.arcgisruntime.security;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/**
 * A self-signed certificate exception.
 */
public final class SelfSignedCertificateException extends CertificateException {

  /**
   * The server certificate that failed verification, kept so a handler can decide whether to trust
   * it. It may be null if the caller passed null.
   */
  private final X509Certificate mCert;

  /**
   * Constructs a <code>SelfSignedCertificateException</code> instance.
   *
   * @param message     self signed cert exception message
   * @param cause       self signed cert exception throwable
   * @param certificate the untrusted new certificate that needs to be trusted to access this server
   */
  public SelfSignedCertificateException(String message, Throwable cause, X509Certificate certificate) {
    super(message, cause);
    mCert = certificate;
  }

  /**
   * Returns the untrusted new certificate.
   *
   * @return certificate
   */
  public X509Certificate getCertificate() {
    return mCert;
  }
}
