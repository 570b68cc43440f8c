package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreAttributionChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDevice;
import com.esri.arcgisruntime.internal.jni.CoreDrawRequestedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDrawStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.internal.jni.CoreGraphic;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsHardwareResources;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlay;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewState;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewStateChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreNavigationChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReferenceChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.jni.CoreTimeExtentChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreViewpoint;
import com.esri.arcgisruntime.internal.jni.CoreViewpointChangedCallbackListener;
import com.esri.arcgisruntime.internal.util.BooleanPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ObjectPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.StringPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.SelectionProperties;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedListener;
import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;
import com.esri.arcgisruntime.mapping.view.GeoView;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.LayerViewState;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;
import com.esri.arcgisruntime.mapping.view.LayerViewStatus;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedListener;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedListener;
import com.esri.arcgisruntime.mapping.view.ViewLabelProperties;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

// * Wraps com.esri.arcgisruntime.internal.jni.CoreGeoView
public abstract class GeoViewImpl {

  // The public object that this is wrapping
  final GeoView mGeoView;

  // The core object that this is wrapping
  private final CoreGeoView mCoreGeoView;

  // The graphics overlays of the GeoView
  private final GraphicsOverlayList mGraphicOverlays;

  // The value that determines how much the MapView zooms in and out in response to interaction with your application's
  // UI elements.
  private double mZoomFactor;

  // The selection properties used for UI interaction.
  private SelectionProperties mSelectionProperties;

  // The time extent for the GeoView
  TimeExtent mTimeExtent;

  // The label properties for the GeoView
  private ViewLabelProperties mViewLabelProperties;

  public StringPropertyThatCoreCanChangeImpl mAttributionTextPropertyImpl;

  public ObjectPropertyThatCoreCanChangeImpl<DrawStatus> mDrawStatusPropertyImpl;

  public ObjectPropertyThatCoreCanChangeImpl<SpatialReference> mSpatialReferencePropertyImpl;

  public ObjectPropertyThatCoreCanChangeImpl<TimeExtent> mTimeExtentPropertyImpl;

  public BooleanPropertyThatCoreCanChangeImpl mNavigatingPropertyImpl;

  // These lists keep strong references to the listeners added by the developer using the API
  final List<DrawStatusChangedListenerRunner> mDrawStatusChangedRunners = new CopyOnWriteArrayList<>();
  final List<SpatialReferenceChangedListenerRunner> mSpatialReferenceChangedRunners = new CopyOnWriteArrayList<>();
  final List<NavigationChangedListenerRunner> mNavigationChangedRunners = new CopyOnWriteArrayList<>();
  final List<LayerViewStateChangedListenerRunner> mLayerViewStateChangedRunners = new CopyOnWriteArrayList<>();
  final List<ViewpointChangedListenerRunner> mViewpointChangedRunners = new CopyOnWriteArrayList<>();
  final List<AttributionTextChangedListenerRunner> mAttributionTextChangedRunners = new CopyOnWriteArrayList<>();
  final List<TimeExtentChangedListenerRunner> mTimeExtentChangedListenerRunners = new CopyOnWriteArrayList<>();

  /**
   * Starts false. Nothing in this class reads or sets it; the subclasses' dispose implementations
   * are the only place it could be used.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Each closure is handed this wrapper, so a callback from the core can reach the runner lists
   * and properties of the view that registered it.
   */
  private final CoreDrawStatusChangedCallbackListener mDrawStatusChangedListener = new GeoViewImplDrawStatusChangedListener(this);

  private final CoreSpatialReferenceChangedCallbackListener mSpatialReferenceChangedListener =
      new GeoViewImplSpatialReferenceChangedListener(this);

  private final CoreNavigationChangedCallbackListener mNavigationChangedListener = new GeoViewImplNavigationChangedListener(this);

  private final CoreLayerViewStateChangedCallbackListener mLayerViewStateChangedListener =
      new GeoViewImplLayerViewStateChangedListener(this);

  private final CoreViewpointChangedCallbackListener mViewpointChangedListener = new GeoViewImplViewpointChangedListener(this);

  private final CoreAttributionChangedCallbackListener mAttributionChangedListener = new GeoViewImplAttributionChangedListener(this);

  private final CoreTimeExtentChangedCallbackListener mTimeExtentChangedCallbackListener =
      new GeoViewImplTimeExtentChangedListener(this);

