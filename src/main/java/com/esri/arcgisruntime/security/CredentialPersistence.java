package com.esri.arcgisruntime.security;

/**
 * Determines how credentials are persisted for the SDK. This allows users of the SDK to use any
 * persistent storage they like (i.e. SharedPreferences, file).
 */
public interface CredentialPersistence {

  /**
   * Get all credentials stored previously on the system.
   *
   * @return A collection of CredentialCacheEntry of type name / Credential
   */
  Iterable<CredentialCacheEntry> getCredentials();

  /**
   * Adds the given credential cache entry to storage.
   *
   * @param credentialCacheEntry Credential cache entry to add
   */
  void add(CredentialCacheEntry credentialCacheEntry);

  /**
   * Updates the credential for the given url on the system.
   *
   * @param credentialCacheEntry Credential cache entry for update
   */
  void update(CredentialCacheEntry credentialCacheEntry);

  /**
   * Removes the credential for the given url on the system.
   *
   * @param serverContext Server context or key for the entry
   */
  void remove(String serverContext);

  /**
   * Clears the credential cache on the system.
   */
  void clear();
}
