package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConcurrentUtil;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.io.handler.request.RequestUtil;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalCustomRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalGroupsSearchRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalGroupsSearchResults;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalInfoRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemsSearchRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemsSearchResults;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalUserRequest;
import com.esri.arcgisruntime.internal.jni.CoreInfoCallbackListener;
import com.esri.arcgisruntime.internal.jni.CorePortal;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.portal.JavaCorePortal;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.security.AuthenticationManagerImpl;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl.CredentialCacheValidity;
import com.esri.arcgisruntime.internal.security.CredentialCacheImpl.CredentialCacheValue;
import com.esri.arcgisruntime.internal.security.PortalCredentialChangedListenerRunner;
import com.esri.arcgisruntime.internal.security.PortalCredentialChangedListenerRunnerImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.AuthenticationChallenge.Type;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse;
import com.esri.arcgisruntime.security.AuthenticationChallengeResponse.Action;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.CredentialChangedEvent;
import com.esri.arcgisruntime.security.CredentialChangedListener;
import com.esri.arcgisruntime.security.OAuthConfiguration;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import javafx.beans.property.ReadOnlyObjectProperty;
import com.google.gson.annotations.SerializedName;

/**
 * A Portal is used to view content and access services from an ArcGIS Enterprise or ArcGIS Online portal. A portal
 * can be accessed without credentials to view public content, or with a credential, such as a
 * {@link UserCredential}, to view secured and/or private content.
 *
 * <h3>Accessing public content</h3>
 * <ul>
 *   <li>
 *     Pass in the boolean parameter <code>loginRequired</code> with a value of false (the default) to indicate that
 *     the portal will not prompt for a credential.
 *   </li>
 * </ul>
 *
 * <h3>Accessing secured content</h3>
 * <ul>
 *   <li>
 *     To view content on a portal that requires login, initialize a Portal with the URL for that instance and a valid
 *     credential (<code>portal.setCredential</code>), or pass <code>loginRequired</code> as true in the constructor
 *     <code>public Portal(String portalUrl, boolean loginRequired)</code>.
 *   </li>
 *   <li>
 *     When a portal is configured to use certificates for authentication of clients, a {@link CertificateCredential}
 *     can be used.
 *   </li>
 * </ul>
 *
 * <h3>Reading the content</h3>
 * <ul>
 *   <li>
 *     Before accessing content in a portal, ensure the portal is loaded successfully by calling
 *     <code>portal.addDoneLoadingListener</code> and checking <code>portal.getLoadStatus == LoadStatus.LOADED</code>.
 *   </li>
 *   <li>
 *     If the portal failed to load, check the reason for failure using <code>portal.getLoadError</code>, then attempt
 *     to call <code>portal.retryLoadAsync</code> to reload the portal.
 *   </li>
 *   <li>
 *     Use <code>portal.getUser</code> to access the current logged in {@link PortalUser} of the portal.
 *   </li>
 *   <li>
 *     Use <code>portal.fetchBasemapsAsync</code> or <code>portal.fetchFeaturedItemsAsync</code> to request a list of
 *     basemaps or featured {@link PortalItem items} from the portal.
 *   </li>
 *   <li>
 *     Use <code>portal.fetchLicenseInfoAsync</code> to get the licensing information for the portal.
 *   </li>
 *   <li>
 *     Use <code>findItemsAsync</code> or <code>findGroupsAsync</code> to explicitly search for portal content using key
 *     words.
 *   </li>
 *   <li>
 *     Use <code>portal.getPortalInfo</code> to access the portal info.
 *   </li>
 * </ul>
 */
public final class Portal implements RemoteResource, Loadable {

  static final String URL_SHARING_REST = "/sharing/rest";
  private static final int FETCH_METHOD_RESULTS_LIMIT = 25;

  private final String mPortalUrl;
  private final String mSharingUrl;
  final JavaCorePortal mJavaCorePortal;
  final CorePortal mCorePortal;
  PortalInfo mPortalInfo;
  private final LoadableImpl mLoadableInner;
  private Credential mCredential;
  private PortalUser mPortalUser;
  private RequestConfiguration mRequestConfiguration;
  private final RequestHandler mRequestHandler = new RequestHandler();
  private final List<CoreRequest> mPendingRequests = new ArrayList<>();
  private boolean mLoginRequired;
  private boolean mForceOAuth;
  private String mCulture = PortalUtil.determineDefaultCulture();
  private final List<PortalCredentialChangedListenerRunner> mCredentialChangedRunners = new CopyOnWriteArrayList<>();
  private final CoreRequestRequiredCallbackListener mCorePortalRequestRequiredCallbackListener =
    new PortalRequestRequiredListener(this);
  private final CoreInfoCallbackListener mCorePortalInfoCallbackListener = new PortalInfoRequiredListener(this);

  /**
   * Constructs a portal at the specified URL. This portal constructor will not prompt for credentials (ie. it does
   * not imply login is required) from users.
   *
   * @param portalUrl the base URL of the portal
   */
  public Portal(String portalUrl) {
    this(portalUrl, false);
  }

  /**
   * Constructs a portal at the specified URL.
   * A portal with login required set to true will prompt users that access the portal to provide the proper
   * credentials.
   *
   * @param portalUrl     the base URL of the portal.
   * @param loginRequired control whether the portal has connection and credential
   *                      information. When set to false, the session is anonymous, and the user isn't prompted for
   *                      credentials. When set to true, users are prompted for credentials if the server requires them.
   */
  public Portal(String portalUrl, boolean loginRequired) {
    this(portalUrl, loginRequired, null, true);
  }

