package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.SimpleObjectProperty;

/**
 * Property that forwards each change to the parent's core style, so both hold the same symbol.
 */
class GeometryEditorStyleVertexSymbolProperty extends SimpleObjectProperty<Symbol> {

  // Reference to the parent.
  final GeometryEditorStyle style;

  /**
   * Constructor.
   *
   * @param style parent
   * @param vertexSymbol initial value of this property
   */
  GeometryEditorStyleVertexSymbolProperty(GeometryEditorStyle style, Symbol vertexSymbol) {
    // Storing the initial value does not call invalidated, so nothing reaches the core yet.
    super(vertexSymbol);
    this.style = style;
  }

  /**
   * Runs only on a change to a different reference, not when the same symbol is set again.
   */
  @Override
  protected void invalidated() {
    super.invalidated();
    Symbol vertexSymbol = get();
    // A null value clears the core symbol instead of calling getInternal on null.
    this.style.mCoreGeometryEditorStyle.setVertexSymbol(vertexSymbol == null ? null : vertexSymbol.getInternal());
  }
}
