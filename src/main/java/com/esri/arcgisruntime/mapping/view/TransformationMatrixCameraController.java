package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreOriginCameraChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreTransformationMatrixCameraController;
import com.esri.arcgisruntime.internal.jni.CoreTranslationFactorChangedCallbackListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A control for manipulating a {@link Camera} through a transformation matrix applied relative to an origin camera.
 */
public final class TransformationMatrixCameraController extends CameraController {

  /**
   * Listener lists are copy-on-write so a listener can be added or removed while a core callback
   * is iterating; the loop sees a snapshot and never throws ConcurrentModificationException.
   */
  private final List<ListenerRunner<OriginCameraChangedListener, OriginCameraChangedEvent>> mOriginCameraChangedRunners = new CopyOnWriteArrayList<>();
  private final List<ListenerRunner<TranslationFactorChangedListener, TranslationFactorChangedEvent>> mTranslationFactorChangedRunners = new CopyOnWriteArrayList<>();
  private CoreTransformationMatrixCameraController mCoreTransformationMatrixCameraController;
  /**
   * Bridges the core origin-camera callback to the registered Java listeners. No event object is
   * built when nobody is listening, and all listeners share one event instance per notification.
   */
  private final CoreOriginCameraChangedCallbackListener mCoreOriginCameraChangedCallbackListener = () -> {
    if (!mOriginCameraChangedRunners.isEmpty()) {
      OriginCameraChangedEvent originCameraChangedEvent = new OriginCameraChangedEvent(this);
      for (ListenerRunner<OriginCameraChangedListener, OriginCameraChangedEvent> listenerRunner : mOriginCameraChangedRunners) {
        listenerRunner.run(originCameraChangedEvent);
      }
    }
  };
  /**
   * Bridges the core translation-factor callback to the Java listeners in the same way: it returns
   * early on an empty list and creates one shared event per notification.
   */
  private final CoreTranslationFactorChangedCallbackListener mCoreTranslationFactorChangedCallbackListener = () -> {
    if (!mTranslationFactorChangedRunners.isEmpty()) {
      TranslationFactorChangedEvent translationFactorChangedEvent = new TranslationFactorChangedEvent(this);
      for (ListenerRunner<TranslationFactorChangedListener, TranslationFactorChangedEvent> listenerRunner : mTranslationFactorChangedRunners) {
        listenerRunner.run(translationFactorChangedEvent);
      }
    }
  };

  /**
   * Creates a new TransformationMatrixCameraController with default settings.
   */
  public TransformationMatrixCameraController() {
    this(new CoreTransformationMatrixCameraController());
  }

  /**
   * Creates a new TransformationMatrixCameraController using the provided {@link Camera} to define the initial origin
   * camera.
   *
   * @param originCamera initial camera that should be used for this controller
   */
  public TransformationMatrixCameraController(Camera originCamera) {
    this(createCoreTransformationMatrixCameraController(originCamera));
  }

  /**
   * Every public constructor and createFromInternal pass through here, so each wrapper registers
   * both core callbacks exactly once. The callbacks are set after the field is assigned so that
   * the lambdas see a fully wired controller.
   */
  private TransformationMatrixCameraController(CoreTransformationMatrixCameraController coreTransformationMatrixCameraController) {
    super(coreTransformationMatrixCameraController);
    mCoreTransformationMatrixCameraController = coreTransformationMatrixCameraController;
    // The callback fields are initialized before this constructor body runs, so the references
    // passed to the core are never null.
    coreTransformationMatrixCameraController.setOriginCameraChangedCallback(mCoreOriginCameraChangedCallbackListener);
    coreTransformationMatrixCameraController
        .setTranslationFactorChangedCallback(mCoreTranslationFactorChangedCallbackListener);
  }

  /**
   * Returns the lat, lon, altitude and orientation about which the camera pivots.
   *
   * @return camera representing origin of this TransformationMatrixCameraController
   */
  public final Camera getOriginCamera() {
    com.esri.arcgisruntime.internal.jni.CoreCamera coreCamera = mCoreTransformationMatrixCameraController.getOriginCamera();

    // A new public Camera is built from the core value on each call, so changing the returned
    // object does not move the origin.
    return CoreTypeConverterUtil.convertToPublic(coreCamera);
  }

  /**
   * Sets the lat, lon, altitude and orientation about which the camera pivots.
   *
   * @param originCamera desired camera
   */
  public final void setOriginCamera(Camera originCamera) {
    // A null camera is rejected here, before getInternal() would be called on it.
    Check.throwIfNull(originCamera, "originCamera");

    mCoreTransformationMatrixCameraController.setOriginCamera(originCamera.getInternal());
  }

  /**
   * Gets the transformation matrix used to translate and rotate the scene relative to the origin camera.
   *
   * @return transformation matrix applied to the scene
   */
  public final TransformationMatrix getTransformationMatrix() {
    com.esri.arcgisruntime.internal.jni.CoreTransformationMatrix coreTransformationMatrix = mCoreTransformationMatrixCameraController
        .getTransformationMatrix();

    // The matrix is wrapped fresh from the core value on every call; to change the view, call
    // setTransformationMatrix rather than editing the returned matrix.
    return TransformationMatrix.createFromInternal(coreTransformationMatrix);
  }

