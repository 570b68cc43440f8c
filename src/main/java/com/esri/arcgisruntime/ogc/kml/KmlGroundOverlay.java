package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreKMLGroundOverlay;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.ColorUtil;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.paint.Color;

/**
 * A KmlGroundOverlay allows a user to locate an image, such as a satellite image or
 * some other high-resolution aerial photography, to specific geographic coordinates.
 */
public final class KmlGroundOverlay extends KmlNode {

  /**
   * Package-private so other classes in this package can reach the core object directly. It is
   * fixed for the life of the wrapper, and every getter and setter goes through it.
   */
  final CoreKMLGroundOverlay mCoreKMLGroundOverlay;
  /**
   * Cached public wrappers. Null means the value has not been fetched yet, so the getters ask the
   * core the first time.
   */
  private Geometry mGeometry;
  private KmlIcon mKmlIcon;
  /**
   * mColor holds the color only until colorProperty() is first called. From then on mColorProperty
   * is the single source of truth and mColor is no longer read or written.
   */
  private Color mColor;
  private ObjectProperty<Color> mColorProperty;

  //region WRAPPER_CACHE
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreKMLGroundOverlay, KmlGroundOverlay> WRAPPER_CALLBACK =
      coreKmlGroundOverlay -> new KmlGroundOverlay(coreKmlGroundOverlay, false);
  /**
   * Shared by createFromInternal and the public constructor so that one core overlay maps to one
   * wrapper instance.
   */
  private static final WeakRefWrapperCache<CoreKMLGroundOverlay, KmlGroundOverlay> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  //endregion

  /**
   * Creates a GroundOverlay with a Geometry and an Icon.
   *
   * @param geometry the geometry that defines the position of the kmlGroundOverlay.
   * @param kmlIcon  the icon image defining the appearance of the KmlGroundOverlay.
   * @throws IllegalArgumentException      if the geometry is null.
   * @throws NullPointerException if the kmlIcon is null
   */
  public KmlGroundOverlay(Geometry geometry, KmlIcon kmlIcon) {
    // Validation runs inside createCore because this(...) must be the first statement, so a null
    // geometry or icon fails before any core object is built. The two arguments are then cached so
    // the getters return the caller's own instances instead of re-wrapping the core values.
    this(createCore(geometry, kmlIcon), true);
    mGeometry = geometry;
    mKmlIcon = kmlIcon;
  }

  private static CoreKMLGroundOverlay createCore(Geometry geometry, KmlIcon kmlIcon) {
    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(kmlIcon, "kmlIcon");
    return new CoreKMLGroundOverlay(geometry.getInternal(), kmlIcon.getInternal());
  }

  /**
   * shouldAddWrapper is true only when called from the public constructor. The cache callback
   * passes false when it builds a wrapper for a core object itself.
   */
  private KmlGroundOverlay(CoreKMLGroundOverlay coreKmlGroundOverlay, boolean shouldAddWrapper) {
    super(coreKmlGroundOverlay);
    mCoreKMLGroundOverlay = coreKmlGroundOverlay;
    if (shouldAddWrapper) {
      // Registering lets createFromInternal return this same instance for this core object instead
      // of building a second wrapper.
      WRAPPER_CACHE.addWrapper(this, mCoreKMLGroundOverlay);
    }

  }

  /**
   * Get the altitude of the KmlGroundOverlay.
   * <p>
   * The altitude defines the "height" above the earth's surface from which a user views the kmlGroundOverlay.
   * For example, consider a ground overlay near the Grand Canyon that is seen from far above the ground.
   * If the altitude is set to 400 meters, the user sees the ground overlay's image approximately 400 meters
   * above the canyon, even the altitude is far beyond the canyon's depth. The interpretation of the altitude
   * depends on the altitudeMode, which can be absolute, relative to ground, or clamped to ground.
   *
   * @return altitude of the KmlGroundOverlay
   * @see #getAltitudeMode() for the KmlAltitudeMode of the KmlGroundOverlay.
   */
  public final double getAltitude() {
    return mCoreKMLGroundOverlay.getAltitude();
  }

