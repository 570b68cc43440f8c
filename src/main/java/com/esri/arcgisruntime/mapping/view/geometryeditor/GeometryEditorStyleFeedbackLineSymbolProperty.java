/*
 * Keeps the parent style's core feedback line symbol in step with this JavaFX property by
 * forwarding each new value from invalidated().
 */
package com.esri.arcgisruntime.mapping.view.geometryeditor;

import com.esri.arcgisruntime.symbology.Symbol;

import javafx.beans.property.SimpleObjectProperty;

class GeometryEditorStyleFeedbackLineSymbolProperty extends SimpleObjectProperty<Symbol> {

  // Reference to the parent.
  final GeometryEditorStyle style;

  /**
   * Constructor.
   *
   * @param style parent
   * @param feedbackLineSymbol initial value of this property
   */
  GeometryEditorStyleFeedbackLineSymbolProperty(GeometryEditorStyle style, Symbol feedbackLineSymbol) {
    // The initial value is stored without calling invalidated(), so it is not pushed to the core
    // style during construction.
    super(feedbackLineSymbol);
    this.style = style;
  }

  @Override
  protected void invalidated() {
    super.invalidated();
    Symbol feedbackLineSymbol = get();
    this.style.mCoreGeometryEditorStyle
        .setFeedbackLineSymbol(feedbackLineSymbol == null ? null : feedbackLineSymbol.getInternal());
  }
}
