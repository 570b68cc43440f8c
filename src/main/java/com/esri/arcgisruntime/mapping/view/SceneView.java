package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CorePulseThread;
import com.esri.arcgisruntime.internal.jni.CoreSceneView;
import com.esri.arcgisruntime.internal.mapping.view.SceneViewImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.symbology.ColorUtil;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javafx.animation.AnimationTimer;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.ReadOnlyDoubleWrapper;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.geometry.Point2D;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.RotateEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.input.SwipeEvent;
import javafx.scene.input.ZoomEvent;
import javafx.scene.paint.Color;

/**
 * A 3D view of a scene. Add a {@link SceneView} to a JavaFX application to display ArcGISScene content in 3D. A Scene
 * is assigned to the SceneView using the {@link SceneView#setArcGISScene(ArcGISScene) setArcGISScene} method.
 */
public final class SceneView extends GeoView implements SceneViewNavigation {

  // The zoom factor of one scroll step.
  private static final double ELEVATION_FACTOR = 1.1;

  /**
   * Also stored in the base class's mGeoViewImpl by the constructor, so both fields refer to the
   * same object.
   */
  final SceneViewImpl mSceneViewImpl;

  /**
   * Every property field below stays null until its accessor is first called. Until then, getters
   * and setters go straight to mSceneViewImpl. After that, they go through the property so that
   * listeners are notified.
   */
  private ObjectProperty<Color> mAmbientLightColorProperty;
  private ObjectProperty<AtmosphereEffect> mAtmosphereEffectProperty;
  private ObjectProperty<Calendar> mSunTimeProperty;
  private ObjectProperty<LightingMode> mSunLightingProperty;
  private ObjectProperty<SpaceEffect> mSpaceEffectProperty;
  private ObjectProperty<ArcGISScene> mSceneProperty;
  private ReadOnlyDoubleWrapper mFieldOfViewProperty;
  private ReadOnlyDoubleWrapper mFieldOfViewDistortionRatioProperty;

  /**
   * Create a new instance of SceneView
   */
  public SceneView() {
    // A view built by the public constructor always gets its core view from create().
    this(create());
  }

  private static CoreSceneView create() {
    return new CoreSceneView(0, 0, 1f, CorePulseThread.USERDEFINED);
  }

  /**
   * SceneView constructor.
   *
   * @param coreSceneView core SceneView instance
   */
  private SceneView(CoreSceneView coreSceneView) {
    // The base class must be constructed first. mGeoViewImpl and mCallout are assigned only after
    // super returns, so the base constructor cannot see them.
    super(coreSceneView);

    // mSceneViewImpl must be created before the callout and the interaction listener, because both
    // are given this view and may reach its impl.
    mSceneViewImpl = new SceneViewImpl(this, coreSceneView);
    super.mGeoViewImpl = mSceneViewImpl;
    super.mCallout = new Callout(this);
    this.setFocusTraversable(true);
    // Touch rotation is turned on by default for scene views.
    enableTouchRotateProperty().set(true);
    setInteractionListener(new DefaultInteractionListener(this));
  }

  /**
   * Property containing the ArcGISScene that has been set. This property may be set to null.
   *
   * @return the ArcGISScene which has been set.
   */
  public final ObjectProperty<ArcGISScene> arcGISSceneProperty() {
    // The property is created on first request and starts from the scene the impl already holds,
    // so a scene set earlier is not lost.
    if (mSceneProperty == null) {
      mSceneProperty = new SimpleObjectProperty<>(mSceneViewImpl.getScene()) {

        @Override
        protected void invalidated() {
          // invalidated() runs on every change, including a change to null. The impl therefore
          // always holds the scene the property reports.
          super.invalidated();
          mSceneViewImpl.setScene(get());
        }

      };
    }
    return mSceneProperty;
  }

