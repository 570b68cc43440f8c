/*
 * Exposes the symbol shown for multiple snap candidates as a JavaFX property; invalidated() writes
 * each new value, converted with getInternal(), into the parent's core style.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.SimpleObjectProperty;

class GeometryEditorStyleMultipleSnapCandidatesSymbolProperty extends SimpleObjectProperty<Symbol> {

  // Reference to the parent.
  final GeometryEditorStyle style;

  /**
   * Constructor.
   *
   * @param style parent
   * @param multipleSnapCandidatesSymbol initial value of this property
   */
  GeometryEditorStyleMultipleSnapCandidatesSymbolProperty(GeometryEditorStyle style, Symbol multipleSnapCandidatesSymbol) {
    super(multipleSnapCandidatesSymbol);
    // Assigning style after super(...) works because the superclass constructor stores the initial
    // value without invoking invalidated(), which would otherwise find style still null.
    this.style = style;
  }

  @Override
  protected void invalidated() {
    super.invalidated();
    Symbol multipleSnapCandidatesSymbol = get();
    this.style.mCoreGeometryEditorStyle.setMultipleSnapCandidatesSymbol(
        multipleSnapCandidatesSymbol == null ? null : multipleSnapCandidatesSymbol.getInternal());
  }
}
