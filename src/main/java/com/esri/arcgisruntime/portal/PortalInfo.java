package com.esri.arcgisruntime.portal;

import com.google.gson.annotations.SerializedName;
import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.io.handler.request.portal.OrganizationThumbnailRequest;
import com.esri.arcgisruntime.internal.io.handler.request.portal.PortalThumbnailRequest;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.mapping.Basemap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Provides a read-only collection of site-wide properties and metadata for a portal.
 */
@SuppressWarnings({"ConditionalExpressionWithNegatedCondition"})
public final class PortalInfo implements JsonSerializable {

  private final boolean mAllSSL;
  private final String mBasemapGalleryGroupQuery;
  private final String mBingKey;
  private final boolean mCanSearchPublic;
  private final boolean mCanShareBingPublic;
  private final boolean mCanSharePublic;
  private final boolean mCommentsEnabled;
  private final long mCreated;
  private final String mCulture;
  private final String mCustomBaseUrl;
  private final Basemap mDefaultBasemap;
  private final Geometry mDefaultExtent;
  private final String mDescription;
  private final String mDeveloperBasemapGalleryGroupQuery;
  private final List<PortalGroup> mFeaturedGroups = new ArrayList<>();
  private final String mFeaturedItemsGroupQuery;
  private final HelperServices mHelperServices;
  private final String mHomePageFeaturedContent;
  private final int mHomePageFeaturedContentCount;
  private final String mId;
  private final String mIpCntryCode;
  private final boolean mEueiEnabled;
  private final boolean mIsPortal;
  private final String mLivingAtlasGroupQuery;
  private final long mModified;
  private final String mName;
  private final String mPortalHostname;
  private final Portal.Mode mPortalMode;
  private final String mPortalName;
  private final String mPortalThumbnail;
  private final boolean mShowHomePageDescription;
  private final String mStylesGroupQuery;
  private final boolean mSupportsOAuth;
  private final String mSymbolSetsGroupQuery;
  private final String mThumbnail;
  private final String mUrlKey;
  private final Basemap mDefaultVectorBasemap;
  private final boolean mUseVectorBasemaps;
  private final String mVectorBasemapGalleryGroupQuery;
  private final boolean mIsReadOnly;
  private final String mReadOnlyMessage;
  private final SubscriptionInfo mSubscriptionInfo;

  // Transient, so Gson skips them when (de)serializing.
  private final transient Map<String, Object> mUnknownJson;
  private final transient Map<String, Object> mUnsupportedJson;
  private final transient String mJson;

  // Not part of the serialized form.
  private transient Portal mPortal;
  private transient LicenseInfo mLicenseInfo;

  // The only non-final field, because getAccess lazily replaces a null value with PUBLIC.
  private Access mAccess;

  // The annotation values give the JSON names, which match the strings returned by toString.
  public enum Access {
    @SerializedName("private") PRIVATE("private"),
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

