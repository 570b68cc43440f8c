package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreTextSymbol;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

import static com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToInternal;
import static com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil.convertToPublic;
import static java.lang.String.format;
import static java.util.Objects.requireNonNull;

/**
 * Symbol to draw text on a map.
 */
public final class TextSymbol extends MarkerSymbol {

  /**
   * Every getter and setter reads or writes this core object, so it holds the state of the symbol;
   * the cached color fields below only mirror it.
   */
  private final CoreTextSymbol mCoreTextSymbol;

  /**
   * Each color has two storage modes: a plain cached field until its property is first requested,
   * then only the property. The getters and setters branch on whether the property exists, so the
   * two never have to be kept in step.
   */
  private Color mColor;
  private ObjectProperty<Color> mColorProperty;

  private Color mBackgroundColor;
  private ObjectProperty<Color> mBackgroundColorProperty;

  private Color mHaloColor;
  private ObjectProperty<Color> mHaloColorProperty;

  private Color mOutlineColor;
  private ObjectProperty<Color> mOutlineColorProperty;

  /**
   * Returns null for a null core object instead of wrapping it, so callers can pass optional core
   * values straight through.
   */
  public static TextSymbol createFromInternal(CoreTextSymbol coreTextSymbol) {
    if (coreTextSymbol != null) {
      return new TextSymbol(coreTextSymbol);
    }
    return null;
  }

  /**
   * Creates an empty TextSymbol. Can be used to create a default TextSymbol, but more commonly it will be used to
   * create a specific symbol to match a JSON string when de-serializing a symbol.
   */
  public TextSymbol() {
    this(new CoreTextSymbol());
  }

  /**
   * Creates a TextSymbol with five parameters.
   *
   * @param size the size for the text symbol
   * @param text the text string
   * @param color the color for the text using the 32-bit integer format 0xAARRGGBB.
   * @param horizontalAlignment the horizontal alignment for the text symbol
   * @param verticalAlignment the vertical alignment for the text symbol
   *
   * @deprecated since version 200.0.0. This method has been superseded by the method {@link #TextSymbol(float, String,
   * Color, HorizontalAlignment, VerticalAlignment)}, which accepts a JFX Color.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public TextSymbol(float size, String text, int color, HorizontalAlignment horizontalAlignment,
      VerticalAlignment verticalAlignment) {
    // Core construction is finished before the private constructor runs, so the wrapper never
    // exists without a backing core symbol.
    this(new CoreTextSymbol(text, CoreTypeConverterUtil.argbToColor(color), size,
        convertToInternal(horizontalAlignment), convertToInternal(verticalAlignment)));
  }

  /**
   * Creates a TextSymbol with five parameters.
   *
   * @param size the size for the text symbol
   * @param text the text string
   * @param color the color for the text as a JavaFX Color
   * @param horizontalAlignment the horizontal alignment for the text symbol
   * @param verticalAlignment the vertical alignment for the text symbol
   */
  public TextSymbol(float size, String text, Color color, HorizontalAlignment horizontalAlignment,
      VerticalAlignment verticalAlignment) {
    this(new CoreTextSymbol(text, convertToInternal(color), size, convertToInternal(horizontalAlignment),
        convertToInternal(verticalAlignment)));
  }

  /**
   * The same core object goes to the superclass and to this field, so writes through either view
   * reach one native symbol.
   */
  private TextSymbol(CoreTextSymbol coreTextSymbol) {
    super(coreTextSymbol);
    mCoreTextSymbol = coreTextSymbol;
  }

  /**
   * Gets or sets the background color for the symbol.
   *
   * @return the background color for the symbol.
   */
  public final ObjectProperty<Color> backgroundColorProperty() {
    if (mBackgroundColorProperty == null) {
      // A color set before the property existed is carried over, so creating the property never
      // drops an earlier setter call.
      Color value = mBackgroundColor != null ? mBackgroundColor : convertToPublic(mCoreTextSymbol.getBackgroundColor());
      // From here on the property owns the value; its change callback pushes each new color to the
      // core symbol.
      mBackgroundColorProperty = new NonNullableObjectProperty<>(value, "backgroundColor",
          this::setCoreBackgroundColorOperation);
    }
    return mBackgroundColorProperty;
  }

