package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.internal.jni.CoreViewshed;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.symbology.ColorUtil;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * A base class for defining viewshed analyses.
 *
 * @see LocationViewshed
 */

public abstract class Viewshed extends Analysis {

  private final CoreViewshed mCoreViewshed;

  /**
   * These colors are static and shared by every viewshed. Each color is held either as a plain
   * field or, once its property accessor is called, by the property; after that the property is
   * the single source of truth.
   */
  private static Color mVisibleColor;
  private static ObjectProperty<Color> mVisibleColorProperty;
  private static Color mObstructedColor;
  private static ObjectProperty<Color> mObstructedColorProperty;
  private static Color mFrustumOutlineColor;
  private static ObjectProperty<Color> mFrustumOutlineColorProperty;

  /**
   * Returns the property holding the color of the visible area for all viewsheds.
   *
   * @return the property holding the color of the visible area for all viewsheds
   */
  public static ObjectProperty<Color> visibleColorProperty() {
    // Created once; seeded from any color set earlier through the plain setter, otherwise from the
    // current core value, so no earlier setting is lost.
    if (mVisibleColorProperty == null) {
      // The property's operation pushes every later set through to core, keeping Java and native
      // values in step.
      mVisibleColorProperty = new NonNullableObjectProperty<>(
          (mVisibleColor != null)
              ? mVisibleColor
              : CoreTypeConverterUtil.convertToPublic(CoreViewshed.getVisibleColor()),
          "visibleColor", Viewshed::setCoreVisibleColorOperation);
    }

    return mVisibleColorProperty;
  }

  /**
   * Gets the color of the visible area for all viewsheds.
   *
   * @return the color of the visible area for all viewsheds
   */
  public static Color getVisibleColor() {
    // Before the property exists, the plain field acts as a lazily filled cache of the core color.
    if (mVisibleColorProperty == null) {
      if (mVisibleColor == null) {
        mVisibleColor = CoreTypeConverterUtil.convertToPublic(CoreViewshed.getVisibleColor());
      }

      return mVisibleColor;
    } else {
      // Once the property exists the plain field is no longer updated, so it must not be read
      // here.
      return mVisibleColorProperty.get();
    }
  }

  /**
   * Sets the color of the visible area for all viewsheds.
   *
   * @param color the color for viewsheds
   * @throws NullPointerException if {@code color} is {@code null}
   */
  public static void setVisibleColor(Color color) {
    // Null is rejected before either branch, so neither the cache nor core ever receive null.
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

    // Without a property, both the cache and core must be written here; with one, set triggers the
    // core update through its operation.
    if (mVisibleColorProperty == null) {
      mVisibleColor = color;
      CoreViewshed.setVisibleColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mVisibleColorProperty.set(color);
    }
  }

  /**
   * Sets the color of the visible area of viewsheds.
   *
   * @param color the color for viewsheds as an ARGB value
   * @deprecated setVisibleColor(int) is deprecated
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static void setVisibleColor(int color) {
    // The int is treated as ARGB and converted before the usual validation and update path.
    setVisibleColor(ColorUtil.argbToColor(color));
  }

  /**
   * Returns the property holding the color of the obstructed area for all viewsheds.
   *
   * @return the property holding the color of the obstructed area for all viewsheds
   */
  public static ObjectProperty<Color> obstructedColorProperty() {
    // Same creation rule as the visible color: seeded from the cached color if set, otherwise read
    // from core.
    if (mObstructedColorProperty == null) {
      mObstructedColorProperty = new NonNullableObjectProperty<>(
          (mObstructedColor != null)
              ? mObstructedColor
              : CoreTypeConverterUtil.convertToPublic(CoreViewshed.getObstructedColor()),
          "obstructedColor", Viewshed::setCoreObstructedColorOperation);
    }

    return mObstructedColorProperty;
  }

