package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Event fired when the origin camera for this TransformationMatrixCameraController is changed.
 */
public final class OriginCameraChangedEvent extends EventObject {

  private final TransformationMatrixCameraController mSource;

  /**
   * Creates a new OriginCameraChangedEvent.
   *
   * @param source the TransformationMatrixCameraController which was changed.
   */
  public OriginCameraChangedEvent(TransformationMatrixCameraController source) {
    super(source);
    // Kept in a typed field so getSource can return the controller type without a cast of the
    // inherited source.
    mSource = source;
  }

  /**
   * Get the source of this event; the TransformationMatrixCameraController which was changed.
   * @return The source of this Event.
   */
  @Override
  public TransformationMatrixCameraController getSource() {
    return mSource;
  }
}
