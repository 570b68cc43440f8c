package com.esri.arcgisruntime.security;

import java.security.cert.X509Certificate;

/**
 * Interface to receive certificates of a server that could not be verified, so that the app can decide whether to
 * trust them.
 */
public interface SelfSignedCertificateListener {

  /**
   * Method to receive a certificate that could not be verified by trusted roots. The listener decides if it trusts
   * this cert or not.
   *
   * @param chain        a single host certificate, or chain if available
   * @param authType     the authentication type
   * @return             trust response for server
   */
  SelfSignedResponse checkServerTrusted(X509Certificate[] chain, String authType);

}