  /**
   * Gets the color of the obstructed area for viewsheds.
   *
   * @return the color of the obstructed area for viewsheds
   */
  public static Color getObstructedColor() {
    // Field caches core until the property is created, after which the property alone holds the
    // value.
    if (mObstructedColorProperty == null) {
      if (mObstructedColor == null) {
        mObstructedColor = CoreTypeConverterUtil.convertToPublic(CoreViewshed.getObstructedColor());
      }

      return mObstructedColor;
    } else {
      return mObstructedColorProperty.get();
    }
  }

  /**
   * Sets the color of the obstructed area for viewsheds.
   *
   * @param color the color for viewsheds
   * @throws NullPointerException if {@code color} is {@code null}
   */
  public static void setObstructedColor(Color color) {
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

    // Routing through the property when it exists keeps property listeners notified and core
    // updated in one step.
    if (mObstructedColorProperty == null) {
      mObstructedColor = color;
      CoreViewshed.setObstructedColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mObstructedColorProperty.set(color);
    }
  }

  /**
   * Sets the color of the obstructed area for viewsheds.
   *
   * @param color the color for viewsheds as an ARGB value
   * @deprecated setObstructedColor(int) is deprecated
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static void setObstructedColor(int color) {
    // Converts an ARGB int and delegates, so the same null and routing rules apply.
    setObstructedColor(ColorUtil.argbToColor(color));
  }

  /**
   * Returns the property holding the color of the frustum outline for all viewsheds.
   *
   * @return the property holding the color of the frustum outline for all viewsheds
   */
  public static ObjectProperty<Color> frustumOutlineColorProperty() {
    // Created on first access with the latest known color; setCoreFrustumOutlineColorOperation
    // pushes later changes to core.
    if (mFrustumOutlineColorProperty == null) {
      mFrustumOutlineColorProperty = new NonNullableObjectProperty<>(
          (mFrustumOutlineColor != null)
              ? mFrustumOutlineColor
              : CoreTypeConverterUtil.convertToPublic(CoreViewshed.getFrustumOutlineColor()),
          "frustumOutlineColor", Viewshed::setCoreFrustumOutlineColorOperation);
    }

    return mFrustumOutlineColorProperty;
  }

  /**
   * Gets the color of the frustum outline for all viewsheds.
   *
   * @return the color of the frustum outline for all viewsheds
   */
  public static Color getFrustumOutlineColor() {
    // Before the property exists, fetches from core only once and caches it.
    if (mFrustumOutlineColorProperty == null) {
      if (mFrustumOutlineColor == null) {
        mFrustumOutlineColor = CoreTypeConverterUtil.convertToPublic(CoreViewshed.getFrustumOutlineColor());
      }

      return mFrustumOutlineColor;
    } else {
      return mFrustumOutlineColorProperty.get();
    }
  }

  /**
   * Sets the color of the frustum outline for all viewsheds.
   *
   * @param color the color used for frustum outline
   * @throws NullPointerException if {@code color} is {@code null}
   */
  public static void setFrustumOutlineColor(Color color) {
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

    // Writes the cache and core directly when there is no property; otherwise lets the property
    // forward the change.
    if (mFrustumOutlineColorProperty == null) {
      mFrustumOutlineColor = color;
      CoreViewshed.setFrustumOutlineColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mFrustumOutlineColorProperty.set(color);
    }
  }

  /**
   * Sets the color of the frustum outline.
   *
   * @param color the color used for frustum outline as an ARGB value
   * @deprecated setFrustumOutlineColor(int) is deprecated
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public static void setFrustumOutlineColor(int color) {
    // ARGB int converted and passed to the Color overload.
    setFrustumOutlineColor(ColorUtil.argbToColor(color));
  }

  /**
   * Internal constructor with CoreViewshed.
   *
   * @param coreViewshed internal viewshed object
   */
  protected Viewshed(CoreViewshed coreViewshed) {
    super(coreViewshed);
    mCoreViewshed = coreViewshed;
  }

