package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.google.gson.Gson;
import com.esri.arcgisruntime.internal.io.handler.request.BaseRequest;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.StringUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalInfo;

import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * This class holds common code for implementations that fetch JSON from a request to the portal server. PortalRequests
 * rely on their parent class (BaseRequest) to call buildUrl and build the url that will be used when making the
 * request. PortalRequests rely on subclasses to either specify a class to parse the JSON response to, or to override
 * execute. If the class to parse JSON to is specified, the JSON is parsed and returned from execute, or if execute is
 * overridden, implementers are responsible for returning the result.
 * 
 * @param <T>
 *          type of result returned
 */
public abstract class PortalRequest<T> extends BaseRequest<T> {

  protected static final String PARAM_CULTURE = "culture";

  protected final Portal mPortal;
  protected final Class<T> mJsonClass;
  private final boolean mSupportsOauth;
  private final String mPortalVersion;
  private final boolean mIsPKCESupported;

  /**
   * Default parser for responses; subclasses that need custom type adapters replace it through
   * setGson before execute runs.
   */
  private Gson mGson = PortalUtil.createGsonBuilder().create();

  /**
   * Creates an instance of PortalRequest for the given portal.
   * 
   * @param portal
   *          to use
   * @param jsonClass
   *          class to parse the result from the server into
   */
  public PortalRequest(Portal portal, Class<T> jsonClass) {
    this(portal, null, jsonClass);
  }

  /**
   * Creates an instance of PortalRequest for the given portal, that appends the given urlToAppend to the portal url.
   * 
   * @param portal
   *          to use
   * @param urlToAppend
   *          to append to the portal's url
   * @param jsonClass
   *          class to parse the result from the server into
   */
  public PortalRequest(Portal portal, String urlToAppend, Class<T> jsonClass) {
    super(null, portal, urlToAppend);
    mPortal = portal;
    mJsonClass = jsonClass;
    // PKCE support is captured at construction, so later changes on the portal do not affect this
    // request.
    mIsPKCESupported = portal.isPKCESupported();
    PortalInfo portalInfo = portal.getPortalInfo();
    // A portal that has not loaded its info yet gives null here; the request then reports no OAuth
    // support and no version.
    if(portalInfo == null) {
      mSupportsOauth = false;
      mPortalVersion = null;
    } else {
      mSupportsOauth = portalInfo.isSupportsOAuth();
      // currentVersion is not a typed field of PortalInfo, so it is read from the unparsed JSON
      // and kept as its string form.
      if (portalInfo.getUnknownJson().containsKey("currentVersion")) {
        mPortalVersion = portalInfo.getUnknownJson().get("currentVersion").toString();
      } else {
        mPortalVersion = null;
      }
    }
  }

  /**
   * A version of PortalRequest that may be used when the portal reference is not available.
   *
   * @param portalUrl
   *          to use
   * @param urlToAppend
   *          to append to the portal's url
   * @param isPortalOAuthSupported
   *          whether portal supports OAuth
   * @param jsonClass
   *          class to parse the result from the server into
   * @param isPKCESupported
   *          whether the portal supports PKCE when using OAuth
   */
  public PortalRequest(RemoteResource portalUrl, String urlToAppend, boolean isPortalOAuthSupported,
      Class<T> jsonClass, boolean isPKCESupported) {
    // With no Portal object there is no PortalInfo to read, so the version is always null and
    // OAuth and PKCE support come from the caller.
    super(null, portalUrl, urlToAppend);
    mPortal = null;
    mPortalVersion = null;
    mJsonClass = jsonClass;
    mSupportsOauth = isPortalOAuthSupported;
    mIsPKCESupported = isPKCESupported;
  }

  /**
   * Set the Gson instance to be used when parsing JSON responses.
   * 
   * @param gson to use
   */
  protected void setGson(Gson gson) {
    mGson = gson;
  }

  /**
   * Overrides execute to parse the result from the server using the jsonClass specified in the constructor. If
   * jsonClass was not specified, execute should be overridden to parse results from the server.
   * 
   * @return type of object returned from the server
   */
  @Override
  public T execute() {
    // Subclasses that return non-JSON results, such as thumbnails, pass a null class and must
    // override this method.
    if (mJsonClass == null) {
      throw new IllegalStateException("You must either pass a jsonClass to the PortalRequest "
          + "constructor or override PortalRequest.execute()");
    }
    String response = fetchStringResponseWithRetries();
    // The whole response body is parsed in one call with whatever parser is current, including one
    // replaced by setGson.
    return mGson.fromJson(response, mJsonClass);
  }

  /**
   * Adds all search parameters with a non-empty key and a non-null value to the passed params list.
   * 
   * @param searchParams
   *          to add to the given params list
   * @param params
   *          to add the search parameter keys and values to
   */
  protected void addSearchParams(List<Map.Entry<String, String>> searchParams, List<NameValuePair> params) {
    if (searchParams != null) {
      for (Map.Entry<String, String> entry : searchParams) {
        String key = entry.getKey();
        String value = entry.getValue();
        // Entries with a null or empty key or a null value are dropped silently; a null list adds
        // nothing, while an empty string value is still sent.
        if (StringUtil.isNotNullOrEmpty(key) && value != null) {
          params.add(new BasicNameValuePair(key, value));
        }
      }
    }
  }

  @Override
  protected String buildUrl() {
    // The plain base url is used as is; subclasses override this to add their endpoint path.
    return mBaseUrl;
  }
  
  public boolean isSupportsOauth() {
    return mSupportsOauth;
  }

  @Override
  protected boolean isPKCESupported() {
    return mIsPKCESupported;
  }

  /**
   * The portal version if present. This value is the string form of
   * PortalInfo.getUnknownJson().get("currentVersion") if it exists.
   */
  public String getPortalVersion() {
    return mPortalVersion;
  }
}
