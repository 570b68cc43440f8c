package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreGrid;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.symbology.Symbol;

/**
 * Super class which represents a 2D Grid.
 */
public abstract class Grid {

  /**
   * Label positions for grid.
   */
  public enum LabelPosition {

    /**
     * Labels for the horizontal and vertical grid lines will be placed along the Geographic XY dimension.
     */
    GEOGRAPHIC,

    /**
     * Labels for the horizontal and vertical grid lines will be placed along the bottom-left side.
     */
    BOTTOM_LEFT,

    /**
     * Labels for the horizontal and vertical grid lines will be placed along the top-left side.
     */
    TOP_LEFT,

    /**
     * Labels for the horizontal and vertical grid lines will be placed along the bottom-right side.
     */
    BOTTOM_RIGHT,

    /**
     * Labels for the horizontal and vertical grid lines will be placed along the top-right side.
     */
    TOP_RIGHT,

    /**
     * Labels for the horizontal and vertical grid lines will be placed along the center.
     */
    CENTER,

    /**
     * Labels for the horizontal and vertical grid lines will be placed along all sides.
     */
    ALL_SIDES
  }

  private final CoreGrid mCoreGrid;

  /**
   * Every accessor delegates to this core grid, so a subclass must pass a non-null instance.
   */
  protected Grid(CoreGrid coreGrid) {
    mCoreGrid = coreGrid;
  }

  /**
   * Gets whether labels are visible.
   *
   * @return whether labels are visible.
   */
  public boolean isLabelVisible() {
    return mCoreGrid.getLabelVisibility();
  }

  /**
   * Sets whether labels should be visible. Default is true.
   *
   * @param labelVisible whether labels should be visible.
   */
  public void setLabelVisible(boolean labelVisible) {
    mCoreGrid.setLabelVisibility(labelVisible);
  }

  /**
   * Gets whether the grid is visible. Default is true.
   *
   * @return whether the grid is visible.
   */
  public boolean isVisible() {
    return mCoreGrid.getIsVisible();
  }

  /**
   * Sets the grid visibility.
   *
   * @param visible whether the grid should be visible.
   */
  public void setVisible(boolean visible) {
    mCoreGrid.setIsVisible(visible);
  }

  /**
   * Gets the number of grid levels.
   *
   * @return the number of grid levels.
   */
  public int getLevelCount() {
    // The core count is narrowed with a plain cast, so a value above Integer.MAX_VALUE would wrap.
    return (int) mCoreGrid.getLevelCount();
  }

  /**
   * Sets the label position.
   *
   * @param labelPosition position to set the labels.
   */
  public void setLabelPosition(LabelPosition labelPosition) {
    // A null position throws before the core grid is touched.
    Check.throwIfNull(labelPosition, "labelPosition");
    mCoreGrid.setLabelPosition(CoreTypeConverterUtil.convertToInternal(labelPosition));
  }

  /**
   * Gets the label position.
   *
   * @return label position.
   */
  public LabelPosition getLabelPosition() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGrid.getLabelPosition());
  }

  /**
   * Sets the label offset in device-independent pixels.
   *
   * @param labelOffset number of pixels label should be offset.
   */
  public void setLabelOffset(double labelOffset) {
    mCoreGrid.setLabelOffset(labelOffset);
  }

  /**
   * Gets the label offset in device-independent pixels.
   *
   * @return number of pixels label is offset.
   */
  public double getLabelOffset() {
    return mCoreGrid.getLabelOffset();
  }

  /**
   * Retrieves the default symbol used when drawing grid lines for a specific level.
   *
   * @param levelIndex level for which to get symbol.
   * @return symbol for a grid level
   */
  public Symbol getLineSymbol(int levelIndex) {
    // A fresh public wrapper is converted from the core symbol on each call; nothing is cached
    // here.
    return CoreTypeConverterUtil.convertToPublic(mCoreGrid.getLineSymbol(levelIndex));
  }

  /**
   * Defines the symbol used to draw the grid lines for a specified level index.
   *
   * @param levelIndex level for which to assign symbol.
   * @param symbol     symbol to draw grid lines with.
   */
  public void setLineSymbol(int levelIndex, Symbol symbol) {
    // Null symbols are refused up front because the core symbol is read from the argument; the
    // level index is passed through unchecked.
    Check.throwIfNull(symbol, "symbol");
    mCoreGrid.setLineSymbol(levelIndex, symbol.getInternal());
  }

  /**
   * Returns the symbol used to draw the label text for a level.
   *
   * @param levelIndex index of the level to get text symbol.
   * @return text symbol for the specified level.
   */
  public Symbol getTextSymbol(int levelIndex) {
    return CoreTypeConverterUtil.convertToPublic(mCoreGrid.getTextSymbol(levelIndex));
  }

  /**
   * Sets the symbol used to draw the label text for a level.
   *
   * @param levelIndex index of the level to assign the symbol.
   * @param symbol     symbol to draw with.
   */
  public void setTextSymbol(int levelIndex, Symbol symbol) {
    // Same rule as setLineSymbol: the symbol must be non-null, and the level index is left to the
    // core grid to validate.
    Check.throwIfNull(symbol, "symbol");
    mCoreGrid.setTextSymbol(levelIndex, symbol.getInternal());
  }

  /**
   * Gets the internal core instance of grid.
   *
   * @return core grid type.
   */
  public CoreGrid getInternal() {
    return mCoreGrid;
  }

}