  /**
   * Sets the ArcGISScene for to be displayed by the SceneView. Setting the ArcGISScene to null clears the display.
   *
   * @param arcGISScene scene to be displayed
   */
  public final void setArcGISScene(ArcGISScene arcGISScene) {
    // Once the property exists, the scene must be set through it; otherwise the property and its
    // listeners would not see the change.
    if (mSceneProperty == null) {
      mSceneViewImpl.setScene(arcGISScene);
    } else {
      mSceneProperty.set(arcGISScene);
    }
  }

  /**
   * Get the ArcGISScene that has been set.
   *
   * @return the ArcGISScene which has been set.
   */
  public final ArcGISScene getArcGISScene() {
    // Reads from whichever side is current: the impl before the property is created, the property
    // after.
    return mSceneProperty == null ? mSceneViewImpl.getScene() : mSceneProperty.get();
  }

  /**
   * Property containing the value representing the horizontal field of view, in degrees, of the SceneView. Read Only.
   *
   * @return the value representing the horizontal field of view
   */
  public final ReadOnlyDoubleProperty fieldOfViewProperty() {
    // The wrapper takes the impl's value at the moment it is created; only the read-only view is
    // handed out.
    if (mFieldOfViewProperty == null) {
      mFieldOfViewProperty = new ReadOnlyDoubleWrapper(mSceneViewImpl.getFieldOfView());
    }
    return mFieldOfViewProperty.getReadOnlyProperty();
  }

  /**
   * Get the value representing the horizontal field of view, in degrees, of the SceneView. Read Only.
   *
   * @return the field of view of SceneView
   */
  public final double getFieldOfView() {
    // Returns the impl's value until fieldOfViewProperty() has been called, and the wrapper's
    // value after that.
    return mFieldOfViewProperty == null ? mSceneViewImpl.getFieldOfView() : mFieldOfViewProperty.get();
  }

  /**
   * Property containing the value representing the horizontal field of view distortion ratio for the SceneView. Read
   * Only.
   *
   * @return the value representing the horizontal field of view distortion ratio
   */
  public final ReadOnlyDoubleProperty fieldOfViewDistortionRatioProperty() {
    // Same lazy pattern as the field of view: the initial value comes from the impl when the
    // wrapper is first created.
    if (mFieldOfViewDistortionRatioProperty == null) {
      mFieldOfViewDistortionRatioProperty =
          new ReadOnlyDoubleWrapper(mSceneViewImpl.getFieldOfViewDistortionRatio());
    }
    return mFieldOfViewDistortionRatioProperty.getReadOnlyProperty();
  }

  /**
   * Get the value representing the horizontal field of view distortion ratio for the SceneView. Read Only.
   *
   * @return the horizontal field of view distortion ratio
   */
  public final double getFieldOfViewDistortionRatio() {
    // Returns the impl's value until fieldOfViewDistortionRatioProperty() has been called, and the
    // wrapper's value after that.
    return mFieldOfViewDistortionRatioProperty == null ? mSceneViewImpl.getFieldOfViewDistortionRatio()
        : mFieldOfViewDistortionRatioProperty.get();
  }

  /**
   * Set the view of this SceneView to the specified camera
   *
   * @param viewpointCamera defines the location and heading of the camera in 3D space
   */
  @Override
  public final void setViewpointCamera(Camera viewpointCamera) {
    mSceneViewImpl.setViewpointCamera(viewpointCamera);
  }

  /**
   * Sets the view of this SceneView to the specified camera with animation. Returns a ListenableFuture that will
   * complete when the animation to the given viewpoint has finished either completely, unsuccessfully or cancelled.
   *
   * @param viewpointCamera defines the location and heading of the camera in 3D space
   * @return {@link ListenableFuture} with the boolean value <code>true</code> if the animation was successful, or
   * <code>false</code> if the animation did not complete.
   * @see #setViewpointCamera(Camera)
   */
  public final ListenableFuture<Boolean> setViewpointCameraAsync(Camera viewpointCamera) {
    return mSceneViewImpl.setViewpointCameraAsync(viewpointCamera);
  }