  /**
   * @param portalUrl     The URL to the Portal
   * @param loginRequired If login is required
   * @param corePortal    The CorePortal wrappee to use, if null will create a new one
   * @param addToCache    If the wrapper should be added to the cache
   */
  Portal(String portalUrl, boolean loginRequired, CorePortal corePortal, boolean addToCache) {
    Check.throwIfNullOrEmpty(portalUrl, "portalUrl");
    // The URL is normalized first so that mSharingUrl, the CorePortal and the cache all see the
    // same base, with no trailing slash or sharing path.
    mPortalUrl = normalizePortalUrl(portalUrl);
    mLoginRequired = loginRequired;
    mSharingUrl = new StringBuilder(mPortalUrl).append(URL_SHARING_REST).toString();
    mJavaCorePortal = new JavaCorePortal();
    // This load callback is what LoadableImpl runs to load the portal; pending core requests are
    // completed against the future when it finishes.
    mLoadableInner = new LoadableImpl(this, mJavaCorePortal, request -> {
      ListenableFuture<Void> future = initializeAsync();
      if (future != null) {
        RequestableUtil.handleRequestCompletion(request, future, mPendingRequests);
      }
    });
    if (corePortal == null) {
      mCorePortal = new CorePortal(mPortalUrl);
    } else {
      mCorePortal = corePortal;
    }
    // Both callbacks are registered with the core portal, which routes its network and info
    // requests back through this wrapper.
    mCorePortal.setRequestRequiredCallback(mCorePortalRequestRequiredCallbackListener);
    mCorePortal.setPortalInfoRequestCallback(mCorePortalInfoCallbackListener);
    if (addToCache) {
      // Registering in the weak-reference cache makes createFromInternal return this same wrapper
      // for this core portal instead of building a new one.
      WRAPPER_CACHE.addWrapper(this, mCorePortal);
    }
  }

  /**
   * Gets the Portal wrapper for the given core portal.
   *
   * @param corePortal the backing core portal
   * @return the Portal wrapper, or null if corePortal is null
   */
  public static Portal createFromInternal(CorePortal corePortal) {
    if (corePortal != null) {
      return WRAPPER_CACHE.getWrapper(corePortal);
    }
    return null;
  }

  /**
   * Returns login required.
   *
   * @return true if the portal has connection and credential information otherwise false
   * @see #Portal(String, boolean)
   */
  public final boolean isLoginRequired() {
    return mLoginRequired;
  }

  public final void setForceOAuth(boolean forceOAuth) {
    mForceOAuth = forceOAuth;
  }

  /**
   * Sets the {@link Credential} used by the portal when accessing resources.
   * <p>
   * <strong>Note:</strong> The {@link Credential} cannot be changed after the portal is successfully loaded if the
   * new credential has a different username.
   *
   * @param credential the credential used to authenticate the user
   */
  @Override
  public final void setCredential(Credential credential) {
    Check.throwIfNull(credential, "credential");
    // The change flag is taken before the username check, but listeners only fire once the new
    // credential is stored, and only when it is not equal to the old one.
    boolean changed = mCredential == null || !mCredential.equals(credential);
    throwIfCredentialCannotBeChanged(credential);
    mCredential = credential;
    if (changed && !mCredentialChangedRunners.isEmpty()) {
      CredentialChangedEvent event = new CredentialChangedEvent(this, mCredential);
      for (PortalCredentialChangedListenerRunner runner : mCredentialChangedRunners) {
        runner.run(event);
      }
    }
  }

  /**
   * Returns the optional credential used to authenticate the user to the portal.
   *
   * @return the portal credential or null if the portal is loaded without authentication
   * @see #Portal(String, boolean)
   */
  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  /**
   * The information about the portal. This will be null when the portal info has not been fetched yet.
   *
   * @return the portal info
   */
  public final PortalInfo getPortalInfo() {
    return mPortalInfo;
  }

  /**
   * A representation of the logged in user connected to the portal. If the portal has been accessed anonymously,
   * PortalUser will be null.
   *
   * @return PortalUser representing logged in user or null if the portal has been accessed anonymously
   */
  public final PortalUser getUser() {
    return mPortalUser;
  }

  /**
   * Gets the url for making sharing requests.
   *
   * @return the sharing url
   */
  public final String getSharingUrl() {
    return changeToHttpsIfAllSsl(mSharingUrl);
  }

  public final void setCulture(String culture) {
    mCulture = culture;
  }

  public final String getCulture() {
    return mCulture;
  }

  /**
   * Gets the Uri (string format) of the portal.
   *
   * @return the url of the portal
   */
  @Override
  public final String getUri() {
    return changeToHttpsIfAllSsl(mPortalUrl);
  }

  /**
   * Sets the configuration to be used for each request made on a portal.
   *
   * @param requestConfiguration the request configuration
   */
  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Gets the configuration used for each request made on a portal.
   *
   * @return the request configuration
   */
  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Adds a listener which is notified when the Credential has changed.
   *
   * @param credentialChangedListener the listener to add
   */
  public final void addCredentialChangedListener(CredentialChangedListener credentialChangedListener) {
    Check.throwIfNull(credentialChangedListener, "credentialChangedListener");
    mCredentialChangedRunners.add(new PortalCredentialChangedListenerRunnerImpl(credentialChangedListener));
  }

  /**
   * Removes a listener that was notified when the Credential has changed.
   *
   * @param credentialChangedListener the listener to remove
   * @return true if the listener was removed
   */
  public final boolean removeCredentialChangedListener(CredentialChangedListener credentialChangedListener) {
    Check.throwIfNull(credentialChangedListener, "credentialChangedListener");

    // Runners wrap listeners, so a match is by identity on the wrapped listener; only the first
    // matching runner is removed.
    for (PortalCredentialChangedListenerRunner changedListener : mCredentialChangedRunners) {
      if (changedListener.getCredentialChangedListener() == credentialChangedListener) {
        return mCredentialChangedRunners.remove(changedListener);
      }
    }
    return false;
  }

