package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreInsets;

/**
 * The insets of a map view: the distances from each edge of the view to the part of it that the map's viewpoint
 * is fitted to.
 */
public final class ViewInsets {

  /**
   * Every getter reads from these core insets, so the core's top, right, bottom, left order is the
   * one stored.
   */
  private final CoreInsets mCoreInsets;

  /**
   * Creates insets from their four distances.
   *
   * @param left the left inset
   * @param right the right inset
   * @param top the top inset
   * @param bottom the bottom inset
   */
  public ViewInsets(double left, double right, double top, double bottom) {
    // the core takes them clockwise from the top
    this(new CoreInsets(top, right, bottom, left));
  }

  /**
   * Wraps the core insets as they are, with no reordering; only the public constructor maps left,
   * right, top, bottom into core order.
   */
  private ViewInsets(CoreInsets coreInsets) {
    mCoreInsets = coreInsets;
  }

  /**
   * Gets the left inset.
   *
   * @return the left inset
   */
  public double getLeft() {
    return mCoreInsets.getLeft();
  }

  /**
   * Gets the right inset.
   *
   * @return the right inset
   */
  public double getRight() {
    return mCoreInsets.getRight();
  }

  /**
   * Gets the top inset.
   *
   * @return the top inset
   */
  public double getTop() {
    return mCoreInsets.getTop();
  }

  /**
   * Gets the bottom inset.
   *
   * @return the bottom inset
   */
  public double getBottom() {
    return mCoreInsets.getBottom();
  }

  /**
   * Gets the core insets.
   *
   * @return the core insets
   */
  public CoreInsets getInternal() {
    // Returns the same core insets the getters read from, not a copy.
    return mCoreInsets;
  }

  /**
   * Creates insets around core insets.
   *
   * @param coreInsets the core insets
   * @return the insets, or null if coreInsets is null
   */
  public static ViewInsets createFromInternal(CoreInsets coreInsets) {
    // A null core value gives null, so callers can pass an absent value straight through.
    return coreInsets != null ? new ViewInsets(coreInsets) : null;
  }
}
