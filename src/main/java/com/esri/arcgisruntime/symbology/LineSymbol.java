package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreLineSymbol;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * A symbol to draw polylines.
 */
public abstract class LineSymbol extends Symbol {

	// Wrapped core line symbol.
	private final CoreLineSymbol mCoreLineSymbol;

	private Color mColor;
	private ObjectProperty<Color> mColorProperty;

	/**
	 * Creates a line symbol wrapping the given core line symbol.
	 */

	protected LineSymbol(CoreLineSymbol coreLineSymbol) {
		super(coreLineSymbol);
		mCoreLineSymbol = coreLineSymbol;
	}
	
	/**
	 * Returns the property object for the Color of this LineSymbol.
	 * 
	 * If the Color is defined as a JavaFX Color, it will be used. Otherwise, a JavaFX Color will be created from the
	 * Color defined in the underlying core object.
	 * 
	 * @return The property object for the Color of this LineSymbol
	 * @see Color
	 */
	public ObjectProperty<Color> colorProperty() {
		if (mColorProperty == null) {
			// The property is seeded from the cached color if there is one, otherwise from the
			// core, and from then on it is the source of the color; its setter writes to the core.
			mColorProperty = new NonNullableObjectProperty<>(mColor != null ? mColor :
					CoreTypeConverterUtil.convertToPublic(mCoreLineSymbol.getColor()), "color",
					this::setCoreColorOperation);
		}
		return mColorProperty;
	}

	/**
	 * Returns the JavaFX Color of this LineSymbol.
	 * 
	 * Use {@link #colorProperty()} to access the listenable version of this property.
	 * 
	 * @return The Java FX Color of this LineSymbol
	 * @see Color
	 */
	public Color getColor() {
		// Before the property exists the field caches the converted core color; after that the
		// property is read instead.
		if (mColorProperty == null) {
			if (mColor == null) {
				// Cache the color converted from the core symbol
				mColor = CoreTypeConverterUtil.convertToPublic(mCoreLineSymbol.getColor());
			}
			return mColor;
		}
		return mColorProperty.get();
	}
	
	/**
	 * Sets the JavaFX Color of this LineSymbol
	 * 
	 * @param color the JavaFX Color to set
	 * @see Color
	 * @throws NullPointerException if color is null
	 */
	public void setColor(Color color) {
		Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
		if (mColorProperty == null) {
			// The field and the core are both updated so the cache and the core stay the same
			// until a property is created.
			mColor = color;
			mCoreLineSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
		} else {
			// Going through the property updates the core through setCoreColorOperation and
			// notifies any bound listeners.
			mColorProperty.set(color);
		}
	}

	/**
	 * Sets the color of this {@linkplain LineSymbol LineSymbol} using the given alpha, red, green and blue components
	 * (encoded as a 4 byte unsigned int, with alpha in bits 24-31, Red in bits 16-23, Green in bits 8-15 and Blue in
	 * bits 0-7).
	 * 
	 * @param argb packed int of Alpha, Red, Green and Blue components (order from high to low order bits)
	 * @deprecated Use {@link #setColor(Color)}
	 */
	@Deprecated(since = "200.0.0", forRemoval = true)
	public void setColor(int argb) {
		// Unpacks ARGB, for example 0x800000FF gives blue at about half opacity, and then uses the
		// checked Color setter.
		setColor(ColorUtil.argbToColor(argb));
	}

	/**
	 * Returns the width for the line symbol.
	 * 
	 * @return width of the line
	 */
	public float getWidth() {
		return mCoreLineSymbol.getWidth();
	}

	/**
	 * Sets the width for the line symbol.
	 * 
	 * @param width of the line
	 */
	public void setWidth(float width) {
		// The width is passed to the core as is, with no range check here.
		mCoreLineSymbol.setWidth(width);
	}
	
	/**
	 * Returns whether the line is drawn with anti-aliasing or not.
	 * 
	 * @return true if the line is drawn with anti-aliasing.
	 */
	public boolean isAntiAlias() {
		return mCoreLineSymbol.getAntiAlias();
	}
	
	/**
	 * Sets whether the line is drawn with anti-aliasing or not.
	 * 
	 * @param antiAlias true if the line is drawn with anti-aliasing.
	 */
	public void setAntiAlias(boolean antiAlias) {
		mCoreLineSymbol.setAntiAlias(antiAlias);
	}
	
	// Change internal core line symbol color to new color.
	private void setCoreColorOperation(Color newColor) {
		mCoreLineSymbol.setColor(CoreTypeConverterUtil.convertToInternal(newColor));
	}
}
