/*
 * Holds one process-wide Apache HttpClient and the state used to build it: the client and trust
 * key stores, the proxy route planner, proxy credentials and an extra user-agent suffix. Every
 * setter changes a static field and then calls buildClient, so the change reaches only requests
 * sent after it, through a newly built client. getResponse looks up a per-host HttpClientContext
 * by the request's lower-case host. auth stores Basic and NTLM credentials in a per-host provider
 * that those contexts share. Both caches fill lazily and are emptied only by clearAuth or
 * removeCredentialFromHttpCredAndContextCache.
 */
package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.FederatedCredential;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.security.CertificateCredentialImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.ArcGISKeyStoreException;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import lombok.SneakyThrows;

import org.apache.hc.core5.http.config.Lookup;
import org.apache.hc.client5.http.auth.AuthSchemeFactory;
import org.apache.hc.core5.http.HttpHost;
import org.apache.hc.core5.util.TimeValue;
import org.apache.hc.client5.http.auth.Credentials;
import org.apache.hc.client5.http.auth.CredentialsProvider;
import org.apache.hc.client5.http.auth.NTCredentials;
import org.apache.hc.client5.http.auth.UsernamePasswordCredentials;
import org.apache.hc.client5.http.classic.HttpClient;
import org.apache.hc.client5.http.config.ConnectionConfig;
import org.apache.hc.client5.http.cookie.CookieStore;
import org.apache.hc.client5.http.impl.auth.BasicCredentialsProvider;
import org.apache.hc.client5.http.impl.cache.CachingHttpClients;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.routing.DefaultRoutePlanner;
import org.apache.hc.client5.http.impl.routing.SystemDefaultRoutePlanner;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManager;
import org.apache.hc.client5.http.ssl.SSLConnectionSocketFactory;
import org.apache.hc.client5.http.ssl.SSLConnectionSocketFactoryBuilder;
import org.apache.hc.client5.http.auth.AuthScope;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.impl.cache.CacheConfig;
import org.apache.hc.client5.http.impl.routing.DefaultProxyRoutePlanner;
import org.apache.hc.client5.http.protocol.HttpClientContext;
import org.apache.hc.client5.http.socket.ConnectionSocketFactory;
import org.apache.hc.client5.http.socket.PlainConnectionSocketFactory;
import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.config.Registry;
import org.apache.hc.core5.http.config.RegistryBuilder;
import org.apache.hc.core5.http.ssl.TLS;


public class HttpHandler {

  /**
   * Built on first use by getClient and replaced, not changed in place, by each buildClient call.
   */
  private static CloseableHttpClient sClient;
  private static PoolingHttpClientConnectionManager sConnectionManager;
  /**
   * Client key store, its key password and the trust store, all passed to
   * SSLUtil.createSSLContext; a null client store is replaced by an empty PKCS12 store when the
   * client is built.
   */
  private static KeyStore sClientStore;
  private static KeyStore sTrustStore;
  private static String sClientPass;
  /**
   * Starts with the JVM's default ProxySelector; setProxyInfo swaps in a fixed proxy or restores
   * this system planner.
   */
  private static DefaultRoutePlanner sRoutePlanner = new SystemDefaultRoutePlanner(ProxySelector.getDefault());
  private static SSLConnectionSocketFactory sSslConnectionSocketFactory;
  private static Registry<ConnectionSocketFactory> sSslSocketConnectionRegistry;
  /**
   * Set by auth only while sIsProxySecured is true, which setProxyInfo arranges around its own
   * auth call; it becomes the client's default credentials provider on the next build.
   */
  private static CredentialsProvider sProxyCredProvider;
  private static boolean sIsProxySecured = false;

  /**
   * Both maps are keyed by the host name lower-cased with Locale.ENGLISH; the first holds auth's
   * credential providers and the second the per-host contexts that carry them.
   */
  private static final ConcurrentHashMap<String, BasicCredentialsProvider> sHttpCredCache;
  private static final ConcurrentHashMap<String, HttpClientContext> sContextCache;

  public static final String PKCS12 = "PKCS12";

  private static String sAdditionalUserAgentInfo;

  /**
   * Builds the client lazily on the first request; later calls return the instance left by the
   * most recent buildClient.
   */
  private static HttpClient getClient() {
    if (sClient == null) {
      buildClient();
    }
    return sClient;
  }

