package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.mapping.view.InteractionDeviceType;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.Viewpoint$Type;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javafx.animation.AnimationTimer;
import javafx.beans.value.ChangeListener;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.RotateEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.input.SwipeEvent;
import javafx.scene.input.ZoomEvent;

/**
 * Default interaction listener.
 */
public class MapView$DefaultInteractionListener implements InteractionListener {
  // The MapView that this class is a delegate for.
  final MapView mMapView;

  // Indicate if we are panning.
  protected boolean mPanning = false;

  // Indicate if we have started dragging the geometry editor.
  private boolean mGeometryEditorDragStarted = false;

  // Indicate if we've started a touch zoom or rotate gesture.
  private boolean mTouchZoomOrRotateStarted = false;

  // The last known drag point in event coordinates, used for calculating deltas.
  protected double[] mLastDragPoint = null;

  // Keeps track of the current keyboard navigation key being pressed
  final AtomicReference<KeyCode> mCurrentKey = new AtomicReference<>();

  /**
   * Kept in a field so onRemoved can detach this exact listener instance.
   */
  private final ChangeListener<Boolean> mFocusListener;

  // The list of key codes which are valid for keyboard navigation
  private static final List<KeyCode> VALID_KEY_CODES = List.of(
    KeyCode.LEFT, KeyCode.RIGHT, KeyCode.UP, KeyCode.DOWN,
    KeyCode.A, KeyCode.D, KeyCode.EQUALS, KeyCode.ADD, KeyCode.MINUS,
    KeyCode.SUBTRACT, KeyCode.N);

  // a duration timer used for continuous key navigation
  private final AnimationTimer mContinuousKeyAnimator = new AnimationTimer() {
    private static final float VELOCITY = 1f;
    // keeps track of previous frame time
    private long previousFrameTimeNanos = 1000000;

    @Override
    public void handle(long nowNanos) {
      // Elapsed time since the last frame, in seconds. At 60 frames per second delta is about
      // 0.0167, so rotation is about 0.167 and angle is about 0.165.
      double delta = (nowNanos - previousFrameTimeNanos) / 1e9;
      previousFrameTimeNanos = nowNanos;

      float velocity = VELOCITY;
      float rotation = velocity * (float) delta;
      rotation *= 10; // Multiply by 10 to counter pi to degrees
      float angle = (float) Math.atan2(rotation, 1);

      KeyCode code = mCurrentKey.get();
      // Only LEFT/A and RIGHT/D change anything per frame. LEFT and A negate the angle and then
      // fall through, so both directions share one rotate call.
      switch (code) {
        case LEFT:
        case A:
          angle = -angle;
          // continue, to trigger rotate (don't break)
        case RIGHT:
        case D:
          handleKeyboardRotate(angle);
          break;
      }
    }
  };



  protected MapView$DefaultInteractionListener(MapView mapView) {
    mMapView = mapView;

    mMapView.enableKeyboardNavigationProperty().addListener(
      (observable, oldValue, newValue) -> {
        // Turn off continuous keyboard navigation whenever the keyboard navigation setting changes
        mCurrentKey.set(null);
        mContinuousKeyAnimator.stop();
      });

    // Listener to turn off interacting flag, reset continuous keys, and stop
    // animations when component loses focus
    mFocusListener = (observable, oldValue, newValue) -> {
      // On focus loss the key release goes elsewhere, so the held key is cleared and the timer
      // stopped here. Otherwise rotation would keep running with no key down.
      if (!newValue) {
        mMapView.getImpl().setInteracting(false);
        mCurrentKey.set(null);
        mContinuousKeyAnimator.stop();
      }
    };
    mMapView.focusedProperty().addListener(mFocusListener);

  }

  @Override
  public void onRemoved() {
    // Detach the focus listener so a removed listener no longer resets interaction state.
    mMapView.focusedProperty().removeListener(mFocusListener);

    // Ensure that any started geometry editor gestures aren't left in progress.
    mMapView.getImpl().geometryEditorInteractionCancel();
  }

