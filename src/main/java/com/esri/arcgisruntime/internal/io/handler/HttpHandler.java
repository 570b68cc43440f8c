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

import org.apache.hc.a.c.a.e;
import org.apache.hc.a.c.r;
import org.apache.hc.a.i.j;
import org.apache.hc.client5.http.b.l;
import org.apache.hc.client5.http.b.m_2;
import org.apache.hc.client5.http.b.u;
import org.apache.hc.client5.http.b.w;
import org.apache.hc.client5.http.d.f;
import org.apache.hc.client5.http.e.b;
import org.apache.hc.client5.http.f.k;
import org.apache.hc.client5.http.impl.a.g;
import org.apache.hc.client5.http.impl.b.s;
import org.apache.hc.client5.http.impl.c.a;
import org.apache.hc.client5.http.impl.e.c;
import org.apache.hc.client5.http.impl.e.d;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManager;
import org.apache.hc.client5.http.n.h;
import org.apache.hc.client5.http.n.i;

public class HttpHandler {

  private static a sClient;
  private static PoolingHttpClientConnectionManager sConnectionManager;
  private static KeyStore sClientStore;
  private static KeyStore sTrustStore;
  private static String sClientPass;
  private static c sRoutePlanner = new d(ProxySelector.getDefault());
  private static h sSslConnectionSocketFactory;
  private static org.apache.hc.a.c.a.h<org.apache.hc.client5.http.m.a> sSslSocketConnectionRegistry;
  private static m_2 sProxyCredProvider;
  private static boolean sIsProxySecured = false;

  private static final ConcurrentHashMap<String, g> sHttpCredCache;
  private static final ConcurrentHashMap<String, org.apache.hc.client5.http.i.a> sContextCache;

  public static final String PKCS12 = "PKCS12";

  private static String sAdditionalUserAgentInfo;

