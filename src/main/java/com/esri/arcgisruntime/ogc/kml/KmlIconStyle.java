package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.jni.CoreKMLIconStyle;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * A KmlIconStyle gets defined by an KmlIcon, an scaling property and a heading, that defines the rotation of the icon.
 *
 * the scaling of the icon is calculated by resizing the pixel size of the image. If the resulting size of the image is
 * 32 x 32 pixels, then a scale of 2 doubles the size of the image to be 64 x 64 pixels. The scale can also be 0, 0.5,
 *
 * When heading is omitted or set to 0, the icon is in north-up orientation. Otherwise, the provided value describes the
 * rotation in degrees of the icon, counting north zero degree and turning east and south,
 * positive angle (0 to +180 degrees) rotates icon to the left (counterclockwise).
 */
public final class KmlIconStyle extends KmlColorStyle {
  /**
   * The core style is fixed for the life of this wrapper. mKmlImageCoordinate and mKmlIcon are
   * wrapper caches that stay null until first read or set.
   */
  private final CoreKMLIconStyle mCoreKMLIconStyle;
  private KmlImageCoordinate mKmlImageCoordinate;
  private KmlIcon mKmlIcon;

  /**
   * Constructs a KmlIconStyle with the provided KmlIcon and scaling.
   *
   * @param kmlIcon defines the image of KmlStyle; may be null.
   * @param scale   of the icon. A scale  of 0, 0.5, and 1 do not scale the image's size.
   *                A number between 0 and 1 will reduce the image to fraction of its original size.
   *                A number greater than 1 enlarges the image to a multiple of its original size.
   * @throws IllegalArgumentException if the scale is negative.
   */
  public KmlIconStyle(KmlIcon kmlIcon, double scale) {
    // Scale is validated in createCore because this(...) must run first. The icon may be null and
    // is cached as given.
    this(createCore(kmlIcon, scale));
    mKmlIcon = kmlIcon;
  }

  private static CoreKMLIconStyle createCore(KmlIcon kmlIcon, double scale) {
    Check.throwIfNegative(scale, "scale");
    // Only the scale is checked, and zero is accepted. A null icon reaches the core as null.
    return new CoreKMLIconStyle(kmlIcon != null ? kmlIcon.getInternal() : null, scale);
  }

  /**
   * Used by the public constructor and by createFromInternal. The base class receives the same
   * core object.
   */
  private KmlIconStyle(CoreKMLIconStyle coreKMLIconStyle) {
    super(coreKMLIconStyle);
    this.mCoreKMLIconStyle = coreKMLIconStyle;
  }

  /**
   * Sets the heading of the KmlIconStyle.
   *
   * @param heading value in double. positive angle (0 to +180 degrees) rotates icon to the left (counterclockwise).
   *                negative angle (0 to -180) rotates icon right (clockwise).
   */
  public final void setHeading(double heading) {
    mCoreKMLIconStyle.setHeading(heading);
  }

  /**
   * Gets heading of the KmlIconStyle.
   *
   * @return heading in double. positive angle (0 to +180 degrees) rotates icon to the left (counterclockwise).
   * negative angle (0 to -180) rotates icon right (clockwise).
   */
  public final double getHeading() {
    return mCoreKMLIconStyle.getHeading();
  }

  /**
   * Gets scale of the KmlIconStyle.
   *
   * @return scale of the icon. the scale to use to reduce or enlarge the size of the icon.
   * @see #setScale(double) to learn how the scaling is calculated.
   */
  public final double getScale() {
    return mCoreKMLIconStyle.getScale();
  }

  /**
   * Sets the scaling of the KmlIconStyle.
   *
   * the scaling of the icon is calculated by resizing the pixel size of the image. If the resulting size of the image is
   * 32 x 32 pixels, then a scale of 2 doubles the size of the image to be 64 x 64 pixels. The scale can also be 0, 0.5,
   *
   * @param scale of the icon. A scale  of 0, 0.5, and 1 do not scale the image's size.
   *              A number between 0 and 1 will reduce the image to fraction of its original size.
   *              A number greater than 1 enlarges the image to a multiple of its original size.
   * @see #getScale() to get scale of the KmlIconStyle.
   * @throws IllegalArgumentException if the scale is negative.
   */
  public final void setScale(double scale) {
    Check.throwIfNegative(scale, "scale");
    mCoreKMLIconStyle.setScale(scale);
  }

