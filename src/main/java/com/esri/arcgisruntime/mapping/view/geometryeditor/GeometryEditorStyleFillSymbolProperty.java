package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.SimpleObjectProperty;

/**
 * Property that forwards every change to the parent's core style, so both hold the same symbol.
 */
class GeometryEditorStyleFillSymbolProperty extends SimpleObjectProperty<Symbol> {

  // Reference to the parent.
  final GeometryEditorStyle style;

  /**
   * Constructor.
   *
   * @param style parent
   * @param fillSymbol initial value of this property
   */
  GeometryEditorStyleFillSymbolProperty(GeometryEditorStyle style, Symbol fillSymbol) {
    // The initial value does not reach the core style. Only later changes are forwarded.
    super(fillSymbol);
    this.style = style;
  }

  /**
   * Runs only when set receives a reference that differs from the current one.
   */
  @Override
  protected void invalidated() {
    super.invalidated();
    Symbol fillSymbol = get();
    // A null value clears the core symbol instead of calling getInternal on null.
    this.style.mCoreGeometryEditorStyle.setFillSymbol(fillSymbol == null ? null : fillSymbol.getInternal());
  }
}
