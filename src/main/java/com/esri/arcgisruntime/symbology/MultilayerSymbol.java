/*
 * Wraps a native multilayer symbol and exposes its color, symbol layers and reference properties.
 * Color is cached in mColor until colorProperty is first called; from then on the JavaFX property
 * holds the value and pushes each change to the native symbol through setCoreColorOperation.
 * Symbol layers and reference properties are wrapped on first access and the wrappers are reused
 * on later calls.
 */
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreMultilayerSymbol;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;

import java.util.List;
import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.scene.paint.Color;

public class MultilayerSymbol extends Symbol {

  private final CoreMultilayerSymbol mCoreMultiLayerSymbol;

  private List<SymbolLayer> mSymbolLayers;
  private SymbolReferenceProperties mReferenceProperties;
  private ObjectProperty<Color> mColorProperty;
  private Color mColor;

  protected MultilayerSymbol(CoreMultilayerSymbol coreMultiLayerSymbol) {

    super(coreMultiLayerSymbol);

    mCoreMultiLayerSymbol = coreMultiLayerSymbol;
  }

  public ObjectProperty<Color> colorProperty() {

    if (mColorProperty == null) {
      // The property starts from mColor when a color was already read or set, so no native read is
      // needed; otherwise it reads the native color.
      mColorProperty = new NonNullableObjectProperty<>(
          mColor != null ? mColor : CoreTypeConverterUtil.convertToPublic(mCoreMultiLayerSymbol.getColor()),
          "color",
          this::setCoreColorOperation
      );
    }

    return mColorProperty;
  }

  public Color getColor() {

    if (mColorProperty == null) {
      if (mColor == null) {
        mColor = CoreTypeConverterUtil.convertToPublic(mCoreMultiLayerSymbol.getColor());
      }
      return mColor;
    } else {
      return mColorProperty.get();
    }
  }

  public void setColor(Color color) {

    Objects.requireNonNull(color, String.format("Parameter %s must not be null", "color"));

    // Updating both the cache and the native symbol keeps getColor consistent without converting
    // the color again.
    if (mColorProperty == null) {
      mColor = color;
      mCoreMultiLayerSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
    } else {
      mColorProperty.set(color);
    }
  }

  @Deprecated(since = "200.0.0", forRemoval = true)
  public void setColor(int color) {

    setColor(ColorUtil.argbToColor(color));
  }

  public List<SymbolLayer> getSymbolLayers() {

    if (mSymbolLayers == null) {
      mSymbolLayers = new ListImpl<>(mCoreMultiLayerSymbol.getSymbolLayers());
    }

    return mSymbolLayers;
  }

  public SymbolReferenceProperties getReferenceProperties() {
    if (mReferenceProperties == null) {
      mReferenceProperties = SymbolReferenceProperties.createFromInternal(mCoreMultiLayerSymbol.getReferenceProperties());
    }
    return mReferenceProperties;
  }

  public void setReferenceProperties(SymbolReferenceProperties referenceProperties) {
    mReferenceProperties = referenceProperties;
    // A null argument clears the cache, so the next getReferenceProperties call re-reads the value
    // from the native symbol.
    mCoreMultiLayerSymbol.setReferenceProperties(referenceProperties == null ? null : referenceProperties.getInternal());
  }

  @Override
  public CoreMultilayerSymbol getInternal() {

    return mCoreMultiLayerSymbol;
  }

  /**
   * The property calls this on each set, after its non-null check.
   */
  private void setCoreColorOperation(Color color) {

    mCoreMultiLayerSymbol.setColor(CoreTypeConverterUtil.convertToInternal(color));
  }
}
