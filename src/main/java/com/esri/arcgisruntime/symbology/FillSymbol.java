package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreFillSymbol;
import com.esri.arcgisruntime.internal.jni.CoreLineSymbol;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * Symbol for rendering the interior of a polygon.
 */
public abstract class FillSymbol extends Symbol {

	// Wrapped core <code>CoreFillSymbol</code> object instance.
	private final CoreFillSymbol mCoreFillSymbol;

	// Cached symbol of this symbol's outline.
	protected LineSymbol mOutline;

	private Color mColor;
	private ObjectProperty<Color> mColorProperty;

	protected FillSymbol(CoreFillSymbol coreFillSymbol) {
		super(coreFillSymbol);
		mCoreFillSymbol = coreFillSymbol;
	}

	/**
	 * Returns the property object for the Color of this FillSymbol.
	 * 
	 * If the Color is defined as a JavaFX Color, it will be used. Otherwise, a JavaFX Color will be created from the
	 * Color defined in the underlying core object.
	 * 
	 * @return The property object for the Color of this FillSymbol
	 * @see Color
	 */
	public ObjectProperty<Color> colorProperty() {
		if (mColorProperty == null) {
			// The property starts from the cached color if setColor or getColor set one, otherwise
			// from the core color; after this, the property is the only source of the color and
			// its setter writes through to the core.
			mColorProperty = new NonNullableObjectProperty<>(mColor != null ? mColor :
					CoreTypeConverterUtil.convertToPublic(mCoreFillSymbol.getColor()), "color",
					this::setCoreColorOperation);
		}
		return mColorProperty;
	}

	/**
	 * Returns the JavaFX Color of this FillSymbol.
	 * 
	 * Use {@link #colorProperty()} to access the listenable version of this property.
	 * 
	 * @return The Java FX Color of this FillSymbol
	 * @see Color
	 */
	public Color getColor() {
		// Until the property exists the plain field is the cache; once it exists the property
		// holds the value, so the two are never read together.
		if (mColorProperty == null) {
			if (mColor == null) {
				// Cache the color converted from the core symbol
				mColor = CoreTypeConverterUtil.convertToPublic(mCoreFillSymbol.getColor());
			}
			return mColor;
		}
		return mColorProperty.get();
	}

	/**
	 * Sets the JavaFX Color of this FillSymbol
	 * 
	 * @param color The JavaFX Color to set
	 * @see Color
	 * @throws NullPointerException if color is null
	 */
	public void setColor(Color color) {
		Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
		if (mColorProperty == null) {
			// Without a property, both the cache and the core are set here so that later reads
			// need not convert the core color.
			mColor = color;
			mCoreFillSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
		} else {
			// Setting the property runs setCoreColorOperation, which updates the core and notifies
			// listeners.
			mColorProperty.set(color);
		}
	}

	/**
	 * Sets the color of this {@linkplain FillSymbol FillSymbol} using the given alpha, red, green and blue components
	 * (encoded as a 4 byte unsigned int, with Alpha in bits 24-31, Red in bits 16-23, Green in bits 8-15 and Blue in
	 * bits 0-7).
	 * 
	 * @param argb packed int of Alpha, Red, Green and Blue components (order from high to low order bits)
	 * @deprecated Use {@link #setColor(Color)}
	 */
	@Deprecated(since = "200.0.0", forRemoval = true)
	public void setColor(int argb) {
		// Converts a packed ARGB int to a JavaFX color, for example 0xFFFF0000 gives opaque red,
		// then uses the normal null-checked path.
		setColor(ColorUtil.argbToColor(argb));
	}

	/**
	 * Returns the symbol for the outline.
	 * 
	 * @return symbol used to draw the fill's outline
	 */
	public LineSymbol getOutline() {
		if (mOutline == null) {
			// The cast assumes the core outline converts to a LineSymbol; the result is cached
			// after the first call.
			mOutline = (LineSymbol) CoreTypeConverterUtil.convertToPublic(mCoreFillSymbol.getOutline());
		}
		return mOutline;
	}

	/**
	 * Sets the symbol to use for the outline.
	 * 
	 * @param lineSymbol LineSymbol used to draw the outline
	 */
	public void setOutline(LineSymbol lineSymbol) {
		// A null line symbol is passed as null to the core, which clears the outline, and the
		// cache is set to null too.
		mCoreFillSymbol.setOutline(lineSymbol != null ? (CoreLineSymbol) lineSymbol.getInternal() : null);
		mOutline = lineSymbol;
	}

	// Change the core fill symbol's color to the new specified JavaFX color.
	private void setCoreColorOperation(Color newColor) {
		mCoreFillSymbol.setColor(CoreTypeConverterUtil.convertToInternal(newColor));
	}
}