  /**
   * Sets the view of this SceneView to the specified camera at the specified animation duration. Returns a
   * ListenableFuture that will complete when the animation to the given viewpoint has finished either completely,
   * unsuccessfully or cancelled.
   *
   * @param viewpointCamera defines the location and heading of the camera in 3D space
   * @param duration for the animation to the new camera location and heading
   * @return {@link ListenableFuture} with the boolean value <code>true</code> if the animation was successful, or
   * <code>false</code> if the animation did not complete.
   * @see #setViewpointCamera(Camera)
   */
  public final ListenableFuture<Boolean> setViewpointCameraAsync(Camera viewpointCamera, float duration) {
    return mSceneViewImpl.setViewpointCameraAsync(viewpointCamera, duration);
  }

  /**
   * Get the current Camera for this SceneView
   *
   * @return the current viewpoint Camera
   */
  @Override
  public final Camera getCurrentViewpointCamera() {
    return mSceneViewImpl.getCurrentViewpointCamera();
  }

  /**
   * Get the spatial reference of the scene.
   *
   * @return the spatial reference of the scene
   */
  @Override
  public final SpatialReference getSpatialReference() {
    // Uses the base class's spatial reference property once it exists, so that callers see the
    // value its listeners see. Before that, the impl is asked directly.
    return (mGeoViewImpl.mSpatialReferencePropertyImpl == null) ? mSceneViewImpl.getSpatialReference()
        : mGeoViewImpl.mSpatialReferencePropertyImpl.getReadOnlyProperty().get();
  }

  /**
   * Property containing the ambient {@link Color} light of the scene rendered by this SceneView.
   *
   * @return property containing the ambient light
   */
  public final ObjectProperty<Color> ambientLightColorProperty() {
    // The impl's setter is passed to the property so that every change made through the property
    // reaches the renderer.
    if (mAmbientLightColorProperty == null) {
      //@formatter:off
      mAmbientLightColorProperty = new NonNullableObjectProperty<>(
              mSceneViewImpl.getAmbientLightColor(),
              "ambientLightColor",
              mSceneViewImpl::setAmbientLightColor
      );
      //@formatter:on
    }
    return mAmbientLightColorProperty;
  }

  /**
   * Get the ambient light {@link Color} of the scene rendered by this SceneView.
   *
   * @return the ambient light
   */
  public final Color getAmbientLightColor() {
    return mAmbientLightColorProperty == null ? mSceneViewImpl.getAmbientLightColor() : mAmbientLightColorProperty.get();
  }

  /**
   * Set the ambient {@link Color} light of the scene rendered by this SceneView.
   *
   * @param ambientLightColor the ambient light
   */
  public final void setAmbientLightColor(Color ambientLightColor) {
    // Routing through the property once it exists keeps bound listeners informed; before that
    // there is nothing to notify.
    if (mAmbientLightColorProperty == null) {
      mSceneViewImpl.setAmbientLightColor(ambientLightColor);
    } else {
      mAmbientLightColorProperty.set(ambientLightColor);
    }
  }

  /**
   * Set the ambient light ARGB values of the scene rendered by this SceneView. For more details see {@link
   * SceneViewImpl#setAmbientLightColor(Color)}.
   *
   * @param ambientArgb ARGB values of the ambient light to be set
   * @deprecated use {@link SceneView#setAmbientLightColor(Color)}
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public final void setAmbientLightColor(int ambientArgb) {
    // The packed ARGB int is converted to a Color and handled by the Color overload, so the same
    // lazy-property rules apply.
    setAmbientLightColor(ColorUtil.argbToColor(ambientArgb));
  }

  /**
   * Property controlling this SceneView's use of atmospheric effects.
   *
   * @return property containing the atmosphere effect
   */
  public final ObjectProperty<AtmosphereEffect> atmosphereEffectProperty() {
    // Same lazy pattern as the ambient light: the initial value comes from the impl, and changes
    // are pushed to it.
    if (mAtmosphereEffectProperty == null) {
      //@formatter:off
      mAtmosphereEffectProperty = new NonNullableObjectProperty<>(
              mSceneViewImpl.getAtmosphereEffect(),
              "atmosphereEffect",
              mSceneViewImpl::setAtmosphereEffect
      );
      //@formatter:on
    }
    return mAtmosphereEffectProperty;
  }