  /**
   * Sets the transformation matrix used to translate and rotate the scene relative to the origin camera.
   *
   * @param transformationMatrix new matrix applied to the scene
   */
  public final void setTransformationMatrix(TransformationMatrix transformationMatrix) {
    Check.throwIfNull(transformationMatrix, "transformationMatrix");

    mCoreTransformationMatrixCameraController.setTransformationMatrix(transformationMatrix.getInternal());
  }

  /**
   * Gets the translation factor applied relative to the
   * {@link TransformationMatrixCameraController#getOriginCamera() origin camera position}.
   *
   * @return translation factor
   */
  public final double getTranslationFactor() {
    return mCoreTransformationMatrixCameraController.getTranslationFactor();
  }

  /**
   * Sets the translation factor applied relative to the
   * {@link TransformationMatrixCameraController#getOriginCamera() origin camera position}.
   *
   * @param translationFactor new translation factor to be applied to the camera
   */
  public final void setTranslationFactor(double translationFactor) {
    // No range check is done on this side; any double, including zero or a negative value, is
    // passed straight to the core.
    mCoreTransformationMatrixCameraController.setTranslationFactor(translationFactor);
  }

  /**
   * Returns the minimum distance that the camera can clip.
   *
   * @return minimum distance the camera can clip
   */
  public final double getClippingDistance() {
    return mCoreTransformationMatrixCameraController.getClippingDistance();
  }

  /**
   * Sets the minimum distance that the camera can clip.
   *
   * @param value the new minimum distance for the near clip
   */
  public final void setClippingDistance(double value) {
    // Like the translation factor, the value is forwarded without validation.
    mCoreTransformationMatrixCameraController.setClippingDistance(value);
  }

  /**
   * Adds an OriginCameraChanged listener to notify listeners of origin camera changes.
   *
   * @param listener the OriginCameraChangedListener to notify
   */
  public final void addOriginCameraChangedListener(OriginCameraChangedListener listener) {
    Check.throwIfNull(listener, "listener");

    // Each add wraps the listener in a new runner, so adding the same listener twice makes it run
    // twice per change.
    mOriginCameraChangedRunners.add(new ListenerRunner<OriginCameraChangedListener, OriginCameraChangedEvent>(listener) {
      @Override
      protected void onRun(OriginCameraChangedEvent eventArgument) {
        listener.originCameraChanged(eventArgument);
      }
    });
  }

  /**
   * Removes an OriginCameraChanged listener from this TransformationMatrixCameraController.
   *
   * @param listener the OriginCameraChangedListener to remove
   * @return true if listener was removed successfully
   */
  public final boolean removeOriginCameraChangedListener(OriginCameraChangedListener listener) {

    // A null or unregistered listener is not checked here; the result of
    // ListenerRunner.removeListener is returned as is.
    return ListenerRunner.removeListener(mOriginCameraChangedRunners, listener);
  }

  /**
   * Adds a TranslationFactorChanged listener to notify listeners of translation factor changes.
   *
   * @param listener the TranslationFactorChangedListener to notify
   */
  public final void addTranslationFactorChangedListener(TranslationFactorChangedListener listener) {
    Check.throwIfNull(listener, "listener");

    // Same pattern as the origin listeners: duplicates are allowed and each one is notified
    // separately.
    mTranslationFactorChangedRunners
        .add(new ListenerRunner<TranslationFactorChangedListener, TranslationFactorChangedEvent>(listener) {
          @Override
          protected void onRun(TranslationFactorChangedEvent eventArgument) {
            listener.translationFactorChanged(eventArgument);
          }
        });
  }

  /**
   * Removes a TranslationFactorChanged listener from this TransformationMatrixCameraController.
   *
   * @param listener the TranslationFactorChangedListener to remove
   * @return true if listener was removed successfully
   */
  public final boolean removeTranslationFactorChangedListener(TranslationFactorChangedListener listener) {

    return ListenerRunner.removeListener(mTranslationFactorChangedRunners, listener);
  }

  /**
   * Internal. Gets the core CoreRuntimeObject.
   *
   * @return core core runtime object
   */
  @Override
  public final CoreTransformationMatrixCameraController getInternal() {
    return mCoreTransformationMatrixCameraController;
  }

  /**
   * Internal.
   */
  public static TransformationMatrixCameraController createFromInternal(
      CoreTransformationMatrixCameraController coreTransformationMatrixCameraController) {

    // A null core object maps to null rather than a wrapper. Each call creates a new wrapper that
    // registers its own callbacks on the core object.
    return coreTransformationMatrixCameraController != null ? new TransformationMatrixCameraController(coreTransformationMatrixCameraController)
        : null;
  }

  /**
   * The camera is validated before the core object is built, because the this(...) call must come
   * first in the public constructor and leaves no room for a check beforehand.
   */
  private static CoreTransformationMatrixCameraController createCoreTransformationMatrixCameraController(Camera originCamera) {
    Check.throwIfNull(originCamera, "originCamera");

    return new CoreTransformationMatrixCameraController(originCamera.getInternal());
  }
}