  /**
   * Get the altitude mode of the KmlGroundOverlay.
   * <p>
   * The altitude mode of the KmlGroundOverlay defines the interpretation of the kmlGroundOverlay's altitude.
   * For example, an altitudeMode of KmlAltitudeMode.CLAMP_TO_GROUND means that the overlay sits directly
   * on the terrain with the altitude property being ignored and an altitudeMode of KmlAltitudeMode.ABSOLUTE
   * means that the altitude determines the height of the ground overlay above sea level.
   * <p>
   * The default value of the altitude mode is KmlAltitudeMode.CLAMP_TO_GROUND
   *
   * @return altitude mode of the KmlGroundOverlay
   * @see #getAltitude() for the altitude of the KmlGroundOverlay.
   */
  public final KmlAltitudeMode getAltitudeMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreKMLGroundOverlay.getAltitudeMode());
  }

  /**
   * Set the altitude mode of the KmlGroundOverlay.
   * <p>
   * The altitude mode of the KmlGroundOverlay defines the interpretation of the kmlGroundOverlay's altitude.
   * For example, an altitudeMode of KmlAltitudeMode.CLAMP_TO_GROUND means that the overlay sits directly
   * on the terrain with the altitude property being ignored and an altitudeMode of KmlAltitudeMode.ABSOLUTE
   * means that the altitude determines the height of the ground overlay above sea level.
   * <p>
   * The default value of the altitude mode is KmlAltitudeMode.CLAMP_TO_GROUND
   *
   * @param kmlAltitudeMode the desired altitude mode
   * @throws NullPointerException if the kmlAltitudeMode is null.
   * @see #getAltitude() for the altitude of the KmlGroundOverlay.
   */
  public final void setAltitudeMode(KmlAltitudeMode kmlAltitudeMode) {
    Check.throwIfNull(kmlAltitudeMode, "kmlAltitudeMode");
    // Null is rejected before conversion, so the converter never receives it.
    mCoreKMLGroundOverlay.setAltitudeMode(CoreTypeConverterUtil.convertToInternal(kmlAltitudeMode));
  }

  /**
   * Get the drawOrder of the KmlGroundOverlay.
   * <p>
   * The drawOrder of a KmlGroundOverlay defines the stacking order of the KmlGroundOverlay.
   * <p>
   * The KmlGroundOverlay of higher drawOrder are always in front of KmlGroundOverlays of lower drawOrder.
   * The value can be positive, zero, or negative, it is not needed to number KmlGroundOverlays with consecutive values.
   * The default drawOrder is 0.
   * <p>
   * If two KmlGroundOverlay are coplanar, the one with the higher drawOrder is drawn closer to the camera.
   *
   * @return the drawOrder of the KmlGroundOverlay.
   */
  public final int getDrawOrder() {
    return mCoreKMLGroundOverlay.getDrawOrder();
  }

  /**
   * Get the geometry of the KmlGroundOverlay.
   * <p>
   * The geometry that defines the position of the KmlGroundOverlay.
   * The geometry can be an Envelope, a Polygon, a Multipart, or Point.
   * If a Point is set, the KmlGroundOverlay is positioned with the height of image centered at this point.
   * <p>
   * After being georeferenced either by a rotated envelope, a polygon, or a multipart geometry,
   * KmlGroundOverlay can span the surface of planets and can be draped on the digital elevation model.
   * <p>
   * For example, planetary data is distributed on a sphere, where the geographic latitude and longitude
   * convert into the planetocentric latitude and longitude, and the altitudes convert into the planet radius.
   * The data is often distributed as an array of float values with equal angular separations in planetocentric
   * latitude and longitude where the first pixel is located at (0, 0) or at (-180,  180) depending on workflow.
   * In both cases, it may be easier to define the extent of this image at a single edge or at outer bounds of
   * its corner pixels.
   *
   * @return geometry of the KmlGroundOverlay.
   * @see #setGeometry(Geometry) to set the geometry of the KmlGroundOverlay.
   */
  public final Geometry getGeometry() {
    // Filled once from the core. After that the cached wrapper is returned, and it is replaced
    // only through setGeometry.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreKMLGroundOverlay.getGeometry());
    }
    return mGeometry;
  }

  /**
   * The color property of the KmlGroundOverlay.
   * <p>
   * Color for texturing as individual pixels or areas with a uniform color. This is the equivalent of "kml:color".
   * Helps to adjust the map area for GroundOverlay. It allows to make the map area of the image transparent using
   * 32-bit integer representing an ARGB (alpha, red, green, blue) color to fine-tune the drawing of the GroundOverlay.
   * One byte is used to represent each ARGB component, with values ranging from 0 to 255.
   * An alpha value of zero means that the entire color is transparent; a value of 0xFF indicates that the color is fully opaque.
   * <p>
   * The default value for the color is Color.WHITE.
   *
   * @return the color property of the KmlGroundOverlay.
   * @see #getColor() for the <code>Color</code> of the KmlGroundOverlay.
   * @see #setColor(Color) to set the <code>Color</code> of the KmlGroundOverlay.
   */
  @SuppressWarnings("unused")
  public final ObjectProperty<Color> colorProperty() {
    // The property is created once, on the first call. Its initial value is the current color,
    // taken from mColor or, if that is unset, from the core.
    if (mColorProperty == null) {
      if (mColor == null) {
        final CoreColor color = mCoreKMLGroundOverlay.getColor();
        // A null core color stays null instead of being converted.
        mColor = color == null ? null : CoreTypeConverterUtil.convertToPublic(color);
      }
      // Overriding invalidated pushes every change made through the property down to the core.
      // That covers bindings as well as setColor.
      mColorProperty = new SimpleObjectProperty<Color>(mColor) {
        @Override
        protected void invalidated() {
          super.invalidated();
          final Color color = get();
          // Null is forwarded to the core as null.
          mCoreKMLGroundOverlay.setColor(color != null ? CoreTypeConverterUtil.convertToInternal(color) : null);
        }
      };
    }
    return mColorProperty;
  }

  /**
   * Get the color of the KmlGroundOverlay.
   * <p>
   * An <code>Color</code> for texturing as individual pixels or areas with a uniform color.
   * This is the equivalent of "kml:color". If the color property for the kmlGroundOverlay has not been set,
   * this will return the default value of Color.WHITE.
   *
   * @return the color of the KmlGroundOverlay.
   * @see #colorProperty() for the <code>ObjectProperty</code> holding the Color of the KmlGroundOverlay.
   * @see #setColor(Color) to set the <code>Color</code> of the KmlGroundOverlay.
   */
  public final Color getColor() {
    // Before the property exists, the cached field is the value. Once it exists, mColor may be
    // stale, so the property is read instead.
    if (mColorProperty == null) {
      if (mColor == null) {
        final CoreColor color = mCoreKMLGroundOverlay.getColor();
        mColor = color == null ? null : CoreTypeConverterUtil.convertToPublic(color);
      }
      return mColor;
    } else {
      return mColorProperty.get();
    }
  }

  /**
   * Set the color of the KmlGroundOverlay.
   * <p>
   * An <code>Color</code> for texturing as individual pixels or areas with a uniform color.
   * This is the equivalent of "kml:color". Helps to adjust the map area for GroundOverlay.
   * Set color to the invisible color Color.TRANSPARENT to make the background of the image transparent.
   * For this to work, the alpha channel must be used on the original image supplied to draw.
   *
   * @param color an ARGB color to modify the current map area color.
   * @see #colorProperty() for the <code>ObjectProperty</code> holding the Color of the KmlGroundOverlay.
   * @see #getColor() for the <code>Color</code> of the KmlGroundOverlay.
   */
  public final void setColor(Color color) {
    // Same split as getColor. Once the property exists, setting it fires invalidated(), which
    // writes the core, so the core is written only once per call.
    if (mColorProperty == null) {
      mColor = color;
      mCoreKMLGroundOverlay.setColor(color == null ? null : CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mColorProperty.set(color);
    }
  }

  /**
   * Get the rotation of the icon along its center.
   * <p>
   * positive angle (0 to +180 degrees) rotates the icon to the left (counterclockwise).
   * negative angle (0 to -180) rotates the icon right (clockwise).
   *
   * @return the rotation
   * @see #setRotation(double) to set the rotation of the icon along its center.
   */
  public final double getRotation() {
    return mCoreKMLGroundOverlay.getRotation();
  }

  /**
   * Get the kmlIcon of the KmlGroundOverlay.
   * <p>
   * Icon that defines the KmlGroundOverlay.
   *
   * @return the kmlIcon of the KmlGroundOverlay.
   * @see #setIcon(KmlIcon) for the kmlIcon of the KmlGroundOverlay.
   */
  public final KmlIcon getIcon() {
    if (mKmlIcon == null) {
      // KmlIcon.createFromInternal builds a new wrapper on every call, so caching keeps getIcon
      // returning one instance. A null core icon is not cached and is asked for again on the next
      // call.
      mKmlIcon = KmlIcon.createFromInternal(mCoreKMLGroundOverlay.getIcon());
    }
    return mKmlIcon;
  }

  /**
   * Set the kmlIcon of the KmlGroundOverlay.
   *
   * @param kmlIcon kmlIcon of the KmlGroundOverlay.
   * @see #getIcon() for the icon of the KmlGroundOverlay.
   */
  public final void setIcon(KmlIcon kmlIcon) {
    // Unlike the constructor, this accepts null and passes it on to the core as null. The core is
    // written before the cache is updated.
    mCoreKMLGroundOverlay.setIcon(kmlIcon != null ? kmlIcon.getInternal() : null);
    mKmlIcon = kmlIcon;
  }

  /**
   * Sets the altitude of the KmlGroundOverlay.
   * <p>
   * The altitude defines the "height" above the earth's surface from which a user views the kmlGroundOverlay.
   * For example, consider a ground overlay near the Grand Canyon that is seen from far above the ground.
   * If the altitude is set to 400 meters, the user sees the ground overlay's image approximately 400 meters
   * above the canyon, even the altitude is far beyond the canyon's depth. The interpretation of the altitude
   * depends on the altitudeMode, which can be absolute, relative to ground, or clamped to ground.
   *
   * @param meters the height in meters
   * @see #getAltitude() for the altitude of the KmlGroundOverlay.
   */
  public final void setAltitude(double meters) {
    mCoreKMLGroundOverlay.setAltitude(meters);
  }

  /**
   * Set the color of the KmlGroundOverlay.
   *
   * @param color an ARGB color to modify the current features
   * @deprecated Instead use KmlGroundOverlay#setColor(Color) which accepts Color
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public final void setColor(int color) {
    // The ARGB int is converted first, so this follows the same field-or-property path as
    // setColor(Color). For example, 0x80FF0000 has alpha 0x80, which is 128 of 255.
    setColor(ColorUtil.argbToColor(color));
  }

  /**
   * Set the drawOrder of the KmlGroundOverlay.
   * <p>
   * The drawOrder of a KmlGroundOverlay defines the stacking order of the KmlGroundOverlay.
   * <p>
   * The KmlGroundOverlay of higher drawOrder are always in front of KmlGroundOverlays of lower drawOrder.
   * The value can be positive, zero, or negative, it is not needed to number KmlGroundOverlays with consecutive values.
   * The default drawOrder is 0.
   * <p>
   * If two KmlGroundOverlay are coplanar, the one with the higher drawOrder is drawn closer to the camera.
   *
   * @param drawOrder the desired draw order of the KmlGroundOverlay
   * @throws IllegalArgumentException if the drawOrder is negative.
   * @see #getDrawOrder() for the draw order of the KmlGroundOverlay.
   */
  public final void setDrawOrder(int drawOrder) {
    // Zero passes the check and only values below zero throw, so the core never receives a
    // negative draw order.
    Check.throwIfNegative(drawOrder, "drawOrder");
    mCoreKMLGroundOverlay.setDrawOrder(drawOrder);
  }

  /**
   * Set the geometry of the KmlGroundOverlay.
   * <p>
   * The geometry that defines the position of the KmlGroundOverlay.
   * The geometry can be an Envelope, a  Polygon, a Multipart, or Point.
   * If a Point is set, the KmlGroundOverlay is positioned with the height of image centered at this point.
   * <p>
   * After being georeferenced either by a rotated envelope, a polygon, or a multipart geometry,
   * KmlGroundOverlay can span the surface of planets and can be draped on the digital elevation model.
   * <p>
   * For example, the planetary data is distributed on a sphere, where the geographic latitude and longitude
   * convert into the planetocentric latitude and longitude, and the altitudes convert into the planet radius.
   * The data is often distributed as an array of float values with equal angular separations in planetocentric
   * latitude and longitude where the first pixel is located at (0, 0) or at (-180,  180) depending on workflow.
   * In both cases, it may be easier to define the extent of this image at a single edge or at outer bounds of
   * its corner pixels.
   *
   * @param geometry a new geometry for the KmlGroundOverlay.
   * @throws IllegalArgumentException if the geometry is null or the geometry is of type KmlTree.
   * @see #getGeometry() for the geometry of the KmlGroundOverlay.
   */
  public final void setGeometry(Geometry geometry) {
    // Geometry is required here, as in the constructor. The core is updated before the cache, so
    // if the core call throws, getGeometry still returns the previous geometry.
    Check.throwIfNull(geometry, "geometry");
    mCoreKMLGroundOverlay.setGeometry(geometry.getInternal());
    mGeometry = geometry;
  }

  /**
   * Set the rotation of the image along its center.
   * <p>
   * positive angle (0 to +180 degrees) rotates the icon to the left (counterclockwise).
   * negative angle (0 to -180) rotates the icon right (clockwise).
   *
   * @param degrees a new rotation in degrees.
   * @see #getRotation() for the rotation of the image along its center.
   */
  public final void setRotation(double degrees) {
    mCoreKMLGroundOverlay.setRotation(degrees);
  }

  /**
   * Creates a KmlGroundOverlay from an internal one.
   *
   * @param coreKmlGroundOverlay the internal object
   * @return a newly created KmlGroundOverlay from an internal one
   */
  @SuppressWarnings("unused")
  public static KmlGroundOverlay createFromInternal(CoreKMLGroundOverlay coreKmlGroundOverlay) {
    // Null maps to null. Otherwise the cache returns the wrapper already registered for this core
    // overlay, or builds one through WRAPPER_CALLBACK.
    return (coreKmlGroundOverlay != null) ? WRAPPER_CACHE.getWrapper(coreKmlGroundOverlay) : null;
  }
}
