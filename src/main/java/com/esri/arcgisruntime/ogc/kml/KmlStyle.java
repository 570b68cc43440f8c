package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLStyle;

/**
 * A KML style is a combination of its KML icon, line, label and polygon style objects.
 */

public final class KmlStyle {
  private final CoreKMLStyle mCoreKMLStyle;

  /**
   * Wrappers for the sub-styles are kept so the getters return the object last set, not a fresh
   * wrapper each time.
   */
  private KmlLabelStyle mKmlLabelStyle;
  private KmlIconStyle mKmlIconStyle;
  private KmlLineStyle mKmlLineStyle;
  private KmlPolygonStyle mKmlPolygonStyle;

  /**
   * Instantiates a KMLStyle.
   */
  public KmlStyle() {
    this(new CoreKMLStyle());
  }

  private KmlStyle(CoreKMLStyle coreKmlStyle) {
    mCoreKMLStyle = coreKmlStyle;
  }

  /**
   * Sets the KML icon style.
   */
  public final void setIconStyle(KmlIconStyle kmlIconStyle) {
    // The field is set first and the core then receives the matching internal object, or null to
    // clear it.
    mKmlIconStyle = kmlIconStyle;
    mCoreKMLStyle.setIconStyle(mKmlIconStyle != null ? mKmlIconStyle.getInternal() : null);
  }

  /**
   * Gets the KML icon style.
   */
  public final KmlIconStyle getIconStyle() {
    // After a style has been cleared with null, the next getter call reloads it from the core,
    // which may create a new wrapper.
    if (mKmlIconStyle == null) {
      mKmlIconStyle = KmlIconStyle.createFromInternal(mCoreKMLStyle.getIconStyle());
    }

    return mKmlIconStyle;
  }

  /**
   * Sets the KML line style.
   */
  public final void setLineStyle(KmlLineStyle kmlLineStyle) {
    mKmlLineStyle = kmlLineStyle;
    mCoreKMLStyle.setLineStyle(mKmlLineStyle != null ? mKmlLineStyle.getInternal() : null);
  }

  /**
   * Gets the KML line style.
   */
  public final KmlLineStyle getLineStyle() {
    if (mKmlLineStyle == null) {
      mKmlLineStyle = KmlLineStyle.createFromInternal(mCoreKMLStyle.getLineStyle());
    }

    return mKmlLineStyle;
  }

  /**
   * Sets the KML label style.
   */
  public final void setLabelStyle(KmlLabelStyle kmlLabelStyle) {
    mKmlLabelStyle = kmlLabelStyle;
    mCoreKMLStyle.setLabelStyle(mKmlLabelStyle != null ? mKmlLabelStyle.getInternal() : null);
  }

  /**
   * Gets the KML label style.
   */
  public final KmlLabelStyle getLabelStyle() {
    if (mKmlLabelStyle == null) {
      mKmlLabelStyle = KmlLabelStyle.createFromInternal(mCoreKMLStyle.getLabelStyle());
    }

    return mKmlLabelStyle;
  }

  /**
   * Sets the KML polygon style.
   */
  public final void setPolygonStyle(KmlPolygonStyle kmlPolygonStyle) {
    mKmlPolygonStyle = kmlPolygonStyle;
    mCoreKMLStyle.setPolygonStyle(mKmlPolygonStyle != null ? mKmlPolygonStyle.getInternal() : null);
  }

  /**
   * Gets the KML polygon style.
   */
  public final KmlPolygonStyle getPolygonStyle() {
    if (mKmlPolygonStyle == null) {
      mKmlPolygonStyle = KmlPolygonStyle.createFromInternal(mCoreKMLStyle.getPolygonStyle());
    }

    return mKmlPolygonStyle;
  }

  public final CoreKMLStyle getInternal() {
    return mCoreKMLStyle;
  }

  /**
   * @param coreKmlStyle the core KML style
   * @return a KML style
   */
  public static KmlStyle createFromInternal(CoreKMLStyle coreKmlStyle) {
    if (coreKmlStyle != null) {
      // Not cached: each call creates a separate wrapper over the same core, and each wrapper has
      // its own sub-style caches.
      return new KmlStyle(coreKmlStyle);
    }
    return null;
  }
}
