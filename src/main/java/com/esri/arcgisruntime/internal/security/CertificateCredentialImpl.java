package com.esri.arcgisruntime.internal.security;

import com.google.gson.annotations.SerializedName;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.TokenCredential;

import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Objects;

/**
 * <p> Credential implementation containing user identity certificate for use this in PKI (public key infrastructure)
 * authentication schemes. A client identity certificate is paired at least with one private key managed by a certain
 * store which to be used in combination with certificate.</p>
 * <p>
 * Suppose we have two stores available, two ways can be used for PKI authentication.
 * <p>
 * Set a client identity certificate from Java key store for a certain server request. In this way servers source path
 * of the keystore file, along with the password and a certificate alias. The certificate has to be found by alias in
 * key store specified.
 * <pre>
 * <code>
 * CertificateCredentialImpl certCredential = new CertificateCredentialImpl(
 *                                                    "com/esri/client_key_store.p12",
 *                                                    "client_key_store_password");
 *
 * // Alias corresponding to certificate used from key store.
 * certCredential.setAlias("client_certificate");
 * map.getRemoteResource.setCredential(certCredential);
 * // load map etc.
 *</code>
 * </pre>
 * </p>
 * <p>Set a client identity certificate directly for a certain server request.In this way, client provides explicitly
 * a certificate (generally, from platform keystore) and its corresponding private key, used in the authentication flow.
 * <p>
 * Get private key and certificate chain from platform keystore
 * <pre>
 * <code>
 * String certAlias = "client_certificate";
 * KeyStore myKeyStore = KeyStore.getInstance("myKeyStore");
 * myKeyStore.load(keyStoreStream, keyStorePassword.toCharArray());
 * KeyStore.PrivateKeyEntry pkEntry = (KeyStore.PrivateKeyEntry) myKeyStore.getEntry(certAlias, protection);
 * PrivateKey privateKey = pkEntry.getPrivateKey();
 * Certificate[] chain =  pkEntry.getCertificateChain();
 * </code>
 * </pre>
 * <pre>
 * <code>
 * //create new CertificateCredentialImpl with its parameters
 * CertificateCredentialImpl certCred = new CertificateCredentialImpl(certAlias, privateKey, chain);
 * // Set credential to the remote resource
 * item.getRemoteResource().setCredential(certCred);
 * // load map etc.
 *  </code>
 * </pre>
 * </p>
 */
public final class CertificateCredentialImpl extends Credential implements TokenCredential {

/*
  Associates a unique identifier to certificate entry in the key store and the public key set within
  public certificate. Certificate is extracted from key store based on the mapping below. Available only for
  certificates that are supported.
 */
 @SerializedName("certificate_alias")
 private String mCertificateAlias;
  /*
  Path to the key/trust store file corresponding to certificate.
   */
   @SerializedName("certificate_path")
   private String mCertificatePath;
  /*
 Password associated with the certificate.
  */
  private String mPassword;
   // Security token used with the credential to access a remote resource or service.
  private Token mToken;
  /**
   * A {@link PrivateKey} which has to be paired within a certificate.
   */
  private transient PrivateKey mKey;
  /**
   * Public certificate and, optionally, certificate chain.
   */
  private transient Certificate[] mCertificateChain;
  /**
   * An indicator if the credential is already set on client side certificate key store.
   */
  private transient boolean mIsCredentialSetOnClientKeyStore = false;

  // constructor intended to be used by JSON
  protected CertificateCredentialImpl(){ }

  /**
   * Constructor intended to be used in case of explicitly client certificate specification.
   *
   * @param certificateAlias certificate alias, used as key within key stores.
   * @param privateKey corresponding private key of the certificate within pair.
   * @param certificateChain entire chain of certificates whose first entry contains the certificate,
   * and last contains a self-signed certificate authority (CA).
   */
  public CertificateCredentialImpl(String certificateAlias, PrivateKey privateKey, Certificate[] certificateChain) {
    mCertificateAlias = certificateAlias;
    mKey = privateKey;
    mCertificateChain = certificateChain;
  }

  /**
   * Constructor for certificate specified by the path of the file that keeps the certificate (for example a pfx
   * or p12 file).
   *
   * @param certificatePath the URI of the certificate file
   * @param password        The passcode associated with the certificate.
   */
  public CertificateCredentialImpl(String certificatePath, String password) {
    // Path is required here; the password may be null.
    Check.throwIfNullOrEmpty(certificatePath, "certificatePath");
    mCertificatePath = certificatePath;
    mPassword = password;
  }

