package com.esri.arcgisruntime.mapping.view;

/**
 * A listener for TranslationFactorChangedEvents.
 */
public interface TranslationFactorChangedListener {

  /**
   * Notifies a listener that a TransformationMatrixCameraController has changed its translation factor.
   *
   * @param translationFactorChangedEvent the TranslationFactorChangedEvent
   */
  public void translationFactorChanged(TranslationFactorChangedEvent translationFactorChangedEvent);
}
