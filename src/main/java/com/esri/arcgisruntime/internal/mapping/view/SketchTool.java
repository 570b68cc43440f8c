package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryBuilder;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.MultipartBuilder;
import com.esri.arcgisruntime.geometry.MultipointBuilder;
import com.esri.arcgisruntime.geometry.Part;
import com.esri.arcgisruntime.geometry.PartCollection;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.util.CommandManager;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.SketchVertex;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Base of the sketch editor's tools. A tool holds the geometry being sketched in a builder, draws it as graphics in
 * the sketch overlay, and turns pointer input into commands that the editor can undo and redo. Subclasses name the
 * geometry they build and how a click adds to it.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public abstract class SketchTool {

  // Screen distance within which a click or press hits a sketch graphic.
  static final double IDENTIFY_TOLERANCE = 10.0;

  // Graphics draw in this order: fill, outlines and segments, vertices, and the feedback above all.
  private static final int VERTEX_Z_INDEX = 200;
  private static final int FEEDBACK_Z_INDEX = 500;

  final MapViewImpl mMapViewImpl;
  final SketchEditorImpl mSketchEditorImpl;
  /**
   * Taken once from the editor. updateSketch clears all of this overlay's graphics.
   */
  final GraphicsOverlay mSketchOverlay;

  /**
   * Holds the sketch. Replaced by an empty builder when the geometry is removed.
   */
  GeometryBuilder mGeometryBuilder;

  /**
   * Index of the selected part, -1 when no part is selected.
   */
  int mSelectedPartIndex = -1;

  /**
   * Set while a gesture of the tool must not pan the map.
   */
  boolean mIsDisablePan;

  /**
   * The polygon's fill; stays null for tools that build no polygon.
   */
  Graphic mFillGraphic;

  /**
   * Both lists are rebuilt by every updateSketch and tell which sketch graphic a click hit.
   */
  final List<Graphic> mPartOutlineGraphics = new ArrayList<>();
  final List<Graphic> mLastSegmentGraphics = new ArrayList<>();

  /**
   * The vertex and mid-vertex graphics of the last drawing, with their indices in their attributes.
   */
  final List<Graphic> mVertexGraphics = new ArrayList<>();

  /**
   * Wraps a graphic of the last drawing; updateSketch looks it up again by its indices.
   */
  private Vertex mSelectedVertex;

  // State of a drag that moves a vertex or the whole geometry; both stay null outside a drag.
  private Vertex mMovingVertex;
  private Point mMovingVertexStartPoint;
  private Point mMoveStartPoint;
  private Geometry mMoveStartGeometry;

  /**
   * Creates a tool that sketches in the map view's spatial reference.
   *
   * @param mapViewImpl the map view sketched on
   * @param sketchEditorImpl the editor that runs the tool
   */
  protected SketchTool(MapViewImpl mapViewImpl, SketchEditorImpl sketchEditorImpl) {
    mMapViewImpl = mapViewImpl;
    mSketchEditorImpl = sketchEditorImpl;
    mSketchOverlay = sketchEditorImpl.getSketchOverlay();
    // createGeometryBuilder calls getGeometryType from this constructor, before the subclass's
    // fields are set, so that method must not depend on them.
    mGeometryBuilder = createGeometryBuilder();
  }

  /**
   * Gets the type of geometry this tool builds.
   *
   * @return the geometry type
   */
  public abstract GeometryType getGeometryType();

  /**
   * Adds a point clicked on the map to the sketch, as an undoable command.
   *
   * @param point the point, in the map's spatial reference
   * @return true if the point was added
   */
  protected boolean addPoint(Point point) {
    // With a selection, the point goes after the selected vertex. Otherwise it is appended to the
    // last part; for example, 2 parts with 3 points in the last put it in part 1 at index 3.
    int partIndex;
    int pointIndex;
    if (mSelectedVertex != null) {
      // after the selected vertex, or at a mid-vertex's insertion index
      partIndex = mSelectedVertex.getPartIndex();
      pointIndex = mSelectedVertex.isMidVertex() ? mSelectedVertex.getInsertionIndex()
          : mSelectedVertex.getPointIndex() + 1;
    } else {
      // With no parts this is part 0 at index 0, and insertPointInPart adds the missing part.
      partIndex = Math.max(getPartCount() - 1, 0);
      pointIndex = getPointCount(partIndex);
    }
    execute(new AddVertexCommand(this, partIndex, pointIndex, point));
    return true;
  }

  /**
   * Gets the sketch geometry.
   *
   * @return the geometry, possibly empty
   */
  public Geometry getGeometry() {
    return mGeometryBuilder.toGeometry();
  }

  /**
   * Returns whether the sketch is a valid geometry of its type.
   *
   * @return true if the sketch is valid
   */
  public boolean isSketchValid() {
    return mGeometryBuilder.isSketchValid();
  }

  /**
   * Returns whether the sketch has no points.
   *
   * @return true if the sketch is empty
   */
  public boolean isEmptyGeometry() {
    return mGeometryBuilder.isEmpty();
  }

  /**
   * Returns whether the gesture in progress must not pan the map.
   *
   * @return true if panning is disabled
   */
  public boolean isDisablePan() {
    return mIsDisablePan;
  }

  /**
   * Removes the whole sketch, as an undoable command. Does nothing if the sketch is empty.
   */
  public void clearGeometry() {
    if (!isEmptyGeometry()) {
      execute(new RemoveGeometryCommand(this, getGeometry()));
    }
  }

  /**
   * Replaces the sketch with the given geometry, as an undoable command. The caller redraws the sketch and tells the
   * listeners.
   *
   * @param geometry the new geometry
   */
  public void replaceGeometry(Geometry geometry) {
    // The snapshot is taken before the replacement, so undo restores it. The command is only
    // recorded, not executed, because the replacement is already done.
    Geometry oldGeometry = getGeometry();
    replaceGeometryInternal(geometry);
    mSketchEditorImpl.addCommand(new ReplaceGeometryCommand(this, oldGeometry, geometry));
  }

  /**
   * Replaces the sketch with the given geometry, without a command. A null or empty geometry empties the sketch.
   *
   * @param geometry the new geometry
   */
  void replaceGeometryInternal(Geometry geometry) {
    // An empty geometry goes through removeGeometry, so the builder is new and the selection
    // cleared.
    if (geometry == null || geometry.isEmpty()) {
      removeGeometry();
    } else {
      mGeometryBuilder.replaceGeometry(geometry);
    }
  }

  /**
   * Empties the sketch and clears the selection, without a command.
   */
  void removeGeometry() {
    // The new builder uses the map view's spatial reference at this time, not the removed
    // geometry's.
    mGeometryBuilder = createGeometryBuilder();
    mSelectedPartIndex = -1;
    selectVertex(null);
  }

  /**
   * Inserts a point into a part; -1 as point index appends it. Parts missing up to the index are added.
   */
  void insertPointInPart(int partIndex, int pointIndex, Point point) {
    if (mGeometryBuilder instanceof MultipartBuilder) {
      PartCollection parts = ((MultipartBuilder) mGeometryBuilder).getParts();
      // Adds empty parts until the index exists; for example, part index 2 on a sketch with 1 part
      // adds two parts.
      while (parts.size() <= partIndex) {
        addPart();
      }
      Part part = parts.get(partIndex);
      if (pointIndex < 0) {
        part.addPoint(point);
      } else {
        part.addPoint(pointIndex, point);
      }
    } else if (mGeometryBuilder instanceof MultipointBuilder) {
      PointCollection points = ((MultipointBuilder) mGeometryBuilder).getPoints();
      // A negative index appends, at index size.
      points.add(pointIndex < 0 ? points.size() : pointIndex, point);
    } else {
      // a point sketch holds a single point
      mGeometryBuilder.replaceGeometry(point);
    }
  }

  /**
   * Removes the point at the index of a part.
   */
  void removePointInPart(int partIndex, int pointIndex) {
    if (mGeometryBuilder instanceof MultipartBuilder) {
      // the part stays, even empty, so the indices of later commands still hold
      ((MultipartBuilder) mGeometryBuilder).getParts().get(partIndex).removePoint(pointIndex);
    } else if (mGeometryBuilder instanceof MultipointBuilder) {
      ((MultipointBuilder) mGeometryBuilder).getPoints().remove(pointIndex);
    } else {
      // A point sketch has only its one point, so removing it empties the sketch whatever the
      // indices.
      mGeometryBuilder = createGeometryBuilder();
    }
  }

  /**
   * Replaces the point at the index of a part.
   */
  void replacePointInPart(int partIndex, int pointIndex, Point point) {
    if (mGeometryBuilder instanceof MultipartBuilder) {
      ((MultipartBuilder) mGeometryBuilder).getParts().get(partIndex).setPoint(pointIndex, point);
    } else if (mGeometryBuilder instanceof MultipointBuilder) {
      ((MultipointBuilder) mGeometryBuilder).getPoints().set(pointIndex, point);
    } else {
      mGeometryBuilder.replaceGeometry(point);
    }
  }

  /**
   * Adds an empty part to a multipart sketch.
   *
   * @return the index of the new part
   */
  int addPart() {
    // Only for multipart sketches; the cast throws for point and multipoint builders.
    MultipartBuilder multipartBuilder = (MultipartBuilder) mGeometryBuilder;
    multipartBuilder.addPart();
    return multipartBuilder.getParts().size() - 1;
  }

  /**
   * Moves every point of a part of a multipart sketch by the given offset.
   */
  void movePartAtIndex(int partIndex, double offsetX, double offsetY) {
    // Offsets are in map units; for example, offset (5,-2) moves (1,1) to (6,-1). The part is
    // rebuilt and set back at its index.
    PartCollection parts = ((MultipartBuilder) mGeometryBuilder).getParts();
    Part part = parts.get(partIndex);
    Part movedPart = new Part(part.getSpatialReference());
    for (Point point : part.getPoints()) {
      movedPart.addPoint(new Point(point.getX() + offsetX, point.getY() + offsetY, point.getSpatialReference()));
    }
    parts.set(partIndex, movedPart);
  }

  /**
   * Selects a part and shows its outline as selected.
   */
  void selectGraphicByPartIndex(int partIndex) {
    mSelectedPartIndex = partIndex;
    for (Graphic graphic : mPartOutlineGraphics) {
      // The attribute is a boxed int, so only graphics whose part index equals partIndex are shown
      // as selected. Closing segments are not changed.
      graphic.setSelected(Objects.equals(graphic.getAttributes().get(Vertex.VERTEX_PART_INDEX), partIndex));
    }
  }

  /**
   * Creates an empty builder of the sketch's kind of multipart geometry.
   */
  MultipartBuilder getNewMultipartBuilder() {
    SpatialReference spatialReference = mGeometryBuilder.getSpatialReference();
    // Every type other than POLYGON gets a polyline builder.
    return getGeometryType() == GeometryType.POLYGON ? new PolygonBuilder(spatialReference)
        : new PolylineBuilder(spatialReference);
  }

  /**
   * Creates a graphic for the segment that closes a polygon part.
   */
  Graphic getLastSegmentGraphic() {
    Graphic graphic = new Graphic();
    graphic.setSymbol(mSketchEditorImpl.getSketchStyleSymbolAdpter().getLineSymbol());
    // The same z index as the part outlines, below the vertices at VERTEX_Z_INDEX.
    graphic.setZIndex(100);
    return graphic;
  }

  /**
   * Gets the symbol that shows a moving geometry of the given type.
   */
  final Symbol getFeedbackSymbolByGeometryType(GeometryType geometryType) {
    SketchStyleSymbolAdapter symbols = mSketchEditorImpl.getSketchStyleSymbolAdpter();
    // GeometryTypeSwitchMap holds this switch's table of geometry types
    switch (GeometryTypeSwitchMap.CASE_LABELS[geometryType.ordinal()]) {
      case 1: // POINT
      case 2: // MULTIPOINT
        return symbols.getFeedbackVertexSymbol();
      case 3: // POLYLINE
        return symbols.getFeedbackLineSymbol();
      case 4: // POLYGON
      case 5: // ENVELOPE
        return symbols.getFeedbackFillSymbol();
      // Any other geometry type gets no feedback symbol.
      default:
        return null;
    }
  }

  /**
   * Converts a point of the map view's screen to the map.
   */
  Point getMapPoint(double x, double y) {
    // The callers check for null before using the point.
    return mMapViewImpl.screenToLocation(new double[]{x, y});
  }

  final boolean isAllowPartSelection() {
    return mSketchEditorImpl.getSketchEditConfiguration().isAllowPartSelection();
  }

  final boolean isRequireSelectionBeforeDrag() {
    return mSketchEditorImpl.getSketchEditConfiguration().isRequireSelectionBeforeDrag();
  }

  /**
   * Tells the editor's listeners that the sketch changed.
   */
  void fireGeometryChanged() {
    mSketchEditorImpl.fireGeometryChanged();
  }

  /**
   * Applies a command and hands it to the editor for undo and redo.
   */
  final void execute(CommandManager.Command command) {
    // The command is applied before it is recorded, so the editor's undo stack only holds applied
    // commands.
    command.redo();
    mSketchEditorImpl.addCommand(command);
  }

  // ---- vertices and selection

  /**
   * Gets the selected vertex.
   *
   * @return the selected vertex, or null if none is selected
   */
  public SketchVertex getSelectedVertex() {
    return mSelectedVertex != null ? mSelectedVertex.getSketchVertex() : null;
  }

  /**
   * Selects a vertex, or clears the selection when vertex is null, and tells the listeners when it changed.
   *
   * @param vertex the vertex, with its graphic
   * @return true
   */
  public boolean selectVertex(Vertex vertex) {
    // Read before the change, so listeners are told the previous vertex.
    SketchVertex previous = getSelectedVertex();
    SketchStyleSymbolAdapter symbols = mSketchEditorImpl.getSketchStyleSymbolAdpter();
    // The old selection gets its plain symbol back before the new one is marked.
    if (mSelectedVertex != null) {
      mSelectedVertex.setSymbol(mSelectedVertex.isMidVertex() ? symbols.getMidVertexSymbol() : symbols.getVertexSymbol());
    }
    mSelectedVertex = vertex;
    if (vertex != null) {
      // Selecting a vertex selects its part too; clearing the selection keeps the part index.
      mSelectedPartIndex = vertex.getPartIndex();
      vertex.setSymbol(vertex.isMidVertex() ? symbols.getSelectedMidVertexSymbol() : symbols.getSelectedVertexSymbol());
    }
    // Listeners hear only of a real change, so selecting the same vertex again fires nothing.
    if (!Objects.equals(previous, getSelectedVertex())) {
      mSketchEditorImpl.fireSelectedVertexChanged(previous);
    }
    // Always true, so the index overload's result only says whether a graphic was found.
    return true;
  }

  /**
   * Selects the vertex at a point index of a part.
   */
  boolean selectVertex(int partIndex, int pointIndex) {
    return selectVertex(partIndex, pointIndex, false);
  }

  /**
   * Selects the vertex, or the mid-vertex, at an index of a part.
   *
   * @return false if the sketch has no such vertex
   */
  boolean selectVertex(int partIndex, int index, boolean isMidVertex) {
    // A -1 index tells findVertexGraphic which kind to match: a vertex by point index, or a
    // mid-vertex by insertion index.
    Graphic graphic = findVertexGraphic(partIndex, isMidVertex ? -1 : index, isMidVertex ? index : -1);
    return graphic != null && selectVertex(new Vertex(graphic));
  }

  /**
   * Returns whether the indices of a sketch vertex name a vertex or mid-vertex of the sketch.
   */
  boolean isSketchVertexInGeometry(SketchVertex sketchVertex) {
    int partIndex = sketchVertex.getPartIndex();
    // Math.max lets part 0 pass on an empty sketch, so insertion index 0 of an empty sketch counts
    // as in the geometry.
    if (partIndex >= Math.max(getPartCount(), 1)) {
      return false;
    }
    int pointCount = getPointCount(partIndex);
    // A negative point index means a mid-vertex. A vertex needs an index below the count, while a
    // mid-vertex may sit at it; for example, 3 points allow insertion indices up to 3.
    return sketchVertex.getPointIndex() >= 0 ? sketchVertex.getPointIndex() < pointCount
        : sketchVertex.getInsertionIndex() <= pointCount;
  }

  /**
   * Finds the graphic that shows a sketch vertex.
   *
   * @return the graphic, or null if none shows it
   */
  public Graphic findSketchVertexGraphic(SketchVertex sketchVertex) {
    return findVertexGraphic(sketchVertex.getPartIndex(), sketchVertex.getPointIndex(),
        sketchVertex.getInsertionIndex());
  }

  /**
   * Removes the selected vertex, as an undoable command.
   *
   * @return false if no vertex is selected
   */
  public boolean removeSelectedVertex() {
    // A mid-vertex is not a point of the sketch, so it cannot be removed.
    if (mSelectedVertex == null || mSelectedVertex.isMidVertex()) {
      return false;
    }
    execute(new RemoveVertexCommand(this, mSelectedVertex.getPartIndex(), mSelectedVertex.getPointIndex(),
        mSelectedVertex.getPoint()));
    return true;
  }

  /**
   * Inserts a vertex after the selected one, or at the end of the sketch when none is selected.
   *
   * @param point the new vertex
   * @return true if the vertex was added
   */
  public boolean insertVertexAfterSelectedVertex(Point point) {
    return addPoint(point);
  }

  /**
   * Moves the selected vertex to a point, as an undoable command.
   *
   * @param point the new location
   * @return false if no vertex is selected
   */
  public boolean moveSelectedVertex(Point point) {
    // A mid-vertex is not a point of the sketch, so it cannot be moved.
    if (mSelectedVertex == null || mSelectedVertex.isMidVertex()) {
      return false;
    }
    int partIndex = mSelectedVertex.getPartIndex();
    int pointIndex = mSelectedVertex.getPointIndex();
    // The from and to indices are the same; only the point changes.
    execute(new MoveVertexCommand(this, partIndex, pointIndex, mSelectedVertex.getPoint(), pointIndex, point));
    return true;
  }

  // ---- pointer input

  /**
   * Handles a primary click: a vertex hit is selected, a mid-vertex hit becomes a vertex, and a click elsewhere adds
   * a point.
   *
   * @return the callout to show for the click
   */
  public ListenableFuture<CalloutInfo> onSinglePointerClicked(double x, double y, InteractionType interactionType) {
    // The action runs only after the identify completes, not when this method returns.
    return identifyAndRun(x, y, (graphics, screenPoint) -> {
      Graphic vertexGraphic = findVertexGraphicIn(graphics);
      if (vertexGraphic != null) {
        if (isAllowVertexEditing()) {
          Vertex vertex = new Vertex(vertexGraphic);
          // A click on a mid-vertex inserts a real vertex there, and AddVertexCommand selects it.
          if (vertex.isMidVertex()) {
            execute(new AddVertexCommand(this, vertex.getPartIndex(), vertex.getInsertionIndex(), vertex.getPoint()));
          } else {
            selectVertex(vertex);
          }
        }
      } else {
        Point mapPoint = getMapPoint(x, y);
        if (mapPoint != null) {
          addPoint(mapPoint);
        }
      }
      // The callout uses the graphics identified before this click's edit.
      return getCalloutInfoFromGraphicsAt(graphics, screenPoint);
    });
  }

  /**
   * Handles a secondary click: a vertex hit is selected; nothing is added.
   *
   * @return the callout to show for the click
   */
  public ListenableFuture<CalloutInfo> onSecondarySinglePointerClicked(double x, double y,
      InteractionType interactionType) {
    return identifyAndRun(x, y, (graphics, screenPoint) -> {
      Graphic vertexGraphic = findVertexGraphicIn(graphics);
      // A secondary click never adds or inserts a vertex.
      if (vertexGraphic != null && isAllowVertexEditing() && !new Vertex(vertexGraphic).isMidVertex()) {
        selectVertex(new Vertex(vertexGraphic));
      }
      return getCalloutInfoFromGraphicsAt(graphics, screenPoint);
    });
  }

  /**
   * Handles a press. Nothing is moved before the drag passes the move tolerance.
   *
   * @return false, so the press also reaches the map
   */
  public boolean onSinglePointerDown(double x, double y, InteractionType interactionType) {
    // Clears pan disabling left over from an earlier gesture.
    mIsDisablePan = false;
    return false;
  }

  /**
   * Starts a drag at the press point: it moves the vertex pressed, or else the whole sketch if it was pressed and
   * moves are allowed.
   *
   * @return true
   */
  public boolean prepareMove(double x, double y, InteractionType interactionType) {
    // The identify is asynchronous, so the drag state is set only once it completes; until then
    // onSinglePointerMove finds no drag and returns false.
    ListenableFuture<IdentifyGraphicsOverlayResult> future =
        mMapViewImpl.identifyGraphicsOverlayAsync(mSketchOverlay, new double[]{x, y}, IDENTIFY_TOLERANCE, false);
    future.addDoneListener(() -> {
      List<Graphic> graphics;
      try {
        // The future is done in its done listener, so get returns at once.
        graphics = future.get().getGraphics();
      } catch (Exception e) {
        // a failed identify starts no move
        return;
      }
      Graphic vertexGraphic = findVertexGraphicIn(graphics);
      if (vertexGraphic != null && isAllowVertexEditing()) {
        Vertex vertex = new Vertex(vertexGraphic);
        boolean selected = vertex.equals(mSelectedVertex);
        // Mid-vertices are never dragged. A vertex is dragged when it is already selected, or when
        // selection before drag is not required.
        if (!vertex.isMidVertex() && (selected || !isRequireSelectionBeforeDrag())) {
          selectVertex(vertex);
          mMovingVertex = vertex;
          mMovingVertexStartPoint = vertex.getPoint();
          mIsDisablePan = true;
        }
      } else if (!graphics.isEmpty() && isAllowMove()) {
        mMoveStartPoint = getMapPoint(x, y);
        mMoveStartGeometry = getGeometry();
        mIsDisablePan = true;
      }
    });
    // Always true, whatever the identify later finds.
    return true;
  }

  /**
   * Moves the dragged vertex or sketch to the pointer.
   *
   * @return true if a vertex or the sketch is being moved
   */
  public boolean onSinglePointerMove(double x, double y, InteractionType interactionType) {
    Point mapPoint = getMapPoint(x, y);
    if (mapPoint == null) {
      return false;
    }
    if (mMovingVertex != null) {
      // Each move replaces the point without a command; only the release records one.
      replacePointInPart(mMovingVertex.getPartIndex(), mMovingVertex.getPointIndex(), mapPoint);
    } else if (mMoveStartGeometry != null) {
      // The sketch moves from the snapshot by the total offset since the press, so offsets do not
      // add up. For example, press at (10,10) and pointer at (13,8) move the start geometry by
      // (3,-2).
      replaceGeometryInternal(GeometryEngine.move(mMoveStartGeometry, mapPoint.getX() - mMoveStartPoint.getX(),
          mapPoint.getY() - mMoveStartPoint.getY()));
    } else {
      return false;
    }
    updateSketch();
    return true;
  }

  /**
   * Ends a drag, and records the move as an undoable command.
   *
   * @return true if a vertex or the sketch was moved
   */
  public boolean onSinglePointerUp(double x, double y, InteractionType interactionType) {
    mIsDisablePan = false;
    if (mMovingVertex != null) {
      int partIndex = mMovingVertex.getPartIndex();
      int pointIndex = mMovingVertex.getPointIndex();
      // The end point is read back from the sketch, so it is the last move's point, not the
      // release position.
      Point toPoint = getPoint(partIndex, pointIndex);
      // The start point is the snapshot from the press. Executing writes the current point again,
      // so the sketch is unchanged, and records the move.
      execute(new MoveVertexCommand(this, partIndex, pointIndex, mMovingVertexStartPoint, pointIndex, toPoint));
      mMovingVertex = null;
      mMovingVertexStartPoint = null;
      return true;
    }
    if (mMoveStartGeometry != null) {
      execute(new MoveGeometryCommand(this, mMoveStartGeometry, getGeometry()));
      mMoveStartGeometry = null;
      mMoveStartPoint = null;
      return true;
    }
    return false;
  }

  /**
   * Follows the hovering pointer. Tools that show no feedback return false.
   *
   * @return true if the tool shows feedback
   */
  public boolean onRubberBandMove(double x, double y) {
    return false;
  }

  /**
   * Removes the hover feedback when the pointer leaves the view.
   *
   * @return true if the tool showed feedback
   */
  public boolean onRubberBandExited() {
    return false;
  }

  /**
   * Builds the callout of a click from the sketch graphics it hit: removing a vertex for a vertex, clearing the
   * sketch for a line or fill, none otherwise.
   */
  final CalloutInfo getCalloutInfoFromGraphicsAt(List<Graphic> graphics, double[] screenPoint) {
    Graphic vertexGraphic = findVertexGraphicIn(graphics);
    // A mid-vertex hit gets no remove callout and falls through to the outline check.
    if (vertexGraphic != null && !new Vertex(vertexGraphic).isMidVertex()) {
      return new CalloutInfo(this, CalloutContentType.REMOVE_VERTEX, (Point) vertexGraphic.getGeometry());
    }
    Point mapPoint = getMapPoint(screenPoint[0], screenPoint[1]);
    for (Graphic graphic : graphics) {
      // A mid-vertex on an outline is caught here too, so its callout clears the part.
      if (mPartOutlineGraphics.contains(graphic) || mLastSegmentGraphics.contains(graphic)
          || (graphic.equals(mFillGraphic))) {
        return new CalloutInfo(this, CalloutContentType.CLEAR_PART, mapPoint);
      }
    }
    return new CalloutInfo(this, CalloutContentType.NONE, mapPoint);
  }

  // ---- drawing

  /**
   * Draws the sketch anew: fill, part outlines, the segments that close polygon parts, vertices and mid-vertices.
   * The selected vertex stays selected if the sketch still has it.
   */
  protected void updateSketch() {
    SketchStyleSymbolAdapter symbols = mSketchEditorImpl.getSketchStyleSymbolAdpter();
    // Clears the whole overlay, including feedback shown by showFeedback, which must be shown
    // again afterwards.
    mSketchOverlay.getGraphics().clear();
    mPartOutlineGraphics.clear();
    mLastSegmentGraphics.clear();
    mVertexGraphics.clear();

    // Only tools that create mFillGraphic draw a fill, and the same graphic is reused on each
    // drawing.
    if (mFillGraphic != null && !isEmptyGeometry()) {
      mFillGraphic.setSymbol(symbols.getFillSymbol());
      mFillGraphic.setGeometry(getGeometry());
      mSketchOverlay.getGraphics().add(mFillGraphic);
    }

    boolean isPolygon = getGeometryType() == GeometryType.POLYGON;
    int partCount = getPartCount();
    for (int partIndex = 0; partIndex < partCount; partIndex++) {
      int pointCount = getPointCount(partIndex);
      // Point and multipoint sketches have no outlines.
      if (mGeometryBuilder instanceof MultipartBuilder) {
        Part part = ((MultipartBuilder) mGeometryBuilder).getParts().get(partIndex);
        PolylineBuilder outline = new PolylineBuilder(mGeometryBuilder.getSpatialReference());
        outline.addPart(part);
        Graphic outlineGraphic = new Graphic(outline.toGeometry(), symbols.getLineSymbol());
        outlineGraphic.setZIndex(100);
        outlineGraphic.getAttributes().put(Vertex.VERTEX_PART_INDEX, partIndex);
        mSketchOverlay.getGraphics().add(outlineGraphic);
        mPartOutlineGraphics.add(outlineGraphic);
        // Only polygon parts of 3 points or more get a closing segment; with 2 points the outline
        // already joins them.
        if (isPolygon && pointCount > 2) {
          PolylineBuilder closing = new PolylineBuilder(mGeometryBuilder.getSpatialReference());
          closing.addPart();
          closing.getParts().get(0).addPoint(part.getEndPoint());
          closing.getParts().get(0).addPoint(part.getStartPoint());
          Graphic closingGraphic = getLastSegmentGraphic();
          closingGraphic.getAttributes().put(Vertex.VERTEX_PART_INDEX, partIndex);
          closingGraphic.setGeometry(closing.toGeometry());
          mSketchOverlay.getGraphics().add(closingGraphic);
          mLastSegmentGraphics.add(closingGraphic);
        }
      }
      for (int pointIndex = 0; pointIndex < pointCount; pointIndex++) {
        Point point = getPoint(partIndex, pointIndex);
        addVertexGraphic(point, partIndex, Vertex.VERTEX_POINT_INDEX, pointIndex, symbols.getVertexSymbol());
        // a mid-vertex between this vertex and the next one; a polygon's last one closes the ring
        boolean hasNext = pointIndex + 1 < pointCount || (isPolygon && pointCount > 2);
        // Only multipart sketches get mid-vertices, and never on a single-point part.
        if (mGeometryBuilder instanceof MultipartBuilder && hasNext && pointCount > 1) {
          // The modulo wraps the last point to the first; for example, index 3 of 4 pairs with 0.
          Point next = getPoint(partIndex, (pointIndex + 1) % pointCount);
          Point midPoint = new Point((point.getX() + next.getX()) / 2, (point.getY() + next.getY()) / 2,
              point.getSpatialReference());
          // The insertion index is the index of the next point; for example, the mid-vertex
          // between points 2 and 3 is at 3, and a 4-point ring's closing mid-vertex is at 4, the
          // point count.
          addVertexGraphic(midPoint, partIndex, Vertex.VERTEX_INSERTION_INDEX, pointIndex + 1,
              symbols.getMidVertexSymbol());
        }
      }
    }

    // the graphic of the selected vertex is new now
    if (mSelectedVertex != null) {
      Graphic graphic = findSketchVertexGraphic(mSelectedVertex.getSketchVertex());
      // If the sketch no longer has the vertex, the selection is dropped and no listener is told.
      mSelectedVertex = graphic != null ? new Vertex(graphic) : null;
      if (mSelectedVertex != null) {
        mSelectedVertex.setSymbol(mSelectedVertex.isMidVertex() ? symbols.getSelectedMidVertexSymbol()
            : symbols.getSelectedVertexSymbol());
      }
    }
  }

  /**
   * Shows or hides a feedback graphic above the sketch.
   */
  final void showFeedback(Graphic feedbackGraphic, boolean visible) {
    // Above every sketch graphic, however the feedback graphic was set up.
    feedbackGraphic.setZIndex(FEEDBACK_Z_INDEX);
    // Adds or removes only on a change, so repeated calls do not add the graphic twice.
    boolean shown = mSketchOverlay.getGraphics().contains(feedbackGraphic);
    if (visible && !shown) {
      mSketchOverlay.getGraphics().add(feedbackGraphic);
    } else if (!visible && shown) {
      mSketchOverlay.getGraphics().remove(feedbackGraphic);
    }
  }

  // ---- helpers

  int getPartCount() {
    if (mGeometryBuilder instanceof MultipartBuilder) {
      return ((MultipartBuilder) mGeometryBuilder).getParts().size();
    }
    // a point or multipoint sketch is one part, once it has a point
    return isEmptyGeometry() ? 0 : 1;
  }

  int getPointCount(int partIndex) {
    if (mGeometryBuilder instanceof MultipartBuilder) {
      PartCollection parts = ((MultipartBuilder) mGeometryBuilder).getParts();
      // A part index past the end counts as 0 points, so addPoint on a sketch with no parts
      // appends at 0.
      return partIndex < parts.size() ? parts.get(partIndex).getPointCount() : 0;
    }
    if (mGeometryBuilder instanceof MultipointBuilder) {
      return ((MultipointBuilder) mGeometryBuilder).getPoints().size();
    }
    return isEmptyGeometry() ? 0 : 1;
  }

  Point getPoint(int partIndex, int pointIndex) {
    if (mGeometryBuilder instanceof MultipartBuilder) {
      return ((MultipartBuilder) mGeometryBuilder).getParts().get(partIndex).getPoint(pointIndex);
    }
    if (mGeometryBuilder instanceof MultipointBuilder) {
      return ((MultipointBuilder) mGeometryBuilder).getPoints().get(pointIndex);
    }
    // A point sketch ignores the indices and returns its one point.
    return (Point) getGeometry();
  }

  private boolean isAllowVertexEditing() {
    return mSketchEditorImpl.getSketchEditConfiguration().isAllowVertexEditing();
  }

  private boolean isAllowMove() {
    return mSketchEditorImpl.getSketchEditConfiguration().isAllowMove();
  }

  private GeometryBuilder createGeometryBuilder() {
    return GeometryBuilder.create(getGeometryType(), mMapViewImpl.getSpatialReference());
  }

  private void addVertexGraphic(Point point, int partIndex, String indexKey, int index, Symbol symbol) {
    Graphic graphic = new Graphic(point, symbol);
    graphic.setZIndex(VERTEX_Z_INDEX);
    Map<String, Object> attributes = graphic.getAttributes();
    attributes.put(Vertex.VERTEX_PART_INDEX, partIndex);
    // Vertices carry VERTEX_POINT_INDEX and mid-vertices carry VERTEX_INSERTION_INDEX; the find
    // methods tell them apart by which key is present.
    attributes.put(indexKey, index);
    mSketchOverlay.getGraphics().add(graphic);
    mVertexGraphics.add(graphic);
  }

  private Graphic findVertexGraphic(int partIndex, int pointIndex, int insertionIndex) {
    for (Graphic graphic : mVertexGraphics) {
      Map<String, Object> attributes = graphic.getAttributes();
      // Both sides are compared as boxed integers, so the attribute must hold an Integer to match.
      if (Objects.equals(attributes.get(Vertex.VERTEX_PART_INDEX), partIndex)
          && (pointIndex >= 0 ? Objects.equals(attributes.get(Vertex.VERTEX_POINT_INDEX), pointIndex)
          : Objects.equals(attributes.get(Vertex.VERTEX_INSERTION_INDEX), insertionIndex))) {
        return graphic;
      }
    }
    return null;
  }

  // A vertex is preferred to a mid-vertex when both are hit.
  private Graphic findVertexGraphicIn(List<Graphic> graphics) {
    Graphic midVertexGraphic = null;
    for (Graphic graphic : graphics) {
      if (mVertexGraphics.contains(graphic)) {
        // Only vertices carry a point index, so a vertex is returned at once.
        if (graphic.getAttributes().get(Vertex.VERTEX_POINT_INDEX) != null) {
          return graphic;
        }
        // Of several mid-vertices hit, the first in identify order wins.
        if (midVertexGraphic == null) {
          midVertexGraphic = graphic;
        }
      }
    }
    return midVertexGraphic;
  }

  /**
   * Identifies the sketch graphics at a screen point, then hands them to the action when the identify is done.
   */
  final ListenableFuture<CalloutInfo> identifyAndRun(double x, double y, IdentifiedAction action) {
    double[] screenPoint = new double[]{x, y};
    ListenableFuture<IdentifyGraphicsOverlayResult> identifyFuture =
        mMapViewImpl.identifyGraphicsOverlayAsync(mSketchOverlay, screenPoint, IDENTIFY_TOLERANCE, false);
    // The task runs as the identify's done listener, so get returns at once.
    ListenableFutureTask<CalloutInfo> futureTask = new ListenableFutureTask<>(() -> {
      IdentifyGraphicsOverlayResult result = identifyFuture.get();
      return action.run(result.getGraphics(), screenPoint);
    });
    identifyFuture.addDoneListener(futureTask);
    // The returned future completes only after the action has run.
    return futureTask;
  }

  /**
   * What a click does with the sketch graphics it hit.
   */
  interface IdentifiedAction {
    CalloutInfo run(List<Graphic> graphics, double[] screenPoint);
  }

  /**
   * Undoable creation of the sketch geometry: redo installs mGeometry and undo removes it. Each step
   * refreshes the sketch before listeners hear of the change.
   */
  public static final class AddGeometryCommand implements CommandManager.Command {
      private final Geometry mGeometry;
      private final SketchTool mSketchTool;

      public AddGeometryCommand(SketchTool sketchTool, Geometry geometry) {
          this.mSketchTool = sketchTool;
          this.mGeometry = geometry;
      }

      @Override
      public final void redo() {
          this.mSketchTool.replaceGeometryInternal(this.mGeometry);
          this.mSketchTool.updateSketch();
          this.mSketchTool.fireGeometryChanged();
      }

      @Override
      public final void undo() {
          this.mSketchTool.removeGeometry();
          this.mSketchTool.updateSketch();
          this.mSketchTool.fireGeometryChanged();
      }
  }

  /**
   * Undoable insertion of one vertex at (mPartIndex, mPointIndex). Undo removes that same position,
   * so the part's indices must not shift between the two steps.
   */
  public static final class AddVertexCommand implements CommandManager.Command {
      private final Point mPoint;
      private final int mPartIndex;
      private final int mPointIndex;
      private final SketchTool mSketchTool;

      public AddVertexCommand(SketchTool sketchTool, int partIndex, int pointIndex, Point point) {
          this.mSketchTool = sketchTool;
          this.mPartIndex = partIndex;
          this.mPointIndex = pointIndex;
          this.mPoint = point;
      }

      @Override
      public final void redo() {
          this.mSketchTool.insertPointInPart(this.mPartIndex, this.mPointIndex, this.mPoint);
          this.mSketchTool.updateSketch();
          // Selection comes after updateSketch because the lookup uses the new vertex graphics.
          this.mSketchTool.selectVertex(this.mPartIndex, this.mPointIndex);
          this.mSketchTool.fireGeometryChanged();
      }

      @Override
      public final void undo() {
          this.mSketchTool.removePointInPart(this.mPartIndex, this.mPointIndex);
          this.mSketchTool.updateSketch();
          // After removal the vertex before the inserted one is selected, e.g. pointIndex 3 selects
          // 2. An insertion at index 0 leaves nothing before it, so the selection is cleared.
          int previousIndex = this.mPointIndex - 1;
          if (previousIndex < 0) {
              this.mSketchTool.selectVertex(null);
          } else {
              this.mSketchTool.selectVertex(this.mPartIndex, previousIndex);
          }
          this.mSketchTool.fireGeometryChanged();
      }
  }

  /**
   * Undoable move of the whole geometry, held as two full snapshots. Undo reinstalls mFromGeometry
   * and redo mToGeometry, so neither depends on the current geometry.
   */
  public static final class MoveGeometryCommand implements CommandManager.Command {
      private final Geometry mFromGeometry;
      private final Geometry mToGeometry;
      private final SketchTool mSketchTool;

      public MoveGeometryCommand(SketchTool sketchTool, Geometry fromGeometry, Geometry toGeometry) {
          this.mSketchTool = sketchTool;
          this.mFromGeometry = fromGeometry;
          this.mToGeometry = toGeometry;
      }

      @Override
      public final void redo() {
          this.mSketchTool.replaceGeometryInternal(this.mToGeometry);
          this.mSketchTool.updateSketch();
          this.mSketchTool.fireGeometryChanged();
      }

      @Override
      public final void undo() {
          this.mSketchTool.replaceGeometryInternal(this.mFromGeometry);
          this.mSketchTool.updateSketch();
          this.mSketchTool.fireGeometryChanged();
      }
  }

  /**
   * Undoable move of one vertex within a part, holding the point before and after with their
   * indices. Both steps replace in place, so the part's vertex count never changes. Redo writes and
   * selects the target; undo writes and selects the origin.
   */
  public static final class MoveVertexCommand implements CommandManager.Command {
      private final SketchTool mSketchTool;
      private final Point mFromPoint;
      private final int mFromPointIndex;
      private final int mPartIndex;
      private final Point mToPoint;
      private final int mToPointIndex;

      public MoveVertexCommand(SketchTool sketchTool, int partIndex, int fromPointIndex, Point fromPoint,
              int toPointIndex, Point toPoint) {
          this.mSketchTool = sketchTool;
          this.mPartIndex = partIndex;
          this.mFromPointIndex = fromPointIndex;
          this.mFromPoint = fromPoint;
          this.mToPointIndex = toPointIndex;
          this.mToPoint = toPoint;
      }

      @Override
      public final void redo() {
          this.mSketchTool.replacePointInPart(this.mPartIndex, this.mToPointIndex, this.mToPoint);
          this.mSketchTool.updateSketch();
          // Selection comes after updateSketch because the lookup uses the new vertex graphics.
          this.mSketchTool.selectVertex(this.mPartIndex, this.mToPointIndex);
          this.mSketchTool.fireGeometryChanged();
      }

      @Override
      public final void undo() {
          this.mSketchTool.replacePointInPart(this.mPartIndex, this.mFromPointIndex, this.mFromPoint);
          this.mSketchTool.updateSketch();
          this.mSketchTool.selectVertex(this.mPartIndex, this.mFromPointIndex);
          this.mSketchTool.fireGeometryChanged();
      }
  }

  /**
   * Inverse of AddGeometryCommand: redo removes the geometry, and undo reinstalls the snapshot taken
   * at construction. Each step refreshes the sketch before listeners are notified.
   */
  public static final class RemoveGeometryCommand implements CommandManager.Command {
      private final Geometry mGeometry;
      private final SketchTool mSketchTool;

      public RemoveGeometryCommand(SketchTool sketchTool, Geometry geometry) {
          this.mSketchTool = sketchTool;
          this.mGeometry = geometry;
      }

      @Override
      public final void redo() {
          this.mSketchTool.removeGeometry();
          this.mSketchTool.updateSketch();
          this.mSketchTool.fireGeometryChanged();
      }

      @Override
      public final void undo() {
          this.mSketchTool.replaceGeometryInternal(this.mGeometry);
          this.mSketchTool.updateSketch();
          this.mSketchTool.fireGeometryChanged();
      }
  }

  /**
   * Undoable removal of one vertex. mPoint keeps the removed point, so undo can insert it again at
   * the same part and index and select it.
   */
  public static final class RemoveVertexCommand implements CommandManager.Command {
      private final Point mPoint;
      private final int mPartIndex;
      private final int mPointIndex;
      private final SketchTool mSketchTool;

      public RemoveVertexCommand(SketchTool sketchTool, int partIndex, int pointIndex, Point point) {
          this.mSketchTool = sketchTool;
          this.mPartIndex = partIndex;
          this.mPointIndex = pointIndex;
          this.mPoint = point;
      }

      @Override
      public final void redo() {
          this.mSketchTool.removePointInPart(this.mPartIndex, this.mPointIndex);
          this.mSketchTool.updateSketch();
          // Selects the vertex before the removed one, clamped to 0, e.g. removing index 0 selects
          // the new first vertex. If the geometry is now empty, no vertex is left to select, so the
          // selection is cleared.
          int previousIndex = this.mPointIndex - 1;
          int selectIndex = previousIndex >= 0 ? previousIndex : 0;
          if (!this.mSketchTool.isEmptyGeometry()) {
              this.mSketchTool.selectVertex(this.mPartIndex, selectIndex);
          } else {
              this.mSketchTool.selectVertex(null);
          }
          this.mSketchTool.fireGeometryChanged();
      }

      @Override
      public final void undo() {
          this.mSketchTool.insertPointInPart(this.mPartIndex, this.mPointIndex, this.mPoint);
          this.mSketchTool.updateSketch();
          this.mSketchTool.selectVertex(this.mPartIndex, this.mPointIndex);
          this.mSketchTool.fireGeometryChanged();
      }
  }

  /**
   * Undoable swap of the whole geometry between two snapshots: undo reinstalls mOld and redo mNew.
   * Each step replaces, then refreshes the sketch, then notifies.
   */
  public static final class ReplaceGeometryCommand implements CommandManager.Command {
      private final Geometry mNew;
      private final Geometry mOld;
      private final SketchTool mSketchTool;

      public ReplaceGeometryCommand(SketchTool sketchTool, Geometry oldGeometry, Geometry newGeometry) {
          this.mSketchTool = sketchTool;
          this.mOld = oldGeometry;
          this.mNew = newGeometry;
      }

      @Override
      public final void redo() {
          this.mSketchTool.replaceGeometryInternal(this.mNew);
          this.mSketchTool.updateSketch();
          this.mSketchTool.fireGeometryChanged();
      }

      @Override
      public final void undo() {
          this.mSketchTool.replaceGeometryInternal(this.mOld);
          this.mSketchTool.updateSketch();
          this.mSketchTool.fireGeometryChanged();
      }
  }

  /**
   * Kind of content for a sketch callout, with NONE for none.
   */
  public enum CalloutContentType {
      REMOVE_VERTEX,
      CLEAR_PART,
      NONE
  }

  /**
   * Pairs a callout content type with the leader point. Both fields are set only in the constructor.
   */
  public static class CalloutInfo {
      private SketchTool.CalloutContentType mCalloutContentType;
      private Point mPoint;
      final SketchTool sketchTool;

      public CalloutInfo(SketchTool sketchTool, SketchTool.CalloutContentType calloutContentType, Point point) {
          this.sketchTool = sketchTool;
          this.mCalloutContentType = calloutContentType;
          this.mPoint = point;
      }

      public SketchTool.CalloutContentType getCalloutContentType() {
          return this.mCalloutContentType;
      }

      public Point getLeaderPoint() {
          return this.mPoint;
      }
  }

  /**
   * Input kind driving the sketch tool: mouse or touch.
   */
  public enum InteractionType {
      MOUSE,
      TOUCH
  }
}
