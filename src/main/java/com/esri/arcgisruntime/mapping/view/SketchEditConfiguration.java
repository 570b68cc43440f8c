package com.esri.arcgisruntime.mapping.view;

/**
 * What the user may change while a SketchEditor runs: select and move parts, edit vertices, move the geometry.
 */
@Deprecated(since = "200.2.0", forRemoval = true)
public final class SketchEditConfiguration {

  /**
   * All four flags are independent and no setter checks the others, so any combination is accepted
   * as given. Every permission starts granted, and the empty constructor leaves them that way.
   */
  private boolean mAllowPartSelection = true;
  private boolean mAllowVertexEditing = true;
  private boolean mAllowMove = true;
  /**
   * This is the only flag that starts false, so by default a drag can begin on a vertex or part
   * that was not selected first.
   */
  private boolean mRequireSelectionBeforeDrag = false;

  /**
   * Creates a configuration that allows part selection, vertex editing and moves, and drags with no prior
   * selection.
   */
  public SketchEditConfiguration() {
  }

  /**
   * Returns whether a part of the sketch can be selected.
   *
   * @return true if parts can be selected
   */
  public boolean isAllowPartSelection() {
    return mAllowPartSelection;
  }

  /**
   * Sets whether a part of the sketch can be selected.
   *
   * @param allowPartSelection true to let parts be selected
   */
  public void setAllowPartSelection(boolean allowPartSelection) {
    mAllowPartSelection = allowPartSelection;
  }

  /**
   * Returns whether vertices can be selected, moved, inserted and removed.
   *
   * @return true if vertices can be edited
   */
  public boolean isAllowVertexEditing() {
    return mAllowVertexEditing;
  }

  /**
   * Sets whether vertices can be selected, moved, inserted and removed.
   *
   * @param allowVertexEditing true to let vertices be edited
   */
  public void setAllowVertexEditing(boolean allowVertexEditing) {
    mAllowVertexEditing = allowVertexEditing;
  }

  /**
   * Returns whether the geometry or its parts can be moved by dragging.
   *
   * @return true if the geometry can be moved
   */
  public boolean isAllowMove() {
    return mAllowMove;
  }

  /**
   * Sets whether the geometry or its parts can be moved by dragging.
   *
   * @param allowMove true to let the geometry be moved
   */
  public void setAllowMove(boolean allowMove) {
    mAllowMove = allowMove;
  }

  /**
   * Returns whether a vertex or part must be selected before it can be dragged.
   *
   * @return true if a selection must come before a drag
   */
  public boolean isRequireSelectionBeforeDrag() {
    return mRequireSelectionBeforeDrag;
  }

  /**
   * Sets whether a vertex or part must be selected before it can be dragged.
   *
   * @param requireSelectionBeforeDrag true to require a selection before a drag
   */
  public void setRequireSelectionBeforeDrag(boolean requireSelectionBeforeDrag) {
    mRequireSelectionBeforeDrag = requireSelectionBeforeDrag;
  }
}
