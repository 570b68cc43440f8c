/*
 * Tracks the symbol drawn when snapping to a line as a JavaFX property and writes each change into
 * the parent style's core object.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.SimpleObjectProperty;

class GeometryEditorStyleSnappedToLineSymbolProperty extends SimpleObjectProperty<Symbol> {

  // Reference to the parent.
  final GeometryEditorStyle style;

  /**
   * Constructor.
   *
   * @param style parent
   * @param snappedToLineSymbol initial value of this property
   */
  GeometryEditorStyleSnappedToLineSymbolProperty(GeometryEditorStyle style, Symbol snappedToLineSymbol) {
    // The constructor's initial value does not pass through invalidated(), so the core style is
    // not updated until the first later change.
    super(snappedToLineSymbol);
    this.style = style;
  }

  @Override
  protected void invalidated() {
    super.invalidated();
    Symbol snappedToLineSymbol = get();
    this.style.mCoreGeometryEditorStyle
        .setSnappedToLineSymbol(snappedToLineSymbol == null ? null : snappedToLineSymbol.getInternal());
  }
}