  @Override
  public void onMousePressed(MouseEvent e) {
    InteractionListener.super.onMousePressed(e);
    mMapView.getImpl().setInteracting(true);

    //  On mouse press, ensure that the geometry editor is stopped for non-primary interactions.
    if (e.getButton() != MouseButton.PRIMARY && !e.isSynthesized()) {
      if (mMapView.getImpl().getGeometryEditor() != null && mMapView.getImpl().getGeometryEditor().isStarted()
        // if no geometry editor drag or pan is in progress, cancel the current edit
        && !mGeometryEditorDragStarted && !mPanning) {
        mMapView.getImpl().geometryEditorInteractionCancel();
      }
    }
    e.consume();
  }

  @Override
  public void onMouseReleased(MouseEvent e) {
    mMapView.getImpl().setInteracting(false);

    // A release that ends a pan is reported as a mouse move, not a tap, so panning does not add a
    // vertex. A release that ends an editor drag closes that drag instead.
    if (e.getButton() == MouseButton.PRIMARY || e.isSynthesized()) {
      if (mMapView.getImpl().getGeometryEditor() != null && mMapView.getImpl().getGeometryEditor().isStarted()) {
        double[] e_ = new double[]{mMapView.getAdjustedX(e.getX()), mMapView.getAdjustedY(e.getY())};
        if (!mGeometryEditorDragStarted) {
          if (mPanning) {
            mMapView.getImpl().geometryEditorInteractionMouseMove(e_, interactionTypeFromEvent(e));
          } else {
            mMapView.getImpl().geometryEditorInteractionTap(e_, interactionTypeFromEvent(e));
          }
        } else {
          mMapView.getImpl().geometryEditorInteractionDragEnd(e_);
        }
      }

    } else if (e.getButton() != MouseButton.PRIMARY && mMapView.getImpl().getGeometryEditor() != null
      && mMapView.getImpl().getGeometryEditor().isStarted()) {
      double[] e_ = new double[]{mMapView.getAdjustedX(e.getX()), mMapView.getAdjustedY(e.getY())};
      mMapView.getImpl().geometryEditorInteractionMouseMove(e_, interactionTypeFromEvent(e));
    }
    // Clear per-gesture state so the next drag starts by recording a fresh start point.
    mLastDragPoint = null;
    mPanning = false;
    mGeometryEditorDragStarted = false;
    e.consume();
  }

  @Override
  public void onMouseDragged(MouseEvent e) {
    // pan if either:
    // 1) touch pan is enabled and this is a synthesized event (interpreted from a touch point on a touch screen)
    // 2) mouse pan is enabled, this is not a synthesized event, and the primary button is down
    if ((mMapView.isEnableTouchPan() && e.isSynthesized())
      || (mMapView.isEnableMousePan() && !e.isSynthesized() && e.isPrimaryButtonDown())) {
      mPanning = true;
      double[] e_ = new double[]{mMapView.getAdjustedX(e.getX()), mMapView.getAdjustedY(e.getY())};
      // The map pans only until the geometry editor accepts a drag. After that, movement goes to
      // the editor, not the map.
      if (!mGeometryEditorDragStarted) {
        // the first drag event only records the start point; later ones report deltas
        if (mLastDragPoint == null) {
          mLastDragPoint = e_;
        } else {
          double deltaX = e_[0] - mLastDragPoint[0];
          double deltaY = e_[1] - mLastDragPoint[1];
          mLastDragPoint = new double[]{e_[0], e_[1]};
          mMapView.getImpl().interactionDrag(deltaX, deltaY);
        }
      }
      // No editor drag starts while a touch zoom or rotate is running.
      if (mMapView.getImpl().getGeometryEditor() != null && mMapView.getImpl().getGeometryEditor().isStarted()
        && !mTouchZoomOrRotateStarted) {
        if (!mGeometryEditorDragStarted) {
          // The editor decides whether the drag is accepted. If it is not, the flag stays false
          // and later events keep panning the map.
          mGeometryEditorDragStarted = mMapView.getImpl().geometryEditorInteractionDragStart(e_, interactionTypeFromEvent(e));
        } else {
          mMapView.getImpl().geometryEditorInteractionDragMove(e_);
        }
      }
    }
    e.consume();
  }

  @Override
  public void onMouseMoved(MouseEvent e) {
    if (mMapView.getImpl().getGeometryEditor() != null && mMapView.getImpl().getGeometryEditor().isStarted()) {
      double[] e_ = new double[]{mMapView.getAdjustedX(e.getX()), mMapView.getAdjustedY(e.getY())};
      mMapView.getImpl().geometryEditorInteractionMouseMove(e_, interactionTypeFromEvent(e));
    }
    e.consume();
  }

