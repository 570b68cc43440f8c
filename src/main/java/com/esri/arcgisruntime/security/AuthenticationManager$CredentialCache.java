package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl;
import com.esri.arcgisruntime.internal.util.Check;

import java.util.Map;

/**
 * Helper class to manage the Credential Cache that is associated with the AuthenticationManager. It
 * can be used to retrieve, add and remove credentials from the cache.
 */
public final class AuthenticationManager$CredentialCache {

  /**
   * Gets the credential cache entries as a JSON representation.
   *
   * @return JSON string containing a list of {@link CredentialCacheEntry}
   */
  public static String toJson() {
    // Every cache method works on the single instance from CredentialCacheImpl.getInstance(). The
    // JSON is a list of CredentialCacheEntry, the form restoreFromJson reads back.
    return CredentialCacheImpl.getInstance().toJson();
  }

  /**
   * Restores the credential cache entries from a JSON representation. This is useful for
   * persisting the cache as a single entity.
   *
   * @param value JSON string containing a list of CredentialCacheEntry
   */
  public static void restoreFromJson(final String value) {
    // The value is not checked here.
    CredentialCacheImpl.getInstance().fromJson(value);
  }


  /**
   * Removes all credentials from the cache.
   */
  public static void clear() {
    CredentialCacheImpl.getInstance().clear();
  }

  /**
   * Revokes the given credential and removes it from the cache.
   *
   * @param credential The credential to revoke
   * @return A Future to await completion of the call to revoke the token
   */
  public static ListenableFuture<Void> removeAndRevokeCredentialAsync(
      Credential credential) {
    // A null credential is rejected before any revocation starts.
    Check.throwIfNull(credential, "credential");
    return CredentialCacheImpl.getInstance().removeAndRevokeCredentialAsync(credential);
  }

  /**
   * Revokes all credentials and removes them from the cache.
   *
   * @return A Future of type Map where the key is the credential that failed revocation and the
   * value is the exception
   */
  public static ListenableFuture<Map<Credential, Exception>> removeAndRevokeAllCredentialsAsync() {
    // A failed revocation does not fail the whole future. Each failure is reported as a map entry
    // from the credential to its exception.
    return CredentialCacheImpl.getInstance().removeAndRevokeAllCredentialsAsync();
  }

  public static void addCredentialCacheChangedListener(
      AuthenticationManager$CredentialCache$CredentialCacheChangedListener listener) {
    // The listener is not null-checked here, unlike the credential in
    // removeAndRevokeCredentialAsync.
    CredentialCacheImpl.getInstance().addCredentialCacheChangedListener(listener);
  }

  /**
   * Returns true if successfully removed the listener.
   */
  public static boolean removeCredentialCacheChangedListener(
      AuthenticationManager$CredentialCache$CredentialCacheChangedListener listener) {
    return CredentialCacheImpl.getInstance().removeCredentialCacheChangedListener(listener);
  }

  /**
   * Controls how credentials are persisted to storage.
   */
  public static CredentialPersistence getPersistence() {
    return CredentialCacheImpl.getPersistence();
  }

  /**
   * Controls how credentials are persisted to storage.
   */
  public static void setPersistence(CredentialPersistence persistence) {
    // Persistence is read and written through static methods of CredentialCacheImpl, not through
    // getInstance().
    CredentialCacheImpl.setPersistence(persistence);
  }

  /**
   * Gets the credential for the given server context.
   *
   * @param serverContext The base url of the server to get credentials for
   * @return The credential
   */
  public static Credential getCredential(final String serverContext) {
    // serverContext is the same key as CredentialCacheEntry.getServerContext and
    // CredentialPersistence.remove.
    return CredentialCacheImpl.getInstance().getCredential(serverContext);
  }

}