  public PortalInfo(Access access,boolean allSSL,String basemapGalleryGroupQuery,String bingKey,
                    boolean canSearchPublic,boolean canShareBingPublic,boolean canSharePublic,
                    boolean commentsEnabled,long created,String culture,String customBaseUrl,
                    Basemap defaultBasemap,Geometry defaultExtent,String description,
                    String developerBasemapGalleryGroupQuery,List<PortalGroup> featuredGroups,
                    String featuredItemsGroupQuery,HelperServices helperServices,
                    String homePageFeaturedContent,int homePageFeaturedContentCount,String id,
                    String ipCntryCode,boolean isPortal,boolean isReadOnly,String livingAtlasGroupQuery,
                    long modified,String name,Portal.Mode portalMode,String portalName,String portalThumbnail,
                    String readOnlyMessage,boolean showHomePageDescription,String stylesGroupQuery,
                    SubscriptionInfo subscriptionInfo,boolean supportsOAuth,String symbolSetsGroupQuery,
                    String thumbnail,String urlKey,Basemap defaultVectorBasemap,boolean useVectorBasemaps,
                    String vectorBasemapGalleryGroupQuery,boolean eueiEnabled,String portalHostname,
                    Map<String,Object> unsupportedJson,Map<String,Object> unknownJson,String json)
  {
    mAccess = access;
    mAllSSL = allSSL;
    mBasemapGalleryGroupQuery = basemapGalleryGroupQuery;
    mBingKey = bingKey;
    mCanSearchPublic = canSearchPublic;
    mCanShareBingPublic = canShareBingPublic;
    mCanSharePublic = canSharePublic;
    mCommentsEnabled = commentsEnabled;
    mCreated = created;
    mCulture = culture;
    mCustomBaseUrl = customBaseUrl;
    mDefaultBasemap = defaultBasemap;
    mDefaultExtent = defaultExtent;
    mDescription = description;
    mDeveloperBasemapGalleryGroupQuery = developerBasemapGalleryGroupQuery;
    // The groups are copied into the instance's own list, so later changes to the caller's list do
    // not affect this object. A null argument leaves the list empty.
    if (featuredGroups != null)
      mFeaturedGroups.addAll(featuredGroups);
    mFeaturedItemsGroupQuery = featuredItemsGroupQuery;
    mHelperServices = helperServices;
    mHomePageFeaturedContent = homePageFeaturedContent;
    mHomePageFeaturedContentCount = homePageFeaturedContentCount;
    mId = id;
    mIpCntryCode = ipCntryCode;
    mIsPortal = isPortal;
    mIsReadOnly = isReadOnly;
    mLivingAtlasGroupQuery = livingAtlasGroupQuery;
    mModified = modified;
    mName = name;
    mPortalHostname = portalHostname;
    mPortalMode = portalMode;
    mPortalName = portalName;
    mPortalThumbnail = portalThumbnail;
    mReadOnlyMessage = readOnlyMessage;
    mShowHomePageDescription = showHomePageDescription;
    mStylesGroupQuery = stylesGroupQuery;
    mSubscriptionInfo = subscriptionInfo;
    mSupportsOAuth = supportsOAuth;
    mSymbolSetsGroupQuery = symbolSetsGroupQuery;
    mThumbnail = thumbnail;
    mUrlKey = urlKey;
    mDefaultVectorBasemap = defaultVectorBasemap;
    mUseVectorBasemaps = useVectorBasemaps;
    mVectorBasemapGalleryGroupQuery = vectorBasemapGalleryGroupQuery;
    mEueiEnabled = eueiEnabled;
    // Collections.unmodifiableMap throws NullPointerException on null, so both json maps must be
    // supplied as non-null, even when empty.
    mUnsupportedJson = Collections.unmodifiableMap(unsupportedJson);
    mUnknownJson = Collections.unmodifiableMap(unknownJson);
    // Kept as-is and returned by toJson. It is not regenerated from the fields, so it can be null
    // when the object was built directly rather than parsed.
    mJson = json;
  }

  /**
   * Deserializes a portal info JSON string into a PortalInfo object.
   *
   * @param json The JSON string to be deserialized
   * @param portal The portal where the portal info was fetched from
   * @return an instance of a PortalInfo object
   * @throws IllegalArgumentException if {@code json} is null or empty
   * @throws NullPointerException if {@code portal} is null
   */
  public static PortalInfo fromJson(String json, Portal portal) {
    // Both arguments are checked before parsing so that bad input fails with a clear argument
    // error instead of a parser or later NullPointerException.
    Check.throwIfNullOrEmpty(json, "json");
    Check.throwIfNull(portal, "portal");

    PortalInfo portalInfo = PortalUtil.createGsonBuilder().create().fromJson(json, PortalInfo.class);
    // The portal is transient and never present in the JSON, so it must be attached after parsing.
    // getUrl and the thumbnail fetches depend on it.
    portalInfo.setPortal(portal);
    return portalInfo;
  }

  /**
   * The JSON string that was used to construct this object, or {@code null} if the object was not constructed
   * from a JSON string.
   *
   * @return the JSON String used to construct this instance, or {@code null} if this instance was not constructed
   *     from a JSON String
   */
  @Override
  public final String toJson() {
    return mJson;
  }