  @Override
  public void onMouseExited(MouseEvent e) {
    // Exit is only reported when no button is down and no editor drag is active, so leaving the
    // view mid-drag does not interrupt the edit.
    if (e.getButton() == MouseButton.NONE) {
      if (!mGeometryEditorDragStarted && mMapView.getImpl().getGeometryEditor() != null
        && mMapView.getImpl().getGeometryEditor().isStarted()) {
        mMapView.getImpl().geometryEditorInteractionMouseExit();
      }
    }
    e.consume();
  }

  @Override
  public void onMouseEntered(MouseEvent e) {
    if (e.getButton() == MouseButton.NONE) {
      if (!mGeometryEditorDragStarted && mMapView.getImpl().getGeometryEditor() != null
        && mMapView.getImpl().getGeometryEditor().isStarted()) {
        double[] e_ = new double[]{mMapView.getAdjustedX(e.getX()), mMapView.getAdjustedY(e.getY())};
        mMapView.getImpl().geometryEditorInteractionMouseMove(e_, interactionTypeFromEvent(e));
      }
    }
    e.consume();
  }

  @Override
  public void onScroll(ScrollEvent e) {
    // Direct scrolls return before consume, so they stay unconsumed.
    if (e.isDirect()) {
      // Direct (touch) scroll events are not handled here.
      return;
    }

    if (mMapView.isEnableMouseZoom()) {
      // Only the sign of deltaY is used. Each non-zero event zooms one animated step, and zero
      // does nothing.
      double factor = e.getDeltaY();
      // Use the event's focus point for centering scale.
      double[] e_ = new double[]{mMapView.getAdjustedX(e.getX()), mMapView.getAdjustedY(e.getY())};

      if (factor > 0) {
        mMapView.getImpl().interactionZoomInAnimated(e_);
      }
      if (factor < 0) {
        mMapView.getImpl().interactionZoomOutAnimated(e_);
      }
    }
    e.consume();
  }

  @Override
  public void onKeyPressed(KeyEvent e) {
    if (mMapView.isEnableKeyboardNavigation() && GeoView.consumeKeyEvent(e, VALID_KEY_CODES)) {
      // Only the first held key is acted on. Auto-repeat presses and other keys are ignored until
      // that key is released, so a held zoom key zooms once.
      if (mCurrentKey.get() == null) {
        mMapView.getImpl().setInteracting(true);
        mCurrentKey.set(e.getCode());
        switch (e.getCode()) {
          case LEFT:
          case RIGHT:
          case A:
          case D:
            mContinuousKeyAnimator.start();
            break;
          case EQUALS:
          case ADD:
            // Keyboard zoom is centred on the middle of the view.
            mMapView.getImpl().interactionZoomInAnimated(new double[]{
              mMapView.getAdjustedX(mMapView.getWidth() / 2),
              mMapView.getAdjustedY(mMapView.getHeight() / 2)
            });
            break;
          case MINUS:
          case SUBTRACT:
            mMapView.getImpl().interactionZoomOutAnimated(new double[]{
              mMapView.getAdjustedX(mMapView.getWidth() / 2),
              mMapView.getAdjustedY(mMapView.getHeight() / 2)
            });
            break;
          case UP:
          case DOWN:
            mContinuousKeyAnimator.start();
            break;
          case N:
            // Resets rotation to zero.
            mMapView.setViewpointRotationAsync(0);
            break;
        }
      }
    }
  }

  @Override
  public void onKeyReleased(KeyEvent e) {
    if (mMapView.isEnableKeyboardNavigation() && GeoView.consumeKeyEvent(e, VALID_KEY_CODES)) {
      // Only releasing the tracked key ends keyboard navigation.
      if (e.getCode() == mCurrentKey.get()) {
        mMapView.getImpl().setInteracting(false);
        // Stop continuous keyboard navigation
        mCurrentKey.set(null);
        mContinuousKeyAnimator.stop();
      }
    }
  }

  @Override
  public void onZoom(ZoomEvent e) {
    if (mMapView.isEnableTouchZoom()) {
      double factor = e.getZoomFactor();
      double[] e_ = new double[]{mMapView.getAdjustedX(e.getX()), mMapView.getAdjustedY(e.getY())};
      // Dividing the scale by the zoom factor zooms in for factors above 1. For example, scale
      // 10000 with factor 2 gives 5000.
      double scale = mMapView.getMapScale() / factor;
      mMapView.getImpl().interactionZoomToScale(scale, e_);
    }
    e.consume();
  }

