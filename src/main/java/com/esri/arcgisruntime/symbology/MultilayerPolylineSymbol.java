package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolylineSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * A multilayer polyline symbol comprised of one or more symbol layers.
 */
public final class MultilayerPolylineSymbol extends MultilayerSymbol {

  /**
   * Wrappers created by the cache pass false to avoid registering the same core twice.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreMultilayerPolylineSymbol, MultilayerPolylineSymbol>
      WRAPPER_CALLBACK = (CoreMultilayerPolylineSymbol c) -> new MultilayerPolylineSymbol(c, false);

  /**
   * Keeps at most one wrapper per core polyline symbol, through weak references.
   */
  private static final WeakRefWrapperCache<CoreMultilayerPolylineSymbol, MultilayerPolylineSymbol>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private final CoreMultilayerPolylineSymbol mCoreMultilayerPolylineSymbol;

  /**
   * Constructs multilayer polyline symbol.
   *
   * @param symbolLayers one or more symbol layers
   * @throws NullPointerException if symbolLayers is null
   */
  public MultilayerPolylineSymbol(Iterable<SymbolLayer> symbolLayers) {
    // Passes true so that later lookups of this core return this instance.
    this(createMultilayerPolylineSymbolWithSymbolLayers(symbolLayers), true);
  }

  private MultilayerPolylineSymbol(CoreMultilayerPolylineSymbol coreMultilayerPolylineSymbol, boolean addToCache) {
    super(coreMultilayerPolylineSymbol);
    mCoreMultilayerPolylineSymbol = coreMultilayerPolylineSymbol;
    if (addToCache) {
      // Only public construction registers here. Cache-created wrappers are recorded by the cache
      // itself.
      WRAPPER_CACHE.addWrapper(this, coreMultilayerPolylineSymbol);
    }
  }

  /**
   * Gets a MultilayerPolylineSymbol object that corresponds to the internal CoreMultilayerPolylineSymbol.
   *
   * @param internal the internal MultilayerPolylineSymbol
   * @return the MultilayerPolylineSymbol for the internal, or null if internal is null
   */
  public static MultilayerPolylineSymbol createFromInternal(CoreMultilayerPolylineSymbol internal) {
    if (internal != null) {
      // Returns the cached wrapper for this core, or builds one through the callback.
      return WRAPPER_CACHE.getWrapper(internal);
    }
    return null;
  }

  /**
   * Constructs a multilayer polyline symbol.
   *
   * @param symbolLayers        one or more symbol layers
   * @param symbolReferenceProperties the properties defining the symbol
   * @throws NullPointerException if symbolLayers is null
   */
  public MultilayerPolylineSymbol(Iterable<SymbolLayer> symbolLayers,
      SymbolReferenceProperties symbolReferenceProperties) {
    this(createCore(symbolLayers, symbolReferenceProperties), true);
  }

  private static CoreMultilayerPolylineSymbol createCore(Iterable<SymbolLayer> symbolLayers,
      SymbolReferenceProperties symbolReferenceProperties) {
    Check.throwIfNull(symbolLayers, "symbolLayers");

    // A null symbolReferenceProperties is sent to the core as null. Only symbolLayers is required.
    return new CoreMultilayerPolylineSymbol(CoreCollectionTypeConverterUtil.convertToInternal(symbolLayers,
        SymbolLayer.class), (symbolReferenceProperties == null) ? null : symbolReferenceProperties.getInternal());
  }

  private static CoreMultilayerPolylineSymbol createMultilayerPolylineSymbolWithSymbolLayers(
      Iterable<SymbolLayer> symbolLayers) {
    Check.throwIfNull(symbolLayers, "symbolLayers");

      return new CoreMultilayerPolylineSymbol(CoreCollectionTypeConverterUtil.convertToInternal(symbolLayers,
            SymbolLayer.class));
  }

  /**
   * Sets the width of the symbol in device-independent pixels.
   *
   * @param width the desired width
   * @see #getWidth()
   * @throws ArithmeticException if width is negative
   */
  public final void setWidth(float width) {
    // Zero width is accepted, and only negative values throw.
    Check.throwIfNegative(width, "width");

    mCoreMultilayerPolylineSymbol.setWidth(width);
  }

  /**
   * Gets the width of the symbol in device-independent pixels.
   *
   * @return the width of the symbol in device-independent pixels
   * @see #setWidth(float)
   */
  public final float getWidth() {
    return mCoreMultilayerPolylineSymbol.getWidth();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final CoreMultilayerPolylineSymbol getInternal() {
    return mCoreMultilayerPolylineSymbol;
  }
}
