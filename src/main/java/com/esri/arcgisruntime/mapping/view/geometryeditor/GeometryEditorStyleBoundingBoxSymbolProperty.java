/*
 * Mirrors a Symbol held as a JavaFX property into the parent style's core object; each time the
 * value changes, invalidated() hands the symbol's internal form to setBoundingBoxSymbol.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.SimpleObjectProperty;

class GeometryEditorStyleBoundingBoxSymbolProperty extends SimpleObjectProperty<Symbol> {

  // Reference to the parent.
  final GeometryEditorStyle style;

  /**
   * Constructor.
   *
   * @param style parent
   * @param boundingBoxSymbol initial value of this property
   */
  GeometryEditorStyleBoundingBoxSymbolProperty(GeometryEditorStyle style, Symbol boundingBoxSymbol) {
    super(boundingBoxSymbol);
    this.style = style;
  }

  @Override
  protected void invalidated() {
    super.invalidated();
    // Calling get() here also marks the property valid again, so the next set of a different
    // reference fires invalidated() once more.
    Symbol boundingBoxSymbol = get();
    this.style.mCoreGeometryEditorStyle
        .setBoundingBoxSymbol(boundingBoxSymbol == null ? null : boundingBoxSymbol.getInternal());
  }
}
