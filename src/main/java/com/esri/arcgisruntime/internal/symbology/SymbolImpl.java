/*
 * Holds a native symbol and provides its JSON form, the JSON parts the native side reports as
 * unknown or unsupported, and swatch image tasks. Each swatch overload checks its arguments, turns
 * a JavaFX Color or an ARGB int into a native color, and returns the native CoreTask without
 * waiting on it. The two JSON maps are built on first request and then cached.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreSymbol;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.Map;

import javafx.scene.paint.Color;

public final class SymbolImpl {

  private final CoreSymbol mCoreSymbol;
  /**
   * Cached read-only view; null until getUnknownJson is first called.
   */
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;

  public SymbolImpl(CoreSymbol coreSymbol) {
    mCoreSymbol = coreSymbol;
  }

  /**
   * Returns the native symbol, not a SymbolImpl, so the caller chooses how to wrap it.
   */
  public static CoreSymbol fromJson(String json) {
    return CoreSymbol.fromJSON(json);
  }

  public final String toJson() {
    return mCoreSymbol.toJSON();
  }

  public final Map<String, Object> getUnknownJson() {
    // Built only once: later calls return the cached map and do not query mCoreSymbol again.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(
          new DictionaryImpl<>(mCoreSymbol.getUnknownJSON()));
    }
    return mUnknownJson;
  }

  public final Map<String, Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(
          new DictionaryImpl<>(mCoreSymbol.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Marked for removal; converts the ARGB int with argbToColor, unlike the Color overload, which
   * maps a null color to a null native color.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public final CoreTask createSwatchAsync(int width, int height, float screenScale,
      int argbColorHex, Geometry geometry) {
    checkDimension(width, "width");
    checkDimension(height, "height");
    Check.throwIfZeroOrNegative(screenScale, "screenScale");
    Check.throwIfNull(geometry, "geometry");
    return mCoreSymbol
        .createSwatchWithGeometryAsync(width, height, screenScale,
            CoreTypeConverterUtil.argbToColor(argbColorHex), geometry.getInternal());
  }

  public final CoreTask createSwatchAsync(int width, int height, float screenScale,
      Color color, Geometry geometry) {
    checkDimension(width, "width");
    checkDimension(height, "height");
    Check.throwIfZeroOrNegative(screenScale, "screenScale");
    Check.throwIfNull(geometry, "geometry");
    return mCoreSymbol
        .createSwatchWithGeometryAsync(width, height, screenScale,
            color == null ? null : CoreTypeConverterUtil.convertToInternal(color),
            geometry.getInternal());
  }

  @Deprecated(since = "200.0.0", forRemoval = true)
  public final CoreTask createSwatchAsync(int argbColorHex, float screenScale) {
    // This overload takes no size, so only screenScale is checked before the native call.
    Check.throwIfZeroOrNegative(screenScale, "screenScale");
    return mCoreSymbol.createSwatchAsync(CoreTypeConverterUtil.argbToColor(argbColorHex),
        screenScale);
  }

  public final CoreTask createSwatchAsync(Color color, float screenScale) {
    Check.throwIfZeroOrNegative(screenScale, "screenScale");
    return mCoreSymbol.createSwatchAsync(
        color == null ? null : CoreTypeConverterUtil.convertToInternal(color), screenScale);
  }

  @Deprecated(since = "200.0.0", forRemoval = true)
  public final CoreTask createSwatchAsync(int width, int height, float screenScale,
      int argbColorHex) {
    checkDimension(width, "width");
    checkDimension(height, "height");
    Check.throwIfZeroOrNegative(screenScale, "screenScale");
    // Calls createSwatchWithImageSizeAsync, so no geometry is required or checked.
    return mCoreSymbol
        .createSwatchWithImageSizeAsync(width, height, screenScale,
            CoreTypeConverterUtil.argbToColor(argbColorHex));
  }

  public final CoreTask createSwatchAsync(int width, int height, float screenScale,
      Color color) {
    checkDimension(width, "width");
    checkDimension(height, "height");
    Check.throwIfZeroOrNegative(screenScale, "screenScale");
    return mCoreSymbol.createSwatchWithImageSizeAsync(width, height, screenScale,
        color == null ? null : CoreTypeConverterUtil.convertToInternal(color));
  }

  private static void checkOpacity(float opacity, String name) {
    if (opacity < 0f || opacity > 1f) {
      throw new IllegalArgumentException(String
          .format("Parameter %s is out of range", name));
    }
  }

  private static void checkDimension(int dim, String name) {
    // A width or height of 1 passes; 0 or -5 throws with the parameter name in the message.
    if (dim <= 0) {
      throw new IllegalArgumentException(String
          .format("Parameter %s can't be less than 1.", name));
    }
  }

  public final CoreSymbol getInternal() {
    return mCoreSymbol;
  }
}