  private static f getClient() {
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

  static void buildClient() {
    if (sClientStore == null) {
      sClientStore = createEmptyClientCertKeystore();
    }
    SSLContext sslcontext = SSLUtil.createSSLContext(sClientStore, sClientPass, sTrustStore);

    sSslConnectionSocketFactory = new i().a(sslcontext)
        .a(org.apache.hc.a.c.f.a.V_1_2)
        .a(new org.apache.hc.client5.http.n.a())
        .a();

    sSslSocketConnectionRegistry = org.apache.hc.a.c.a.i.a()
        .a("http", org.apache.hc.client5.http.m.c.a)
        .a("https", sSslConnectionSocketFactory)
        .b();

    sConnectionManager = new PoolingHttpClientConnectionManager(sSslSocketConnectionRegistry);
    sConnectionManager.a(b.e().a(j.a(1, TimeUnit.SECONDS)).a());
    sConnectionManager.setMaxTotal(100);
    sConnectionManager.setDefaultMaxPerRoute(100);

    final org.apache.hc.client5.http.impl.b.c socketConfig = org.apache.hc.client5.http.impl.b.c.l()
        .a(false)
        .a(150 * 1024L)
        .a(600)
        .a();

    sClient = s.a()
        .a(socketConfig)
        .b()
        .a(sConnectionManager)
        .a(NetworkDefaults.getDefaultRequestConfig())
        .a(ArcGISRuntimeEnvironment.getUserAgent()
            + (StringUtil.isNotNullOrEmpty(sAdditionalUserAgentInfo) ? "  " + sAdditionalUserAgentInfo : ""))
        .a(sRoutePlanner)
        .a(sProxyCredProvider)
        .a(new BinaryCharsetResponseInterceptor())
        .c();
  }

  public static void setProxyInfo(String hostName, int portNumber, String uriScheme, UserCredential userCredential)
  {
    if (StringUtil.isNullOrEmpty(uriScheme)) {
      uriScheme = "http";
    }

    if (StringUtil.isNullOrEmpty(hostName)) {
      sRoutePlanner = new d(ProxySelector.getDefault());
    } else {
      r proxy = new r(uriScheme, hostName, portNumber);
      sRoutePlanner = new org.apache.hc.client5.http.impl.e.b(proxy);
    }

    if (userCredential != null) {
      sIsProxySecured = true;
      String proxyUrl = String.format("%s://%s:%d", uriScheme, hostName, portNumber);
      HttpHandler.auth(proxyUrl, userCredential);
    }
    buildClient();
  }

  @SneakyThrows
  public static  org.apache.hc.a.c.b getResponse(Request request) {
    URI uri;
    try {
      uri = request.getRequest().l();
    } catch (URISyntaxException ex) {
      throw new IOException(ex);
    }

    org.apache.hc.client5.http.i.a httpContext = checkContextCache(uri.getHost());

    final org.apache.hc.client5.http.e.d config;
    if ((config = request.getRequestConfig()) != null) {
      httpContext.a(config);
    }
    return (org.apache.hc.a.c.b) getClient().a(request.getRequest(), httpContext);
  }

  private static org.apache.hc.client5.http.i.a checkContextCache(String hostName) {
    Check.throwIfNull(hostName, "hostname");

    boolean newContextCreated = false;

    final String host = hostName.toLowerCase(Locale.ENGLISH);
    org.apache.hc.client5.http.i.a context = sContextCache.get(host);
    if (context == null) {
      synchronized (sHttpCredCache) {
        if ((context = sContextCache.get(host)) == null) {
          newContextCreated = true;

          context = org.apache.hc.client5.http.i.a.a();
          final m_2 credentialsProvider = checkHttpCredCache(host);
          if (credentialsProvider != null) {
            // set credentials provider
            context.a(credentialsProvider);
          }
        }
      }
    }
    if (!newContextCreated) { // use a copy of sContextCache member
      final org.apache.hc.client5.http.i.a copyContext = org.apache.hc.client5.http.i.a.a();
      final e authSchemeRegistry = context.e();
      ((org.apache.hc.a.c.e.e) copyContext).a("http.authscheme-registry", authSchemeRegistry);
      copyContext.a(context.f());
      final k cookieStore = context.c();
      ((org.apache.hc.a.c.e.e) copyContext).a("http.cookie-store", cookieStore);
      context = copyContext;
    }

    sContextCache.put(host, context);
    return context;
  }

   public static m_2 checkHttpCredCache(String hostname) {
     m_2 credentialsProvider = null;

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
  @SneakyThrows
  public static boolean auth(String url, Credential credential) {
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

   public static boolean auth(String host, int port, UserCredential userCredential) {
    Check.throwIfNull(userCredential, "credential");
    // for Basic and Digest schemes
     org.apache.hc.client5.http.b.g basicScope = new org.apache.hc.client5.http.b.g(host, port);

    // for NTLM scheme, fall back to port 443 when no port is given
    int ntlmPort;
    if (port >= 0) {
      ntlmPort = port;
    } else {
      ntlmPort = 443;
    }
     org.apache.hc.client5.http.b.g ntlmScope = new org.apache.hc.client5.http.b.g(null,    host, ntlmPort, null, "NTLM");

    final org.apache.hc.client5.http.i.a context = checkContextCache(host);

    w upc = new w(
        userCredential.getUsername(), userCredential.getPassword().toCharArray());

    u upcNT = new u(
        RequestUtil.processUsername(userCredential.getUsername()), userCredential.getPassword().toCharArray(), host, null);

    g credsProvider;

    if ((credsProvider = sHttpCredCache.get(host.toLowerCase(Locale.ENGLISH))) != null) {
      l credentials = credsProvider.a(basicScope, context);
      if ((credentials != null &&
          credentials.a().equals(upc.a()) && credentials.b().equals(upc.b())))
      {
        return true;
      }
    }
    else {
      credsProvider = new g();
    }

    credsProvider.a();
    credsProvider.a(basicScope, upc);
    credsProvider.a(ntlmScope, upcNT);

    if (sIsProxySecured) {
      sProxyCredProvider = credsProvider;
    }

    sHttpCredCache.put(host.toLowerCase(Locale.ENGLISH), credsProvider); // use member sHttpCredCache

    context.a(credsProvider); // set credentials provider

    if (context.c() != null) {
      context.c().b();
    }
    return true;
  }

  public static void clearAuth() {
    sHttpCredCache.clear();
    sContextCache.clear();
    buildClient();
  }

  public static void removeCredentialFromHttpCredAndContextCache(String host) {
    String httpHost = "http://" + host;
    String httpsHost = "https://" + host;
    sHttpCredCache.remove(httpHost.toLowerCase(Locale.ENGLISH));
    sHttpCredCache.remove(httpsHost.toLowerCase(Locale.ENGLISH));
    sContextCache.remove(httpHost.toLowerCase(Locale.ENGLISH));
    sContextCache.remove(httpsHost.toLowerCase(Locale.ENGLISH));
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
  public static void clearClientCertKeystore() {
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
    if (alias != null) {
      try {
        sClientStore.deleteEntry(alias);
      } catch (GeneralSecurityException e) {
        throw new IOException(e.getMessage(), e);
      }
    }
  }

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
      clientStore = KeyStore.getInstance(PKCS12);
      clientStore.load(null, null);
    } catch (GeneralSecurityException e) {
      throw new IOException(e.getMessage(), e);
    }
    return clientStore;
  }

  public static void setAdditionalUserAgentInfo(String userAgentInfo) {
    sAdditionalUserAgentInfo = userAgentInfo;
    buildClient();
  }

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
