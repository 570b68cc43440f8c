package com.esri.arcgisruntime.internal.security;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.handler.HttpHandler;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.io.handler.request.ServerContextConcurrentHashMap;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.security.AuthenticationManager.CredentialCache.CredentialCacheChangedEvent;
import com.esri.arcgisruntime.security.AuthenticationManager.CredentialCache.CredentialCacheChangedListener;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.CredentialCacheEntry;
import com.esri.arcgisruntime.security.CredentialPersistence;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.TokenCredential;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Caches a single credential per server context.
 */
public final class CredentialCacheImpl {

	final ServerContextConcurrentHashMap<CredentialCacheValue> mCredentialCache = new ServerContextConcurrentHashMap<>(
		4, 0.75f, 4);

	private static CredentialCacheImpl sInstance;

	private static final String JSON_SERVER_CONTEXT = "serverContext";
	private static final String JSON_CREDENTIAL = "credential";

	private final List<CredentialCacheChangedListenerRunner> mCredentialCacheChangedListenerRunners = new CopyOnWriteArrayList<>();

	private static CredentialPersistence sCredentialPersistence = null;

	/**
	 * Constructs the cache and forwards every change of it to the listeners and to the persistence store.
	 */
	private CredentialCacheImpl() {
		// Every put, remove and clear on the map runs this callback, so listeners are told first
		// and then the persistence store mirrors the same action for the same key.
		mCredentialCache.setHashMapChangedListener(event -> {
			notifyCredentialCacheChanged();

			// forward the change to the persistence store if one is set
			CredentialPersistence credentialPersistence = sCredentialPersistence;
			if (credentialPersistence != null) {
				Entry<String, CredentialCacheValue> entry = event.getEntry();
				switch (event.getAction()) {
				case ADD:
					credentialPersistence
						.add(new CredentialCacheEntry(entry.getKey(), entry.getValue().getCredential()));
					break;
				case REPLACE:
				case UPDATE:
					credentialPersistence
						.update(new CredentialCacheEntry(entry.getKey(), entry.getValue().getCredential()));
					break;
				case CLEAR:
					// A cache clear empties the whole store, so clearing the cache while a store
					// is set also wipes persisted credentials.
					credentialPersistence.clear();
					break;
				case REMOVE:
					credentialPersistence.remove(entry.getKey());
					break;
				default:
					// Reached only if the map reports an action this switch does not know; the
					// exception surfaces inside the cache operation that caused the event.
					throw new UnsupportedOperationException("Value not found in Actions: " + event.getAction());
				}
			}
		});
	}

	/**
	 * Lazy creation without synchronization: two threads calling this at the same time can each
	 * build an instance, and only the last one assigned is kept.
	 */
	public static CredentialCacheImpl getInstance() {
		// Delay initializing the cache until it is first used.
		if (sInstance == null) {
			sInstance = new CredentialCacheImpl();
		}

		return sInstance;
	}

	/**
	 * Adds the specified credential to the credential cache and associates it with the
	 * specified server context. If the credential cache already contains a credential for the
	 * specified server context, the existing credential will be replaced. The new entry is
	 * marked as being validated.
	 *
	 * @param serverContext The server context to be associated with the specified credential.
	 * @param credential    The credential to cache.
	 */
	public final void cacheCredential(String serverContext, Credential credential) {
		// Entries added here start UNDETERMINED with isValidating true, so
		// invalidateCredentialIfIsValidating can still mark them INVALID after a failed request.
		mCredentialCache.put(serverContext, new CredentialCacheValue(credential, CredentialCacheValidity.UNDETERMINED, true));
	}

	/**
	 * Gets the {@link CredentialCacheValue} for the specified server context.
	 *
	 * @param serverContext The server context to be used when looking for the credential cache
	 *                      value.
	 * @return The {@link CredentialCacheValue} for the specified server
	 * context.
	 */
	public final CredentialCacheValue getCredentialCacheValue(final String serverContext) {
		return mCredentialCache.get(serverContext);
	}

	/**
	 * Gets the {@link Credential} for the specified server context.
	 *
	 * @param serverContext The server context to be used when looking for the credential.
	 * @return The credential associated with the specified server context or <code>null</code> if
	 * no credential has been cached for the specified server context or the cached one is invalid.
	 */
	public final Credential getCredential(final String serverContext) {
		Credential credential = null;
		CredentialCacheValue credentialCacheValue = getCredentialCacheValue(serverContext);
		// An INVALID entry is treated as absent, so callers see null rather than a credential that
		// has already failed.
		if (credentialCacheValue != null && credentialCacheValue.getValidity() != CredentialCacheValidity.INVALID) {
			credential = credentialCacheValue.getCredential();
		}
		return credential;
	}

