/*
 * Implements freehand drawing of polygon and polyline sketches, and dragging of a whole part, from
 * pointer events. A pointer down records the screen position. For mouse input it also starts an
 * asynchronous identify that may switch the gesture into part-move mode. Each later move either
 * appends a map point to the current part or shifts a preview copy of the selected part. A pointer
 * up either applies the total drag offset to the real part or drops an empty part, then records an
 * undoable command. updateSketch redraws the overlay from the geometry builder, and the two nested
 * final subclasses fix the geometry type.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.MultipartBuilder;
import com.esri.arcgisruntime.geometry.Part;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.SketchVertex;

import java.util.List;
import java.util.concurrent.ExecutionException;

@Deprecated(since = "200.2.0", forRemoval = true)
public abstract class FreehandSketchTool extends SketchTool {

  /**
   * Reset to false at each pointer down; the first real move of a gesture then starts or clears a
   * part and sets it true, so later moves in the same gesture append to that part.
   */
  private boolean mCheckGeometryPart;

  /**
   * The drag start is kept for the total offset applied at release, while the last point gives the
   * per-move delta for the preview.
   */
  private Point mMovePartStartPoint;
  private Point mMovePartLastPoint;
  /**
   * Set only by the identify callback in prepareMove, and cleared at pointer up or by movePart
   * when the builder is empty.
   */
  boolean mIsMovingPart;

  /**
   * Preview graphic and its builder are created on first use and reused for later drags.
   */
  private Graphic mMovePartGraphic;
  private MultipartBuilder mMoveMultipartBuilder;
  /**
   * Last screen position, used to drop move events that report no change.
   */
  private double mLastPointerDownX;
  private double mLastPointerDownY;
  /**
   * Index of the part being drawn; it stays -1 until the first part is added, and
   * onSinglePointerUp does nothing while it is -1.
   */
  private int mCurrentPartIndex = -1;

  public FreehandSketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditor) {
    super(mapViewImpl, sketchEditor);
  }

  // freehand sketches have no selectable vertices
  @Override
  public boolean selectVertex(Vertex vertex) {
    return false;
  }

  /**
   * Primary and secondary clicks share one path: identify at the screen point, then build callout
   * info from the graphics found there.
   */
  @Override
  public ListenableFuture<CalloutInfo> onSinglePointerClicked(final double x, final double y,
      InteractionType interactionType) {

    return handleSinglePointerClick(x, y, interactionType);
  }

  @Override
  public ListenableFuture<CalloutInfo> onSecondarySinglePointerClicked(final double x, final double y,
      InteractionType interactionType) {

    return handleSinglePointerClick(x, y, interactionType);
  }

  private ListenableFuture<CalloutInfo> handleSinglePointerClick(final double x, final double y,
      InteractionType interactionType) {
    return identifyAndRun(x, y, this::getCalloutInfoFromGraphicsAt);
  }

  @Override
  public boolean onSinglePointerDown(final double x, final double y, InteractionType interactionType) {
    // Panning stays off for the whole gesture until onSinglePointerUp turns it back on.
    mIsDisablePan = true;
    mCheckGeometryPart = false;
    mLastPointerDownX = x;
    mLastPointerDownY = y;

    // this is mouse
    if(interactionType == InteractionType.MOUSE){
      // Only mouse input checks for a part drag; touch input always draws.
      return prepareMove(x, y, interactionType);
    } else{
      return true;
    }
  }

  /**
   * If mCurrentPartIndex points at an existing part, that part is emptied and reused, so a new
   * stroke replaces the previous one; otherwise a part is appended and its index stored. For
   * example, one part at index 0 is cleared, while an empty builder with index -1 gets a new part.
   */
  private void prepareForNewPart(){
    MultipartBuilder multipartBuilder = (MultipartBuilder)mGeometryBuilder;
    if(multipartBuilder.getParts().size() > 0 && mCurrentPartIndex >= 0 && mCurrentPartIndex < multipartBuilder.getParts().size()){
      Part part = multipartBuilder.getParts().get(mCurrentPartIndex);
      part.clear();
      updateSketch();
      fireGeometryChanged();
    } else{
      mCurrentPartIndex = addPart();
    }
  }

  @Override
  public boolean prepareMove(final double x, final double y, InteractionType interactionType) {
    final ListenableFuture<IdentifyGraphicsOverlayResult> future = mMapViewImpl.
        identifyGraphicsOverlayAsync(mSketchOverlay, new double[] {x, y}, IDENTIFY_TOLERANCE,
            false);

    // The listener runs when the identify completes, and the method returns true at once. Until
    // then, moves are handled as drawing because mIsMovingPart is still false.
    future.addDoneListener(new Runnable() {
      @Override public void run() {
        ListenableFuture<IdentifyGraphicsOverlayResult> futureFinal = future;
        try {
          IdentifyGraphicsOverlayResult result = futureFinal.get();
          List<Graphic> graphics = result.getGraphics();
          // The first movable graphic ends the scan, and the move is prepared only if one was
          // found.
          for(Graphic graphic : graphics){
            if (canGraphicMove(graphic)) {
              mIsMovingPart = true;
              break;
            }
          }
          if (mIsMovingPart) {
            handlePrepareMovePart(x, y);
          }
        } catch (InterruptedException | ExecutionException e) {
          // A failed identify is rethrown from the listener as an unchecked exception.
          throw new RuntimeException(e);
        }
      }
    });
    return true;
  }

  /**
   * Part selection must be allowed. When selection is required before a drag, the hit graphic must
   * be an outline or closing segment and a part must already be selected. Otherwise, hitting one
   * selects its part by the PART_INDEX attribute written in updateSketch and allows the move.
   */
  final boolean canGraphicMove(Graphic graphic) {
    if (!isAllowPartSelection())
      return false;

    boolean movePart = false;
    if (isRequireSelectionBeforeDrag()) {
      if (mSelectedPartIndex >= 0) {
        movePart = mPartOutlineGraphics.contains(graphic)
            || mLastSegmentGraphics.contains(graphic);
      }
    } else if (mPartOutlineGraphics.contains(graphic)
        || mLastSegmentGraphics.contains(graphic)) {
      Object selectedIndex = graphic.getAttributes()
          .get("PART_INDEX");
      if (selectedIndex != null) {
        selectGraphicByPartIndex((Integer) selectedIndex);
      }
      movePart = true;
    }
    return movePart;
  }

  final void handlePrepareMovePart(double x, double y) {
    Point mapPoint = getMapPoint(x, y);

    MultipartBuilder multipartBuilder = (MultipartBuilder) mGeometryBuilder;

    // Without a selected part nothing is prepared, although mIsMovingPart is already true.
    if (mSelectedPartIndex >= 0) {
      // Two separate point copies are made because mMovePartLastPoint is replaced on every move
      // while the start point must stay fixed.
      mMovePartStartPoint = new Point(mapPoint.getX(),
          mapPoint.getY(), mapPoint.getSpatialReference());
      mMovePartLastPoint = new Point(mapPoint.getX(),
          mapPoint.getY(), mapPoint.getSpatialReference());

      if (mMovePartGraphic == null) {
        mMovePartGraphic = new Graphic();
        // 500 draws the preview above the outlines at 100 and the fill at 0.
        mMovePartGraphic.setZIndex(500);
        mMovePartGraphic
            .setSymbol(getFeedbackSymbolByGeometryType(getGeometryType()));
      }

      if (mMoveMultipartBuilder == null) {
        mMoveMultipartBuilder = getNewMultipartBuilder();
      }
      // The preview builder is reloaded with the whole current geometry, so the preview starts
      // identical to the sketch.
      mMoveMultipartBuilder.replaceGeometry(multipartBuilder.toGeometry());

      // updateSketch clears the overlay, so the preview graphic may need adding again.
      if (!mSketchOverlay.getGraphics().contains(
          mMovePartGraphic)) {
        mSketchOverlay.getGraphics().add(
            mMovePartGraphic);
      }
      mLastPointerDownX = x;
      mLastPointerDownY = y;
    }
  }

  @Override
  public boolean onSinglePointerMove(final double x, final double y, InteractionType interactionType) {
    // Only process event when position changed
    if (x == mLastPointerDownX && y == mLastPointerDownY) {
      return false;
    }
    mLastPointerDownX = x;
    mLastPointerDownY = y;

    Point mapPoint = getMapPoint(x, y);
    // The position is already recorded, so a later move to the same spot is also ignored.
    if (mapPoint == null)
      return false;

    if (mIsMovingPart) {
      movePart(x, y);
    } else {
      if(!mCheckGeometryPart){
        // start a new part while point moving
        prepareForNewPart();
        mCheckGeometryPart = true;
      }
      // -1 appends the point at the end of the part.
      insertPointInPart(mCurrentPartIndex, -1, mapPoint);
      updateSketch();
      fireGeometryChanged();
    }
    return true;
  }

  @Override
  public boolean onSinglePointerUp(double x, double y, InteractionType interactionType) {

    if (mCurrentPartIndex < 0)
      return false;
    Geometry preGeometry = null;
    Point mapPoint = getMapPoint(x, y);
    if (mIsMovingPart) {
      // A release with no map point ends the move at the last position reached.
      if (mapPoint == null)
        mapPoint = mMovePartLastPoint;
      // Geometry before the move, kept for the undo command.
      preGeometry = mGeometryBuilder.toGeometry();
      // The offset is measured from the drag start, not the last move. For example, start (10,5)
      // and release (13,1) give an offset of (3,-4) applied to the real part.
      double offsetX = mapPoint.getX()
          - mMovePartStartPoint.getX();
      double offsetY = mapPoint.getY()
          - mMovePartStartPoint.getY();
      movePartAtIndex(mSelectedPartIndex, offsetX, offsetY);
      if (mMoveMultipartBuilder != null) {
        // Emptying the preview builder and its graphic hides the preview.
        mMoveMultipartBuilder.getParts().clear();
      }
      mMovePartGraphic.setGeometry(null);

    } else {
      MultipartBuilder multipartBuilder = (MultipartBuilder) mGeometryBuilder;
      if (!multipartBuilder.isEmpty()) {
        // if current part has no point, delete it
        Part lastPart = multipartBuilder.getParts().get(
            mCurrentPartIndex);
        // A part left with no points is removed from the builder.
        if (lastPart.getPointCount() <= 0) {
          multipartBuilder.getParts().remove(lastPart);
        }
      }
    }

    // Add commands record only the result, while move commands also keep the previous geometry.
    Geometry newGeometry = mGeometryBuilder.toGeometry();
    if (mIsMovingPart) {
      mSketchEditorImpl.addCommand(new MoveGeometryCommand(this,
          preGeometry, newGeometry));
    } else {
      mSketchEditorImpl.addCommand(new AddGeometryCommand(this, newGeometry));
    }

    // Selection, move mode and pan lock are reset at the end of every gesture that passes the
    // first check.
    mSelectedPartIndex = -1;
    mIsMovingPart = false;
    mIsDisablePan = false;
    return true;
  }

  /**
   * Move one part: add delta point to old start point.
   */
  private boolean movePart(double x, double y) {
    // Each call shifts the preview copy of the selected part by the change since the last point,
    // so the accumulated shift always equals the current point minus the start. For example, last
    // (2,2) and current (3,5) move every point by (1,3). The shifted points are built in part 0 of
    // a scratch builder, which then replaces the selected part.
    if (!mGeometryBuilder.isEmpty()) {
      Point currentPoint = getMapPoint(x, y);

      double moveX = currentPoint.getX() - mMovePartLastPoint.getX();
      double moveY = currentPoint.getY() - mMovePartLastPoint.getY();

      MultipartBuilder newMultipartBuilder = getNewMultipartBuilder();

      Part beginPart = mMoveMultipartBuilder.getParts().get(mSelectedPartIndex);
      // build a new part based on old points add delta point value to insert the new point.
      for (int iPoint = 0; iPoint < beginPart.getPointCount(); iPoint++) {
        newMultipartBuilder.addPoint(new Point(beginPart.getPoint(iPoint).getX() + moveX,
            beginPart.getPoint(iPoint).getY() + moveY));
      }
      // replace the old part by the new part
      mMoveMultipartBuilder.getParts().set(mSelectedPartIndex, newMultipartBuilder.getParts().get(0));

      mMovePartGraphic.setGeometry(mMoveMultipartBuilder
          .toGeometry());
      mMovePartLastPoint = currentPoint;
    } else {
      // With nothing left to move, the gesture falls back to non-move handling for the rest of the
      // drag.
      mIsMovingPart = false;
    }

    return true;
  }

  // freehand sketches draw no vertex graphics, so an empty placeholder is returned
  @Override
  public Graphic findSketchVertexGraphic(SketchVertex sketchVertex) {
    return new Graphic(0.0, 0.0);
  }

  @Override
  protected void updateSketch() {
    // Rebuilds all overlay graphics from scratch on each call. Polygons get the fill first. Each
    // part gets an outline tagged with PART_INDEX, which canGraphicMove reads back.
    MultipartBuilder multipartBuilder = (MultipartBuilder) mGeometryBuilder;

    mSketchOverlay.getGraphics().clear();
    mPartOutlineGraphics.clear();
    mLastSegmentGraphics.clear();


    // mFillGraphic is set only by the polygon subclass.
    if (mFillGraphic != null && getGeometryType() == GeometryType.POLYGON) {
      mFillGraphic.setSymbol(mSketchEditorImpl.getSketchStyleSymbolAdpter().getFillSymbol());
      mFillGraphic.setGeometry(mGeometryBuilder.toGeometry());
      mSketchOverlay.getGraphics().add(mFillGraphic);
    }


    for (int i = 0; i < multipartBuilder.getParts().size(); i++) {
      Part part = multipartBuilder.getParts().get(i);

      // Build part outline graphic
      Graphic partOutGraphic = new Graphic();
      partOutGraphic.setSymbol(mSketchEditorImpl.getSketchStyleSymbolAdpter().getLineSymbol());

      PolylineBuilder polylineBuilder = new PolylineBuilder(mGeometryBuilder.getSpatialReference());
      polylineBuilder.addPart(part);
      partOutGraphic.setGeometry(polylineBuilder.toGeometry());

      partOutGraphic.setZIndex(100);
      partOutGraphic.getAttributes().put("PART_INDEX", i);

      mSketchOverlay.getGraphics().add(partOutGraphic);

      mPartOutlineGraphics.add(partOutGraphic);

      // Build part geometry last segment graphic
      if (getGeometryType() == GeometryType.POLYGON) {
        Point firstPoint = part.getStartPoint();
        Point lastPoint = part.getEndPoint();

        PolylineBuilder closePolylineBuilder = new PolylineBuilder(mGeometryBuilder.getSpatialReference());
        // The closing segment runs from the end point to the start point. With two points it would
        // duplicate the only segment, so it needs three or more; for example, points p1, p2, p3
        // get the segment p3 to p1.
        if (part.getPointCount() > 2) {
          closePolylineBuilder.addPart();
          closePolylineBuilder.getParts().get(0).addPoint(firstPoint);
          closePolylineBuilder.getParts().get(0).addPoint(lastPoint);

          Graphic lastSegGraphic = getLastSegmentGraphic();
          lastSegGraphic.getAttributes().put("PART_INDEX", i);
          lastSegGraphic.setGeometry(closePolylineBuilder.toGeometry());
          mSketchOverlay.getGraphics().add(lastSegGraphic);
          mLastSegmentGraphics.add(lastSegGraphic);
        }
      }
    }
  }

  /**
   * Creates the fill graphic at z-index 0, so the fill lies beneath the outlines and closing
   * segments.
   */
  @Deprecated(since = "200.2.0", forRemoval = true)
  public static final class FreehandPolygonSketchTool extends FreehandSketchTool
  {
      public FreehandPolygonSketchTool(final MapViewImpl mapViewImpl, final SketchEditorImpl sketchEditorImpl) {
          super(mapViewImpl, sketchEditorImpl);
          (this.mFillGraphic = new Graphic()).setSymbol(sketchEditorImpl.getSketchStyleSymbolAdpter().getFillSymbol());
          this.mFillGraphic.setZIndex(0);
      }

      @Override
      public final GeometryType getGeometryType() {
          return GeometryType.POLYGON;
      }
  }

  /**
   * Has no fill graphic, and updateSketch draws no closing segments for it.
   */
  @Deprecated(since = "200.2.0", forRemoval = true)
  public static final class FreehandPolylineSketchTool extends FreehandSketchTool
  {
      public FreehandPolylineSketchTool(final MapViewImpl mapViewImpl, final SketchEditorImpl sketchEditorImpl) {
          super(mapViewImpl, sketchEditorImpl);
      }

      @Override
      public final GeometryType getGeometryType() {
          return GeometryType.POLYLINE;
      }
  }
}
