/*
 * Pushes the rotate handle symbol from a JavaFX property into the owning style's core object. Each
 * invalidation reads the value, which also revalidates the property, and passes its internal form,
 * or null for a cleared symbol, to the core.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.SimpleObjectProperty;

class RotateHandleSymbolProperty extends SimpleObjectProperty<Symbol> {

  final GeometryEditorStyle owner;

  RotateHandleSymbolProperty(GeometryEditorStyle owner, Symbol initialValue) {
    super(initialValue);
    this.owner = owner;
  }

  @Override
  protected void invalidated() {
    super.invalidated();
    Symbol symbol = get();
    owner.mCoreGeometryEditorStyle.setRotateHandleSymbol(
        symbol == null ? null : symbol.getInternal());
  }
}
