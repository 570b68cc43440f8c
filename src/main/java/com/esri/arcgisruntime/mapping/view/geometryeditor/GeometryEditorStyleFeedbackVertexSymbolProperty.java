/*
 * Wraps the feedback vertex symbol of a style as a JavaFX property whose changes are pushed
 * straight into the parent's core style object.
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.SimpleObjectProperty;

class GeometryEditorStyleFeedbackVertexSymbolProperty extends SimpleObjectProperty<Symbol> {

  // Reference to the parent.
  final GeometryEditorStyle style;

  /**
   * Constructor.
   *
   * @param style parent
   * @param feedbackVertexSymbol initial value of this property
   */
  GeometryEditorStyleFeedbackVertexSymbolProperty(GeometryEditorStyle style, Symbol feedbackVertexSymbol) {
    super(feedbackVertexSymbol);
    this.style = style;
  }

  @Override
  protected void invalidated() {
    super.invalidated();
    Symbol feedbackVertexSymbol = get();
    // A null symbol passes null to the core style; otherwise getInternal() supplies the core
    // counterpart, so clearing the property clears the core symbol too.
    this.style.mCoreGeometryEditorStyle
        .setFeedbackVertexSymbol(feedbackVertexSymbol == null ? null : feedbackVertexSymbol.getInternal());
  }
}
