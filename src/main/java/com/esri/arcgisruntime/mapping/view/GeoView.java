package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.mapping.view.GeoViewImpl;
import com.esri.arcgisruntime.internal.mapping.view.GeoViewSkin;
import com.esri.arcgisruntime.internal.mapping.view.RenderingContext;
import com.esri.arcgisruntime.internal.util.BooleanPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.internal.util.ObjectPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.StringPropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.SelectionProperties;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.util.ListenableList;

import java.lang.ref.Cleaner;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.geometry.Insets;
import javafx.geometry.NodeOrientation;
import javafx.geometry.Point2D;
import javafx.scene.control.Control;
import javafx.scene.control.Skin;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

/**
 Represents the base class for a view displaying geographical content. */
public abstract class GeoView extends Control {

  /**
   * Subclasses must assign this before any public method or skin creation runs. Almost every
   * member dereferences it without a null check.
   */
  protected GeoViewImpl mGeoViewImpl;

  private final RenderingContext mContext;
  private final SimpleBooleanProperty mAttributionTextVisibleProperty = new SimpleBooleanProperty(true);
  private final SimpleBooleanProperty mEnableMouseZoomProperty = new SimpleBooleanProperty(true);
  private final SimpleBooleanProperty mEnableMousePanProperty = new SimpleBooleanProperty(true);
  private final SimpleBooleanProperty mEnableKeyboardNavigationProperty = new SimpleBooleanProperty(true);
  private final SimpleBooleanProperty mEnableTouchZoomProperty = new SimpleBooleanProperty(true);
  private final SimpleBooleanProperty mEnableTouchPanProperty = new SimpleBooleanProperty(true);
  /**
   * Touch rotation starts disabled, unlike the other gesture and navigation flags, which start
   * enabled.
   */
  private final SimpleBooleanProperty mEnableTouchRotateProperty = new SimpleBooleanProperty(false);
  private final SimpleObjectProperty<Insets> mViewInsetsProperty = new SimpleObjectProperty<>(Insets.EMPTY);

  private ObjectProperty<ViewLabelProperties> mLabelingProperty;
  private ReadOnlyObjectWrapper<SelectionProperties> mSelectionPropertiesProperty;
  protected Callout mCallout;
  private InteractionListener mInteractionListener;
  /**
   * Stays at 0 until createDefaultSkin binds it to the skin's value.
   */
  private final SimpleDoubleProperty mAttributionTopProperty = new SimpleDoubleProperty();
  /**
   * Guards dispose() with compareAndSet, so concurrent or repeated calls tear down the core
   * objects only once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * A single shared Cleaner serves every view, so all collected views are cleaned on one
   * background thread.
   */
  private static final Cleaner sCleaner = Cleaner.create();
  private final Cleaner.Cleanable mCleanable;

  /**
   * The resources object registered with the Cleaner must hold no reference to this view. If it
   * did, the view would never become unreachable, and the cleanup would only run through
   * dispose().
   */
  protected GeoView(CoreGeoView geoViewProxy) {
    mContext = new RenderingContext(geoViewProxy);
    // Cleanup runs at most once: either when dispose() calls clean(), or after this view has been
    // garbage collected.
    mCleanable = sCleaner.register(this, new GeoViewResources(geoViewProxy, mContext));
  }

  @Override
  protected Skin<?> createDefaultSkin() {
    // mGeoViewImpl must already be set here, because the skin is built from it and from its
    // internal object.
    GeoViewSkin skin = new GeoViewSkin(this, mGeoViewImpl.getInternal(), mGeoViewImpl, mContext);

    // bind top of attribution text to the value provided by the skin
    mAttributionTopProperty.bind(skin.attributionTopProperty());
    return skin;
  }

  /**
   The position (relative to the view) of the top edge of the attribution text.

   @return The attribution text top property. */
  public ReadOnlyDoubleProperty attributionTopProperty() {
    return mAttributionTopProperty;
  }

  /**
   Returns the position of the top edge of the attribution text.

   @return The top position in device independent pixels (DIP).
   @see #attributionTopProperty() */
  public double getAttributionTop() {
    return mAttributionTopProperty.doubleValue();
  }

  /**
   The current spatial reference of this view.

   @return The spatial reference property. */
  public ReadOnlyObjectProperty<SpatialReference> spatialReferenceProperty() {
    if (mGeoViewImpl.mSpatialReferencePropertyImpl == null) {
      mGeoViewImpl.mSpatialReferencePropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(
          mGeoViewImpl::getSpatialReference
      );
    }
    return mGeoViewImpl.mSpatialReferencePropertyImpl.getReadOnlyProperty();
  }

  /**
   Gets the spatial reference of this view.

   @return The spatial reference. */
  public abstract SpatialReference getSpatialReference();