  static {
    sHttpCredCache = new ConcurrentHashMap<>(IoHandlerConstants.CONCURRENT_HASHMAP_INITIAL_CAPACITY,
        IoHandlerConstants.CONCURRENT_HASHMAP_LOAD_FACTOR, IoHandlerConstants.CONCURRENT_HASHMAP_CONCURRENCY_LEVEL);
    sContextCache = new ConcurrentHashMap<>(IoHandlerConstants.CONCURRENT_HASHMAP_INITIAL_CAPACITY,
        IoHandlerConstants.CONCURRENT_HASHMAP_LOAD_FACTOR, IoHandlerConstants.CONCURRENT_HASHMAP_CONCURRENCY_LEVEL);
  }

  /**
   * Assembles the client in dependency order: SSL context from the key stores, socket factory from
   * the context, scheme registry from the factory, pooled connection manager from the registry,
   * and last a caching client on that manager.
   */
  static void buildClient() {
    // An empty PKCS12 store gives the key manager factory something to init even when no client
    // certificate has been set.
    if (sClientStore == null) {
      sClientStore = createEmptyClientCertKeystore();
    }
    SSLContext sslcontext = SSLUtil.createSSLContext(sClientStore, sClientPass, sTrustStore);

    // Only TLS 1.2 is offered on https connections, and MismatchedHostnameVerifier does the host
    // name check.
    sSslConnectionSocketFactory = new SSLConnectionSocketFactoryBuilder().setSslContext(sslcontext)
        .setTlsVersions(TLS.V_1_2)
        .setHostnameVerifier(new MismatchedHostnameVerifier())
        .build();

    // Only "http" and "https" are registered, so a URI with any other scheme has no socket
    // factory.
    sSslSocketConnectionRegistry = RegistryBuilder.<ConnectionSocketFactory>create()
        .register("http", PlainConnectionSocketFactory.INSTANCE)
        .register("https", sSslConnectionSocketFactory)
        .build();

    sConnectionManager = new PoolingHttpClientConnectionManager(sSslSocketConnectionRegistry);
    // A pooled connection idle for more than one second is validated before it is reused.
    sConnectionManager.setDefaultConnectionConfig(ConnectionConfig.custom().setValidateAfterInactivity(TimeValue.of(1, TimeUnit.SECONDS)).build());
    // The per-route limit equals the total, so requests to a single host may take all 100
    // connections.
    sConnectionManager.setMaxTotal(100);
    sConnectionManager.setDefaultMaxPerRoute(100);

    // A private, non-shared response cache of at most 600 entries, each response body up to 150 *
    // 1024 = 153600 bytes.
    final CacheConfig socketConfig = CacheConfig.custom()
        .setSharedCache(false)
        .setMaxObjectSize(150 * 1024L)
        .setMaxCacheEntries(600)
        .build();

    // The user agent is the runtime's agent plus, when extra info is set, two spaces and that
    // info; useSystemProperties lets JVM system properties supply settings not given here.
    sClient = CachingHttpClients.custom()
        .setCacheConfig(socketConfig)
        .useSystemProperties()
        .setConnectionManager(sConnectionManager)
        .setDefaultRequestConfig(NetworkDefaults.getDefaultRequestConfig())
        .setUserAgent(ArcGISRuntimeEnvironment.getUserAgent()
            + (StringUtil.isNotNullOrEmpty(sAdditionalUserAgentInfo) ? "  " + sAdditionalUserAgentInfo : ""))
        .setRoutePlanner(sRoutePlanner)
        .setDefaultCredentialsProvider(sProxyCredProvider)
        .addResponseInterceptorLast(new BinaryCharsetResponseInterceptor())
        .build();
  }

  /**
   * An empty scheme defaults to http, and an empty host restores the system proxy selector. When a
   * credential is given, sIsProxySecured is true only for the auth call, so auth also records its
   * provider as the proxy provider. The client is rebuilt last so it picks up both the new planner
   * and that provider.
   */
  @SneakyThrows
  public static void setProxyInfo(String hostName, int portNumber, String uriScheme, UserCredential userCredential)
  {
    if (StringUtil.isNullOrEmpty(uriScheme)) {
      uriScheme = "http";
    }

    if (StringUtil.isNullOrEmpty(hostName)) {
      sRoutePlanner = new SystemDefaultRoutePlanner(ProxySelector.getDefault());
    } else {
      HttpHost proxy = new HttpHost(uriScheme, hostName, portNumber);
      sRoutePlanner = new DefaultProxyRoutePlanner(proxy);
    }

    if (userCredential != null) {
      sIsProxySecured = true;
      String proxyUrl = String.format("%s://%s:%d", uriScheme, hostName, portNumber);
      HttpHandler.auth(proxyUrl, userCredential);
      sIsProxySecured = false;
    }
    buildClient();
  }

