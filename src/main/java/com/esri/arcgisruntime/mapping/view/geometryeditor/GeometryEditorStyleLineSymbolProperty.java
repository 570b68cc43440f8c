package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.SimpleObjectProperty;

/**
 * Property that forwards every change to the parent's core style, so both hold the same symbol.
 */
class GeometryEditorStyleLineSymbolProperty extends SimpleObjectProperty<Symbol> {

  // Reference to the parent.
  final GeometryEditorStyle style;

  /**
   * Constructor.
   *
   * @param style parent
   * @param lineSymbol initial value of this property
   */
  GeometryEditorStyleLineSymbolProperty(GeometryEditorStyle style, Symbol lineSymbol) {
    // The initial value is stored directly, without calling invalidated, so nothing is forwarded
    // yet.
    super(lineSymbol);
    this.style = style;
  }

  /**
   * Runs only on a change to a different reference. Setting the same symbol again is ignored.
   */
  @Override
  protected void invalidated() {
    super.invalidated();
    Symbol lineSymbol = get();
    // A null value clears the core symbol instead of calling getInternal on null.
    this.style.mCoreGeometryEditorStyle.setLineSymbol(lineSymbol == null ? null : lineSymbol.getInternal());
  }
}