  /**
   Gets the draw status of this view.

   @return The draw status property. */
  public ReadOnlyObjectProperty<DrawStatus> drawStatusProperty() {
    if (mGeoViewImpl.mDrawStatusPropertyImpl == null) {
      mGeoViewImpl.mDrawStatusPropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(
          mGeoViewImpl::getDrawStatus
      );
    }
    return mGeoViewImpl.mDrawStatusPropertyImpl.getReadOnlyProperty();
  }

  /**
   Gets the draw status of this view.

   @return The draw status.
   @see #drawStatusProperty() */
  public DrawStatus getDrawStatus() {
    // if we don't have a property, just query and return the value
    if (mGeoViewImpl.mDrawStatusPropertyImpl == null) {
      return mGeoViewImpl.getDrawStatus();
    }
    // otherwise read the value from the property
    return mGeoViewImpl.mDrawStatusPropertyImpl.getReadOnlyProperty().get();
  }

  /**
   Indicates whether the user is currently navigating the view.

   @return The navigating property. */
  public ReadOnlyBooleanProperty navigatingProperty() {
    if (mGeoViewImpl.mNavigatingPropertyImpl == null) {
      mGeoViewImpl.mNavigatingPropertyImpl = new BooleanPropertyThatCoreCanChangeImpl(mGeoViewImpl::isNavigating);
    }
    return mGeoViewImpl.mNavigatingPropertyImpl.getReadOnlyProperty();
  }

  /**
   Indicates whether the user is currently navigating the view.

   @return true if user is navigating, false if not.
   @see #navigatingProperty() */
  public boolean isNavigating() {
    // if we don't have a property, just query and return the value
    if (mGeoViewImpl.mNavigatingPropertyImpl == null) {
      return mGeoViewImpl.isNavigating();
    }
    // otherwise read the value from the property
    return mGeoViewImpl.mNavigatingPropertyImpl.getReadOnlyProperty().get();
  }

  /**
   Returns whether wrap-around mode is enabled on the view.

   @return true if wrap-around is enabled. */
  public boolean isWrapAroundEnabled() {
    return mGeoViewImpl.isWrapAroundEnabled();
  }

  /**
   Sets the viewpoint of this view.

   @param viewpoint The viewpoint.
   @see #getCurrentViewpoint
   @see #setViewpointAsync */
  public void setViewpoint(Viewpoint viewpoint) {
    mGeoViewImpl.setViewpoint(viewpoint);
  }

  /**
   Gets the current viewpoint of the view.

   @param viewpointType A Viewpoint.Type that specifies what type of Viewpoint to return.
   @return The current viewpoint of the view.
   @see #setViewpoint */
  public Viewpoint getCurrentViewpoint(Viewpoint.Type viewpointType) {
    return mGeoViewImpl.getCurrentViewpoint(viewpointType);
  }

