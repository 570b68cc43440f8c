package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Event with information about a change of the SketchEditor's selected vertex.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class SelectedVertexChangedEvent extends EventObject {
  /**
   * EventObject is Serializable. Changing this id stops earlier serialized events from being read.
   */
  private static final long serialVersionUID = 1L;

  private final SketchEditor mSketchEditor;
  private final SketchVertex mPreviousSelectedVertex;
  private final SketchVertex mSelectedVertex;

  /**
   * Constructor for SelectedVertexChangedEvent.
   *
   * @param sketchEditor the source
   * @param previousSelectedVertex the vertex selected before the change, or null
   */
  public SelectedVertexChangedEvent(SketchEditor sketchEditor, SketchVertex previousSelectedVertex) {
    // A null sketchEditor fails here, because EventObject rejects a null source. The selected
    // vertex below is then never read.
    super(sketchEditor);
    mSketchEditor = sketchEditor;
    mPreviousSelectedVertex = previousSelectedVertex;
    // Read once, like the geometry of SketchGeometryChangedEvent, so later selections don't change it.
    mSelectedVertex = sketchEditor.getSelectedVertex();
  }

  @Override
  public final SketchEditor getSource() {
    // Returns the same editor that was passed to the base class, typed so that callers need no
    // cast.
    return mSketchEditor;
  }

  /**
   * Gets the vertex selected before the change.
   *
   * @return the previously selected vertex, or null if none was selected
   */
  public final SketchVertex getPreviousSelectedVertex() {
    return mPreviousSelectedVertex;
  }

  /**
   * Gets the vertex selected when the event was raised.
   *
   * @return the selected vertex, or null if none is selected
   */
  public final SketchVertex getSelectedVertex() {
    return mSelectedVertex;
  }
}
