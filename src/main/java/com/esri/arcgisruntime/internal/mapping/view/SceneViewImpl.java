/*
 * Adapts a CoreSceneView to the public scene-view API. Most setters reject null and forward a
 * converted value to the core view, and most getters convert the core value again on each call. A
 * few values are kept in fields: the scene as last set, the ambient light colour and camera
 * controller after a set or first read, and the overlay list wrappers, which are built once and
 * then reused. dispose clears the geo-view event listeners and detaches the scene from the core
 * view.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreLocationToScreenResult;
import com.esri.arcgisruntime.internal.jni.CoreSceneView;
import com.esri.arcgisruntime.internal.jni.CoreTotalMemoryRequestCallbackCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreUsedMemoryRequestCallbackCallbackListener;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UniqueListenableListImpl;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.view.AnalysisOverlay;
import com.esri.arcgisruntime.mapping.view.AtmosphereEffect;
import com.esri.arcgisruntime.mapping.view.Camera;
import com.esri.arcgisruntime.mapping.view.CameraController;
import com.esri.arcgisruntime.mapping.view.ImageOverlay;
import com.esri.arcgisruntime.mapping.view.LightingMode;
import com.esri.arcgisruntime.mapping.view.LocationToScreenResult;
import com.esri.arcgisruntime.mapping.view.SceneView;
import com.esri.arcgisruntime.mapping.view.SpaceEffect;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javafx.scene.paint.Color;

public final class SceneViewImpl extends GeoViewImpl {

  private final SceneView mSceneView;
  private final CoreSceneView mCoreSceneView;
  /**
   * Mirrors the scene last passed to setScene; null until one is set, and null again after
   * dispose.
   */
  private ArcGISScene mScene = null;
  private CameraController mCameraController;
  private UniqueListenableListImpl<AnalysisOverlay> mAnalysisOverlays;
  private List<ImageOverlay> mImageOverlays;

  /**
   * Null means the colour has been neither set nor read yet, so the getter must ask the core view.
   */
  private Color mAmbientLightColor;

  static private final double ZOOM_FACTOR = 1.5;

//  initialization 

  public SceneViewImpl(SceneView sceneView, CoreSceneView coreSceneView) {
    super(sceneView, coreSceneView, ZOOM_FACTOR);
    mSceneView = sceneView;
    mCoreSceneView = coreSceneView;
  }

//  property access

  public void setScene(ArcGISScene scene) {
    // A null scene is passed to the core view as null, which dispose relies on to detach the
    // scene.
    mScene = scene;
    mCoreSceneView.setScene(scene != null ? scene.getInternal() : null);
  }

  public ArcGISScene getScene() {
    return mScene;
  }

  public void setViewpointCamera(Camera camera) {
    Check.throwIfNull (camera, "camera");
    mCoreSceneView.setViewpointCamera(camera.getInternal());
  }

  public Camera getCurrentViewpointCamera() {
    return Camera.createFromInternal(mCoreSceneView.getCurrentViewpointCamera());
  }

  /**
   * The core task is wrapped in a ViewpointTaskHandler bound to this view, which supplies the
   * Boolean result.
   */
  public ListenableFuture<Boolean> setViewpointCameraAsync(Camera camera) {
    Check.throwIfNull (camera, "camera");
    return new ViewpointTaskHandler(this, mCoreSceneView.setViewpointCameraAsync(camera.getInternal()));
  }

  public ListenableFuture<Boolean> setViewpointCameraAsync(Camera camera, float durationSeconds) {
    Check.throwIfNull (camera, "camera");
    // Same as the overload above, but durationSeconds is passed to the core call unchanged.
    return new ViewpointTaskHandler(this, mCoreSceneView.setViewpointCameraWithDurationAsync(camera.getInternal(), durationSeconds));
  }

  public void setInteractionOrigin(double[] locationScreen) {
    // Only null is rejected; the array length is not checked here.
    Check.throwIfNull (locationScreen, "screenPoint");
    mCoreSceneView.interactionSetOrigin(locationScreen);
  }

  /**
   * These interaction methods pass their deltas and factors straight to the core view, with no
   * checks or conversion in this class.
   */
  public void interactionUpdateHeadingAndPitch(double deltaHeading, double deltaPitch) {
    mCoreSceneView.interactionUpdateHeadingAndPitch(deltaHeading, deltaPitch);
  }

  public void interactionUpdatePanOrigin(double offsetX, double offsetY) {
    mCoreSceneView.interactionUpdatePanOrigin(offsetX, offsetY);
  }

  public void interactionUpdateRotateAroundOrigin(double deltaHeading, double deltaPitch) {
    mCoreSceneView.interactionUpdateRotateAroundOrigin(deltaHeading, deltaPitch);
  }

  public void interactionUpdateZoomToOrigin(double zoomFactor) {
    mCoreSceneView.interactionUpdateZoomToOrigin(zoomFactor);
  }

  public void interactionActivateFlick() {
    mCoreSceneView.interactionActivateFlick();
  }

