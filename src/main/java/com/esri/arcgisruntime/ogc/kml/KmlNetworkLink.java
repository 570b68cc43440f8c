package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLNetworkLink;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A KmlNetworkLink refers to a KML file or a KML link from any server and periodically checks for updates which are displayed.
 * <p>
 * After setting the uri of the KmlNetworkLink, the KmlDataset which is obtained in the KmlDataset#doneLoading(Runnable) event
 * should be added to the mapView to obtain the KML content. The KmlDataset is obtained by performing KmlDataset#createFromUriAsync(String).
 * </p>
 */
public final class KmlNetworkLink extends KmlNode {
  /**
   * The core link is fixed for the life of this wrapper. Every getter and setter goes through it.
   */
  private final CoreKMLNetworkLink mCoreKMLNetworkLink;
  /**
   * The child list is built lazily and cached. onRefresh resets it to null so the next
   * getChildNodes call rebuilds it from the core.
   */
  private List<KmlNode> mChildNodeList;

  //region WRAPPER_CACHE
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLNetworkLink, KmlNetworkLink> WRAPPER_CALLBACK =
      new KmlNetworkLinkCallback();
  /**
   * Shared by createFromInternal and the public constructor so that one core link maps to one
   * wrapper instance.
   */
  private static final WeakRefWrapperCache<CoreKMLNetworkLink, KmlNetworkLink> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  //endregion

  /**
   * Creates a KmlNetworkLink with given URI.
   *
   * @param uri the URI to link to
   * @throws NullPointerException if the uri is null or if it is an empty string.
   */
  public KmlNetworkLink(String uri) {
    // The uri is checked inside createCore because this(...) must be the first statement.
    this(createCore(uri), true);
  }

  private static CoreKMLNetworkLink createCore(String uri) {
    // Rejects both null and the empty string before any core link is created.
    Check.throwIfNullOrEmpty(uri, "uri");
    return new CoreKMLNetworkLink(uri);
  }

  /**
   * Package-private rather than private so that KmlNetworkLinkCallback, a separate class, can
   * build wrappers with shouldAddWrapper set to false.
   */
  KmlNetworkLink(CoreKMLNetworkLink coreKmlNetworkLink, boolean shouldAddWrapper) {
    super(coreKmlNetworkLink);
    mCoreKMLNetworkLink = coreKmlNetworkLink;

    if (shouldAddWrapper) {
      // Registering lets createFromInternal return this same instance for this core link.
      WRAPPER_CACHE.addWrapper(this, coreKmlNetworkLink);
    }
  }

