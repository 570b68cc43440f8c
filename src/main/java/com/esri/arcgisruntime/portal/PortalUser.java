/*
 * Models one user of a portal: profile fields filled from server JSON, plus operations on that
 * user's content such as fetching items and the thumbnail, adding, deleting and moving items, and
 * creating and deleting folders. Each public Async method checks its arguments on the caller's
 * thread, then submits a ListenableFutureTask to the shared API executor. The package-private
 * synchronous methods behind those tasks load the portal, build one request, run it, and turn an
 * unsuccessful result into an IOException. Loading goes through LoadableImpl, which calls
 * fetchPortalUserDataAsync and reports the outcome to mJavaCorePortalChild. mPortal must be set,
 * by the two-argument constructor or fromJson, before any request is built.
 */
package com.esri.arcgisruntime.portal;

import com.google.gson.Gson;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalFolderCreateDeleteResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalFolderCreateRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalFolderDeleteRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemAddRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemAddUpdateResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemDeleteRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemMoveBatchRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemMoveBatchResults;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemMoveDeleteResult;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemMoveRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalUserContentRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalUserRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.UserThumbnailRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.portal.JavaCorePortalChild;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.ReadOnlyDoubleWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.ReadOnlyStringWrapper;
import com.google.gson.annotations.SerializedName;

public final class PortalUser implements JsonSerializable, Loadable {

  /**
   * Thrown synchronously by addPortalItemAsync when the item's title is null or empty, before any
   * task is submitted.
   */
  private static final String EXCEPTION_MSG_PORTAL_ITEM_TITLE_MUST_BE_SET = "portalItem insufficiently populated - must have a title";
  /**
   * Thrown synchronously by movePortalItemsAsync when any item in the batch has a null or empty
   * item id.
   */
  private static final String EXCEPTION_MSG_ALL_PORTAL_ITEMS_MUST_HAVE_AN_ID = "All portalItems must have an ID";

  // JSON fields
  private String mUsername;
  /**
   * Profile fields stay null until populateProperties, fromJson or a completed load fills them;
   * the getters return them as stored.
   */
  private String mFullName;
  private String mDescription;
  private String mEmail;
  private String mFavGroupId;
  private Access mAccess;
  /**
   * Starts as NaN until credits are supplied; once availableCreditsProperty has been created, the
   * wrapper holds the value that getAvailableCredits reports.
   */
  private double mAvailableCredits = Double.NaN;
  private ReadOnlyDoubleWrapper mAvailableCreditsProperty;
  /**
   * Plain copy of the user id; it acts as the source of truth only while mUserIdProperty has not
   * yet been created.
   */
  private String mUserId;
  private ReadOnlyStringWrapper mUserIdProperty;
  /**
   * Starts as an immutable empty list so getCategories never returns null before population;
   * populateProperties replaces it with an unmodifiable view.
   */
  private List<String> mCategories = Collections.emptyList();
  private String mOrgId;
  private Role mRole;
  /**
   * Final lists that populateProperties appends to and never replaces; callers get them only
   * through unmodifiable views.
   */
  private final List<PortalPrivilege> mPrivileges = new ArrayList<>();
  private UnitSystem mUnits;
  private final List<String> mTags = new ArrayList<>();
  private String mThumbnail;
  /**
   * Created and modified times start at Long.MIN_VALUE and are passed unchanged to
   * PortalUtil.createCalendarFromDateField by the getters.
   */
  private long mCreated = Long.MIN_VALUE;
  private long mModified = Long.MIN_VALUE;
  /**
   * Groups receive this user's portal, and are marked loaded, whenever setPortal or
   * fetchPortalUserData runs.
   */
  private final List<PortalGroup> mGroups = new ArrayList<>();

  /**
   * Both maps are marked transient, which Gson skips by default; the getters replace a null map
   * with an empty unmodifiable one.
   */
  private transient Map<String, Object> mUnknownJson;
  private transient Map<String, Object> mUnsupportedJson;

