/*
 * Read-only entry for one geocoding service: its URL, name, single-line field name, placeholder,
 * bounding coordinates, zoom scale and capability flags. The constructor is private and nothing
 * here assigns the fields, so values arrive only through reflective deserialization, as when Gson
 * parses HelperServices.
 */
package com.esri.arcgisruntime.portal;

public final class GeocodeServiceInfo {

  private String mUrl;
  private String mSingleLineFieldName;
  /**
   * The bounds are kept and returned as unparsed strings, so callers who need numbers must convert
   * them.
   */
  private String mNorthLat;
  private String mSouthLat;
  private String mEastLon;
  private String mWestLon;
  private String mName;
  private String mPlaceholder;
  /**
   * Under Java defaults, the flags read false and mZoomScale reads 0.0 when the deserialized data
   * omits them.
   */
  private boolean mBatch;
  private boolean mPlacefinding;
  private boolean mSuggest;
  private double mZoomScale;

  private GeocodeServiceInfo() {
  }

  public final String getUrl() {
    return mUrl;
  }

  public final String getSingleLineFieldName() {
    return mSingleLineFieldName;
  }

  public final String getNorthLat() {
    return mNorthLat;
  }

  public final String getSouthLat() {
    return mSouthLat;
  }

  public final String getEastLon() {
    return mEastLon;
  }

  public final String getWestLon() {
    return mWestLon;
  }

  public final String getName() {
    return mName;
  }

  public final String getPlaceHolder() {
    return mPlaceholder;
  }

  public final double getZoomScale() {
    return mZoomScale;
  }

  public final boolean isSupportsBatchGeocoding() {
    return mBatch;
  }

  public final boolean isSupportsPlaceFinding() {
    return mPlacefinding;
  }

  public final boolean isSupportsSuggest() {
    return mSuggest;
  }
}
