package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreBackgroundGrid;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.symbology.ColorUtil;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * A grid within the background of a GeoView, which can be configured to display different colors and line weights.
 */
public final class BackgroundGrid {

  private final CoreBackgroundGrid mCoreBackgroundGrid;

  /**
   * Cached color, used only while mColorProperty is null; once the property exists it holds the
   * value instead.
   */
  private Color mColor;
  private ObjectProperty<Color> mColorProperty;

  private Color mGridLineColor;
  private ObjectProperty<Color> mGridLineColorProperty;

  /**
   * A null core grid yields null rather than a wrapper, so callers must check the result.
   */
  public static BackgroundGrid createFromInternal(CoreBackgroundGrid grid) {
    if (grid != null) {
      return new BackgroundGrid(grid);
    }
    return null;
  }

  private BackgroundGrid(CoreBackgroundGrid coreBackgroundGrid) {
    mCoreBackgroundGrid = coreBackgroundGrid;
  }

  /**
   * The BackgroundGrid constructor.
   */
  public BackgroundGrid() {
    this(new CoreBackgroundGrid());
  }

  /**
   * Constructs a grid with the tint colors and grid size specified.
   *
   * @param color        The color to tint the background with
   * @param gridLineColor The color of the grid lines
   * @param gridLineWidth the width of the grid line
   * @param gridSize the grid size
   */
  public BackgroundGrid(Color color, Color gridLineColor, float gridLineWidth, float gridSize) {
    // create validates the arguments before the core grid is built, so a bad argument throws and
    // no core grid is made.
    this(BackgroundGrid.create(color, gridLineColor, gridLineWidth, gridSize));
  }
  
  /**
   * Constructs a grid with the tint colors and grid size specified.
   *
   * @param color        The color to tint the background with
   * @param gridLineColor The color of the grid lines
   * @param gridLineWidth the width of the grid line
   * @param gridSize the grid size
   * @deprecated 200.0.0 use {@link #BackgroundGrid(Color, Color, float, float) } instead
   */
  @Deprecated(forRemoval = true, since = "200.0.0")
  public BackgroundGrid(int color, int gridLineColor, float gridLineWidth, float gridSize) {
    // Each int is converted to a Color first, so these values get the same checks as the Color
    // overload.
    this(BackgroundGrid.create(ColorUtil.argbToColor(color), ColorUtil.argbToColor(gridLineColor), gridLineWidth, gridSize));
  }

  private static CoreBackgroundGrid create(Color color, Color gridLineColor, float gridLineWidth, float gridSize) {
    Check.throwIfNull(color, "color");
    Check.throwIfNull(gridLineColor, "gridLineColor");
    Check.throwIfNegative(gridLineWidth, "gridLineWidth");
    // The grid size must be greater than 1; for example, 1 or 0.5 throws IllegalArgumentException.
    BackgroundGrid.checkSize(gridSize);

    return new CoreBackgroundGrid(CoreTypeConverterUtil.convertToInternal(color),
      CoreTypeConverterUtil.convertToInternal(gridLineColor),
      gridLineWidth,
      gridSize);
  }

  /**
   * Gets the property which backs-in the color in which the background should be displayed when a grid is set.
   *
   * @return the background grid color property.
   */
  public final ObjectProperty<Color> colorProperty() {
    if (mColorProperty == null) {
      // Starts from the cached color if set, else from the core grid, so a value set before the
      // property existed is kept.
      mColorProperty =
        new NonNullableObjectProperty<>(mColor != null ? mColor :
          CoreTypeConverterUtil.convertToPublic(mCoreBackgroundGrid.getColor()),
          "color",
          this::setCoreColorOperation);
    }
    return mColorProperty;
  }


