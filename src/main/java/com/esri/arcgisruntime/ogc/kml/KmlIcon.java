package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLIcon;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A KmlIcon defines the image that represents the point in a KmlPlacemark or the image to be draped over a KmlGroundOverlay.
 * <p>
 * The KmlIcon allows to access to any image that can be accessed via the URI provided to the KmlIcon constructor.
 */
public final class KmlIcon {

  /**
   * Each KmlIcon wraps one core icon, fixed at construction. getInternal hands it to the overlays
   * and styles that own the icon.
   */
  private final CoreKMLIcon mCoreKMLIcon;

  /**
   * Creates a KmlIcon with the resolvable URI of its resource.
   *
   * @param uri given URI of the resource. In general, URI should resolve to an image.
   */
  public KmlIcon(String uri) {
    // The uri is passed to the core without any check here. Per getURI, the core normalizes it.
    mCoreKMLIcon = new CoreKMLIcon(uri);
  }

  /**
   * Used only by createFromInternal, to wrap an existing core icon rather than create a new one.
   */
  private KmlIcon(CoreKMLIcon coreKMLIcon) {
    mCoreKMLIcon = coreKMLIcon;
  }

  /**
   * Get the time (in seconds) of this KmlIcon resource's refresh period.
   * <p>
   * This property is used in conjunction with the KmlRefreshMode.ON_INTERVAL.
   * If this field is set to 0, the icon is only loaded once and never refreshed
   * unless an event such as "view change" triggers the refresh mode.
   * <p>
   * The default value for refresh interval of the KmlIcon is 0.
   *
   * @return refresh interval (in seconds) of the KmlIcon
   */
  public final long getRefreshInterval() {
    return mCoreKMLIcon.getRefreshInterval();
  }

  /**
   * Set the time (in seconds) of this KmlIcon resource's refresh period.
   * <p>
   * This property is used in conjunction with the KmlRefreshMode.ON_INTERVAL.
   * If this field is set to 0, the icon is only loaded once and never refreshed
   * unless an event such as "view change" triggers the refresh mode.
   * <p>
   * The default value for refresh interval of the KmlIcon is 0.
   *
   * @param refreshInterval new refresh interval (in seconds) for the KmlIcon
   * @throws IllegalArgumentException if the value provided is negative.
   */
  public final void setRefreshInterval(long refreshInterval) {
    // Zero is allowed and, per the docs, means the icon is loaded once. Negative values throw
    // before the core sees them.
    Check.throwIfNegative(refreshInterval, "refreshInterval");
    mCoreKMLIcon.setRefreshInterval(refreshInterval);
  }