  /**
   * Set the the use of atmospheric effects for this SceneView.
   *
   * @param atmosphereEffect the atmospheric effect to be used
   */
  public final void setAtmosphereEffect(AtmosphereEffect atmosphereEffect) {
    // Once the property exists, the effect must be set through it so that its listeners see the
    // change.
    if (mAtmosphereEffectProperty == null) {
      mSceneViewImpl.setAtmosphereEffect(atmosphereEffect);
    } else {
      mAtmosphereEffectProperty.set(atmosphereEffect);
    }
  }

  /**
   * Get the atmospheric effect to be used for this SceneView.
   *
   * @return the atmospheric effect in use
   */
  public final AtmosphereEffect getAtmosphereEffect() {
    return mAtmosphereEffectProperty == null ? mSceneViewImpl.getAtmosphereEffect() : mAtmosphereEffectProperty.get();
  }

  /**
   * Property containing time of day used to calculate sun position in scene rendered by this SceneView.
   *
   * @return property containing the time of day
   */
  public final ObjectProperty<Calendar> sunTimeProperty() {
    // The initial value is read from the impl, and every later change is pushed back to it through
    // the setter reference.
    if (mSunTimeProperty == null) {
      mSunTimeProperty = new NonNullableObjectProperty<>(
          mSceneViewImpl.getSunTime(),
          "sunTime",
          mSceneViewImpl::setSunTime
      );
    }
    return mSunTimeProperty;
  }

  /**
   * Set the time of day used to calculate sun position in the scene rendered by this SceneView.
   *
   * @param sunTime calendar instance holding the time of day
   */
  public final void setSunTime(Calendar sunTime) {
    // Once the property exists, the time must be set through it so that its listeners see the
    // change.
    if (mSunTimeProperty == null) {
      mSceneViewImpl.setSunTime(sunTime);
    } else {
      mSunTimeProperty.set(sunTime);
    }
  }

  /**
   * Get the time of day in use to calculate sun position in the scene rendered by this SceneView.
   *
   * @return the time of day
   */
  public final Calendar getSunTime() {
    return mSunTimeProperty == null ? mSceneViewImpl.getSunTime() : mSunTimeProperty.get();
  }

  /**
   * Property containing sun lighting mode used for scene rendered by this SceneView.
   *
   * @return property containing the sun lighting mode
   */
  public final ObjectProperty<LightingMode> sunLightingProperty() {
    // Same lazy pattern as the other scene settings: the initial value comes from the impl, and
    // changes are pushed to it.
    if (mSunLightingProperty == null) {
      mSunLightingProperty = new NonNullableObjectProperty<>(
          mSceneViewImpl.getSunLighting(),
          "sunLighting",
          mSceneViewImpl::setSunLighting
      );
    }
    return mSunLightingProperty;
  }

  /**
   * Set sun lighting mode used for scene rendered by this SceneView.
   *
   * @param sunLighting the lighting mode
   */
  public final void setSunLighting(LightingMode sunLighting) {
    // Once the property exists, the mode must be set through it so that its listeners see the
    // change.
    if (mSunLightingProperty == null) {
      mSceneViewImpl.setSunLighting(sunLighting);
    } else {
      mSunLightingProperty.set(sunLighting);
    }
  }

  /**
   * Get intended sun lighting mode used for scene rendered by this SceneView.
   *
   * @return the lighting mode
   */
  public final LightingMode getSunLighting() {
    return mSunLightingProperty == null ? mSceneViewImpl.getSunLighting() : mSunLightingProperty.get();
  }

