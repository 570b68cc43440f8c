/*
 * Adapts a native map view to the public map view by checking arguments for null, converting
 * between public and internal types, and passing calls to the native object. Each viewpoint setter
 * wraps the native asynchronous result in a ViewpointTaskHandler, so callers get a
 * ListenableFuture of Boolean. The constructor registers rotation and scale callbacks with the
 * native view. When one fires, the matching cached double property is invalidated and every
 * registered listener runner gets one shared event. The map, grid, background grid, geometry
 * editor and insets are cached in fields, and dispose empties the listener lists and detaches the
 * map.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreDevice;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplay;
import com.esri.arcgisruntime.internal.jni.CoreMapView;
import com.esri.arcgisruntime.internal.jni.CoreRotationChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreScaleChangedCallbackListener;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DoublePropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.AnimationCurve;
import com.esri.arcgisruntime.mapping.view.BackgroundGrid;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.Grid;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapRotationChangedListener;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.mapping.view.WrapAroundMode;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapViewImpl extends GeoViewImpl {

  // The zoom in/out factor when zooming in/out the ArcGISMap on it's center based on the screen's center point
  private static final double ZOOM_FACTOR = 2.d;

  /**
   * Package-visible public view, used as the source of every rotation and scale event this class
   * creates.
   */
  final MapView mMapView;
  private final CoreMapView mCoreMapView;
  private ArcGISMap mMap = null;
  private Grid mGrid;
  private ViewInsets mViewInsets;
  private BackgroundGrid mBackgroundGrid;
  private GeometryEditor mGeometryEditor;
  /**
   * May be null until assigned from outside, which is why both native callbacks check it before
   * invalidating.
   */
  public DoublePropertyThatCoreCanChangeImpl mMapRotationPropertyImpl;
  public DoublePropertyThatCoreCanChangeImpl mMapScalePropertyImpl;
  /**
   * Copy-on-write lists let the native callbacks iterate while listeners are added or removed,
   * without a ConcurrentModificationException; each loop walks a snapshot taken when it starts.
   */
  final List<MapRotationChangedListenerRunner> mMapRotationChangedRunners = new CopyOnWriteArrayList<>();
  final List<MapScaleChangedListenerRunner> mMapScaleChangedRunners = new CopyOnWriteArrayList<>();

  /**
   * Registered with the native view in the constructor; it allocates no event when the runner list
   * is empty.
   */
  private final CoreRotationChangedCallbackListener mCoreRotationChangedCallbackListener = new CoreRotationChangedCallbackListener() {
    @Override
    public void rotationChanged() {
      // invalidate the cached property
      if (mMapRotationPropertyImpl != null) {
        mMapRotationPropertyImpl.invalidate();
      }
      // raise the rotation changed event on all listeners
      if (!mMapRotationChangedRunners.isEmpty()) {
        // create a new map rotation changed event to be fired on all listeners
        MapRotationChangedEvent event = new MapRotationChangedEvent(mMapView);
        // Iterates a snapshot, so a listener removed by an earlier runner during this loop still
        // receives this event.
        for (MapRotationChangedListenerRunner runner : mMapRotationChangedRunners) {
          runner.run(event);
        }
      }
    }
  };

  /**
   * Works like the rotation callback, but for the scale property and the scale runners.
   */
  private final CoreScaleChangedCallbackListener mCoreScaleChangedCallbackListener = new CoreScaleChangedCallbackListener() {
    @Override
    public void scaleChanged() {
      // invalidate the cached property
      if (mMapScalePropertyImpl != null) {
        mMapScalePropertyImpl.invalidate();
      }
      // raise the scale changed event
      if (!mMapScaleChangedRunners.isEmpty()) {
        // create a new map scale changed event to be fired on all listeners
        MapScaleChangedEvent event = new MapScaleChangedEvent(mMapView);
        // One event object is shared by all scale runners for a single native notification.
        for (MapScaleChangedListenerRunner runner : mMapScaleChangedRunners) {
          runner.run(event);
        }
      }
    }
  };

  /**
   * Constructs a MapViewImpl instance that wraps the passed in core MapView object.
   * 
   * @param coreMapView the core MapView to wrap, which must not be null
   */
  public MapViewImpl(MapView mapView, CoreMapView coreMapView) {
    // The base class receives the same native object as this class, so both work on one native
    // view.
    super(mapView, coreMapView, ZOOM_FACTOR);
    mMapView = mapView;
    mCoreMapView = coreMapView;

    // turn off the magnifier
    mCoreMapView.setMagnifierEnabled(false);

    // wire up CoreCallbackListeners
    mCoreMapView.setRotationChangedCallback(mCoreRotationChangedCallbackListener);
    // Registration follows the assignment of mMapView, so events built inside the callbacks never
    // carry a null source.
    mCoreMapView.setScaleChangedCallback(mCoreScaleChangedCallbackListener);
  }

  @Override
  public final void draw(CoreDevice device) {
    mCoreMapView.draw(device);
  }

  /**
   * Only the array reference is checked; its length and values go to the native side unchanged.
   */
  public final void interactionZoomToScale(double scale, double[] screenPoint) {
    Check.throwIfNull(screenPoint, "screenPoint");
    mCoreMapView.interactionZoomToScale(scale, screenPoint);
  }

  /**
   * Like interactionZoomToScale, the angle is in radians and the pivot array is checked only for
   * null.
   */
  public final void interactionRotate(double radianAngle, double[] screenPoint) {
    Check.throwIfNull(screenPoint, "screenPoint");
    mCoreMapView.interactionRotate(radianAngle, screenPoint);
  }

  public final void interactionFlingAnimated(double vX, double vY) {
    mCoreMapView.interactionFlingAnimated(vX, vY);
  }

  public final void interactionDrag(double dX, double dY) {
    mCoreMapView.interactionDrag(dX, dY);
  }

  @Override
  public final SpatialReference getSpatialReference() {
    // The spatial reference comes from the attached map rather than from the native view, so it
    // stays null until setMap receives a non-null map.
    if (mMap != null) {
      return mMap.getSpatialReference();
    }
    return null;
  }

  public final WrapAroundMode getWrapAroundMode() {
    return CoreTypeConverterUtil.convertToPublic(mCoreMapView.getWrapAroundMode());
  }

  public final void setWrapAroundMode(WrapAroundMode wrapAroundMode) {
    Check.throwIfNull(wrapAroundMode, "wrapAroundMode");
    mCoreMapView.setWrapAroundMode(CoreTypeConverterUtil.convertToInternal(wrapAroundMode));
  }

  /**
   * Read live from the native view on each call; this does not consult mMapScalePropertyImpl.
   */
  public final double getMapScale() {
    return mCoreMapView.getScale();
  }

  public final double getMapRotation() {
    return mCoreMapView.getRotation();
  }

  public final double getUnitsPerDensityIndependentPixel() {
    return mCoreMapView.getUnitsPerDIP();
  }

  /**
   * Each call builds a new Polygon wrapper from the native result.
   */
  public final Polygon getVisibleArea() {
    return Polygon.createFromInternal(mCoreMapView.getVisibleArea());
  }

  public final BackgroundGrid getBackgroundGrid() {
    // Lazy cache: after the first call the same wrapper is returned, so only setBackgroundGrid
    // replaces it.
    if (mBackgroundGrid == null) {
      mBackgroundGrid = BackgroundGrid.createFromInternal(mCoreMapView.getBackgroundGrid());
    }
    return mBackgroundGrid;
  }

  public final void setBackgroundGrid(BackgroundGrid backgroundGrid) {
    Check.throwIfNull(backgroundGrid, "backgroundGrid");
    // The cache is updated before the native call, so getBackgroundGrid returns this object from
    // then on.
    mBackgroundGrid = backgroundGrid;
    mCoreMapView.setBackgroundGrid(mBackgroundGrid.getInternal());
  }

  public final GeometryEditor getGeometryEditor() {
    // Created lazily from the native editor on first access and reused afterwards.
    if (mGeometryEditor == null) {
      mGeometryEditor = GeometryEditor.createFromInternal(mCoreMapView.getGeometryEditor());
    }
    return mGeometryEditor;
  }

  public final void setGeometryEditor(GeometryEditor geometryEditor) {
    // Unlike the background grid, null is accepted here; it clears the cache and detaches the
    // native editor.
    mGeometryEditor = geometryEditor;
    mCoreMapView.setGeometryEditor(mGeometryEditor == null ? null : mGeometryEditor.getInternal());
  }

  public final void setMagnifierEnabled(boolean enabled) {
    mCoreMapView.setMagnifierEnabled(enabled);
  }

  public final boolean isMagnifierEnabled() {
    return mCoreMapView.getMagnifierEnabled();
  }

  public final ListenableFuture<Boolean> setViewpointCenterAsync(final Point targetCenter) {
    Check.throwIfNull(targetCenter, "point");
    // The handler is given this view and the native task, which it adapts into the returned
    // future.
    return new ViewpointTaskHandler(this, mCoreMapView.setViewpointCenterAsync(targetCenter.getInternal()));
  }

  @Override
  public final ListenableFuture<Boolean> setViewpointAsync(final Viewpoint viewpoint) {
    Check.throwIfNull(viewpoint, "viewpoint");
    return new ViewpointTaskHandler(this, mCoreMapView.setViewpointAsync(viewpoint.getInternal()));
  }

  public final ListenableFuture<Boolean> setViewpointGeometryAsync(final Geometry boundingGeometry) {
    Check.throwIfNull(boundingGeometry, "boundingGeometry");
    // Only the geometry's extent is sent, so a diagonal line from (0,0) to (10,10) frames the
    // whole 10 by 10 rectangle.
    return new ViewpointTaskHandler(this,
        mCoreMapView.setViewpointGeometryAsync(boundingGeometry.getExtent().getInternal()));
  }

  public final ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry boundingGeometry, final double padding) {
    Check.throwIfNull(boundingGeometry, "boundingGeometry");
    // Padding is passed to the native call with no range check here.
    return new ViewpointTaskHandler(this,
        mCoreMapView.setViewpointGeometryWithPaddingAsync(boundingGeometry.getExtent().getInternal(), padding));
  }

  public final ListenableFuture<Boolean> setViewpointRotationAsync(double rotationDegree) {
    // No validation of the angle; any double value goes to the native view.
    return new ViewpointTaskHandler(this, mCoreMapView.setViewpointRotationAsync(rotationDegree));
  }

  public final ListenableFuture<Boolean> setViewpointScaleAsync(double scale) {
    return new ViewpointTaskHandler(this, mCoreMapView.setViewpointScaleAsync(scale));
  }

  public final ListenableFuture<Boolean> setViewpointCenterAsync(final Point center, final double scale) {
    Check.throwIfNull(center, "center");
    return new ViewpointTaskHandler(this,
        mCoreMapView.setViewpointCenterWithScaleAsync(center.getInternal(), scale));
  }

  public final ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint, float duration, AnimationCurve animationCurve) {
    Check.throwIfNull(viewpoint, "viewpoint");
    Check.throwIfNull(animationCurve, "animationCurve");
    // Both arguments are checked before conversion, because the curve is mapped to its internal
    // enum and the viewpoint is unwrapped.
    return new ViewpointTaskHandler(this,
        mCoreMapView.setViewpointWithDurationAndCurveAsync(viewpoint.getInternal(), duration,
            CoreTypeConverterUtil.convertToInternal(animationCurve)));
  }

  public final ArcGISMap getMap() {
    return mMap;
  }

  public final void setMap(ArcGISMap value) {
    // Caching before the native call means getMap and getSpatialReference reflect the new map
    // right away; null detaches the native map.
    mMap = value;
    mCoreMapView.setMap(mMap != null ? mMap.getInternal() : null);
  }

  public final void showMagiferAt(double[] canvasPoint) {
    // canvasPoint is not null-checked here, unlike the screen-point methods.
    mCoreMapView.showMagnifierAt(canvasPoint);
  }

  public final void showMagnifierWithOffsetAt(double[] canvasPoint) {
    mCoreMapView.showMagnifierWithOffsetAt(canvasPoint);
  }

  public final void setAllowMagnifierToPanMap(boolean allowMagnifierToPanMap) {
    mCoreMapView.setAllowMagnifierToPanMap(allowMagnifierToPanMap);
  }

  public final boolean isAllowMagnifierToPanMap() {
    return mCoreMapView.getAllowMagnifierToPanMap();
  }

  public final void setMagnifierImages(CoreImage magnifierImage, CoreImage backgroundImage) {
    mCoreMapView.setMagnifierImages(magnifierImage, backgroundImage);
  }

  public final void hideMagnifier() {
    mCoreMapView.hideMagnifier();
  }

  public final CoreLocationDisplay getLocationDisplay() {
    // Returns the native location display directly rather than a public wrapper.
    return mCoreMapView.getLocationDisplay();
  }

  public final double[] locationToScreen(Point mapPoint) {
    Check.throwIfNull(mapPoint, "mapPoint");
    // The returned array comes straight from the native conversion.
    return mCoreMapView.locationToScreen(mapPoint.getInternal());
  }

  public final Point screenToLocation(double[] screenPoint) {
    Check.throwIfNull(screenPoint, "screenPoint");
    // Builds a new Point wrapper on each call.
    return Point.createFromInternal(mCoreMapView.screenToLocation(screenPoint));
  }

  public final boolean isInteractionUseLocationDisplayAnchor() {
    return mCoreMapView.interactionUseLocationDisplayAnchor();
  }

  public final void addMapRotationChangedListener(MapRotationChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    // Each call adds a new runner, so adding the same listener twice makes it run twice per
    // rotation event.
    mMapRotationChangedRunners.add(new MapRotationChangedListenerRunnerImpl(listener));
  }

  public final boolean removeMapRotationChangedListener(MapRotationChangedListener listener) {
    // A null listener returns false without searching.
    if (listener != null) {
      for (MapRotationChangedListenerRunner mapRotationChangedListenerRunner : mMapRotationChangedRunners) {
        // Matching uses reference identity, and only the first matching runner is removed per
        // call; a listener added twice needs two removals.
        if (mapRotationChangedListenerRunner.getMapRotationChangedListener() == listener) {
          return mMapRotationChangedRunners.remove(mapRotationChangedListenerRunner);
        }
      }
    }
    return false;
  }

  public final void addMapScaleChangedListener(MapScaleChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    // Duplicates are kept here as well, one runner per add call.
    mMapScaleChangedRunners.add(new MapScaleChangedListenerRunnerImpl(listener));
  }

  public final boolean removeMapScaleChangedListener(MapScaleChangedListener listener) {
    if (listener != null) {
      for (MapScaleChangedListenerRunner mapScaleChangedListenerRunner : mMapScaleChangedRunners) {
        // Identity match on the wrapped listener; the loop returns at the first hit.
        if (mapScaleChangedListenerRunner.getMapScaleChangedListener() == listener) {
          return mMapScaleChangedRunners.remove(mapScaleChangedListenerRunner);
        }
      }
    }
    return false;
  }

  public final GraphicsOverlay getSketchGraphicsOverlay() {
    // Each call wraps the native sketch overlay in a new GraphicsOverlay.
    return GraphicsOverlay.createFromInternal(mCoreMapView.getSketchOverlay());
  }

  public final void setSketchGraphicsOverlay(GraphicsOverlay sketchGraphicsOverlay) {
    Check.throwIfNull(sketchGraphicsOverlay, "sketchGraphicsOverlay");
    mCoreMapView.setSketchOverlay(sketchGraphicsOverlay.getInternal());
  }

  public final void setViewInsets(double left, double top, double right, double bottom) {
    // A new ViewInsets is built and cached on every call, replacing any value that getViewInsets
    // cached earlier.
    mViewInsets = new ViewInsets(left, right, top, bottom);
    mCoreMapView.setViewInsets(mViewInsets.getInternal());
  }

  public final ViewInsets getViewInsets() {
    // Read from the native view only when no insets have been set or read before.
    if (mViewInsets == null) {
      mViewInsets = ViewInsets.createFromInternal(mCoreMapView.getViewInsets());
    }
    return mViewInsets;
  }

  public final boolean isViewInsetsValid() {
    return mCoreMapView.areInsetsValidAfterResize();
  }

  public final void setGrid(Grid grid) {
    // Set the grid
    mCoreMapView.setGrid(grid == null ? null : grid.getInternal());
    // Cache the grid for ease of access
    mGrid = grid;
  }

  public final Grid getGrid() {
    return mGrid;
  }

  @Override
  public final void dispose() {
    // The listener lists are emptied before the map is detached, so callbacks that fire after this
    // point reach no listener.
    clearAllGeoViewEventListeners();
    mMapRotationChangedRunners.clear();
    mMapScaleChangedRunners.clear();
    // Going through setMap both clears the cached map and detaches the map from the native view.
    setMap(null);
  }

  @Override
  public final CoreMapView getInternal() {
    // Gives internal callers the wrapped native view; the same object is returned on every call.
    return mCoreMapView;
  }
}