	/**
	 * Gets the {@link Token} for the specified server context and credential.
	 *
	 * @param serverContext The server context to be used when looking for the token.
	 * @param credential    Optional parameter for an additional check to see if the credential is the same as the cached
	 *                      credential.
	 * @return The token associated with the specified server context or <code>null</code> if
	 * no token has been cached for the specified server context or if the specified
	 * credential does not match the cached credential.
	 */
	public final Token getCachedToken(final String serverContext, final Credential credential) {
		Token t = null;
		CredentialCacheValue credentialCacheValue = getCredentialCacheValue(serverContext);
		if (credentialCacheValue != null) {
			Credential cachedCredential = credentialCacheValue.getCredential();
			if (cachedCredential instanceof TokenCredential) {
				// A null credential skips the match check and returns whatever token is cached for
				// the context.
				if (credential == null || credential.equals(cachedCredential)) {
					t = ((TokenCredential) cachedCredential).getToken();
				}
			}
		}
		return t;
	}

	/**
	 * Removes the specified credential from the credential cache.
	 *
	 * @param serverContext The server context.
	 * @param credential    The credential.
	 */
	public final void removeCredential(final String serverContext, final Credential credential) {
		CredentialCacheValue credentialCacheValue = mCredentialCache.get(serverContext);
		// Don't remove the cache entry if the found credential doesn't match the specified credential.
		if (credentialCacheValue != null && credentialCacheValue.getCredential() != null && credentialCacheValue.getCredential().equals(credential)) {
			mCredentialCache.remove(serverContext);
			HttpHandler.removeCredentialFromHttpCredAndContextCache(serverContext);
			// Certificate credentials are also installed in the client keystore, so removal must
			// undo that as well; a keystore failure is ignored and the cache entry stays removed.
			if (credential instanceof CertificateCredential) {
				try {
					CertificateCredential certificateCredential = (CertificateCredential) credential;
					HttpHandler.removeCertFromClientKeystore(certificateCredential.getAlias());
					certificateCredential.getInternal().setCredentialSetOnClientKeyStore(false);
				} catch (IOException e) {
					/* Nothing can be done */
				}
			}
		}
	}

	/**
	 * Validates the credential for the specified server context.
	 *
	 * @param serverContext   The server context.
	 * @param credential      The credential.
	 * @param validationState Whether the credential is valid or not.
	 */
	public final void validateCredential(final String serverContext, final Credential credential,
		final CredentialCacheValidity validationState) {

		CredentialCacheValue credentialCacheValue = getCredentialCacheValue(serverContext);

		// Same credential with a changed state: only then is the stored state updated, so
		// repeating the same state does not notify waiters again.
		if (credentialCacheValue != null && credentialCacheValue.getCredential() != null &&
			credentialCacheValue.getCredential().equals(credential)
			&& credentialCacheValue.getValidity() != validationState) {
			// INVALID drops the entry from the cache, but the value object is still updated below
			// so threads waiting on it are woken.
			if (validationState == CredentialCacheValidity.INVALID) {
				removeCredential(serverContext, credential);
			}
			credentialCacheValue.setValidity(validationState);
		}

		else if (credentialCacheValue != null && credentialCacheValue.getCredential() != null &&
			!credentialCacheValue.getCredential().equals(credential)
			&& validationState == CredentialCacheValidity.VALID) {
			mCredentialCache.put(serverContext,
			                     new CredentialCacheValue(credential, CredentialCacheValidity.VALID, false));
		}

		else if (credentialCacheValue == null && validationState == CredentialCacheValidity.VALID) {
			if (credential != null) {
				// nothing cached yet for this server context, so add the credential as valid
				mCredentialCache.put(serverContext,
					                     new CredentialCacheValue(credential, CredentialCacheValidity.VALID, false));
			}
		}
	}