  /**
   * Gets the horizontal view angle in degrees. The horizontal view angle defines the angle between left and right
   * edges of the viewshed.
   *
   * @return horizontal view angle in degrees
   */
  public double getHorizontalAngle() {
    return mCoreViewshed.getHorizontalAngle();
  }

  /**
   * Sets the horizontal view angle in degrees.
   *
   * @param angle the horizontal view angle in degrees to set
   */
  public void setHorizontalAngle(double angle) {
    mCoreViewshed.setHorizontalAngle(angle);
  }

  /**
   * Gets the vertical view angle in degrees. The vertical view angle defines the angle between top and bottom edges of
   * the viewshed.
   *
   * @return vertical view angle in degrees
   */
  public double getVerticalAngle() {
    return mCoreViewshed.getVerticalAngle();
  }

  /**
   * Sets the vertical view angle in degrees.
   *
   * @param angle vertical view angle in degrees to set
   */
  public void setVerticalAngle(double angle) {
    mCoreViewshed.setVerticalAngle(angle);
  }

  /**
   * Returns the minimum view distance in meters. This value defines a blind zone from the location of the viewshed.
   * Any object that lies within this distance from the viewshed is not visible.
   *
   * @return minimum view distance in meters
   */
  public double getMinDistance() {
    return mCoreViewshed.getMinDistance();
  }

  /**
   * Sets the blind zone radius in meters from the viewshed center point for which no objects are visible.
   *
   * @param distance minimum view distance in meters to set
   */
  public void setMinDistance(double distance) {
    mCoreViewshed.setMinDistance(distance);
  }

  /**
   * Returns the maximum viewable distance in meters. This is the range of view from the location of the viewshed. Any
   * object that lie beyond this distance cannot be seen.
   *
   * @return maximum view distance in meters
   */
  public double getMaxDistance() {
    return mCoreViewshed.getMaxDistance();
  }

  /**
   * Sets the maximum view distance in meters from the viewshed center point. Objects positioned beyond this distance
   * are not visible.
   *
   * @param distance the maximum view distance in meters to set
   */
  public void setMaxDistance(double distance) {
    mCoreViewshed.setMaxDistance(distance);
  }

  /**
   * Returns the frustum outline visibility.
   *
   * @return {@code true} if the frustum outline is visible, otherwise {@code false}
   */
  public boolean isFrustumOutlineVisibile() {
    // Reads straight from core; no Java state is kept for the flag.
    return mCoreViewshed.getFrustumOutlineVisible();
  }

  /**
   * Sets frustum visibility flag.
   *
   * @param visible determines if the frustum is visible or not
   */
  public void setFrustumOutlineVisible(boolean visible) {
    mCoreViewshed.setFrustumOutlineVisible(visible);
  }

  /**
   * Returns the core type instance.
   *
   * @return internal instance
   */
  @Override
  public CoreViewshed getInternal() {
    return mCoreViewshed;
  }

  /**
   * Helper method for property operation.
   */
  private static void setCoreVisibleColorOperation(Color color) {
    // Runs as the property's change operation; it only updates core, since the property holds the
    // Java-side value itself.
    CoreViewshed.setVisibleColor(CoreTypeConverterUtil.convertToInternal(color));
  }

  /**
   * Helper method for property operation.
   */
  private static void setCoreObstructedColorOperation(Color color) {
    // Property operation for the obstructed color, forwarding the new value to core.
    CoreViewshed.setObstructedColor(CoreTypeConverterUtil.convertToInternal(color));
  }

  /**
   * Helper method for property operation.
   */
  private static void setCoreFrustumOutlineColorOperation(Color color) {
    // Property operation for the frustum outline color, forwarding the new value to core.
    CoreViewshed.setFrustumOutlineColor(CoreTypeConverterUtil.convertToInternal(color));
  }
}
