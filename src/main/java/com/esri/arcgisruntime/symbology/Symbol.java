package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreSymbol;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.symbology.SymbolImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.JsonSerializable;

import java.util.Map;

import javafx.application.Platform;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import javafx.stage.Screen;

/**
 * Symbols used to draw graphics in a map or scene view.
 */
public class Symbol implements JsonSerializable {

  /**
   * All behaviour is delegated to this impl, which holds the core symbol.
   */
  private final SymbolImpl mSymbolImpl;

  //Wrapper Cache creation code
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreSymbol, Symbol> WRAPPER_CALLBACK = Symbol::new;
  /**
   * One shared cache maps core symbols to their public wrappers. Repeated createFromInternal calls
   * for the same core symbol can then return the same Symbol, with Symbol::new building a wrapper
   * when none is cached.
   */
  private static final WeakRefWrapperCache<CoreSymbol, Symbol> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  /**
   * Obtain a Symbol from its core equivalent
   *
   * @param coreSymbol the core Symbol
   * @return the Symbol
   */
  public static Symbol createFromInternal(CoreSymbol coreSymbol) {
    // Null in gives null out; the cache is never asked about null.
    return coreSymbol != null ? WRAPPER_CACHE.getWrapper(coreSymbol) : null;
  }

  protected Symbol(CoreSymbol coreSymbol) {
    mSymbolImpl = new SymbolImpl(coreSymbol);
  }

   /**
   * Creates a symbol from its JSON representation. The schema used conforms to the ArcGIS Web API.
   * <p>
   * You can call <code>toJson</code> to create a symbol's JSON representation, then save the result as text in a file,
   * database or other storage. <code>fromJson</code> should then be sufficient to recreate the Symbol instance with all
   * of its property values from the JSON text.
   *
   * @param json representation of the Symbol
   * @return a new instance of a Symbol based on the provided JSON
   * @throws IllegalArgumentException if the symbol json is invalid or null or empty
   */
  public static Symbol fromJson(String json) {
    // Null or empty JSON is rejected before it reaches the parser.
    Check.throwIfNullOrEmpty(json, "json");
    return CoreTypeConverterUtil.convertToPublic(SymbolImpl.fromJson(json));
  }

  /**
   * Converts the symbol to a representation using JavaScript Object Notation (JSON). The schema used conforms to the
   * ArcGIS Web API.
   * <p>
   * You can create a new instance of a Symbol based on a JSON representation using {@link #fromJson}.
   *
   * @return the json string representing this symbol
   */
  @Override
  public String toJson() {
    return mSymbolImpl.toJson();
  }

  /**
   * Gets the unknown JSON values that should be preserved when round-tripping the JSON.
   * <p>
   * For example, the server may have added new attributes that are not understood by the current API because the new
   * attribute is based on a new feature.
   * </p>
   * <p>
   * To see the JSON that this item was created from, use {@link #toJson()}.
   *
   * @return unknown JSON attributes or an empty map
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    return mSymbolImpl.getUnknownJson();
  }

  /**
   * Gets the unsupported JSON in object form.
   * <p>
   * To see the JSON that this item was created from, use {@link #toJson()}.
   *
   * @return unsupported JSON or an empty map
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    return mSymbolImpl.getUnsupportedJson();
  }

  /**
   * Asynchronously creates a preview image for displaying this symbol.
   *
   * @param width      of the swatch in device independent pixels
   * @param height     of the swatch in device independent pixels
   * @param screenDpi  screen resolution of the device the symbol is being displayed on
   * @param color in ARGB format
   * @param geometry   to contribute to the temporary symbol used to create the swatch, may be null
   * @return a future that provides the swatch image
   * @deprecated since 200.0. Use {@link Symbol#createSwatchAsync(int, int, float, Color, Geometry)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public ListenableFuture<Image> createSwatchAsync(int width, int height, float screenDpi, int color,
      Geometry geometry) {
    return createSwatchAsync(width, height, screenDpi, ColorUtil.argbToColor(color), geometry);
  }

  /**
   * Asynchronously creates a preview image for displaying this symbol.
   *
   * @param width            of the swatch in device independent pixels
   * @param height           of the swatch in device independent pixels
   * @param screenDpi        screen resolution of the device the symbol is being displayed on
   * @param backgroundColor the background color
   * @param geometry         to contribute to the temporary symbol used to create the swatch, may be null
   * @return a future that provides the swatch image
   */
  public ListenableFuture<Image> createSwatchAsync(int width, int height, float screenDpi,
      Color backgroundColor, Geometry geometry) {
    CoreTask taskHandle = mSymbolImpl
        .createSwatchAsync(width, height, screenDpi, backgroundColor, geometry);
    // The core task yields a generic element; the image inside it is converted to a JavaFX Image
    // when the future completes.
    return new CoreTaskListenableFuture<Image>(taskHandle) {
      @Override
      protected Image convertElement(CoreElement coreElement) {
        return CoreTypeConverterUtil.convertToPublic(coreElement.getValueAsImage());
      }
    };
  }