  /**
   * Returns a map of keys from the JSON string from the portal object definition that the ArcGIS Runtime SDK does not
   * understand. The values associated with each of these keys will be one of:
   * <ul>
   * <li>BigDecimal</li>
   * <li>String</li>
   * <li>Boolean</li>
   * <li>List&lt;Object&gt;</li>
   * <li>Map&lt;String, Object&gt;</li>
   * </ul>
   *
   * @return a map of the keys used by the JSON object that were not understood
   */
  @Override
  public final Map<String, Object> getUnknownJson() {
    return mUnknownJson;
  }

  /**
   * Returns a map of keys from the JSON string from the portal object definition that the ArcGIS Runtime SDK
   * understands but does not yet support. The values associated with each of these keys will be one of:
   * <ul>
   * <li>BigDecimal</li>
   * <li>String</li>
   * <li>Boolean</li>
   * <li>List&lt;Object&gt;</li>
   * <li>Map&lt;String, Object&gt;</li>
   * </ul>
   *
   * @return a map of the keys used by the JSON object that are not yet supported
   */
  @Override
  public final Map<String, Object> getUnsupportedJson() {
    return mUnsupportedJson;
  }

  /**
   * Gets the type of access for the portal.
   *
   * @return The type of access
   */
  public final Access getAccess() {

    // Defaults to public access when none was set
    if (mAccess == null) {
      mAccess = Access.PUBLIC;
    }
    return mAccess;
  }

  /**
   * Gets the basemap gallery group for the portal.
   *
   * @return A query string that can be used to search for groups using the {@link Portal#findGroups(String)} method.
   *     The query string has the format: {@code id:group IDa OR id:IDb OR id:IDc OR id:IDd }. Returns null if not set
   *     by the portal
   */
  public final String getBasemapGalleryGroupQuery() {
    return mBasemapGalleryGroupQuery;
  }

  /**
   * Returns the Bing Maps key for the portal.
   *
   * @return The Bing Maps key. Returns null if not set by the portal
   */
  public final String getBingKey() {
    return mBingKey;
  }

  /**
   * Gets the date and time the portal was created.
   *
   * @return A java.util.Calendar object containing the date and time
   */
  public final Calendar getCreated() {
    // mCreated is a primitive long, so a missing date in the JSON arrives as 0 and is passed on
    // as-is.
    return PortalUtil.createCalendarFromDateField(mCreated);
  }

  /**
   * Gets the default portal locale.
   *
   * @return A 2-character language code. For example, "en" for English. Returns null if not set by the portal
   */
  public final String getCulture() {
    return mCulture;
  }

  /**
   * Gets the base url used for the portal.
   *
   * @return The base url used for the portal. Returns null if not set by the portal
   */
  public final String getCustomBaseUrl() {
    return mCustomBaseUrl;
  }

  /**
   * Gets the default basemap for the portal.
   *
   * @return A basemap. Returns null if not set by the portal
   */
  public final Basemap getDefaultBasemap() {
    return mDefaultBasemap;
  }

  /**
   * Gets the default extent for the portal.
   *
   * @return The extent. Returns null if not set by the portal
   */
  public final Envelope getDefaultExtent() {
    // The field is typed as a general Geometry, so any non-Envelope value read into it is reported
    // as null here instead of causing a ClassCastException.
    return (mDefaultExtent instanceof Envelope)
        ? (Envelope) mDefaultExtent
        : null;
  }

  /**
   * Gets the default developer basemap gallery group for the portal.
   *
   * @return A query string that can be used to search for groups using the {@link Portal#findGroups(String)} method.
   *     The query string has the format: {@code id:group IDa OR id:IDb OR id:IDc OR id:IDd }. Returns null if not set
   *     by the portal
   */
  public final String getDeveloperBasemapGalleryGroupQuery() {
    return mDeveloperBasemapGalleryGroupQuery;
  }

