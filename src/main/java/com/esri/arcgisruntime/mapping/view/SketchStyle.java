package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.Symbol;

import javafx.scene.paint.Color;

/**
 * The symbols a SketchEditor draws its sketch with. Each part of the sketch has a plain symbol and a multilayer
 * symbol; setting one clears the other, and the plain one is drawn when both are set.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class SketchStyle {

  /**
   * Fields come in pairs, one plain and one multilayer symbol per sketch part. Each setter writes
   * one field of its pair and nulls the other, so after any setter call at most one of the pair is
   * non-null. Passing null to either setter leaves both null.
   */
  private Symbol mVertexSymbol;
  private MultilayerPointSymbol mMultilayerVertexSymbol;
  private Symbol mMidVertexSymbol;
  private MultilayerPointSymbol mMultilayerMidVertexSymbol;
  private Symbol mSelectedVertexSymbol;
  private MultilayerPointSymbol mMultilayerSelectedVertexSymbol;
  private Symbol mSelectedMidVertexSymbol;
  private MultilayerPointSymbol mMultilayerSelectedMidVertexSymbol;
  private Symbol mFeedbackVertexSymbol;
  private MultilayerPointSymbol mMultilayerFeedbackVertexSymbol;
  private Symbol mLineSymbol;
  private MultilayerPolylineSymbol mMultilayerLineSymbol;
  private Symbol mFeedbackLineSymbol;
  private MultilayerPolylineSymbol mMultilayerFeedbackLineSymbol;
  private Symbol mFillSymbol;
  private MultilayerPolygonSymbol mMultilayerFillSymbol;
  private Symbol mFeedbackFillSymbol;
  private MultilayerPolygonSymbol mMultilayerFeedbackFillSymbol;

  /**
   * Creates a style with the default plain symbols.
   */
  public SketchStyle() {
    // Only plain symbols are set here, so every multilayer field starts null. Vertices are black
    // squares of size 10. The selected vertex is the same square at 12, so selecting grows it by 2
    // and turns it cyan.
    mVertexSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.SQUARE, Color.BLACK, 10);
    // Mid-vertices are white circles of size 8, 2 smaller than vertices. The selected mid-vertex
    // is again 2 larger, at 10, in the same cyan as the selected vertex.
    mMidVertexSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.WHITE, 8);
    mSelectedVertexSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.SQUARE, Color.CYAN, 12);
    mSelectedMidVertexSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.CIRCLE, Color.CYAN, 10);
    // Feedback vertices match plain vertices in shape and in size, 10, and differ only in their
    // gray color.
    mFeedbackVertexSymbol = new SimpleMarkerSymbol(SimpleMarkerSymbol.Style.SQUARE, Color.GRAY, 10);
    // Both line symbols have width 2, so the feedback line differs only by its dash style and gray
    // color.
    mLineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.SOLID, Color.BLACK, 2);
    mFeedbackLineSymbol = new SimpleLineSymbol(SimpleLineSymbol.Style.DASH, Color.GRAY, 2);
    // Black at alpha 0.2, so the polygon fill shows as 20 percent black and what lies beneath
    // stays visible.
    mFillSymbol = createFillSymbol(Color.color(0, 0, 0, 0.2));
    // Mid gray, with each channel at 0.5, and the same alpha of 0.2 as the plain fill.
    mFeedbackFillSymbol = createFillSymbol(Color.color(0.5, 0.5, 0.5, 0.2));
  }

  /**
   * Gets the plain symbol of vertices.
   *
   * @return the symbol, or null if a multilayer symbol is set
   */
  public Symbol getVertexSymbol() {
    // Returns null once the multilayer setter has run, even if that setter was given null.
    return mVertexSymbol;
  }

  /**
   * Sets the plain symbol of vertices, and clears its multilayer symbol.
   *
   * @param symbol the symbol
   */
  public void setVertexSymbol(Symbol symbol) {
    mVertexSymbol = symbol;
    mMultilayerVertexSymbol = null;
  }

  /**
   * Gets the multilayer symbol of vertices.
   *
   * @return the symbol, or null if a plain symbol is set
   */
  public MultilayerPointSymbol getMultilayerVertexSymbol() {
    // Null from construction, because the constructor sets only plain symbols, until this setter
    // is called with a symbol.
    return mMultilayerVertexSymbol;
  }

  /**
   * Sets the multilayer symbol of vertices, and clears its plain symbol.
   *
   * @param symbol the symbol
   */
  public void setMultilayerVertexSymbol(MultilayerPointSymbol symbol) {
    mMultilayerVertexSymbol = symbol;
    mVertexSymbol = null;
  }

  /**
   * Gets the plain symbol of mid-vertices, the points between two vertices where one can be inserted.
   *
   * @return the symbol, or null if a multilayer symbol is set
   */
  public Symbol getMidVertexSymbol() {
    return mMidVertexSymbol;
  }

  /**
   * Sets the plain symbol of mid-vertices, the points between two vertices where one can be inserted, and clears its multilayer symbol.
   *
   * @param symbol the symbol
   */
  public void setMidVertexSymbol(Symbol symbol) {
    mMidVertexSymbol = symbol;
    mMultilayerMidVertexSymbol = null;
  }

  /**
   * Gets the multilayer symbol of mid-vertices, the points between two vertices where one can be inserted.
   *
   * @return the symbol, or null if a plain symbol is set
   */
  public MultilayerPointSymbol getMultilayerMidVertexSymbol() {
    return mMultilayerMidVertexSymbol;
  }

  /**
   * Sets the multilayer symbol of mid-vertices, the points between two vertices where one can be inserted, and clears its plain symbol.
   *
   * @param symbol the symbol
   */
  public void setMultilayerMidVertexSymbol(MultilayerPointSymbol symbol) {
    mMultilayerMidVertexSymbol = symbol;
    mMidVertexSymbol = null;
  }

  /**
   * Gets the plain symbol of the selected vertex.
   *
   * @return the symbol, or null if a multilayer symbol is set
   */
  public Symbol getSelectedVertexSymbol() {
    return mSelectedVertexSymbol;
  }

  /**
   * Sets the plain symbol of the selected vertex, and clears its multilayer symbol.
   *
   * @param symbol the symbol
   */
  public void setSelectedVertexSymbol(Symbol symbol) {
    mSelectedVertexSymbol = symbol;
    mMultilayerSelectedVertexSymbol = null;
  }

  /**
   * Gets the multilayer symbol of the selected vertex.
   *
   * @return the symbol, or null if a plain symbol is set
   */
  public MultilayerPointSymbol getMultilayerSelectedVertexSymbol() {
    return mMultilayerSelectedVertexSymbol;
  }

  /**
   * Sets the multilayer symbol of the selected vertex, and clears its plain symbol.
   *
   * @param symbol the symbol
   */
  public void setMultilayerSelectedVertexSymbol(MultilayerPointSymbol symbol) {
    mMultilayerSelectedVertexSymbol = symbol;
    mSelectedVertexSymbol = null;
  }

  /**
   * Gets the plain symbol of the selected mid-vertex.
   *
   * @return the symbol, or null if a multilayer symbol is set
   */
  public Symbol getSelectedMidVertexSymbol() {
    return mSelectedMidVertexSymbol;
  }

  /**
   * Sets the plain symbol of the selected mid-vertex, and clears its multilayer symbol.
   *
   * @param symbol the symbol
   */
  public void setSelectedMidVertexSymbol(Symbol symbol) {
    mSelectedMidVertexSymbol = symbol;
    mMultilayerSelectedMidVertexSymbol = null;
  }

  /**
   * Gets the multilayer symbol of the selected mid-vertex.
   *
   * @return the symbol, or null if a plain symbol is set
   */
  public MultilayerPointSymbol getMultilayerSelectedMidVertexSymbol() {
    return mMultilayerSelectedMidVertexSymbol;
  }

  /**
   * Sets the multilayer symbol of the selected mid-vertex, and clears its plain symbol.
   *
   * @param symbol the symbol
   */
  public void setMultilayerSelectedMidVertexSymbol(MultilayerPointSymbol symbol) {
    mMultilayerSelectedMidVertexSymbol = symbol;
    mSelectedMidVertexSymbol = null;
  }

  /**
   * Gets the plain symbol of the vertex that follows the pointer while it moves.
   *
   * @return the symbol, or null if a multilayer symbol is set
   */
  public Symbol getFeedbackVertexSymbol() {
    return mFeedbackVertexSymbol;
  }

  /**
   * Sets the plain symbol of the vertex that follows the pointer while it moves, and clears its multilayer symbol.
   *
   * @param symbol the symbol
   */
  public void setFeedbackVertexSymbol(Symbol symbol) {
    mFeedbackVertexSymbol = symbol;
    mMultilayerFeedbackVertexSymbol = null;
  }

  /**
   * Gets the multilayer symbol of the vertex that follows the pointer while it moves.
   *
   * @return the symbol, or null if a plain symbol is set
   */
  public MultilayerPointSymbol getMultilayerFeedbackVertexSymbol() {
    return mMultilayerFeedbackVertexSymbol;
  }

  /**
   * Sets the multilayer symbol of the vertex that follows the pointer while it moves, and clears its plain symbol.
   *
   * @param symbol the symbol
   */
  public void setMultilayerFeedbackVertexSymbol(MultilayerPointSymbol symbol) {
    mMultilayerFeedbackVertexSymbol = symbol;
    mFeedbackVertexSymbol = null;
  }

  /**
   * Gets the plain symbol of the sketch's lines.
   *
   * @return the symbol, or null if a multilayer symbol is set
   */
  public Symbol getLineSymbol() {
    return mLineSymbol;
  }

  /**
   * Sets the plain symbol of the sketch's lines, and clears its multilayer symbol.
   *
   * @param symbol the symbol
   */
  public void setLineSymbol(Symbol symbol) {
    // The parameter is typed as Symbol, not a line symbol, and nothing here checks its kind, so
    // any symbol is accepted.
    mLineSymbol = symbol;
    mMultilayerLineSymbol = null;
  }

  /**
   * Gets the multilayer symbol of the sketch's lines.
   *
   * @return the symbol, or null if a plain symbol is set
   */
  public MultilayerPolylineSymbol getMultilayerLineSymbol() {
    return mMultilayerLineSymbol;
  }

  /**
   * Sets the multilayer symbol of the sketch's lines, and clears its plain symbol.
   *
   * @param symbol the symbol
   */
  public void setMultilayerLineSymbol(MultilayerPolylineSymbol symbol) {
    mMultilayerLineSymbol = symbol;
    mLineSymbol = null;
  }

  /**
   * Gets the plain symbol of the lines that follow the pointer while it moves.
   *
   * @return the symbol, or null if a multilayer symbol is set
   */
  public Symbol getFeedbackLineSymbol() {
    return mFeedbackLineSymbol;
  }

  /**
   * Sets the plain symbol of the lines that follow the pointer while it moves, and clears its multilayer symbol.
   *
   * @param symbol the symbol
   */
  public void setFeedbackLineSymbol(Symbol symbol) {
    mFeedbackLineSymbol = symbol;
    mMultilayerFeedbackLineSymbol = null;
  }

  /**
   * Gets the multilayer symbol of the lines that follow the pointer while it moves.
   *
   * @return the symbol, or null if a plain symbol is set
   */
  public MultilayerPolylineSymbol getMultilayerFeedbackLineSymbol() {
    return mMultilayerFeedbackLineSymbol;
  }

  /**
   * Sets the multilayer symbol of the lines that follow the pointer while it moves, and clears its plain symbol.
   *
   * @param symbol the symbol
   */
  public void setMultilayerFeedbackLineSymbol(MultilayerPolylineSymbol symbol) {
    mMultilayerFeedbackLineSymbol = symbol;
    mFeedbackLineSymbol = null;
  }

  /**
   * Gets the plain symbol of the sketch polygon's fill.
   *
   * @return the symbol, or null if a multilayer symbol is set
   */
  public Symbol getFillSymbol() {
    return mFillSymbol;
  }

  /**
   * Sets the plain symbol of the sketch polygon's fill, and clears its multilayer symbol.
   *
   * @param symbol the symbol
   */
  public void setFillSymbol(Symbol symbol) {
    mFillSymbol = symbol;
    mMultilayerFillSymbol = null;
  }

  /**
   * Gets the multilayer symbol of the sketch polygon's fill.
   *
   * @return the symbol, or null if a plain symbol is set
   */
  public MultilayerPolygonSymbol getMultilayerFillSymbol() {
    return mMultilayerFillSymbol;
  }

  /**
   * Sets the multilayer symbol of the sketch polygon's fill, and clears its plain symbol.
   *
   * @param symbol the symbol
   */
  public void setMultilayerFillSymbol(MultilayerPolygonSymbol symbol) {
    mMultilayerFillSymbol = symbol;
    mFillSymbol = null;
  }

  /**
   * Gets the plain symbol of the fill that follows the pointer while it moves.
   *
   * @return the symbol, or null if a multilayer symbol is set
   */
  public Symbol getFeedbackFillSymbol() {
    return mFeedbackFillSymbol;
  }

  /**
   * Sets the plain symbol of the fill that follows the pointer while it moves, and clears its multilayer symbol.
   *
   * @param symbol the symbol
   */
  public void setFeedbackFillSymbol(Symbol symbol) {
    mFeedbackFillSymbol = symbol;
    mMultilayerFeedbackFillSymbol = null;
  }

  /**
   * Gets the multilayer symbol of the fill that follows the pointer while it moves.
   *
   * @return the symbol, or null if a plain symbol is set
   */
  public MultilayerPolygonSymbol getMultilayerFeedbackFillSymbol() {
    return mMultilayerFeedbackFillSymbol;
  }

  /**
   * Sets the multilayer symbol of the fill that follows the pointer while it moves, and clears its plain symbol.
   *
   * @param symbol the symbol
   */
  public void setMultilayerFeedbackFillSymbol(MultilayerPolygonSymbol symbol) {
    mMultilayerFeedbackFillSymbol = symbol;
    mFeedbackFillSymbol = null;
  }

  /**
   * Starts from the no-argument SimpleFillSymbol and sets only its color, so style and outline
   * keep that constructor's defaults.
   */
  private static SimpleFillSymbol createFillSymbol(Color color) {
    SimpleFillSymbol symbol = new SimpleFillSymbol();
    symbol.setColor(color);
    return symbol;
  }
}
