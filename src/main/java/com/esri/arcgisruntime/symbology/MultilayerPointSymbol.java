package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPointSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A point symbol made of one or more symbol layers.
 */
public final class MultilayerPointSymbol extends MultilayerSymbol {

  /**
   * Wrappers that the cache creates for existing cores pass false, because the cache records them
   * itself. Adding them again would register the same core twice.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreMultilayerPointSymbol, MultilayerPointSymbol>
      WRAPPER_CALLBACK = (CoreMultilayerPointSymbol c) -> new MultilayerPointSymbol(c, false);

  /**
   * Maps each core symbol to at most one wrapper. The cache holds wrappers through weak
   * references, so it does not keep them alive.
   */
  private static final WeakRefWrapperCache<CoreMultilayerPointSymbol, MultilayerPointSymbol>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private final CoreMultilayerPointSymbol mCoreMultilayerPointSymbol;

  /**
   * Constructs a multilayer point symbol made of one or more symbol layers.
   *
   * @param symbolLayers one or more symbol layers
   * @throws NullPointerException if symbolLayers is null
   */
  public MultilayerPointSymbol(Iterable<SymbolLayer> symbolLayers) {
    // Public constructors pass true so that a later createFromInternal call on the same core
    // returns this instance.
    this(createMultilayerPointSymbolWithSymbolLayers(symbolLayers), true);
  }

  /**
   * Gets a MultilayerPointSymbol object that corresponds to the internal CoreMultilayerPointSymbol.
   *
   * @param internal the internal MultilayerPointSymbol
   * @return the MultilayerPointSymbol for the internal, or null if internal is null
   */
  public static MultilayerPointSymbol createFromInternal(CoreMultilayerPointSymbol internal) {
    if (internal != null) {
      // Returns the cached wrapper for this core, or has the callback create one.
      return WRAPPER_CACHE.getWrapper(internal);
    }
    return null;
  }

  private MultilayerPointSymbol(CoreMultilayerPointSymbol coreMultilayerPointSymbol, boolean addToCache) {
    super(coreMultilayerPointSymbol);
    mCoreMultilayerPointSymbol = coreMultilayerPointSymbol;
    if (addToCache) {
      // The wrapper is registered before the constructor finishes, so this escapes to the static
      // cache while it is still being built.
      WRAPPER_CACHE.addWrapper(this, coreMultilayerPointSymbol);
    }
  }

  /**
   * Constructs a multilayer point symbol made of one or more symbol layers.
   *
   * @param symbolLayers        one or more symbol layers
   * @param symbolReferenceProperties the properties defining the symbol
   * @throws NullPointerException if symbolLayers is null
   */
  public MultilayerPointSymbol(Iterable<SymbolLayer> symbolLayers,
      SymbolReferenceProperties symbolReferenceProperties) {
    this(createCore(symbolLayers, symbolReferenceProperties), true);
  }

  private static CoreMultilayerPointSymbol createCore(Iterable<SymbolLayer> symbolLayers,
      SymbolReferenceProperties symbolReferenceProperties) {
    Check.throwIfNull(symbolLayers, "symbolLayers");

    // A null symbolReferenceProperties is allowed and sent to the core as null. The layers are
    // converted element by element into core layers.
    return new CoreMultilayerPointSymbol(CoreCollectionTypeConverterUtil.convertToInternal(symbolLayers,
        SymbolLayer.class), (symbolReferenceProperties == null) ? null : symbolReferenceProperties.getInternal());
  }

  private static CoreMultilayerPointSymbol createMultilayerPointSymbolWithSymbolLayers(
      Iterable<SymbolLayer> symbolLayers) {
    Check.throwIfNull(symbolLayers, "symbolLayers");

    return new CoreMultilayerPointSymbol(CoreCollectionTypeConverterUtil.convertToInternal(symbolLayers,
            SymbolLayer.class));
  }

  /**
   * Gets the size of the symbol in device-independent pixels.
   *
   * @return the size of the symbol in device-independent pixels
   * @see #setSize(float)
   */
  public final float getSize() {
    return mCoreMultilayerPointSymbol.getSize();
  }

  /**
   * Sets the size of the symbol in device-independent pixels. Must not be negative.
   *
   * @param size the desired size
   * @see #getSize()
   * @throws ArithmeticException if size is negative
   */
  public final void setSize(float size) {
    // Zero is allowed here, unlike the scene symbol sizes, which must be positive.
    Check.throwIfNegative(size, "size");

    mCoreMultilayerPointSymbol.setSize(size);
  }

  /**
   * Gets the angle of the marker.
   *
   * @return the marker's angle
   * @see #setAngle(float)
   */
  public final float getAngle() {
    return mCoreMultilayerPointSymbol.getAngle();
  }

  /**
   * Sets the angle of the marker.
   *
   * @param angle the desired angle
   * @see #getAngle()
   */
  public final void setAngle(float angle) {
    mCoreMultilayerPointSymbol.setAngle(angle);
  }

  /**
   * Gets the angle alignment property, which is used to determine how the angle of the marker is to be aligned when
   * drawn.
   *
   * @return the angle alignment
   * @see #setAngleAlignment(MarkerSymbol.AngleAlignment)
   */
  public final MarkerSymbol.AngleAlignment getAngleAlignment() {
    return CoreTypeConverterUtil.convertToPublic(mCoreMultilayerPointSymbol.getAngleAlignment());
  }

  /**
   * Sets the angle alignment to be used for the symbol. Options are MAP for alignment with geographic north or SCREEN
   * for alignment with the top of the screen.
   *
   * @param angleAlignment the desired angle alignment
   * @throws NullPointerException if angleAlignment is null
   * @see #getAngleAlignment()
   */
  public final void setAngleAlignment(MarkerSymbol.AngleAlignment angleAlignment) {
    // Null is rejected here, unlike MarkerSymbol.setAngleAlignment.
    Check.throwIfNull(angleAlignment, "angleAlignment");

    mCoreMultilayerPointSymbol.setAngleAlignment(CoreTypeConverterUtil.convertToInternal(angleAlignment));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final CoreMultilayerPointSymbol getInternal() {
    // Overridden to return the narrower core type.
    return mCoreMultilayerPointSymbol;
  }
}
