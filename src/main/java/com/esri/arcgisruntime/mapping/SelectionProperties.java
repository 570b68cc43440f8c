package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreSelectionProperties;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.symbology.ColorUtil;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

/**
 * Stores the selection color of an object included in the selected set as
 * defined for a particular GeoView e.g. MapView.
 */
public final class SelectionProperties {

    /**
     * The color lives in one of two places: mColor until colorProperty is first called, and the
     * property from then on.
     */
    private final CoreSelectionProperties mCoreSelectionProperties;
    private ObjectProperty<Color> mColorProperty;
    private Color mColor;

    /**
     * Creates SelectionProperties using the internal
     * CoreSelectionProperties to be used by the present object.
     */
    private SelectionProperties(final CoreSelectionProperties coreSelectionProperties) {
        mCoreSelectionProperties = coreSelectionProperties;
    }

    /**
     * Gets the property holding the color to use when drawing the selected object.
     *
     * @return the color property
     */
    public ObjectProperty<Color> colorProperty() {
        if (mColorProperty == null) {
            // When a color was set before the property existed, that color seeds the property so
            // the earlier value is kept.
            mColorProperty = new NonNullableObjectProperty<>(mColor!=null ? mColor : CoreTypeConverterUtil.convertToPublic(mCoreSelectionProperties.getColor()),
                    "color", this::setCoreColorOperation);
        }
        return mColorProperty;
    }

    /**
     * Gets the color to use when drawing the selected object.
     *
     * @return color to use when drawing the selected object
     */
    public Color getColor() {
        // Without a property, the core color is read once and cached in mColor; with a property,
        // the property is the only source.
        if (mColorProperty == null) {
            if (mColor == null) {
                mColor = CoreTypeConverterUtil.convertToPublic(mCoreSelectionProperties.getColor());
            }
            return mColor;
        } else {
            return mColorProperty.get();
        }
    }

    /**
     * Sets the color to use when drawing the selected object.
     *
     * @param color color to use when drawing the selected object
     */
    public void setColor(final Color color) {
        // A null color fails here, before either the cached field or the core object is changed.
        Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));
        // Once the property exists, setting goes through it, so its listeners fire and
        // setCoreColorOperation pushes the value to the core.
        if (mColorProperty == null) {
            mColor = color;
            mCoreSelectionProperties.setColor(CoreTypeConverterUtil.convertToInternal(color));
        } else {
            mColorProperty.set(color);
        }
    }

    /**
     * Sets the color to use when drawing the selected object.
     *
     * @param color the color to use when drawing the selected object
     * @deprecated since 200.0.0, use {@link #setColor(Color)} instead
     */
    @Deprecated(since = "200.0.0", forRemoval = true)
    public void setColor(final int color) {
        // The int is read as packed ARGB and converted to a Color before the normal setter runs.
        setColor(ColorUtil.argbToColor(color));
    }

    /**
     * Creates a SelectionProperties object using a CoreSelectionProperties object.
     *
     * @param coreSelectionProperties the CoreSelectionProperties object used to hold properties for a GeoView selection
     * @return SelectionProperties object created from the CoreSelectionProperties object
     */
    public static SelectionProperties createFromInternal(
            final CoreSelectionProperties coreSelectionProperties) {
        return coreSelectionProperties != null ? new SelectionProperties(coreSelectionProperties) : null;
    }

    public CoreSelectionProperties getInternal() {
        return mCoreSelectionProperties;
    }

    /**
     * Used as the property's change callback so every property change reaches the core object.
     */
    private void setCoreColorOperation(Color color) {
        mCoreSelectionProperties.setColor(CoreTypeConverterUtil.convertToInternal(color));
    }
}