	/**
	 * Sets the credential's validity to INVALID in the credential cache only if the cache entry
	 * is being validated.
	 *
	 * @param serverContext The server context.
	 * @param credential    The credential.
	 */
	public final void invalidateCredentialIfIsValidating(final String serverContext, final Credential credential) {
		CredentialCacheValue credentialCacheValue = getCredentialCacheValue(serverContext);
		// Only entries still marked as validating can be invalidated here, so a credential already
		// confirmed VALID is not dropped by a late failure.
		if (credentialCacheValue != null && credentialCacheValue.isValidating()) {
			validateCredential(serverContext, credential, CredentialCacheValidity.INVALID);
		}
	}

	/**
	 * Removes all cached credentials and cached tokens regardless of type.
	 */
	public final void clear() {
		// The map is cleared before the auth maps and handler state, so the persistence store sees
		// a CLEAR even if a later step fails.
		mCredentialCache.clear();
		RequestUtil.clearAuthMap(AuthenticationType.TOKEN);
		clearHttpCredentials();
		clearCertificateCredentials();
	}

	private static void clearHttpCredentials() {
		try {
			HttpHandler.clearAuth();
		} catch (IOException e) {
			// The removal in the handler is not possible, there is nothing
			// more that can be done in this case.
		}
		RequestUtil.clearAuthMap(AuthenticationType.HTTP);
	}

	private static void clearCertificateCredentials() {
		try {
			HttpHandler.clearClientCertKeystore();
		} catch (IOException e) {
			// The removal in the handler is not possible, there is nothing
			// more that can be done in this case.
		}
		RequestUtil.clearAuthMap(AuthenticationType.CERTIFICATE);
	}

	/**
	 * Removes the specified credential from every server context it is cached for, along with
	 * the matching request auth cache entries. This loops over all cache entries because the
	 * credential may be cached under several server contexts.
	 *
	 * @param credential the credential to remove.
	 */
	final void removeCredentialFromCaches(Credential credential) {
		Check.throwIfNull(credential, "credential");
		// Look through the Credential Cache for the entry by searching for the specified
		// credential in the Credential Value object.
		for (Entry<String, CredentialCacheValue> cacheEntry : mCredentialCache.entrySet()) {
			if (credential.equals(cacheEntry.getValue().getCredential())) {
				RequestUtil.removeAuthCacheEntry(cacheEntry.getKey());
				removeCredential(cacheEntry.getKey(), credential);
			}
		}
	}

	/**
	 * Removes {@code credential} from the caches and, if it is an
	 * {@link com.esri.arcgisruntime.security.OAuthTokenCredential}, revokes its token.
	 *
	 * @param credential the credential to remove and revoke
	 * @return a {@code Future} that completes when the credential has been removed and revoked
	 * @throws IllegalArgumentException if {@code credential} is {@code null}
	 */
	public final ListenableFuture<Void> removeAndRevokeCredentialAsync(Credential credential) {
		Check.throwIfNull(credential, "credential");
		Callable<Void> callable = new Callable<Void>() {
			@Override
			public Void call() {
				// Runs on the default pool, so cache removal and revocation happen off the
				// caller's thread; any revoke exception fails the returned future.
				removeCredentialFromCaches(credential);
				if (credential instanceof OAuthTokenCredential) {
					((OAuthTokenCredential) credential).revokeToken();
				}
				return null;
			}
		};
		ListenableFutureTask<Void> task = new ListenableFutureTask<>(callable);
		ThreadPools.getDefaultExecutorService().execute(task);
		return task;
	}

	/**
	 * Revokes the tokens of all cached OAuth credentials and then clears the cache.
	 * <br/>
	 * The returned {@code Future} yields a map of {@link com.esri.arcgisruntime.security.Credential}s to the exception
	 * thrown when the credential couldn't be revoked. This will be an empty map if no exceptions were thrown.
	 *
	 * @return a {@code Future} with the results of the revocation
	 */
	public final ListenableFuture<Map<Credential, Exception>> removeAndRevokeAllCredentialsAsync() {
		Callable<Map<Credential, Exception>> callable = new Callable<Map<Credential, Exception>>() {
			@Override
			public Map<Credential, Exception> call() {
				Credential credential = null;
				Map<Credential, Exception> out = new HashMap<>();
				// Revoke failures are collected per credential instead of stopping the loop, so
				// every OAuth credential gets one attempt before the cache is cleared.
				for (Entry<String, CredentialCacheValue> cacheEntry : mCredentialCache.entrySet()) {
					credential = cacheEntry.getValue().getCredential();
					if (credential instanceof OAuthTokenCredential) {
						try {
							((OAuthTokenCredential) credential).revokeToken();
						} catch (Exception e) {
							out.put(credential, e);
						}
					}
				}
				// The cache is cleared even when some revocations failed.
				clear();
				return out;
			}
		};
		ListenableFutureTask<Map<Credential, Exception>> task = new ListenableFutureTask<>(callable);
		ThreadPools.getDefaultExecutorService().execute(task);
		return task;
	}

