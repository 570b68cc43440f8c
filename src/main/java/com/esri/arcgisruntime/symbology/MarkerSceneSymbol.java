package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreMarkerSceneSymbol;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * A basic marker symbol for scene views.
 */
public abstract class MarkerSceneSymbol extends SceneSymbol {

  /**
   * Takes the core marker symbol once and hands it to the superclass as well, so both views of the
   * symbol share one native object.
   */
  protected MarkerSceneSymbol(CoreMarkerSceneSymbol coreMarkerSceneSymbol) {
    super(coreMarkerSceneSymbol);
    // Kept under the narrower type so the marker-specific getters and setters can reach it without
    // a cast.
    mCoreMarkerSceneSymbol = coreMarkerSceneSymbol;
  }

  private final CoreMarkerSceneSymbol mCoreMarkerSceneSymbol;
  /**
   * The default anchor position.
   */
  protected static final AnchorPosition DEFAULT_ANCHOR_POSITION = AnchorPosition.BOTTOM;

  // caches the {@code Color} object set on or read from the symbol while the color property has not been created, so
  // the getter returns the same object that was set instead of constructing an equal but different one
  private Color mColor;

  // the property holding the {@code Color} of this symbol; created lazily by {@code colorProperty} and pushes its
  // value to the core symbol whenever it changes
  private ObjectProperty<Color> mColorProperty;

  /**
   * Gets the anchor point for the marker symbol.
   *
   * @return the anchor position
   * @see #setAnchorPosition(AnchorPosition)
   */
  public AnchorPosition getAnchorPosition() {
    // Read from the core symbol on every call, so the value always reflects what the core
    // currently holds.
    return CoreTypeConverterUtil.convertToPublic(mCoreMarkerSceneSymbol.getAnchorPosition());
  }

  /**
   * Sets the anchor point for the marker symbol.
   *
   * @param anchorPosition the desired anchor position
   * @throws NullPointerException if anchorPosition is null
   * @see #getAnchorPosition()
   */
  public void setAnchorPosition(AnchorPosition anchorPosition) {
    // Null is rejected here so no null ever reaches the type conversion or the core setter.
    Check.throwIfNull(anchorPosition, "anchorPosition");

    mCoreMarkerSceneSymbol.setAnchorPosition(CoreTypeConverterUtil.convertToInternal(anchorPosition));
  }

  /**
   * Gets the color property for this symbol.
   *
   * @return color property
   */
  public ObjectProperty<Color> colorProperty() {
    // The property is created at most once. Before that, getColor and setColor work through the
    // mColor cache and never allocate a property.
    if (mColorProperty == null) {
      // create a property holding the color of the symbol
      // if set cache is empty -> get from Core, else get the color cached in this class
      mColorProperty = new NonNullableObjectProperty<>((mColor != null) ? mColor :
              CoreTypeConverterUtil.convertToPublic(mCoreMarkerSceneSymbol.getColor()),
              "color", this::setCoreColorOperation);
    }
    return mColorProperty;
  }

  /**
   * Consumer operation to update the Core symbol when the property is set with a new {@code Color}
   *
   * @param value the new {@code Color} value of this symbol
   */
  private void setCoreColorOperation(Color value) {
    mCoreMarkerSceneSymbol.setColor(CoreTypeConverterUtil.convertToInternal(value));
  }

