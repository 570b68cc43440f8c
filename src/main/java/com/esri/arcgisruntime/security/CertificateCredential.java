package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.CertificateCredentialImpl;
import com.esri.arcgisruntime.internal.security.Token;
import com.esri.arcgisruntime.internal.util.JsonUtil;

import java.security.PrivateKey;
import java.security.cert.Certificate;

/**
 * A two-way SSL type of credential that stores information needed to communicate securely with a
 * ArcGIS service using client certificates. This credential can be used to access a portal
 * instance, ArcGIS services, secure LoadableOgcService services and resources.
 */
public final class CertificateCredential extends Credential implements TokenCredential {

  private final CertificateCredentialImpl mCertificateCredentialImpl;

  /**
   * Creates the CertificateCredential by reading client certificate file.
   *
   * @param certificateFilePath the path to the file that contains the client certificate
   * @param password the password used to read the certificate file
   */
  public CertificateCredential(String certificateFilePath, String password) {
    mCertificateCredentialImpl = new CertificateCredentialImpl(certificateFilePath, password);
    // Every constructor must register this listener. Without it, changes inside the impl would
    // never reach listeners added to this wrapper.
    registerCredentialChangedListener();
  }

  /**
   * Creates the CertificateCredential by providing a PrivateKey and Certificate array.
   *
   * @param alias a friendly name for the credential
   * @param privateKey a PrivateKey object
   * @param certificateChain an array of Certificate objects, with the first element corresponding
   * to the user certificate and subsequent elements corresponding to its certificate chain
   */
  public CertificateCredential(String alias, PrivateKey privateKey, Certificate[] certificateChain) {
    mCertificateCredentialImpl = new CertificateCredentialImpl(alias, privateKey, certificateChain);
    registerCredentialChangedListener();
  }

  /**
   * Used by copy and fromJsonInternal to wrap an existing impl. It still registers, so the new
   * wrapper forwards the impl's changes.
   */
  private CertificateCredential(CertificateCredentialImpl certificateCredentialImpl) {
    mCertificateCredentialImpl = certificateCredentialImpl;
    registerCredentialChangedListener();
  }

  /**
   * Returns the alias of the certificate.
   */
  public String getAlias() {
    return mCertificateCredentialImpl.getAlias();
  }

  /**
   * Returns the PrivateKey of the certificate.
   */
  public PrivateKey getPrivateKey() {
    return mCertificateCredentialImpl.getPrivateKey();
  }

  /**
   * Returns the Certificate chain of the certificate.
   */
  public Certificate[] getCertificateChain() {
    return mCertificateCredentialImpl.getCertificateChain();
  }

  /**
   * Gets the file system path to the client certificate.
   *
   * @return the file system path to the client certificate
   */
  public String getPath() {
    return mCertificateCredentialImpl.getPath();
  }

  /**
   * Gets the corresponding unprotect password for the client certificate or null if not set
   *
   * @return the password for the client certificate
   */
  public String getPassword() {
    return mCertificateCredentialImpl.getPassword();
  }

  /**
   * Returns the username associated with this credential.
   *
   * @return The username associated with this credential
   */
  @Override
  public String getUsername() {
    // Reads the username from the impl, not the inherited mUsername, which stays at its initial
    // empty value here.
    return mCertificateCredentialImpl.getUsername();
  }

  @Override
  public void setToken(Token value) {
    mCertificateCredentialImpl.setToken(value);
  }

  @Override
  public Token getToken() {
    return mCertificateCredentialImpl.getToken();
  }

  @Override
  public CertificateCredential copy() {
    // The copy wraps a copy of the impl and gets its own new listener list from Credential.
    // Listeners added to this credential are not carried over.
    return new CertificateCredential(mCertificateCredentialImpl.copy());
  }

  /**
   * Returns the wrapped impl itself, not a copy, so changes made through it affect this
   * credential.
   */
  public CertificateCredentialImpl getInternal() {
    return mCertificateCredentialImpl;
  }

  @Override
  public String toJson() {
    // Serializes the impl rather than this wrapper, so the JSON holds only impl fields.
    // fromJsonInternal reads it back the same way. Credential.fromJson routes here when the text
    // contains certificate_alias or certificate_path.
    return JsonUtil.toJson(mCertificateCredentialImpl);
  }

  static CertificateCredential fromJsonInternal(String json) {
    CertificateCredentialImpl credentialImpl = JsonUtil.fromJson(json, CertificateCredentialImpl.class);
    return new CertificateCredential(credentialImpl);
  }

  private void registerCredentialChangedListener() {
    mCertificateCredentialImpl.addCredentialChangedListener(event -> {
      notifyCredentialChanged();
    });
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof CertificateCredential) {
      // Equality and hashCode both delegate to the impl, so two wrappers over equal impls are
      // equal and hash alike.
      return mCertificateCredentialImpl.equals(((CertificateCredential) o).mCertificateCredentialImpl);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return mCertificateCredentialImpl.hashCode();
  }
}
