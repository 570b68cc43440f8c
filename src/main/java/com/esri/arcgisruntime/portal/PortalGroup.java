package com.esri.arcgisruntime.portal;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.handler.request.portal.GroupThumbnailRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalGroupRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalGroupUsersRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemsSearchRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalItemsSearchResults;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A portal group that loads its metadata lazily through an internal loadable and can be serialized
 * to and from JSON; fields not marked transient make up the JSON form.
 */
public final class PortalGroup implements JsonSerializable, Loadable {

  private Access mAccess;
  /**
   * Long.MIN_VALUE marks a date that was never set, so getCreated and getModified can tell it
   * apart from a real epoch value.
   */
  private long mCreated = Long.MIN_VALUE;
  private String mDescription;
  private String mId;
  private boolean mIsInvitationOnly = false;
  private boolean mIsViewOnly = false;
  private long mModified = Long.MIN_VALUE;
  private String mOwner;
  private String mPhone;
  private transient Portal mPortal;
  private String mSnippet;
  private SortField mSortField;
  private SortOrder mSortOrder;
  private final List<String> mTags = new ArrayList<String>();
  private String mThumbnail;
  private String mTitle;
  private transient Gson mGson;
  private transient Map<String, Object> mUnsupportedJson;
  private transient Map<String, Object> mUnknownJson;

  private final transient JavaCorePortalChild mJavaCorePortalChild;
  private final transient LoadableImpl mLoadableInner;

  /**
   * Requests started by a load are tracked here so that cancelling the load can reach them.
   */
  private final transient List<CoreRequest> mPendingRequests = new ArrayList<>();

  public PortalGroup() {
    mJavaCorePortalChild = new JavaCorePortalChild();
    // Loading runs fetchMetadataAsync; the future is handed to the request callback only when one
    // was created.
    mLoadableInner = new LoadableImpl(this, mJavaCorePortalChild, requestCallback -> {
      final ListenableFuture<Void> future = fetchMetadataAsync();
      if (future != null) {
        // Let the loadable inner mediate completion and cancellation of the request
        RequestableUtil.handleRequestCompletion(requestCallback, future, mPendingRequests);
      }
    });
  }

  public PortalGroup(Portal portal, String groupId) {
    this();
    Check.throwIfNull(portal, "portal");
    Check.throwIfNullOrEmpty(groupId, "groupId");
    // The portal must be set before mId so that the core child has its parent before any load can
    // start.
    setPortal(portal);
    mId = groupId;
  }

  // Sets all properties of the group at once.
  public final void populateProperties(String groupId, String title, String owner, String description, String phone,
                                       String snippet, String thumbnail, SortField sortField, SortOrder sortOrder,
                                       List<String> tags, long created, long modified, Access access,
                                       boolean isInvitationOnly, boolean isViewOnly, Map<String, Object> unsupportedJson,
                                       Map<String, Object> unknownJson) {
    mId = groupId;
    mTitle = title;
    mOwner = owner;
    mDescription = description;
    mPhone = phone;
    mSnippet = snippet;
    mThumbnail = thumbnail;
    mSortField = sortField;
    mSortOrder = sortOrder;
    // Tags are appended, not replaced, so calling this twice on one instance keeps the earlier
    // tags as well.
    if (tags != null) {
      mTags.addAll(tags);
    }
    mCreated = created;
    mModified = modified;
    mAccess = access;
    mIsInvitationOnly = isInvitationOnly;
    mIsViewOnly = isViewOnly;
    // Both maps are wrapped without a null check, so null values here throw at once; the lazy
    // getters below only cover maps that were never assigned.
    mUnsupportedJson = Collections.unmodifiableMap(unsupportedJson);
    mUnknownJson = Collections.unmodifiableMap(unknownJson);
  }

  public static PortalGroup fromJson(String json, Portal portal) {
    Check.throwIfNullOrEmpty(json, "json");
    Check.throwIfNull(portal, "portal");
    // Deserialization skips the constructor's checks, so the portal is attached afterwards and the
    // group is marked loaded, because the JSON already holds its metadata.
    PortalGroup group = PortalUtil.createGsonBuilder().create().fromJson(json, PortalGroup.class);
    group.setPortalAndLoadStateLoaded(portal);
    return group;
  }

  @Override
  public final String toJson() {
    // The serializer is built once per instance and reused; it is transient so it is never written
    // into the JSON itself.
    if (mGson == null) {
      mGson = PortalUtil.createGsonBuilder().create();
    }
    return mGson.toJson(this);
  }