  /**
   * Gets the color of this symbol.
   *
   * @return the color of this symbol
   * @see #setColor(Color)
   */
  public Color getColor() {
    // Once the property exists it is the only source of the color, and mColor is no longer read or
    // updated.
    if (mColorProperty == null) {
      // if property is not created (unbound) then return the cached value of the original set {@code Color} object if
      // it has been cached
      if (mColor == null) {
        // Filled on the first read and then reused, so repeated reads return the same Color object
        // and the core symbol is not queried again.
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreMarkerSceneSymbol.getColor());
      }
      return mColor;
    }
    else {
      // if the property is bound to then delegate the getter
      return mColorProperty.get();
    }
  }

  /**
   * Sets the color of this symbol. When setting the color and if the property for this symbol is not yet bound to then
   * save the original {@code Color} object in memory for use in the getter.
   *
   * @param color a color
   * @throws NullPointerException if color is null
   * @see #getColor()
   */
  public void setColor(Color color) {
    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

    // With no property yet, the cache and the core symbol are both updated here, which keeps them
    // consistent for a property created later.
    if (mColorProperty == null) {
      // if the property is not bound to then set the color in the Core and cache the current {@code Color} object
      mColor = color;
      mCoreMarkerSceneSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      // if the property is bound to then delegate the setter which calls the Core setter through the consumer
      mColorProperty.set(color);
    }
  }

  /**
   * Sets the color for this symbol.
   *
   * @param color an integer representing the color in the AARRGGBB format
   * @deprecated as of 200.0.0, use {@link #setColor(Color)} instead
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setColor(int color) {
    // The int is read as AARRGGBB and converted before it goes through the normal setter, so the
    // null check and caching still apply.
    setColor(ColorUtil.argbToColor(color));
  }

  /**
   * Gets the size of the symbol in the z- direction (depth) in scene units.
   *
   * @return the depth of the symbol
   * @see #setDepth(double)
   */
  public double getDepth() {
    return mCoreMarkerSceneSymbol.getDepth();
  }

  /**
   * Sets the size of the symbol in the z-direction.
   * <p>
   * Must be a positive value.
   *
   * @param depth the desired depth
   * @see #getDepth()
   * @throws ArithmeticException if depth is negative or 0.
   */
  public void setDepth(double depth) {
    // Zero counts as invalid as well as negatives, so the core never receives a zero depth.
    Check.throwIfZeroOrNegative(depth, "depth");

    // The core stores a float, so a double with more precision comes back rounded from getDepth.
    mCoreMarkerSceneSymbol.setDepth((float) depth);
  }

  /**
   * Gets the heading of the symbol in degrees.
   *
   * @return heading in degrees
   * @see #setHeading(double)
   */
  public double getHeading() {
    return mCoreMarkerSceneSymbol.getHeading();
  }

  /**
   * Sets the direction that a symbol would face in degrees.
   *
   * @param heading the desired heading in degrees
   * @see #getHeading()
   */
  public void setHeading(double heading) {
    // Heading is not range-checked here, and any value is narrowed to float.
    mCoreMarkerSceneSymbol.setHeading((float) heading);
  }

  /**
   * Gets the size of the symbol in the y-direction (height) in scene units.
   *
   * @return the height of the symbol
   * @see #setHeight(double)
   */
  public double getHeight() {
    return mCoreMarkerSceneSymbol.getHeight();
  }

  /**
   * Sets the size of the symbol in the y- direction.
   * <p>
   * Must be a positive value.
   *
   * @param height the desired height
   * @see #getHeight()
   * @throws ArithmeticException if height is negative or 0.
   */
  public void setHeight(double height) {
    // Positive values only, the same rule as depth and width.
    Check.throwIfZeroOrNegative(height, "height");

    mCoreMarkerSceneSymbol.setHeight((float) height);
  }

  /**
   * Gets the symbol's rotation around the axis perpendicular to the direction specified by its heading.
   *
   * @return pitch in degrees
   * @see #setPitch(double)
   */
  public double getPitch() {
    return mCoreMarkerSceneSymbol.getPitch();
  }

  /**
   * Sets the rotation of this symbol around the axis perpendicular to the direction specified by its heading.
   *
   * @param pitch the desired pitch in degrees
   * @see #getPitch()
   */
  public void setPitch(double pitch) {
    // Not range-checked, and narrowed to float.
    mCoreMarkerSceneSymbol.setPitch((float) pitch);
  }

  /**
   * Gets the symbol's rotation around the axis that is both perpendicular to the z axis and parallel to the direction
   * of its heading.
   *
   * @return roll in degrees
   * @see #setRoll(double)
   */
  public double getRoll() {
    return mCoreMarkerSceneSymbol.getRoll();
  }

  /**
   * Sets the symbol's rotation around the axis that is both perpendicular to the z axis and parallel to the direction of
   * its heading.
   *
   * @param roll desired roll in degrees
   * @see #getRoll()
   */
  public void setRoll(double roll) {
    // Not range-checked, and narrowed to float.
    mCoreMarkerSceneSymbol.setRoll((float) roll);
  }

  /**
   * Gets the size of the symbol in the x-direction (width) in scene units.
   *
   * @return the width of the symbol
   * @see #setWidth(double)
   */
  public double getWidth() {
    return mCoreMarkerSceneSymbol.getWidth();
  }

  /**
   * Sets the size of the symbol in the x-direction.
   * <p>
   * Must be a positive value.
   *
   * @param width the desired width
   * @see #getWidth()
   * @throws ArithmeticException if width is negative or 0.
   */
  public void setWidth(double width) {
    Check.throwIfZeroOrNegative(width, "width");

    // Narrowed to float, so getWidth may return a slightly different double.
    mCoreMarkerSceneSymbol.setWidth((float) width);
  }
}
