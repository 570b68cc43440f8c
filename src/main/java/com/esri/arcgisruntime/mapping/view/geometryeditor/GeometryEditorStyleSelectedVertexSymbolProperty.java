/*
 * Forwards the selected vertex symbol from this JavaFX property into the parent style's core
 * object whenever the property value changes.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.SimpleObjectProperty;

class GeometryEditorStyleSelectedVertexSymbolProperty extends SimpleObjectProperty<Symbol> {

  // Reference to the parent.
  final GeometryEditorStyle style;

  /**
   * Constructor.
   *
   * @param style parent
   * @param selectedVertexSymbol initial value of this property
   */
  GeometryEditorStyleSelectedVertexSymbolProperty(GeometryEditorStyle style, Symbol selectedVertexSymbol) {
    super(selectedVertexSymbol);
    this.style = style;
  }

  @Override
  protected void invalidated() {
    super.invalidated();
    // Reading the value through get() re-validates the property, which lets the following change
    // of reference trigger invalidated() again.
    Symbol selectedVertexSymbol = get();
    this.style.mCoreGeometryEditorStyle
        .setSelectedVertexSymbol(selectedVertexSymbol == null ? null : selectedVertexSymbol.getInternal());
  }
}