  /**
   * Reads the core color once and caches it; later core-side changes are not seen until the
   * property is created.
   */
  public final Color getBackgroundColor() {
    if (mBackgroundColorProperty == null) {
      if (mBackgroundColor == null) {
        mBackgroundColor = convertToPublic(mCoreTextSymbol.getBackgroundColor());
      }
      return mBackgroundColor;
    } else {
      return mBackgroundColorProperty.get();
    }
  }

  /**
   * Sets the background color for the symbol.
   *
   * @param backgroundColor the background color for the symbol.
   */
  public final void setBackgroundColor(Color backgroundColor) {
    // The message names "color" for every color setter, so a failure here reads the same as one
    // from setColor.
    requireNonNull(backgroundColor, format("Parameter %s must not be null", "color"));
    // Without a property, the cache and the core must both be written here; with one, the
    // property's callback writes the core.
    if (mBackgroundColorProperty == null) {
      mBackgroundColor = backgroundColor;
      mCoreTextSymbol.setBackgroundColor(convertToInternal(backgroundColor));
    } else {
      mBackgroundColorProperty.set(backgroundColor);
    }
  }

  /**
   * Sets the background color for the symbol.
   *
   * @param backgroundColor the background color for the symbol in ARGB format
   * @deprecated since version 200.0.0. This method has been superseded by the method {@link
   * #setBackgroundColor(Color)}, which accepts a JFX Color.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public final void setBackgroundColor(int backgroundColor) {
    // The int is read as 0xAARRGGBB; for example 0xFF0000FF is opaque blue.
    setBackgroundColor(ColorUtil.argbToColor(backgroundColor));
  }

  /**
   * Gets or sets the color for the symbol.
   *
   * @return the color for the symbol.
   */
  public final ObjectProperty<Color> colorProperty() {
    if (mColorProperty == null) {
      // Same lazy hand-over as the background color: a cached value wins over a fresh core read.
      Color value = mColor != null ? mColor : convertToPublic(mCoreTextSymbol.getColor());
      mColorProperty = new NonNullableObjectProperty<>(value, "color", this::setCoreColorOperation);
    }
    return mColorProperty;
  }

  public final Color getColor() {
    if (mColorProperty == null) {
      if (mColor == null) {
        mColor = convertToPublic(mCoreTextSymbol.getColor());
      }
      return mColor;
    } else {
      return mColorProperty.get();
    }
  }

  /**
   * Sets the color for the symbol.
   *
   * @param color the color for the symbol.
   */
  public final void setColor(Color color) {
    requireNonNull(color, format("Parameter %s must not be null", "color"));

    // Writing through the property keeps listeners informed; writing the field directly would skip
    // them.
    if (mColorProperty == null) {
      mColor = color;
      mCoreTextSymbol.setColor(convertToInternal(color));
    } else {
      mColorProperty.set(color);
    }
  }

  /**
   * Sets the color for the symbol.
   *
   * @param color the color for the symbol in ARGB format
   * @deprecated since version 200.0.0. This method has been superseded by the method {@link #setColor(Color)}, which
   * accepts a JFX Color.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public final void setColor(int color) {
    setColor(ColorUtil.argbToColor(color));
  }

  /**
   * Gets the font decoration.
   *
   * @return the font decoration
   */
  public final FontDecoration getFontDecoration() {
    return convertToPublic(mCoreTextSymbol.getFontDecoration());
  }

  /**
   * Sets the font decoration.
   *
   * @param fontDecoration the font decoration
   */
  public final void setFontDecoration(FontDecoration fontDecoration) {
    mCoreTextSymbol.setFontDecoration(convertToInternal(fontDecoration));
  }

  /**
   * Gets the font family.
   *
   * @return the font family
   */
  public final String getFontFamily() {
    return mCoreTextSymbol.getFontFamily();
  }

  /**
   * Sets the font family.
   *
   * @param fontFamily the font family
   */
  public final void setFontFamily(String fontFamily) {
    mCoreTextSymbol.setFontFamily(fontFamily);
  }

  /**
   * Gets the font style.
   *
   * @return the font style
   */
  public final FontStyle getFontStyle() {
    return convertToPublic(mCoreTextSymbol.getFontStyle());
  }

  /**
   * Sets the font style.
   *
   * @param fontStyle the font style
   */
  public final void setFontStyle(FontStyle fontStyle) {
    mCoreTextSymbol.setFontStyle(convertToInternal(fontStyle));
  }

  /**
   * Gets the font weight.
   *
   * @return the font weight
   */
  public final FontWeight getFontWeight() {
    return convertToPublic(mCoreTextSymbol.getFontWeight());
  }

