package com.esri.arcgisruntime.security;

import java.util.Objects;

/**
 *  Stores a credential's server context and {@link Credential} object together. See {@link
 * AuthenticationManager.CredentialCache}.
 */
public final class CredentialCacheEntry {
  private final String mServerContext;
  private final Credential mCredential;

  /**
   * Constructs a credential and server context pair.
   * @param serverContext The server context
   * @param credential The credential
   */
  public CredentialCacheEntry(String serverContext, Credential credential) {
    // Neither value is checked, so a null server context or credential is stored as given.
    mServerContext = serverContext;
    mCredential = credential;
  }

  /**
   * Returns the associated Credential for the specified server context.
   * @return the associated Credential for the specified server context.
   */
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Returns the server context to which the credential applies.
   * @return the server context to which the credential applies.
   */
  public String getServerContext() {
    return mServerContext;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CredentialCacheEntry that = (CredentialCacheEntry) o;
    // Both fields take part, compared null-tolerantly. Two entries for the same server context
    // with different credentials are unequal. hashCode uses the same two fields.
    return Objects.equals(mServerContext, that.mServerContext) && Objects
        .equals(mCredential, that.mCredential);
  }

  @Override
  public int hashCode() {
    return Objects.hash(mServerContext, mCredential);
  }
}
