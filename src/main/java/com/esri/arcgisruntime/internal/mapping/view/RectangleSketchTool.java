package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Part;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.view.Graphic;

/**
 * Sketches a rectangle as a polygon: a drag spans it from the pressed corner to the opposite one. Clicks add no
 * vertices, so the polygon stays a rectangle.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class RectangleSketchTool extends SketchTool {

  // The pressed corner and the sketch before the drag; both null outside a drag.
  private Point mStartPoint;
  private Geometry mStartGeometry;
  private boolean mDragged;

  public RectangleSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
    super(mapViewImpl, sketchEditorImpl);
    // This tool creates a fill graphic, so updateSketch draws the polygon filled. Z index 0 keeps
    // the fill below the outlines and vertices.
    mFillGraphic = new Graphic();
    mFillGraphic.setZIndex(0);
  }

  @Override
  public GeometryType getGeometryType() {
    return GeometryType.POLYGON;
  }

  @Override
  protected boolean addPoint(Point point) {
    // Only a drag makes the rectangle, so a click leaves the sketch unchanged.
    return false;
  }

  @Override
  public boolean onSinglePointerDown(double x, double y, InteractionType interactionType) {
    mStartPoint = getMapPoint(x, y);
    if (mStartPoint == null) {
      return false;
    }
    // The sketch before the drag, so the whole drag becomes one undoable replacement on release.
    mStartGeometry = getGeometry();
    mDragged = false;
    // Pan stays off from the press on, so the drag spans the rectangle instead of moving the map.
    mIsDisablePan = true;
    return true;
  }

  @Override
  public boolean prepareMove(double x, double y, InteractionType interactionType) {
    // the drag spans the rectangle from the press, so there is nothing to pick up
    return mStartPoint != null;
  }

  @Override
  public boolean onSinglePointerMove(double x, double y, InteractionType interactionType) {
    Point mapPoint = getMapPoint(x, y);
    if (mStartPoint == null || mapPoint == null) {
      return false;
    }
    // Each move replaces the sketch without a command; only the release records one.
    replaceGeometryInternal(createRectangle(mStartPoint, mapPoint));
    updateSketch();
    mDragged = true;
    return true;
  }

  @Override
  public boolean onSinglePointerUp(double x, double y, InteractionType interactionType) {
    // Pan is turned back on even when the press did not hit the map.
    mIsDisablePan = false;
    if (mStartPoint == null) {
      return false;
    }
    mStartPoint = null;
    // a press with no drag changes nothing
    if (mDragged) {
      execute(new ReplaceGeometryCommand(this, mStartGeometry, getGeometry()));
    }
    mStartGeometry = null;
    // A press with no drag reports nothing handled.
    return mDragged;
  }

  /**
   * Four corners in ring order, axis-aligned. For example, corner (0,0) and opposite corner (4,3)
   * give (0,0), (4,0), (4,3), (0,3), and no fifth point repeats the first. Only the first corner's
   * spatial reference is used.
   */
  private static Geometry createRectangle(Point corner, Point oppositeCorner) {
    SpatialReference spatialReference = corner.getSpatialReference();
    Part ring = new Part(spatialReference);
    ring.addPoint(new Point(corner.getX(), corner.getY(), spatialReference));
    ring.addPoint(new Point(oppositeCorner.getX(), corner.getY(), spatialReference));
    ring.addPoint(new Point(oppositeCorner.getX(), oppositeCorner.getY(), spatialReference));
    ring.addPoint(new Point(corner.getX(), oppositeCorner.getY(), spatialReference));
    PolygonBuilder builder = new PolygonBuilder(spatialReference);
    builder.addPart(ring);
    return builder.toGeometry();
  }
}
