/*
 * Picks the symbol a sketch draws for each part (vertices, mid-vertices, selected and feedback
 * vertices, lines and fills) from a wrapped SketchStyle. Every getter reads the plain symbol first
 * and returns the matching multilayer symbol only when the plain one is null, so a plain symbol
 * wins when both are set.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.mapping.view.SketchStyle;
import com.esri.arcgisruntime.symbology.Symbol;

final class SketchStyleSymbolAdapter {
  private final SketchStyle mSketchStyle;

  /**
   * Rejects a null style here, so every getter can call mSketchStyle without a null check.
   */
  SketchStyleSymbolAdapter(SketchStyle sketchStyle) {
    Check.throwIfNull(sketchStyle, "sketchStyle");
    mSketchStyle = sketchStyle;
  }

  /**
   * When both the plain and the multilayer vertex symbols are null, this returns null, and callers
   * must handle that.
   */
  final Symbol getVertexSymbol() {
    Symbol symbol = mSketchStyle.getVertexSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerVertexSymbol();
    }
    return symbol;
  }

  final Symbol getMidVertexSymbol() {
    Symbol symbol = mSketchStyle.getMidVertexSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerMidVertexSymbol();
    }
    return symbol;
  }

  final Symbol getSelectedVertexSymbol() {
    Symbol symbol = mSketchStyle.getSelectedVertexSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerSelectedVertexSymbol();
    }
    return symbol;
  }

  final Symbol getSelectedMidVertexSymbol() {
    Symbol symbol = mSketchStyle.getSelectedMidVertexSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerSelectedMidVertexSymbol();
    }
    return symbol;
  }

  final Symbol getFeedbackVertexSymbol() {
    Symbol symbol = mSketchStyle.getFeedbackVertexSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerFeedbackVertexSymbol();
    }
    return symbol;
  }

  /**
   * A style with only a multilayer line symbol set returns that symbol here.
   */
  final Symbol getLineSymbol() {
    Symbol symbol = mSketchStyle.getLineSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerLineSymbol();
    }
    return symbol;
  }

  final Symbol getFeedbackLineSymbol() {
    Symbol symbol = mSketchStyle.getFeedbackLineSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerFeedbackLineSymbol();
    }
    return symbol;
  }

  final Symbol getFillSymbol() {
    Symbol symbol = mSketchStyle.getFillSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerFillSymbol();
    }
    return symbol;
  }

  /**
   * The feedback fill symbol falls back in the same way, separately from the ordinary fill symbol.
   */
  final Symbol getFeedbackFillSymbol() {
    Symbol symbol = mSketchStyle.getFeedbackFillSymbol();
    if (symbol == null) {
      symbol = mSketchStyle.getMultilayerFeedbackFillSymbol();
    }
    return symbol;
  }
}