  /**
   * Converts the provided point specified in the scene's spatial reference to a point relative to the GeoView's origin.
   *
   * @param location the point to convert, specified in the same SpatialReference as the Scene
   * @return screen coordinates relative to the SceneView's origin
   */
  @Override
  public final LocationToScreenResult locationToScreen(Point location) {
    // The result is built with this node's getLocalX and getLocalY, so screen coordinates are
    // relative to this SceneView.
    return LocationToScreenResult.createFromInternal(
        mSceneViewImpl.coreLocationToScreen(location),
        this::getLocalX,
        this::getLocalY
    );
  }

  @Override
  public final Point screenToBaseSurface(Point2D screenPoint) {
    // A null point is rejected here, before any adjustment or call into the impl.
    Check.throwIfNull(screenPoint, "screenPoint");

    // The point is adjusted by getAdjustedScreenPoint before being passed to the impl, rather than
    // sent as given.
    return mSceneViewImpl.screenToBaseSurface(getAdjustedScreenPoint(screenPoint));
  }

  /**
   * Asynchronous counterpart of screenToBaseSurface. It applies the same null check and the same
   * screen point adjustment before calling the impl.
   */
  public final ListenableFuture<Point> screenToLocationAsync(Point2D screenPoint) {
    Check.throwIfNull(screenPoint, "screenPoint");

    return mSceneViewImpl.screenToLocationAsync(getAdjustedScreenPoint(screenPoint));
  }

  /**
   * Sets the CameraController to be used by the SceneView to the given value.
   *
   * @param cameraController {@link CameraController} to be used by the SceneView
   */
  public final void setCameraController(CameraController cameraController) {
    mSceneViewImpl.setCameraController(cameraController);
  }

  /**
   * Get the CameraController being used by the SceneView.
   *
   * @return the {@link CameraController} in use
   */
  public final CameraController getCameraController() {
    return mSceneViewImpl.getCameraController();
  }

  /**
   * Get the {@link ListenableList<AnalysisOverlay>} assigned to this SceneView.
   *
   * @return the {@link ListenableList<AnalysisOverlay>} of this SceneView
   */
  public final ListenableList<AnalysisOverlay> getAnalysisOverlays() {
    return mSceneViewImpl.getAnalysisOverlays();
  }

  /**
   * Property controlling this SceneView's use of space effects.
   *
   * @return property containing the space effect
   */
  public final ObjectProperty<SpaceEffect> spaceEffectProperty() {
    // Same lazy pattern as the atmosphere effect: the initial value comes from the impl, and
    // changes are pushed to it.
    if (mSpaceEffectProperty == null) {
      //@formatter:off
      mSpaceEffectProperty = new NonNullableObjectProperty<>(
              mSceneViewImpl.getSpaceEffect(),
              "spaceEffect",
              mSceneViewImpl::setSpaceEffect
      );
      //@formatter:on
    }
    return mSpaceEffectProperty;
  }

  /**
   * Set the the use of space effects for this SceneView.
   *
   * @param spaceEffect the space effect to be used
   */
  public final void setSpaceEffect(SpaceEffect spaceEffect) {
    // Once the property exists, the effect must be set through it so that its listeners see the
    // change.
    if (mSpaceEffectProperty == null) {
      mSceneViewImpl.setSpaceEffect(spaceEffect);
    } else {
      mSpaceEffectProperty.set(spaceEffect);
    }
  }

  /**
   * Get the space effect to be used for this SceneView.
   *
   * @return the space effect in use
   */
  public final SpaceEffect getSpaceEffect() {
    return mSpaceEffectProperty == null ? mSceneViewImpl.getSpaceEffect() : mSpaceEffectProperty.get();
  }

  /**
   * Get the {@link List<ImageOverlay>} assigned to this SceneView.
   *
   * @return the {@link List<ImageOverlay>} of this SceneView
   */
  public final List<ImageOverlay> getImageOverlays() {
    return mSceneViewImpl.getImageOverlays();
  }

  /**
   * Get implementation object.
   * <p>
   * For ArcGIS internal use only.
   * </p>
   *
   * @return implementation object
   */
  public final SceneViewImpl getImpl() {
    return mSceneViewImpl;
  }