  /**
   * Gets the color in which the background should be displayed when a grid is set.
   *
   * @return the background grid color.
   */
  public final Color getColor() {
    // Without a property the cached field is the source; it is filled from the core grid on first
    // read.
    if (mColorProperty == null) {
      if (mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreBackgroundGrid.getColor());
      }
      return mColor;
    } else {
      // Once the property exists it holds the current value, and the cached field is no longer
      // updated.
      return mColorProperty.get();
    }
  }


  /**
   * Sets the color in which the background should be displayed when a grid is set.
   *
   * @param color The color for the background grid
   */
  public final void setColor(Color color) {
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
    if (mColorProperty == null) {
      mColor = color;
      // With no property, the cache and the core grid are both updated here, keeping them in step.
      mCoreBackgroundGrid.setColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      // Setting the property runs setCoreColorOperation, which updates the core grid.
      mColorProperty.set(color);
    }
  }

  /**
   * Sets the color in which the background should be displayed when a grid is set.
   *
   * @param color The color for the background grid
   * @deprecated 200.0.0 use {@link #setColor(Color) } instead
   */
  @Deprecated(forRemoval = true, since = "200.0.0")
  public final void setColor(int color) {
    setColor(ColorUtil.argbToColor(color));
  }


  /**
   * Gets the grid line color property. This is the color of the grid lines that will be displayed on the background
   * when isVisible is set to true.
   *
   * @return the grid line color property.
   */
  public final ObjectProperty<Color> gridLineColorProperty() {
    if (mGridLineColorProperty == null) {
      // Starts from the cached grid line color if set, else from the core grid, so an earlier set
      // value is kept.
      mGridLineColorProperty =
        new NonNullableObjectProperty<>(mGridLineColor != null ? mGridLineColor :
          CoreTypeConverterUtil.convertToPublic(mCoreBackgroundGrid.getGridLineColor()),
          "gridLineColor",
          this::setCoreBackgroundGridColorOperation);
    }
    return mGridLineColorProperty;
  }


  /**
   * Gets the grid line color. This is the color of the grid lines that will be displayed on the background when
   * isVisible is set to true.
   *
   * @return the grid line color.
   */
  public final Color getGridLineColor() {
    if (mGridLineColorProperty == null) {
      if (mGridLineColor == null) {
        mGridLineColor = CoreTypeConverterUtil.convertToPublic(mCoreBackgroundGrid.getGridLineColor());
      }
      return mGridLineColor;
    } else {
      return mGridLineColorProperty.get();
    }
  }


  /**
   * Sets the grid line color. This is the color of the grid lines that will be displayed on the background when
   * isVisible is set to true.
   *
   * @param gridLineColor The color for the grid line
   */
  public final void setGridLineColor(Color gridLineColor) {
    // The null-check message names the parameter as color, not gridLineColor.
    Objects.requireNonNull(gridLineColor, String.format("Parameter %s must not be null", "color"));
    if (mGridLineColorProperty == null) {
      mGridLineColor = gridLineColor;
      // With no property, the cache and the core grid are both updated here, keeping them in step.
      mCoreBackgroundGrid.setGridLineColor(CoreTypeConverterUtil.convertToInternal(gridLineColor));
    } else {
      // Setting the property runs setCoreBackgroundGridColorOperation, which updates the core
      // grid.
      mGridLineColorProperty.set(gridLineColor);
    }
  }
  
  /**
   * Sets the grid line color. This is the color of the grid lines that will be displayed on the background when
   * isVisible is set to true.
   *
   * @param gridLineColor The color for the grid line
   * @deprecated 200.0.0  use {@link #setGridLineColor(Color) } instead
   */
  @Deprecated(forRemoval = true, since = "200.0.0")
  public final void setGridLineColor(int gridLineColor) {
    setGridLineColor(ColorUtil.argbToColor(gridLineColor));
  }
  

  /**
   * Gets the background grid line width. This is the width of the grid lines that will be displayed on the background
   * when isVisible is set to true.
   *
   * @return The grid line width
   */
  public final float getGridLineWidth() {
    return mCoreBackgroundGrid.getGridLineWidth();
  }


  /**
   * Sets the background grid line width. This is the width of the grid lines that will be displayed on the background
   * when isVisible is set to true.
   *
   * @param gridLineWidth The grid line width
   * @throws IllegalArgumentException if {@code gridLineWidth} is less than 0
   */
  public final void setGridLineWidth(float gridLineWidth) {
    // Zero is allowed; only values below 0 throw.
    Check.throwIfNegative(gridLineWidth, "gridLineWidth");
    
    mCoreBackgroundGrid.setGridLineWidth(gridLineWidth);
  }


  /**
   * Gets the grid size.
   *
   * @return The grid size
   */
  public final float getGridSize() {
    return mCoreBackgroundGrid.getGridSize();
  }


  /**
   * Sets the grid size.
   *
   * @param gridSize The grid size
   * @throws IllegalArgumentException if {@code gridSize} is less than or equals to 1
   */
  public final void setGridSize(float gridSize) {
    checkSize(gridSize);
    
    mCoreBackgroundGrid.setGridSize(gridSize);
  }


  /**
   * Gets the visibility of the background grid.
   *
   * @return true if the background grid is visible and false if not
   */
  public final boolean isVisible() {
    return mCoreBackgroundGrid.getIsVisible();
  }


  /**
   * Sets the visibility of the background grid.
   *
   * @param visible true if the background grid is visible and false if not
   */
  public final void setVisible(boolean visible) {
    mCoreBackgroundGrid.setIsVisible(visible);
  }

  // check grid size bounds
  private static void checkSize(float gridSize) {
    // The bound is exclusive: 1 itself is rejected, while 1.0001 passes.
    if (gridSize <= 1) {
      throw new IllegalArgumentException(String.format("Parameter %s is out of bounds", "gridSize"));
    }
  }
  
  public final CoreBackgroundGrid getInternal() {
    return mCoreBackgroundGrid;
  }
  
  private void setCoreColorOperation(Color color) {
    mCoreBackgroundGrid.setColor(CoreTypeConverterUtil.convertToInternal(color));
  }
  
  /**
   * Despite its name, this sets the grid line color, not the background color.
   */
  private void setCoreBackgroundGridColorOperation(Color color) {
    mCoreBackgroundGrid.setGridLineColor(CoreTypeConverterUtil.convertToInternal(color));
  }
}