  /**
   * Get the list item type constraint of the children.
   * <p>
   * NetworkLink class inherits from Container. KmlContainer.ListItemType defines how the direct
   * children appear below a network link when it is expanded. This happens after before the link is refreshed.
   * The default KmlContainer.ListItemType is KmlContainer.ListItemType#CHECK_OFF_ONLY.
   *
   * @return list item type of the parent network link
   * @see #setListItemType(KmlContainer.ListItemType) to set the list item type
   */
  public final KmlContainer.ListItemType getListItemType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLNetworkLink.getListItemType());
  }

  /**
   * Set the list item type constraint of the children.
   * <p>
   * NetworkLink class inherits from Container. KmlContainer.ListItemType defines how the direct
   * children appear below a network link when it is expanded. This happens after before the link is refreshed.
   * The default KmlContainer.ListItemType is KmlContainer.ListItemType#CHECK_OFF_ONLY
   *
   * @param listItemType the type of the list item
   * @throws NullPointerException if the listItemType is null
   * @see #getListItemType()
   */
  public final void setListItemType(KmlContainer.ListItemType listItemType) {
    // Null is rejected before conversion, so the converter never receives it.
    Check.throwIfNull(listItemType, "listItemType");
    mCoreKMLNetworkLink.setListItemType(CoreTypeConverterUtil.convertToInternal(listItemType));
  }

  /**
   * The childNodes of the NetworkLink object.
   * <p>
   * NetworkLink inherits from Container, all nodes that exist under the NetworkLink are returned.
   * This is only applicable if the ListItemType is KmlContainer.ListItemType#CHECK_HIDE_CHILDREN
   * or KmlContainer.ListItemType#RADIO_FOLDER.
   *
   * @return the childNodes of the NetworkLink
   * @see #setListItemType(KmlContainer.ListItemType) to set the list item type
   * @see #getListItemType() to get the list item type
   */
  public final List<KmlNode> getChildNodes() {
    if (mChildNodeList == null) {
      // Built on the first call and then reused. It holds the children as read at that moment
      // until onRefresh clears it.
      mChildNodeList = UnmodifiableListImpl.createFromInternal(mCoreKMLNetworkLink.getChildNodes());
    }
    return mChildNodeList;
  }

  /**
   * Gets the open state of the network link.
   * <p>
   * This enables to understand the expand and collapse state of the network link in the world wind view.
   *
   * @return true if this network link is expanded in the world wind view.
   * @see #setOpen(boolean) to set the open state of the KmlNetworkLink.
   */
  public final boolean isOpen() {
    return mCoreKMLNetworkLink.getIsOpen();
  }

  /**
   * Sets the open state of the network link.
   * <p>
   * This enables to set the expand and collapse state of the network link in the world wind view.
   *
   * @param open a boolean value of the open state
   * @see #isOpen() for the open state of the KmlNetworkLink.
   */
  public final void setOpen(boolean open) {
    mCoreKMLNetworkLink.setIsOpen(open);
  }

  /**
   * Get if the KmlNetworkLink's part is visible.
   * <p>
   * This property enables to know the visibility of this KmlNetworkLink's part.
   * When the KmlNetworkLink has more entries, its size increases
   * and the display of some parts is turned off.
   *
   * @return value that is true if this KMLNetworkLink is partially visible
   */
  public final boolean isPartiallyVisible() {
    return mCoreKMLNetworkLink.getIsPartiallyVisible();
  }

  /**
   * Gets the CanFlyToNode value of the KmlNetworkLink.
   * <p>
   * This property enables to get if the KmlNetworkLink is navigated to the view when created.
   *
   * @return true if this KmlNetworkLink is navigated to when created in the world wind view.
   * @see #setCanFlyToNode(boolean) to set the CanFlyToNode property for the KmlNetworkLink
   */
  public final boolean canFlyToNode() {
    return mCoreKMLNetworkLink.getCanFlyToNode();
  }

  /**
   * Sets the CanFlyToNode property for the KMLNetworkLink.
   * <p>
   * This property enables to set if the KmlNetworkLink is navigated to the view when created.
   *
   * @param canFlyToNode value that is true when the KmlNetworkLink should be navigated to when created.
   * @see #canFlyToNode() to get the CanFlyToNode property for the KmlNetworkLink
   */
  public final void setCanFlyToNode(boolean canFlyToNode) {
    mCoreKMLNetworkLink.setCanFlyToNode(canFlyToNode);
  }

  /**
   * Gets the value of hasRefreshVisibility for the KmlNetworkLink.
   *
   * @return true if this NetworkLink is refreshed when it appears in the world wind view.
   * @see #setRefreshVisibility(boolean)
   */
  public final boolean hasRefreshVisibility() {
    return mCoreKMLNetworkLink.getHasRefreshVisibility();
  }

  /**
   * Sets the RefreshVisibility property for the KmlNetworkLink.
   * <p>
   * Sets whether a KmlNetworkLink should be refreshed when it appears in the world wind view.
   * For example, set this property to true if the visibility of the KmlNetworkLink is turned on or off.
   * When it turns on, it displays the initial target associated with that KMLNetworkLink.
   *
   * @param refreshVisibility if true, the KmlNetworkLink is refreshed when it appears in the world wind model.
   * @see #hasRefreshVisibility()
   */
  public final void setRefreshVisibility(boolean refreshVisibility) {
    mCoreKMLNetworkLink.setHasRefreshVisibility(refreshVisibility);
  }

  /**
   * Gets the resolvable URI to be used as a target and triggered to refresh the contents of the KmlNetworkLink.
   * <p>
   * This uri may have different formats.
   * </p>A file resolvable by the operating system, such as C:\\network\kmlNetworkLink.kml
   * </p>A http address, such as http://www.TestServer.kml
   * </p>A hyperlink URI registered with the operating system, such as arcgis:sharing/sharekmlNetworkLink?&item=1234006d0abeea
   *
   * @return the resolvable URI
   * @see #setUri(String) for the URI of the KmlNetworkLink
   */
  public final String getUri() {
    return mCoreKMLNetworkLink.getURI();
  }

  /**
   * Sets the Uri of the KMLNetworkLink.
   * <p>
   * To load the content of the KmlNetworkLink, the uri should be valid.
   * In real-life application, the string should be a valid URI, but the Core function makes a normalization of the
   * string, before it is loaded as a proper URI by the operating system. The KmlNetworkLink will always take the
   * normalized value.<br/><br/>
   * <b>Following code is an example to check the normalization of a URI.</b>
   * <pre>{@code
   *    //Sets a URI not correctly written.
   *    myKmlNetworkLink.setUri("testWebSite/gismap_service/kmllink.kml");
   *
   *    //Gets the result of the setUri(), the string is normalized by the NetworkLink.
   *    //The resulting URI is "http://" + uri.
   *    mRealUri = myKmlNetworkLink.getUri();
   * }</pre>
   * @param uri the uri of the KmlNetworkLink
   * @throws NullPointerException if the uri is null or if it is an empty string.
   * @see #getUri()
   */
  public final void setUri(String uri) {
    // Same null-or-empty rule as the constructor. Any other string is passed on as given.
    Check.throwIfNullOrEmpty(uri, "uri");
    mCoreKMLNetworkLink.setURI(uri);
  }

  /**
   * Refreshes the KmlNetworkLink.
   * <p>
   * This method ensures that the contents of the KmlNetworkLink is updated.
   */
  public final void refresh() {
    // This only asks the core to refresh. The cached child list is dropped separately, in
    // onRefresh.
    mCoreKMLNetworkLink.refresh();
  }

  /**
   * Sets the refresh mode of the KmlNetworkLink.
   *
   * @param refreshMode specifies under which conditions the link should be refreshed.<br>
   *                    <p>Field in the KmlLink data model class.<br/>
   *                    Specifies under which conditions the link should be refreshed.
   *                    If the KmlRefreshMode is not able to refresh the underlying resource, it uses the previously
   *                    cached file. The KmlRefreshMode is following:</p>
   *                    <p>&#149; A KmlRefreshMode.ON_INTERVAL KmlRefreshMode refreshes the resource every
   *                    refreshInterval seconds</p>
   *                    <p>&#149; A KmlRefreshMode.ON_CHANGE KmlRefreshMode refreshes the resource whenever the
   *                    icon resource is loaded.</p>
   *                    <p>&#149; KmlRefreshMode.ON_EXPIRE KmlRefreshMode refreshes the resource when the
   *                    time specified by the HTTP max-age parameter, the expires parameter, or the expirationDate parameter
   *                    in the cache-control header expires.</p>
   * @throws NullPointerException if the refreshMode is null.
   * @see #getRefreshMode() for the refresh mode of the KmlNetworkLink.
   */
  public final void setRefreshMode(KmlRefreshMode refreshMode) {
    // Null is rejected before conversion, so the converter never receives it.
    Check.throwIfNull(refreshMode, "refreshMode");
    mCoreKMLNetworkLink.setRefreshMode(CoreTypeConverterUtil.convertToInternal(refreshMode));
  }

  /**
   * Gets the refresh mode of the KmlNetworkLink.
   *
   * @return the refresh mode of the KmlNetworkLink.<br/>
   * <p>&#149; A KmlRefreshMode.ON_INTERVAL KmlRefreshMode refreshes the Kml Resource every refreshInterval seconds.
   * If the input is not valid or the underlying resource is not found, uses a previously cached file.</p>
   * <p>&#149; A KmlRefreshMode.ON_CHANGE KmlRefreshMode refreshes the resource whenever
   * the icon resource is loaded. If the input is not valid or the underlying resource is not found,
   * uses a previously cached file.</p>
   * <p>&#149; KmlRefreshMode.ON_EXPIRE KmlRefreshMode refreshes the resource when the time specified by
   * the HTTP max-age parameter, the expires parameter, or the expirationDate parameter in the cache-control header expires.
   * Each time the HTTP refresh occurs, the specified query string options are appended to the HTTP request.
   * If none of the http linkparameters exist, it functions like a KmlRefreshMode.ON_CHANGE KmlRefreshMode.</p>
   * </p>The default refresh mode is KmlRefreshMode.ON_CHANGE.
   * @see #setRefreshMode(KmlRefreshMode)  to set the refresh mode of the KmlNetworkLink.
   */
  public final KmlRefreshMode getRefreshMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLNetworkLink.getRefreshMode());
  }

  /**
   * Sets the time (in seconds) between every refresh of the KmlNetworkLink. <br/>
   * <p>Field in the KmlLink data model class</p>
   * <p>This property is used in conjuction with the KmlRefreshMode.ON_INTERVAL KmlRefreshMode.
   * If this field is set to 0, the icon is only loaded once and never refreshed unless an event
   * such as "view change" triggers the refresh mode.</p>
   *
   * @param refreshInterval new refresh interval of the KmlNetworkLink in seconds
   * @throws IllegalArgumentException if the value provided is negative.
   * @see #getRefreshInterval() to get the refresh interval of the KmlNetworkLink.
   */
  public final void setRefreshInterval(long refreshInterval) {
    // Zero is allowed and, per the docs, means load once. Negative values throw.
    Check.throwIfNegative(refreshInterval, "refreshInterval");
    mCoreKMLNetworkLink.setRefreshInterval(refreshInterval);
  }

  /**
   * Gets the time (in seconds) between refreshes of the KmlNetworkLink. <br/>
   * <p>Field in the KmlLink data model class</p>
   * <p>This property is used in conjuction with the KmlRefreshMode.ON_INTERVAL KmlRefreshMode.
   * If this field is set to 0, the icon is only loaded once and never refreshed unless an event
   * such as "view change" triggers the refresh mode.</p>
   *
   * @return refreshInterval of the KmlNetworkLink in seconds
   * @see #setRefreshInterval(long) to set the new refresh interval of the KmlNetworkLink in seconds.
   */
  public final long getRefreshInterval() {
    return mCoreKMLNetworkLink.getRefreshInterval();
  }

  /**
   * Sets the KmlViewRefreshMode for the KmlNetworkLink.
   *
   * @param viewRefreshMode specifies how the Link is refreshed when the Region becomes active.
   *                        <p>A KmlViewRefreshMode.ON_STOP KmlViewRefreshMode refreshes the Kml Resource after the
   *                        view-change motion stopped, after waiting a period of time (viewRefreshTime) after the motion stops.</p>
   *                        <p>A KmlViewRefreshMode.ON_REQUEST KmlViewRefreshMode refreshes the Kml Resource only if
   *                        requested by a Web server, for example, by a search engine site.</p>
   *                        <p>A KmlViewRefreshMode.ON_LATEST_CAMERA_UPDATE KmlViewRefreshMode refreshes the Kml Resource
   *                        after a view-change occurs.</p>
   *                        <p>A KmlViewRefreshMode.ON_BOUNDING_BOX_CHANGE KmlViewRefreshMode refreshes the href file
   *                        whenever the visible latitude-longitude (lat-lon) bounding box changes.</p>
   *                        <p>If none of the KmlViewRefreshMode, neither of the cases will occur unless a file
   *                        based on a 'retrieve' http link (as opposed to 'update') already exists.</p>
   *                        <p>The default KmlViewRefreshMode is KmlViewRefreshMode.ON_REQUEST.</p>
   * @throws NullPointerException if the viewRefreshMode is null.
   * @see #getViewRefreshMode() to get the view refresh mode of the KmlNetworkLink.
   */
  public final void setViewRefreshMode(KmlViewRefreshMode viewRefreshMode) {
    // Null is rejected before conversion, so the converter never receives it.
    Check.throwIfNull(viewRefreshMode, "viewRefreshMode");
    mCoreKMLNetworkLink.setViewRefreshMode(CoreTypeConverterUtil.convertToInternal(viewRefreshMode));
  }

  /**
   * Gets the KmlViewRefreshMode of the KmlNetworkLink.
   *
   * @return viewRefreshMode specifies how the Link is refreshed when the Region becomes active.<br/>
   * <p>A KmlViewRefreshMode.ON_STOP KmlViewRefreshMode refreshes the Kml Resource after the
   * view-change motion stopped, after waiting a period of time (viewRefreshTime) after the motion stops.</p>
   * <p>A KmlViewRefreshMode.ON_REQUEST KmlViewRefreshMode refreshes the Kml Resource only if
   * requested by a Web server, for example, by a search engine site.</p>
   * <p>A KmlViewRefreshMode.ON_LATEST_CAMERA_UPDATE KmlViewRefreshMode refreshes the Kml Resource
   * after a view-change occurs.</p>
   * <p>A KmlViewRefreshMode.ON_BOUNDING_BOX_CHANGE KmlViewRefreshMode refreshes the href file
   * whenever the visible latitude-longitude (lat-lon) bounding box changes.</p>
   * <p>If none of the KmlViewRefreshMode, neither of the cases will occur unless a file based on a
   * 'retrieve' http link (as opposed to 'update') already exists.</p>
   * <p>The default KmlViewRefreshMode is KmlViewRefreshMode.ON_REQUEST.</p>
   * @see #setViewRefreshMode(KmlViewRefreshMode) to set the view refresh mode of the KmlNetworkLink.
   */
  public final KmlViewRefreshMode getViewRefreshMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLNetworkLink.getViewRefreshMode());
  }

  /**
   * Sets the time (in seconds) if the view-change occurs and a KmlViewRefreshMode.ON_STOP KmlViewRefreshMode is set.
   * <p>An KmlViewRefreshMode.ON_STOP KmlViewRefreshMode refreshes the Kml Resource after the view-change motion stopped,
   * after waiting a period of time specified by the viewRefreshTime value after the motion stops.</p>
   * The default value of ViewRefreshTime is 4 seconds.
   *
   * @param viewRefreshTime new viewRefreshTime of the KmlNetworkLink in seconds
   * @throws IllegalArgumentException if the value provided is negative.
   * @see #getViewRefreshTime() to get the viewRefreshTime of the KmlNetworkLink in seconds.
   */
  public final void setViewRefreshTime(long viewRefreshTime) {
    // Zero is accepted; only negative values throw.
    Check.throwIfNegative(viewRefreshTime, "viewRefreshTime");
    mCoreKMLNetworkLink.setViewRefreshTime(viewRefreshTime);
  }

  /**
   * Gets the time(in seconds) if the view-change occurs and an KmlViewRefreshMode.ON_STOP KmlViewRefreshMode is set.
   * <p>An KmlViewRefreshMode.ON_STOP KmlViewRefreshMode refreshes the Kml Resource after the view-change motion stopped,
   * after waiting a period of time specified by the viewRefreshTime value after the motion stops.</p>
   * The default value of ViewRefreshTime is 4 seconds.
   *
   * @return refresh time (in seconds) of the KmlNetworkLink.
   * @see #setViewRefreshTime(long) to set the viewRefreshTime of the KmlNetworkLink in seconds.
   */
  public final long getViewRefreshTime() {
    return mCoreKMLNetworkLink.getViewRefreshTime();
  }

  /**
   * Creates a KmlNetworkLink from an internal one.
   *
   * @param coreKmlNetworkLink the internal object
   * @return a newly created KmlNetworkLink
   */
  public static KmlNetworkLink createFromInternal(CoreKMLNetworkLink coreKmlNetworkLink) {
    // Null maps to null. Otherwise the cache returns the wrapper already registered for this core
    // link, or builds one through KmlNetworkLinkCallback.
    return (coreKmlNetworkLink != null) ? WRAPPER_CACHE.getWrapper(coreKmlNetworkLink) : null;
  }

  @Override
  protected final void onRefresh() {
    // Dropping the cached list makes the next getChildNodes call read the children from the core
    // again.
    mChildNodeList = null;
  }
}
