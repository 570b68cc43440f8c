package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.io.handler.request.portal.ItemThumbnailRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemAddUpdateResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemComments;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemCommentsRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemDataRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemGroupsRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemShareRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemShareResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemUnshareRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemUnshareResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemUpdateRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalUserItemRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalUserItemResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalUserItemResult.Sharing;
import com.esri.arcgisruntime.internal.io.handler.request.portal.RelatedItemsRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.RelatedItemsResult;
import com.esri.arcgisruntime.internal.jni.CoreCancelRequestCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreFileRequest;
import com.esri.arcgisruntime.internal.jni.CoreLoadableImage;
import com.esri.arcgisruntime.internal.jni.CorePortalAccess;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.portal.JavaCorePortalChild;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.mapping.Item;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A portal item represents a piece of content on a portal, for example: a map or a feature service.
 */
public final class PortalItem extends Item implements JsonSerializable {

  /**
   * Matched against the lower-cased request URI together with the lower-cased item ID, so a
   * request ending in "content/items/<id>" (any case) is treated as the item's own metadata
   * request.
   */
  private static final String ITEM_ID_PREFIX = "content/items/";
  /**
   * Thumbnail URIs keep the file name after this segment; getThumbnailFileName takes the text that
   * follows its last occurrence.
   */
  private static final String INFO_FOLDER = "/info/";
  private static final String EXCEPTION_MSG_PORTAL_ITEM_MUST_HAVE_AN_ID = "PortalItem must have a portal item ID";
  private final RequestHandler mRequestHandler;
  private final Portal mPortal;
  private final CorePortalItem mCorePortalItem;
  private final LoadableImpl mCorePortalItemLoadableImpl;
  final JavaCorePortalChild mJavaCorePortalChild;
  final LoadableImpl mJavaCorePortalChildLoadableImpl;
  /**
   * Handed to RequestableUtil.handleRequestCompletion for each data request this class serves
   * itself, so that in-flight native requests can be tracked.
   */
  final List<CoreRequest> mPendingRequests = new ArrayList<>();
  /**
   * Set only after a successful update request, and it takes precedence over the name taken from
   * the native thumbnail URI.
   */
  private String mUploadedThumbnailFileName;
  /**
   * Transient, so thumbnail bytes set through setThumbnailData are never serialized with the
   * object.
   */
  private transient byte[] mThumbnailData;
  // the load request from the CorePortalItem that has been forwarded to the java portal child
  volatile CoreRequest mLoadRequestFromCorePortalItem;
  /**
   * One listener per item, attached to every load request forwarded from the native item, so a
   * native cancel reaches this wrapper.
   */
  private CoreCancelRequestCallbackListener mCoreCancelRequestCallbackListener = new PortalItemCancelRequestListener(this);
  private static final WeakRefWrapperCache.CreateWrapperCallback<CorePortalItem, PortalItem> WRAPPER_CALLBACK = new PortalItemWrapperCallback();
  /**
   * Keyed by the native item, so createFromInternal returns the existing wrapper for a native
   * object instead of building a second one.
   */
  private static final WeakRefWrapperCache<CorePortalItem, PortalItem> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);
  /**
   * Built once on first use and then reused, unlike getUnsupportedJson, which builds a new map on
   * every call.
   */
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  /**
   * Deserializes a PortalItem object from a string in JavaScript Object Notation (JSON) format.
   *
   * @param json string with PortalItem JSON
   * @param portal the portal that the portal item is available from
   * @return a new PortalItem object deserializing from JSON
   */
  public static PortalItem fromJson(String json, Portal portal) {
    // Rejects null and empty JSON before any native object is created.
    Check.throwIfNullOrEmpty(json, "json");
    Check.throwIfNull(portal, "portal");

    CorePortalItem corePortalItem = new CorePortalItem(json, portal.getInternal());

    // A wrapper built from JSON is always registered in the cache.
    return new PortalItem(portal, corePortalItem, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final String toJson() {
    return mCorePortalItem.toJSON();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // Wrapped as unmodifiable, so callers cannot change the cached map.
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCorePortalItem.getUnknownJSON()));
    }

    return mUnknownJson;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final Map<String, Object> getUnsupportedJson() {
    // Not cached: every call builds a new unmodifiable view of the native map.
    return Collections.unmodifiableMap(new DictionaryImpl<>(mCorePortalItem.getUnsupportedJSON()));
  }

  /**
   * Constructs a {@code PortalItem} object from a native CorePortalItem object.
   *
   * @param portal the portal that the portal item is available from
   * @param corePortalItem the native portal item
   * @param addToCache true if the corePortalItem should be added to the wrapper cache
   */
  PortalItem(final Portal portal, final CorePortalItem corePortalItem, final boolean addToCache) {
    // Both arguments are checked before any field is assigned, so a null leaves no half-built
    // wrapper behind.
    Check.throwIfNull(portal, "portal");
    Check.throwIfNull(corePortalItem, "corePortalItem");

    mRequestHandler = new RequestHandler();
    mPortal = portal;
    mCorePortalItem = corePortalItem;

    // Sets the CoreItem for the parent RT level class.
    setCoreItem(mCorePortalItem);

    // A second loadable chain, separate from the native item's own loadable. It carries out the
    // item's metadata request on the Java side and is parented to the portal's Java counterpart.
    mJavaCorePortalChild = new JavaCorePortalChild();
    mJavaCorePortalChild.setParentCorePortal(portal.getJavaCorePortal());
    mJavaCorePortalChildLoadableImpl = new LoadableImpl(this, mJavaCorePortalChild, new RequestRequiredListener(this));

    mJavaCorePortalChildLoadableImpl.setDoneLoadingListenerInternal(new DoneLoadingListener(this));

    // Routes every request the native item issues. The item's own metadata request goes through
    // the Java portal child, a plain data request runs on a background task, and anything else
    // goes to the request handler.
    mCorePortalItemLoadableImpl = new LoadableImpl(this, mCorePortalItem, request -> {
      ListenableFuture<byte[]> getItemDataRequestFuture = null;
      try {
        final String loadURI = request.getURI().toLowerCase(Locale.ENGLISH);
        final String lowerCaseThisId = mCorePortalItem.getItemId().toLowerCase(Locale.ENGLISH);
        // The two special routes apply only when the request has no API key. Keyed requests always
        // go to the generic handler.
        final boolean noApiKey = StringUtil.isNullOrEmpty(request.getAPIKey());

        // Once the Java child has LOADED, later metadata requests skip this branch and go to the
        // generic handler.
        if (noApiKey &&
                loadURI.endsWith(ITEM_ID_PREFIX + lowerCaseThisId) &&
                mJavaCorePortalChildLoadableImpl.getLoadStatus() != LoadStatus.LOADED) {
          // portal item request, must be performed via pending load request

          switch (mJavaCorePortalChildLoadableImpl.getLoadStatus()) {
            case NOT_LOADED:
            case FAILED_TO_LOAD:
              // forward load request to the java portal child
              if (mLoadRequestFromCorePortalItem != null) {
                // dispose the previous load request
                mLoadRequestFromCorePortalItem.dispose();
              }
              mLoadRequestFromCorePortalItem = request;
              mLoadRequestFromCorePortalItem.setCancelRequestCallback(mCoreCancelRequestCallbackListener);
              // NOT_LOADED starts a first load. FAILED_TO_LOAD must go through retryLoadAsync,
              // because a failed loadable does not load again on loadAsync.
              if (mJavaCorePortalChildLoadableImpl.getLoadStatus() == LoadStatus.NOT_LOADED) {
                mJavaCorePortalChildLoadableImpl.loadAsync();
              } else {
                mJavaCorePortalChildLoadableImpl.retryLoadAsync();
              }
              break;
            case LOADED:
            case LOADING:
            default:
              // A second metadata request while the child is LOADING, or after it has LOADED,
              // breaks the forwarding contract. It is completed with this error through the catch
              // block below.
              throw new IllegalStateException("Unexpected load request from CorePortalItem");
          }
        } else if (!(request instanceof CoreFileRequest) &&
                noApiKey &&
                loadURI.endsWith(ITEM_ID_PREFIX + lowerCaseThisId + "/data")) {
          // request for the portal item data
          getItemDataRequestFuture = handleCoreRequestToFetchDataAsync(request);
        } else {
          // perform request asynchronously
          mRequestHandler.executeRequestAsync(request, mPortal);
        }
      } catch (Exception ex) {
        // complete request on the error thread
        RequestableUtil.handleResponse(request, null, ex);
      } finally {
        // Runs in finally so a data request that was already queued is still tracked even if a
        // later step throws.
        if (getItemDataRequestFuture != null) {
          // handleRequestCompletion must only be called if a data request was created
          RequestableUtil.handleRequestCompletion(request, getItemDataRequestFuture, mPendingRequests);
        }
      }
    });

    if (addToCache) {
      // Item IDs are not checked here. createCorePortalItem rejects an empty ID, but the
      // type-based constructor creates an item with no ID, and the async methods then fail in
      // checkIdIsPopulated.
      WRAPPER_CACHE.addWrapper(this, mCorePortalItem);
    }
  }

  /**
   * Creates a PortalItem with the given portal and portal item id. Load the PortalItem to ensure that it exists.
   *
   * @param portal the portal that the portal item is available from
   * @param itemId a unique item ID of the portal item
   */
  public PortalItem(final Portal portal, final String itemId) {
    // The itemId is validated in createCorePortalItem before this constructor runs, so an empty ID
    // throws before any wrapper is built.
    this(portal, createCorePortalItem(portal, itemId), true);
  }

  /**
   * Creates a new portal item.
   *
   * @param portal the portal that the new portal item is available from
   * @param type the type of the new portal item
   * @param title the title of the new portal item
   * @param description a description for the new portal item, use null for no description
   * @param snippet a summary for the new portal item, use null for no summary
   * @param tags a collection of tags for the new portal item, use null for no tags
   */
  public PortalItem(Portal portal, PortalItem.Type type, String title, String description,
      String snippet, Iterable<String> tags) {
    // The item is created and cached before the title is checked, so an empty title throws only
    // after a cache entry has been added.
    this(portal, createCorePortalItem(portal, type), true);

    Check.throwIfNullOrEmpty(title, "title");
    mCorePortalItem.setTitle(title);

    if (description != null) {
      mCorePortalItem.setDescription(description);
    }

    if (snippet != null) {
      mCorePortalItem.setSnippet(snippet);
    }

    // An empty tag collection is still written and replaces any tags. Only null leaves tags unset.
    if (tags != null) {
      CoreVector coreVector = CoreCollectionTypeConverterUtil.convertToInternal(tags, String.class);
      mCorePortalItem.setTags(coreVector);
      // The temporary native vector is disposed right away because setTags does not need it
      // afterwards.
      coreVector.dispose();
    }
  }

  /**
   * Create a PortalItem wrapper instance around the given native counterpart.
   *
   * @param corePortalItem the core item object that will be used to create the wrapper object (may be null)
   * @return the wrapper object for the provided core object. If the core object or its portal was null then the
   *     result is null
   */
  public static PortalItem createFromInternal(CorePortalItem corePortalItem) {
    PortalItem wrapper = null;

    // A native item without a portal yields null rather than a wrapper with no portal.
    if (corePortalItem != null && corePortalItem.getPortal() != null) {
      // Returns the cached wrapper if one exists. Otherwise the cache builds one through
      // WRAPPER_CALLBACK.
      wrapper = WRAPPER_CACHE.getWrapper(corePortalItem);
    }

    return wrapper;
  }

  private static CorePortalItem createCorePortalItem(final Portal portal, final String itemId) {
    Check.throwIfNull(portal, "portal");
    Check.throwIfNullOrEmpty(itemId, "itemId");
    return new CorePortalItem(portal.getInternal(), itemId);
  }

  private static CorePortalItem createCorePortalItem(final Portal portal, final PortalItem.Type type) {
    Check.throwIfNull(portal, "portal");
    Check.throwIfNull(type, "type");
    return new CorePortalItem(portal.getInternal(), CoreTypeConverterUtil.convertToInternal(type));
  }

  /**
   * Returns the access for the portal item.
   *
   * @return the access for the portal item
   */
  public final PortalItem.Access getAccess() {
    return CoreTypeConverterUtil.convertToPublic(mCorePortalItem.getAccess());
  }

  /**
   * Returns the average rating for the portal item.
   *
   * @return the average rating for the portal item
   */
  public final float getAverageRating() {
    return mCorePortalItem.getAverageRating();
  }

  /**
   * Returns the comment count for the portal item.
   *
   * @return the comment count for the portal item
   */
  public final int getCommentCount() {
    return mCorePortalItem.getCommentCount();
  }

  /**
   * Returns the culture for the portal item.
   *
   * @return the culture for the portal item
   */
  public final String getCulture() {
    return mCorePortalItem.getCulture();
  }

  /**
   * Returns the rating count for the portal item.
   *
   * @return the rating count for the portal item
   */
  public final int getRatingCount() {
    return mCorePortalItem.getRatingCount();
  }

  /**
   * Returns the view count for the portal item.
   *
   * @return the view count for the portal item
   */
  public final int getViewCount() {
    return mCorePortalItem.getViewCount();
  }

  /**
   * Returns the owner of the portal item.
   *
   * @return the owner
   */
  public final String getOwner() {
    return mCorePortalItem.getOwner();
  }

  /**
   * Returns the folder ID, a folder is used for grouping items associated with a user.
   *
   * @return the folder ID
   */
  public final String getFolderId() {
    return mCorePortalItem.getFolderId();
  }

  /**
   * Gets the portal that the portal item is available from.
   *
   * @return the portal that the portal item is available from
   */
  public final Portal getPortal() {
    return mPortal;
  }

  /**
   * Returns the URL of the portal item.
   *
   * @return the URL of the portal item
   */
  public final String getServiceUrl() {
    return mCorePortalItem.getServiceURL();
  }

  /**
   * Returns the size in bytes of the portal item.
   *
   * @return the portal item size in bytes
   */
  public final long getSize() {
    return mCorePortalItem.getSize();
  }

  /**
   * Returns the thumbnail data for this portal item.
   *
   * @return the thumbnail data for this portal item
   */
  @Override
  public final byte[] getThumbnailData() {
    return mThumbnailData;
  }

  /**
   * Returns the filename of the portal item thumbnail. Returns null if no thumbnail file name is known.
   *
   * @return the filename of the portal item thumbnail or null
   */
  public final String getThumbnailFileName() {

    String returnValue = null;

    // An uploaded file name takes precedence over the name taken from the fetched thumbnail URI.
    if (mUploadedThumbnailFileName != null) {
      return mUploadedThumbnailFileName;
    }

    // Now try to get the thumbnail for an item, which was previously fetched from the portal.

    CoreLoadableImage coreLoadableImage = mCorePortalItem.getThumbnail();
    if (coreLoadableImage != null) {
      final String thumbnail = coreLoadableImage.getURI();

      if (thumbnail != null) {
        // For example, ".../info/thumbnail/a.png" yields "thumbnail/a.png". A URI without "/info/"
        // yields null.
        final int index = thumbnail.lastIndexOf(INFO_FOLDER);
        if (index >= 0) {
          returnValue = thumbnail.substring(index + INFO_FOLDER.length());
        }
      }
    }

    // An empty name, as from a URI ending in "/info/", is returned as null so callers need check
    // only null.
    if (StringUtil.isNullOrEmpty(returnValue)) {
      returnValue = null;
    }

    return returnValue;
  }

  /**
   * Returns the type of the portal item.
   *
   * @return the type of portal item
   */
  public final PortalItem.Type getType() {
    return CoreTypeConverterUtil.convertToPublic(mCorePortalItem.getType());
  }

  /**
   * Returns the type name of the portal item.
   *
   * @return the type name of the portal item.
   */
  public final String getTypeName() {
    return mCorePortalItem.getTypeName();
  }

  /**
   * Returns a boolean indicating whether the portal item has comments enabled.
   *
   * @return true if comments are enabled, otherwise false
   */
  public final boolean isCommentsEnabled() {
    return mCorePortalItem.getCommentsEnabled();
  }

  /**
   * Sets the thumbnail data for this portal item.
   *
   * @param thumbnailData the thumbnail for this portal item in byte[] format
   */
  @Override
  public final void setThumbnailData(byte[] thumbnailData) {
    mThumbnailData = thumbnailData;
  }

  /**
   * Fetches the portal item data from the portal.
   *
   * @see Item#fetchDataAsync()
   */
  @Override
  protected final InputStream fetchData() throws IOException {

    // The portal must be loaded before the request so that its URL and credentials are available.
    // This method blocks and is meant to run off the calling thread.
    PortalUtil.loadSynchronous(mPortal);

    final PortalItemDataRequest request = new PortalItemDataRequest(mPortal, mCorePortalItem.getItemId());
    return request.execute();
  }

  /**
   * Asynchronously fetches the portal item data.
   *
   * @see Item#fetchData()
   */
  @Override
  public final ListenableFuture<InputStream> fetchDataAsync() {

    // Thrown on the caller's thread, before any task is queued.
    checkIdIsPopulated();

    final ListenableFutureTask<InputStream> task = new ListenableFutureTask<>(new FetchDataCallable(this));

    ThreadPools.getApiExecutorService().execute(task);
    return task;
  }

  /**
   * Creates a task that fetches the portal item data for the given request, which must not be a file request.
   *
   * @param request the request for the portal item data
   * @return a ListenableFuture which represents the request to fetch the portal item data
   */
  private ListenableFuture<byte[]> handleCoreRequestToFetchDataAsync(final CoreRequest request) {
    // Guards against a file request reaching this method by any route other than the routing
    // lambda.
    if (request instanceof CoreFileRequest) {
      throw new IllegalArgumentException("Unexpected file request");
    }

    ListenableFutureTask<byte[]> getItemDataRequestFuture = new ListenableFutureTask<>(new FetchDataBytesCallable(this));

    // The done listener completes the native request with the fetched bytes or the error.
    getItemDataRequestFuture.addDoneListener(new FutureResponseRunnable(this, getItemDataRequestFuture, request));

    // Runs on the default executor, not the API executor that the public fetch methods use.
    ThreadPools.getDefaultExecutorService().execute(getItemDataRequestFuture);
    return getItemDataRequestFuture;
  }

  /**
   * Fetch the portal item thumbnail image data.
   *
   * @return the portal item thumbnail image data
   *
   * @throws IOException
   */
  final byte[] fetchThumbnail() throws IOException {
    // When no thumbnail name is known yet, the item itself is loaded so that its thumbnail URI
    // exists. Otherwise only the portal needs loading.
    if (getThumbnailFileName() == null) { // thumbnail file name not known yet, load the item
      PortalUtil.loadSynchronous(this);
    } else {
      PortalUtil.loadSynchronous(mPortal);
    }

    final byte[] thumbnail;
    final String itemThumbnailFileName = getThumbnailFileName();

    // An item with no thumbnail gives null instead of a failed request.
    if (StringUtil.isNotNullOrEmpty(itemThumbnailFileName)) {
      final ItemThumbnailRequest request = new ItemThumbnailRequest(mPortal,
          mCorePortalItem.getItemId(), itemThumbnailFileName);
      thumbnail = request.execute();
    } else {
      thumbnail = null;
    }
    return thumbnail;
  }

  /**
   * Asynchronously fetches the portal item thumbnail.
   *
   * @see Item#fetchThumbnailAsync()
   */
  @Override
  public final ListenableFuture<byte[]> fetchThumbnailAsync() {
    checkIdIsPopulated();

    final ListenableFutureTask<byte[]> task = new ListenableFutureTask<>(new FetchThumbnailCallable(this));

    ThreadPools.getApiExecutorService().execute(task);
    return task;
  }

  /**
   * Fetches the portal item comments.
   *
   * @return the portal item comments
   *
   * @throws IOException
   */
  final List<PortalItemComment> fetchComments() throws IOException {

    PortalUtil.loadSynchronous(mPortal);

    final PortalItemCommentsRequest request = new PortalItemCommentsRequest(mPortal, mCorePortalItem.getItemId());
    final PortalItemComments portalItemComments = request.execute();
    // The list is wrapped as unmodifiable before it is returned.
    return Collections.unmodifiableList(portalItemComments.getComments());
  }

  /**
   * Asynchronously fetches the portal item comments.
   *
   * @see PortalItem#fetchComments()
   */
  public final ListenableFuture<List<PortalItemComment>> fetchCommentsAsync() {
    checkIdIsPopulated();

    final ListenableFutureTask<List<PortalItemComment>> task = new ListenableFutureTask<>(
        new FetchCommentsCallable(this));

    ThreadPools.getApiExecutorService().execute(task);
    return task;
  }

  /**
   * Fetches all groups with which the item is shared.
   *
   * @return the groups with which the item is shared
   * @throws IOException
   */
  final PortalItemGroups fetchGroups() throws IOException {

    PortalUtil.loadSynchronous(mPortal);

    final PortalItemGroupsRequest request = new PortalItemGroupsRequest(mPortal, mCorePortalItem.getItemId());
    final PortalItemGroups portalItemGroups = request.execute();

    // set the portal and load state on each group in the list
    for (PortalGroup portalGroup: portalItemGroups.getAdmins()) {
      portalGroup.setPortalAndLoadStateLoaded(mPortal);
    }

    // set the portal and load state on each group in the list
    for (PortalGroup portalGroup: portalItemGroups.getMembers()) {
      portalGroup.setPortalAndLoadStateLoaded(mPortal);
    }

    // set the portal and load state on each group in the list
    for (PortalGroup portalGroup: portalItemGroups.getOthers()) {
      portalGroup.setPortalAndLoadStateLoaded(mPortal);
    }

    return portalItemGroups;
  }

  /**
   * Asynchronously fetches all groups with which the item is shared.
   *
   * @see PortalItem#fetchGroups()
   */
  public final ListenableFuture<PortalItemGroups> fetchGroupsAsync() {
    checkIdIsPopulated();

    final ListenableFutureTask<PortalItemGroups> task = new ListenableFutureTask<>(new FetchGroupsCallable(this));

    ThreadPools.getApiExecutorService().execute(task);
    return task;
  }

  /**
   * Updates the portal item properties.
   *
   * @throws IOException
   */
  final void updateItemProperties() throws IOException {
    PortalUtil.loadSynchronous(mPortal);
    // A null data path updates the properties only.
    doPortalItemUpdateRequest(null /* data */);
  }

  /**
   * Asynchronously updates the portal item properties.
   *
   * @see Item#updateItemPropertiesAsync()
   */
  @Override
  public final ListenableFuture<Void> updateItemPropertiesAsync() {

    checkIdIsPopulated();
    // The license check runs on the caller's thread, so an editing call without the right license
    // fails at once instead of in the future.
    PortalUtil.checkLicenseLevelAllowsEditing();

    final ListenableFutureTask<Void> task = new ListenableFutureTask<>(new UpdateItemPropertiesCallable(this));

    ThreadPools.getApiExecutorService().execute(task);
    return task;
  }

  /**
   * Synchronously updates the portal item data and properties.
   *
   * @param dataFilePath the data file path
   * @throws IOException
   */
  public final void updateData(String dataFilePath) throws IOException {
    PortalUtil.loadSynchronous(mPortal);
    doPortalItemUpdateRequest(dataFilePath);
  }

  /**
   * Asynchronously updates the data and properties associated with this portal item using the data provided in
   * {@code dataFilePath}.
   *
   * @param dataFilePath the path of the data file with which to update the portal item
   */
  public final ListenableFuture<Void> updateDataAsync(final String dataFilePath) {
    checkIdIsPopulated();
    PortalUtil.checkLicenseLevelAllowsEditing();

    final ListenableFutureTask<Void> task = new ListenableFutureTask<>(new UpdateDataCallable(this, dataFilePath));

    ThreadPools.getApiExecutorService().execute(task);
    return task;
  }

  /**
   * Shares a portal item with everyone or the user's organization or not at all.
   *
   * @param sharedWithEveryone true to share with everyone
   * @param sharedWithOrganization true to share with the user's organization
   * @throws IOException
   */
  final void shareWith(boolean sharedWithEveryone, boolean sharedWithOrganization) throws IOException {

    // The whole item is loaded, not just the portal, because the share request is built from this
    // item.
    PortalUtil.loadSynchronous(this);

    final PortalItemShareRequest request = new PortalItemShareRequest(mPortal, this,
        sharedWithEveryone, sharedWithOrganization);
    request.execute();

    // Sharing is read back from the server after the change, so the local access reflects what the
    // portal actually applied rather than the requested flags.
    final PortalUserItemResult portalItemShared = fetchUserItemInfo();

    setAccess(portalItemShared.getSharing().getAccess());
  }

  /**
   * Asynchronously shares the portal item with everyone or the user's organization or not at all.
   *
   * @see PortalItem#shareWith(boolean, boolean)
   */
  public final ListenableFuture<Void> shareWithAsync(final boolean sharedWithEveryone,
      final boolean sharedWithOrganization) {
    checkIdIsPopulated();
    PortalUtil.checkLicenseLevelAllowsEditing();

    final ListenableFutureTask<Void> task = new ListenableFutureTask<>(
        new ShareWithCallable(this, sharedWithEveryone, sharedWithOrganization));

    ThreadPools.getApiExecutorService().execute(task);
    return task;
  }

  /**
   * Shares a portal item with groups belonging to the user or not at all. Returns a list of group IDs that the portal
   * item was not successfully shared with.
   *
   * @param groupIds the IDs of the groups with which to share the portal item
   * @return the groups which were not successfully shared
   * @throws IOException
   */
  final List<String> shareWithGroups(Iterable<String> groupIds) throws IOException {

    PortalUtil.loadSynchronous(this);

    final PortalItemShareRequest request = new PortalItemShareRequest(mPortal, this, groupIds);
    final PortalItemShareResult result = request.execute();

    final PortalUserItemResult portalItemShared = fetchUserItemInfo();
    setAccess(portalItemShared.getSharing().getAccess());

    // Only IDs the portal reports as failed are returned. Mapping them back to groups is done by
    // createFailedGroupsList.
    return result.getGroupsNotSharedWith();
  }

  /**
   * Asynchronously shares the portal item with a collection of groups.
   *
   * @param groups The groups to share this item with.
   * @return a listenable future that, when complete, contains a list of groups that were not successfully shared with
   * the item.
   */
  public final ListenableFuture<List<PortalGroup>> shareWithGroupsAsync(final Iterable<PortalGroup> groups) {
    // An empty group collection is rejected up front rather than sent as a no-op request.
    Check.throwIfNullOrEmpty(groups, "groups");
    checkIdIsPopulated();
    PortalUtil.checkLicenseLevelAllowsEditing();

    final ListenableFutureTask<List<PortalGroup>> task = new ListenableFutureTask<>(
        new ShareWithGroupsCallable(this, groups));

    ThreadPools.getApiExecutorService().execute(task);
    return task;
  }

  /**
   * Unshares a portal item from the groups with the group IDs given. Returns a list of group IDs that the portal item
   * was not successfully unshared from.
   *
   * @param groupIds the group IDs of the groups to unshare
   * @return the groups which were not successfully unshared
   * @throws IOException
   */
  final List<String> unshareGroups(Iterable<String> groupIds) throws IOException {

    PortalUtil.loadSynchronous(this);

    final PortalItemUnshareRequest request = new PortalItemUnshareRequest(mPortal, this, groupIds);
    final PortalItemUnshareResult result = request.execute();

    final PortalUserItemResult portalItemShared = fetchUserItemInfo();
    setAccess(portalItemShared.getSharing().getAccess());

    return result.getGroupsNotUnsharedFrom();
  }

  /**
   * Asynchronously unshares the portal item from a collection of groups.
   *
   * @param groups The groups to unshare this item from.
   * @return a listenable future that, when complete, contains a list of groups that were not successfully unshared from
   * the item from the provided group list.
   */
  public final ListenableFuture<List<PortalGroup>> unshareGroupsAsync(final Iterable<PortalGroup> groups) {
    Check.throwIfNullOrEmpty(groups, "groups");
    checkIdIsPopulated();
    PortalUtil.checkLicenseLevelAllowsEditing();

    final ListenableFutureTask<List<PortalGroup>> task = new
        ListenableFutureTask<>(new UnshareGroupsCallable(this, groups));

    ThreadPools.getApiExecutorService().execute(task);
    return task;
  }

  /**
   * Unshares a portal item from everyone, the user's organization, and any groups it is shared with.
   *
   * @throws IOException
   */
  final void unshare() throws IOException {

    PortalUtil.loadSynchronous(this);

    // Both flags false removes access for everyone and for the organization. Group shares are
    // handled below.
    final PortalItemShareRequest request = new PortalItemShareRequest(mPortal, this, false,
        false);
    request.execute();

    // A null sharing block leaves the local access unchanged.
    final PortalUserItemResult.Sharing sharing = fetchUserItemInfo().getSharing();

    if (sharing != null) {
      final List<String> groupIds = sharing.getGroupIds();
      // When groups remain, unshareGroups updates access itself once they are removed. Only the
      // no-group case sets access here.
      if (groupIds.size() > 0) {
        unshareGroups(sharing.getGroupIds());
      } else {
        setAccess(sharing.getAccess());
      }
    }
  }

  /**
   * Asynchronously unshares the portal item.
   *
   * @see PortalItem#unshare()
   */
  public final ListenableFuture<Void> unshareAsync() {
    checkIdIsPopulated();
    PortalUtil.checkLicenseLevelAllowsEditing();

    final ListenableFutureTask<Void> task = new ListenableFutureTask<>(new UnshareCallable(this));

    ThreadPools.getApiExecutorService().execute(task);
    return task;
  }

  /**
   * Fetches portal items related to the portal item.
   *
   * @param portalItemRelationships the relationships to be included
   * @param direction the direction of the relationship
   * @return the related items
   * @throws IOException
   */
  private List<PortalItem> fetchRelatedItems(Iterable<PortalItemRelationship> portalItemRelationships,
      PortalItemRelationshipDirection direction) throws IOException {

    PortalUtil.loadSynchronous(mPortal);

    final RelatedItemsRequest request = new RelatedItemsRequest(mPortal, mCorePortalItem.getItemId(),
        portalItemRelationships, direction);
    final RelatedItemsResult result = request.execute();
    return result.getRelatedItems();
  }

  /**
   * Asynchronously fetches portal items related to the portal item.
   *
   * @see PortalItem#fetchRelatedItems(Iterable, PortalItemRelationshipDirection)
   */
  public final ListenableFuture<List<PortalItem>> fetchRelatedItemsAsync(
      final Iterable<PortalItemRelationship> portalItemRelationships, final PortalItemRelationshipDirection direction) {
    // An empty relationship collection is rejected before any request is made.
    Check.throwIfNullOrEmpty(portalItemRelationships, "relationships");
    Check.throwIfNull(direction, "direction");
    checkIdIsPopulated();

    final ListenableFutureTask<List<PortalItem>> task = new ListenableFutureTask<>(
        () -> fetchRelatedItems(portalItemRelationships, direction));

    ThreadPools.getApiExecutorService().execute(task);
    return task;
  }

  /**
   * Fetches portal items related to the portal item.
   *
   * @param portalItemRelationship the relationship to be included
   * @param direction the direction of the relationship
   * @return the related items
   * @throws IOException
   */
  private List<PortalItem> fetchRelatedItems(PortalItemRelationship portalItemRelationship,
      PortalItemRelationshipDirection direction) throws IOException {

    PortalUtil.loadSynchronous(mPortal);

    final RelatedItemsRequest request = new RelatedItemsRequest(mPortal, mCorePortalItem.getItemId(),
        portalItemRelationship, direction);
    final RelatedItemsResult result = request.execute();
    return result.getRelatedItems();
  }

  /**
   * Asynchronously fetches portal items related to the portal item.
   *
   * @see PortalItem#fetchRelatedItems(PortalItemRelationship, PortalItemRelationshipDirection)
   */
  public final ListenableFuture<List<PortalItem>> fetchRelatedItemsAsync(
      final PortalItemRelationship portalItemRelationship, final PortalItemRelationshipDirection direction) {

    Check.throwIfNull(portalItemRelationship, "relationship");
    Check.throwIfNull(direction, "direction");

    checkIdIsPopulated();

    final ListenableFutureTask<List<PortalItem>> task = new ListenableFutureTask<>(
        () -> fetchRelatedItems(portalItemRelationship, direction));

    ThreadPools.getApiExecutorService().execute(task);
    return task;
  }

  /**
   * Returns the load status of the PortalItem.
   *
   * @return the load status of the PortalItem
   */
  @Override
  public final LoadStatus getLoadStatus() {
    // Load state and error come from the native item's loadable, not from the Java portal child
    // used internally.
    return mCorePortalItemLoadableImpl.getLoadStatus();
  }

  /**
   * Returns the load error for the PortalItem, null if there is no error.
   *
   * @return the load error for the PortalItem, null if there is no error
   */
  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mCorePortalItemLoadableImpl.getLoadError();
  }

  /**
   * Cancels the load of the PortalItem.
   */
  @Override
  public final void cancelLoad() {
    mCorePortalItemLoadableImpl.cancelLoad();
  }

  /**
   * Loads the PortalItem asynchronously.
   */
  @Override
  public final void loadAsync() {
    mCorePortalItemLoadableImpl.loadAsync();
  }

  /**
   * Retries loading the PortalItem asynchronously.
   */
  @Override
  public final void retryLoadAsync() {
    mCorePortalItemLoadableImpl.retryLoadAsync();
  }

  /**
   * Adds a done loading listener on the <code>Loadable</code>.
   *
   * @param runnable the runnable called when the load attempt is completed
   */
  @Override
  public final void addDoneLoadingListener(Runnable runnable) {
    mCorePortalItemLoadableImpl.addDoneLoadingListener(runnable);
  }

  /**
   * Removes a done loading listener on the <code>Loadable</code>.
   *
   * @param runnable the runnable called when the load attempt was completed
   * @return <code>true</code> if the specified listener has been removed, <code>false</code> if no such listener was
   *     found.
   */
  @Override
  public final boolean removeDoneLoadingListener(Runnable runnable) {
    return mCorePortalItemLoadableImpl.removeDoneLoadingListener(runnable);
  }

  /**
   * Adds a <code>LoadStatusChangedListener</code> to the <code>Loadable</code>.
   *
   * @param loadStatusChangedListener the listener to add
   */
  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mCorePortalItemLoadableImpl.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Removes a <code>LoadStatusChangedListener</code> from the <code>Loadable</code>
   *
   * @param loadStatusChangedListener the listener to remove
   * @return <code>true</code> to indicate success, or <code>false</code> if the specified listener was not found.
   */
  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mCorePortalItemLoadableImpl.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Gets the loadStatusProperty of the <code>Loadable</code>.
   *
   * @return ReadOnlyObjectProperty of the loadStatus
   */
  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mCorePortalItemLoadableImpl.loadStatusProperty();
  }

  /**
   * Gets the loadErrorProperty of the <code>Loadable</code>.
   *
   * @return ReadOnlyObjectProperty of the loadError
   */
  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mCorePortalItemLoadableImpl.loadErrorProperty();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final CorePortalItem getInternal() {
    return mCorePortalItem;
  }

  final void setUploadedThumbnailFileName(String fileName) {
    mUploadedThumbnailFileName = fileName;
  }

  final void setAccess(PortalItem.Access access) {
    CorePortalAccess coreAccess = CoreTypeConverterUtil.convertToInternal(access);
    // An access value with no native counterpart is ignored and leaves the current access
    // unchanged.
    if (coreAccess != null) {
      mCorePortalItem.setAccess(coreAccess);
    }
  }

  final void setId(String id) {
    setItemId(id);
  }

  final void setOwner(String owner) {
    mCorePortalItem.setOwner(owner);
  }

  final void setFolderId(String folderId) {
    mCorePortalItem.setFolderId(folderId);
  }

  private void checkIdIsPopulated() {
    // A new item has no ID until it is added to a portal, so server operations that need one fail
    // here.
    if (StringUtil.isNullOrEmpty(mCorePortalItem.getItemId())) {
      throw new IllegalStateException(EXCEPTION_MSG_PORTAL_ITEM_MUST_HAVE_AN_ID);
    }
  }

  final List<String> createGroupIdsList(Iterable<PortalGroup> portalGroups) {
    List<String> groupIds = new ArrayList<>();
    for (PortalGroup group : portalGroups) {
      groupIds.add(group.getGroupId());
    }
    return groupIds;
  }

  /**
   * Returns groups in the order of the failed IDs. An ID that matches none of the given groups is
   * dropped, and a group is added at most once for each ID.
   */
  final List<PortalGroup> createFailedGroupsList(Iterable<PortalGroup> portalGroups,
      List<String> groupIdsNotSharedWith) {

    List<PortalGroup> failedGroups = new ArrayList<>();

    for (String id : groupIdsNotSharedWith) {
      for (PortalGroup group : portalGroups) {
        if (id.equals(group.getGroupId())) {
          failedGroups.add(group);
          break;
        }
      }
    }

    return Collections.unmodifiableList(failedGroups);
  }

  /**
   * Blocks until the response arrives, without loading the portal first.
   */
  final byte[] fetchPortalItem() {
    PortalItemRequest request = new PortalItemRequest(mPortal, mCorePortalItem.getItemId());
    return request.execute();
  }

  final ListenableFuture<byte[]> fetchPortalItemAsync() {
    // Used for the metadata request forwarded to the Java portal child. The done listener hands
    // the result back to the pending native load request.
    final ListenableFutureTask<byte[]> fetchPortalItemTask = new ListenableFutureTask<>(new FetchPortalItemCallable(this));

    fetchPortalItemTask.addDoneListener(new PortalItemLoadRunnable(this, fetchPortalItemTask));

    ThreadPools.getDefaultExecutorService().execute(fetchPortalItemTask);
    return fetchPortalItemTask;
  }

  private void doPortalItemUpdateRequest(final String dataFilePath) throws IOException {
    final PortalItemUpdateRequest request = new PortalItemUpdateRequest(mPortal, this, dataFilePath);
    final PortalItemAddUpdateResult result = request.execute();

    if (result.isSuccess()) {
      // The uploaded thumbnail name is kept only on success, so a failed update never overrides
      // the name taken from the fetched item.
      this.mUploadedThumbnailFileName = request.getUploadedThumbnailFileName();
    } else {
      throw new IOException("Bad response to portal item update request");
    }

  }

  /**
   * Reads the item's current sharing state as the server reports it after a share change.
   */
  private PortalUserItemResult fetchUserItemInfo() throws SocketException, SocketTimeoutException {
    final PortalUserItemRequest request = new PortalUserItemRequest(mPortal, this);
    return request.execute();
  }

  /**
   * How a portal item is shared.
   */
  public enum Access {
    /**
     * The item is private.
     */
    PRIVATE("private"),
    /**
     * It is shared with the owner's organization.
     */
    ORGANIZATION("org"),
    /**
     * It is shared publicly.
     */
    PUBLIC("public"),
    /**
     * It is shared with one or more groups.
     */
    SHARED("shared"),
    /**
     * The accessibility of the item is unknown.
     */
    UNKNOWN("unknown");

    private final String mStringValue;

    private Access(String value) {
      this.mStringValue = value;
    }

    /**
     * Returns the portal string, not the constant name: ORGANIZATION gives "org"; use name() for
     * "ORGANIZATION".
     */
    final public String toString() {
      return this.mStringValue;
    }
  }

  /**
   * The type of a portal item.
   */
  public enum Type {
    /**
     * Each constant carries the exact display string returned by toString. Ordinal values follow
     * declaration order, so inserting a constant anywhere but the end shifts the ordinal of every
     * constant after it.
     */
    WEBMAP("Web Map"),
    CITY_ENGINE_WEB_SCENE("CityEngine Web Scene"),
    WEB_SCENE("Web Scene"),
    VR_360_EXPERIENCE("360 VR Experience"),
    PRO_MAP("Pro Map"),
    FEATURE_SERVICE("Feature Service"),
    MAP_SERVICE("Map Service"),
    IMAGE_SERVICE("Image Service"),
    KML("KML"),
    KML_COLLECTION("KML Collection"),
    WMS("WMS"),
    WFS("WFS"),
    WMTS("WMTS"),
    FEATURE_COLLECTION("Feature Collection"),
    FEATURE_COLLECTION_TEMPLATE("Feature Collection Template"),
    GEODATA_SERVICE("Geodata Service"),
    GLOBE_SERVICE("Globe Service"),
    VECTOR_TILE_SERVICE("Vector Tile Service"),
    SCENE_SERVICE("Scene Service"),
    RELATIONAL_DATABASE_CONNECTION("Relational Database Connection"),
    GEOMETRY_SERVICE("Geometry Service"),
    GEOCODING_SERVICE("Geocoding Service"),
    NETWORK_ANALYSIS_SERVICE("Network Analysis Service"),
    GEOPROCESSING_SERVICE("Geoprocessing Service"),
    WORKFLOW_MANAGER_SERVICE("Workflow Manager Service"),
    WEB_MAPPING_APPLICATION("Web Mapping Application"),
    MOBILE_APPLICATION("Mobile Application"),
    CODE_ATTACHMENT("Code Attachment"),
    OPERATIONS_DASHBOARD_ADDIN("Operations Dashboard Add In"),
    OPERATION_VIEW("Operation View"),
    OPERATIONS_DASHBOARD_EXTENSION("Operations Dashboard Extension"),
    NATIVE_APPLICATION("Native Application"),
    NATIVE_APPLICATION_TEMPLATE("Native Application Template"),
    NATIVE_APPLICATION_INSTALLER("Native Application Installer"),
    WORKFORCE_PROJECT("Workforce Project"),
    FORM("Form"),
    INSIGHTS_WORKBOOK("Insights Workbook"),
    INSIGHTS_MODEL("Insights Model"),
    INSIGHTS_PAGE("Insights Page"),
    DASHBOARD("Dashboard"),
    HUB_INITIATIVE("Hub Initiative"),
    HUB_SITE_APPLICATION("Hub Site Application"),
    HUB_PAGE("Hub Page"),
    APP_BUILDER_EXTENSION("AppBuilder Extension"),
    APP_BUILDER_WIDGET_PACKAGE("AppBuilder Widget Package"),
    SYMBOL_SET("Symbol Set"),
    COLOR_SET("Color Set"),
    SHAPEFILE("Shapefile"),
    FILE_GEODATABASE("File Geodatabase"),
    CSV("CSV"),
    CAD_DRAWING("CAD Drawing"),
    SERVICE_DEFINITION("Service Definition"),
    DOCUMENT_LINK("Document Link"),
    MICROSOFT_WORD("Microsoft Word"),
    MICROSOFT_POWERPOINT("Microsoft Powerpoint"),
    MICROSOFT_EXCEL("Microsoft Excel"),
    PDF("PDF"),
    IMAGE("Image"),
    VISIO_DOCUMENT("Visio Document"),
    IWORK_KEYNOTE("iWork Keynote"),
    IWORK_PAGES("iWork Pages"),
    IWORK_NUMBERS("iWork Numbers"),
    REPORT_TEMPLATE("Report Template"),
    STATISTICAL_DATA_COLLECTION("Statistical Data Collection"),
    NET_CDF("netCDF"),
    MAP_DOCUMENT("Map Document"),
    MAP_PACKAGE("Map Package"),
    MOBILE_BASEMAP_PACKAGE("Mobile Basemap Package"),
    MOBILE_MAP_PACKAGE("Mobile Map Package"),
    TILE_PACKAGE("Tile Package"),
    VECTOR_TILE_PACKAGE("Vector Tile Package"),
    PROJECT_PACKAGE("Project Package"),
    TASK_FILE("Task File"),
    ARCPAD_PACKAGE("ArcPad Package"),
    EXPLORER_MAP("Explorer Map"),
    GLOBE_DOCUMENT("Globe Document"),
    SCENE_DOCUMENT("Scene Document"),
    PUBLISHED_MAP("Published Map"),
    MAP_TEMPLATE("Map Template"),
    WINDOWS_MOBILE_PACKAGE("Windows Mobile Package"),
    LAYOUT("Layout"),
    PROJECT_TEMPLATE("Project Template"),
    LAYER("Layer"),
    LAYER_PACKAGE("Layer Package"),
    EXPLORER_LAYER("Explorer Layer"),
    SCENE_PACKAGE("Scene Package"),
    IMAGE_COLLECTION("Image Collection"),
    DESKTOP_STYLE("Desktop Style"),
    GEOPROCESSING_PACKAGE("Geoprocessing Package"),
    /**
     * The parenthesised suffix is part of the string and must match exactly.
     */
    GEOPROCESSING_PACKAGE_PRO_VERSION("Geoprocessing Package (Pro version)"),
    GEOPROCESSING_SAMPLE("Geoprocessing Sample"),
    LOCATOR_PACKAGE("Locator Package"),
    RULE_PACKAGE("Rule Package"),
    /**
     * Casing is not uniform ("Raster function template" uses sentence case), so comparisons against
     * these strings must use the exact text.
     */
    RASTER_FUNCTION_TEMPLATE("Raster function template"),
    ARCGIS_PRO_CONFIGURATION("ArcGIS Pro Configuration"),
    WORKFLOW_MANAGER_PACKAGE("Workflow Manager Package"),
    DESKTOP_APPLICATION("Desktop Application"),
    DESKTOP_APPLICATION_TEMPLATE("Desktop Application Template"),
    CODE_SAMPLE("Code Sample"),
    DESKTOP_ADD_IN("Desktop Add In"),
    EXPLORER_ADD_IN("Explorer Add In"),
    ARCGIS_PRO_ADD_IN("ArcGIS Pro Add In"),
    SQLITE_GEODATABASE("SQLite Geodatabase"),
    MAP_AREA("Map Area"),
    CONTENT_CATEGORY_SET("Content Category Set"),
    INSIGHTS_THEME("Insights Theme"),
    MOBILE_SCENE_PACKAGE("Mobile Scene Package"),
    ORIENTED_IMAGERY_CATALOG("Oriented Imagery Catalog"),
    ORTHO_MAPPING_PROJECT("Ortho Mapping Project"),
    ORTHO_MAPPING_TEMPLATE("Ortho Mapping Template"),
    SOLUTION("Solution"),
    BUILDING_SCENE_LAYER("Building Scene Layer"),
    COMPACT_TILE_PACKAGE("Compact Tile Package"),
    DATA_STORE("Data Store"),
    DEEP_LEARNING_PACKAGE("Deep Learning Package"),
    EXCALIBUR_IMAGERY_PROJECT("Excalibur Imagery Project"),
    GEOPACKAGE("GeoPackage"),
    MISSION("Mission"),
    SITE_APPLICATION("Site Application"),
    SITE_PAGE("Site Page"),
    BIG_DATA_ANALYTIC("Big Data Analytic"),
    FEED("Feed"),
    REAL_TIME_ANALYTIC("Real Time Analytic"),
    PRO_REPORT("Pro Report"),
    QUICK_CAPTURE_PROJECT("QuickCapture Project"),
    SURVEY123_ADD_IN("Survey123 Add In"),
    URBAN_MODEL("Urban Model"),
    WEB_EXPERIENCE("Web Experience"),
    WEB_EXPERIENCE_TEMPLATE("Web Experience Template"),
    STORY_MAP("StoryMap"),
    WORKFLOW("Workflow"),
    INSIGHTS_SCRIPT("Insights Script"),
    KERNEL_GATEWAY_CONNECTION("Kernel Gateway Connection"),
    KNOWLEDGE_GRAPH("Knowledge Graph"),
    LINK_CHART("Link Chart"),
    STYLE("Style"),
    ADMINISTRATIVE_REPORT("Administrative Report"),
    EXPORT_PACKAGE("Export Package"),
    GEO_JSON("GeoJSON"),
    GML("GML"),
    HUB_EVENT("Hub Event"),
    HUB_INITIATIVE_TEMPLATE("Hub Initiative Template"),
    STORY_MAP_THEME("StoryMap Theme"),
    WEB_APP_BUILDER_WIDGET("Web AppBuilder Widget"),
    EARTH_CONFIGURATION("Earth Configuration"),

    /**
     * Not every string is spaced words: this one is "OGCFeatureServer" with no spaces.
     */
    OGC_FEATURE_SERVER("OGCFeatureServer"),

    /**
     * A Java identifier cannot start with a digit, so the name differs in form from its string
     * "3DTiles Service".
     */
    OGC_3_D_TILES_SERVICE("3DTiles Service"),

    /**
     * UNKNOWN uses the lowercase string "unknown", the same string as PortalItem.Access.UNKNOWN.
     */
    UNKNOWN("unknown");

    private String mType;

    private Type(String ptype) {
      this.mType = ptype;
    }

    /**
     * WEBMAP gives "Web Map", so valueOf cannot parse this result back into a constant.
     */
    final public String toString() {
      return this.mType;
    }
  }
}
