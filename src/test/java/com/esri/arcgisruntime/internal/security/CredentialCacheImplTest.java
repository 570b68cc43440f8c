/*
 * Exercises the singleton CredentialCacheImpl, which keys credentials by server context and keeps
 * a validity with each. Because the instance is shared, clear runs before and after each test so
 * that no entries leak between tests. A credential is traced through cacheCredential,
 * getCredential, toJson and fromJson, and through validateCredential marking it invalid. The tests
 * also check that removeCredential clears HttpHandler's HTTP credentials for the same host. Change
 * listeners and a CredentialPersistence store, which both seeds the cache and receives its later
 * adds and removes, are covered too.
 */
package com.esri.arcgisruntime.internal.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.handler.HttpHandler;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl.CredentialCacheValidity;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.CredentialCacheEntry;
import com.esri.arcgisruntime.security.CredentialPersistence;
import com.esri.arcgisruntime.security.UserCredential;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The credential cache: entries kept per server context, written to and restored from JSON, reported to
 * listeners and mirrored to a persistence store.
 */
class CredentialCacheImplTest {

  /**
   * Server context used as the cache key; the www test shows that a differently written form of it
   * finds the same entry.
   */
  private static final String CONTEXT = "portal.example.com/portal";

  /**
   * getInstance returns the one shared cache, so every test acts on global state.
   */
  private final CredentialCacheImpl mCache = CredentialCacheImpl.getInstance();

  @BeforeAll
  static void initialize() {
    // clearing the cache rebuilds the HTTP client, whose user agent names the licence
    ArcGISRuntimeEnvironment.setInstallDirectory(System.getProperty("runtimecore.dir"));
    ArcGISRuntimeEnvironment.initialize();
  }

  @BeforeEach
  @AfterEach
  void clear() {
    mCache.clear();
  }

  @Test
  void theCacheIsWrittenToJsonAndRestored() {
    mCache.cacheCredential(CONTEXT, new UserCredential("user", "secret"));

    // The round trip goes through clear, so the restored credential can only come from the JSON.
    // It keeps its username and password, but its validity reads as UNDETERMINED.
    String json = mCache.toJson();
    mCache.clear();
    assertNull(mCache.getCredential(CONTEXT));
    mCache.fromJson(json);

    UserCredential restored = assertInstanceOf(UserCredential.class, mCache.getCredential(CONTEXT));
    assertEquals("user", restored.getUsername());
    assertEquals("secret", restored.getPassword());
    assertEquals(CredentialCacheValidity.UNDETERMINED, mCache.getCredentialCacheValue(CONTEXT).getValidity());
  }

  @Test
  void contextsAreMatchedWithoutTheirWwwPrefixOrCase() {
    Credential credential = new UserCredential("user", "secret");
    mCache.cacheCredential("www.Portal.Example.com/portal", credential);

    assertEquals(credential, mCache.getCredential(CONTEXT));
  }

  @Test
  void invalidCredentialsAreNeitherGivenOutNorWritten() {
    Credential credential = new UserCredential("user", "wrong");
    mCache.cacheCredential(CONTEXT, credential);

    // Once marked INVALID, the entry is hidden from getCredential and left out of the JSON, which
    // is then an empty array.
    mCache.validateCredential(CONTEXT, credential, CredentialCacheValidity.INVALID);

    assertNull(mCache.getCredential(CONTEXT));
    assertEquals("[]", mCache.toJson());
  }

  @Test
  void removingAUserCredentialDropsItsHostsHttpCredentials() throws Exception {
    Credential credential = new UserCredential("user", "secret");
    mCache.cacheCredential("127.0.0.1:8080/arcgis", credential);
    // HttpHandler.auth puts the credential in the HTTP credential cache for host 127.0.0.1.
    // Removing the cache entry for that host's context must clear it there as well.
    HttpHandler.auth("http://127.0.0.1:8080/arcgis", credential);
    assertNotNull(HttpHandler.checkHttpCredCache("127.0.0.1"));

    mCache.removeCredential("127.0.0.1:8080/arcgis", credential);

    assertNull(HttpHandler.checkHttpCredCache("127.0.0.1"));
  }

  @Test
  void emptyJsonIsRejected() {
    assertThrows(IllegalArgumentException.class, () -> mCache.fromJson(""));
  }

  @Test
  void listenersHearEachChange() {
    // Listeners are registered statically on AuthenticationManager.CredentialCache, so the finally
    // block removes this one and asserts that it was present. One cache call and one remove give
    // two events.
    AtomicInteger changes = new AtomicInteger();
    AuthenticationManager.CredentialCache.CredentialCacheChangedListener listener = event -> changes.incrementAndGet();
    AuthenticationManager.CredentialCache.addCredentialCacheChangedListener(listener);
    try {
      Credential credential = new UserCredential("user", "secret");
      mCache.cacheCredential(CONTEXT, credential);
      mCache.removeCredential(CONTEXT, credential);

      assertEquals(2, changes.get());
    } finally {
      assertTrue(AuthenticationManager.CredentialCache.removeCredentialCacheChangedListener(listener));
    }
  }

  @Test
  void aPersistenceStoreIsFilledFromAndMirrorsTheCache() throws Exception {
    Credential stored = new UserCredential("stored", "secret");
    List<String> calls = new ArrayList<>();
    CredentialPersistence store = new CredentialPersistence() {
      @Override
      public Iterable<CredentialCacheEntry> getCredentials() {
        // any Iterable will do, not only an ArrayList
        return List.of(new CredentialCacheEntry(CONTEXT, stored));
      }

      @Override
      public void add(CredentialCacheEntry entry) {
        calls.add("add " + entry.getServerContext());
      }

      @Override
      public void update(CredentialCacheEntry entry) {
        calls.add("update " + entry.getServerContext());
      }

      @Override
      public void remove(String serverContext) {
        calls.add("remove " + serverContext);
      }

      @Override
      public void clear() {
        calls.add("clear");
      }
    };

    // The loop polls getPersistence up to 100 times at 20 ms intervals, about two seconds in all,
    // so the assertions below run only once the store has been taken up.
    CredentialCacheImpl.setPersistence(store);
    // the store is read on a pool thread and takes effect when it is read
    for (int i = 0; i < 100 && CredentialCacheImpl.getPersistence() != store; i++) {
      Thread.sleep(20);
    }
    try {
      assertEquals(stored, mCache.getCredential(CONTEXT));
      // An entry loaded from the store counts as VALID, unlike one restored from JSON, which is
      // UNDETERMINED.
      assertEquals(CredentialCacheValidity.VALID, mCache.getCredentialCacheValue(CONTEXT).getValidity());

      mCache.cacheCredential("other.example.com", new UserCredential("other", "secret"));
      mCache.removeCredential(CONTEXT, stored);

      // The cache mirrors its own later changes to the store: a new context becomes an add and a
      // removal becomes a remove. The entry read from the store at set-up does not come back as an
      // add.
      assertEquals(List.of("add other.example.com", "remove " + CONTEXT), calls);
    } finally {
      // Detaches the store from the shared cache before the next test runs.
      CredentialCacheImpl.setPersistence(null);
    }
  }
}
