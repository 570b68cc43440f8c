/*
 * Carries a geometry-change notification from a SketchEditor, holding the editor and the geometry
 * that the editor returned when the event was built.
 */
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;

import java.util.EventObject;

/**
 * Event with information about SketchEditor's geometry change.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class SketchGeometryChangedEvent extends EventObject {
  private static final long serialVersionUID = 1L;

  private final SketchEditor mSketchEditor;
  private Geometry mGeometry;
  
  /**
   * Constructor for SketchGeometryChangedEvent.
   *
   * @param sketchEditor the source
   */
  public SketchGeometryChangedEvent(SketchEditor sketchEditor) {
    super(sketchEditor);
    mSketchEditor = sketchEditor;
    // The geometry is read once here, and getGeometry returns this value rather than asking the
    // editor again.
    mGeometry = sketchEditor.getGeometry();
  }

  /**
   * Narrows EventObject's Object return type to SketchEditor, so callers need no cast.
   */
  @Override
  public final SketchEditor getSource() {
    return mSketchEditor;
  }

  public final Geometry getGeometry() {
    return mGeometry;
  }
}