  /**
   * Asynchronously creates a preview image for displaying this symbol.
   *
   * @param width      of the swatch in device independent pixels
   * @param height     of the swatch in device independent pixels
   * @param color in ARGB format
   * @param geometry   to contribute to the temporary symbol used to create the swatch, may be null
   * @return a future that provides the swatch image
   * @deprecated since 200.0. Use {@link Symbol#createSwatchAsync(int, int, Color, Geometry)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public ListenableFuture<Image> createSwatchAsync(int width, int height, int color, Geometry geometry) {

    // The screen scale is passed as the screenDpi argument. For example, a 2.0 output scale is
    // sent as 2.0f.
    double scale = screenScale();
    return createSwatchAsync(width, height, (float) scale, color, geometry);
  }

  /**
   * Asynchronously creates a preview image for displaying this symbol.
   *
   * @param width      of the swatch in device independent pixels
   * @param height     of the swatch in device independent pixels
   * @param color the background color
   * @param geometry   to contribute to the temporary symbol used to create the swatch, may be null
   * @return a future that provides the swatch image
   */
  public ListenableFuture<Image> createSwatchAsync(int width, int height, Color color, Geometry geometry) {

    double scale = screenScale();
    return createSwatchAsync(width, height, (float) scale, color, geometry);
  }

  /**
   * Asynchronously creates a preview image for displaying this symbol.
   *
   * @param color in ARGB format
   * @return a future that provides the swatch image
   * @deprecated since 200.0. Use {@link Symbol#createSwatchAsync(Color)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public ListenableFuture<Image> createSwatchAsync(int color) {

    double scale = screenScale();
    return createSwatchAsync(color, (float) scale);
  }

  /**
   * Asynchronously creates a preview image for displaying this symbol.
   *
   * @param color the background color
   * @return a future that provides the swatch image
   */
  public ListenableFuture<Image> createSwatchAsync(Color color) {

    double scale = screenScale();
    return createSwatchAsync(color, (float) scale);
  }

  /**
   * Asynchronously creates a preview image for displaying this symbol.
   *
   * @param color     in ARGB format
   * @param screenDpi screen resolution of the device the symbol is being displayed on
   * @return a future that provides the swatch image
   * @deprecated since 200.0. Use {@link Symbol#createSwatchAsync(Color, float)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = false)
  public ListenableFuture<Image> createSwatchAsync(int color, float screenDpi) {
    return createSwatchAsync(ColorUtil.argbToColor(color), screenDpi); 
  }

  /**
   * Asynchronously creates a preview image for displaying this symbol.
   *
   * @param color the background color
   * @param screenDpi screen resolution of the device the symbol is being displayed on
   * @return a future that provides the swatch image
   */
  public ListenableFuture<Image> createSwatchAsync(Color color, float screenDpi) {
    CoreTask coreTask = mSymbolImpl.createSwatchAsync(color, screenDpi);
    return new CoreTaskListenableFuture<Image>(coreTask) {
      @Override
      protected Image convertElement(CoreElement value) {
        return CoreTypeConverterUtil.convertToPublic(value.getValueAsImage());
      }
    };
  }

  /**
   * Asynchronously creates a preview image for displaying this symbol.
   *
   * @param width            of the swatch in device independent pixels
   * @param height           of the swatch in device independent pixels
   * @param screenDpi        screen resolution of the device the symbol is being displayed on
   * @param backgroundColor in ARGB format
   * @return a future that provides the swatch image
   * @deprecated since 200.0. Use {@link Symbol#createSwatchAsync(int, int, float, Color)} instead.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public ListenableFuture<Image> createSwatchAsync(int width, int height, float screenDpi, int backgroundColor) {
    return createSwatchAsync(width, height, screenDpi, ColorUtil.argbToColor(backgroundColor));
  }

  /**
   * Asynchronously creates a preview image for displaying this symbol.
   *
   * @param width            of the swatch in device independent pixels
   * @param height           of the swatch in device independent pixels
   * @param screenDpi        screen resolution of the device the symbol is being displayed on
   * @param backgroundColor the background color
   * @return a future that provides the swatch image
   */
  public ListenableFuture<Image> createSwatchAsync(int width, int height, float screenDpi, Color backgroundColor) {
    CoreTask coreTask = mSymbolImpl.createSwatchAsync(width, height, screenDpi, backgroundColor);
    return new CoreTaskListenableFuture<Image>(coreTask) {
      @Override
      protected Image convertElement(CoreElement value) {
        return CoreTypeConverterUtil.convertToPublic(value.getValueAsImage());
      }
    };
  }

  private double screenScale() {
    // Screen is queried only on the JavaFX application thread. Any other thread gets a scale of 1.
    if (Platform.isFxApplicationThread()) {
      Screen primary = Screen.getPrimary();
      // The larger axis scale is used. For example, scales of 1.25 by 1.5 give 1.5.
      return Math.max(primary.getOutputScaleX(), primary.getOutputScaleY());
    }
    // off the FX application thread the screen is not queried
    return 1;
  }

  /**
   * Creates a corresponding core type.
   *
   * @return a core Symbol instance.
  */
  public CoreSymbol getInternal() {
    return mSymbolImpl.getInternal();
  }
}
