package com.esri.arcgisruntime.mapping.view;

import java.util.EventObject;

/**
 * Contains information about the translation factor change event.
 */
public final class TranslationFactorChangedEvent extends EventObject {

  /**
   * The source is kept with its concrete type so getSource() can return it without a cast from
   * EventObject's Object source.
   */
  private final TransformationMatrixCameraController mSource;

  /**
   * Initializes a new instance of the TranslationFactorChangedEvent class.
   *
   * @param source source object
   */
  public TranslationFactorChangedEvent(TransformationMatrixCameraController source) {
    // EventObject rejects a null source with IllegalArgumentException, so every event has a
    // controller.
    super(source);
    this.mSource = source;
  }

  /**
   * Returns the TransformationMatrixCameraController where the translation factor changed.
   *
   * @return the TransformationMatrixCameraController
   */
  @Override
  public final TransformationMatrixCameraController getSource() {

    return this.mSource;
  }
}