  /**
   * Gets the queries for finding featured groups.
   * <p>
   * These queries can be used to search for groups using the {@link Portal#findGroups(String)} method.
   *
   * @return An unmodifiable {@code List} of query strings. The query string has the format {@code title:"title of
   *     group" AND owner:"owner of group" AND id:"group ID of group"}. Returns an empty list if empty or not set by
   *     the
   *     portal
   */
  public final List<String> getFeaturedGroupsQueries() {
    // Each featured group produces exactly one query, in list order. Only the non-empty parts
    // among title, owner and id are joined with " AND ", so a group with none of them set adds an
    // empty string to the list rather than being skipped.
    ArrayList<String> queries = new ArrayList<>();

    // mFeaturedGroups is final and initialised at declaration, but Gson can bypass field
    // initialisers when it creates instances, so this null guard keeps the method working for
    // deserialized objects.
    if (mFeaturedGroups != null) {
      for (PortalGroup group : mFeaturedGroups)
      {
        String title = group.getTitle();
        String owner = group.getOwner();
        String id = group.getGroupId();

        StringBuilder builder = new StringBuilder();

        if (StringUtil.isNotNullOrEmpty(title)) {
          // Values are wrapped in double quotes but not escaped, so a title or owner containing a
          // quote character produces a query string with unbalanced quotes.
          builder.append("title:").append('\"').append(title).append('\"');
        }

        if (StringUtil.isNotNullOrEmpty(owner)) {
          if (builder.length() > 0) {
            builder.append(" AND ");
          }

          builder.append("owner:").append('\"').append(owner).append('\"');
        }

        if (StringUtil.isNotNullOrEmpty(id)) {
          if (builder.length() > 0) {
            builder.append(" AND ");
          }

          builder.append("id:").append('\"').append(id).append('\"');
        }

        queries.add(builder.toString());
      }
    }
    // The returned list is a fresh copy built on every call, wrapped so callers cannot modify it.
    return Collections.unmodifiableList(queries);
  }

  /**
   * Gets the featured items group for the portal.
   *
   * @return A query string that can be used to search for groups using the {@link Portal#findGroups(String)} method.
   *     The query string has the format: {@code id:group IDa OR id:IDb OR id:IDc OR id:IDd }. Returns null if not set
   *     by the portal
   */
  public final String getFeaturedItemsGroupQuery() {
    return mFeaturedItemsGroupQuery;
  }

  /**
   * Helper services for the portal.
   *
   * @return A {@link HelperServices}.
   */
  public final HelperServices getHelperServices() {
    return mHelperServices;
  }

  /**
   * Gets the featured groups query for the home page.
   *
   * @return The query string. The query string has the format: {@code id:group IDa OR id:IDb OR id:IDc OR id:IDd }.
   *     Returns null if not set by the portal
   */
  @Deprecated(since = "200.4.0", forRemoval = true)
  public final String getHomePageFeaturedContentGroupQuery() {
    return mHomePageFeaturedContent;
  }

  /**
   * Gets the number of items to be displayed from the home page featured-content group.
   *
   * @return The number of items to be displayed
   */
  @Deprecated(since = "200.4.0", forRemoval = true)
  public final int getHomePageFeaturedContentCount() {
    return mHomePageFeaturedContentCount;
  }

  /**
   * Gets a value indicating whether Esri User Experience Improvement (EUEI) participation is enabled for the organization.
   * 
   * @return Indicates the status of EUEI for the organization.
   */
  public final boolean getEueiEnabled() {
    return mEueiEnabled;
  }

  /**
   * Gets the ISO 3166-1 country code of the organization.
   *
   * @return The ISO 3166-1 country code of the organization. For example: US. Returns null if not set by the portal
   */
  public final String getIpCountryCode() {
    return mIpCntryCode;
  }

  /**
   * Gets the living atlas group for the portal.
   *
   * @return A query string that can be used to search for groups using the {@link Portal#findGroups(String)} method.
   *     The query string has the format: {@code id:group IDa OR id:IDb OR id:IDc OR id:IDd }. Returns null if not set
   *     by the portal
   */
  public final String getLivingAtlasGroupQuery() {
    return mLivingAtlasGroupQuery;
  }