  /**
   * Gets the KmlIcon of the KmlIconStyle.
   *
   * The image declared as href in the IconStyle representing the icon is also used to draw point
   * geometries, unless a Style has been specified for the point, to change the color or shape
   * of the symbol.
   *
   * @return the KmlIcon of the KmlIconStyle
   * @see #setIcon(KmlIcon) to set the icon of the KmlIconStyle
   */
  public final KmlIcon getIcon() {
    if (mKmlIcon == null) {
      // A null core icon is not cached, so a style without an icon asks the core again on every
      // call.
      mKmlIcon = KmlIcon.createFromInternal(mCoreKMLIconStyle.getIcon());
    }
    return mKmlIcon;
  }

  /**
   * Sets the kmlIcon of the KmlIconStyle.
   *
   * The image declared as href in the IconStyle representing the icon is also used to draw point
   * geometries, unless a Style has been specified for the point, to change the color or shape
   * of the symbol.
   *
   * @param icon of the KmlIconStyle. It defines the image of its parent KmlPlacemark or its parent KmlGroundOverlay.
   * @see #getIcon() to get kmlIcon set for KmlIconStyle.
   */
  public final void setIcon(KmlIcon icon) {
    // The cache and the core are both set, so getIcon returns exactly the instance passed in. Null
    // clears both.
    mKmlIcon = icon;
    mCoreKMLIconStyle.setIcon(icon != null ? icon.getInternal() : null);
  }

  /**
   * Gets the hotspot of the KmlIconStyle.
   *
   * Gets the point on the icon that is considered the hotspot for the icon. For example,
   * an arrow would have a hotspot of KmlImageCoordinate x of 0.0 and y of 0.0 if the arrow is defining
   * the position with the tip. An icon without a hot spot defined would have KmlImageCoordinate
   * x of 0.5 and y of 0.5. If hotspot is not set, then null is returned.
   *
   * @return the hotspot for the KmlIconStyle.
   * @see #setHotSpot(KmlImageCoordinate) to set the hotspot for the KmlIconStyle
   */
  public final KmlImageCoordinate getHotSpot() {
    if (mKmlImageCoordinate == null) {
      // Null is not cached, so while no hotspot is set the core is asked again on every call.
      mKmlImageCoordinate = KmlImageCoordinate.createFromInternal(mCoreKMLIconStyle.getHotSpot());
    }
    return mKmlImageCoordinate;
  }

  /**
   * Sets the hotspot of the KmlIconStyle.
   *
   * Sets the point on the icon that is considered the hotspot for the icon. For example,
   * an arrow would have a hotspot of KmlImageCoordinate x of 0.0 and y of 0.0 if the arrow is defining
   * the position with the tip. An icon without a hot spot defined would have KmlImageCoordinate
   * x of 0.5 and y of 0.5.
   *
   * @param kmlImageCoordinate the hotspot for KmlIconStyle.
   * @see #getHotSpot() to get the hotspot for the KmlIconStyle. It could be null.
   */
  public final void setHotSpot(KmlImageCoordinate kmlImageCoordinate) {
    mKmlImageCoordinate = kmlImageCoordinate;
    // Null is forwarded to the core as null.
    mCoreKMLIconStyle.setHotSpot(kmlImageCoordinate != null ? kmlImageCoordinate.getInternal() : null);
  }

  /**
   * There is no wrapper cache; each call wraps the core style in a new instance.
   */
  public static KmlIconStyle createFromInternal(CoreKMLIconStyle coreKmlIconStyle) {
    return coreKmlIconStyle != null ? new KmlIconStyle(coreKmlIconStyle) : null;
  }

  public final CoreKMLIconStyle getInternal() {
    return mCoreKMLIconStyle;
  }
}