  @Override
  public void onRotate(RotateEvent e) {
    if (mMapView.isEnableTouchRotate()) {
      // The event angle is subtracted from the current map rotation. For example, 30 minus 10
      // gives 20.
      double rotation = mMapView.getMapRotation() - e.getAngle();
      double[] e_ = new double[]{mMapView.getAdjustedX(e.getX()), mMapView.getAdjustedY(e.getY())};
      mMapView.getImpl().interactionRotate(rotation, e_);
    }
    e.consume();
  }

  @Override
  public void onSwipeLeft(SwipeEvent e) {
    // The fling velocity is one full view width or height, and its sign sets the direction.
    handleSwipe(e, -mMapView.getWidth(), 0);
  }

  @Override
  public void onSwipeDown(SwipeEvent e) {
    handleSwipe(e, 0, mMapView.getHeight());
  }

  @Override
  public void onSwipeRight(SwipeEvent e) {
    handleSwipe(e, mMapView.getWidth(), 0);
  }

  @Override
  public void onSwipeUp(SwipeEvent e) {
    handleSwipe(e, 0, -mMapView.getHeight());
  }

  @Override
  public void onRotationStarted(RotateEvent e) {
    mMapView.getImpl().setInteracting(true);
    // Only direct (touch) rotate gestures block editor drags and cancel editing. Trackpad gestures
    // do neither.
    if (e.isDirect()) {
      mTouchZoomOrRotateStarted = true;
      // Cancel any geometry editing when a touch rotate gesture starts.
      mMapView.getImpl().geometryEditorInteractionCancel();
    }
  }

  @Override
  public void onRotationFinished(RotateEvent e) {
    mMapView.getImpl().setInteracting(false);
    // Cleared on every finish, so a later drag may start an editor drag again.
    mTouchZoomOrRotateStarted = false;
  }

  @Override
  public void onScrollStarted(ScrollEvent e) {
    mMapView.getImpl().setInteracting(true);
  }

  @Override
  public void onScrollFinished(ScrollEvent e) {
    mMapView.getImpl().setInteracting(false);
  }

  @Override
  public void onZoomStarted(ZoomEvent e) {
    mMapView.getImpl().setInteracting(true);
    if (e.isDirect()) {
      mTouchZoomOrRotateStarted = true;
      // Cancel any geometry editing when a touch zoom gesture starts.
      mMapView.getImpl().geometryEditorInteractionCancel();
    }
  }

  @Override
  public void onZoomFinished(ZoomEvent e) {
    mMapView.getImpl().setInteracting(false);
    mTouchZoomOrRotateStarted = false;
  }

  private void handleSwipe(SwipeEvent event, double velocityX, double velocityY) {
    // The fling runs only when touch pan is enabled, but the event is consumed either way.
    if (mMapView.isEnableTouchPan())
      mMapView.getImpl().interactionFlingAnimated(velocityX, velocityY);
    event.consume();
  }

  /**
   * Compute the rotation and alert map view of update.
   *
   * @param deltaRotation the delta change in magnitude
   */
  final void handleKeyboardRotate(float deltaRotation) {
    Viewpoint view = mMapView.getCurrentViewpoint(Viewpoint$Type.CENTER_AND_SCALE);
    // A negative sum is wrapped once. For example, 0.5 plus -0.9 gives -0.4, which becomes 359.6.
    // Only the negative side is wrapped.
    float rotation = (float) view.getRotation() + deltaRotation;
    // Make sure the rotation is never negative.
    if (rotation < 0f) {
      rotation += 360f;
    }
    // A CENTER_AND_SCALE viewpoint targets a point. Centre and scale are kept and only the
    // rotation changes.
    Viewpoint newViewpoint = new Viewpoint((Point) view.getTargetGeometry(),
      view.getTargetScale(), rotation);
    mMapView.setViewpoint(newViewpoint);
  }

  private InteractionDeviceType interactionTypeFromEvent(MouseEvent event) {
    // Synthesized mouse events come from touch points, so they are reported as touch input.
    if (event.isSynthesized()) {
      return InteractionDeviceType.TOUCH;
    } else {
      return InteractionDeviceType.MOUSE;
    }
  }
}