  /**
   * The default {@link InteractionListener} of a scene view: navigates the camera with the mouse, touch gestures and
   * the keyboard, as far as the view's enable properties allow.
   */
  public static class DefaultInteractionListener implements InteractionListener {
    // The SceneView that this class is a delegate for.
    final SceneView mSceneView;

    // Keeps track of the current keyboard navigation key being pressed
    final AtomicReference<KeyCode> mCurrentKey = new AtomicReference<>();

    // The list of key codes which are valid for keyboard navigation
    private static final List<KeyCode> VALID_KEY_CODES = List.of(
      KeyCode.LEFT, KeyCode.RIGHT, KeyCode.UP, KeyCode.DOWN,
      KeyCode.A, KeyCode.D, KeyCode.W, KeyCode.S, KeyCode.U, KeyCode.J);

    // Repeats the held key's action on every frame.
    private final AnimationTimer mContinuousKeyAnimator = new SceneViewKeyAnimator(this);

    // The last known drag point in adjusted coordinates, used for calculating deltas.
    private double[] mLastDragPoint = null;

    // Kept in a field so onRemoved can detach this exact listener instance.
    private final ChangeListener<Boolean> mFocusListener;

    /**
     * Creates a listener that navigates the given scene view.
     *
     * @param sceneView the scene view to navigate
     */
    protected DefaultInteractionListener(SceneView sceneView) {
      mSceneView = sceneView;
      // A key released while the view has no focus never reaches onKeyReleased, so the held key is
      // dropped on focus loss.
      mFocusListener = (observable, oldValue, newValue) -> {
        if (!newValue) {
          mSceneView.getImpl().setInteracting(false);
          mCurrentKey.set(null);
          mContinuousKeyAnimator.stop();
        }
      };
      mSceneView.focusedProperty().addListener(mFocusListener);
    }

    @Override
    public void onMousePressed(MouseEvent e) {
      mSceneView.getImpl().setInteracting(true);
      // Drags pan and rotate around the point that was pressed.
      mLastDragPoint = new double[]{mSceneView.getAdjustedX(e.getX()), mSceneView.getAdjustedY(e.getY())};
      mSceneView.getImpl().setInteractionOrigin(mLastDragPoint);
      e.consume();
    }

    @Override
    public void onMouseDragged(MouseEvent e) {
      double[] point = new double[]{mSceneView.getAdjustedX(e.getX()), mSceneView.getAdjustedY(e.getY())};
      if (mLastDragPoint != null) {
        double deltaX = point[0] - mLastDragPoint[0];
        double deltaY = point[1] - mLastDragPoint[1];
        if ((mSceneView.isEnableTouchPan() && e.isSynthesized())
          || (mSceneView.isEnableMousePan() && !e.isSynthesized() && e.isPrimaryButtonDown())) {
          mSceneView.getImpl().interactionUpdatePanOrigin(deltaX, deltaY);
        } else if (!e.isSynthesized() && e.isSecondaryButtonDown()) {
          // the secondary button turns the camera where it stands
          mSceneView.getImpl().interactionUpdateHeadingAndPitch(deltaX, deltaY);
        } else if (!e.isSynthesized() && e.isMiddleButtonDown()) {
          mSceneView.getImpl().interactionUpdateRotateAroundOrigin(deltaX, deltaY);
        }
      }
      mLastDragPoint = point;
      e.consume();
    }

    @Override
    public void onMouseReleased(MouseEvent e) {
      mSceneView.getImpl().setInteracting(false);
      mLastDragPoint = null;
      e.consume();
    }

    @Override
    public void onScroll(ScrollEvent e) {
      // Direct (touch) scroll events are not handled here.
      if (e.isDirect()) {
        return;
      }
      if (mSceneView.isEnableMouseZoom() && e.getDeltaY() != 0) {
        mSceneView.getImpl().setInteractionOrigin(
          new double[]{mSceneView.getAdjustedX(e.getX()), mSceneView.getAdjustedY(e.getY())});
        mSceneView.getImpl().interactionUpdateZoomToOrigin(e.getDeltaY() > 0 ? ELEVATION_FACTOR : 1 / ELEVATION_FACTOR);
      }
      e.consume();
    }