	/**
	 * Returns null if writing the JSON fails; INVALID entries are left out so they are not
	 * restored by fromJson.
	 */
	public final String toJson() {
		String cacheJson = null;
		try (StringWriter string = new StringWriter()) {
			JsonWriter jsonGen = JsonUtil.getStringWriter(string);
			try {
				jsonGen.beginArray();
				for (Entry<String, CredentialCacheValue> entry : mCredentialCache.entrySet()) {
					// Do not write out invalid cache values.
					if (entry.getValue().getValidity() != CredentialCacheValidity.INVALID) {
						jsonGen.beginObject().name(JSON_SERVER_CONTEXT).value(entry.getKey());
						jsonGen.name(JSON_CREDENTIAL).value(entry.getValue().getCredential().toJson()).endObject();
					}
				}
				jsonGen.endArray();
				cacheJson = string.toString();
			} finally {
				try {
					jsonGen.close();
				} catch (IOException ignore) {
				}
			}
		} catch (IOException e) {
			// Writing the json failed, null is returned.
		}
		return cacheJson;
	}

	public final void fromJson(final String cacheJson) {
		if (StringUtil.isNullOrEmpty(cacheJson)) {
			throw new IllegalArgumentException("CredentialCache json cannot be null or empty string.");
		}

		// The cache is cleared before parsing, so malformed input leaves a partly filled or empty
		// cache and throws IllegalArgumentException.
		mCredentialCache.clear();

		try (JsonReader jsonReader = new JsonReader(new StringReader(cacheJson))) {
			try {
				jsonReader.beginArray();
				while (jsonReader.hasNext()) {
					String serverContext = null;
					Credential credential = null;

					jsonReader.beginObject();
					while (jsonReader.hasNext()) {
						String name = jsonReader.nextName();
						if (JSON_SERVER_CONTEXT.equals(name)) {
							serverContext = jsonReader.nextString();
						} else if (JSON_CREDENTIAL.equals(name)) {
							credential = Credential.fromJson(jsonReader.nextString());
						} else { // skip unknown values
							jsonReader.skipValue();
						}
					}
					jsonReader.endObject();

					// Objects missing either field are skipped; restored entries start
					// UNDETERMINED and not validating.
					if (serverContext != null && credential != null) {
						mCredentialCache.put(serverContext, new CredentialCacheValue(credential, CredentialCacheValidity.UNDETERMINED, false));
					}
				}
			} catch (IOException e) {
				throw new IllegalArgumentException(e.getMessage(), e);
			}
		}
		catch (IOException e) {
			// couldn't close, not much we can do
		}
	}

	/**
	 * Adds the specified listener to receive notifications when the credential cache changes.
	 *
	 * @param listener The listener to be added.
	 * @throws IllegalArgumentException if listener is null.
	 * @see CredentialCacheChangedListener
	 * @see #removeCredentialCacheChangedListener(CredentialCacheChangedListener)
	 */
	public final void addCredentialCacheChangedListener(CredentialCacheChangedListener listener) {
		Check.throwIfNull(listener, "listener");
		mCredentialCacheChangedListenerRunners
			.add(new CredentialCacheChangedListenerRunnerImpl(listener));
	}

	/**
	 * Removes the specified listener to stop receiving notifications in case of credential cache changes.
	 *
	 * @param listener The listener to be removed.
	 * @return True if the specified {@code listener} is removed successfully otherwise returns false.
	 * @throws IllegalArgumentException if listener is null.
	 * @see CredentialCacheChangedListener
	 * @see #addCredentialCacheChangedListener(CredentialCacheChangedListener)
	 */
	public final boolean removeCredentialCacheChangedListener(CredentialCacheChangedListener listener) {
		Check.throwIfNull(listener, "listener");
		for (CredentialCacheChangedListenerRunner listenerRunner : mCredentialCacheChangedListenerRunners) {
			if (listenerRunner.getCredentialCacheChangedListener() == listener) {
				// Matching is by identity on the wrapped listener, and only the first matching
				// runner is removed.
				return mCredentialCacheChangedListenerRunners.remove(listenerRunner);
			}
		}
		return false;
	}

