package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreLocationToScreenResult;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.function.DoubleFunction;

import javafx.geometry.Point2D;

/**
 * The result of converting a location (x,y,z) in a scene coordinate system to its corresponding location (x,y) on
 * the screen.
 */
public final class LocationToScreenResult {

  private final CoreLocationToScreenResult mCoreLocationToScreenResult;
  private final Point2D mScreenPoint;

  /**
   * Creates public LocationToScreenResult instance from internal core instance.
   *
   * @param locationToScreenResultInternal internal core instance
   * @return public instance implementing LocationToScreenResult functionality
   */
  public static LocationToScreenResult createFromInternal(CoreLocationToScreenResult locationToScreenResultInternal) {
    // The identity transforms keep the core screen coordinates unchanged; a null core result
    // yields null.
    return locationToScreenResultInternal != null ?
            new LocationToScreenResult(locationToScreenResultInternal, x -> x, y -> y) : null;
  }

  /**
   * Creates public LocationToScreenResult instance from internal core instance, transforming the screen point.
   *
   * @param locationToScreenResultInternal internal core instance
   * @param xTransform                     function which will be applied to the returned screen point x-value.
   * @param yTransform                     function which will be applied to the returned screen point y-value.
   * @return public instance implementing LocationToScreenResult functionality
   */
  public static LocationToScreenResult createFromInternal(CoreLocationToScreenResult locationToScreenResultInternal,
      DoubleFunction<Double> xTransform, DoubleFunction<Double> yTransform) {
    return locationToScreenResultInternal != null ?
            new LocationToScreenResult(locationToScreenResultInternal, xTransform, yTransform) : null;
  }

  /**
   * Constructs a public LocationToScreenResult instance with the specified core internal instance.
   *
   * @param locationToScreenResultInternal internal core instance
   * @param xTransform                     function which will be applied to the returned screen point x-value.
   * @param yTransform                     function which will be applied to the returned screen point y-value.
   * @throws NullPointerException if `locationToScreenResultInternal` param is `null`
   */
  private LocationToScreenResult(CoreLocationToScreenResult locationToScreenResultInternal, DoubleFunction<Double> xTransform, DoubleFunction<Double> yTransform) {

    // The core result is kept because visibility is read from it on each call rather than cached.
    mCoreLocationToScreenResult = locationToScreenResultInternal;

    double[] screenPointArray = mCoreLocationToScreenResult.getScreenPoint();
    // Only a two-element array is treated as a screen point; null or any other length leaves the
    // point null, so getScreenPoint can return null.
    if (screenPointArray == null || screenPointArray.length != 2) {
      // failed to get a 2D screen coordinate
      mScreenPoint = null;
    } else {
      // The transforms run once here, e.g. a y-flip y -> 600 - y turns a core y of 100 into 500;
      // the stored point is never re-transformed.
      mScreenPoint = new Point2D(xTransform.apply(screenPointArray[0]),yTransform.apply(screenPointArray[1]));
    }
  }

  /**
   * Gets the (x,y) screen coordinate.
   *
   * @return coordinate
   */
  public final Point2D getScreenPoint(){
    return mScreenPoint;
  }

  /**
   * Describes the ability to view a location in a SceneView from the screen. See
   * {@link LocationToScreenResult#getVisibility()}.
   */
  public enum SceneLocationVisibility {

    /**
     * The location is visible in the current perspective when viewed from the screen.
     */
    VISIBLE,

    /**
     * A base surface is obscuring the location, so it isn't visible on the screen.
     */
    HIDDEN_BY_BASE_SURFACE,

    /**
     * The Earth itself, or its viewing volume, is between the location and the screen view such that the location is
     * not visible from the screen.
     */
    HIDDEN_BY_EARTH,

    /**
     * Elevation (or bathymetry) data between the location and the screen view blocks the location such that it isn't
     * visible.
     */
    HIDDEN_BY_ELEVATION,

    /**
     * The location is outside of the SceneView's bounds.
     */
    NOT_ON_SCREEN
  }

  /**
   * Gets the SceneLocationVisibility of the location that was just converted from scene coordinates to a screen point.
   *
   * @return the visibility of the location
   */
  public final SceneLocationVisibility getVisibility() {
    // Converted on each call from the core result, so no copy of the visibility is held in this
    // object.
    return CoreTypeConverterUtil.convertToPublic(mCoreLocationToScreenResult.getVisibility());
  }
}