  // state fields
  private transient Gson mGson;
  /**
   * Null after the no-arg constructor; assigned only through setPortal.
   */
  private transient Portal mPortal;
  /**
   * Delegate that carries out every Loadable method; its load callback is wired up in the no-arg
   * constructor.
   */
  private final transient LoadableImpl mLoadableInner;
  /**
   * Package-private so that related portal classes can reach it; it receives the parent core
   * portal from setPortal and the load outcome from fetchPortalUserDataAsync.
   */
  final transient JavaCorePortalChild mJavaCorePortalChild;
  /**
   * Tracked for RequestableUtil while a load request is in progress.
   */
  private final transient List<CoreRequest> mPendingRequests = new ArrayList<>();

  /**
   * Both final transient members are built here, so every other constructor chains to this one;
   * the portal and username stay unset.
   */
  public PortalUser() {
    mJavaCorePortalChild = new JavaCorePortalChild();

    // When a load is started, LoadableImpl runs this callback with a core request; the fetch
    // future and mPendingRequests are handed to RequestableUtil so the request is completed when
    // the fetch finishes.
    mLoadableInner = new LoadableImpl(this, mJavaCorePortalChild, request -> {
      ListenableFuture<Void> future = fetchPortalUserDataAsync();
      if (future != null) {
        RequestableUtil.handleRequestCompletion(request, future, mPendingRequests);
      }
    });
  }

  /**
   * Checks portal and username before storing them; mGroups is still empty at this point, so the
   * cascade inside setPortal does nothing.
   */
  public PortalUser(Portal portal, String username) {
    this();
    Check.throwIfNull(portal, "portal");
    Check.throwIfNullOrEmpty(username, "username");
    setPortal(portal);
    mUsername = username;
  }

  /**
   * Scalar fields are overwritten, while tags, groups and privileges are appended to the existing
   * lists, and null lists for those three are skipped.
   */
  public final void populateProperties(String username, String fullName, String description, String email,
      String favoritesGroupId, String organizationId, String thumbnail, Access access, Role role, UnitSystem units,
      List<PortalPrivilege> privileges, List<String> tags, long created, long modified, List<PortalGroup> groups,
      double availableCredits, List<String> categories, String userId, Map<String, Object> unsupportedJson,
      Map<String, Object> unknownJson) {
    mUsername = username;
    mFullName = fullName;
    mDescription = description;
    mEmail = email;
    mFavGroupId = favoritesGroupId;
    mOrgId = organizationId;
    mThumbnail = thumbnail;
    mAccess = access;
    mRole = role;
    mUnits = units;
    if (tags != null) {
      mTags.addAll(tags);
    }
    mCreated = created;
    mModified = modified;
    if (groups != null) {
      mGroups.addAll(groups);
    }
    if (privileges != null) {
      mPrivileges.addAll(privileges);
    }
    mAvailableCredits = availableCredits;
    // Keeps an already-created property in step with the plain field, so listeners see the new
    // value and getAvailableCredits stays consistent.
    if (mAvailableCreditsProperty != null) {
      mAvailableCreditsProperty.set(availableCredits);
    }

    mUserId = userId;
    if (mUserIdProperty != null) {
      mUserIdProperty.set(userId);
    }
    // categories, unsupportedJson and unknownJson must be non-null, because
    // Collections.unmodifiableList and unmodifiableMap throw NullPointerException on null.
    mCategories = Collections.unmodifiableList(categories);

    mUnsupportedJson = Collections.unmodifiableMap(unsupportedJson);
    mUnknownJson = Collections.unmodifiableMap(unknownJson);
  }

  /**
   * Parses the JSON with the portal Gson builder, then attaches the portal and marks the user
   * loaded, so the object counts as already populated and needs no fetch.
   */
  public static PortalUser fromJson(String json, Portal portal) {
    Check.throwIfNullOrEmpty(json, "json");
    Check.throwIfNull(portal, "portal");

    PortalUser portalUser = PortalUtil.createGsonBuilder().create().fromJson(json, PortalUser.class);
    portalUser.setPortalAndLoadStateLoaded(portal);
    return portalUser;
  }