	/**
	 * Listeners run synchronously on whichever thread changed the cache.
	 */
	private void notifyCredentialCacheChanged() {
		if (!mCredentialCacheChangedListenerRunners.isEmpty()) {
			CredentialCacheChangedEvent event = new CredentialCacheChangedEvent();
			for (CredentialCacheChangedListenerRunner listenerRunner : mCredentialCacheChangedListenerRunners) {
				listenerRunner.getCredentialCacheChangedListener().credentialCacheChanged(event);
			}
		}
	}

	/**
	 * Get the CredentialPersistence that is currently in use
	 * @return credentialPersistence.
	 */
	public static CredentialPersistence getPersistence() {
		return sCredentialPersistence;
	}

	/**
	 * Set a CredentialPersistence for persisting Credentials. New credentials are added
	 * or removed on addition or removal. The cache is cleared and then filled with the
	 * credentials found in the store.
	 *
	 * @param credentialPersistence An instance of the CredentialPersistence interface.
	 */
	public static void setPersistence(final CredentialPersistence credentialPersistence) {

		// reset the instance to prevent saving until we're done with the new store.
		sCredentialPersistence = null;

		// clear out the cache so that new credentials are added for persistence.
		getInstance().clear();

		// Loading runs on a pool thread; until it ends the store is unset, so credentials cached
		// meanwhile are not persisted and loaded entries are not written back.
		if (credentialPersistence != null) {
			// this is executed on an independent thread so that persistence is used, but not
			// at the expense of preventing caching of new credentials
			ThreadPools.getDefaultExecutorService().execute(() -> {
				Iterable<CredentialCacheEntry> storedCache = credentialPersistence.getCredentials();

				// adds any credentials found in the store.
				if (storedCache != null) {
					for (CredentialCacheEntry credEntry : storedCache) {
						getInstance()
							.validateCredential(credEntry.getServerContext(), credEntry.getCredential(),
									CredentialCacheValidity.VALID);
					}
				}

				// set the current instance to enable persistence in the cache.
				sCredentialPersistence = credentialPersistence;
			});
		}
	}

	/**
	 * Represents the validity of cached credentials.
	 */
	public enum CredentialCacheValidity {

		/**
		 * The credential is invalid.
		 */
		INVALID,

		/**
		 * The credential validity is undetermined.
		 */
		UNDETERMINED,

		/**
		 * The credential is valid.
		 */
		VALID

	}

	/**
	 * Caches the credential and credential status in the {@link CredentialCacheImpl}.
	 */
	public final class CredentialCacheValue {

		private final Credential mCredential;
		private volatile CredentialCacheValidity mValidity;
		private volatile boolean mIsValidating;

		/**
		 * Constructs and initializes a CredentialCacheValue with the specified properties.
		 *
		 * @param credential   The credential.
		 * @param validity     The validity of the credential.
		 * @param isValidating Whether the credential is being validated.
		 */
		public CredentialCacheValue(final Credential credential, final CredentialCacheValidity validity,
			final boolean isValidating) {
			mCredential = credential;
			mValidity = validity;
			mIsValidating = isValidating;
		}

		/**
		 * Gets the credential associated with the cache entry.
		 *
		 * @return The credential associated with the cache entry.
		 */
		public final Credential getCredential() {
			return mCredential;
		}

		/**
		 * Gets the validity associated with the cache entry.
		 *
		 * @return The validity associated with the cache entry.
		 */
		public final CredentialCacheValidity getValidity() {
			return mValidity;
		}

		/**
		 * Ending validation and notifying waiters together lets threads blocked on this value
		 * resume once a result is known.
		 */
		public final synchronized void setValidity(final CredentialCacheValidity validity) {
			mValidity = validity;
			mIsValidating = false;
			notifyAll();
		}

		/**
		 * Gets whether the credential is in the process of being validated.
		 *
		 * @return <code>true</code> if the credential is being validated, otherwise <code>false</code>.
		 */
		public final boolean isValidating() {
			return mIsValidating;
		}

		public final void setIsValidating(final boolean isValidating) {
			mIsValidating = isValidating;
		}
	}
}
