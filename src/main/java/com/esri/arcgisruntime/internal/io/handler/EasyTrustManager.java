/*
 * An X509 trust manager that tries the platform default trust store first, then an optional extra
 * keystore. When both reject a server chain, it decides using process-wide static state: a list of
 * certificates seen as self-signed, a session cache of trust decisions, pending one-shot answers,
 * a trust-all flag and a listener. Static helpers let the networking layer inspect a failed
 * connection's IOException, recover its certificate, and feed a decision back through
 * handleChallengeResponse so the next check can use it. Clearing the session, or turning trust-all
 * off, rebuilds the HTTP client through HttpHandler.
 */
package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.internal.util.CollectionUtil;
import com.esri.arcgisruntime.io.MismatchedHostnameException;
import com.esri.arcgisruntime.security.SelfSignedCertificateException;
import com.esri.arcgisruntime.security.SelfSignedCertificateListener;
import com.esri.arcgisruntime.security.SelfSignedResponse;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class EasyTrustManager implements X509TrustManager {

  private static SelfSignedCertificateListener sSelfSignedCertificateListener;
  private static boolean sTrustAllSigners = false;
  /**
   * Cached trust decisions per certificate, kept until clearCertSession. Entries are written by
   * checkServerTrusted and checkCertificate when a response asks for caching.
   */
  private static final Map<X509Certificate, Boolean> sCertSession = new ConcurrentHashMap<X509Certificate, Boolean>(
      4, 0.75f, 4);
  /**
   * A plain list; every access to it in this class synchronizes on the list itself.
   */
  private static final List<X509Certificate> sSelfSignedCerts = new ArrayList<X509Certificate>();
  /**
   * Answers given for a certificate that are used once: checkCertificate removes the entry when it
   * reads it.
   */
  private static final Map<X509Certificate, SelfSignedResponse> sPendingCerts = new ConcurrentHashMap<X509Certificate, SelfSignedResponse>(
      4, 0.75f, 4);

  private final X509TrustManager mStandardTrustManager;
  private final X509TrustManager mKeystoreTrustManager;

  /**
   * The default-store manager is always created. The keystore manager is created only for a
   * non-null keystore and stays null otherwise, which the check methods test for.
   */
  public EasyTrustManager(KeyStore keystore) throws KeyStoreException,
      NoSuchAlgorithmException {
    mStandardTrustManager = getTrustManager(null);
    if (keystore != null) {
      mKeystoreTrustManager = getTrustManager(keystore);
    } else {
      mKeystoreTrustManager = null;
    }
  }

  /**
   * factory.init(null) selects the platform default trust store. Only the first manager returned
   * is used, and it is cast to X509TrustManager.
   */
  private X509TrustManager getTrustManager(KeyStore keystore) throws KeyStoreException,
      NoSuchAlgorithmException {
    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory
        .getDefaultAlgorithm());
    factory.init(keystore);
    TrustManager[] trustManager = factory.getTrustManagers();

    if (trustManager.length == 0) {
      throw new NoSuchAlgorithmException("no trust manager found");
    }
    return (X509TrustManager) trustManager[0];
  }

  /**
   * A client chain passes if either manager accepts it. If the keystore manager also rejects the
   * chain, its exception propagates.
   */
  @Override
  public final void checkClientTrusted(X509Certificate[] certificates, String authType)
      throws CertificateException {
    try {
      mStandardTrustManager.checkClientTrusted(certificates, authType);
    } catch (CertificateException e) {
      if (mKeystoreTrustManager != null) {
        mKeystoreTrustManager.checkClientTrusted(certificates, authType);
        return;
      }
      throw e;
    }
  }

  /**
   * The try blocks are layered. The innermost falls back from the default store to the keystore.
   * The middle turns any remaining CertificateException into a trust decision. The outer rethrows
   * any Throwable unchanged through sneakyThrow, because this override declares no checked
   * exception.
   */
  @Override
  public final void checkServerTrusted(X509Certificate[] certificates, String authType) {
    try {
      try {
        try {
          mStandardTrustManager.checkServerTrusted(certificates, authType);
        } catch (CertificateException e) {
          if (mKeystoreTrustManager != null) {
            mKeystoreTrustManager.checkServerTrusted(certificates, authType);
            return;
          }
          throw e;
        }
      } catch (CertificateException e) {
        CertificateException exc = e;

        boolean isExpired = false;
        try {
          // Only the leaf certificate's dates are checked. An expired or not-yet-valid leaf is
          // never treated as self-signed.
          certificates[0].checkValidity();
        } catch (CertificateExpiredException | CertificateNotYetValidException ex) {
          isExpired = true;
        }
        // an unverifiable chain with a currently valid certificate is treated as self-signed
        if (exc.getCause() != null && (exc.getCause() instanceof CertPathValidatorException || exc.getCause() instanceof
            CertPathBuilderException)
            && !isExpired) {
          synchronized (sSelfSignedCerts) {
            if (!sSelfSignedCerts.contains(certificates[0])) {
              sSelfSignedCerts.add(certificates[0]);
            }
            // Trust-all returns early only for chains classed as self-signed here; every other
            // failure still goes through the decision steps below.
            if (sTrustAllSigners) {
              return;
            }
          }
          // The wrapper carries the certificate, so getCertificate can read it back when this
          // exception appears as the cause of an SSLHandshakeException.
          exc = new SelfSignedCertificateException(exc.getMessage(), exc, certificates[0]);
        }

        // null means there is no cached or pending decision. If there is no listener, or the
        // listener answers null, the original or wrapped exception is thrown.
        Boolean isTrusted = checkCertificate(certificates[0]);
        if (isTrusted == null) {
          if (sSelfSignedCertificateListener == null) {
            throw exc;
          }
          // ask listener what to do with unknown cert
          SelfSignedResponse response = sSelfSignedCertificateListener.checkServerTrusted(
              certificates, authType);
          if (response == null) {
            throw exc;
          }
          isTrusted = response.isTrusted();
          // The listener's answer is cached only when it asks for caching; otherwise it applies to
          // this check alone.
          if (response.isCacheEnabled()) {
            sCertSession.put(certificates[0], isTrusted);
          }
        }
        if (!isTrusted) {
          throw exc;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns true only for a hostname mismatch whose certificate was not marked self-signed.
   */
  public static boolean isPossibleMITMAttack(IOException exception) {
    return exception instanceof MismatchedHostnameException
        && !((MismatchedHostnameException) exception).isSelfSigned();
  }

  public static boolean isSelfSigned(X509Certificate certificate) {
    synchronized (sSelfSignedCerts) {
      return sSelfSignedCerts.contains(certificate);
    }
  }

  /**
   * Returns true only when a recorded decision is false; having no certificate or no decision
   * gives false. The call to checkCertificate also consumes any pending answer.
   */
  public static boolean isBlocked(IOException exception) {
    boolean blocked = false;
    X509Certificate certificate;
    if ((certificate = getCertificate(exception)) != null) {
      Boolean trusted = checkCertificate(certificate);
      if (trusted != null) {
        blocked = !trusted;
      }
    }
    return blocked;
  }

  /**
   * Checks whether an SSLException, or its cause, reports an aborted connection.
   */
  private static boolean isConnectionAbortedException(IOException exception) {
    // Matches "connection abort" without regard to case, in the message of the exception or of its
    // direct cause only.
    if (exception instanceof SSLException) {
      return ((exception.getMessage() != null &&
          exception.getMessage().toLowerCase(Locale.ROOT).contains("connection abort"))
          || (exception.getCause() != null && exception.getCause().getMessage() != null &&
          exception.getCause().getMessage().toLowerCase(Locale.ROOT).contains("connection abort")));
    }
    return false;
  }


  @Override
  public final X509Certificate[] getAcceptedIssuers() {
    // With a keystore, the accepted issuers of both managers are combined.
    if (mKeystoreTrustManager != null) {
      X509Certificate[] standard = mStandardTrustManager.getAcceptedIssuers();
      X509Certificate[] keyStore = mKeystoreTrustManager.getAcceptedIssuers();
      return CollectionUtil.combine(standard, keyStore);
    }
    return mStandardTrustManager.getAcceptedIssuers();
  }

  public static SelfSignedCertificateListener getSelfSignedCertificateListener() {
    return sSelfSignedCertificateListener;
  }

  public static void setSelfSignedCertificateListener(SelfSignedCertificateListener listener) {
    sSelfSignedCertificateListener = listener;
  }

  public static boolean isTrustAllSigners() {
    return sTrustAllSigners;
  }

  /**
   * Only turning trust-all off rebuilds the client. Exceptions from the rebuild other than
   * IOException propagate.
   */
  public static void setTrustAllSigners(final boolean trustAll) {
    sTrustAllSigners = trustAll;

    if (!trustAll) {
      // rebuild the HTTP client; an IOException while doing so is ignored
      try {
        HttpHandler.buildClient();
      } catch (Exception e) {
        if (!(e instanceof IOException)) {
          throw e;
        }
      }
    }
  }

  /**
   * Stores the answer as pending unless a cached decision already exists for the certificate. An
   * exception with no recoverable certificate records nothing.
   */
  public static void handleChallengeResponse(IOException ioException, SelfSignedResponse response) {
    X509Certificate certificate;
    if ((certificate = getCertificate(ioException)) != null) {
      if (!sCertSession.containsKey(certificate)) {
        sPendingCerts.put(certificate, response);
      }
    }
  }

  /**
   * A host is untrusted when its certificate is recorded as self-signed or the peer is unverified,
   * but never for an aborted connection. For example, a self-signed handshake failure whose
   * message contains "Connection aborted" gives false.
   */
  public static boolean isUntrustedHostException(IOException exception) {
    boolean untrustedHost = isSelfSignedException(exception) || exception instanceof SSLPeerUnverifiedException;
    boolean connectionAbort = isConnectionAbortedException(exception);
    return untrustedHost && !connectionAbort;
  }

  private static boolean isSelfSignedException(IOException exception) {
    X509Certificate certificate;
    return (certificate = getCertificate(exception)) != null && isSelfSigned(certificate);
  }

  /**
   * The certificate comes from a SelfSignedCertificateException cause of a handshake failure, or
   * directly from a MismatchedHostnameException. Any other exception yields null.
   */
  private static X509Certificate getCertificate(IOException exception) {
    X509Certificate certificate = null;
    if (exception instanceof SSLHandshakeException) {
      if (exception.getCause() instanceof SelfSignedCertificateException) {
        certificate = ((SelfSignedCertificateException) exception.getCause()).getCertificate();
      }
    } else if (exception instanceof MismatchedHostnameException) {
      certificate = ((MismatchedHostnameException) exception).getCertificate();
    }
    return certificate;
  }

  /**
   * A cached decision is returned as a new caching response. Otherwise the pending response is
   * returned without being removed, unlike checkCertificate.
   */
  public static SelfSignedResponse getCachedSelfSignedResponse(IOException exception) {
    SelfSignedResponse response = null;
    X509Certificate certificate;
    if ((certificate = getCertificate(exception)) != null) {
      Boolean trusted = sCertSession.get(certificate);
      if (trusted != null) {
        response = new SelfSignedResponse(trusted, true);
      } else {
        response = sPendingCerts.get(certificate);
      }
    }
    return response;
  }

  /**
   * The cache wins over a pending answer, and reading a pending answer removes it. For example, a
   * pending answer of untrusted without caching returns false now and null on the next call.
   */
  public static Boolean checkCertificate(X509Certificate certificate) {
    Boolean isTrusted = null;
    if (sCertSession.containsKey(certificate)) {
      isTrusted = sCertSession.get(certificate);
    } else if (sPendingCerts.containsKey(certificate)) {
      SelfSignedResponse response = sPendingCerts.remove(certificate);
      isTrusted = response.isTrusted();
      if (response.isCacheEnabled()) {
        sCertSession.put(certificate, isTrusted);
      }
    }
    return isTrusted;
  }

  /**
   * Clears cached decisions only; pending answers and the self-signed list are kept.
   */
  public static void clearCertSession() {
    sCertSession.clear();
    // rebuild the HTTP client; an IOException while doing so is ignored
    try {
      HttpHandler.buildClient();
    } catch (Exception e) {
      if (!(e instanceof IOException)) {
        throw e;
      }
    }
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
