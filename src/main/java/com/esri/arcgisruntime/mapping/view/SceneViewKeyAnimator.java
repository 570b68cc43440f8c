/*
 * Drives keyboard navigation of a scene view. On each JavaFX animation frame, handle reads the key
 * held in the listener's mCurrentKey and applies one fixed step: it shifts the pan origin by 20
 * units, rotates or pitches by one degree, or scales elevation by 1.1 or its reciprocal.
 */
package com.esri.arcgisruntime.mapping.view;

import javafx.animation.AnimationTimer;

/**
 * Repeats the action bound to the currently held key on every animation frame.
 */
class SceneViewKeyAnimator extends AnimationTimer {

  private static final int PAN_DISTANCE = 20;
  private static final double DEGREES_CHANGE = 1.0;
  /**
   * Passed as is for U and as its reciprocal for J, about 0.909, so J mirrors U.
   */
  private static final double ELEVATION_FACTOR = 1.1;
  final SceneView.DefaultInteractionListener listener;

  SceneViewKeyAnimator(SceneView.DefaultInteractionListener defaultInteractionListener) {
    this.listener = defaultInteractionListener;
  }

  @Override
  public void handle(long now) {
    // A null key skips this frame's step but leaves the timer running.
    if (this.listener.mCurrentKey.get() != null) {
      switch (this.listener.mCurrentKey.get()) {
        case LEFT:
          this.listener.mSceneView.getImpl().interactionUpdatePanOrigin(PAN_DISTANCE, 0);
          break;
        case RIGHT:
          this.listener.mSceneView.getImpl().interactionUpdatePanOrigin(-PAN_DISTANCE, 0);
          break;
        case UP:
          this.listener.mSceneView.getImpl().interactionUpdatePanOrigin(0, PAN_DISTANCE);
          break;
        case DOWN:
          this.listener.mSceneView.getImpl().interactionUpdatePanOrigin(0, -PAN_DISTANCE);
          break;
        case A:
          this.listener.handleKeyboardRotate(-DEGREES_CHANGE);
          break;
        case D:
          this.listener.handleKeyboardRotate(DEGREES_CHANGE);
          break;
        case W:
          this.listener.handleKeyboardPitch(DEGREES_CHANGE);
          break;
        case S:
          this.listener.handleKeyboardPitch(-DEGREES_CHANGE);
          break;
        case U:
          this.listener.handleKeyboardElevate(ELEVATION_FACTOR);
          break;
        case J:
          this.listener.handleKeyboardElevate(1 / ELEVATION_FACTOR);
          break;
        // Any other key stops the timer, and handle is not called again until the timer is started
        // again.
        default:
          stop();
          break;
      }
    }
  }
}
