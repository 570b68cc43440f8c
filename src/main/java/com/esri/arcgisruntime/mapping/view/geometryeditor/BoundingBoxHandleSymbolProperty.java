/*
 * Keeps the owning style's core bounding box handle symbol in step with a JavaFX property. On each
 * invalidation it reads the value with get(), which also revalidates the property so later changes
 * notify again. It then passes the symbol's internal form, or null, to the core.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.SimpleObjectProperty;

class BoundingBoxHandleSymbolProperty extends SimpleObjectProperty<Symbol> {

  final GeometryEditorStyle owner;

  BoundingBoxHandleSymbolProperty(GeometryEditorStyle owner, Symbol initialValue) {
    super(initialValue);
    this.owner = owner;
  }

  @Override
  protected void invalidated() {
    super.invalidated();
    Symbol symbol = get();
    owner.mCoreGeometryEditorStyle.setBoundingBoxHandleSymbol(
        symbol == null ? null : symbol.getInternal());
  }
}