  /**
   * Holds one GeoView and one CoreGeoView and forwards most calls to the core object. The callback
   * listeners are registered here, once per instance, so every core event for this view reaches
   * the runner lists below.
   */
  public GeoViewImpl(GeoView geoView, CoreGeoView coreGeoView, double zoomFactor) {
    mGeoView = geoView;
    mCoreGeoView = coreGeoView;
    mGraphicOverlays = new GraphicsOverlayList(this, mCoreGeoView.getGraphicsOverlays());

    // The constructor stores zoomFactor without the NaN and minimum checks that setZoomFactor
    // applies.
    mZoomFactor = zoomFactor;

    // The callback listeners are final fields rather than temporaries, so the Java objects passed
    // to the core stay reachable as long as this wrapper does. Creating them inline at this call
    // would leave nothing on the Java side holding them.
    mCoreGeoView.setDrawStatusChangedCallback(mDrawStatusChangedListener);
    mCoreGeoView.setSpatialReferenceChangedCallback(mSpatialReferenceChangedListener);
    mCoreGeoView.setNavigationChangedCallback(mNavigationChangedListener);
    mCoreGeoView.setLayerViewStateChangedCallback(mLayerViewStateChangedListener);
    mCoreGeoView.setViewpointChangedCallback(mViewpointChangedListener);
    mCoreGeoView.setAttributionChangedCallback(mAttributionChangedListener);
    mCoreGeoView.setTimeExtentChangedCallback(mTimeExtentChangedCallbackListener);
  }

  public void addViewpointChangedListener(final ViewpointChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    mViewpointChangedRunners.add(new ViewpointChangedListenerRunnerImpl(listener));
  }

  /**
   * Unlike the other remove methods, a null listener returns false here instead of throwing.
   * Matching is by reference (==), not equals. Only the first runner wrapping this listener is
   * removed, so a listener added twice needs two removes.
   */
  public boolean removeViewpointChangedListener(final ViewpointChangedListener listener) {
    if (listener == null) {
      return false;
    } else {
      // Removing inside the loop is allowed because the copy-on-write iterator walks a snapshot.
      // The method returns straight after the remove, so the loop never goes on past a changed
      // list.
      for (final ViewpointChangedListenerRunner runner : mViewpointChangedRunners) {
        if (runner.getViewpointChangedListener() == listener) {
          return mViewpointChangedRunners.remove(runner);
        }
      }
      return false;
    }
  }

  public void setDrawRequestCallback(
      CoreDrawRequestedCallbackListener drawRequestedCallbackListener) {
    mCoreGeoView.setDrawRequestedCallback(drawRequestedCallbackListener);
  }

