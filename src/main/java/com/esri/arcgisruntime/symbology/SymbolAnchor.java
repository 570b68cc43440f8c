package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbolAnchor;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A two-dimensional anchor point for a symbol that defines a custom placement of symbol relative to a graphic.
 */
public final class SymbolAnchor {

  /**
   * Anchor values are read from this core object on every call; nothing is cached on the Java
   * side.
   */
  private final CoreSymbolAnchor mCoreSymbolAnchor;

  /**
   * Creates an instance of SymbolAnchor.
   *
   * @param x             the x coordinate of the anchor point, relative to the point being decorated
   * @param y             the y coordinate of the anchor point, relative to the point being decorated
   * @param placementMode for placement
   * @throws NullPointerException if placementMode is null
   */
  public SymbolAnchor(double x, double y, PlacementMode placementMode) {
    this(createSymbolAnchor(x, y, placementMode));
  }

  /**
   * Null placement mode is rejected before conversion and core construction.
   */
  private static CoreSymbolAnchor createSymbolAnchor(double x, double y, PlacementMode placementMode) {
    Check.throwIfNull(placementMode, "placementMode");
    return new CoreSymbolAnchor(x, y, CoreTypeConverterUtil.convertToInternal(placementMode));
  }

  private SymbolAnchor(CoreSymbolAnchor coreSymbolAnchor) {
    mCoreSymbolAnchor = coreSymbolAnchor;
  }

  /**
   * Obtain an SymbolAnchor from its core equivalent
   *
   * @param coreSymbolAnchor the core SymbolAnchor
   * @return the SymbolAnchor
   */
  public static SymbolAnchor createFromInternal(CoreSymbolAnchor coreSymbolAnchor) {
    // Null maps to null. Each call with a non-null anchor creates a new wrapper, because there is
    // no cache.
    if (coreSymbolAnchor != null) {
      return new SymbolAnchor(coreSymbolAnchor);
    }
    return null;
  }

  /**
   * Gets the x coordinate of the anchor point, relative to the point being decorated.
   *
   * @return the x value of the anchor point
   */
  public final double getX() {
    return mCoreSymbolAnchor.getX();
  }

  /**
   * Gets the y coordinate of the anchor point, relative to the point being decorated.
   *
   * @return the y value of the anchor point
   */
  public final double getY() {
    return mCoreSymbolAnchor.getY();
  }

  /**
   * Gets the placement mode for placement.
   *
   * @return the placement mode
   */
  public final PlacementMode getPlacementMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreSymbolAnchor.getPlacementMode());
  }

  public final CoreSymbolAnchor getInternal() {
    return mCoreSymbolAnchor;
  }

  /**
   * The placement modes for the three-dimensional symbol used to decorate a point, line, or polygon.
   */
  public enum PlacementMode {
    /**
     * Placement is  relative to the orientation of the decorated point, line, or polygon
     *
     * @see SymbolAnchor#getX()
     * @see SymbolAnchor#getY()
     */
    RELATIVE,
    /**
     * Placement is absolute in screen coordinates
     *
     * @see SymbolAnchor#getX()
     * @see SymbolAnchor#getY()
     */
    ABSOLUTE
  }
}
