/*
 * Keeps the core style's snapped-to-vertex symbol equal to this JavaFX property by pushing every
 * new value from invalidated().
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.SimpleObjectProperty;

class GeometryEditorStyleSnappedToVertexSymbolProperty extends SimpleObjectProperty<Symbol> {

  // Reference to the parent.
  final GeometryEditorStyle style;

  /**
   * Constructor.
   *
   * @param style parent
   * @param snappedToVertexSymbol initial value of this property
   */
  GeometryEditorStyleSnappedToVertexSymbolProperty(GeometryEditorStyle style, Symbol snappedToVertexSymbol) {
    super(snappedToVertexSymbol);
    this.style = style;
  }

  @Override
  protected void invalidated() {
    super.invalidated();
    Symbol snappedToVertexSymbol = get();
    // Null maps to null so the core symbol can be cleared; any other Symbol is converted with
    // getInternal() before it is handed over.
    this.style.mCoreGeometryEditorStyle
        .setSnappedToVertexSymbol(snappedToVertexSymbol == null ? null : snappedToVertexSymbol.getInternal());
  }
}