  /**
   * Returns the login type required by the portal at the specified url.
   *
   * @param portalUrl portal url to check for login type
   * @return LoginType for portalUrl
   * @throws SocketException if the Portal's web request was disconnected before the request completed
   */
  static LoginType fetchLoginTypeForUrl(String portalUrl) throws SocketException, SocketTimeoutException {
    // check authentication type
    AuthenticationType authenticationType = RequestUtil.getServiceAuthenticationType(portalUrl, false /*shouldRetry*/);
    switch (authenticationType) {
      case CERTIFICATE:
        return LoginType.CLIENT_CERTIFICATE;
      case HTTP:
        return LoginType.USERNAME_PASSWORD;
      case NONE:
      case TOKEN:
        // A throwaway anonymous Portal is used only to fetch portal info; it never loads or
        // authenticates.
        PortalInfoRequest infoRequest = new PortalInfoRequest(new Portal(portalUrl), null, true, null);
        // execute the info request and determine if we support OAuth
        PortalInfo info = infoRequest.execute();
        // For NONE or TOKEN auth, OAuth is reported when the portal info says it is supported,
        // otherwise username and password.
        return info.isSupportsOAuth() ? LoginType.OAUTH : LoginType.USERNAME_PASSWORD;
      default:
        return LoginType.UNKNOWN;
    }
  }

