package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;

/**
 * Sketches a single point: a click places it, and a later click moves it there.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class PointSketchTool extends SketchTool {

  public PointSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
    super(mapViewImpl, sketchEditorImpl);
  }

  @Override
  public GeometryType getGeometryType() {
    return GeometryType.POINT;
  }

  @Override
  protected boolean addPoint(Point point) {
    // The first click creates the geometry. Later clicks replace it whole, so an undo puts the
    // point back where it was.
    if (isEmptyGeometry()) {
      execute(new AddGeometryCommand(this, point));
    } else {
      execute(new ReplaceGeometryCommand(this, getGeometry(), point));
    }
    return true;
  }
}