  /**
   * Get the KmlRefreshMode for this KmlIcon resource.
   * <p>
   * A ON_INTERVAL KmlRefreshMode refreshes the resource every refreshInterval seconds.
   * If the input is not valid or the underlying resource is not found, uses a previously cached file.
   * <p>
   * A ON_CHANGE KmlRefreshMode refreshes the resource whenever the icon resource is loaded.
   * If the input is not valid or the underlying resource is not found, uses a previously cached file.
   * <p>
   * A ON_EXPIRE KmlRefreshMode refreshes the resource when the time specified by the HTTP max-age parameter,
   * the expires parameter, or the expirationDate parameter in the cache-control header expires.
   * <p>
   * Each time the HTTP refresh occurs, the specified query string Options are appended to the HTTP request.
   * If none of the http link parameters exist, it functions like a ON_CHANGE KmlRefreshMode.
   * <p>
   * The default KmlRefreshMode is ON_CHANGE.
   *
   * @return KmlRefreshMode for this CoreKMLIcon resource.
   * @see #setRefreshMode(KmlRefreshMode) for KmlRefreshMode
   */
  public final KmlRefreshMode getRefreshMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLIcon.getRefreshMode());
  }

  /**
   * Set the KmlRefreshMode for this KmlIcon's resource.
   * <p>
   * A ON_INTERVAL KmlRefreshMode refreshes the resource every refreshInterval seconds.
   * If the input is not valid or the underlying resource is not found, uses a previously cached file.
   * <p>
   * A ON_CHANGE KmlRefreshMode refreshes the resource whenever the icon resource is loaded.
   * If the input is not valid or the underlying resource is not found, uses a previously cached file.
   * <p>
   * A ON_EXPIRE KmlRefreshMode refreshes the resource when the time specified by the HTTP max-age parameter,
   * the expires parameter, or the expirationDate parameter in the cache-control header expires.
   * <p>
   * Each time the HTTP refresh occurs, the specified query string Options are appended to the HTTP request.
   * If none of the http link parameters exist, it functions like a ON_CHANGE KmlRefreshMode.
   * <p>
   * The default KmlRefreshMode is ON_CHANGE.
   *
   * @param kmlRefreshMode new KmlRefreshMode for this KmlIcon resource object.
   * @throws NullPointerException if the KmlRefreshMode is null.
   * @see #getRefreshMode() for KmlRefreshMode
   */
  public final void setRefreshMode(KmlRefreshMode kmlRefreshMode) {
    Check.throwIfNull(kmlRefreshMode, "kmlRefreshMode");
    // Null is rejected before conversion, so the converter never receives it.
    mCoreKMLIcon.setRefreshMode(CoreTypeConverterUtil.convertToInternal(kmlRefreshMode));
  }

  /**
   * Get the resolvable URI for this CoreKMLIcon resource.
   * <p>
   * In general, the URI should resolve to an image.
   * <p>
   * URI passed to the constructor is normalized.
   * In other words, if a string does not contain proper URI,
   * "http://" will be added at the beginning of the string.
   *
   * @return resolvable URI for this CoreKMLIcon resource.
   */
  public final String getURI() {
    return mCoreKMLIcon.getURI();
  }

  /**
   * Get the KmlViewRefreshMode of the KmlIcon.
   * <p>
   * A ON_STOP KmlViewRefreshMode refreshes the Kml Resource after the view-change motion stopped,
   * after waiting a period of time (viewRefreshTime) after the motion stops. Time unit is seconds.
   * <p>
   * A ON_REQUEST KmlViewRefreshMode refreshes the Kml Resource only if requested by a Web server,
   * for example, by a search engine site.
   * <p>
   * A ON_LATEST_CAMERA_UPDATE KmlViewRefreshMode refreshes the Kml Resource after a view-change occurs.
   * <p>
   * A ON_BOUNDING_BOX_CHANGE KmlViewRefreshMode refreshes the href file whenever the visible
   * latitude-longitude (lat-lon) bounding box changes.
   * <p>
   * If none of the KmlViewRefreshMode, neither of the cases will occur unless a file based on a 'retrieve'
   * http link (as opposed to 'update') already exists.
   * <p>
   * The default KmlViewRefreshMode is ON_REQUEST.
   *
   * @return CoreKMLViewRefreshMode of the KmlIcon
   * @see #setViewRefreshMode(KmlViewRefreshMode) to define the view refresh mode of the KmlIcon
   */
  public final KmlViewRefreshMode getViewRefreshMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLIcon.getViewRefreshMode());
  }

  /**
   * Set the KmlViewRefreshMode of the KmlIcon.
   * <p>
   * A ON_STOP KmlViewRefreshMode refreshes the Kml Resource after the view-change motion stopped,
   * after waiting a period of time (viewRefreshTime) after the motion stops. Time unit is seconds.
   * <p>
   * A ON_REQUEST KmlViewRefreshMode refreshes the Kml Resource only if requested by a Web server,
   * for example, by a search engine site.
   * <p>
   * A ON_LATEST_CAMERA_UPDATE KmlViewRefreshMode refreshes the Kml Resource after a view-change occurs.
   * <p>
   * A ON_BOUNDING_BOX_CHANGE KmlViewRefreshMode refreshes the href file whenever the visible
   * latitude-longitude (lat-lon) bounding box changes.
   * <p>
   * If none of the KmlViewRefreshMode, neither of the cases will occur unless a file based on a 'retrieve'
   * http link (as opposed to 'update') already exists.
   * <p>
   * The default KmlViewRefreshMode is ON_REQUEST.
   *
   * @param kmlViewRefreshMode KmlViewRefreshMode of the KmlIcon
   * @throws NullPointerException if the kmlViewRefreshMode is null.
   * @see #getViewRefreshMode() to define the view refresh mode of the KmlIcon
   */
  public final void setViewRefreshMode(KmlViewRefreshMode kmlViewRefreshMode) {
    // Same null rule as setRefreshMode. The reported name is "viewRefreshMode".
    Check.throwIfNull(kmlViewRefreshMode, "viewRefreshMode");
    mCoreKMLIcon.setViewRefreshMode(CoreTypeConverterUtil.convertToInternal(kmlViewRefreshMode));
  }

  /**
   * Get the refresh time (in seconds) if the view-change occurs and a KmlViewRefreshMode.ON_STOP is set.
   * <p>
   * An ON_STOP KmlViewRefreshMode refreshes the Kml Resource after the view-change motion stopped,
   * after waiting a period of time specified by the ViewRefreshTime value after the motion stops.
   * <p>
   * The default of the ViewRefreshTime is 4 seconds.
   *
   * @return ViewRefreshTime of the KmlIcon
   * @see #setViewRefreshTime(long) to define the ViewRefreshTime of the KmlIcon
   */
  public final long getViewRefreshTime() {
    return mCoreKMLIcon.getViewRefreshTime();
  }

  /**
   * Set the refresh time (in seconds) if the view-change occurs and a KmlViewRefreshMode.ON_STOP is set.
   * <p>
   * An ON_STOP KmlViewRefreshMode refreshes the Kml Resource after the view-change motion stopped,
   * after waiting a period of time specified by the ViewRefreshTime value after the motion stops.
   * <p>
   * The default of the ViewRefreshTime is 4 seconds.
   *
   * @param viewRefreshTime ViewRefreshTime of the KmlIcon
   * @throws IllegalArgumentException if the value provided is negative.
   * @see #getViewRefreshTime() to get the ViewRefreshTime of the KmlIcon
   */
  public final void setViewRefreshTime(long viewRefreshTime) {
    // Zero is accepted; only negative values throw.
    Check.throwIfNegative(viewRefreshTime, "viewRefreshTime");
    mCoreKMLIcon.setViewRefreshTime(viewRefreshTime);
  }

  /**
   * Creates a KmlIcon from an internal one.
   *
   * @param coreKmlIcon the internal object
   * @return a newly created KmlIcon from an internal one
   */
  @SuppressWarnings("unused")
  public static KmlIcon createFromInternal(CoreKMLIcon coreKmlIcon) {
    // There is no wrapper cache here. Each call creates a new KmlIcon around the same core object,
    // so callers that need a stable instance keep their own copy, as KmlGroundOverlay and
    // KmlIconStyle do.
    return (coreKmlIcon != null) ? new KmlIcon(coreKmlIcon) : null;
  }

  /**
   * For internal use only. Get the internal object.
   *
   * @return the internal object
   */
  @SuppressWarnings("unused")
  public final CoreKMLIcon getInternal() {
    // Returns the live core object, so changes made through it show up in this wrapper's getters.
    return mCoreKMLIcon;
  }

}
