package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreCameraControllerHeadingChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDistanceChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CorePitchChangedCallbackListener;
import com.esri.arcgisruntime.mapping.view.CameraController;
import com.esri.arcgisruntime.mapping.view.CameraDistanceChangedEvent;
import com.esri.arcgisruntime.mapping.view.CameraDistanceChangedListener;
import com.esri.arcgisruntime.mapping.view.CameraHeadingOffsetChangedEvent;
import com.esri.arcgisruntime.mapping.view.CameraHeadingOffsetChangedListener;
import com.esri.arcgisruntime.mapping.view.CameraPitchOffsetChangedEvent;
import com.esri.arcgisruntime.mapping.view.CameraPitchOffsetChangedListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The distance, heading offset and pitch offset listeners of an orbit camera controller, and the core callbacks that
 * fire them.
 *
 * @param <S> the type of the camera controller that is the events' source
 */
public final class OrbitCameraControllerProperties<S extends CameraController> {

  private final S mCameraController;

  /**
   * Copy-on-write lists, so a listener may add or remove listeners while an event is being fired;
   * each firing loops over the list as it was when the loop began.
   */
  private final List<ListenerRunner<CameraDistanceChangedListener<S>, CameraDistanceChangedEvent<S>>>
      mDistanceChangedRunners = new CopyOnWriteArrayList<>();
  private final List<ListenerRunner<CameraHeadingOffsetChangedListener<S>, CameraHeadingOffsetChangedEvent<S>>>
      mHeadingOffsetChangedRunners = new CopyOnWriteArrayList<>();
  private final List<ListenerRunner<CameraPitchOffsetChangedListener<S>, CameraPitchOffsetChangedEvent<S>>>
      mPitchOffsetChangedRunners = new CopyOnWriteArrayList<>();

  // The core holds its callbacks weakly, so they are kept here for the controller's life.
  private final CoreDistanceChangedCallbackListener mCoreDistanceChangedCallback = this::fireDistanceChanged;
  private final CoreCameraControllerHeadingChangedCallbackListener mCoreHeadingOffsetChangedCallback =
      this::fireHeadingOffsetChanged;
  private final CorePitchChangedCallbackListener mCorePitchOffsetChangedCallback = this::firePitchOffsetChanged;

  /**
   * Creates the properties of the given camera controller.
   *
   * @param cameraController the camera controller that is the events' source
   */
  public OrbitCameraControllerProperties(S cameraController) {
    // The controller is the source of every event fired here.
    mCameraController = cameraController;
  }

  /**
   * Gets the core callback that fires the distance changed listeners.
   *
   * @return the callback
   */
  public CoreDistanceChangedCallbackListener getCoreDistanceChangedCallback() {
    return mCoreDistanceChangedCallback;
  }

  /**
   * Gets the core callback that fires the heading offset changed listeners.
   *
   * @return the callback
   */
  public CoreCameraControllerHeadingChangedCallbackListener getCoreHeadingOffsetChangedCallback() {
    return mCoreHeadingOffsetChangedCallback;
  }

  /**
   * Gets the core callback that fires the pitch offset changed listeners.
   *
   * @return the callback
   */
  public CorePitchChangedCallbackListener getCorePitchOffsetChangedCallback() {
    return mCorePitchOffsetChangedCallback;
  }

  /**
   * Adds a listener of the camera distance.
   *
   * @param listener the listener
   */
  public void addCameraDistanceChangedListener(CameraDistanceChangedListener<S> listener) {
    // Each call adds its own runner, so a listener added twice is called twice per event.
    mDistanceChangedRunners.add(new ListenerRunner<>(listener) {
      @Override
      protected void onRun(CameraDistanceChangedEvent<S> event) {
        listener.cameraDistanceChanged(event);
      }
    });
  }

  /**
   * Removes a listener of the camera distance.
   *
   * @param listener the listener
   * @return true if the listener was removed
   */
  public boolean removeCameraDistanceChangedListener(CameraDistanceChangedListener<S> listener) {
    return ListenerRunner.removeListener(mDistanceChangedRunners, listener);
  }

  /**
   * Adds a listener of the camera heading offset.
   *
   * @param listener the listener
   */
  public void addCameraHeadingOffsetChangedListener(CameraHeadingOffsetChangedListener<S> listener) {
    mHeadingOffsetChangedRunners.add(new ListenerRunner<>(listener) {
      @Override
      protected void onRun(CameraHeadingOffsetChangedEvent<S> event) {
        listener.cameraHeadingOffsetChanged(event);
      }
    });
  }

  /**
   * Removes a listener of the camera heading offset.
   *
   * @param listener the listener
   * @return true if the listener was removed
   */
  public boolean removeCameraHeadingOffsetChangedListener(CameraHeadingOffsetChangedListener<S> listener) {
    return ListenerRunner.removeListener(mHeadingOffsetChangedRunners, listener);
  }

  /**
   * Adds a listener of the camera pitch offset.
   *
   * @param listener the listener
   */
  public void addCameraPitchOffsetChangedListener(CameraPitchOffsetChangedListener<S> listener) {
    mPitchOffsetChangedRunners.add(new ListenerRunner<>(listener) {
      @Override
      protected void onRun(CameraPitchOffsetChangedEvent<S> event) {
        listener.cameraPitchOffsetChanged(event);
      }
    });
  }

  /**
   * Removes a listener of the camera pitch offset.
   *
   * @param listener the listener
   * @return true if the listener was removed
   */
  public boolean removeCameraPitchOffsetChangedListener(CameraPitchOffsetChangedListener<S> listener) {
    return ListenerRunner.removeListener(mPitchOffsetChangedRunners, listener);
  }

  /**
   * Run by the core distance callback. The callback passes no value, so the event only names the
   * controller, and listeners read the new distance from it.
   */
  private void fireDistanceChanged() {
    // A new event is built on every firing, even when no listener is registered, and all listeners
    // of this firing share it.
    CameraDistanceChangedEvent<S> event = new CameraDistanceChangedEvent<>(mCameraController);
    for (ListenerRunner<CameraDistanceChangedListener<S>, CameraDistanceChangedEvent<S>> runner : mDistanceChangedRunners) {
      runner.run(event);
    }
  }

  /**
   * Run by the core heading callback; as with distance, the event carries only the controller.
   */
  private void fireHeadingOffsetChanged() {
    CameraHeadingOffsetChangedEvent<S> event = new CameraHeadingOffsetChangedEvent<>(mCameraController);
    for (ListenerRunner<CameraHeadingOffsetChangedListener<S>, CameraHeadingOffsetChangedEvent<S>> runner :
        mHeadingOffsetChangedRunners) {
      runner.run(event);
    }
  }

  /**
   * Run by the core pitch callback; as with distance, the event carries only the controller.
   */
  private void firePitchOffsetChanged() {
    CameraPitchOffsetChangedEvent<S> event = new CameraPitchOffsetChangedEvent<>(mCameraController);
    for (ListenerRunner<CameraPitchOffsetChangedListener<S>, CameraPitchOffsetChangedEvent<S>> runner :
        mPitchOffsetChangedRunners) {
      runner.run(event);
    }
  }
}
