package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.SketchVertex;

/**
 * Sketches a polyline or polygon vertex by vertex. While the pointer hovers, a feedback line joins the vertex that
 * the next click adds after to the pointer.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public abstract class MultipartSketchTool extends SketchTool {

  /**
   * One graphic is reused for every move. Only its symbol and geometry are replaced, so showing it
   * again never adds a duplicate.
   */
  private final Graphic mFeedbackLineGraphic = new Graphic();

  MultipartSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
    super(mapViewImpl, sketchEditorImpl);
  }

  @Override
  public boolean onRubberBandMove(double x, double y) {
    Point mapPoint = getMapPoint(x, y);
    // With no map point under the pointer or an empty sketch, nothing is drawn and false reports
    // that the move was not handled.
    if (mapPoint == null || isEmptyGeometry()) {
      return false;
    }
    // the next click adds after the selected vertex, or else at the end of the last part
    SketchVertex selectedVertex = getSelectedVertex();
    Point anchor;
    // A negative point index falls back to the last point of the last part, the same as when
    // nothing is selected.
    if (selectedVertex != null && selectedVertex.getPointIndex() >= 0) {
      anchor = getPoint(selectedVertex.getPartIndex(), selectedVertex.getPointIndex());
    } else {
      // For example, with 2 parts and 3 points in the last part, the anchor is part 1, point 2.
      int partIndex = getPartCount() - 1;
      int pointCount = getPointCount(partIndex);
      // An empty last part gives no anchor, so no feedback line is built.
      if (pointCount == 0) {
        return false;
      }
      anchor = getPoint(partIndex, pointCount - 1);
    }
    // The feedback line is a single two-point part, anchor to pointer, in the sketch's spatial
    // reference.
    PolylineBuilder feedbackLine = new PolylineBuilder(mGeometryBuilder.getSpatialReference());
    feedbackLine.addPart();
    feedbackLine.getParts().get(0).addPoint(anchor);
    feedbackLine.getParts().get(0).addPoint(mapPoint);
    // The symbol is set again on every move, so a change to the sketch style shows on the next
    // move.
    mFeedbackLineGraphic.setSymbol(mSketchEditorImpl.getSketchStyleSymbolAdpter().getFeedbackLineSymbol());
    mFeedbackLineGraphic.setGeometry(feedbackLine.toGeometry());
    showFeedback(mFeedbackLineGraphic, true);
    return true;
  }

  @Override
  public boolean onRubberBandExited() {
    // The check runs before hiding, so the result says whether anything was actually removed.
    boolean shown = mSketchOverlay.getGraphics().contains(mFeedbackLineGraphic);
    showFeedback(mFeedbackLineGraphic, false);
    return shown;
  }

  /**
   * Sketches a polyline.
   */
  public static final class PolylineSketchTool extends MultipartSketchTool {

    public PolylineSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
      super(mapViewImpl, sketchEditorImpl);
    }

    @Override
    public GeometryType getGeometryType() {
      return GeometryType.POLYLINE;
    }
  }

  /**
   * Sketches a polygon, drawn with a fill under its outlines.
   */
  public static final class PolygonSketchTool extends MultipartSketchTool {

    public PolygonSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
      super(mapViewImpl, sketchEditorImpl);
      mFillGraphic = new Graphic();
      // The fill gets z-index 0, the lowest value this tool sets.
      mFillGraphic.setZIndex(0);
    }

    @Override
    public GeometryType getGeometryType() {
      return GeometryType.POLYGON;
    }
  }
}
