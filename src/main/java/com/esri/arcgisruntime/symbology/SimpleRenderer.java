package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.internal.jni.CoreSimpleRenderer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.view.Graphic;

/**
 * A renderer that always draws a feature with the same symbol. A simple renderer contains a single symbol which is
 * applied to every feature in the associated dataset.
 */
public final class SimpleRenderer extends Renderer {

  /**
   * All state except the cached public symbol lives in this core renderer; every getter and setter
   * reads or writes through it.
   */
  private final CoreSimpleRenderer mCoreSimpleRenderer;

  /**
   * Cached public wrapper of the core symbol. It stays null until set or first read, so
   * getSymbol() can fill it lazily.
   */
  private Symbol mSymbol;

  /**
   * Obtain a Renderer from its core equivalent
   *
   * @param coreSimpleRenderer the core renderer
   * @return the renderer
   */
  public static SimpleRenderer createFromInternal(CoreSimpleRenderer coreSimpleRenderer) {
    // A null core renderer maps to a null public renderer rather than an exception.
    if (coreSimpleRenderer != null) {
      return new SimpleRenderer(coreSimpleRenderer);
    }
    return null;
  }

  /**
   * Creates an instance of SimpleRenderer with no symbol set. Call {@link #setSymbol(Symbol)} with an instance of a
   * Symbol before using the renderer.
   */
  public SimpleRenderer() {
    this(new CoreSimpleRenderer());
  }

  /**
   * Creates an instance of SimpleRenderer with the specified symbol.
   *
   * @param symbol the symbol to apply to all the features
   */
  public SimpleRenderer(Symbol symbol) {
    // A null symbol is passed to the core as null, so the renderer can be built without a symbol
    // and given one later.
    this(new CoreSimpleRenderer(symbol == null ? null : symbol.getInternal()));
    // Cached after the core call so that getSymbol() returns this same instance instead of
    // converting the core symbol again.
    mSymbol = symbol;
  }

  private SimpleRenderer(CoreSimpleRenderer coreSimpleRenderer) {
    super(coreSimpleRenderer);
    mCoreSimpleRenderer = coreSimpleRenderer;
  }

  /**
   * Get a symbol to display for a given feature.
   *
   * @param feature a feature to be displayed
   * @return the symbol for the given feature
   * @throws NullPointerException if feature is null
   */
  @Override
  public final Symbol getSymbol(Feature feature) {
    Check.throwIfNull(feature, "feature");
    return CoreTypeConverterUtil
        .convertToPublic(mCoreSimpleRenderer.getSymbolForFeature(feature.getInternal()));
  }

  /**
   * Get a symbol to display for a given graphic.
   *
   * @param graphic the graphic to be displayed
   * @return Symbol the Symbol of this graphic
   * @throws NullPointerException if graphic is null
   */
  @Override
  public final Symbol getSymbol(Graphic graphic) {
    Check.throwIfNull(graphic, "graphic");
    return CoreTypeConverterUtil
        .convertToPublic(mCoreSimpleRenderer.getSymbolForGraphic(graphic.getInternal()));
  }

  /**
   * Gets the Symbol to use when drawing features.
   *
   * @return the symbol for the given features
   */
  public final Symbol getSymbol() {
    // The cache is filled only on first read. A renderer wrapped from a core object, or built with
    // no symbol, starts with it null. If the core also has no symbol, the conversion is repeated
    // on each call.
    if (mSymbol == null) {
      mSymbol = CoreTypeConverterUtil.convertToPublic(mCoreSimpleRenderer.getSymbol());
    }
    return mSymbol;
  }

  /**
   * Sets the symbol to use when drawing features.
   *
   * @param symbol the symbol to apply to all the features
   */
  public final void setSymbol(Symbol symbol) {
    // The core is updated before the cache, so both hold the same symbol. Null clears both.
    mCoreSimpleRenderer.setSymbol(symbol == null ? null : symbol.getInternal());
    mSymbol = symbol;
  }

  /**
   * Gets the description of this renderer, taken from the underlying ArcGIS SimpleRenderer object of a layer.
   */
  public final String getDescription() {
    return mCoreSimpleRenderer.getDescription();
  }

  /**
   * Sets the description of this renderer.
   *
   * @param description the description to set
   */

  public final void setDescription(String description) {
    mCoreSimpleRenderer.setDescription(description);
  }

  /**
   * Gets the label of this renderer, taken from the underlying ArcGIS SimpleRenderer object of a layer.
   */
  public final String getLabel() {
    return mCoreSimpleRenderer.getLabel();
  }

  /**
   * Sets the label of this renderer.
   *
   * @param label the label to set
   */
  public final void setLabel(String label) {
    mCoreSimpleRenderer.setLabel(label);
  }

  @Override
  public final CoreSimpleRenderer getInternal() {
    return mCoreSimpleRenderer;
  }
}
