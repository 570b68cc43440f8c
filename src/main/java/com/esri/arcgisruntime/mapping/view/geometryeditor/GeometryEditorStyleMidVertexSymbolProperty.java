/*
 * Holds the mid-vertex symbol as a JavaFX property and copies every change into the parent style's
 * core object through invalidated().
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.SimpleObjectProperty;

class GeometryEditorStyleMidVertexSymbolProperty extends SimpleObjectProperty<Symbol> {

  // Reference to the parent.
  final GeometryEditorStyle style;

  /**
   * Constructor.
   *
   * @param style parent
   * @param midVertexSymbol initial value of this property
   */
  GeometryEditorStyleMidVertexSymbolProperty(GeometryEditorStyle style, Symbol midVertexSymbol) {
    super(midVertexSymbol);
    this.style = style;
  }

  @Override
  protected void invalidated() {
    super.invalidated();
    // Setting the same Symbol reference again never reaches this method, because the JavaFX setter
    // skips an unchanged reference; a distinct instance always does.
    Symbol midVertexSymbol = get();
    this.style.mCoreGeometryEditorStyle
        .setMidVertexSymbol(midVertexSymbol == null ? null : midVertexSymbol.getInternal());
  }
}