  public DrawStatus getDrawStatus() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGeoView.getDrawStatus());
  }

  /**
   * @return the spatial reference of the GeoView.
   */
  public abstract SpatialReference getSpatialReference();

  /**
   * @return whether the map or scene is currently navigating (with user input) by being panned, rotated or zoomed.
   */
  public boolean isNavigating() {
    return mCoreGeoView.getIsNavigating();
  }

  public void setInteracting(boolean isInteracting) {
    mCoreGeoView.setIsInteracting(isInteracting);
  }

  public boolean isInteracting() {
    return mCoreGeoView.getIsInteracting();
  }

  public boolean isWrapAroundEnabled() {
    return mCoreGeoView.getIsWrapAroundEnabled();
  }

  public boolean isPaused() {
    return mCoreGeoView.isPaused();
  }

  /**
   * Sets the viewpoint displayed by the view.
   * @param viewpoint the viewpoint to display
   */
  public void setViewpoint(Viewpoint viewpoint) {
    Check.throwIfNull(viewpoint, "viewpoint");
    mCoreGeoView.setViewpoint(viewpoint.getInternal());
  }

  /**
   * Return the current viewpoint of the view.
   *
   * @param type the type of viewpoint to return
   * @return the current viewpoint
   */
  public Viewpoint getCurrentViewpoint(Viewpoint.Type type) {

    Check.throwIfNull(type, "viewpointType");
    CoreViewpoint viewpoint = mCoreGeoView.getCurrentViewpoint(CoreTypeConverterUtil.convertToInternal(type));
    return Viewpoint.createFromInternal(viewpoint);
  }

  /**
   * Animates to the given viewpoint and returns a pending or completed ListenableFuture.
   *
   * @param viewpoint the target viewpoint
   * @return a pending or completed ListenableFuture
   */
  public ListenableFuture<Boolean> setViewpointAsync(final Viewpoint viewpoint) {
    Check.throwIfNull(viewpoint, "viewpoint");
    // The async task is wrapped in ViewpointTaskHandler, and the future it returns is what the
    // caller listens on.
    final CoreTask task = mCoreGeoView.setViewpointAsync(viewpoint.getInternal());
    return new ViewpointTaskHandler(this, task);
  }

  /**
   * Animates to the given viewpoint with the given duration and returns a pending or completed ListenableFuture.
   *
   * @param viewpoint the target viewpoint
   * @param duration the duration of the animation
   * @return a pending or completed ListenableFuture
   */
  public ListenableFuture<Boolean> setViewpointAsync(final Viewpoint viewpoint, final float duration) {
    Check.throwIfNull(viewpoint, "viewpoint");
    final CoreTask task = mCoreGeoView.setViewpointWithDurationAsync(viewpoint.getInternal(), duration);
    return new ViewpointTaskHandler(this, task);
  }

  /**
   * Returns the current state of a layer view in the GeoView.
   *
   * @param layer the layer to be checked
   * @return the view state of the layer
   */
  public LayerViewState getViewStateForLayer(Layer layer) {
    // Unlike the deprecated method, the layer is not null-checked here, so a null layer throws
    // NullPointerException at layer.getInternal(). The core state is handed to LayerViewState
    // rather than disposed here.
    return LayerViewState.createFromInternal(mCoreGeoView.getLayerViewState(layer.getInternal()));
  }

  /**
   * Returns a description of the drawing status of the given layer.
   *
   * @param layer the layer to be checked
   * @return the status of the given layer
   */
  @Deprecated
  public EnumSet<LayerViewStatus> getLayerViewState(Layer layer) {
    Check.throwIfNull(layer, "layer");
    // Starts as null so the finally block can tell whether getLayerViewState returned before
    // disposing.
    CoreLayerViewState coreLayerViewState = null;
    try {
      coreLayerViewState = mCoreGeoView.getLayerViewState(layer.getInternal());
      return CoreTypeConverterUtil.convertToPublic(coreLayerViewState.getStatus());
    } finally {
      if (coreLayerViewState != null) {
        coreLayerViewState.dispose();
      }
    }
  }

  public void addDrawStatusChangedListener(DrawStatusChangedListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    }

    mDrawStatusChangedRunners.add(new DrawStatusChangedListenerRunnerImpl(listener));
  }

  /**
   * A null listener throws NullPointerException here, while removeViewpointChangedListener returns
   * false for null.
   */
  public boolean removeDrawStatusChangedListener(DrawStatusChangedListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    } else {
      // Matching is by identity. Removing a runner stops only that registration; any other runner
      // that wraps the same listener keeps receiving events.
      for (DrawStatusChangedListenerRunner runner : mDrawStatusChangedRunners) {
        if (runner.getDrawStatusChangedListener() == listener) {
          return mDrawStatusChangedRunners.remove(runner);
        }
      }
      return false;
    }
  }

  public void addSpatialReferenceChangedListener(SpatialReferenceChangedListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    } else {
      mSpatialReferenceChangedRunners.add(new SpatialReferenceChangedRunnerImpl(listener));
    }
  }

  public boolean removeSpatialReferenceChangedListener(SpatialReferenceChangedListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    } else {
      for (SpatialReferenceChangedListenerRunner runner : mSpatialReferenceChangedRunners) {
        if (runner.getSpatialReferenceChangedListener() == listener) {
          return mSpatialReferenceChangedRunners.remove(runner);
        }
      }
      return false;
    }
  }

  public void addAttributionTextChangedListener(AttributionTextChangedListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    } else {
      mAttributionTextChangedRunners.add(new AttributionTextChangedListenerRunnerImpl(listener));
    }
  }

  public boolean removeAttributionTextChangedListener(AttributionTextChangedListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    } else {
      for (AttributionTextChangedListenerRunner runner : mAttributionTextChangedRunners) {
        if (runner.getAttributionTextChangedListener() == listener) {
          return mAttributionTextChangedRunners.remove(runner);
        }
      }
      return false;
    }
  }

  public void addTimeExtentChangedListener(final TimeExtentChangedListener listener) {

    Check.throwIfNull(listener, "listener");
    mTimeExtentChangedListenerRunners
        .add(new TimeExtentChangedListenerRunnerImpl(listener));
  }

  /**
   * Check.throwIfNull makes null an error here, like the draw status, spatial reference,
   * attribution, navigation and layer view state removers, but with the message from Check.
   */
  public boolean removeTimeExtentChangedListener(final TimeExtentChangedListener listener) {

    Check.throwIfNull(listener, "listener");
    for (final TimeExtentChangedListenerRunner runner : mTimeExtentChangedListenerRunners) {
      if (runner.getTimeExtentChangedListener() == listener) {
        return mTimeExtentChangedListenerRunners.remove(runner);
      }
    }
    return false;
  }

  public void addNavigationChangedListener(NavigationChangedListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    } else {
      mNavigationChangedRunners.add(new NavigationChangedListenerRunnerImpl(listener));
    }
  }

  public boolean removeNavigationChangedListener(NavigationChangedListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    } else {
      for (NavigationChangedListenerRunner runner : mNavigationChangedRunners) {
        if (runner.getNavigationChangedListener() == listener) {
          return mNavigationChangedRunners.remove(runner);
        }
      }
      return false;
    }
  }

  public void addLayerViewStateChangedListener(LayerViewStateChangedListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    } else {
      mLayerViewStateChangedRunners.add(new LayerViewStateChangedListenerRunnerImpl(listener));
    }
  }

  public boolean removeLayerViewStateChangedListener(LayerViewStateChangedListener listener) {
    if (listener == null) {
      throw new NullPointerException("listener must not be null");
    } else {
      for (LayerViewStateChangedListenerRunner runner : mLayerViewStateChangedRunners) {
        if (runner.getLayerViewStateChangedListener() == listener) {
          return mLayerViewStateChangedRunners.remove(runner);
        }
      }
      return false;
    }
  }

  public ListenableList<GraphicsOverlay> getGraphicsOverlays() {
    return mGraphicOverlays;
  }

  /**
   * Returns a ListenableFuture that will complete when we have finished identifying any GraphicsOverlay features that
   * match the given x/y screen location.
   *
   * @param graphicsOverlay the <code>GraphicsOverlay</code> to identify <code>Graphic</code>s in
   * @param screenPoint x/y location to identify <code>Graphic</code>s at
   * @param tolerance   tolerance to use when identifying <code>Graphic</code>s
   * @param returnPopups if true, only return <code>Graphic</code>s with <code>Popup</code>s
   * @param maximumResults the max number of graphics to return from each overlay
   * @return An ListenableFuture wrapping a IdentifyGraphicsOverlayResult in which the GraphicsOverlay contains the
   * identified Graphics, or empty list of graphics. The ListenableFuture can also be cancelled by the developer.
   */
  public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(GraphicsOverlay graphicsOverlay,
      double[] screenPoint, double tolerance, boolean returnPopups, int maximumResults) {
    Check.throwIfNull(graphicsOverlay, "graphicsOverlay");
    Check.throwIfNull(screenPoint, "screenPoint");
    // Tolerance must lie in 0.0 to 100.0. The value is passed unchanged to the core, which does
    // the identify.
    Check.throwIfNotInRange(tolerance, "tolerance", 0.0, 100.0);
    // maximumResults goes through throwIfMaximumResultsParameterIllegal, so 0 and values below -1
    // are rejected before any core task is created.
    throwIfMaximumResultsParameterIllegal(maximumResults);

    // The core identify runs as a CoreTask. The returned closure wraps that task as the
    // ListenableFuture the caller waits on or cancels.
    final CoreTask task = mCoreGeoView.identifyGraphicsOverlayWithMaxResults(graphicsOverlay.getInternal(), screenPoint,
        tolerance, returnPopups, maximumResults);
    return new GeoViewImplIdentifyGraphicsOverlayFuture(this, task);
  }

  /**
   * Returns a ListenableFuture that will complete when we have finished identifying any GraphicsOverlay features that
   * match the given x/y screen location.
   *
   * @param graphicsOverlay the <code>GraphicsOverlay</code> to identify <code>Graphic</code>s in
   * @param screenPoint x/y location to identify <code>Graphic</code>s at
   * @param tolerance   tolerance to use when identifying <code>Graphic</code>s
   * @param returnPopups if true, only return <code>Graphic</code>s with <code>Popup</code>s
   * @return An ListenableFuture wrapping a IdentifyGraphicsOverlayResult in which the GraphicsOverlay contains the
   * identified Graphics, or empty list of graphics. The ListenableFuture can also be cancelled by the developer.
   */
  public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(
      final GraphicsOverlay graphicsOverlay, double[] screenPoint, double tolerance, boolean returnPopups) {
    Check.throwIfNull(graphicsOverlay, "graphicsOverlay");
    Check.throwIfNull(screenPoint, "screenPoint");

    Check.throwIfNotInRange(tolerance, "tolerance", 0.0, 100.0);

    final CoreTask task = mCoreGeoView.identifyGraphicsOverlay(graphicsOverlay.getInternal(), screenPoint, tolerance,
        returnPopups);
    return new GeoViewImplIdentifyGraphicsOverlayFuture(this, task);
  }

  /**
   * Returns a ListenableFuture that will complete when we have finished identifying any GraphicsOverlay features that
   * match the given x/y screen location.
   *
   * @param screenPoint x/y location to identify <code>Graphic</code>s at
   * @param tolerance   tolerance to use when identifying <code>Graphic</code>s
   * @param returnPopups if true, only return <code>Graphic</code>s with <code>Popup</code>s
   * @param maximumResults the maximum number of Graphics to return from the overlay.
   * @return A ListenableFuture wrapping a list of IdentifyGraphicsOverlayResult. The
   * IdentifyGraphicsOverlayResult will contain identified Graphics, or empty list of graphics. The
   * ListenableFuture can also be cancelled by the developer.
   */
  public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysAsync(
      double[] screenPoint, double tolerance, boolean returnPopups, int maximumResults) {

    Check.throwIfNull(screenPoint, "screenPoint");
    Check.throwIfNotInRange(tolerance, "tolerance", 0.0, 100.0);
    throwIfMaximumResultsParameterIllegal(maximumResults);
    CoreTask task = mCoreGeoView
        .identifyGraphicsOverlaysWithMaxResults(screenPoint, tolerance, returnPopups, maximumResults);

    return getIdentifyGraphicsOverlaysListenableFuture(task);
  }

  /**
   * Returns a ListenableFuture that will complete when we have finished identifying any GraphicsOverlay features that
   * match the given x/y screen location.
   *
   * @param screenPoint x/y location to identify <code>Graphic</code>s at
   * @param tolerance   tolerance to use when identifying <code>Graphic</code>s
   * @param returnPopups if true, only return <code>Graphic</code>s with <code>Popup</code>s
   * @return A ListenableFuture wrapping a list of IdentifyGraphicsOverlayResult. The
   * IdentifyGraphicsOverlayResult will contain identified Graphics, or empty list of graphics. The
   * ListenableFuture can also be cancelled by the developer.
   */
  public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysAsync(double[] screenPoint,
      double tolerance, boolean returnPopups) {
    Check.throwIfNull(screenPoint, "screenPoint");
    Check.throwIfNotInRange(tolerance, "tolerance", 0.0, 100.0);
    CoreTask task = mCoreGeoView.identifyGraphicsOverlays(screenPoint, tolerance, returnPopups);

    return getIdentifyGraphicsOverlaysListenableFuture(task);
  }

  private ListenableFuture<List<IdentifyGraphicsOverlayResult>> getIdentifyGraphicsOverlaysListenableFuture(
      final CoreTask task) {
    return new GeoViewImplIdentifyGraphicsOverlaysFuture(this, task);
  }

  /**
   * Returns a ListenableFuture that will complete when we have finished identifying any LayerList features that match
   * the given x/y screen location.
   *
   * @param layer  the <code>Layer</code> to identify <code>Graphic</code>s in
   * @param screenPoint x/y location to identify <code>Graphic</code>s at
   * @param tolerance   tolerance to use when identifying <code>Graphic</code>s
   * @param returnPopups if true, only return <code>Graphic</code>s with <code>Popup</code>s
   * @return An ListenableFuture wrapping a IdentifyLayerResult in which the Layer contains the identified Graphics, or
   * empty list of graphics. The ListenableFuture can also be cancelled by the developer.
   */
  public ListenableFuture<IdentifyLayerResult> identifyLayerAsync(Layer layer, double[] screenPoint,
      double tolerance, boolean returnPopups) {

    // Unlike the overload that takes maximumResults, screenPoint is not null-checked here before
    // it is passed to the core.
    Check.throwIfNull(layer, "layer");
    Check.throwIfNotInRange(tolerance, "tolerance", 0.0, 100.0);
    final CoreTask task = mCoreGeoView
        .identifyLayer(layer.getInternal(), screenPoint, tolerance, returnPopups);

    return getIdentifyLayerListenableFuture(task);
  }

  /**
   * Returns a ListenableFuture that will complete when we have finished identifying any LayerList features that match
   * the given x/y screen location.
   *
   * @param layer  the <code>Layer</code> to identify <code>Graphic</code>s in
   * @param screenPoint x/y location to identify <code>Graphic</code>s at
   * @param tolerance   tolerance to use when identifying <code>Graphic</code>s
   * @param returnPopups if true, only return <code>Graphic</code>s with <code>Popup</code>s
   * @param maximumResults the maximum number of Graphics to return from the overlay.
   * @return An ListenableFuture wrapping a IdentifyLayerResult in which the Layer contains the identified Graphics, or
   * empty list of graphics. The ListenableFuture can also be cancelled by the developer.
   */
  public ListenableFuture<IdentifyLayerResult> identifyLayerAsync(Layer layer, double[] screenPoint,
      double tolerance, boolean returnPopups, int maximumResults) {

    Check.throwIfNull(layer, "layer");
    Check.throwIfNotInRange(tolerance, "tolerance", 0.0, 100.0);
    Check.throwIfNull(screenPoint, "screenPoint");
    throwIfMaximumResultsParameterIllegal(maximumResults);

    final CoreTask task = mCoreGeoView
        .identifyLayerWithMaxResults(layer.getInternal(), screenPoint, tolerance, returnPopups, maximumResults);

    return getIdentifyLayerListenableFuture(task);
  }

  private ListenableFuture<IdentifyLayerResult> getIdentifyLayerListenableFuture(final CoreTask task) {
    return new GeoViewImplIdentifyLayerFuture(this, task);
  }

  /**
   * Returns a ListenableFuture that will complete when we have finished identifying any LayerList features that
   * match the given x/y screen location.
   *
   * @param screenPoint x/y location to identify <code>Graphic</code>s at
   * @param tolerance   tolerance to use when identifying <code>Graphic</code>s
   * @param returnPopups if true, only return <code>Graphic</code>s with <code>Popup</code>s
   * @return A ListenableFuture wrapping a list of IdentifyLayerResult. The IdentifyLayerResult will contain
   * identified Graphics, or empty list of graphics. The
   * ListenableFuture can also be cancelled by the developer.
   */
  public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(double[] screenPoint,
      double tolerance, boolean returnPopups) {

    Check.throwIfNull(screenPoint, "screenPoint");
    Check.throwIfNotInRange(tolerance, "tolerance", 0.0, 100.0);
    CoreTask task = mCoreGeoView.identifyLayers(screenPoint, tolerance, returnPopups);

    return getIdentifyLayersListenableFuture(task);
  }

  /**
   * Identify layers with the option to limit the number of Graphics returned.
   *
   * @param screenPoint x/y location to identify <code>Graphic</code>s at
   * @param tolerance   tolerance to use when identifying <code>Graphic</code>s
   * @param returnPopups if true, only return <code>Graphic</code>s with <code>Popup</code>s
   * @param maximumResults the maximum number of Graphics to return from the overlay.
   * @return A ListenableFuture wrapping a list of IdentifyLayerResult. The IdentifyLayerResult will contain
   * identified Graphics, or empty list of graphics. The
   * ListenableFuture can also be cancelled by the developer.
   */
  public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(double[] screenPoint,
      double tolerance, boolean returnPopups, int maximumResults) {

    Check.throwIfNull(screenPoint, "screenPoint");
    Check.throwIfNotInRange(tolerance, "tolerance", 0.0, 100.0);
    throwIfMaximumResultsParameterIllegal(maximumResults);
    final CoreTask task = mCoreGeoView.identifyLayersWithMaxResults(screenPoint, tolerance, returnPopups,
        maximumResults);

    return getIdentifyLayersListenableFuture(task);
  }

  private ListenableFuture<List<IdentifyLayerResult>> getIdentifyLayersListenableFuture(final CoreTask task) {
    return new GeoViewImplIdentifyLayersFuture(this, task);
  }

  // maximumResults must be -1 or a positive number
  private void throwIfMaximumResultsParameterIllegal(int maximumResults) {
    if (maximumResults == 0 || maximumResults < -1) {
      throw new IllegalArgumentException(
          String.format("Parameter %s is out of range", "maximumResults"));
    }
  }

  /**
   * Zooms in by {@link #getZoomFactor()} when the user taps on a GeoView.
   *
   * @param screenPoint the point at which to zoom in
   */
  public void interactionZoomInAnimated(double[] screenPoint) {

    Check.throwIfNull(screenPoint, "screenPoint");
    // The stored zoom factor is passed each time, so a setZoomFactor call affects the next
    // tap-zoom without touching the core.
    mCoreGeoView.interactionZoomInAnimated(screenPoint, mZoomFactor);
  }

  /**
   * Zooms out by {@link #getZoomFactor()} when the user taps on a GeoView.
   *
   * @param screenPoint the point at which to zoom out
   */
  public void interactionZoomOutAnimated(double[] screenPoint) {
    Check.throwIfNull(screenPoint, "screenPoint");
    mCoreGeoView.interactionZoomOutAnimated(screenPoint, mZoomFactor);
  }

  /**
   * A handle of 0 is taken to mean there is no native object behind the wrapper, so an empty
   * string is returned instead of calling into the core.
   */
  public String getAttributionText() {
    if (mCoreGeoView.getHandle() != 0) {
      return mCoreGeoView.getAttributionText();
    } else {
      return "";
    }
  }

  public boolean isAttributionTextVisible() {
    return mCoreGeoView.getIsAttributionTextVisible();
  }

  public void setAttributionTextVisible(boolean isAttributionTextVisible) {
    mCoreGeoView.setIsAttributionTextVisible(isAttributionTextVisible);
  }

  public void setScreenScale(float screenScale) {
    mCoreGeoView.setScreenScale(screenScale);
  }

  public CoreTask exportImageAsync() {
    return mCoreGeoView.exportImageAsync();
  }

  public void geometryEditorInteractionCancel() {
    mCoreGeoView.geometryEditorInteractionCancel();
  }

  public void geometryEditorInteractionDragEnd(double[] screenPoint) {
    // These geometry editor methods check with Objects.requireNonNull, so a null argument throws
    // NullPointerException with a Check-built message before the core is called.
    Objects.requireNonNull(screenPoint, Check.nullMessage("screenPoint"));
    mCoreGeoView.geometryEditorInteractionDragEnd(screenPoint);
  }

  public void geometryEditorInteractionDragMove(double[] screenPoint) {
    Objects.requireNonNull(screenPoint, Check.nullMessage("screenPoint"));
    mCoreGeoView.geometryEditorInteractionDragMove(screenPoint);
  }

  public boolean geometryEditorInteractionDragStart(double[] screenPoint, InteractionDeviceType interactionDevice) {
    Objects.requireNonNull(screenPoint, Check.nullMessage("screenPoint"));
    Objects.requireNonNull(interactionDevice, Check.nullMessage("interactionDevice"));

    return mCoreGeoView.geometryEditorInteractionDragStart(screenPoint,
        CoreTypeConverterUtil.convertToInternal(interactionDevice));
  }

  public void geometryEditorInteractionMouseExit() {
    mCoreGeoView.geometryEditorInteractionMouseExit();
  }

  public void geometryEditorInteractionMouseMove(double[] screenPoint, InteractionDeviceType interactionDevice) {
    Objects.requireNonNull(screenPoint, Check.nullMessage("screenPoint"));
    Objects.requireNonNull(interactionDevice, Check.nullMessage("interactionDevice"));
    mCoreGeoView.geometryEditorInteractionMouseMove(screenPoint,
        CoreTypeConverterUtil.convertToInternal(interactionDevice));

  }

  public boolean geometryEditorInteractionLongPress(double[] screenPoint, InteractionDeviceType interactionDeviceType) {
    Objects.requireNonNull(screenPoint, Check.nullMessage("screenPoint"));
    Objects.requireNonNull(interactionDeviceType, Check.nullMessage("interactionDeviceType"));
    return mCoreGeoView.geometryEditorInteractionLongPress(screenPoint,
        CoreTypeConverterUtil.convertToInternal(interactionDeviceType));
  }

  public boolean geometryEditorInteractionTap(double[] screenPoint, InteractionDeviceType interactionDeviceType) {
    Objects.requireNonNull(screenPoint, Check.nullMessage("screenPoint"));
    // The message names interactionDevice even though the parameter is interactionDeviceType.
    Objects.requireNonNull(interactionDeviceType, Check.nullMessage("interactionDevice"));
    return mCoreGeoView.geometryEditorInteractionTap(screenPoint,
        CoreTypeConverterUtil.convertToInternal(interactionDeviceType));
  }

  public void draw(CoreDevice coreDevice) {
    mCoreGeoView.draw(coreDevice);
  }

  public void pulse() {
    mCoreGeoView.pulse();
  }

  public void resume(CoreDevice coreDevice) {
    mCoreGeoView.resume(coreDevice);
  }

  public void pauseRecycle(CoreDevice coreDevice) {
    // RECYCLE and SAVE are the two hardware resource modes that pauseRecycle and pause pass to the
    // same core pause call.
    mCoreGeoView.pause(coreDevice, CoreGraphicsHardwareResources.RECYCLE);
  }

  public void pause(CoreDevice coreDevice) {
    mCoreGeoView.pause(coreDevice, CoreGraphicsHardwareResources.SAVE);
  }

  /**
   * Notifies the view it has been resized.
   *
   * @param w The latest width of the view.
   * @param h The latest height of the view.
   */
  public void resize(int w, int h) {
    mCoreGeoView.resize(w, h);
  }

  /**
   * Sets the time extent to filter time aware layers.
   *
   * @param timeExtent The time extent to filter time aware layers
   */
  public void setTimeExtent(TimeExtent timeExtent) {
    // The Java object is cached before the core is updated, so getTimeExtent returns this same
    // instance. Null is allowed and passed through to the core as null.
    mTimeExtent = timeExtent;
    mCoreGeoView.setTimeExtent(timeExtent != null ? timeExtent.getInternal() : null);
  }

  /**
   * Returns the time extent that is filtering time aware layers.
   *
   * @return The time extent that is filtering time aware layers.
   */
  public TimeExtent getTimeExtent() {
    // Filled lazily from the core only while the cache is null. A null set through setTimeExtent
    // is therefore replaced from the core on the next read.
    if (mTimeExtent == null) {
      mTimeExtent = TimeExtent.createFromInternal(mCoreGeoView.getTimeExtent());
    }
    return mTimeExtent;
  }

  /**
   * @return the settings for view's selection behavior.
   */
  public SelectionProperties getSelectionProperties() {
    // Created from the core on first use and cached, so every caller gets the same
    // SelectionProperties instance.
    if (mSelectionProperties == null) {
      mSelectionProperties = SelectionProperties.createFromInternal(mCoreGeoView.getSelectionProperties());
    }
    return mSelectionProperties;
  }

  /**
   * Maps each core graphic in the result array back to the Graphic instance the caller added to
   * the overlay, so callers get their own objects and not new wrappers. This is a linear search
   * per result, so the cost is results times overlay size.
   */
  private List<Graphic> findGraphicsInOverlay(GraphicsOverlay graphicsOverlay, CoreArray coreGraphicArray) {
    ArrayList<Graphic> graphicList = new ArrayList<>();
    // Uses != against the size read on each pass. An empty array returns an empty list.
    for (int i = 0; i != coreGraphicArray.getSize(); i++) { // For each graphic in the result array
      CoreGraphic result = coreGraphicArray.at(i).getValueAsGraphic();
      for (Graphic graphic : graphicsOverlay.getGraphics()) { // Look for it in the original overlay
        // Null results and null overlay entries are skipped. A result with no matching Graphic is
        // simply not added.
        if (result != null && graphic != null) {
          // Compares core objects with equals, because a result and an overlay entry may be
          // distinct Java wrappers of the same native graphic.
          if (graphic.getInternal().equals(result)) {
            graphicList.add(graphic);
            break;
          }
        }
      }
      // Each temporary core graphic from the result array is disposed once it has been matched or
      // skipped, so native references are not leaked per result.
      if (result != null) {
        result.dispose();
      }
    }
    return graphicList;
  }

  /**
   * Returns null when no overlay in this view wraps the given core overlay. Otherwise it returns
   * the first match.
   */
  private GraphicsOverlay findGraphicsOverlay(CoreGraphicsOverlay graphicsOverlay) {
    GraphicsOverlay graphicsOverlayFound = null;
    for (GraphicsOverlay graphicsOverlay1 : getGraphicsOverlays()) {
      if (graphicsOverlay1.getInternal().equals(graphicsOverlay)) {
        graphicsOverlayFound = graphicsOverlay1;
        break;
      }
    }
    return graphicsOverlayFound;
  }

  /**
   * Sets the given bookmark on the view.
   *
   * @param bookmark the bookmark
   * @return a ListenableFuture for the result
   */
  public ListenableFuture<Boolean> setBookmarkAsync(Bookmark bookmark) {
    Check.throwIfNull(bookmark, "bookmark");

    // The bookmark's core object is applied as a core task, and GeoViewImplSetBookmarkFuture exposes that
    // task as the Boolean future.
    CoreTask task = mCoreGeoView.setBookmarkAsync(bookmark.getInternal());

    return new GeoViewImplSetBookmarkFuture(this, task);
  }

  public void hasValidSize() {
    mCoreGeoView.hasValidSize();
  }

  public abstract void dispose();

  /**
   * Drops the strong references to every developer listener, so callbacks after this call reach no
   * one. The core callbacks registered in the constructor are left in place.
   */
  protected void clearAllGeoViewEventListeners() {
    mDrawStatusChangedRunners.clear();
    mSpatialReferenceChangedRunners.clear();
    mNavigationChangedRunners.clear();
    mLayerViewStateChangedRunners.clear();
    mViewpointChangedRunners.clear();
    mAttributionTextChangedRunners.clear();
    mTimeExtentChangedListenerRunners.clear();
  }

  /**
   * Defines the factor by how much the MapView will zoom in or out in
   * response to interaction with your application's UI elements.
   */
  public void setZoomFactor(double zoomfactor) {
    // NaN is rejected first because it would pass a lower-bound comparison. Values below 1.0 are
    // rejected too, so the factor is always at least 1.0.
    Check.throwIfIsNaN(zoomfactor, "zoomFactor");
    Check.throwIfSmaller(zoomfactor, "zoomFactor", 1.0);

    mZoomFactor = zoomfactor;
  }

  /**
   * The factor by how much the MapView will zoom in or out in
   * response to interaction with your application's UI elements.
   */
  public double getZoomFactor() {
    return mZoomFactor;
  }

  /**
   * Returns the label properties of GeoView.
   */
  public ViewLabelProperties getLabeling() {
    // Created from the core on first read and then cached. After setLabeling, the cache holds the
    // caller's object.
    if (mViewLabelProperties == null) {
      mViewLabelProperties = ViewLabelProperties.createFromInternal(mCoreGeoView.getLabeling());
    }
    return mViewLabelProperties;
  }

  /**
   * Defines the label properties of GeoView.
   *
   * @param viewLabelProperties the ViewLabelProperties defining the GeoView labeling
   */
  public void setLabeling(ViewLabelProperties viewLabelProperties) {
    Check.throwIfNull(viewLabelProperties, "viewLabelProperties");
    // The cache is updated before the core, so getLabeling returns this same instance without
    // reading it back from the core.
    mViewLabelProperties = viewLabelProperties;
    mCoreGeoView.setLabeling(viewLabelProperties.getInternal());
  }

  public CoreGeoView getInternal() {
    return mCoreGeoView;
  }
}
