package com.esri.arcgisruntime.mapping.view;

/**
 * A listener that can be registered to receive notifications from a TransformationMatrixCameraController when the
 * associated Origin Camera property changes.
 */
public interface OriginCameraChangedListener {

  /**
   * Notifies that the origin camera of the TransformationMatrixCameraController has changed.
   * @param originCameraChangedEvent The OriginCameraChangedEvent
   */
  void originCameraChanged(OriginCameraChangedEvent originCameraChangedEvent);
}
