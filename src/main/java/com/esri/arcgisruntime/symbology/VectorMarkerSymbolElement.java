package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreVectorMarkerSymbolElement;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * An element in a vector marker symbol.
 */
public final class VectorMarkerSymbolElement {

  /**
   * The core object is the source of truth for geometry and symbol; this wrapper only caches the
   * public geometry.
   */
  private final CoreVectorMarkerSymbolElement mCoreVectorMarkerSymbolElement;
  /**
   * Cached public geometry. Null means not yet converted, which is the state after wrapping an
   * existing core element.
   */
  private Geometry mGeometry;

  /**
   * Constructs an instance representing an element of a vector marker symbol.
   *
   * @param geometry A geometry with coordinates in the range of -0.5 to 0.5.
   *                 (0, 0) is the center, (-0.5, 0.5) is the upper-left
   *                 corner, and (0.5, -0.5) is the lower-right corner.
   * @param symbol   A multilayer symbol.
   */
  public VectorMarkerSymbolElement(Geometry geometry, MultilayerSymbol symbol) {
    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(symbol, "symbol");

    // The core element is built before the cache is set, so a null argument fails in the checks
    // above and leaves nothing half built.
    mCoreVectorMarkerSymbolElement = new CoreVectorMarkerSymbolElement(geometry.getInternal(), symbol.getInternal());

    // store the reference to the object as it was passed in
    mGeometry = geometry;
  }

  /**
   * Maps a null core element to null instead of throwing, so callers can pass through optional
   * core values.
   */
  public static VectorMarkerSymbolElement createFromInternal(CoreVectorMarkerSymbolElement coreVectorMarkerSymbolElement) {
    if (coreVectorMarkerSymbolElement != null) {
      return new VectorMarkerSymbolElement(coreVectorMarkerSymbolElement);
    }

    return null;
  }

  /**
   * Leaves the geometry cache empty; the first getGeometry call fills it from the core element.
   */
  private VectorMarkerSymbolElement(CoreVectorMarkerSymbolElement coreVectorMarkerSymbolElement) {
    mCoreVectorMarkerSymbolElement = coreVectorMarkerSymbolElement;
  }

  /**
   * Gets the geometry of this element in a range of -0.5 to 0.5. (0, 0) is the
   * center, (-0.5, 0.5) is the upper-left corner, and (0.5, -0.5) is the
   * lower-right corner.
   *
   * @return A geometry with coordinates in the range of -0.5 to 0.5. This
   * geometry is the subject of the element to be rendered with the symbol
   * as a vector.
   */
  public final Geometry getGeometry() {
    // Converts only once; later calls return the same instance until setGeometry replaces it.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreVectorMarkerSymbolElement.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Sets the geometry of this element.
   *
   * @param geometry A geometry with coordinates in the range of -0.5 to 0.5.
   *                 (0, 0) is the center, (-0.5, 0.5) is the upper-left corner,
   *                 and (0.5, -0.5) is the lower-right corner.
   */
  public final void setGeometry(Geometry geometry) {
    Check.throwIfNull(geometry, "geometry");

    // The core is updated before the cache, so a failure in the core call leaves the old cached
    // geometry matching the core.
    mCoreVectorMarkerSymbolElement.setGeometry(geometry.getInternal());
    mGeometry = geometry;
  }

  /**
   * Gets the symbol of the vector marker symbol element.
   *
   * @return A symbol.
   */
  public final Symbol getSymbol() {
    // Not cached, so each call may return a new wrapper for the same core symbol.
    return CoreTypeConverterUtil.convertToPublic(mCoreVectorMarkerSymbolElement.getSymbol());
  }

  /**
   * Sets the symbol of the vector marker symbol element.
   *
   * @param symbol Symbol of the vector marker symbol element
   */
  public final void setSymbol(MultilayerSymbol symbol) {
    Check.throwIfNull(symbol, "symbol");

    mCoreVectorMarkerSymbolElement.setSymbol(symbol.getInternal());
  }

  /**
   * JNI-internal.
   *
   * @return The wrapped CoreVectorMarkerSymbolElement.
   * @exclude
   */
  public final CoreVectorMarkerSymbolElement getInternal() {
    return mCoreVectorMarkerSymbolElement;
  }
}