  /**
   * Sets the font weight.
   *
   * @param fontWeight the font weight
   */
  public final void setFontWeight(FontWeight fontWeight) {
    mCoreTextSymbol.setFontWeight(convertToInternal(fontWeight));
  }

  /**
   * Gets the size.
   *
   * @return the size
   */
  public final float getSize() {
    return mCoreTextSymbol.getSize();
  }

  /**
   * Sets the size.
   *
   * @param size the size
   */
  public final void setSize(float size) {
    mCoreTextSymbol.setSize(size);
  }

  /**
   * Gets the text.
   *
   * @return the text
   */
  public final String getText() {
    return mCoreTextSymbol.getText();
  }

  /**
   * Sets the text.
   *
   * @param text the text
   */
  public final void setText(String text) {
    mCoreTextSymbol.setText(text);
  }

  /**
   * Gets the vertical alignment.
   *
   * @return the vertical alignment
   */
  public final VerticalAlignment getVerticalAlignment() {
    return convertToPublic(mCoreTextSymbol.getVerticalAlignment());
  }

  /**
   * Sets the vertical alignment.
   *
   * @param verticalAlignment the vertical alignment
   */
  public final void setVerticalAlignment(VerticalAlignment verticalAlignment) {
    mCoreTextSymbol.setVerticalAlignment(convertToInternal(verticalAlignment));
  }

  /**
   * Gets the horizontal alignment.
   *
   * @return the horizontal alignment
   */
  public final HorizontalAlignment getHorizontalAlignment() {
    return convertToPublic(mCoreTextSymbol.getHorizontalAlignment());
  }