  /**
   * Executes the request with the shared client and the host's context; a malformed URI surfaces
   * as an IOException, thrown undeclared through SneakyThrows.
   */
  @SneakyThrows
  public static  ClassicHttpResponse getResponse(Request request) {
    URI uri;
    try {
      uri = request.getRequest().getUri();
    } catch (URISyntaxException ex) {
      throw new IOException(ex);
    }

    HttpClientContext httpContext = checkContextCache(uri.getHost());

    final RequestConfig config;
    // A per-request config overrides the client default; later lookups hand out copies without it,
    // so it applies to this call only.
    if ((config = request.getRequestConfig()) != null) {
      httpContext.setRequestConfig(config);
    }
    return (ClassicHttpResponse) getClient().execute(request.getRequest(), httpContext);
  }

  /**
   * Returns the context for a host, creating it under the sHttpCredCache lock when absent and
   * attaching any provider auth stored for that host. For a host already cached it returns a fresh
   * context sharing the cached one's auth scheme registry, credentials provider and cookie store,
   * so cookies persist per host while each caller gets its own attributes. The returned object
   * always replaces the cache entry.
   */
  private static HttpClientContext checkContextCache(String hostName) {
    Check.throwIfNull(hostName, "hostname");

    boolean newContextCreated = false;

    final String host = hostName.toLowerCase(Locale.ENGLISH);
    HttpClientContext context = sContextCache.get(host);
    if (context == null) {
      // Locks on sHttpCredCache, the same monitor checkHttpCredCache takes; the nested call
      // re-enters it on this thread.
      synchronized (sHttpCredCache) {
        if ((context = sContextCache.get(host)) == null) {
          newContextCreated = true;

          context = HttpClientContext.create();
          final CredentialsProvider credentialsProvider = checkHttpCredCache(host);
          if (credentialsProvider != null) {
            // set credentials provider
            context.setCredentialsProvider(credentialsProvider);
          }
        }
      }
    }
    if (!newContextCreated) { // use a copy of sContextCache member
      final HttpClientContext copyContext = HttpClientContext.create();
      final Lookup<AuthSchemeFactory> authSchemeRegistry = context.getAuthSchemeRegistry();
      // this version of the library keeps these in fields that the attribute names no longer reach
      copyContext.setAuthSchemeRegistry(authSchemeRegistry);
      copyContext.setCredentialsProvider(context.getCredentialsProvider());
      final CookieStore cookieStore = context.getCookieStore();
      copyContext.setCookieStore(cookieStore);
      context = copyContext;
    }

    sContextCache.put(host, context);
    return context;
  }

   /**
    * Looks up a host's provider by its lower-case name, reading again under the lock when the
    * first read misses; returns null for a host that auth has not stored.
    */
   public static CredentialsProvider checkHttpCredCache(String hostname) {
     CredentialsProvider credentialsProvider = null;

     final String host = hostname.toLowerCase(Locale.ENGLISH);

     if ((credentialsProvider = sHttpCredCache.get(host)) == null) {
       synchronized (sHttpCredCache) {
         credentialsProvider = sHttpCredCache.get(host);
       }
     }
     return credentialsProvider;
  }

  /**
   * Sets credentials for the given host. The credentials can only be set for user credentials.
   *
   * @param url        the url to host
   * @param credential the user credential to set for the host
   * @throws IllegalArgumentException     Credentials cannot be null
   */
  public static boolean auth(String url, Credential credential) throws IOException {
    if (credential == null) {
      throw new IllegalArgumentException("Credentials cannot be null");
    }
    UserCredential userCredential = null;
    if (credential instanceof UserCredential) {
      userCredential = (UserCredential) credential;
    } else if (credential instanceof FederatedCredential) {
      FederatedCredential federatedCredential = (FederatedCredential) credential;
      Credential federatingCredential = federatedCredential.getFederatingCredential();
      if (federatingCredential instanceof UserCredential) {
        userCredential = (UserCredential) federatingCredential;
      }
    }
    if (userCredential == null) {
      return false;
    }
    URL tempUrl = new URL(url);
    String host = tempUrl.getHost();
    int port = tempUrl.getPort();
    return auth(host, port, userCredential);
  }