//  properties 

  @Override
  public SpatialReference getSpatialReference() {
    // Without a scene there is no spatial reference to report, so null is returned rather than an
    // exception thrown.
    if (mScene != null) {
      return mScene.getSpatialReference();
    } else {
      return null;
    }
  }

  public void setAmbientLightColor (Color color) {
    // Storing the colour here lets later gets return it without converting the core value.
    Objects.requireNonNull(color, String.format ("Parameter %s must not be null", "color"));
    mAmbientLightColor = color;
    mCoreSceneView.setAmbientLightColor(CoreTypeConverterUtil.convertToInternal(color));
  }

  public Color getAmbientLightColor () {
    // The core colour is read and converted only while nothing is cached; after that the cached
    // value is returned.
    if (mAmbientLightColor == null) {
      mAmbientLightColor = CoreTypeConverterUtil.convertToPublic(mCoreSceneView.getAmbientLightColor());
    }
    return mAmbientLightColor;
  }

  public void setAtmosphereEffect(AtmosphereEffect atmosphereEffect) {
    Check.throwIfNull (atmosphereEffect, "atmosphereEffect");
    mCoreSceneView.setAtmosphereEffect(CoreTypeConverterUtil.convertToInternal(atmosphereEffect));
  }

  public AtmosphereEffect getAtmosphereEffect() {
    // Unlike the ambient colour, atmosphere, sun time, lighting and space effect are not cached;
    // each get converts the core value again.
    return CoreTypeConverterUtil.convertToPublic(mCoreSceneView.getAtmosphereEffect());
  }

  public void setSunTime(Calendar sunTime) {
    Check.throwIfNull (sunTime, "sunTime");
    mCoreSceneView.setSunTime(CoreTypeConverterUtil.convertToInternal(sunTime));
  }

  public Calendar getSunTime() {
    return CoreTypeConverterUtil.convertToPublic(mCoreSceneView.getSunTime());
  }

  public void setSunLighting(LightingMode lightingMode) {
    Check.throwIfNull (lightingMode, "lightingMode");
    mCoreSceneView.setSunLighting(CoreTypeConverterUtil.convertToInternal(lightingMode));
  }

  public LightingMode getSunLighting() {
    return CoreTypeConverterUtil.convertToPublic(mCoreSceneView.getSunLighting());
  }

