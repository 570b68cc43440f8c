package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.mapping.view.SketchEditorImpl;

/**
 * Manages editing graphics in a MapView. The sketch editor needs to be associated with a MapView to be used
 * interactively. While a sketch is in progress, the MapView's interaction listener is replaced by a listener
 * that interprets user interaction as sketch interaction; the previous listener is restored when the editor
 * is stopped.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class SketchEditor {

  final SketchEditorImpl mSketchEditorImpl;
  /** A reference to the MapView */
  MapView mMapView;  
  /** A SketchEditorInteractionListener listens to GeoView interaction and interprets it as sketch interaction. */
  private SketchEditorInteractionListener mSketchEditorInteractionListener;
  /** The MapView interaction listener that was set before the sketch editor was started */
  private InteractionListener mMapViewInteractionListener;

  /** Creates a SketchEditor. To use this sketch editor interactively, it needs to be added to a
   * MapView.
   */
  public SketchEditor() {
    // The implementation gets a back-reference to this editor. The field is package-private so the
    // interaction listener can drive the implementation directly.
    mSketchEditorImpl = new SketchEditorImpl(this);
  }
  
  /** Starts a geometry edit session using the provided geometry and creation mode.
   *
   * @param inProgressSketch Geometry to edit in the SketchEditor
   * @param creationMode SketchCreationMode to use
   */
  public final void start(final Geometry inProgressSketch, final SketchCreationMode creationMode) {
    // The implementation is started before the view's listener is swapped. If starting throws, the
    // map view keeps its current listener.
    mSketchEditorImpl.start(inProgressSketch, creationMode);
    setSketchInteractionListener();
  }
  
  /** Starts a geometry edit session using the provided geometry, without a specific creation mode.
   *
   * @param inProgressSketch Geometry to edit in the SketchEditor
   */
  public final void start(final Geometry inProgressSketch) {
    // The cast makes it explicit that this goes to the (Geometry, SketchCreationMode) overload
    // with no creation mode.
    this.start(inProgressSketch, (SketchCreationMode) null);
  }
  
  /** Starts a new geometry edit session with the given SketchCreationMode.
   *
   * @param creationMode SketchCreationMode to use as starting mode for creating new geometry
   */
  public final void start(final SketchCreationMode creationMode) {
    mSketchEditorImpl.start(creationMode);
    setSketchInteractionListener();
  }
  
  /** Starts a new geometry edit session with the given SketchCreationMode and configuration.
   *
   * @param creationMode SketchCreationMode to use as starting mode for creating new geometry
   * @param configuration SketchEditConfiguration for the sketch editor configuration
   */
  public final void start(final SketchCreationMode creationMode, final SketchEditConfiguration configuration) {
    mSketchEditorImpl.start(creationMode, configuration);
    setSketchInteractionListener();
  }
  
  /** Starts a new geometry edit session with the provided edit geometry, creation mode, and configuration.
   *
   * @param inProgressSketch Geometry to edit in the SketchEditor
   * @param creationMode SketchCreationMode to use
   * @param configuration SketchEditConfiguration for the sketch editor configuration
   */
  public final void start(final Geometry inProgressSketch, final SketchCreationMode creationMode, 
      final SketchEditConfiguration configuration) {
    mSketchEditorImpl.start(inProgressSketch, creationMode, configuration);
    setSketchInteractionListener();
  }
  
  /** Stops the sketch editor and restores the MapView's previous interaction listener. */
  public final void stop() {
    // The sketch is stopped before the earlier listener goes back on the view.
    mSketchEditorImpl.stop();
    resetMapViewInteractionListener();
  }
  
  /** Clears the on-screen geometry. */
  public final void clearGeometry() {
    mSketchEditorImpl.clearGeometry();
  }

  /** Replaces the current geometry in the SketchEditor. */
  public final void replaceGeometry(final Geometry geometry) {
    mSketchEditorImpl.replaceGeometry(geometry);
  }
  
  /** Whether the Sketch Editor's geometry is in a valid state. false means that the geometry is invalid. */
  public final boolean isSketchValid() {
    return mSketchEditorImpl.isSketchValid();
  }

  /** true if the SketchEditor is visible; otherwise false. */
  public final boolean isVisible() {
    return mSketchEditorImpl.isVisible();
  }

  /** Set the visibility of the SketchEditor to true or false. */
  public final void setVisible(final boolean visible) {
    mSketchEditorImpl.setVisible(visible);
  }

  /** Sets the opacity of the SketchEditor, where 0 is transparent and 1 is opaque. */
  public final void setOpacity(final float opacity) {
    mSketchEditorImpl.setOpacity(opacity);
  }

  /** The opacity of the SketchEditor, where 0 is transparent and 1 is opaque. */
  public final float getOpacity() {
    return mSketchEditorImpl.getOpacity();
  }

  /** The sketch creation mode to use when creating geometries. */
  public final SketchCreationMode getSketchCreationMode() {
    return mSketchEditorImpl.getSketchCreationMode();
  }

  /** Sets the SketchStyle used when the geometry is being edited. */
  public final void setSketchStyle(final SketchStyle style) {
    mSketchEditorImpl.setSketchStyle(style);
  }

  /** Returns the SketchStyle used when the geometry is being edited. */
  public final SketchStyle getSketchStyle() {
    return mSketchEditorImpl.getSketchStyle();
  }

  /** Returns the SketchEditConfiguration for the sketch editor. The SketchEditConfiguration
   * provides the configuration used by the SketchEditor to edit geometries. */
  public final SketchEditConfiguration getSketchEditConfiguration() {
    return mSketchEditorImpl.getSketchEditConfiguration();
  }
  
  /** Adds the listener for when SketchEditor's geometry changes. */
  public final void addGeometryChangedListener(SketchGeometryChangedListener listener) {
    mSketchEditorImpl.addGeometryChangedListener(listener);
  }

  /** Removes the listener for when SketchEditor's geometry changes. Returns true if the listener was
   * successfully removed; otherwise false. */
  public final boolean removeGeometryChangedListener(SketchGeometryChangedListener listener) {
    return mSketchEditorImpl.removeGeometryChangedListener(listener);
  }
  
  /** Adds the listener for when SketchEditor's selected vertex changes. */
  public final void addSelectedVertexChangedListener(SelectedVertexChangedListener listener) {
    mSketchEditorImpl.addSelectedVertexChangedListener(listener);
  }

  /** Removes the listener for when SketchEditor's selected vertex changes. Returns true if the listener was
   * successfully removed; otherwise false. */
  public final boolean removeSelectedVertexChangedListener(SelectedVertexChangedListener listener) {
    return mSketchEditorImpl.removeSelectedVertexChangedListener(listener);
  }

  /** Returns the edited Geometry. */
  public final Geometry getGeometry() {
    return mSketchEditorImpl.getGeometry();
  }
  
  /** Undoes the previous edit of the geometry. */
  public final void undo() {
    mSketchEditorImpl.undo();
  }

  /** Whether the SketchEditor can undo the geometry. Returns true if there is a geometry edit that can be undone;
   * otherwise false. */
  public final boolean canUndo() {
    return mSketchEditorImpl.canUndo();
  }

  /** Redoes the next edit of the geometry. */
  public final void redo() {
    mSketchEditorImpl.redo();
  }

  /** Whether the SketchEditor can redo the geometry. Returns true if there is a geometry edit that can be redone;
   * otherwise false. */
  public final boolean canRedo() {
    return mSketchEditorImpl.canRedo();
  }

  /** Returns the SketchVertex that is selected for editing. */
  public final SketchVertex getSelectedVertex() {
    return mSketchEditorImpl.getSelectedVertex();
  }

  /** Selects the given vertex. Returns true if the vertex was selected; otherwise false. */
  public final boolean setSelectedVertex(SketchVertex vertexLocation) {
    return mSketchEditorImpl.setSelectedVertex(vertexLocation);
  }
  
  /** Removes the currently selected vertex in the sketch geometry. Returns true if the vertex was successfully
   * removed; otherwise false. */
  public final boolean removeSelectedVertex() {
    return mSketchEditorImpl.removeSelectedVertex();
  }

  /**
   * Inserts a vertex at the given map point location after the currently selected vertex in the main geometry.
   * Returns true if the vertex was successfully inserted; otherwise false.
   */
  public final boolean insertVertexAfterSelectedVertex(Point insertLocation) {
    return mSketchEditorImpl.insertVertexAfterSelectedVertex(insertLocation);
  }

  /** Moves the currently selected vertex in the edit geometry. Returns true if the
   * vertex was successfully moved to the new location; otherwise false. */
  public final boolean moveSelectedVertex(Point newLocation) {
    return mSketchEditorImpl.moveSelectedVertex(newLocation);
  }
  
  /** Associates a MapView to this SketchEditor. */
  final void setMapView(MapView mapView) {
    // This must be assigned before the interaction listener is built, because that listener's
    // constructor passes sketchEditor.mMapView to its superclass.
    mMapView = mapView;
    // With a null view only the implementation is detached. The interaction listener and the
    // remembered listener stay as they are.
    if (mapView == null) {
      mSketchEditorImpl.setMapView(null);
    } else {
      mSketchEditorImpl.setMapView(mapView.getImpl());
      // A new interaction listener is built for each map view, since the base listener is bound to
      // the view given to its constructor.
      mSketchEditorInteractionListener = new SketchEditorInteractionListener(this);
    }
  }

  /** Sets the SketchEditor interaction listener to the map view, remembering the previous one. */
  private void setSketchInteractionListener() {
    // If the sketch listener is already installed, for example when start is called twice, nothing
    // is remembered. Otherwise the sketch listener would replace the real previous listener and
    // stop would "restore" the sketch listener.
    if (mSketchEditorInteractionListener == mMapView.getInteractionListener()) {
      return;
    }
    mMapViewInteractionListener = mMapView.getInteractionListener();
    mMapView.setInteractionListener(mSketchEditorInteractionListener);
  }
  
  /** Restores the map view interaction listener that was set before the sketch editor was started. */
  private void resetMapViewInteractionListener() {
    // The view's listener is only replaced when a start call has recorded one.
    if (mMapViewInteractionListener != null && mMapView != null) {
      mMapView.setInteractionListener(mMapViewInteractionListener);
    }
  }
}
