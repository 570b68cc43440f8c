package com.esri.arcgisruntime.mapping.view;

/**
 * Listens for when a SketchEditor's selected vertex changes.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public interface SelectedVertexChangedListener {

  /**
   * Callback is called when a SketchEditor's selected vertex changes.
   *
   * @param event the event, with the SketchEditor as the source
   */
  void selectedVertexChanged(SelectedVertexChangedEvent event);
}