    @Override
    public void onZoom(ZoomEvent e) {
      if (mSceneView.isEnableTouchZoom()) {
        mSceneView.getImpl().setInteractionOrigin(
          new double[]{mSceneView.getAdjustedX(e.getX()), mSceneView.getAdjustedY(e.getY())});
        mSceneView.getImpl().interactionUpdateZoomToOrigin(e.getZoomFactor());
      }
      e.consume();
    }

    @Override
    public void onRotate(RotateEvent e) {
      if (mSceneView.isEnableTouchRotate()) {
        mSceneView.getImpl().interactionUpdateRotateAroundOrigin(e.getAngle(), 0);
      }
      e.consume();
    }

    @Override
    public void onSwipeLeft(SwipeEvent e) {
      handleSwipe(e);
    }

    @Override
    public void onSwipeRight(SwipeEvent e) {
      handleSwipe(e);
    }

    @Override
    public void onSwipeUp(SwipeEvent e) {
      handleSwipe(e);
    }

    @Override
    public void onSwipeDown(SwipeEvent e) {
      handleSwipe(e);
    }

    @Override
    public void onKeyPressed(KeyEvent e) {
      if (mSceneView.isEnableKeyboardNavigation() && GeoView.consumeKeyEvent(e, VALID_KEY_CODES)) {
        // Only the first held key is acted on until it is released.
        if (mCurrentKey.get() == null) {
          mSceneView.getImpl().setInteracting(true);
          mCurrentKey.set(e.getCode());
          mContinuousKeyAnimator.start();
        }
      }
    }

    @Override
    public void onKeyReleased(KeyEvent e) {
      if (mSceneView.isEnableKeyboardNavigation() && GeoView.consumeKeyEvent(e, VALID_KEY_CODES)) {
        if (e.getCode() == mCurrentKey.get()) {
          mSceneView.getImpl().setInteracting(false);
          mCurrentKey.set(null);
          mContinuousKeyAnimator.stop();
        }
      }
    }

    @Override
    public void onRemoved() {
      mSceneView.focusedProperty().removeListener(mFocusListener);
      mCurrentKey.set(null);
      mContinuousKeyAnimator.stop();
    }

    private void handleSwipe(SwipeEvent event) {
      // a swipe lets the last pan run on
      if (mSceneView.isEnableTouchPan()) {
        mSceneView.getImpl().interactionActivateFlick();
      }
      event.consume();
    }

    /**
     * Turns the camera's heading by the given degrees.
     *
     * @param deltaHeading the change of heading in degrees
     */
    final void handleKeyboardRotate(double deltaHeading) {
      Camera camera = mSceneView.getCurrentViewpointCamera();
      mSceneView.setViewpointCamera(camera.rotateTo(camera.getHeading() + deltaHeading, camera.getPitch(),
        camera.getRoll()));
    }

    /**
     * Tilts the camera's pitch by the given degrees.
     *
     * @param deltaPitch the change of pitch in degrees
     */
    final void handleKeyboardPitch(double deltaPitch) {
      Camera camera = mSceneView.getCurrentViewpointCamera();
      mSceneView.setViewpointCamera(camera.rotateTo(camera.getHeading(), camera.getPitch() + deltaPitch,
        camera.getRoll()));
    }

    /**
     * Multiplies the camera's elevation by the given factor.
     *
     * @param factor the factor, above 1 to rise and below 1 to descend
     */
    final void handleKeyboardElevate(double factor) {
      Camera camera = mSceneView.getCurrentViewpointCamera();
      double elevation = camera.getLocation().getZ();
      mSceneView.setViewpointCamera(camera.elevate(elevation * factor - elevation));
    }
  }
}