  @Override
  public final String toJson() {
    // Lazily builds and caches the Gson instance, so a user that was never serialized carries no
    // Gson.
    if (mGson == null) {
      mGson = PortalUtil.createGsonBuilder().create();
    }
    return mGson.toJson(this);
  }

  @Override
  public final Map<String, Object> getUnknownJson() {
    if (mUnknownJson == null) {
      // default to an empty immutable map
      mUnknownJson = Collections.unmodifiableMap(new HashMap<>(0));
    }
    return mUnknownJson;
  }

  @Override
  public final Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      // default to an empty immutable map
      mUnsupportedJson = Collections.unmodifiableMap(new HashMap<>(0));
    }
    return mUnsupportedJson;
  }

  /**
   * Attaches the portal first, so the parent core portal is linked before the child is marked
   * loaded.
   */
  final void setPortalAndLoadStateLoaded(Portal portal) {
    setPortal(portal);
    mJavaCorePortalChild.setLoadStateLoaded();
  }

  /**
   * Dereferences portal without a null check; every caller passes a portal it has already checked
   * or received from the portal.
   */
  private void setPortal(Portal portal) {
    mPortal = portal;
    mJavaCorePortalChild.setParentCorePortal(mPortal.getJavaCorePortal());

    // Cascade load state for any groups we're part of
    for (PortalGroup group : mGroups) {
      group.setPortalAndLoadStateLoaded(mPortal);
    }
  }

  public final Access getAccess() {
    return mAccess;
  }

  /**
   * Creates the wrapper on first request, seeded from the plain field, which is NaN if credits
   * were never supplied.
   */
  public final ReadOnlyDoubleProperty availableCreditsProperty() {
    if (mAvailableCreditsProperty == null) {
      mAvailableCreditsProperty = new ReadOnlyDoubleWrapper(getAvailableCredits());
    }
    return mAvailableCreditsProperty.getReadOnlyProperty();
  }

  public final double getAvailableCredits() {
    // Reads from the wrapper once it exists, because populateProperties updates both stores and
    // listeners are bound to the wrapper.
    return (mAvailableCreditsProperty == null) ? mAvailableCredits : mAvailableCreditsProperty.get();
  }

  public final List<String> getCategories() {
    return mCategories;
  }

  public final ReadOnlyStringProperty userIdProperty() {
    if (mUserIdProperty == null) {
      mUserIdProperty = new ReadOnlyStringWrapper(getUserId());
    }
    return mUserIdProperty.getReadOnlyProperty();
  }

  public final String getUserId() {
    return mUserIdProperty == null ? mUserId : mUserIdProperty.get();
  }

  public final Calendar getCreated() {
    return PortalUtil.createCalendarFromDateField(mCreated);
  }

  public final String getEmail() {
    return mEmail;
  }

  public final String getFavoritesGroupId() {
    return mFavGroupId;
  }

  public final String getFullName() {
    return mFullName;
  }

  public final List<PortalGroup> getGroups() {
    // Wraps the live list, so groups added later by a load show up through a view obtained
    // earlier.
    return Collections.unmodifiableList(mGroups);
  }

  public final Calendar getModified() {
    return PortalUtil.createCalendarFromDateField(mModified);
  }

  public final String getOrganizationId() {
    return mOrgId;
  }

  public final Portal getPortal() {
    return mPortal;
  }

  public final List<PortalPrivilege> getPrivileges() {
    return Collections.unmodifiableList(mPrivileges);
  }

  public final Role getRole() {
    return mRole;
  }

  public final List<String> getTags() {
    return Collections.unmodifiableList(mTags);
  }

  public final String getThumbnailFileName() {
    return mThumbnail;
  }

  public final UnitSystem getUnits() {
    return mUnits;
  }

  public final String getUserDescription() {
    return mDescription;
  }

  public final String getUsername() {
    return mUsername;
  }

  /**
   * Loads this user synchronously first so that mThumbnail and mUsername are populated. Returns
   * null, and sends no request, when the thumbnail file name is null or empty.
   */
  final byte[] fetchThumbnail() throws IOException {
    PortalUtil.loadSynchronous(this);

    byte[] thumb = null;
    if (StringUtil.isNotNullOrEmpty(mThumbnail)) {
      UserThumbnailRequest request = new UserThumbnailRequest(mPortal, mUsername, mThumbnail);
      thumb = request.execute();
    }
    return thumb;
  }

  /**
   * The returned future fails with the IOException thrown by fetchThumbnail on the executor
   * thread.
   */
  public final ListenableFuture<byte[]> fetchThumbnailAsync() {
    ListenableFutureTask<byte[]> fetchTask = new ListenableFutureTask<>(new Callable<byte[]>() {
      @Override
      public byte[] call() throws IOException {
        return fetchThumbnail();
      }
    });

    ThreadPools.getApiExecutorService().execute(fetchTask);

    return fetchTask;
  }

  final PortalUserContent fetchContent() throws IOException {
    // Passing a null folder id to doFetchContent asks for the user's content without naming a
    // folder.
    return doFetchContent(null);
  }

  public final ListenableFuture<PortalUserContent> fetchContentAsync() {
    ListenableFutureTask<PortalUserContent> fetchTask = new ListenableFutureTask<>(new Callable<PortalUserContent>() {
      @Override
      public PortalUserContent call() throws IOException {
        return fetchContent();
      }
    });

    ThreadPools.getApiExecutorService().execute(fetchTask);

    return fetchTask;
  }

  final List<PortalItem> fetchContentInFolder(final String folderId) throws IOException {
    // Wraps the items as an unmodifiable list, so callers cannot change the content object's list
    // through the result.
    PortalUserContent content = doFetchContent(folderId);
    return Collections.unmodifiableList(content.getItems());
  }

  public final ListenableFuture<List<PortalItem>> fetchContentInFolderAsync(final String folderId) {
    // folderId is checked on the caller's thread; a null id would otherwise reach doFetchContent
    // as an unfiltered content request.
    Check.throwIfNull(folderId, "folderId");

    ListenableFutureTask<List<PortalItem>> task = new ListenableFutureTask<>(new Callable<List<PortalItem>>() {
      @Override
      public List<PortalItem> call() throws IOException {
        return fetchContentInFolder(folderId);
      }
    });

    ThreadPools.getApiExecutorService().execute(task);

    return task;
  }

  public final String addPortalItem(PortalItem portalItem, PortalItemContentParameters contentParameters,
      PortalFolder portalFolder) throws IOException {
    // Only the portal is loaded, not this user. A null folder sends a null folder id with the add
    // request.
    PortalUtil.loadSynchronous(mPortal);
    String folderId = portalFolder == null ? null : portalFolder.getFolderId();
    PortalItemAddRequest addRequest = new PortalItemAddRequest(mPortal, mUsername, folderId, portalItem,
        contentParameters);
    PortalItemAddUpdateResult addResult = addRequest.execute();

    boolean success = addResult.isSuccess();

    // An unsuccessful result becomes an IOException, and the item is then left without the id,
    // owner and folder values set below.
    if (!success) {
      throw new IOException("Bad response to portal item add request");
    }

    String itemId = addResult.getId();

    // These are not the values returned from the server, but they should be correct
    portalItem.setId(itemId);
    portalItem.setOwner(mUsername);
    portalItem.setFolderId(folderId);
    portalItem.setAccess(PortalItem.Access.PRIVATE);

    // Set the resulting thumbnail name
    portalItem.setUploadedThumbnailFileName(addRequest.getUploadedThumbnailFileName());

    return itemId;
  }

  public final ListenableFuture<String> addPortalItemAsync(final PortalItem portalItem,
      final PortalItemContentParameters contentParameters, final PortalFolder folder) {
    // All validation happens here on the caller's thread, so bad arguments or a disallowed license
    // level throw immediately instead of failing the future.
    Check.throwIfNull(portalItem, "portalItem");
    Check.throwIfNull(contentParameters, "contentParameters");

    if (StringUtil.isNullOrEmpty(portalItem.getTitle())) {
      throw new IllegalArgumentException(EXCEPTION_MSG_PORTAL_ITEM_TITLE_MUST_BE_SET);
    }

    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<String> task = new ListenableFutureTask<>(
        new PortalUserAddItemCallable(this, portalItem, contentParameters, folder));

    ThreadPools.getApiExecutorService().execute(task);

    return task;
  }

  final void deletePortalItem(PortalItem portalItem) throws IOException {
    // Both the portal and the item are loaded before the delete request is built from them.
    PortalUtil.loadSynchronous(mPortal);
    PortalUtil.loadSynchronous(portalItem);

    PortalItemDeleteRequest deleteRequest = new PortalItemDeleteRequest(mPortal, mUsername, portalItem);
    PortalItemMoveDeleteResult deleteResult = deleteRequest.execute();

    boolean success = deleteResult.isSuccess();

    if (!success) {
      throw new IOException("Bad response to portal item delete request");
    }
  }

  public final ListenableFuture<Void> deletePortalItemAsync(final PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<Void> task = new ListenableFutureTask<>(new PortalUserDeleteItemCallable(this, portalItem));

    ThreadPools.getApiExecutorService().execute(task);

    return task;
  }

  final PortalFolder createFolder(String title) throws IOException {
    // The title is validated only by createFolderAsync; the returned folder is the one carried in
    // the server's result.
    PortalUtil.loadSynchronous(mPortal);
    PortalFolderCreateRequest createRequest = new PortalFolderCreateRequest(mPortal, mUsername, title);
    PortalFolderCreateDeleteResult createResult = createRequest.execute();

    boolean success = createResult.isSuccess();

    if (!success) {
      throw new IOException("Bad response to portal folder create request");
    }

    return createResult.getPortalFolder();
  }

  public final ListenableFuture<PortalFolder> createFolderAsync(final String title) {
    Check.throwIfNullOrEmpty(title, "title");

    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<PortalFolder> task = new ListenableFutureTask<>(new PortalUserCreateFolderCallable(this, title));

    ThreadPools.getApiExecutorService().execute(task);

    return task;
  }

  final void deleteFolder(PortalFolder portalFolder) throws IOException {
    PortalUtil.loadSynchronous(mPortal);
    // portalFolder must be non-null because its id is read here; deleteFolderAsync checks this
    // before submitting.
    PortalFolderDeleteRequest deleteRequest = new PortalFolderDeleteRequest(mPortal, mUsername,
        portalFolder.getFolderId());
    PortalFolderCreateDeleteResult deleteResult = deleteRequest.execute();

    boolean success = deleteResult.isSuccess();

    if (!success) {
      throw new IOException("Bad response to portal folder delete request");
    }
  }

  public final ListenableFuture<Void> deleteFolderAsync(final PortalFolder portalFolder) {
    Check.throwIfNull(portalFolder, "portalFolder");

    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<Void> task = new ListenableFutureTask<>(new PortalUserDeleteFolderCallable(this, portalFolder));

    ThreadPools.getApiExecutorService().execute(task);

    return task;
  }

  final void movePortalItem(PortalItem portalItem, PortalFolder targetFolder) throws IOException {
    // The item is loaded before the request is built; a null target folder sends a null folder id.
    PortalUtil.loadSynchronous(mPortal);
    PortalUtil.loadSynchronous(portalItem);

    String targetFolderId = targetFolder == null ? null : targetFolder.getFolderId();

    PortalItemMoveRequest request = new PortalItemMoveRequest(mPortal, mUsername, portalItem, targetFolderId);
    PortalItemMoveDeleteResult response = request.execute();

    boolean success = response.isSuccess();

    if (!success) {
      throw new IOException("Bad response to portal item move request");
    }
  }

  public final ListenableFuture<Void> movePortalItemAsync(final PortalItem portalItem,
      final PortalFolder targetFolder) {
    Check.throwIfNull(portalItem, "portalItem");

    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<Void> fetchTask = new ListenableFutureTask<>(
        new PortalUserMoveItemCallable(this, portalItem, targetFolder));

    ThreadPools.getApiExecutorService().execute(fetchTask);

    return fetchTask;
  }

  /**
   * Returns one error for each item whose move failed; an empty list means no returned result
   * reported a failure.
   */
  final List<PortalItemMoveError> movePortalItems(Iterable<PortalItem> portalItems, PortalFolder targetFolder)
      throws IOException {
    PortalUtil.loadSynchronous(mPortal);

    String targetFolderId = targetFolder == null ? null : targetFolder.getFolderId();
    PortalItemMoveBatchRequest request = new PortalItemMoveBatchRequest(mPortal, mUsername, portalItems, targetFolderId);
    PortalItemMoveBatchResults response = request.execute();

    // A missing results list means the whole batch response was unusable, so no per-item errors
    // can be built.
    if (response.getResults() == null) {
      throw new IOException("Bad response to portal items move request");
    }

    // Create an output list by examining the error results from the request
    List<PortalItemMoveError> errors = new ArrayList<>();
    for (PortalItemMoveDeleteResult result : response.getResults()) {
      // Each failed result's error object is stamped with that result's item id before being
      // collected, so callers can match errors to items.
      if (!result.isSuccess()) {
        PortalItemMoveError error = result.getError();
        error.setItemId(result.getItemId());
        errors.add(error);
      }
    }

    // Return an immutable list
    return Collections.unmodifiableList(errors);
  }

  public final ListenableFuture<List<PortalItemMoveError>> movePortalItemsAsync(Iterable<PortalItem> portalItems,
      final PortalFolder targetFolder) {
    // The iterable is walked here to check ids and walked again later when the batch request is
    // built, so it must yield the same items on every pass.
    Check.throwIfNullOrEmpty(portalItems, "portalItems");

    // A single item with a null or empty id rejects the whole batch before any request is sent.
    for (PortalItem item : portalItems) {
      if (StringUtil.isNullOrEmpty(item.getItemId())) {
        throw new IllegalArgumentException(EXCEPTION_MSG_ALL_PORTAL_ITEMS_MUST_HAVE_AN_ID);
      }
    }

    PortalUtil.checkLicenseLevelAllowsEditing();

    ListenableFutureTask<List<PortalItemMoveError>> fetchTask = new ListenableFutureTask<>(
        new PortalUserMoveItemsCallable(this, portalItems, targetFolder));

    ThreadPools.getApiExecutorService().execute(fetchTask);

    return fetchTask;
  }

  @Override
  public final LoadStatus getLoadStatus() {
    // All Loadable methods delegate to mLoadableInner, which runs the load callback set up in the
    // no-arg constructor.
    return mLoadableInner.getLoadStatus();
  }

  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mLoadableInner.getLoadError();
  }

  @Override
  public final void cancelLoad() {
    mLoadableInner.cancelLoad();
  }

  @Override
  public final void loadAsync() {
    mLoadableInner.loadAsync();
  }

  @Override
  public final void retryLoadAsync() {
    mLoadableInner.retryLoadAsync();
  }

  @Override
  public final void addDoneLoadingListener(Runnable runnable) {
    mLoadableInner.addDoneLoadingListener(runnable);
  }

  @Override
  public final boolean removeDoneLoadingListener(Runnable runnable) {
    return mLoadableInner.removeDoneLoadingListener(runnable);
  }

  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableInner.loadStatusProperty();
  }

  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableInner.loadErrorProperty();
  }

  /**
   * The request is given this object together with the portal and username; after it runs, the
   * groups it may have added are given the portal and marked loaded.
   */
  final void fetchPortalUserData() throws SocketException, SocketTimeoutException {
    PortalUserRequest request = new PortalUserRequest(mPortal, mUsername, this);
    request.execute();

    // Cascade load state for any groups we're part of
    for (PortalGroup group : mGroups) {
      group.setPortalAndLoadStateLoaded(mPortal);
    }
  }

  private ListenableFuture<Void> fetchPortalUserDataAsync() {
    // Wraps the synchronous fetch so it runs on the API executor instead of the thread that
    // started the load.
    ListenableFutureTask<Void> fetchPortalUserDataTask = new ListenableFutureTask<>(new Callable<Void>() {
      @Override
      public Void call() throws SocketException, SocketTimeoutException {
        fetchPortalUserData();
        return null;
      }
    });

    // The listener is registered before the task is submitted, so it is attached ahead of
    // completion.
    fetchPortalUserDataTask.addDoneListener(new Runnable() {
      @Override
      public void run() {
        Throwable error = null;

        try {
          // get() returns normally on success, leaving error null, which is reported to the core
          // child as a successful load.
          fetchPortalUserDataTask.get();
        } catch (Exception e) {
          // ExecutionException is unwrapped, so the core child receives the exception thrown
          // inside fetchPortalUserData; any other exception, such as an interruption, is passed on
          // as is.
          if (e instanceof ExecutionException) {
            error = e.getCause();
          } else {
            error = e;
          }
        }
        // A cancelled task reports nothing, even though get() has thrown CancellationException
        // into error above.
        if (!fetchPortalUserDataTask.isCancelled()) {
          mJavaCorePortalChild.handleResponse(error);
        }
      }
    });

    ThreadPools.getApiExecutorService().execute(fetchPortalUserDataTask);

    return fetchPortalUserDataTask;
  }

  // internal helper to handle one of the public fetchContent methods with/out a folder Id
  private PortalUserContent doFetchContent(String folderId) throws IOException {
    PortalUtil.loadSynchronous(mPortal);
    PortalUserContentRequest request = new PortalUserContentRequest(mPortal, mUsername, folderId);
    return request.execute();
  }

  /**
   * The access level applied to an item.
   */
  public enum Access {

    /**
     * The 'private' access level.
     */
    @SerializedName("private")
    PRIVATE("private"),
    /**
     * The 'org' access level.
     */
    @SerializedName("org")
    ORGANIZATION("org"),
    /**
     * The 'public' access level.
     */
    @SerializedName("public")
    PUBLIC("public"),
    /**
     * The 'unknown' access level.
     */
    @SerializedName("unknown")
    UNKNOWN("unknown");

    /**
     * Holds the wire value that toString returns; it matches the SerializedName on each constant,
     * for example ORGANIZATION maps to "org".
     */
    private final String mStringValue;

    Access(String stringValue) {
      mStringValue = stringValue;
    }

    /**
     * Returns the string representation of this level.
     *
     * @return the string representation of this level
     */
    @Override
    public final String toString() {
      return mStringValue;
    }
  }

  /**
   * A user role.
   */
  public enum Role {

    /**
     * The 'org_admin' role.
     */
    @SerializedName("org_admin")
    ADMIN("org_admin"),
    /**
     * The 'org_publisher' role.
     */
    @SerializedName("org_publisher")
    PUBLISHER("org_publisher"),
    /**
     * The 'org_user' role.
     */
    @SerializedName("org_user")
    USER("org_user"),
    /**
     * The 'unknown' role.
     */
    @SerializedName("unknown")
    UNKNOWN("unknown");

    /**
     * Same wire value as the constant's SerializedName, for example ADMIN maps to "org_admin"; it
     * is assigned once, in the constructor.
     */
    private String mStringValue;

    Role(String stringValue) {
      mStringValue = stringValue;
    }

    /**
     * Returns the string representation of this role.
     *
     * @return the string representation of this role
     */
    @Override
    public final String toString() {
      return mStringValue;
    }
  }
}