  /**
   * Sets the horizontal alignment.
   *
   * @param horizontalAlignment the horizontal alignment
   */
  public final void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
    mCoreTextSymbol.setHorizontalAlignment(convertToInternal(horizontalAlignment));
  }

  /**
   * Gets or sets the halo color for the text.
   *
   * @return the halo color for the text.
   */
  public final ObjectProperty<Color> haloColorProperty() {
    if (mHaloColorProperty == null) {
      // Same lazy hand-over as the background color.
      Color value = mHaloColor != null ? mHaloColor : convertToPublic(mCoreTextSymbol.getHaloColor());
      mHaloColorProperty = new NonNullableObjectProperty<>(value, "haloColor", this::setCoreHaloColorOperation);
    }
    return mHaloColorProperty;
  }

  /**
   * Same caching as getBackgroundColor: core read once, then served from the field or the
   * property.
   */
  public final Color getHaloColor() {
    if (mHaloColorProperty == null) {
      if (mHaloColor == null) {
        mHaloColor = convertToPublic(mCoreTextSymbol.getHaloColor());
      }
      return mHaloColor;
    } else {
      return mHaloColorProperty.get();
    }
  }

  /**
   * Sets the halo color for the text.
   *
   * @param haloColor the halo color for the text.
   */
  public final void setHaloColor(Color haloColor) {
    requireNonNull(haloColor, format("Parameter %s must not be null", "color"));
    // Same two-mode write as setBackgroundColor.
    if (mHaloColorProperty == null) {
      this.mHaloColor = haloColor;
      mCoreTextSymbol.setHaloColor(convertToInternal(haloColor));
    } else {
      mHaloColorProperty.set(haloColor);
    }
  }

  /**
   * Sets the halo color for the text.
   *
   * @param haloColor the halo color for the text a 32-bit integer in the format 0xAARRGGBB.
   * @deprecated since version 200.0.0. This method has been superseded by the method {@link #setHaloColor(Color)},
   * which accepts a JFX Color.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public final void setHaloColor(int haloColor) {
    setHaloColor(ColorUtil.argbToColor(haloColor));
  }

  /**
   * Gets the halo width for the text.
   *
   * @return the halo width for the text.
   */
  public final float getHaloWidth() {
    return mCoreTextSymbol.getHaloWidth();
  }

  /**
   * Sets the halo width for the text.
   *
   * @param haloWidth the halo width for the text.
   */
  public final void setHaloWidth(float haloWidth) {
    mCoreTextSymbol.setHaloWidth(haloWidth);
  }

  /**
   * Gets or sets the outline color for the symbol.
   *
   * @return the outline color for the symbol.
   */
  public final ObjectProperty<Color> outlineColorProperty() {
    if (mOutlineColorProperty == null) {
      // Same lazy hand-over as the background color.
      Color value = mOutlineColor != null ? mOutlineColor : convertToPublic(mCoreTextSymbol.getOutlineColor());
      mOutlineColorProperty = new NonNullableObjectProperty<>(value, "outlineColor", this::setCoreOutlineColorOperation);
    }
    return mOutlineColorProperty;
  }

  public final Color getOutlineColor() {
    if (mOutlineColorProperty == null) {
      if (mOutlineColor == null) {
        mOutlineColor = convertToPublic(mCoreTextSymbol.getOutlineColor());
      }
      return mOutlineColor;
    } else {
      return mOutlineColorProperty.get();
    }
  }

  /**
   * Sets the outline color for the text
   *
   * @param outlineColor the outline color for the text.
   */
  public final void setOutlineColor(Color outlineColor) {
    requireNonNull(outlineColor, format("Parameter %s must not be null", "color"));
    // Same two-mode write as setBackgroundColor.
    if (mOutlineColorProperty == null) {
      this.mOutlineColor = outlineColor;
      mCoreTextSymbol.setOutlineColor(convertToInternal(outlineColor));
    } else {
      mOutlineColorProperty.set(outlineColor);
    }
  }

  /**
   * Sets the outline color for the symbol.
   *
   * @param outlineColor the outline color for the symbol in ARGB format
   * @deprecated since version 200.0.0. This method has been superseded by the method {@link #setOutlineColor(Color)},
   * which accepts a JFX Color.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public final void setOutlineColor(int outlineColor) {
    setOutlineColor(ColorUtil.argbToColor(outlineColor));
  }

  /**
   * Gets the outline width for the text.
   *
   * @return the outline width for the text.
   */
  public final float getOutlineWidth() {
    return mCoreTextSymbol.getOutlineWidth();
  }

  /**
   * Sets the outline width for the text.
   *
   * @param outlineWidth the outline width for the text.
   */
  public final void setOutlineWidth(float outlineWidth) {
    mCoreTextSymbol.setOutlineWidth(outlineWidth);
  }

  @Override
  public final CoreTextSymbol getInternal() {
    return mCoreTextSymbol;
  }

  /**
   * Change callback for the color property; it only forwards to the core and leaves mColor alone,
   * which is no longer read once the property exists.
   */
  private void setCoreColorOperation(Color color) {
    mCoreTextSymbol.setColor(convertToInternal(color));
  }

  private void setCoreBackgroundColorOperation(Color color) {
    mCoreTextSymbol.setBackgroundColor(convertToInternal(color));
  }

  private void setCoreHaloColorOperation(Color color) {
    mCoreTextSymbol.setHaloColor(convertToInternal(color));
  }

  private void setCoreOutlineColorOperation(Color color) {
    mCoreTextSymbol.setOutlineColor(convertToInternal(color));
  }

  /**
   * Specifies the decoration (like underline or linethrough) on text for the symbol.
   */
  public enum FontDecoration {

    /**
     * Line through the text.
     */
    LINE_THROUGH,

    /**
     * Neither underline or line through
     */
    NONE,

    /**
     * Underline the text
     */
    UNDERLINE
  }

  /**
   * Specifies how text is styled for the symbol.
   */
  public enum FontStyle {

    /**
     * Normal text style
     */
    NORMAL,

    /**
     * Italic text style
     */
    ITALIC,

    /**
     * Oblique text style
     */
    OBLIQUE
  }

  /**
   * Specifies how text is weighted for the symbol.
   */
  public enum FontWeight {

    /**
     * Bold text weight
     */
    BOLD,

    /**
     * Normal (not bold) text weight
     */
    NORMAL
  }

  /**
   * Specifies how text is horizontally aligned relative to the anchor, or origin, point of the symbol.
   */
  public enum HorizontalAlignment {

    /**
     * Align the center of the text to the anchor.
     */
    CENTER,

    /**
     * Align the left of the text to the anchor.
     */
    LEFT,

    /**
     * Align the right of the text to the anchor.
     */

    RIGHT
  }

  /**
   * Specifies how text is vertically aligned relative to the anchor, or origin, point of the symbol.
   */
  public enum VerticalAlignment {

    /**
     * Align the middle of the text to the anchor.
     */
    MIDDLE,

    /**
     * Align the bottom of the text to the anchor.
     */
    BOTTOM,

    /**
     * Align the top of the text to the anchor.
     */
    TOP
  }
}