   /**
    * Puts Basic/Digest credentials under host and port and NTLM credentials under a scope limited
    * to the NTLM scheme, both in the host's single provider. That provider is cached and set on
    * the host's current context, whose cookies are then cleared, unless the early check below
    * returns first. Every path that does not throw returns true.
    */
   public static boolean auth(String host, int port, UserCredential userCredential) {
    Check.throwIfNull(userCredential, "credential");
    // for Basic and Digest schemes
     AuthScope basicScope = new AuthScope(host, port);

    // for NTLM scheme, match any port when no port is given
    int ntlmPort;
    if (port >= 0) {
      ntlmPort = port;
    } else {
      ntlmPort = -1;
    }
     AuthScope ntlmScope = new AuthScope(null,    host, ntlmPort, null, "NTLM");

    // Fetching the context first also creates and caches it for a host not seen before, so the
    // provider can be attached to it below.
    final HttpClientContext context = checkContextCache(host);

    UsernamePasswordCredentials upc = new UsernamePasswordCredentials(
        userCredential.getUsername(), userCredential.getPassword().toCharArray());

    // The NTLM username goes through RequestUtil.processUsername, the workstation is the target
    // host and the domain is null.
    NTCredentials upcNT = new NTCredentials(
        RequestUtil.processUsername(userCredential.getUsername()), userCredential.getPassword().toCharArray(), host, null);

    BasicCredentialsProvider credsProvider;

    if ((credsProvider = sHttpCredCache.get(host.toLowerCase(Locale.ENGLISH))) != null) {
      // Ends early when the stored Basic-scope credentials pass both the principal and the
      // password comparisons, leaving the provider and cookies untouched.
      Credentials credentials = credsProvider.getCredentials(basicScope, context);
      if ((credentials != null &&
          credentials.getUserPrincipal().equals(upc.getUserPrincipal()) && credentials.getPassword().equals(upc.getPassword())))
      {
        return true;
      }
    }
    else {
      credsProvider = new BasicCredentialsProvider();
    }

    // An existing provider is cleared and refilled rather than replaced, so every context already
    // holding it sees the new credentials.
    credsProvider.clear();
    credsProvider.setCredentials(basicScope, upc);
    credsProvider.setCredentials(ntlmScope, upcNT);

    if (sIsProxySecured) {
      sProxyCredProvider = credsProvider;
    }

    sHttpCredCache.put(host.toLowerCase(Locale.ENGLISH), credsProvider); // use member sHttpCredCache

    context.setCredentialsProvider(credsProvider); // set credentials provider

    // A context that has not yet carried a request may have no cookie store; when one is present
    // its cookies are dropped so the next request to this host starts without them.
    if (context.getCookieStore() != null) {
      context.getCookieStore().clear();
    }
    return true;
  }

  /**
   * Empties both per-host caches and rebuilds the client; sProxyCredProvider is not reset, so
   * proxy credentials carry over to the new client.
   */
  public static void clearAuth() throws IOException {
    sHttpCredCache.clear();
    sContextCache.clear();
    buildClient();
  }

  /**
   * Drops a host's provider and context, so its next request gets a context without credentials;
   * for example "MyHost:443/path" reduces to "myhost". The client is not rebuilt.
   */
  public static void removeCredentialFromHttpCredAndContextCache(String host) {
    // both caches are keyed by the lower-case host name alone, as auth and getResponse store them
    String hostName = host.split("[/:]", 2)[0].toLowerCase(Locale.ENGLISH);
    sHttpCredCache.remove(hostName);
    sContextCache.remove(hostName);
  }

  /**
   * Sets client key stores for certificate authentication.
   *
   * @param clientStore client store
   * @param clientPass  password for the client cert
   * @param trustStore  trust store
   */
  public static void setKeyStores(final KeyStore clientStore, String clientPass, final KeyStore trustStore) {
    sClientStore = clientStore;
    sClientPass = clientPass;
    sTrustStore = trustStore;
    buildClient();
  }

  /**
   * Clears client and trust key stores.
   */
  public static void clearKeyStores() {
    sClientStore = null;
    sClientPass = null;
    sTrustStore = null;
    buildClient();
  }

  /**
   * Replaces the client key store with an empty one.
   */
  public static void clearClientCertKeystore() throws IOException {
    sClientStore = createEmptyClientCertKeystore();
    buildClient();
  }

  /**
   * Removes the cert with the given alias from client key store.
   *
   * @param alias alias of the cert within the client key store
   * @throws IOException in case of an issue with removing entry from the client key store
   */
  public static void removeCertFromClientKeystore(final String alias) throws IOException {
    // A null alias is ignored. The entry is deleted from the current client store in place,
    // without rebuilding the client, and a GeneralSecurityException is rewrapped as an
    // IOException.
    if (alias != null) {
      try {
        sClientStore.deleteEntry(alias);
      } catch (GeneralSecurityException e) {
        throw new IOException(e.getMessage(), e);
      }
    }
  }

