package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.geometry.GeometryType;

/**
 * Sketches a multipoint: each click adds a point after the selected one.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class MultipointSketchTool extends SketchTool {

  /**
   * Extends SketchTool directly, so it has none of the feedback line that MultipartSketchTool
   * draws on rubber-band moves.
   */
  public MultipointSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
    super(mapViewImpl, sketchEditorImpl);
  }

  @Override
  public GeometryType getGeometryType() {
    return GeometryType.MULTIPOINT;
  }
}