  @Override
  public final Map<String, Object> getUnknownJson() {
    // An empty read-only map is created on first use so callers never receive null.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new HashMap<>(0));
    }
    return mUnknownJson;
  }

  @Override
  public final Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new HashMap<>(0));
    }
    return mUnsupportedJson;
  }

  @Override
  public final LoadStatus getLoadStatus() {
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
  public final void addDoneLoadingListener(Runnable listener) {
    mLoadableInner.addDoneLoadingListener(listener);
  }

  @Override
  public final boolean removeDoneLoadingListener(Runnable listener) {
    return mLoadableInner.removeDoneLoadingListener(listener);
  }

  @Override
  public final void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableInner.addLoadStatusChangedListener(listener);
  }

  @Override
  public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableInner.removeLoadStatusChangedListener(listener);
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
   *  Sets the portal and marks the group as loaded.
   */
  final void setPortalAndLoadStateLoaded(Portal portal) {
    setPortal(portal);
    // Marking the core child loaded keeps a later loadAsync from requesting metadata the caller
    // already supplied.
    mJavaCorePortalChild.setLoadStateLoaded();
  }

  private void setPortal(Portal portal) {
    mPortal = portal;
    // The portal must not be null here, because its core portal is read straight away.
    mJavaCorePortalChild.setParentCorePortal(mPortal.getJavaCorePortal());
  }

  /**
   * Gets access for the group.
   *
   * @return access for the group
   */
  public final Access getAccess() {
    return mAccess;
  }

  /**
   * Gets the Calendar the group was created.
   *
   * @return the Calendar the group was created
   */
  public final Calendar getCreated() {
    return PortalUtil.createCalendarFromDateField(mCreated);
  }

  /**
   * Gets the detailed description of the group.
   *
   * @return the detailed description of the group
   */
  public final String getGroupDescription() {
    return mDescription;
  }

  /**
   * Gets the ID of the group.
   *
   * @return the ID of the group
   */
  public final String getGroupId() {
    return mId;
  }

  /**
   * Gets the Calendar the group was last modified.
   *
   * @return the Calendar the group was last modified
   */
  public final Calendar getModified() {
    return PortalUtil.createCalendarFromDateField(mModified);
  }

  /**
   * Gets the name of the owner of the group.
   *
   * @return the name of the owner of the group
   */
  public final String getOwner() {
    return mOwner;
  }

  /**
   * Gets the phone number of the group.
   *
   * @return the phone number of the group
   */
  public final String getPhone() {
    return mPhone;
  }

  /**
   * Gets the portal this group originated from.
   *
   * @return the portal this group originated from
   */
  public final Portal getPortal() {
    return mPortal;
  }

  /**
   * Gets the summary description of the group.
   *
   * @return the summary description of the group
   */
  public final String getSnippet() {
    return mSnippet;
  }

  /**
   * Gets field that defines the sort order of the group.
   *
   * @return field that defines the sort order of the group
   */
  public final SortField getSortField() {
    return mSortField;
  }

  /**
   * Gets order in which the group is sorted.
   *
   * @return order in which the group is sorted
   */
  public final SortOrder getSortOrder() {
    return mSortOrder;
  }

  /**
   * Gets list of the tags that users and search engines identify the group by.
   *
   * @return list of the tags that users and search engines identify the group by
   */
  public final List<String> getTags() {
    // A read-only view over the live list, so later populateProperties calls show up through it.
    return Collections.unmodifiableList(mTags);
  }

  /**
   * Gets name of the thumbnail displayed as the group's icon.
   *
   * @return name of the thumbnail displayed as the group's icon
   */
  public final String getThumbnailFileName() {
    return mThumbnail;
  }

  /**
   * Gets title of the group used for user displays.
   *
   * @return title of the group used for user displays
   */
  public final String getTitle() {
    return mTitle;
  }

  /**
   * Returns true if this group requires an invitation to join.
   *
   * @return true if this group requires an invitation to join
   */
  public final boolean isInvitationOnly() {
    return mIsInvitationOnly;
  }

  /**
   * Indicates if the group is view-only.
   *
   * @return true if the group is view-only
   */
  public final boolean isViewOnly() {
    return mIsViewOnly;
  }

  /**
   * Both the portal and this group are loaded first, because the thumbnail name only arrives with
   * the group metadata; with no thumbnail name it returns null and sends no request.
   */
  final byte[] fetchThumbnail() throws IOException {
    PortalUtil.loadSynchronous(mPortal);
    PortalUtil.loadSynchronous(this);
    byte[] result = null;
    if (StringUtil.isNotNullOrEmpty(mThumbnail)) {
      GroupThumbnailRequest request = new GroupThumbnailRequest(mPortal, mId, mThumbnail);
      result = request.execute();
    }
    return result;
  }

  public final ListenableFuture<byte[]> fetchThumbnailAsync() {
    final ListenableFutureTask<byte[]> future = new ListenableFutureTask<>(new Callable<byte[]>() {
      @Override
      public byte[] call() throws IOException {
        return fetchThumbnail();
      }
    });

    ThreadPools.getApiExecutorService().execute(future);
    return future;
  }

  /**
   * Only the portal is loaded here, since the users request needs just the group ID.
   */
  final PortalGroupUsers fetchGroupUsers() throws IOException {
    PortalUtil.loadSynchronous(mPortal);
    PortalGroupUsersRequest request = new PortalGroupUsersRequest(mPortal, mId);
    return request.execute();
  }

  /**
   * Asynchronously fetches the users in the group.
   *
   * @return an asynchronous result contains a collection of groups users for the portal
   */
  public final ListenableFuture<PortalGroupUsers> fetchGroupUsersAsync() {
    final ListenableFutureTask<PortalGroupUsers> future = new ListenableFutureTask<>(new Callable<PortalGroupUsers>() {
      @Override
      public PortalGroupUsers call() throws IOException {
        return fetchGroupUsers();
      }
    });

    ThreadPools.getApiExecutorService().execute(future);
    return future;
  }

  /**
   * Asynchronously finds portal items' content in the group that satisfies the input search parameters.
   *
   * @param searchParams search parameters
   * @return an asynchronous result that contains a set of the information requested
   * in the PortalGroupContentSearchParameters, including all the items in the group
   */
  public final ListenableFuture<PortalGroupContentSearchResultSet> findItemsAsync(
      PortalGroupContentSearchParameters searchParams) {

    // Checked on the calling thread so a null argument fails right away and never through the
    // future.
    Check.throwIfNull(searchParams, "searchParams");
    final ListenableFutureTask<PortalGroupContentSearchResultSet> future =
        new ListenableFutureTask<>(() -> findItems(searchParams));

    ThreadPools.getApiExecutorService().execute(future);
    return future;
  }

  private PortalGroupContentSearchResultSet findItems(PortalGroupContentSearchParameters searchParams)
            throws IOException {
    PortalUtil.loadSynchronous(mPortal);
    List<Map.Entry<String, String>> requestParams = buildGroupContentSearchRequestParameters(searchParams);
    PortalItemsSearchRequest request = new PortalItemsSearchRequest(mPortal, requestParams, mId);
    PortalItemsSearchResults results = request.execute();
    // A null response is turned into an empty page with no next parameters and a total of zero.
    if (results == null) { // No results
      return new PortalGroupContentSearchResultSet(searchParams, null, 0, new ArrayList<>());
    }
    // The copy is null when the next start is negative, which leaves the result set with no next
    // page.
    PortalGroupContentSearchParameters nextParams = searchParams.createCopyWithNextStart(results.getNextStart());
    return new PortalGroupContentSearchResultSet(searchParams, nextParams, results.getTotalResults(),
        results.getResults());
  }

  private List<Map.Entry<String, String>> buildGroupContentSearchRequestParameters(
      PortalGroupContentSearchParameters params) {
    final PortalInfo portalInfo = mPortal.getPortalInfo();
    // A portal with no info yet gives no organization filter.
    String organizationId = (portalInfo == null) ? null : portalInfo.getOrganizationId();
    // A public search drops the organization filter so matches are not limited to the user's
    // organization.
    if (params.isSearchPublic()) {
      organizationId = null;
    }
    return params.generateRequestParameters(organizationId);
  }

  private ListenableFuture<Void> fetchMetadataAsync() {
    // The request fills this instance's fields directly, so the task itself returns nothing.
    final ListenableFutureTask<Void> future = new ListenableFutureTask<>(() -> {
      PortalGroupRequest request = new PortalGroupRequest(mPortal, mId, PortalGroup.this);
      request.execute();
      return null;
    });
    future.addDoneListener(() -> {
      Throwable error = null;
      try {
        future.get();
      } catch (Exception ex) {
        // The real cause is unwrapped from ExecutionException so the load error reports what
        // actually failed.
        error = (ex instanceof ExecutionException) ? ex.getCause() : ex;
      }
      // A cancelled load is not reported to the core child, so cancellation does not end as a load
      // error.
      if (!future.isCancelled()) {
        mJavaCorePortalChild.handleResponse(error);
      }
    });

    ThreadPools.getApiExecutorService().execute(future);
    return future;
  }

  /**
   * Defines access levels for the group.
   */
  public enum Access {
    /**
     * Each constant holds the JSON token used for serialization; toString returns that same token.
     */
    @SerializedName("private") PRIVATE("private"),
    @SerializedName("org") ORGANIZATION("org"),
    @SerializedName("public") PUBLIC("public"),
    @SerializedName("unknown") UNKNOWN("unknown");

    private final String mStringValue;

    Access(String stringValue) {
      mStringValue = stringValue;
    }

    @Override
    public final String toString() {
      return mStringValue;
    }
  }

  /**
   * Defines field that can be used to sort a group.
   */
  public enum SortField {
    @SerializedName("title") TITLE("title"),
    @SerializedName("owner") OWNER("owner"),
    @SerializedName("created") CREATED("created"),
    @SerializedName("modified") MODIFIED("modified"),
    @SerializedName("avgRating") AVERAGE_RATING("avgRating"),
    @SerializedName("numViews") VIEW_COUNT("numViews"),
    @SerializedName("unknown") UNKNOWN("unknown");

    private final String mStringValue;
    SortField(String stringValue) {
      mStringValue = stringValue;
    }

    @Override
    public final String toString() {
      return mStringValue;
    }
  }

  /**
   * Defines order in which a group is sorted.
   */
  public enum SortOrder {
    @SerializedName("asc") ASCENDING("asc"),
    @SerializedName("desc") DESCENDING("desc");

    private final String mStringValue;

    SortOrder(String stringValue) {
      mStringValue = stringValue;
    }

    @Override
    public final String toString() {
      return mStringValue;
    }
  }
}