  /**
   * Asynchronously returns the login type required by the portal at the specified url.
   *
   * @param portalUrl portal url to check for login type
   * @return a future which resolves to the LoginType for portalUrl
   */
  public static ListenableFuture<LoginType> fetchLoginTypeForUrlAsync(String portalUrl) {
    Check.throwIfNullOrEmpty(portalUrl, "url");

    ListenableFutureTask<LoginType> futureTask = new ListenableFutureTask<>(new PortalFetchLoginTypeCallable(portalUrl));

    ThreadPools.getApiExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Finds the first group matching the specified basemap gallery group query and searches for Web Maps within that
   * group. Returns the result basemaps.
   *
   * @param basemapGalleryGroupQuery the query that specifies the group containing the basemap items.
   * @return the list of basemap obtained from the server.
   * @throws IOException if there is an error communicating with the portal.
   */
  private List<Basemap> fetchBasemaps(String basemapGalleryGroupQuery) throws IOException {
    // get basemaps from the portal
    List<Basemap> basemaps = new ArrayList<>(FETCH_METHOD_RESULTS_LIMIT);
    if (basemapGalleryGroupQuery != null) {
      // search for the basemap group
      PortalQueryParameters queryParameters = new PortalQueryParameters(basemapGalleryGroupQuery);
      PortalQueryResultSet<PortalGroup> results = findGroups(queryParameters);
      List<PortalGroup> groups = results.getResults();

      // Only the first matching group is searched, and at most FETCH_METHOD_RESULTS_LIMIT (25) web
      // maps come back; a null query or no groups gives an empty list.
      if (groups.size() > 0) {
        // assume basemaps are in the first group
        PortalQueryParameters itemsQueryParameters = new PortalQueryParameters();
        itemsQueryParameters.setQuery(PortalItem.Type.WEBMAP,
          groups.get(0).getGroupId(), null);
        itemsQueryParameters.setLimit(FETCH_METHOD_RESULTS_LIMIT);
        PortalQueryResultSet<PortalItem> items = findItems(itemsQueryParameters);
        List<PortalItem> itemList = items.getResults();
        // append each basemap to collection
        for (PortalItem item : itemList) {
          basemaps.add(new Basemap(item));
        }
      }
    }
    return Collections.unmodifiableList(basemaps);
  }

  /**
   * Asynchronously fetches basemaps from the portal's basemap gallery group.
   *
   * @return a future which resolves to a list of basemaps
   */
  public final ListenableFuture<List<Basemap>> fetchBasemapsAsync() {
    ListenableFutureTask<List<Basemap>> futureTask = new ListenableFutureTask<>(() -> {
      // Each fetch loads the portal on the worker thread first, because mPortalInfo is null until
      // the load completes.
      PortalUtil.loadSynchronous(this);
      return fetchBasemaps(mPortalInfo.getBasemapGalleryGroupQuery());
    });
    ThreadPools.getApiExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Asynchronously fetches developer basemaps from the portal's developer basemap gallery group.
   *
   * @return a future which resolves to a list of basemaps
   */
  public final ListenableFuture<List<Basemap>> fetchDeveloperBasemapsAsync() {
    ListenableFutureTask<List<Basemap>> futureTask = new ListenableFutureTask<>(() -> {
      PortalUtil.loadSynchronous(this);
      return fetchBasemaps(mPortalInfo.getDeveloperBasemapGalleryGroupQuery());
    });
    ThreadPools.getApiExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Fetches the featured groups of the portal.
   *
   * @return an unmodifiable list of featured groups
   */
  final List<PortalGroup> fetchFeaturedGroups() throws IOException {
    List<PortalGroup> featuredGroups = new ArrayList<>(FETCH_METHOD_RESULTS_LIMIT);
    PortalUtil.loadSynchronous(this);
    List<String> featuredGroupsQueries = mPortalInfo.getFeaturedGroupsQueries();
    for (String g : featuredGroupsQueries) {
      // Each query asks for just the remaining capacity. For example, with 10 groups already
      // found, the next query is limited to 15 and the loop stops once 25 are reached.
      PortalQueryResultSet<PortalGroup> results =
        findGroups(new PortalQueryParameters(g, FETCH_METHOD_RESULTS_LIMIT -
          featuredGroups.size()));
      featuredGroups.addAll(results.getResults());
      // if enough groups have been found, break out of loop
      if (featuredGroups.size() >= FETCH_METHOD_RESULTS_LIMIT) {
        break;
      }
    }
    return Collections.unmodifiableList(featuredGroups);
  }

  /**
   * Fetches the featured groups of the portal.
   *
   * @return a future which resolves to a list of <code>PortalGroup</code> objects
   */
  public final ListenableFuture<List<PortalGroup>> fetchFeaturedGroupsAsync() {
    ListenableFutureTask<List<PortalGroup>> futureTask = new ListenableFutureTask<>(new PortalFetchFeaturedGroupsCallable(this));
    ThreadPools.getApiExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Fetches the featured items of the portal.
   *
   * @return a future which resolves to a list of <code>PortalItem</code> objects
   */
  public final ListenableFuture<List<PortalItem>> fetchFeaturedItemsAsync() {
    ListenableFutureTask<List<PortalItem>> futureTask = new ListenableFutureTask<>(() -> {
      PortalUtil.loadSynchronous(this);
      return findGroupAndFetchItems(mPortalInfo.getFeaturedItemsGroupQuery());
    });
    ThreadPools.getApiExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Fetches content displayed on the homepage of the portal.
   *
   * @return a future which resolves to a list of <code>PortalItem</code> objects
   * @deprecated scheduled for removal.
   */
  @Deprecated(since = "200.4.0", forRemoval = true)
  public final ListenableFuture<List<PortalItem>> fetchHomePageFeaturedContentAsync() {
    ListenableFutureTask<List<PortalItem>> futureTask = new ListenableFutureTask<>(() -> {
      PortalUtil.loadSynchronous(this);
      return findGroupAndFetchItems(mPortalInfo.getHomePageFeaturedContentGroupQuery());
    });
    ThreadPools.getApiExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Fetches the vector basemaps of the portal.
   *
   * @return a future which resolves to a list of <code>Basemap</code> objects
   */
  public final ListenableFuture<List<Basemap>> fetchVectorBasemapsAsync() {
    ListenableFutureTask<List<Basemap>> futureTask = new ListenableFutureTask<>(() -> {
      PortalUtil.loadSynchronous(this);
      return fetchBasemaps(mPortalInfo.getVectorBasemapGalleryGroupQuery());
    });
    ThreadPools.getApiExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Fetches the licensing information of the portal.
   *
   * @return a future which resolves to a <code>LicenseInfo</code> object
   */
  public final ListenableFuture<LicenseInfo> fetchLicenseInfoAsync() {
    return new PortalFetchLicenseInfoFuture(this, mCorePortal.fetchLicenseInfoAsync());
  }

  /**
   * Fetches the styles of the portal.
   *
   * @return a future which resolves to a list of <code>PortalItem</code> objects
   */
  public final ListenableFuture<List<PortalItem>> fetchStylesAsync() {
    ListenableFutureTask<List<PortalItem>> futureTask = new ListenableFutureTask<>(() -> {
      PortalUtil.loadSynchronous(this);
      return findGroupAndFetchItems(mPortalInfo.getStylesGroupQuery());
    });
    ThreadPools.getApiExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Fetches the symbol sets of the portal.
   *
   * @return a future which resolves to a list of <code>PortalItem</code> objects
   */
  public final ListenableFuture<List<PortalItem>> fetchSymbolSetsAsync() {
    ListenableFutureTask<List<PortalItem>> futureTask = new ListenableFutureTask<>(() -> {
      PortalUtil.loadSynchronous(this);
      return findGroupAndFetchItems(mPortalInfo.getSymbolSetsGroupQuery());
    });
    ThreadPools.getApiExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Searches for items by specifying query options.
   *
   * @param queryParameters the parameters of the query
   * @return a result set that contains the results of searching for the items
   */
  final PortalQueryResultSet<PortalItem> findItems(PortalQueryParameters queryParameters)
    throws IOException {
    PortalUtil.loadSynchronous(this);
    List<Map.Entry<String, String>> requestParameters = buildSearchParameters(queryParameters, true);
    PortalItemsSearchResults results = new PortalItemsSearchRequest(this,
      requestParameters, null).execute();
    // A null response is reported as an empty set with no next page, so callers can page without
    // null checks.
    if (results == null) {
      // results were null so return an empty set
      return new PortalQueryResultSet<>(queryParameters, null,
        0, new ArrayList<>());
    } else {
      // get next start, if it exist
      PortalQueryParameters nextQueryParameters = queryParameters
        .withNextStart(results.getNextStart());
      // create new query result set
      return new PortalQueryResultSet<>(queryParameters, nextQueryParameters,
        results.getTotalResults(), results.getResults());
    }
  }

  /**
   * Asynchronously searches for items by specifying query options.
   *
   * @param queryParameters the parameters of the query
   * @return a future which resolves to a result set that contains the results of searching for the items
   */
  public final ListenableFuture<PortalQueryResultSet<PortalItem>> findItemsAsync(PortalQueryParameters queryParameters) {
    Check.throwIfNull(queryParameters, "queryParameters");
    ListenableFutureTask<PortalQueryResultSet<PortalItem>> futureTask = new ListenableFutureTask<>(
      new PortalFindItemsCallable(this, queryParameters)
    );
    ThreadPools.getApiExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Returns a fetch result set which holds a list of PortalGroup for a specified search query under the portal.
   *
   * @param queryParameters the parameters of the query.
   * @return a fetch result set which contains the results of searching for the groups.
   */
  final PortalQueryResultSet<PortalGroup> findGroups(PortalQueryParameters queryParameters)
    throws IOException {
    PortalUtil.loadSynchronous(this);
    List<Map.Entry<String, String>> requestParameters = buildSearchParameters(queryParameters, false);
    PortalGroupsSearchRequest request = new PortalGroupsSearchRequest(this, requestParameters);
    PortalGroupsSearchResults results = request.execute();
    if (results == null) {
      return new PortalQueryResultSet<>(queryParameters, null,
        0, new ArrayList<>());
    } else {
      PortalQueryResultSet<PortalGroup> resultSet = new PortalQueryResultSet<>(
        queryParameters, queryParameters
        .withNextStart(results.getNextStart()), results.getTotalResults(),
        results.getResults());
      for (PortalGroup r : resultSet.getResults()) {
        // Search results already hold full group data, so they are tied to this portal and marked
        // loaded without another request.
        r.setPortalAndLoadStateLoaded(this);
      }
      return resultSet;
    }
  }

  /**
   * Asynchronously searches for groups by specifying query options.
   *
   * @param queryParameters the parameters of the query
   * @return a future which resolves to a result set that contains the results of searching for the groups
   */
  public final ListenableFuture<PortalQueryResultSet<PortalGroup>> findGroupsAsync(PortalQueryParameters queryParameters) {
    Check.throwIfNull(queryParameters, "queryParameters");
    ListenableFutureTask<PortalQueryResultSet<PortalGroup>> futureTask = new ListenableFutureTask<>(
      new PortalFindGroupsCallable(this, queryParameters)
    );
    ThreadPools.getApiExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Posts a request to the portal using a URL.
   *
   * @param url the request URL
   * @return the response JSON string
   * @throws IOException if there is an error communicating with the portal
   */
  final String postRequest(String url) throws IOException {
    PortalUtil.loadSynchronous(this);
    return new PortalCustomRequest(this, url, true).execute();
  }

  /**
   * Asynchronously posts a request to the portal using a URL.
   *
   * @param url the request URL
   * @return a future which resolves to the response JSON string
   */
  public final ListenableFuture<String> postRequestAsync(String url) {
    ListenableFutureTask<String> futureTask = new ListenableFutureTask<>(new PortalPostRequestCallable(this, url));
    ThreadPools.getApiExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Sends a request to the portal using a URL.
   *
   * @param url the request URL
   * @return the response JSON string
   * @throws IOException if there is an error communicating with the portal
   */
  final String sendRequest(String url) throws IOException {
    PortalUtil.loadSynchronous(this);
    return new PortalCustomRequest(this, url, false).execute();
  }

  /**
   * Asynchronously sends a request to the portal using a URL.
   *
   * @param url the request URL
   * @return a future which resolves to the response JSON string
   */
  public final ListenableFuture<String> sendRequestAsync(String url) {
    ListenableFutureTask<String> futureTask = new ListenableFutureTask<>(new PortalSendRequestCallable(this, url));
    ThreadPools.getApiExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Gets the current {@link LoadStatus} of the portal object.
   *
   * @return the current load status
   */
  @Override
  public final LoadStatus getLoadStatus() {
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Gets error information when {@link #getLoadStatus()} is {@link LoadStatus#FAILED_TO_LOAD}.
   *
   * @return an error containing information about why the portal failed to load
   */
  @Override
  public final ArcGISRuntimeException getLoadError() {
    return ArcGISRuntimeException.createFromInternal(mJavaCorePortal.getLoadError());
  }

  /**
   * Cancels a pending initialization.
   */
  @Override
  public final void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  /**
   * Starts the initialization of this portal.
   */
  @Override
  public final void loadAsync() {
    mLoadableInner.loadAsync();
  }

  /**
   * Initiates a new load after a previous load failed.
   */
  @Override
  public final void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Adds a listener which is called when loading of the portal is done, whether it succeeded or failed.
   *
   * @param runnable the listener
   */
  @Override
  public final void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  /**
   * Removes a done-loading listener.
   *
   * @param runnable the listener to remove
   * @return true if the listener was removed, otherwise false
   */
  @Override
  public final boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  /**
   * Adds a {@link LoadStatusChangedListener} which will be notified when the load status of the object changes.
   *
   * @param loadStatusChangedListener the listener to be added.
   */
  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Removes a {@link LoadStatusChangedListener} that was being notified when the state of the object changed.
   *
   * @param loadStatusChangedListener the listener to remove
   * @return true if the listener was removed, otherwise false
   */
  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Gets the load status property.
   *
   * @return the load status property
   */
  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  /**
   * Gets the load error property.
   *
   * @return read-only load error property
   */
  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  /**
   * Gets the JavaCorePortal.
   *
   * @return the JavaCorePortal
   */
  final JavaCorePortal getJavaCorePortal() {
    return mJavaCorePortal;
  }

  /**
   * Gets the CorePortal
   *
   * @return the CorePortal
   */
  public final CorePortal getInternal() {
    return mCorePortal;
  }

  /**
   * Initializes the portal, authenticating the user if a credential is needed.
   *
   * @throws MalformedURLException if the portal URL is invalid
   */
  final void initialize() throws MalformedURLException, SocketException, SocketTimeoutException {
    // Computed before the try so the failure path can still drop the credential from the cache;
    // null when the URL is malformed, in which case nothing is removed.
    String serverContext = getServerContextFromUrlString(mPortalUrl);
    AuthenticationType authenticationType;
    try {
      // This reads the auth cache before the auth type is probed; a null value here is what lets
      // the certificate branch below prompt on the first visit only.
      AuthenticationType initialAuthType = RequestUtil.getAuthCacheEntry(getUri());
      authenticationType = RequestUtil.getServiceAuthenticationType(getUri(), true);
      // HTTP-level auth must be resolved before any portal request, so the cache is tried first
      // and only then is the user challenged with a synthetic 401.
      if (authenticationType == AuthenticationType.HTTP && mCredential == null) {
        checkAndSetCredentialFromCache();
        if (mCredential == null) {
          HttpResponseException httpException = new HttpResponseException(HttpURLConnection.HTTP_UNAUTHORIZED,
            "Unauthorized access");
          issueAndHandleChallenge(AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE, httpException);
        }
      } else if (authenticationType == AuthenticationType.CERTIFICATE && initialAuthType == null && mCredential == null) {
        checkAndSetCredentialFromCache();
        if (mCredential == null) {
          HttpResponseException httpsException = new HttpResponseException(HttpURLConnection.HTTP_FORBIDDEN, "Forbidden");
          issueAndHandleChallenge(AuthenticationChallenge.Type.CERTIFICATE_CHALLENGE, httpsException);
        }
      }
      // try fetching the portal info, since it will reveal whether or not we need to issue an auth challenge
      mPortalInfo = fetchPortalInfo(false /*passCredentialToServer*/, null);
      ConcurrentUtil.checkIfThreadInterrupted();
    } catch (IOException exception) {
      // some error occurred, if credentials are present remove them from the cache
      if (mCredential != null && serverContext != null) {
        CredentialCacheImpl.getInstance().removeCredential(serverContext, mCredential);
      }
      throw exception;
    }

    OAuthConfiguration oAuthConfiguration = null;
    try {
      // A malformed URL here only means no OAuth configuration is known; the challenge type then
      // falls back to the user-credential kind.
      oAuthConfiguration = AuthenticationManager.getOAuthConfiguration(mPortalUrl);
    } catch (MalformedURLException malformed) {
      // do nothing
    }
    // if the portal requires a credential (private portal or login required), we need to issue an authentication challenge
    if (authenticationType == AuthenticationType.TOKEN) {
      // A token portal asks for a credential only when none is set and either the portal reports
      // PRIVATE access or the caller demanded login; public portals load anonymously.
      if (mCredential == null &&
        (mPortalInfo.getAccess() == PortalInfo.Access.PRIVATE || mLoginRequired)) {
        // need to login, check the AuthenticationManager's credential cache
        checkAndSetCredentialFromCache();
        if (mCredential == null) {
          // still no credential, need to challenge
          AuthenticationChallenge.Type cType = AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE;
          if (mPortalInfo.isSupportsOAuth() && oAuthConfiguration != null) {
            cType = AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE;
          }
          issueAndHandleChallenge(cType, RequestUtil.getJsonTokenException());
        }
      }
      // fetch portal info again now that (if) we have a token
      mPortalInfo = fetchPortalInfo(true /*passCredentialToServer*/, null);
      if (mCredential instanceof OAuthTokenCredential) {
        // allow exchanging the refresh token if supported
        if (isExchangingRefreshTokenSupported()) {
          ((OAuthTokenCredential) mCredential).setCanExchangeRefreshToken(true);
        }
      }
      ConcurrentUtil.checkIfThreadInterrupted();
    }
    // With HTTP or certificate auth, an OAuth approval is sought only when every condition holds:
    // forced OAuth, app info supported (version 3.5 or later), portal OAuth support and a known
    // OAuth configuration.
    if ((authenticationType == AuthenticationType.HTTP || authenticationType == AuthenticationType.CERTIFICATE)
      && mForceOAuth && isAppInfoSupported() && mPortalInfo.isSupportsOAuth() && oAuthConfiguration != null) {
      // Needs approval of AppInfo
      String token = issueOAuthApproveChallengeAndGetAccessToken();
      // An empty or missing token keeps the portal info from the anonymous fetch.
      if (StringUtil.isNotNullOrEmpty(token)) {
      mPortalInfo = fetchPortalInfo(true /*passCredentialToServer*/, token);
      ConcurrentUtil.checkIfThreadInterrupted();
      }
    }
    // A user is fetched only when a credential exists; anonymous loads leave mPortalUser null,
    // which getUser relies on.
    if (mCredential != null) {
      // We have a credential and our info checked out, so we have a user.
      mPortalUser = fetchPortalUser();

      // set the username on the credential if it has none
      if (StringUtil.isNullOrEmpty(mCredential.getUsername())) {
        if (mCredential instanceof UserCredential) {
          ((UserCredential) mCredential).setUsername(mPortalUser.getUsername());
        } else if (mCredential instanceof CertificateCredential) {
          ((CertificateCredential) mCredential).getInternal().setUsername(mPortalUser.getUsername());
        }
      }
    }
  }

  /**
   * Initializes the portal asynchronously, authenticating the user if a credential is needed.
   *
   * @return future
   */
  private ListenableFuture<Void> initializeAsync() {
    ListenableFutureTask<Void> futureTask = new ListenableFutureTask<>(new PortalInitializeCallable(this));
    // The done listener is attached before the task is submitted, so it cannot miss completion.
    futureTask.addDoneListener(new PortalInitializeDoneRunnable(this, futureTask));
    ThreadPools.getApiExecutorService().execute(futureTask);
    return futureTask;
  }

  /**
   * Loads the credential from AuthenticationManager's cache, if available.
   *
   * @throws MalformedURLException if the portal URL is invalid
   */
  private void checkAndSetCredentialFromCache() throws MalformedURLException {
    Credential cachedCredential = null;
    String serverContext = RequestUtil.getServerContext(new URL(mPortalUrl));
    // check whether we have a credential for the base url we're loading
    CredentialCacheImpl.CredentialCacheValue cacheValue = CredentialCacheImpl.getInstance()
      .getCredentialCacheValue(serverContext);
    if (cacheValue != null) {
      // The cache entry's monitor coordinates threads loading portals with the same server
      // context: the first thread to find an UNDETERMINED entry that nobody is validating claims
      // it and validates; later threads wait here until its validity is settled.
      synchronized (cacheValue) {
        if (cacheValue.getValidity() == CredentialCacheImpl.CredentialCacheValidity.UNDETERMINED &&
          !cacheValue.isValidating()) {
          // take responsibility for validating the credential
          cacheValue.setIsValidating(true);
          cachedCredential = cacheValue.getCredential();
        } else {
          // The loop condition is rechecked after each wake-up, so spurious wake-ups and
          // notifications for other changes go back to waiting; an InterruptedException is
          // swallowed and the wait continues.
          while (cacheValue.getValidity() == CredentialCacheImpl.CredentialCacheValidity.UNDETERMINED &&
            cacheValue.isValidating()) {
            try {
              cacheValue.wait();
            } catch (InterruptedException exception) {
              // do nothing
            }
          }
          CredentialCacheImpl.CredentialCacheValidity cVal = cacheValue.getValidity();
          if (cVal == CredentialCacheImpl.CredentialCacheValidity.VALID) {
            cachedCredential = cacheValue.getCredential();
          } else if (cVal == CredentialCacheImpl.CredentialCacheValidity.INVALID) {
            // This passes the portal's current credential, not the cached one, so the entry
            // removed depends on what mCredential holds at this point.
            CredentialCacheImpl.getInstance().removeCredential(serverContext, mCredential);
          }
        }
      }
    }

    if (cachedCredential != null) {
      // Going through setCredential rather than assigning the field runs the username-change check
      // and notifies credential-changed listeners.
      setCredential(cachedCredential);
    }
  }

  /**
   * Requests the portal info.
   *
   * @param passCredentialToServer whether or not to pass the credential to the server
   * @return the PortalInfo
   * @throws SocketException if the Portal's web request was disconnected before the request completed
   */
  private PortalInfo fetchPortalInfo(boolean passCredentialToServer, String appToken) throws SocketException, SocketTimeoutException {
    PortalInfoRequest portalInfoRequest = new PortalInfoRequest(this, mCulture, passCredentialToServer, appToken);
    PortalInfo info = portalInfoRequest.execute();
    info.setPortal(this);
    return info;
  }

  /**
   * Returns a PortalUser for this Portal.
   *
   * @return the PortalUser
   * @throws SocketException if the Portal's web request was disconnected before the request completed
   */
  private PortalUser fetchPortalUser() throws SocketException, SocketTimeoutException {
    PortalUserRequest portalUserRequest = new PortalUserRequest(this, null, null);
    PortalUser portalUser = portalUserRequest.execute();
    portalUser.setPortalAndLoadStateLoaded(this);
    return portalUser;
  }

  /**
   * Convert a url to https if all SSL property set to true in the PortalInfo.
   *
   * @param url the url to be used in data requests
   * @return the modified url
   */
  private String changeToHttpsIfAllSsl(String url) {
    // Before portal info is fetched, URLs are returned as given; once the info reports allSsl,
    // they are rewritten to https.
    boolean isHttps = mPortalInfo == null ? false : mPortalInfo.isAllSsl();
    return isHttps ? RequestUtil.https(url) : url;
  }

  /**
   * Given a search query specific to searching for a group, obtain a list of portal items in that group.
   */
  private List<PortalItem> findGroupAndFetchItems(String groupQuery) throws IOException {
    List<PortalItem> portalItems;
    if (groupQuery == null) {
      portalItems = new ArrayList<>(0);
    } else {
      // search for the group given by the query
      PortalQueryParameters queryParameters = new PortalQueryParameters(groupQuery);
      PortalQueryResultSet<PortalGroup> resultSet = findGroups(queryParameters);
      List<PortalGroup> groups = resultSet.getResults();
      // if no results were returned no items will be found
      if (groups.size() == 0) {
        return new ArrayList<>(0);
      }
      // assume group(s) are in the first result item
      PortalQueryParameters itemQueryParameters = new PortalQueryParameters();
      itemQueryParameters.setQueryForItemsInGroup(groups.get(0).getGroupId());
      itemQueryParameters.setLimit(FETCH_METHOD_RESULTS_LIMIT);
      PortalQueryResultSet<PortalItem> itemsResultSet = findItems(itemQueryParameters);
      portalItems = itemsResultSet.getResults();
    }
    return Collections.unmodifiableList(portalItems);
  }

  /**
   * Builds a List of key-value pairs from the query parameters for the request to the portal to search for items or
   * groups.
   *
   * @param portalQueryParameters the query parameters
   * @param isSearchForItems      true if building parameters to get items, otherwise building parameters to get groups
   * @return the parameters to be used in the request
   */
  private List<Map.Entry<String, String>> buildSearchParameters(PortalQueryParameters portalQueryParameters, boolean isSearchForItems) {
    String orgId = mPortalInfo == null ? null : mPortalInfo.getOrganizationId();

    // Public searches drop the organization id, so results are not limited to the signed-in org.
    if (portalQueryParameters.isCanSearchPublic()) {
      orgId = null;
    }

    return portalQueryParameters.generateRequestParameters(isSearchForItems, orgId);
  }

  /**
   * Throws if the credential cannot be changed.
   */
  private void throwIfCredentialCannotBeChanged(Credential credential) {
    if (mCredential == null || getLoadStatus() != LoadStatus.LOADED) {
      return;
    }
    String newUsername = credential.getUsername();
    String existingUsername = mCredential.getUsername();
    // A null username on the new credential is rejected when the old one has a username, but a
    // null old username accepts any new one, so a credential found without a username can still be
    // replaced after load.
    if ((newUsername == null && existingUsername != null) || (newUsername != null && !newUsername.equals(existingUsername))) {
      throw new IllegalStateException("Cannot change Credential after Portal is loaded");
    }
  }

  /**
   * Gets the server context from a url.
   *
   * @param url the string containing the url
   * @return the server context
   */
  private String getServerContextFromUrlString(String url) {
    try {
      URL urlObject = new URL(url);
      return RequestUtil.getServerContext(urlObject);
    } catch (MalformedURLException e) {
      return null;
    }
  }

  /**
   * Handles the authentication challenge.
   *
   * @param type   the Type of AuthenticationChallenge to be handled
   * @param cause  the exception to be thrown if authentication is unsuccessful
   * @throws IOException if the challenge response's error is an IOException, or if no challenge can be issued
   */
  private void issueAndHandleChallenge(AuthenticationChallenge.Type type, IOException cause) {
    try {
      RequestConfiguration defaultConfig = mRequestConfiguration != null ? mRequestConfiguration
        : RequestConfiguration.getGlobalRequestConfiguration();
      // With challenges turned off in the request configuration, the original cause is thrown
      // directly and no handler is consulted.
      boolean issueChallenge = defaultConfig.isIssueAuthenticationChallenge();
      if (!issueChallenge) {
        throw cause;
      }

      // either use the AuthenticationChallengeHandler to resolve challenges or throw
      if (AuthenticationManagerImpl.getAuthenticationChallengeHandler() == null) {
        StringBuilder logMessage = new StringBuilder();
        logMessage.append(
          "A network authentication error occurred when accessing '%s'. A credential may be required. For more information see \'https://developers.arcgis.com/java/security-and-authentication\'.");
        Logger.getLogger("ArcGISRuntime").info(String.format(logMessage.toString(), mPortalUrl));
        throw cause;
      }
      // issue the authentication challenge
      AuthenticationChallenge challenge = new AuthenticationChallenge(type, cause,
        this, 0 /*numTries*/);
      challenge.setPKCESupported(isPKCESupported());
      AuthenticationChallengeResponse response = AuthenticationManagerImpl.issue(challenge);
      // A null response, or any other action without an IOException error, is treated as the user
      // cancelling, and the original cause is chained onto the CancellationException.
      if (response != null) {
        if (response.getAction() == AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL) {
          // The credential is assigned directly, not through setCredential, so listeners are not
          // notified and no username check is made.
          mCredential = (Credential) response.getParam();
          return;
        } else if (response.getAction() == AuthenticationChallengeResponse.Action.CONTINUE_AFTER_APPLYING_CLIENT_CERT) {
          mCredential = (Credential) response.getParam();
          return;
        } else if (response.getAuthenticationError() instanceof IOException) {
          throw (IOException) response.getAuthenticationError();
        }
      }
      // no usable AuthenticationChallengeResponse - challenge cancelled by user
      CancellationException cancelledException = new CancellationException("User cancelled authentication challenge");
      cancelledException.initCause(cause);
      throw cancelledException;
    } catch (Throwable throwable) {
      // Everything thrown above, including the IOException cause and the CancellationException, is
      // rethrown unchanged through sneakyThrow, which is how this method throws a checked
      // IOException without declaring it.
      throw sneakyThrow(throwable);
    }
  }

  private boolean isAppInfoSupported() {
    String version = getCurrentVersion();
    // The portal version comes from the fetched portal info; a missing version counts as
    // unsupported.
    if (StringUtil.isNotNullOrEmpty(version) && StringUtil.compareVersions(version, "3.5") >= 0) {
      return true;
    }
    return false;
  }

  public final boolean isPKCESupported() {
    boolean pkce = false;
    if (mPortalInfo != null) {
      pkce = mPortalInfo.isPKCESupported();
    }
    return pkce;
  }

  private boolean isExchangingRefreshTokenSupported() {
    // Check if on ArcGIS Online
    if (RequestUtil.isOnArcGISDotCom(RequestUtil.getNormalizedHostname(mPortalUrl))) {
      return true;
    } else {
      String version = getCurrentVersion();
      if (StringUtil.isNotNullOrEmpty(version) && StringUtil.compareVersions(version, "5.3") >= 0) {
        return true;
      }
    }
    return false;
  }

  private String getCurrentVersion() {
    String version = null;
    if (mPortalInfo != null) {
      version = mPortalInfo.getCurrentVersion();
    }
    return version;
  }

  private String issueOAuthApproveChallengeAndGetAccessToken() {
    AuthenticationChallenge challenge = new AuthenticationChallenge(
            AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE,
            RequestUtil.getJsonTokenException(), this,
            0 /*numTries*/, null, false, true);
    challenge.setPKCESupported(isPKCESupported());
    AuthenticationChallengeResponse response = AuthenticationManagerImpl.issue(challenge);
    // Only CONTINUE_WITH_CREDENTIAL yields a token, and its parameter is expected to be an
    // OAuthTokenCredential; any other response returns null.
    if (response != null && response.getAction() == AuthenticationChallengeResponse.Action.CONTINUE_WITH_CREDENTIAL) {
      OAuthTokenCredential credential = (OAuthTokenCredential) response.getParam();
      return credential.getAccessToken();
    }
    return null;
  }

  /**
   * Called when the core portal requires a request to be executed.
   */
  final void onRequestRequired(CoreRequest request) {
    // The portals/self path marks the core asking for portal info; before this portal has loaded,
    // that request is held until loading finishes so it is sent only after any authentication
    // challenge has set the credential.
    if (request.getURI().toLowerCase(Locale.ROOT).contains("/sharing/rest/portals/self")
      && getLoadStatus() == LoadStatus.NOT_LOADED) {
      // The held request runs from the done-loading callback whether the load succeeds or fails.
      mLoadableInner.setDoneLoadingListenerInternal(() -> sendCoreRequest(request));
      loadAsync();
    } else {
      sendCoreRequest(request);
    }
  }

  private void sendCoreRequest(CoreRequest request) {
    mRequestHandler.executeRequestAsync(request, this);
  }

  /**
   * Removes a trailing slash and the sharing REST path from the portal URL.
   */
  private String normalizePortalUrl(String portalUrl) {
    portalUrl = StringUtil.removeTrailingSlash(portalUrl);
    if (portalUrl.endsWith(URL_SHARING_REST)) {
      portalUrl = portalUrl.replace(URL_SHARING_REST, "");
    }
    return portalUrl;
  }

  private static final WeakRefWrapperCache.CreateWrapperCallback<CorePortal, Portal> WRAPPER_CALLBACK = new PortalWrapperCallback();
  private static final WeakRefWrapperCache<CorePortal, Portal> WRAPPER_CACHE = new WeakRefWrapperCache(WRAPPER_CALLBACK);

  /**
   * Sets whether this portal requires a login.
   *
   * @param loginRequired true if a login is required
   */
  public final void setLoginRequired(boolean loginRequired) {
    this.mLoginRequired = loginRequired;
  }

  /**
   * Rethrows the given throwable without requiring it to be declared.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased at runtime, so any Throwable, checked or not, leaves this
    // method as-is; the declared RuntimeException return only lets callers write "throw
    // sneakyThrow(...)" so the compiler sees the path end.
    throw (T) thrown;
  }

  /**
   * The annotation value is the JSON token used in serialization, and toString returns the same
   * token; keep the two in step.
   */
  public enum Mode {

    @SerializedName("singletenant")
    SINGLE_TENANT("singletenant"),

    @SerializedName("multitenant")
    MULTI_TENANT("multitenant");

    private final String mMode;

    Mode(String mode) {
      mMode = mode;
    }

    @Override
    public final String toString() {
      return mMode;
    }
  }

  /**
   * Represents a portal login type.
   *
   * @see Portal
   */
  public enum LoginType {

    /**
     * Specifies that the type of login is client certificate.
     */
    CLIENT_CERTIFICATE,
    /**
     * Specifies that the type of login is OAuth.
     */
    OAUTH,
    /**
     * Specifies that the type of login is a username and password combination.
     */
    USERNAME_PASSWORD,
    /**
     * Specifies that the type of login is unknown.
     */
    UNKNOWN

  }
}