  /**
   * Gets the date and time the portal was last modified.
   * 
   * @return A java.util.Calendar object containing the date and time
   */
  public final Calendar getModified() {
    return PortalUtil.createCalendarFromDateField(mModified);
  }

  /**
   * Gets the organization's optional description.
   *
   * @return The organization's optional description. Returns null if not set by the portal
   */
  public final String getOrganizationDescription() {
    return mDescription;
  }

  /**
   * Gets the organization's unique ID.
   *
   * @return The organization's unique ID. Returns null if not set by the portal
   */
  public final String getOrganizationId() {
    return mId;
  }

  /**
   * Gets the optional name of the organization.
   *
   * @return The organization's name. Returns null if not set by the portal
   */
  public final String getOrganizationName() {
    return mName;
  }

  /**
   * Gets the name of the file used for the organization's thumbnail.
   *
   * @return The organization thumbnail file name. Returns null if not set by the portal
   */
  public final String getOrganizationThumbnailFileName() {
    return mThumbnail;
  }

  /**
   * Gets the portal which the portal info was retrieved from.
   *
   * @return A {@link Portal} object
   */
  public final Portal getPortal() {
    return mPortal;
  }

  /**
   * Gets the portal hostname.
   *
   * @return The portal hostname. Returns null if not set by the portal
   */
  public final String getPortalHostname() {
    return mPortalHostname;
  }

  /**
   * Gets the portal mode the site is authenticated against.
   *
   * @return A {@link Portal.Mode}
   */
  public final Portal.Mode getPortalMode() {
    return mPortalMode;
  }

  /**
   * Gets the portal's name.
   *
   * @return Portal's name. Returns null if not set by the portal
   */
  public final String getPortalName() {
    return mPortalName;
  }

  /**
   * Gets the name of the file used for the portal's thumbnail image.
   *
   * @return Portal thumbnail file name. Returns null if not set by the portal
   */
  public final String getPortalThumbnailFileName() {
    return mPortalThumbnail;
  }

  /**
   * Gets the message to display when the portal is in read only mode.
   *
   * @return The read only message
   */
  public final String getReadOnlyMessage() {
    return mReadOnlyMessage;
  }

  /**
   * Gets the styles group for the portal.
   *
   * @return A query string that can be used to search for groups using the {@link Portal#findGroups(String)} method.
   *     The query string has the format: {@code id:group IDa OR id:IDb OR id:IDc OR id:IDd }. Returns null if not set
   *     by the portal
   */
  public final String getStylesGroupQuery() {
    return mStylesGroupQuery;
  }

  /**
   * Gets subscription information for the portal.
   * 
   * @return Subscription information for the organization
   */
  public final SubscriptionInfo getSubscriptionInfo() {
    return mSubscriptionInfo;
  }

  /**
   * Gets the symbol sets group for the portal.
   *
   * @return A query string that can be used to search for groups using the {@link Portal#findGroups(String)} method.
   *     The query string has the format: {@code id:group IDa OR id:IDb OR id:IDc OR id:IDd }. Returns null if not set
   *     by the portal
   */
  public final String getSymbolSetsGroupQuery() {
    return mSymbolSetsGroupQuery;
  }

  /**
   * Gets the organization's base URL constructed from the portal URI scheme, the url key (if set) and the custom base
   * url.
   *
   * @return The organization's base URL. Returns null if it cannot be constructed
   */
  public final String getUrl() {
    // mPortal is transient and set only through setPortal, so this throws NullPointerException on
    // an instance whose portal was never set, such as one built directly through the constructor.
    String portalUri = mPortal.getUri();
    if (StringUtil.isNotNullOrEmpty(portalUri) && StringUtil.isNotNullOrEmpty(mCustomBaseUrl)) {
      int startSectionIndex = portalUri.indexOf("//");
      if (startSectionIndex >= 0) {
        StringBuilder orgBaseUrl = new StringBuilder(portalUri.substring(0, startSectionIndex + 2));

        if (StringUtil.isNotNullOrEmpty(mUrlKey)) {
          orgBaseUrl.append(mUrlKey).append('.');
        }

        // A trailing slash is always appended, so callers joining paths onto this value must not
        // add a leading one.
        return orgBaseUrl.append(mCustomBaseUrl).append('/').toString();
      }
    }
    return null;
  }

