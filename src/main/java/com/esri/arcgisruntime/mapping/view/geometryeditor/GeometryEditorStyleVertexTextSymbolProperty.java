/*
 * Holds the vertex text symbol as a JavaFX property and copies its internal form into the parent's
 * core style each time the value changes.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.SimpleObjectProperty;

class GeometryEditorStyleVertexTextSymbolProperty extends SimpleObjectProperty<Symbol> {

  // Reference to the parent.
  final GeometryEditorStyle style;

  /**
   * Constructor.
   *
   * @param style parent
   * @param vertexTextSymbol initial value of this property
   */
  GeometryEditorStyleVertexTextSymbolProperty(GeometryEditorStyle style, Symbol vertexTextSymbol) {
    super(vertexTextSymbol);
    this.style = style;
  }

  @Override
  protected void invalidated() {
    super.invalidated();
    Symbol vertexTextSymbol = get();
    // Change listeners are notified only after invalidated() returns, so they already see this
    // value set on the core style.
    this.style.mCoreGeometryEditorStyle
        .setVertexTextSymbol(vertexTextSymbol == null ? null : vertexTextSymbol.getInternal());
  }
}