  /**
   * Returns true if credential is not set or initialized, false otherwise
   */
 public final boolean isEmpty(){
   // A credential made by the JSON constructor with nothing set is empty; password and token are
   // not checked.
   return mCertificateAlias == null && mCertificatePath == null && mCertificateChain == null && mKey == null;
 }

  /**
   *
   * @return Alias associated with certificate.
   */
 public final String getAlias(){
   return mCertificateAlias;
 }

  /**
   *
   * @param alias Used to locate/associate the key and certificate in key store.
   */
  public final void setAlias(String alias){
    mCertificateAlias = alias;
    // notify about Credential changed
    notifyCredentialChanged();
  }

  /**
   * @return Path of certificate file.
   */
  public final String getPath(){
    return mCertificatePath;
  }

  /**
   *
   * @return Password for associated certificate. Can be null.
   */
  public final String getPassword(){
    return mPassword;
  }

  public final void setUsername(String username) {
    mUsername = username;
    // notify about credential changed
    notifyCredentialChanged();
  }

  @Override
  public final void setToken(Token token){
    mToken = token;
    // notify about credential changed
    notifyCredentialChanged();
  }

  /**
   *
   * @return Security Token associated with certificate. Can be null.
   */
  @Override
  public final Token getToken(){
    return mToken;
  }

  /**
   *
   * @return Certificate private key.
   */
 public final PrivateKey getPrivateKey() {
    return mKey;
  }

  /**
   *
   * @return Certificate chain, if any, associated with this credential. Can return null indicating that client does
   * not provide extra certificates within chain besides the public one.
   */
 public final Certificate[] getCertificateChain() {
    return mCertificateChain;
  }

  /**
   *
   * @param key Certificate corresponding private key to insert in this credential.
   */
 public final void setPrivateKey(PrivateKey key) {
    // Unlike the alias setter, this sends no change notification.
    mKey = key;
  }

  /**
   * @param chain Certificate chain to insert in this credential. Setting null indicates explicit credential to only
   * public certificate.
   */
 public final void setCertificateChain(Certificate[] chain) {
    mCertificateChain = chain;
  }


  /**
   * @return true if credential is set onto client side certificate key store (if needed), false otherwise.
   */
 public final boolean isCredentialSetOnClientKeyStore() {
    return mIsCredentialSetOnClientKeyStore;
  }

  /**
   * @param isSet sets the indicator if the credential is set onto client side certificate key store (if needed).
   */
 public final void setCredentialSetOnClientKeyStore(boolean isSet) {
    mIsCredentialSetOnClientKeyStore = isSet;
  }

/**
   * {@inheritDoc}
   */
  @Override
  public final CertificateCredentialImpl copy() {
    // The chain array and key are shared, not cloned, so the copy and this credential point at the
    // same array. mToken is not carried over.
    CertificateCredentialImpl certCredential = new CertificateCredentialImpl();
    certCredential.mCertificatePath = mCertificatePath;
    certCredential.mUsername = mUsername;
    certCredential.mPassword = mPassword;
    certCredential.mCertificateAlias = mCertificateAlias;
    certCredential.mKey = mKey;
    certCredential.mCertificateChain = mCertificateChain;
    certCredential.mIsCredentialSetOnClientKeyStore = mIsCredentialSetOnClientKeyStore;
    return certCredential;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
  }
    CertificateCredentialImpl that = (CertificateCredentialImpl) o;
    // Arrays.equals compares chain elements in order; two null chains count as equal.
    return mIsCredentialSetOnClientKeyStore == that.mIsCredentialSetOnClientKeyStore &&
              Objects.equals(mToken, that.mToken) &&
            Objects.equals(mCertificatePath, that.mCertificatePath) &&
            Objects.equals(mUsername, that.mUsername) &&
            Objects.equals(mPassword, that.mPassword) &&
            Objects.equals(mCertificateAlias, that.mCertificateAlias) &&
            Arrays.equals(mCertificateChain, that.mCertificateChain) &&
            Objects.equals(mKey, that.mKey);
  }

/**
   * {@inheritDoc}
   */
  @Override
  public final int hashCode() {
    int result = Objects.hash(mToken, mCertificatePath, mUsername, mPassword, mCertificateAlias, mKey, mIsCredentialSetOnClientKeyStore);
    // The chain is hashed apart from the rest because Objects.hash would use the array identity
    // rather than its contents.
    return 31 * result + Arrays.hashCode(mCertificateChain);
  }
}