  /**
   * Gets the organization's URL key, if one has been reserved.
   *
   * @return The organization's URL key. Returns null if not set by the portal
   */
  public final String getUrlKey() {
    return mUrlKey;
  }

  /**
   * Gets the default vector basemap for the portal.
   *
   * @return A basemap. Returns null if not set by the portal
   */
  public final Basemap getDefaultVectorBasemap() {
    return mDefaultVectorBasemap;
  }

  /**
   * Gets the vector basemap gallery group for the portal.
   *
   * @return A query string that can be used to search for groups using the {@link Portal#findGroups(String)} method.
   *     The query string has the format: {@code id:group IDa OR id:IDb OR id:IDc OR id:IDd }. Returns null if not set
   *     by the portal
   */
  public final String getVectorBasemapGalleryGroupQuery() {
    return mVectorBasemapGalleryGroupQuery;
  }

  /**
   * Gets a value indicating whether the portal uses vector basemaps.
   *
   * @return Boolean value indicating whether the portal uses vector basemaps
   */
  public final boolean useVectorBasemaps() {
    return mUseVectorBasemaps;
  }

  /**
   * Gets a boolean value indicating whether SSL is required to access resources that are not proxied and share the new
   * URL scheme.
   *
   * @return A boolean value that is {@code true} if SSL will be enforced on all organization content; Otherwise, returns
   *     {@code false}
   */
  public final boolean isAllSsl() {
    return mAllSSL;
  }

  /**
   * Gets a boolean value indicating whether members' items within the organization can be found in organization and
   * global searches.
   *
   * @return A boolean value that is {@code true} if the organization content can be searched publicly; Otherwise,
   *     returns {@code false}
   */
  public final boolean isCanSearchPublic() {
    return mCanSearchPublic;
  }

  /**
   * Gets a boolean value indicating whether an organization will allow Bing Maps for Esri content to be shared
   * publicly.
   *
   * @return A boolean value that is {@code true} if the Bing Maps for Esri content can be shared publicly; Otherwise,
   *     returns
   *     {@code false}
   */
  public final boolean isCanShareBingPublic() {
    return mCanShareBingPublic;
  }

  /**
   * Gets a boolean value indicating whether an organization will allow its content to be shared publicly.
   *
   * @return A boolean value that is {@code true} if the organization content can be shared publicly; Otherwise, returns
   *     {@code false}.
   */
  public final boolean isCanSharePublic() {
    return mCanSharePublic;
  }

  /**
   * Gets a boolean value indicating whether portal users can enable community features, such as posting comments.
   *
   * @return A boolean value that is {@code true} if comments and community features are enabled; Otherwise, returns
   *     {@code false}.
   */
  public final boolean isCommentsEnabled() {
    return mCommentsEnabled;
  }

  /**
   * Gets a boolean value indicating whether the logged-in organization has a base URL of /portal.
   *
   * @return A boolean value that is {@code true} if the logged-in organization has a base URL of /portal; Otherwise,
   *     returns {@code false}
   */
  public final boolean isPortal() {
    return mIsPortal;
  }

  /**
   * Gets a boolean value indicating whether the portal is in read only mode.
   *
   * @return Boolean value indicating whether the portal is in read only mode, {@code false} if not
   */
  public final boolean isReadOnly() {
    return mIsReadOnly;
  }

  /**
   * Gets a boolean value indicating whether show a description for the home page.
   *
   * @return A boolean value that is {@code true} to show a description for the home page; Otherwise, returns {@code
   *     false}
   */
  @Deprecated(since = "200.4.0", forRemoval = true)
  public final boolean isShowHomePageDescription() {
    return mShowHomePageDescription;
  }

  /**
   * Gets a boolean value indicating whether the portal supports the OAuth 2.0 authorization code scheme.
   *
   * @return A boolean value that is {@code true} if the OAuth 2.0 authorization code scheme is supported; Otherwise,
   *     returns {@code false}.
   */
  public final boolean isSupportsOAuth() {
    return mSupportsOAuth;
  }