  /**
   * Does nothing for an empty credential or one already marked as set. With a file path and no
   * loaded key, it opens the file as PKCS12 with the credential's password (null allowed), takes
   * the first alias holding a private-key entry, records its alias, key and chain on the
   * credential, installs them and marks it set; a file with no such entry leaves it unset.
   * Otherwise it installs the key already held. Any failure becomes an ArcGISKeyStoreException.
   */
  @SneakyThrows
  public static void extractPrivateKeyAndSetItToClientKeystore(CertificateCredentialImpl certCred)
  {
    try {
      if (!certCred.isEmpty() && !certCred.isCredentialSetOnClientKeyStore()) {
        if (certCred.getPath() != null && certCred.getPrivateKey() == null) {
          KeyStore keyStore = KeyStore.getInstance(PKCS12);
          FileInputStream pfx = null;
          try {
            pfx =  new FileInputStream(certCred.getPath());
            char[] password = certCred.getPassword() == null ? null : certCred.getPassword().toCharArray();
            KeyStore.PasswordProtection passwordProtection = new KeyStore.PasswordProtection(password);
            keyStore.load(pfx, passwordProtection.getPassword());
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
              String alias = aliases.nextElement();
              KeyStore.Entry entry = keyStore.getEntry(alias, passwordProtection);
              if (entry instanceof KeyStore.PrivateKeyEntry) {
                PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, password);
                Certificate[] certificateChain = keyStore.getCertificateChain(alias);
                certCred.setAlias(alias);
                certCred.setPrivateKey(privateKey);
                certCred.setCertificateChain(certificateChain);
                HttpHandler.setCertificateToClientKeystore(alias, privateKey, certificateChain);
                certCred.setCredentialSetOnClientKeyStore(true);
                return;
              }
            }
          } finally {
            // Runs even after the early return above, so the file stream is closed on every path.
            if (pfx != null) {
              pfx.close();
            }
          }
        } else
        {
          HttpHandler.setCertificateToClientKeystore(certCred.getAlias(), certCred.getPrivateKey(), certCred.getCertificateChain());
          certCred.setCredentialSetOnClientKeyStore(true);
        }
      }
    } catch(Exception e)
    {
      throw new ArcGISKeyStoreException(e.getMessage(), e);
    }
  }

  /**
   * Sets the private key and certificate for the alias to client key store.
   *
   * @param alias      alias of the cert within the client key store
   * @param privateKey private key of the cert being added
   * @param cert       cert being added
   * @throws IOException in case of an issue with setting private and cert to the keystore
   */
  @SneakyThrows
  public static void setCertificateToClientKeystore(String alias, Key privateKey,
      Certificate[] cert) {
    // Stores the entry with a null key password, then rebuilds the client so the next SSL
    // context's key managers are made from the updated store; failures surface as an IOException,
    // thrown undeclared through SneakyThrows.
    try {
      sClientStore.setKeyEntry(alias, privateKey, null, cert);
      buildClient();
    } catch (Exception e) {
      if (e instanceof IOException) {
        throw (IOException) e;
      } else {
        throw new IOException(e.getMessage(), e);
      }
    }
  }

  /** Creates an empty client key store.
   * @return key store object
   * @throws IOException if an error occurs loading client key store
   */
  @SneakyThrows
  private static KeyStore createEmptyClientCertKeystore() {
    KeyStore clientStore = null;
    try {
      // load(null, null) initialises a new empty store, which the KeyStore API requires before
      // entries are added.
      clientStore = KeyStore.getInstance(PKCS12);
      clientStore.load(null, null);
    } catch (GeneralSecurityException e) {
      throw new IOException(e.getMessage(), e);
    }
    return clientStore;
  }

  /**
   * Stores the suffix and rebuilds so later requests send it after the runtime user agent; null or
   * empty means no suffix.
   */
  public static void setAdditionalUserAgentInfo(String userAgentInfo) {
    sAdditionalUserAgentInfo = userAgentInfo;
    buildClient();
  }

  /**
   * Rebuilds the client so later requests send the current ArcGISRuntimeEnvironment.getUserAgent
   * value.
   */
  public static void updateUserAgent() {
    try {
      // buildClient may rethrow an IOException without declaring it
      if (false) {
        throw (IOException) null;
      }
      buildClient();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  }
