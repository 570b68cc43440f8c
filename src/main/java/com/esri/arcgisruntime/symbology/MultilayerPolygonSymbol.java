package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolygonSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * A multilayer polygon symbol.
 */
public final class MultilayerPolygonSymbol extends MultilayerSymbol {

  /**
   * Cache-created wrappers pass false so the same core is not registered twice.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreMultilayerPolygonSymbol, MultilayerPolygonSymbol>
      WRAPPER_CALLBACK = (CoreMultilayerPolygonSymbol c) -> new MultilayerPolygonSymbol(c, false);

  /**
   * Keeps one wrapper per core polygon symbol, held through weak references.
   */
  private static final WeakRefWrapperCache<CoreMultilayerPolygonSymbol, MultilayerPolygonSymbol>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private final CoreMultilayerPolygonSymbol mCoreMultilayerPolygonSymbol;

  /**
   * Constructs a multilayer polygon symbol.
   *
   * @param symbolLayers one or more symbol layers
   * @throws NullPointerException if symbolLayers is null
   */
  public MultilayerPolygonSymbol(Iterable<SymbolLayer> symbolLayers) {
    // Passes true so that createFromInternal on this core returns this instance.
    this(createMultilayerPolygonSymbolWithSymbolLayers(symbolLayers), true);
  }

  /**
   * Gets a MultilayerPolygonSymbol object that corresponds to the internal CoreMultilayerPolygonSymbol.
   *
   * @param internal the internal MultilayerPolygonSymbol
   * @return the MultilayerPolygonSymbol for the internal, or null if internal is null
   */
  public static MultilayerPolygonSymbol createFromInternal(CoreMultilayerPolygonSymbol internal) {
    if (internal != null) {
      // Gives back the existing wrapper for this core, or creates and caches a new one.
      return WRAPPER_CACHE.getWrapper(internal);
    }
    return null;
  }

  private MultilayerPolygonSymbol(CoreMultilayerPolygonSymbol coreMultilayerPolygonSymbol, boolean addToCache) {
    super(coreMultilayerPolygonSymbol);
    mCoreMultilayerPolygonSymbol = coreMultilayerPolygonSymbol;
    if (addToCache) {
      // Only public construction registers here. Cache-created wrappers are recorded by the cache
      // itself.
      WRAPPER_CACHE.addWrapper(this, coreMultilayerPolygonSymbol);
    }
  }

  /**
   * Constructs multilayer polygon symbol.
   *
   * @param symbolLayers        one or more symbol layers
   * @param symbolReferenceProperties the properties defining the symbol
   * @throws NullPointerException if symbolLayers is null
   */
  public MultilayerPolygonSymbol(Iterable<SymbolLayer> symbolLayers,
      SymbolReferenceProperties symbolReferenceProperties) {
    this(createCore(symbolLayers, symbolReferenceProperties), true);
  }

  private static CoreMultilayerPolygonSymbol createCore(Iterable<SymbolLayer> symbolLayers,
      SymbolReferenceProperties symbolReferenceProperties) {
    Check.throwIfNull(symbolLayers, "symbolLayers");

    // A null symbolReferenceProperties is sent to the core as null. Only symbolLayers is required.
    return new CoreMultilayerPolygonSymbol(CoreCollectionTypeConverterUtil.convertToInternal(symbolLayers,
        SymbolLayer.class), (symbolReferenceProperties == null) ? null : symbolReferenceProperties.getInternal());
  }

  private static CoreMultilayerPolygonSymbol createMultilayerPolygonSymbolWithSymbolLayers(
      Iterable<SymbolLayer> symbolLayers) {
    Check.throwIfNull(symbolLayers, "symbolLayers");

    return new CoreMultilayerPolygonSymbol(CoreCollectionTypeConverterUtil.convertToInternal(symbolLayers,
            SymbolLayer.class));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final CoreMultilayerPolygonSymbol getInternal() {
    return mCoreMultilayerPolygonSymbol;
  }
}
