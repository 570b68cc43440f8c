package com.esri.arcgisruntime.mapping.view;

import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.RotateEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.input.SwipeEvent;
import javafx.scene.input.TouchEvent;
import javafx.scene.input.ZoomEvent;

/**
 * Receives the input events of a {@link GeoView} and turns them into navigation or other interaction. Set one
 * with {@link GeoView#setInteractionListener(InteractionListener)}. Each method does nothing unless overridden.
 */
public interface InteractionListener {

  /**
   * Called when this listener is set on a view.
   */
  default void onAdded() {
  }

  /**
   * Called when this listener is replaced on its view or the view is disposed.
   */
  default void onRemoved() {
  }

  /**
   * Called on the view's mouse pressed event.
   *
   * @param event the event
   */
  default void onMousePressed(MouseEvent event) {
  }

  /**
   * Called on the view's mouse released event.
   *
   * @param event the event
   */
  default void onMouseReleased(MouseEvent event) {
  }

  /**
   * Called on the view's mouse clicked event.
   *
   * @param event the event
   */
  default void onMouseClicked(MouseEvent event) {
  }

  /**
   * Called on the view's mouse dragged event.
   *
   * @param event the event
   */
  default void onMouseDragged(MouseEvent event) {
  }

  /**
   * Called on the view's mouse moved event.
   *
   * @param event the event
   */
  default void onMouseMoved(MouseEvent event) {
  }

  /**
   * Called on the view's mouse entered event.
   *
   * @param event the event
   */
  default void onMouseEntered(MouseEvent event) {
  }

  /**
   * Called on the view's mouse exited event.
   *
   * @param event the event
   */
  default void onMouseExited(MouseEvent event) {
  }

  /**
   * Called on the view's key pressed event.
   *
   * @param event the event
   */
  default void onKeyPressed(KeyEvent event) {
  }

  /**
   * Called on the view's key released event.
   *
   * @param event the event
   */
  default void onKeyReleased(KeyEvent event) {
  }

  /**
   * Called on the view's key typed event.
   *
   * @param event the event
   */
  default void onKeyTyped(KeyEvent event) {
  }

  /**
   * Called on the view's touch pressed event.
   *
   * @param event the event
   */
  default void onTouchPressed(TouchEvent event) {
  }

  /**
   * Called on the view's touch released event.
   *
   * @param event the event
   */
  default void onTouchReleased(TouchEvent event) {
  }

  /**
   * Called on the view's touch moved event.
   *
   * @param event the event
   */
  default void onTouchMoved(TouchEvent event) {
  }

  /**
   * Called on the view's touch stationary event.
   *
   * @param event the event
   */
  default void onTouchStationary(TouchEvent event) {
  }

  /**
   * Called on the view's swipe down event.
   *
   * @param event the event
   */
  default void onSwipeDown(SwipeEvent event) {
  }

  /**
   * Called on the view's swipe left event.
   *
   * @param event the event
   */
  default void onSwipeLeft(SwipeEvent event) {
  }

  /**
   * Called on the view's swipe right event.
   *
   * @param event the event
   */
  default void onSwipeRight(SwipeEvent event) {
  }

  /**
   * Called on the view's swipe up event.
   *
   * @param event the event
   */
  default void onSwipeUp(SwipeEvent event) {
  }

  /**
   * Called on the view's zoom gesture event.
   *
   * @param event the event
   */
  default void onZoom(ZoomEvent event) {
  }

  /**
   * Called when a zoom gesture starts on the view.
   *
   * @param event the event
   */
  default void onZoomStarted(ZoomEvent event) {
  }

  /**
   * Called when a zoom gesture finishes on the view.
   *
   * @param event the event
   */
  default void onZoomFinished(ZoomEvent event) {
  }

  /**
   * Called on the view's rotate gesture event.
   *
   * @param event the event
   */
  default void onRotate(RotateEvent event) {
  }

  /**
   * Called when a rotate gesture starts on the view.
   *
   * @param event the event
   */
  default void onRotationStarted(RotateEvent event) {
  }

  /**
   * Called when a rotate gesture finishes on the view.
   *
   * @param event the event
   */
  default void onRotationFinished(RotateEvent event) {
  }

  /**
   * Called on the view's scroll event.
   *
   * @param event the event
   */
  default void onScroll(ScrollEvent event) {
  }

  /**
   * Called when a scroll gesture starts on the view.
   *
   * @param event the event
   */
  default void onScrollStarted(ScrollEvent event) {
  }

  /**
   * Called when a scroll gesture finishes on the view.
   *
   * @param event the event
   */
  default void onScrollFinished(ScrollEvent event) {
  }
}