  /**
   * Fetches the organization's thumbnail image.
   *
   * @return The bytes of the organization's thumbnail image. Returns null if the thumbnail is not set
   */
  final byte[] fetchOrganizationThumbnail() {
    byte[] buffer = null;
    // A null or empty file name skips the network request entirely and the result is null, never
    // an empty array.
    if (StringUtil.isNotNullOrEmpty(mThumbnail)) {
      // The request runs on the calling thread and blocks it, so the async variant is the one to
      // use from UI code.
      return new OrganizationThumbnailRequest(mPortal, mThumbnail).execute();
    }
    return buffer;
  }

  /**
   * Asynchronously fetches the portal's organization's image thumbnail.
   *
   * @return A ListenableFuture object, with the result as a byte[] of the organization's thumbnail. The result is null
   *     if the organization's thumbnail file is not set
   */
  public final ListenableFuture<byte[]> fetchOrganizationThumbnailAsync() {
    // The task is executed on the shared API executor. Any exception thrown by the request is
    // delivered through the returned future rather than thrown here.
    ListenableFutureTask<byte[]> resultFuture = new ListenableFutureTask<>(new Callable<byte[]>() {
      @Override public byte[] call() {
        return fetchOrganizationThumbnail();
      }
    });
    ThreadPools.getApiExecutorService().execute(resultFuture);
    return resultFuture;
  }

  /**
   * Fetches the thumbnail file of the portal.
   *
   * @return The bytes of the portal's thumbnail. Returns null if the portal thumbnail is not set
   */
  final byte[] fetchPortalThumbnail() {
    byte[] buffer = null;
    // Same rule as the organization thumbnail: no request is made when the file name is null or
    // empty.
    if (StringUtil.isNotNullOrEmpty(mPortalThumbnail)) {
      return new PortalThumbnailRequest(mPortal, mPortalThumbnail).execute();
    }
    return buffer;
  }

  /**
   * Asynchronously fetches the portal thumbnail file.
   *
   * @return a ListenableFuture object, with the result as a byte[] of the portal's thumbnail. The result is null if the
   *     portal thumbnail file is not set
   */
  public final ListenableFuture<byte[]> fetchPortalThumbnailAsync() {
    ListenableFutureTask<byte[]> resultFuture = new ListenableFutureTask<>(new Callable<byte[]>() {
      @Override public byte[] call() {
        return fetchPortalThumbnail();
      }
    });
    ThreadPools.getApiExecutorService().execute(resultFuture);
    return resultFuture;
  }

  /**
   * Sets the portal which this portal info was retrieved from.
   *
   * @param portal the portal to set
   */
  final void setPortal(Portal portal) {
    mPortal = portal;
  }

  /**
   * Retrieves the current version of the portal.
   *
   * @return the current version of the portal, or null if not present in the JSON
   */
  public final String getCurrentVersion() {
    String currentVersion = null;

    // currentVersion is not a mapped field, so it is read from the unknown-json map. The value may
    // be a BigDecimal or a String, and toString turns it into text, for example 11.1 becomes
    // "11.1". A key present with a JSON null value would make toString throw.
    if(getUnknownJson().containsKey("currentVersion")){
      currentVersion =getUnknownJson().get("currentVersion").toString();
    }

    return  currentVersion;
  }

  /**
   * Indicates whether the portal supports PKCE, based on its current version.
   *
   * @return {@code true} if the portal's current version is 8.3 or later; otherwise {@code false}
   */
  public final boolean isPKCESupported() {
    boolean isPKCESupported = false;
    String str = getCurrentVersion();
    // A missing or empty version counts as no PKCE support instead of an error.
    if (StringUtil.isNotNullOrEmpty(str)) {
      // The comparison is numeric by component, so "10.9" counts as later than "8.3" even though
      // it is smaller as plain text. "8.3" itself qualifies because the check is >= 0.
      isPKCESupported = StringUtil.compareVersions(str, "8.3") >= 0;
    }

    return  isPKCESupported;
  }

}