  /**
   Asynchronously sets the viewpoint of this view.

   @param viewpoint The viewpoint.
   @return A listenable future with a boolean result.
   @see #setViewpoint */
  public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint) {
    return mGeoViewImpl.setViewpointAsync(viewpoint);
  }

  /**
   Asynchronously sets the viewpoint of this view.

   @param viewpoint   The viewpoint.
   @param maxDuration The maximum duration.
   @return A listenable future with a boolean result.
   @see #getCurrentViewpoint */
  public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint, float maxDuration) {
    return mGeoViewImpl.setViewpointAsync(viewpoint, maxDuration);
  }

  /**
   Gets the layer view state relative to this view for a layer.

   @param layer The layer.
   @return The LayerViewState relative to this view of the layer.
   @see #addLayerViewStateChangedListener
   @see #removeLayerViewStateChangedListener */
  public LayerViewState getViewStateForLayer(Layer layer) {
    // The layer is checked here rather than left to the impl.
    Check.throwIfNull(layer, "layer");
    return mGeoViewImpl.getViewStateForLayer(layer);
  }

  /**
   Adds a new listener to watch draw status.

   @param listener The DrawStatusChangedListener to be added.
   @see #removeDrawStatusChangedListener */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void addDrawStatusChangedListener(DrawStatusChangedListener listener) {
    mGeoViewImpl.addDrawStatusChangedListener(listener);
  }

  /**
   Removes a listener from the draw status listeners list.

   @param listener Draw status listener to remove.
   @return True if it was able to be removed, false if not.
   @see #addDrawStatusChangedListener */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public boolean removeDrawStatusChangedListener(DrawStatusChangedListener listener) {
    return mGeoViewImpl.removeDrawStatusChangedListener(listener);
  }

  /**
   Adds a new listener to watch spatial reference changes.

   @param listener The SpatialReferenceChangedListener to be added.
   @see #removeSpatialReferenceChangedListener */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void addSpatialReferenceChangedListener(SpatialReferenceChangedListener listener) {
    mGeoViewImpl.addSpatialReferenceChangedListener(listener);
  }

  /**
   Removes a listener from the spatial reference changed listeners list.

   @param listener Spatial reference changed listener to remove.
   @return True if it was able to be removed, false if not.
   @see #addSpatialReferenceChangedListener */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public boolean removeSpatialReferenceChangedListener(SpatialReferenceChangedListener listener) {
    return mGeoViewImpl.removeSpatialReferenceChangedListener(listener);
  }

  /**
   Adds a new listener to watch for navigation changes.

   @param listener The NavigationChangedListener to be added.
   @see #removeNavigationChangedListener */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void addNavigationChangedListener(NavigationChangedListener listener) {
    mGeoViewImpl.addNavigationChangedListener(listener);
  }

  /**
   Removes a listener from the navigation changed listeners list.

   @param listener Navigation changed listener to remove.
   @return True if it was able to be removed, false if not.
   @see #addNavigationChangedListener */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public boolean removeNavigationChangedListener(NavigationChangedListener listener) {
    return mGeoViewImpl.removeNavigationChangedListener(listener);
  }

  /**
   Adds a new listener to watch when a layer's view state has changed.

   @param listener The LayerViewStateChangedListener to be added.
   @see #removeLayerViewStateChangedListener */
  public void addLayerViewStateChangedListener(LayerViewStateChangedListener listener) {
    mGeoViewImpl.addLayerViewStateChangedListener(listener);
  }

  /**
   Removes a listener from the layer view state listeners list.

   @param listener Layer view state listener to remove.
   @return True if it was able to be removed, false if not.
   @see #addLayerViewStateChangedListener */
  public boolean removeLayerViewStateChangedListener(LayerViewStateChangedListener listener) {
    return mGeoViewImpl.removeLayerViewStateChangedListener(listener);
  }

  /**
   Add a new listener to watch viewpoint changes on the view.

   @param listener The ViewpointChangedListener to be added.
   @see #removeViewpointChangedListener */
  public void addViewpointChangedListener(ViewpointChangedListener listener) {
    mGeoViewImpl.addViewpointChangedListener(listener);
  }

  /**
   Removes a listener from the viewpoint changed listeners list.

   @param listener Viewpoint changed listener to remove.
   @return True if it was able to be removed, false if not.
   @see #addViewpointChangedListener */
  public boolean removeViewpointChangedListener(ViewpointChangedListener listener) {
    return mGeoViewImpl.removeViewpointChangedListener(listener);
  }

  @Override
  public boolean isResizable() {
    return true;
  }

  /**
   Returns the collection of graphics overlays in the view.

   @return The list of graphics overlays. */
  public ListenableList<GraphicsOverlay> getGraphicsOverlays() {
    return mGeoViewImpl.getGraphicsOverlays();
  }

  /**
   Identifies any graphics at the given screen point within the specified tolerance.

   @param graphicsOverlay   The graphics overlay to identify.
   @param screenPoint       The point (in device independent pixels) to identify.
   @param tolerance         The tolerance around the screen point.
   @param returnPopupsOnly  True to return only pop ups.
   @param maximumResultSize The maximum number of graphics the identify should return.
   @return The resulting identified graphics within a listenable future.
   @see #identifyGraphicsOverlaysAsync */
  public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(GraphicsOverlay graphicsOverlay,
      Point2D screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResultSize) {
    // The null check must come first, because getAdjustedScreenPoint reads the point's coordinates
    // directly.
    Check.throwIfNull(screenPoint, "screenPoint");
    return mGeoViewImpl
        .identifyGraphicsOverlayAsync(graphicsOverlay, getAdjustedScreenPoint(screenPoint), tolerance,
            returnPopupsOnly, maximumResultSize);
  }

  /**
   Identifies any graphics at the given screen point within the specified tolerance.

   @param graphicsOverlay  The graphics overlay to identify.
   @param screenPoint      The point (in device independent pixels) to identify.
   @param tolerance        The tolerance around the screen point.
   @param returnPopupsOnly True to return only pop ups.
   @return The resulting identified graphics within a listenable future. */
  public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(GraphicsOverlay graphicsOverlay,
      Point2D screenPoint, double tolerance, boolean returnPopupsOnly) {
    Check.throwIfNull(screenPoint, "screenPoint");
    return mGeoViewImpl
        .identifyGraphicsOverlayAsync(graphicsOverlay, getAdjustedScreenPoint(screenPoint), tolerance,
            returnPopupsOnly);
  }

  /**
   Identifies any graphics at the given screen point within the specified tolerance.

   @param screenPoint       The point (in device independent pixels) to identify.
   @param tolerance         The tolerance around the screen point.
   @param returnPopupsOnly  True to return only pop ups.
   @param maximumResultSize The maximum number of graphics the identify should return.
   @return The resulting identified graphics within a listenable future.
   @see #identifyGraphicsOverlaysAsync */
  public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysAsync(Point2D screenPoint,
      double tolerance, boolean returnPopupsOnly, int maximumResultSize) {
    Check.throwIfNull(screenPoint, "screenPoint");
    return mGeoViewImpl
        .identifyGraphicsOverlaysAsync(getAdjustedScreenPoint(screenPoint), tolerance, returnPopupsOnly,
            maximumResultSize);
  }

  /**
   Identifies any graphics at the given screen point within the specified tolerance.

   @param screenPoint      The point (in device independent pixels) to identify.
   @param tolerance        The tolerance around the screen point.
   @param returnPopupsOnly True to return only pop ups.
   @return The resulting identified graphics within a listenable future. */
  public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlaysAsync(Point2D screenPoint,
      double tolerance, boolean returnPopupsOnly) {
    Check.throwIfNull(screenPoint, "screenPoint");
    return mGeoViewImpl
        .identifyGraphicsOverlaysAsync(getAdjustedScreenPoint(screenPoint), tolerance, returnPopupsOnly);
  }

  /**
   Identifies any features in the given layer at the given screen point within the specified tolerance.

   @param layer            The layer.
   @param screenPoint      The point (in device independent pixels) to identify.
   @param tolerance        The tolerance around the screen point.
   @param returnPopupsOnly True to return only pop ups.
   @return The resulting IdentifyLayerResult within a listenable future. */
  public ListenableFuture<IdentifyLayerResult> identifyLayerAsync(Layer layer, Point2D screenPoint, double tolerance,
      boolean returnPopupsOnly) {
    Check.throwIfNull(screenPoint, "screenPoint");
    return mGeoViewImpl.identifyLayerAsync(layer, getAdjustedScreenPoint(screenPoint), tolerance, returnPopupsOnly);
  }

  /**
   Identifies any features in the given layer at the given screen point within the specified tolerance.

   @param layer             The layer.
   @param screenPoint       The point (in device independent pixels) to identify.
   @param tolerance         The tolerance around the screen point.
   @param returnPopupsOnly  True to return only pop ups.
   @param maximumResultSize The maximum number of features the identify should return.
   @return The resulting IdentifyLayerResult within a listenable future. */
  public ListenableFuture<IdentifyLayerResult> identifyLayerAsync(Layer layer, Point2D screenPoint, double tolerance,
      boolean returnPopupsOnly, int maximumResultSize) {
    Check.throwIfNull(screenPoint, "screenPoint");
    return mGeoViewImpl
        .identifyLayerAsync(layer, getAdjustedScreenPoint(screenPoint), tolerance, returnPopupsOnly, maximumResultSize);
  }

  /**
   Identifies the layers at the given screen point within the specified tolerance.

   @param screenPoint      The point (in device independent pixels) to identify.
   @param tolerance        The tolerance around the screen point.
   @param returnPopupsOnly True to return only pop ups.
   @return The list of IdentifyLayerResults within a listenable future. */
  public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(Point2D screenPoint, double tolerance,
      boolean returnPopupsOnly) {
    Check.throwIfNull(screenPoint, "screenPoint");
    return mGeoViewImpl.identifyLayersAsync(getAdjustedScreenPoint(screenPoint), tolerance, returnPopupsOnly);
  }

  /**
   Identifies the layers at the given screen point within the specified tolerance.

   @param screenPoint       The point (in device independent pixels) to identify.
   @param tolerance         The tolerance around the screen point.
   @param returnPopupsOnly  True to return only pop ups.
   @param maximumResultSize The maximum number of features the identify should return.
   @return The list of IdentifyLayerResults within a listenable future. */
  public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(Point2D screenPoint,
      double tolerance, boolean returnPopupsOnly, int maximumResultSize) {
    Check.throwIfNull(screenPoint, "screenPoint");
    return mGeoViewImpl
        .identifyLayersAsync(getAdjustedScreenPoint(screenPoint), tolerance, returnPopupsOnly, maximumResultSize);
  }

  /**
   Takes a screen shot (image capture) of the GeoView control and returns it as an Image.

   @return A listenable future that will complete when the screenshot has been generated.
   @see ListenableFuture */
  public ListenableFuture<Image> exportImageAsync() {
    // The core task is wrapped so callers receive a ListenableFuture that completes when the image
    // is ready.
    CoreTask task = mGeoViewImpl.exportImageAsync();
    return new GeoViewExportImageFuture(this, task);
  }

  /**
   Returns a property which gets and sets the time extent of the view.

   @return time extent property */
  public ObjectProperty<TimeExtent> timeExtentProperty() {
    if (mGeoViewImpl.mTimeExtentPropertyImpl == null) {
      mGeoViewImpl.mTimeExtentPropertyImpl = new ObjectPropertyThatCoreCanChangeImpl<>(
          mGeoViewImpl::getTimeExtent, mGeoViewImpl::setTimeExtent
      );
    }
    return mGeoViewImpl.mTimeExtentPropertyImpl.getProperty();
  }

  /**
   Sets the time extent that will be applied to the view.

   @param timeExtent time extent to set on the view
   @see #timeExtentProperty() */
  public void setTimeExtent(TimeExtent timeExtent) {
    if (mGeoViewImpl.mTimeExtentPropertyImpl == null) {
      mGeoViewImpl.setTimeExtent(timeExtent);
    } else {
      mGeoViewImpl.mTimeExtentPropertyImpl.getProperty().set(timeExtent);
    }
  }

  /**
   Returns the time extent from the view.

   @return time extent
   @see #timeExtentProperty() */
  public TimeExtent getTimeExtent() {
    if (mGeoViewImpl.mTimeExtentPropertyImpl == null) {
      return mGeoViewImpl.getTimeExtent();
    } else {
      return mGeoViewImpl.mTimeExtentPropertyImpl.getProperty().get();
    }
  }

  /**
   Gets the SelectionProperties object.

   @return The SelectionProperties */
  public ReadOnlyObjectProperty<SelectionProperties> selectionPropertiesProperty() {
    if (mSelectionPropertiesProperty == null) {
      mSelectionPropertiesProperty = new ReadOnlyObjectWrapper<>(mGeoViewImpl.getSelectionProperties());
    }
    return mSelectionPropertiesProperty.getReadOnlyProperty();
  }

  /**
   Gets the SelectionProperties object.

   @return The SelectionProperties */
  public SelectionProperties getSelectionProperties() {
    if (mSelectionPropertiesProperty == null) {
      return mGeoViewImpl.getSelectionProperties();
    } else {
      return mSelectionPropertiesProperty.get();
    }
  }

  /**
   The variable for enabling or disabling mouse wheel zoom.

   @return The enableMouseZoomProperty property.
   @see #setEnableMouseZoom(boolean) */
  public BooleanProperty enableMouseZoomProperty() {
    return mEnableMouseZoomProperty;
  }

  /**
   Sets mouse wheel zoom to be enabled or disabled depending on the state of the enabled flag.

   @param enabled true to enable mouse wheel zoom, and false to disable.
   @see #enableMouseZoomProperty()
   @see #isEnableMouseZoom() */
  public void setEnableMouseZoom(boolean enabled) {
    enableMouseZoomProperty().set(enabled);
  }

  /**
   Gets whether mouse wheel zoom is enabled or disabled.

   @return true if mouse wheel zoom is enabled, and false if disabled.
   @see #enableMouseZoomProperty()
   @see #setEnableMouseZoom(boolean) */
  public boolean isEnableMouseZoom() {
    return enableMouseZoomProperty().get();
  }

  /**
   The variable for enabling or disabling mouse movements panning the view.

   @return The enableMousePanProperty property.
   @see #setEnableMousePan(boolean) */
  public BooleanProperty enableMousePanProperty() {
    return mEnableMousePanProperty;
  }

  /**
   Sets mouse movement panning the view to be enabled or disabled depending on the state of the enabled flag.

   @param enabled true to enable mouse panning, and false to disable.
   @see #enableMousePanProperty
   @see #isEnableMousePan */
  public void setEnableMousePan(boolean enabled) {
    enableMousePanProperty().set(enabled);
  }

  /**
   Gets whether mouse movement panning is enabled or disabled.

   @return true if mouse movement panning is enabled, and false if disabled.
   @see #enableMousePanProperty
   @see #setEnableMousePan */
  public boolean isEnableMousePan() {
    return enableMousePanProperty().get();
  }

  /**
   Property for enabling or disabling keyboard navigation.

   @return The enableKeyboardNavigationProperty property. */
  public BooleanProperty enableKeyboardNavigationProperty() {
    return mEnableKeyboardNavigationProperty;
  }

  /**
   Sets whether keyboard navigation is enabled.

   @param enabled true to enable keyboard navigation.
   @see #enableKeyboardNavigationProperty
   @see #isEnableKeyboardNavigation */
  public void setEnableKeyboardNavigation(boolean enabled) {
    enableKeyboardNavigationProperty().set(enabled);
  }

  /**
   Gets whether keyboard navigation is enabled.

   @return true if keyboard navigation is enabled.
   @see #enableKeyboardNavigationProperty
   @see #setEnableKeyboardNavigation */
  public boolean isEnableKeyboardNavigation() {
    return enableKeyboardNavigationProperty().get();
  }

  /**
   Property for enabling or disabling touch movements panning the view.

   @return The touch panning JavaFX property. */
  public BooleanProperty enableTouchPanProperty() {
    return mEnableTouchPanProperty;
  }

  /**
   Sets touch movement panning the view to be enabled or disabled depending on the state of the enabled flag.

   @param enabled true to enable touch panning, and false to disable.
   @see #enableTouchPanProperty
   @see #isEnableTouchPan */
  public void setEnableTouchPan(boolean enabled) {
    enableTouchPanProperty().set(enabled);
  }

  /**
   Gets whether touch movement panning is enabled or disabled.

   @return true if touch movement panning is enabled, and false if disabled.
   @see #enableTouchPanProperty
   @see #setEnableTouchPan */
  public boolean isEnableTouchPan() {
    return enableTouchPanProperty().get();
  }

  /**
   Property for enabling or disabling touch zoom.

   @return The enableTouchZoomProperty property. */
  public BooleanProperty enableTouchZoomProperty() {
    return mEnableTouchZoomProperty;
  }

  /**
   Enables or disables touch zoom depending on the state of the enabled flag.

   @param enabled true to enable touch zoom, and false to disable.
   @see #enableTouchZoomProperty
   @see #isEnableTouchZoom */
  public void setEnableTouchZoom(boolean enabled) {
    enableTouchZoomProperty().set(enabled);
  }

  /**
   Gets whether touch zoom is enabled or disabled.

   @return true if touch zoom is enabled, and false if disabled.
   @see #enableTouchZoomProperty
   @see #setEnableTouchZoom */
  public boolean isEnableTouchZoom() {
    return enableTouchZoomProperty().get();
  }

  /**
   Property for enabling or disabling touch rotation.

   @return The enableTouchRotateProperty property. */
  public BooleanProperty enableTouchRotateProperty() {
    return mEnableTouchRotateProperty;
  }

  /**
   Sets whether touch rotating is enabled.

   @param enabled true to enable touch rotating.
   @see #isEnableTouchRotate
   @see #enableTouchRotateProperty */
  public void setEnableTouchRotate(boolean enabled) {
    enableTouchRotateProperty().set(enabled);
  }

  /**
   Gets whether touch rotating is enabled.

   @return true if touch rotation is enabled.
   @see #setEnableTouchRotate
   @see #enableTouchRotateProperty */
  public boolean isEnableTouchRotate() {
    return enableTouchRotateProperty().get();
  }

  /**
   The property for setting the visibility of the attribution text.

   @return The attributionTextVisibleProperty property. */
  public BooleanProperty attributionTextVisibleProperty() {
    return mAttributionTextVisibleProperty;
  }

  /**
   Whether attribution text is shown.

   @return true if the attribution is visible, otherwise false.
   @see #attributionTextVisibleProperty */
  public boolean isAttributionTextVisible() {
    return mAttributionTextVisibleProperty.get();
  }

  /**
   Sets whether the view will display the attribution text.

   @param attributionTextVisible A boolean indicating whether to show the attribution text.
   @see #attributionTextVisibleProperty */
  public void setAttributionTextVisible(boolean attributionTextVisible) {
    mAttributionTextVisibleProperty.set(attributionTextVisible);
  }

  /**
   Adds a new listener to watch the attribution text.

   @param listener The AttributionTextChangedListener to be added.
   @see #removeAttributionTextChangedListener */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public void addAttributionTextChangedListener(AttributionTextChangedListener listener) {
    mGeoViewImpl.addAttributionTextChangedListener(listener);
  }

  /**
   Removes a listener for the attribution text list.

   @param listener Listener to remove.
   @return True if it was able to be removed, false if not.
   @see #addAttributionTextChangedListener */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public boolean removeAttributionTextChangedListener(AttributionTextChangedListener listener) {
    return mGeoViewImpl.removeAttributionTextChangedListener(listener);
  }

  /**
   Adds a new listener to watch when the TimeExtent of the GeoView has changed.

   @param listener The TimeExtentChangedListener to be added.
   @see #removeTimeExtentChangedListener */
  @Deprecated(since = "200.1.0", forRemoval = true)
  public void addTimeExtentChangedListener(TimeExtentChangedListener listener) {
    mGeoViewImpl.addTimeExtentChangedListener(listener);
  }

  /**
   Removes a listener from the TimeExtent changed listeners list.

   @param listener Listener to remove.
   @return True if it was able to be removed, false if not.
   @see #addTimeExtentChangedListener */
  @Deprecated(since = "200.1.0", forRemoval = true)
  public boolean removeTimeExtentChangedListener(TimeExtentChangedListener listener) {
    return mGeoViewImpl.removeTimeExtentChangedListener(listener);
  }

  /**
   The property for attribution text.

   @return The attributionTextProperty property. */
  public ReadOnlyStringProperty attributionTextProperty() {
    if (mGeoViewImpl.mAttributionTextPropertyImpl == null) {
      mGeoViewImpl.mAttributionTextPropertyImpl = new StringPropertyThatCoreCanChangeImpl(
          mGeoViewImpl::getAttributionText
      );
    }
    return mGeoViewImpl.mAttributionTextPropertyImpl.getReadOnlyProperty();
  }

  /**
   Gets the attribution text for layers in the view.

   @return The attribution text.
   @see #attributionTextProperty() */
  public String getAttributionText() {
    // if we don't have a property, just query and return the value
    if (mGeoViewImpl.mAttributionTextPropertyImpl == null) {
      return mGeoViewImpl.getAttributionText();
    }
    // otherwise read the value from the property
    return mGeoViewImpl.mAttributionTextPropertyImpl.getReadOnlyProperty().get();
  }

  /**
   The Callout for the GeoView.

   @return The current callout. */
  public final Callout getCallout() {
    return mCallout;
  }

  /**
   The view insets object property.

   @return The property.
   @see #isViewInsetsValid() isViewInsetsValid
   */
  public ObjectProperty<Insets> viewInsetsProperty() {
    return mViewInsetsProperty;
  }

  /**
   Whether the view insets are valid.
   <p>
   Subclasses may override this method. By default this method returns true.

   @return Whether the view insets are valid.
   */
  public boolean isViewInsetsValid() {
    return true;
  }

  /**
   Connects an InteractionListener instance to this view, routing the view's input events to it. Any previously set
   listener is notified that it has been removed.

   @param interactionListener A class instance implementing the InteractionListener interface.
   @see InteractionListener */
  public void setInteractionListener(InteractionListener interactionListener) {
    // The null check runs before the current listener is told it is removed, so a rejected call
    // leaves the existing listener fully in place.
    Check.throwIfNull(interactionListener, "interactionListener");

    // if there is an existing interaction listener...
    if (mInteractionListener != null) {
      // ...notify it that it is being removed
      mInteractionListener.onRemoved();
    }
    mInteractionListener = interactionListener;

    // hook up handlers implemented by the listener
    setOnMousePressed(mInteractionListener::onMousePressed);
    setOnMouseClicked(mInteractionListener::onMouseClicked);
    setOnMouseDragged(mInteractionListener::onMouseDragged);
    setOnMouseReleased(mInteractionListener::onMouseReleased);
    setOnMouseMoved(mInteractionListener::onMouseMoved);
    setOnMouseEntered(mInteractionListener::onMouseEntered);
    setOnMouseExited(mInteractionListener::onMouseExited);
    setOnKeyPressed(mInteractionListener::onKeyPressed);
    setOnKeyReleased(mInteractionListener::onKeyReleased);
    setOnKeyTyped(mInteractionListener::onKeyTyped);
    setOnTouchMoved(mInteractionListener::onTouchMoved);
    setOnTouchPressed(mInteractionListener::onTouchPressed);
    setOnTouchReleased(mInteractionListener::onTouchReleased);
    setOnTouchStationary(mInteractionListener::onTouchStationary);
    setOnSwipeDown(mInteractionListener::onSwipeDown);
    setOnSwipeLeft(mInteractionListener::onSwipeLeft);
    setOnSwipeRight(mInteractionListener::onSwipeRight);
    setOnSwipeUp(mInteractionListener::onSwipeUp);
    setOnZoom(mInteractionListener::onZoom);
    setOnRotate(mInteractionListener::onRotate);
    setOnScroll(mInteractionListener::onScroll);
    setOnRotationStarted(mInteractionListener::onRotationStarted);
    setOnRotationFinished(mInteractionListener::onRotationFinished);
    setOnScrollStarted(mInteractionListener::onScrollStarted);
    setOnScrollFinished(mInteractionListener::onScrollFinished);
    setOnZoomStarted(mInteractionListener::onZoomStarted);
    setOnZoomFinished(mInteractionListener::onZoomFinished);
    // Called only after all handlers are wired, so the listener receives input as soon as it
    // learns it was added.
    mInteractionListener.onAdded();
  }

  /**
   Returns the interaction listener.

   @return The interaction listener in use.
   @see InteractionListener */
  public InteractionListener getInteractionListener() {
    return mInteractionListener;
  }

  /**
   Computes the x-coordinate of a screen point measured from the left, given an x-coordinate in the effective
   NodeOrientation of this GeoView.

   @param xPixel x-coordinate of a screen point
   @return The x-coordinate measured from the left. */
  public double getXLeftToRight(final double xPixel) {
    // left-to-right orientation needs no conversion
    if (getEffectiveNodeOrientation() == NodeOrientation.LEFT_TO_RIGHT) {
      return xPixel;
    } else {
      // otherwise mirror the coordinate using the width of the view
      return getWidth() - xPixel;
    }
  }

  // Adjusts x for the RTL nature if applicable and removes left-side inset/padding.
  public double getAdjustedX(final double pX) {
    double adjustX = pX;
    switch (getEffectiveNodeOrientation()) {
      case LEFT_TO_RIGHT:
        adjustX -= getInsets().getLeft();
        break;
      case RIGHT_TO_LEFT:
        adjustX = getWidth() - getInsets().getRight() - adjustX;
        break;
    }
    return adjustX;
  }

  // Adjusts y for top inset/padding.
  public double getAdjustedY(final double pY) {
    return pY - getInsets().getTop();
  }

  // Returns adjusted screen point as [x, y].
  double[] getAdjustedScreenPoint(final Point2D pScreenPoint) {
    return new double[]{ getAdjustedX(pScreenPoint.getX()), getAdjustedY(pScreenPoint.getY()) };
  }

  // Reverses getAdjustedX, converting an adjusted x back to local coordinates.
  double getLocalX(final double pX) {
    double adjustX = pX;
    switch (getEffectiveNodeOrientation()) {
      case LEFT_TO_RIGHT:
        adjustX += getInsets().getLeft();
        break;
      case RIGHT_TO_LEFT:
        adjustX = getWidth() - getInsets().getRight() - adjustX;
        break;
    }
    return adjustX;
  }

  // Reverses getAdjustedY by adding the top inset back.
  double getLocalY(final double pY) {
    return pY + getInsets().getTop();
  }

  /**
   Sets this view to the viewpoint of the given Bookmark asynchronously.

   @param bookmark The Bookmark.
   @return A listenable future with a boolean result. */
  public ListenableFuture<Boolean> setBookmarkAsync(Bookmark bookmark) {
    return mGeoViewImpl.setBookmarkAsync(bookmark);
  }

  /**
   Gets or sets the labeling properties object determining how labels are rendered.

   @return The labeling property. */
  public ObjectProperty<ViewLabelProperties> labelingProperty() {
    if (mLabelingProperty == null) {
      mLabelingProperty = new NonNullableObjectProperty<>(
          mGeoViewImpl.getLabeling(), "labeling", mGeoViewImpl::setLabeling
      );
    }
    return mLabelingProperty;
  }

  /**
   Returns the labeling properties object determining how labels are rendered.

   @return The labeling properties object for this view. */
  public ViewLabelProperties getLabeling() {
    if (mLabelingProperty == null) {
      return mGeoViewImpl.getLabeling();
    } else {
      return mLabelingProperty.get();
    }
  }

  /**
   Sets the labeling properties object determining how labels are rendered.

   @param labeling The labeling properties. */
  public void setLabeling(ViewLabelProperties labeling) {
    if (mLabelingProperty == null) {
      // set directly if property not initialized
      mGeoViewImpl.setLabeling(labeling);
    } else {
      mLabelingProperty.set(labeling);
    }
  }

  /**
   Disposes of the underlying resources used by the view. Only the first call has an effect. */
  public void dispose() {
    // only dispose of core objects once
    if (mDisposed.compareAndSet(false, true)) {

      // clear all event handlers
      setOnMousePressed(null);
      setOnMouseClicked(null);
      setOnMouseDragged(null);
      setOnMouseReleased(null);
      setOnMouseMoved(null);
      setOnMouseEntered(null);
      setOnMouseExited(null);
      setOnKeyPressed(null);
      setOnKeyReleased(null);
      setOnKeyTyped(null);
      setOnTouchMoved(null);
      setOnTouchPressed(null);
      setOnTouchReleased(null);
      setOnTouchStationary(null);
      setOnSwipeDown(null);
      setOnSwipeLeft(null);
      setOnSwipeRight(null);
      setOnSwipeUp(null);
      setOnZoom(null);
      setOnRotate(null);
      setOnScroll(null);
      setOnRotationStarted(null);
      setOnRotationFinished(null);
      setOnScrollStarted(null);
      setOnScrollFinished(null);
      setOnZoomStarted(null);
      setOnZoomFinished(null);

      // notify the interaction listener that it is removed
      mInteractionListener.onRemoved();

      // dispose of the impl
      mGeoViewImpl.dispose();

      // release resources registered with the cleaner
      mCleanable.clean();
    }
  }

  // Consumes the key event if its code is one of the provided keys, and returns whether the event is consumed.
  protected static boolean consumeKeyEvent(KeyEvent pKeyEvent, List<KeyCode> pKeyCodes) {
    pKeyCodes
        .stream()
        .filter(keyCode -> keyCode == pKeyEvent.getCode())
        .findFirst()
        .ifPresent(onMatch -> pKeyEvent.consume());
    return pKeyEvent.isConsumed();
  }
}
