package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreErrorType;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CommandManager;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.SelectedVertexChangedEvent;
import com.esri.arcgisruntime.mapping.view.SelectedVertexChangedListener;
import com.esri.arcgisruntime.mapping.view.SketchCreationMode;
import com.esri.arcgisruntime.mapping.view.SketchEditConfiguration;
import com.esri.arcgisruntime.mapping.view.SketchEditor;
import com.esri.arcgisruntime.mapping.view.SketchGeometryChangedEvent;
import com.esri.arcgisruntime.mapping.view.SketchGeometryChangedListener;
import com.esri.arcgisruntime.mapping.view.SketchStyle;
import com.esri.arcgisruntime.mapping.view.SketchVertex;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implementation behind {@link SketchEditor}. Deprecated since 200.2.0 and marked for removal.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class SketchEditorImpl {

  private static final String MSG_CURVE_GEOMETRY_UNSUPPORTED =
      "SketchEditor does not support geometries that have curves.";

  private final List<ListenerRunner<SelectedVertexChangedListener, SelectedVertexChangedEvent>>
      mSelectedVertexChangedListenerRunners = new CopyOnWriteArrayList<>();
  /**
   * A single history is shared by all sketches of this editor. It is cleared only by stop() or
   * clearRedoUndo().
   */
  private final CommandManager mCommandManager = new CommandManager();

  // Geometry changed listeners that take GeometryChangedEvents.
  private final List<ListenerRunner<SketchGeometryChangedListener, SketchGeometryChangedEvent>>
      mGeometryChangedListenerRunners = new CopyOnWriteArrayList<>();

  /**
   * This is passed as the event source so listeners receive the public SketchEditor.
   */
  private SketchEditor mSketchEditor;

  private SketchTool mSketchTool;
  private SketchCreationMode mSketchCreationMode;
  private boolean mStarted = false;
  private GraphicsOverlay mSketchOverlay;
  private MapViewImpl mMapViewImpl;
  private float mOpacity = 1.0f;
  private boolean mVisible = true;
  private SketchStyle mSketchStyle;
  private SketchStyleSymbolAdapter mSketchStyleSymbolAdapter;
  private SketchEditConfiguration mEditConfiguration;

  /**
   * Creates a new SketchEditorImpl.
   */
  public SketchEditorImpl(SketchEditor sketchEditor) {
    Check.throwIfNull(sketchEditor, "sketchEditor");
    // setSketchStyle is used here, not a field assignment, so the style symbol adapter exists
    // before any sketch starts.
    this.setSketchStyle(new SketchStyle());
    this.mEditConfiguration = new SketchEditConfiguration();
    this.mSketchEditor = sketchEditor;
  }

  /**
   * Starts creating a new sketch. Instantiates a sketch tool that will create a {@link Geometry} of the
   * type defined by {@link SketchCreationMode}. Geometry sketches may be offered by this object either through
   * rubberband or finger-drawn sketching.
   *
   * @param creationMode the sketch creation mode
   */
  public final void start(SketchCreationMode creationMode) {
    // This reuses the configuration from the last successful start, or the default one created in
    // the constructor.
    this.start(creationMode, this.mEditConfiguration);
  }

  /**
   * Starts creating a new sketch. Instantiates a sketch tool that will create a {@link Geometry} of the
   * type defined by {@link SketchCreationMode}.
   *
   * @param creationMode        the sketch creation mode
   * @param editConfiguration   the sketch edit configuration for new sketch
   */
  public final void start(SketchCreationMode creationMode, SketchEditConfiguration editConfiguration) {
    Check.throwIfNull(creationMode, "creationMode");
    Check.throwIfNull(editConfiguration, "editConfiguration");
    startEditing(null, creationMode, editConfiguration);
  }

  /**
   * Starts editing existing geometry. Configured edit configuration will be used for new sketch.
   *
   * <p>Note: In order to use the SketchEditor, {@link #setMapView(MapViewImpl)} must be set first.</p>
   *
   * @param geometry The geometry to edit an existing sketch.
   */
  public final void start(Geometry geometry) {
    // A null mode makes the mode be inferred from the geometry type.
    this.start(geometry, null);
  }

  /**
   * Starts creating a new sketch. Instantiates a sketch tool that will create a {@link Geometry} of the
   * type defined by {@link SketchCreationMode}.
   *
   * <p>Note: this will use the edit configuration previously set by user, by default is
   * `{@link SketchEditConfiguration#SketchEditConfiguration()} constructor</p>
   *
   * @param geometry         The geometry to be used to create a sketch
   * @param creationMode     The sketch creation mode
   */
  public final void start(Geometry geometry, SketchCreationMode creationMode) {
    // This uses the configuration from the last successful start, not a new default one.
    this.start(geometry, creationMode, this.mEditConfiguration);
  }

  /**
   * Starts creating a new sketch on a given {@code Geometry} with the provided {@code SketchCreationMode}
   * and {@code SketchEditConfiguration}.
   *
   * <p>Note: If the provided {@code Geometry} is not compatible with the provided {@code SketchCreationMode}
   * an IllegalArgumentException is thrown</p>
   *
   * <p>You can modify the geometry while editing by calling {@link #replaceGeometry(Geometry)}</p>
   *
   * @param geometry          The geometry to be used to create a sketch
   * @param creationMode      The sketch creation mode, if null, it will automatically create from Geometry
   * @param editConfiguration The sketch edit configuration
   */
  public final void start(Geometry geometry, SketchCreationMode creationMode,
                          SketchEditConfiguration editConfiguration) {
    Check.throwIfNull(geometry, "geometry");
    Check.throwIfNull(editConfiguration, "editConfiguration");
    // The curve check runs before the mode check, so a curved geometry always reports the curve
    // error, even when its type would also mismatch the mode.
    throwIfHasCurves(geometry);
    // A null mode is inferred as non-freehand, so an inferred mode is never RECTANGLE,
    // FREEHAND_LINE or FREEHAND_POLYGON. For example, a polygon becomes POLYGON.
    if (creationMode == null) {
      creationMode = this.getCreationMode(geometry, false);
    } else {
      checkGeometryCreationMode(geometry, creationMode);
    }
    startEditing(geometry, creationMode, editConfiguration);
  }

  /**
   * Clears the geometry of the current sketch, if a sketch tool exists.
   */
  public final void clearGeometry() {
    // Clearing without a tool is ignored rather than throwing.
    if (this.mSketchTool != null) {
      this.mSketchTool.clearGeometry();
    }
  }

  /**
   * Returns whether the SketchEditor has started.
   *
   * @return true if the SketchEditor is started, otherwise false
   */
  public final boolean isStarted() {
    return this.mStarted;
  }

  /**
   * Replaces the existing {@link Geometry} with a new {@link Geometry}. If no call to
   * {@link #start(SketchCreationMode)} or {@link #start(Geometry)} was made, an IllegalStateException is thrown.
   * If the new {@link Geometry} is not compatible with the sketch's {@link SketchCreationMode}, an
   * IllegalArgumentException is thrown.
   *
   * @param geometry The {@link Geometry} to set onto the {@link SketchEditorImpl}, the {@link SketchEditorImpl}
   *                 must have been started already by a previous call to {@link #start(SketchCreationMode)} or
   *                 {@link #start(Geometry)} and need to be stopped by calling {@link #stop()}.
   */
  public final void replaceGeometry(Geometry geometry) {
    Check.throwIfNull(geometry, "geometry");
    throwIfHasCurves(geometry);
    // The new geometry is checked against the mode of the running sketch, so replaceGeometry can
    // never change the creation mode.
    if(this.mStarted) {
      // Will throw IllegalArgumentException if sketch is not compatible with the new geometry
      checkGeometryCreationMode(geometry, this.mSketchCreationMode);
      // replace geometry and update graphics
      this.mSketchTool.replaceGeometry(geometry);
      // The graphics are redrawn before the change event fires, so listeners see the sketch
      // already updated.
      this.mSketchTool.updateSketch();
      this.mSketchTool.fireGeometryChanged();
    } else {
      throw new IllegalStateException("The replaceGeometry method cannot be called if the sketch editor is not started.");
    }
  }

  /**
   * Checks if the sketch geometry is valid, occasionally the sketch geometry
   * can become invalid if vertices are deleted or moved. For example, consider a pentagon sketch geometry, if 4
   * vertices are deleted the pentagon will be degenerated to a line which is not a valid geometry.
   *
   * @return true if the sketch geometry is valid, may be false for polylines and polygons.
   */
  public final boolean isSketchValid() {
    // This is false, not an exception, when no sketch is running.
    if (this.mSketchTool != null && this.mSketchTool.isSketchValid()) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Completely stop geometry creation and clear all associated SketchEditor data.
   */
  public final void stop() {
    // Stopping when not started does nothing. While started, the overlay is non-null because
    // startEditing required a map view. Style, edit configuration, opacity and visibility survive
    // a stop. The undo/redo history does not, so commands from one sketch cannot be undone in the
    // next.
    if (this.isStarted()) {
      this.mSketchTool.clearGeometry();
      this.mSketchOverlay.getGraphics().clear();
      this.mCommandManager.clear();
      this.mSketchTool = null;
      this.mSketchCreationMode = null;
      this.mStarted = false;
    }
  }

  public final boolean isVisible() { return this.mVisible; }

  /***
   * Sets whether or not the {@link GraphicsOverlay} which the sketch is drawn upon should be made visible.
   * The SketchEditor can be started and geometries can be created but they may not be visible.
   *
   * @see GraphicsOverlay#setVisible(boolean)
   * @param visible true if the geometry should be visible, or false if not.
   */
  public final void setVisible(boolean visible) {
    // The value is kept even without an overlay and is applied at the next start.
    this.mVisible = visible;
    if (this.mSketchOverlay != null) {
      this.mSketchOverlay.setVisible(this.mVisible);
    }
  }

  /***
   * Sets the opacity of the {@link GraphicsOverlay} which the sketch is drawn upon.
   *
   * @see GraphicsOverlay#setOpacity(float)
   * @param opacity The opacity, a value between 0 and 1.
   */
  public final void setOpacity(float opacity) {
    // Out-of-range values are rejected before anything is stored. The value is kept even without
    // an overlay and is applied at the next start.
    Check.throwIfNotInRange(opacity, "opacity", 0.0, 1.0);
    // inherit this opacity for all created graphics
    this.mOpacity = opacity;
    if (this.mSketchOverlay != null) {
      this.mSketchOverlay.setOpacity(opacity);
    }
  }

  /**
   * Returns the opacity of the {@link GraphicsOverlay} which the sketch is drawn upon.
   *
   * @return a value between 0 and 1.
   *
   * @see GraphicsOverlay#getOpacity()
   */
  public final float getOpacity() {
    return this.mOpacity;
  }

  /**
   * Returns the sketch creation mode, set using {@link #start(SketchCreationMode)} or {@link #start(Geometry)}
   * or {@link #start(Geometry, SketchCreationMode)}.
   *
   * @return the sketch creation mode.
   *
   * @see SketchCreationMode
   */
  public final SketchCreationMode getSketchCreationMode() {
    return this.mSketchCreationMode;
  }

  /**
   * Set the default {@link SketchStyle} used by this object to style sketch graphics.
   *
   * <p>
   * The default style used is {@link SketchStyle}. All sketch graphics styles are applied. An
   * exception is thrown if {@code sketchStyle} is null.
   * </p>
   *
   * @param sketchStyle the {@link SketchStyle} to use for styling sketch graphics of this object.
   */
  public final void setSketchStyle(SketchStyle sketchStyle) {
    Check.throwIfNull(sketchStyle, "sketchStyle");
    this.mSketchStyle = sketchStyle;

    // Create a new sketch style symbol adapter
    this.mSketchStyleSymbolAdapter = new SketchStyleSymbolAdapter(this.mSketchStyle);

    // Update the sketch to reflect the new style
    if (this.mSketchTool != null) {
      this.mSketchTool.updateSketch();

      // If a vertex is selected, indicate it
      SketchVertex selectedSketchVertex = this.mSketchTool.getSelectedVertex();

      if (selectedSketchVertex != null) {
        // Get the exact index regardless of vertex/part/mid point
        int pointIndex =
            selectedSketchVertex.getPointIndex() >= 0 ?
                selectedSketchVertex.getPointIndex() :
                selectedSketchVertex.getInsertionIndex();

        // Reselect the sketch vertex with the new style
        this.mSketchTool.selectVertex(
            selectedSketchVertex.getPartIndex(),
            pointIndex,
            selectedSketchVertex.getInsertionIndex() >= 0);
      }

      // Fire geometry changed event
      this.mSketchTool.fireGeometryChanged();
    }
  }

  /**
   * Get the {@link SketchStyle} used by this object to style sketch graphics.
   *
   * <p>By default, a new {@link SketchStyle} is created with the preset style properties.</p>
   *
   * @return The style used by this object to style sketches.
   */
  public final SketchStyle getSketchStyle() { return this.mSketchStyle; }

  /**
   * Get the {@link SketchStyleSymbolAdapter}.
   *
   * @return SketchStyleSymbolAdapter.
   */
  final SketchStyleSymbolAdapter getSketchStyleSymbolAdpter() { return this.mSketchStyleSymbolAdapter; }

  /**
   * Get the {@link GraphicsOverlay} the sketch is drawn in.
   *
   * @return the sketch overlay, or null before a map view is set
   */
  final GraphicsOverlay getSketchOverlay() { return this.mSketchOverlay; }

  /**
   * Get the {@link SketchEditConfiguration}.
   *
   * @return SketchEditConfiguration.
   */
  public final SketchEditConfiguration getSketchEditConfiguration() {
    return mEditConfiguration;
  }

  /**
   * Adds a {@link SketchGeometryChangedListener} to the sketch editor. This listener gets notified when the value of
   * the geometry property changes.
   *
   * @param geometryChangedListener the listener to add.
   *
   * @see SketchGeometryChangedListener
   */
  public final void addGeometryChangedListener(SketchGeometryChangedListener geometryChangedListener) {
    Check.throwIfNull(geometryChangedListener, "listener");
    // Each add wraps the listener in a new runner, so adding the same listener twice makes it run
    // twice per event.
    this.mGeometryChangedListenerRunners.add(new ListenerRunner<SketchGeometryChangedListener, SketchGeometryChangedEvent>(geometryChangedListener) {
      @Override
      protected void onRun(SketchGeometryChangedEvent args) {
        geometryChangedListener.geometryChanged(args);
      }
    });
  }

  /**
   * Removes a {@link SketchGeometryChangedListener} to the sketch editor. If the listener has not been added, this
   * method returns false.
   *
   * @param geometryChangedListener the listener to remove.
   * @return true if the listener is removed successfully, false otherwise.
   *
   * @see SketchGeometryChangedListener
   */
  public final boolean removeGeometryChangedListener(SketchGeometryChangedListener geometryChangedListener) {
    return ListenerRunner.removeListener(this.mGeometryChangedListenerRunners, geometryChangedListener);
  }


  /**
   * Calls all {@link SketchGeometryChangedListener} objects added via calls to {@link #addGeometryChangedListener(
   * SketchGeometryChangedListener)}.
   */
  public final void fireGeometryChanged() {
    // The empty check avoids building an event when nobody listens. A single event instance is
    // shared by all listeners. Its source is the SketchEditor facade, not this object.
    if (!this.mGeometryChangedListenerRunners.isEmpty()) {
      SketchGeometryChangedEvent geometryChangedEventArgs = new SketchGeometryChangedEvent(this.mSketchEditor);

      // CopyOnWriteArrayList iterates over a snapshot, so a listener may add or remove listeners
      // during this loop without a ConcurrentModificationException. Listeners added during the
      // loop are not called until the next fire.
      for (ListenerRunner<SketchGeometryChangedListener, SketchGeometryChangedEvent> listenerRunner :
          this.mGeometryChangedListenerRunners) {
        listenerRunner.run(geometryChangedEventArgs);
      }
    }
  }

  /**
   * Adds a {@link SelectedVertexChangedListener} to the sketch editor. This listener gets notified when the value of
   * the selected vertex property changes.
   *
   * @param selectedVertexChangedListener the listener to add.
   *
   * @see SelectedVertexChangedListener
   */
  public final void addSelectedVertexChangedListener(SelectedVertexChangedListener selectedVertexChangedListener) {
    Check.throwIfNull(selectedVertexChangedListener, "selectedVertexChangedListener");
    this.mSelectedVertexChangedListenerRunners.add(new ListenerRunner<SelectedVertexChangedListener, SelectedVertexChangedEvent>(selectedVertexChangedListener) {
      @Override
      protected void onRun(SelectedVertexChangedEvent args) {
        selectedVertexChangedListener.selectedVertexChanged(args);
      }
    });
  }

  /**
   * Removes a {@link SelectedVertexChangedListener} to the sketch editor. If the listener has not been added, this
   * method returns false.
   *
   * @param selectedVertexChangedListener the listener to remove.
   * @return true if the listener is removed successfully, false otherwise.
   *
   * @see SelectedVertexChangedListener
   */
  public final boolean removeSelectedVertexChangedListener(SelectedVertexChangedListener selectedVertexChangedListener) {
    return ListenerRunner.removeListener(this.mSelectedVertexChangedListenerRunners, selectedVertexChangedListener);
  }

  /**
   * Calls all {@link SelectedVertexChangedListener} objects added via calls to {@link #addSelectedVertexChangedListener(
   * SelectedVertexChangedListener)}.
   */
  public final void fireSelectedVertexChanged(SketchVertex previousSketchVertex) {
    // This follows the same rules as fireGeometryChanged. previousSketchVertex is passed through
    // unchanged and may be whatever the caller supplies.
    if (!this.mSelectedVertexChangedListenerRunners.isEmpty()) {
      SelectedVertexChangedEvent selectedVertexChangedEventArgs =
          new SelectedVertexChangedEvent(this.mSketchEditor, previousSketchVertex);

      for (ListenerRunner<SelectedVertexChangedListener, SelectedVertexChangedEvent> listenerRunner :
          this.mSelectedVertexChangedListenerRunners) {
        listenerRunner.run(selectedVertexChangedEventArgs);
      }
    }
  }

  /**
   * Get the vertex currently selected in the sketch, if any.
   *
   * @return SketchVertex, or null if there is no sketch tool.
   */
  public final SketchVertex getSelectedVertex() {
    // This is null when no sketch is running.
    if (this.mSketchTool != null) {
      return this.mSketchTool.getSelectedVertex();
    } else {
      return null;
    }
  }

  /**
   * Sets a new selected vertex. Returns true if the vertex was selected, false otherwise.
   *
   * <p>If the passed vertex is null, the sketch editor will clear the selected vertex.
   *
   * <p>If the vertex is not found in the geometry, the sketch editor will not update the selected
   * vertex and return false.
   *
   * @param sketchVertex the sketch vertex to select.
   * @return true if the vertex was selected, false otherwise.
   */
  public final boolean setSelectedVertex(SketchVertex sketchVertex) {
    if (this.mSketchTool != null) {
      // Null case: clear the selected vertex
      if (sketchVertex == null) {
        // A null vertex clears the selection instead of being rejected.
        return this.mSketchTool.selectVertex(null);
      }
      // Check vertex is part of the current geometry before selecting it
      else if (this.mSketchTool.isSketchVertexInGeometry(sketchVertex)) {
        Vertex vertex = new Vertex(
            sketchVertex,
            this.mSketchTool.findSketchVertexGraphic(sketchVertex));

        return this.mSketchTool.selectVertex(vertex);
      }
    }

    return false;
  }

  public final Geometry getGeometry() {
    // This is null when no sketch is running.
    if (this.mSketchTool != null) {
      return this.mSketchTool.getGeometry();
    } else {
      return null;
    }
  }

  public final void setMapView(MapViewImpl mapView) {
    this.mMapViewImpl = mapView;

    // The overlay is created and registered only for the first non-null map view. Passing null
    // later keeps the overlay, and a later map view reuses it without calling
    // setSketchGraphicsOverlay again.
    if (this.mMapViewImpl != null && this.mSketchOverlay == null) {
      this.mSketchOverlay = new GraphicsOverlay();
      this.mMapViewImpl.setSketchGraphicsOverlay(this.mSketchOverlay);
    }
  }

  public final ListenableFuture<SketchTool.CalloutInfo> onSinglePointerClicked(double x, double y, SketchTool.InteractionType interactionType) {
    // The result is null, not a completed future, when no sketch is running; callers must check
    // for null.
    if (this.mSketchTool != null) {
      return this.mSketchTool.onSinglePointerClicked(x, y, interactionType);
    }
    else return null;
  }

  public final ListenableFuture<SketchTool.CalloutInfo> onSecondarySinglePointerClicked(double x, double y, SketchTool.InteractionType interactionType) {
    if (this.mSketchTool != null) {
      return this.mSketchTool.onSecondarySinglePointerClicked(x, y, interactionType);
    }
    else return null;
  }

  public final boolean onSinglePointerDown(double x, double y, SketchTool.InteractionType interactionType) {
    // The pointer handlers return false when no sketch is running, so the event is left to the map
    // view.
    if ((this.mSketchTool != null) && (this.mSketchTool.onSinglePointerDown(x, y, interactionType)))
      return true;
    else
      return false;
  }

  public final boolean onSinglePointerMove(double x, double y, SketchTool.InteractionType interactionType) {
    if ((this.mSketchTool != null) && (this.mSketchTool.onSinglePointerMove(x, y, interactionType)))
      return true;
    else
      return false;
  }

  public final boolean onSinglePointerUp(double x, double y, SketchTool.InteractionType interactionType) {
    if ((this.mSketchTool != null) && (this.mSketchTool.onSinglePointerUp(x, y, interactionType)))
      return true;
    else
      return false;
  }

  public final boolean onRubberBandMove(double x, double y) {
    if ((this.mSketchTool != null) && (this.mSketchTool.onRubberBandMove(x, y)))
      return true;
    else
      return false;
  }

  public final boolean onRubberBandExited() {
    if ((this.mSketchTool != null) && (this.mSketchTool.onRubberBandExited()))
      return true;
    else
      return false;
  }

  public final boolean prepareMove(double x, double y, SketchTool.InteractionType interactionType) {
    if ((this.mSketchTool != null) && (this.mSketchTool.prepareMove(x, y, interactionType)))
      return true;
    else
      return false;
  }

  public final boolean isDisablePan() {
    // With no sketch running this is false, so panning stays enabled.
    if ((this.mSketchTool != null) && (this.mSketchTool.isDisablePan()))
      return true;
    else
      return false;
  }

  public final boolean removeSelectedVertex() {
    if ((this.mSketchTool != null) && (this.mSketchTool.removeSelectedVertex()))
      return true;
    else
      return false;
  }

  /**
   * Reverses the last previously executed command.
   */
  public final void undo() {
    this.mCommandManager.undo();
  }

  /**
   * Returns true if it is possible to undo the last previously executed command.
   *
   * @return true if it is possible to undo the last command, or false otherwise
   */
  public final boolean canUndo() {
    return this.mCommandManager.canUndo();
  }

  /**
   * Re-executes the last command that was undone.
   */
  public final void redo() {
    this.mCommandManager.redo();
  }

  /**
   * Returns true if redo is currently possible.
   *
   * @return true if redo is currently possible, or false otherwise
   */
  public final boolean canRedo() {
    return this.mCommandManager.canRedo();
  }

  /**
   * Clears the redo/undo stack.
   */
  public final void clearRedoUndo() { this.mCommandManager.clear(); }

  /**
   * Add a command to the current CommandManager stack.
   *
   * @param command the command to add to the CommandManager stack
   */
  public final void addCommand(CommandManager.Command command) {
    this.mCommandManager.addCommand(command);
  }

  /**
   * Insert new vertex after currently selected vertex.
   *
   * @param point location to insert vertex
   *
   * @return the sketch tool's result, or false if there is no sketch tool
   */
  public final boolean insertVertexAfterSelectedVertex(Point point) {
    // A null point throws even when no sketch is running; only then is the missing tool reported
    // as false.
    Check.throwIfNull(point, "point");
    if (mSketchTool == null) {
      return false;
    }
    return mSketchTool.insertVertexAfterSelectedVertex(point);
  }

  /**
   * Move the selected vertex to location.
   *
   * @param point location to move to
   *
   * @return the sketch tool's result, or false if there is no sketch tool
   */
  public final boolean moveSelectedVertex(Point point) {
    // A null point throws even when no sketch is running; only then is the missing tool reported
    // as false.
    Check.throwIfNull(point, "point");
    if (mSketchTool == null) {
      return false;
    }
    return mSketchTool.moveSelectedVertex(point);
  }

  // Creates the sketch tool for the creation mode and starts the sketch, optionally with an initial geometry
  private void startEditing(Geometry geometry, SketchCreationMode creationMode, SketchEditConfiguration editConfiguration) {
    // Starting needs a map view whose map is already LOADED; otherwise IllegalStateException is
    // thrown and no field is changed. The map view check also guarantees that mSketchOverlay
    // exists below, because setMapView creates the overlay whenever a non-null map view is set.
    if (this.mMapViewImpl != null && this.mMapViewImpl.getMap() != null
        && this.mMapViewImpl.getMap().getLoadStatus() == LoadStatus.LOADED) {
      switch (creationMode) {
        case POINT:
          this.mSketchTool = new PointSketchTool(this.mMapViewImpl, this);
              break;
        case POLYLINE:
          this.mSketchTool = new MultipartSketchTool.PolylineSketchTool(this.mMapViewImpl, this);
          break;
        case POLYGON:
          this.mSketchTool = new MultipartSketchTool.PolygonSketchTool(this.mMapViewImpl, this);
          break;
        case MULTIPOINT:
          this.mSketchTool = new MultipointSketchTool(this.mMapViewImpl, this);
          break;
        case FREEHAND_LINE:
          this.mSketchTool = new FreehandSketchTool.FreehandPolylineSketchTool(this.mMapViewImpl, this);
          break;
        case FREEHAND_POLYGON:
          this.mSketchTool = new FreehandSketchTool.FreehandPolygonSketchTool(this.mMapViewImpl, this);
          break;
        case RECTANGLE:
          this.mSketchTool = new RectangleSketchTool(this.mMapViewImpl, this);
          break;
        default:
          // A creation mode without a tool class throws here, before any editor state changes.
          throw new UnsupportedOperationException("Not implemented");
      }

      // Update geometry editor properties
      this.mSketchCreationMode = creationMode;
      this.mEditConfiguration = editConfiguration;
      // Opacity and visibility may have been set while no overlay existed, so they are applied to
      // the overlay again on every start.
      this.mSketchOverlay.setOpacity(mOpacity);
      this.mSketchOverlay.setVisible(mVisible);

      if (geometry != null) {
        // Callers reach this with a geometry only through start(Geometry, ...), which has already
        // validated it. The check runs again after the tool is created, using the mode just
        // stored.
        checkGeometryCreationMode(geometry, this.mSketchCreationMode);
        // The geometry is loaded, redrawn and announced in that order, as in replaceGeometry.
        this.mSketchTool.replaceGeometryInternal(geometry);
        this.mSketchTool.updateSketch();
        this.mSketchTool.fireGeometryChanged();
      }

      // mStarted becomes true last, after the tool exists and any initial geometry has been
      // loaded. Together with stop(), this keeps mStarted true only while mSketchTool is non-null.
      this.mStarted = true;
    } else {
      throw new IllegalStateException("Map view cannot be null and must have a loaded map");
    }
  }

  /**
   * isFreehand matters only for lines and polygons. Points and multipoints map to the same mode
   * either way.
   */
  private SketchCreationMode getCreationMode(Geometry geometry, boolean isFreehand) {
    switch (geometry.getGeometryType()) {
      case POINT:
        return SketchCreationMode.POINT;
      case POLYLINE:
        return isFreehand ? SketchCreationMode.FREEHAND_LINE : SketchCreationMode.POLYLINE;
      case POLYGON:
        return isFreehand ? SketchCreationMode.FREEHAND_POLYGON : SketchCreationMode.POLYGON;
      case MULTIPOINT:
        return SketchCreationMode.MULTIPOINT;
      default:
        throw new IllegalStateException("The sketch creation mode is not supported for the geometry type yet: "
            + geometry.getGeometryType().name());
    }
  }

  /**
   * This raises an ArcGISRuntimeException with the invalid-argument core error code, not an
   * IllegalArgumentException, so callers catching only IllegalArgumentException miss it.
   */
  private void throwIfHasCurves(Geometry geometry) {
    if (geometry.hasCurves()) {
      // Throw a curve geometry unsupported exception
      throw new ArcGISRuntimeException(CoreErrorType.COMMONINVALIDARGUMENT.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
          "Invalid Argument",
          MSG_CURVE_GEOMETRY_UNSUPPORTED, null);
    }
  }

  /**
   * Rule: the geometry type must map to the creation mode. Freehand modes map to the freehand
   * variant of the type, so a polyline matches FREEHAND_LINE and POLYLINE but not
   * FREEHAND_POLYGON. A geometry type with no mapping, such as an envelope, fails in
   * getCreationMode with IllegalStateException, not IllegalArgumentException.
   */
  private void checkGeometryCreationMode(Geometry geometry, SketchCreationMode creationMode) {
    boolean isFreehand = (creationMode == SketchCreationMode.FREEHAND_LINE || creationMode == SketchCreationMode.FREEHAND_POLYGON);
    // Special case for rectangle and polygon
    if (creationMode == SketchCreationMode.RECTANGLE && geometry.getGeometryType() == GeometryType.POLYGON) {
      return;
    }
    SketchCreationMode geometryCreationMode = getCreationMode(geometry, isFreehand);
    if (!geometryCreationMode.equals(creationMode)) {
      throw new IllegalArgumentException("A geometry of type " + geometry.getGeometryType()
          + " is incompatible with the sketch creation mode " + creationMode);
    }
  }
}