//  methods 

  public LocationToScreenResult locationToScreen (Point location) {
    Check.throwIfNull (location, "location");
    // The core result is wrapped in the public LocationToScreenResult; coreLocationToScreen below
    // returns the same core result unwrapped.
    return LocationToScreenResult.createFromInternal(mCoreSceneView.locationToScreen(location.getInternal()));
  }

  public CoreLocationToScreenResult coreLocationToScreen (Point location) {
    Check.throwIfNull (location, "location");
    return mCoreSceneView.locationToScreen(location.getInternal());
  }

  public Point screenToBaseSurface (double[] screenPoint) {
    Check.throwIfNull (screenPoint, "screenPoint");
    Point point;
    // The base-surface point is computed synchronously, while screenToLocationAsync below returns
    // a future instead.
    point = Point.createFromInternal(mCoreSceneView.screenToBaseSurface(screenPoint));
    return point;
  }

  public ListenableFuture<Point> screenToLocationAsync (double[] screenPoint) {
    Check.throwIfNull (screenPoint, "screenPoint");
    // The anonymous future converts the core element's geometry to the public type and casts it to
    // Point when the result arrives.
    return new CoreTaskListenableFuture<Point> (mCoreSceneView.screenToLocationAsync(screenPoint)) {
      @Override protected Point convertElement (CoreElement element) {
        return (Point)CoreTypeConverterUtil.convertToPublic (element.getValueAsGeometry());
      }
    };
  }

  public void setTotalMemory(long bytes) {
    // The value is passed through in bytes; the callback setters below hand their listeners to the
    // core view unchanged.
    mCoreSceneView.setTotalMemory(bytes);
  }

  public void setTotalMemoryCallback(CoreTotalMemoryRequestCallbackCallbackListener totalMemoryRequestCallbackCallbackListener) {
    mCoreSceneView.setTotalMemoryCallback(totalMemoryRequestCallbackCallbackListener);
  }

  public void setUsedMemory(long bytes) {
    mCoreSceneView.setUsedMemory(bytes);
  }

  public void setUsedMemoryCallback(CoreUsedMemoryRequestCallbackCallbackListener usedMemoryRequestCallbackCallbackListener) {
    mCoreSceneView.setUsedMemoryCallback(usedMemoryRequestCallbackCallbackListener);
  }

  public void setCameraController (CameraController cameraController) {
    Check.throwIfNull (cameraController, "cameraController");
    // The core view is updated first, so if that call throws, the cached controller remains the
    // previous one.
    mCoreSceneView.setCameraController(cameraController.getInternal());
    mCameraController = cameraController;
  }

  public CameraController getCameraController () {
    // Until a controller is set, the first get wraps the core view's controller and caches it, so
    // later gets return the same object.
    if (mCameraController == null) {
      mCameraController = CoreTypeConverterUtil.convertToPublic(mCoreSceneView.getCameraController());
    }
    return mCameraController;
  }

  public ListenableList<AnalysisOverlay> getAnalysisOverlays() {
    if (mAnalysisOverlays == null) {
      // The wrapper is built once around the core list with the given label string and returned as
      // the same instance afterwards.
      mAnalysisOverlays = new UniqueListenableListImpl<> (mCoreSceneView.getAnalysisOverlays(), "AnalysisOverlay");
    }
    return mAnalysisOverlays;
  }

  public List<ImageOverlay> getImageOverlays() {
    if (mImageOverlays == null) {
      // Built once as a plain ListImpl over the core list, without the unique wrapper used for
      // analysis overlays.
      mImageOverlays = new ListImpl<> (mCoreSceneView.getImageOverlays());
    }
    return mImageOverlays;
  }

  public SpaceEffect getSpaceEffect() {
    return CoreTypeConverterUtil.convertToPublic(mCoreSceneView.getSpaceEffect());
  }

  public void setSpaceEffect (SpaceEffect spaceEffect) {
    Check.throwIfNull (spaceEffect, "spaceEffect");
    mCoreSceneView.setSpaceEffect(CoreTypeConverterUtil.convertToInternal (spaceEffect));
  }

  public double getFieldOfView () {
    // Both field-of-view values are read from the core view on each call, not cached.
    return mCoreSceneView.getFieldOfView();
  }

  public double getFieldOfViewDistortionRatio () {
    return mCoreSceneView.getFieldOfViewDistortionRatio();
  }

/// clean up 

  @Override
  public void dispose() {
    // Listeners are cleared before the scene is detached; setScene(null) also resets mScene, so
    // getSpatialReference returns null afterwards.
    clearAllGeoViewEventListeners();
    setScene(null);
  }
}
