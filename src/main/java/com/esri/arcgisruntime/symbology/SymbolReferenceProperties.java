package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbolReferenceProperties;

/**
 * Public wrapper over a core symbol reference properties object; every getter and setter reads or
 * writes the core object directly, so no scale values are cached here.
 */
public final class SymbolReferenceProperties {

  private final CoreSymbolReferenceProperties mCoreSymbolReferenceProperties;

  /**
   * Wraps an existing core object without copying it, so later changes through either side are
   * visible to both.
   */
  private SymbolReferenceProperties(CoreSymbolReferenceProperties coreSymbolDisplayProperties) {
    mCoreSymbolReferenceProperties = coreSymbolDisplayProperties;
  }

  /**
   * Constructs symbol reference properties with default values. MaximumScale and MinimumScale can be used to display
   * a map's symbols between scales.
   */
  public SymbolReferenceProperties(){
    this(createCore());
  }

  private static CoreSymbolReferenceProperties createCore(){
    return new CoreSymbolReferenceProperties();
  }

  /**
   * Constructs symbol reference properties with the given scales. MaximumScale and MinimumScale can be used to display
   * a map's symbols between scales.
   * @param maxScale The greatest scale
   * @param minScale The smallest scale
   */
  public SymbolReferenceProperties(double maxScale, double minScale){
    this(createCore(maxScale, minScale));
  }

  /**
   * The core constructor takes the scales in min-then-max order.
   */
  private static CoreSymbolReferenceProperties createCore(double maxScale, double minScale){
    return new CoreSymbolReferenceProperties(minScale, maxScale);
  }

  /**
   * Gets SymbolReferenceProperties maximum scale value.
   * @return maximumScale
   */
  public final double getMaxScale() {
    return mCoreSymbolReferenceProperties.getMaxScale();
  }

  /**
   * Sets SymbolReferenceProperties maximum scale value.
   * @param maxScale The greatest scale
   */
  public final void setMaxScale(double maxScale) {
    mCoreSymbolReferenceProperties.setMaxScale(maxScale);
  }

  /**
   * Gets SymbolReferenceProperties minimum scale value.
   * @return minimumScale
   */
  public final double getMinScale() {
    return mCoreSymbolReferenceProperties.getMinScale();
  }

  /**
   * Sets SymbolReferenceProperties minimum scale value.
   * @param minScale The smallest scale
   */
  public final void setMinScale(double minScale) {
    mCoreSymbolReferenceProperties.setMinScale(minScale);
  }


  /**
   * Returns the wrapped core object itself, not a copy; mutating it changes this instance.
   */
  public final CoreSymbolReferenceProperties getInternal() {
    return mCoreSymbolReferenceProperties;
  }

  public static SymbolReferenceProperties createFromInternal(CoreSymbolReferenceProperties coreSymbolReferenceProperties) {
    // A null core object maps to null rather than to a wrapper around null.
    return (coreSymbolReferenceProperties == null) ? null : new SymbolReferenceProperties(coreSymbolReferenceProperties);
  }
}
