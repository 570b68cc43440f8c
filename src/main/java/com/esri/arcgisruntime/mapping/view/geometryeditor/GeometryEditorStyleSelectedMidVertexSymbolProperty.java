/*
 * Binds the selected mid-vertex symbol of a style to a JavaFX property, forwarding every changed
 * value to the core style through invalidated().
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.SimpleObjectProperty;

class GeometryEditorStyleSelectedMidVertexSymbolProperty extends SimpleObjectProperty<Symbol> {

  // Reference to the parent.
  final GeometryEditorStyle style;

  /**
   * Constructor.
   *
   * @param style parent
   * @param selectedMidVertexSymbol initial value of this property
   */
  GeometryEditorStyleSelectedMidVertexSymbolProperty(GeometryEditorStyle style, Symbol selectedMidVertexSymbol) {
    super(selectedMidVertexSymbol);
    this.style = style;
  }

  @Override
  protected void invalidated() {
    super.invalidated();
    // When the property is bound, invalidated() runs as the source changes and get() evaluates the
    // binding, so the core style follows the bound source.
    Symbol selectedMidVertexSymbol = get();
    this.style.mCoreGeometryEditorStyle
        .setSelectedMidVertexSymbol(selectedMidVertexSymbol == null ? null : selectedMidVertexSymbol.getInternal());
  }
}
