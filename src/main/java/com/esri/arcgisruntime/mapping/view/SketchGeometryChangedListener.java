package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for when a SketchEditor's geometry changes.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public interface SketchGeometryChangedListener {
  
  /**
   * Callback is called when a SketchEditor's geometry changes.
   * @param event the SketchEditor as the source
   */
  void geometryChanged(SketchGeometryChangedEvent event);
}
