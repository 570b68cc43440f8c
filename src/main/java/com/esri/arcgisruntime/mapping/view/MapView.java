package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreMapView;
import com.esri.arcgisruntime.internal.jni.CorePulseThread;
import com.esri.arcgisruntime.internal.mapping.view.MapViewImpl;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.DoublePropertyThatCoreCanChangeImpl;
import com.esri.arcgisruntime.internal.util.NonNullableObjectProperty;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.geometryeditor.GeometryEditor;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleObjectProperty;
import javafx.geometry.Insets;
import javafx.geometry.NodeOrientation;
import javafx.geometry.Point2D;
import com.esri.arcgisruntime.internal.mapping.view.InteractionDeviceType;
import com.esri.arcgisruntime.mapping.Viewpoint.Type;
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

/*******************************************************************************
 * Displays {@link ArcGISMap maps}. Needs to be added to the scene-graph to be
 * visible. Use {@link #mapProperty()} to get or set the Map.
 *******************************************************************************/

public final class MapView extends GeoView
{
    // Implementation for this view. The interface's base methods just pass
    // through to their Impl equivalents.
    final MapViewImpl mMapViewImpl;

    /**
     * Each property field stays null until its accessor first runs; until then the getters and
     * setters go straight to mMapViewImpl, so no listener is registered before one is needed.
     */
    private ObjectProperty<BackgroundGrid> mBackgroundGridProperty;
    private ObjectProperty<WrapAroundMode> mWrapAroundModeProperty;
    private ObjectProperty<GeometryEditor> mGeometryEditorProperty;
    private ObjectProperty<ArcGISMap> mMapProperty;
    private ObjectProperty<Grid> mGridProperty;
    private ReadOnlyObjectWrapper<LocationDisplay> mLocationDisplayProperty;

    // Backs the deprecated SketchEditor accessors
    private SketchEditor mSketchEditor;
    private LocationDisplay mLocationDisplay;

    private MapView(CoreMapView coreMapView)
    {
        super(coreMapView);

        mMapViewImpl = new MapViewImpl(this, coreMapView);
        mGeoViewImpl = mMapViewImpl;
        mCallout = new Callout(this);

        setFocusTraversable(true);
        setInteractionListener(new DefaultInteractionListener(this));
        viewInsetsProperty().addListener(observable -> setViewInsets());

        // Update the view insets since an attribution bar may have changed its height.
        attributionTopProperty().addListener(observable -> setViewInsets());

        // Set the view insets accounting for changes to node orientation.
        effectiveNodeOrientationProperty().addListener(observable -> setViewInsets());
    }

    /***************************************************************************
     * Constructs a MapView instance.
     **************************************************************************/

    public MapView()
    {
        this(create());
    }

    private static CoreMapView create()
    {
        return new CoreMapView(0, 0, 1.0f, CorePulseThread.USERDEFINED);
    }

    @Override
    public final SpatialReference getSpatialReference()
    {
        // Until a spatial reference property has been created, read straight from the
        // implementation; after that, read the property so callers see the same value its
        // listeners saw.
        if (mGeoViewImpl.mSpatialReferencePropertyImpl == null)
        {
            return mMapViewImpl.getSpatialReference();
        }
        return mGeoViewImpl.mSpatialReferencePropertyImpl.getReadOnlyProperty().get();
    }

    /***************************************************************************
     * Controls the wrap-around mode for 2D Maps.
     *
     * <p>In certain 2D maps, the world is repeated in the horizontal direction,
     * as if the world were a cylinder wrapping around the globe to meet with
     * itself.
     *
     * <p>A user navigating into this area of the Map will experience the Map as
     * if the Map is infinite, and that the world repeats, as if there are
     * multiple "copies" of the globe in the horizontal direction. We refer to
     * this "infinite" mode of navigating the Map as "Wrap Around".
     *
     * @return the wrap-around mode property of this 2D Map
     */
    public final ObjectProperty<WrapAroundMode> wrapAroundModeProperty()
    {
        // The property is created lazily and seeded with the value the implementation holds right
        // now. Its setter callback pushes every later change back down to mMapViewImpl.
        if (mWrapAroundModeProperty == null)
        {
            mWrapAroundModeProperty = new NonNullableObjectProperty<>(mMapViewImpl.getWrapAroundMode(),
                "wrapAroundMode",
                mMapViewImpl::setWrapAroundMode);
        }
        return mWrapAroundModeProperty;
    }

    /***************************************************************************
     * Returns the wrap-around mode for 2D Maps.
     *
     * @return the wrap-around mode of this 2D Map
     *
     * @see #wrapAroundModeProperty()
     */
    public final WrapAroundMode getWrapAroundMode()
    {
        // A getter must check the same null field as its accessor. Reading the property before it
        // exists would throw; reading the implementation after it exists could disagree with what
        // bound listeners observed.
        if (mWrapAroundModeProperty == null)
        {
            return mMapViewImpl.getWrapAroundMode();
        }
        return mWrapAroundModeProperty.get();
    }

    /***************************************************************************
     * Sets the wrap-around mode for 2D Maps.
     *
     * @param wrapAroundMode the new wrap-around mode
     *
     * @see #wrapAroundModeProperty()
     */
    public final void setWrapAroundMode(WrapAroundMode wrapAroundMode)
    {
        // Once the property exists, every write has to go through it, or its value and listeners
        // would drift from the implementation. NonNullableObjectProperty makes the null rules the
        // same on both paths.
        if (mWrapAroundModeProperty == null)
        {
            mMapViewImpl.setWrapAroundMode(wrapAroundMode);
        }
        else
        {
            mWrapAroundModeProperty.set(wrapAroundMode);
        }
    }

    /***************************************************************************
     * Holds the scale at the center of this view.
     *
     * @return the map scale property
     **************************************************************************/

    public final ReadOnlyDoubleProperty mapScaleProperty()
    {
        // The scale is changed by the engine, not by callers, so the property wraps the
        // implementation's getter and stays read-only to the outside.
        if (mMapViewImpl.mMapScalePropertyImpl == null)
        {
            mMapViewImpl.mMapScalePropertyImpl = new DoublePropertyThatCoreCanChangeImpl(mMapViewImpl::getMapScale);
        }
        return mMapViewImpl.mMapScalePropertyImpl.getReadOnlyProperty();
    }

    /***************************************************************************
     * Returns the scale at the center of this view.
     *
     * @return the map scale
     *
     * @see #mapScaleProperty()
     **************************************************************************/

    public final double getMapScale()
    {
        if (mMapViewImpl.mMapScalePropertyImpl == null)
        {
            return mMapViewImpl.getMapScale();
        }
        return mMapViewImpl.mMapScalePropertyImpl.getReadOnlyProperty().get();
    }

    /***************************************************************************
     * Holds the rotation of this view.
     *
     * @return the map rotation property
     **************************************************************************/

    public final ReadOnlyDoubleProperty mapRotationProperty()
    {
        // Same lazy pattern as the scale: rotation comes only from the engine, and the wrapper
        // reads it through mMapViewImpl::getMapRotation.
        if (mMapViewImpl.mMapRotationPropertyImpl == null)
        {
            mMapViewImpl.mMapRotationPropertyImpl = new DoublePropertyThatCoreCanChangeImpl(mMapViewImpl::getMapRotation);
        }
        return mMapViewImpl.mMapRotationPropertyImpl.getReadOnlyProperty();
    }

    /***************************************************************************
     * Returns the rotation of this view.
     *
     * @return the map rotation
     *
     * @see #mapRotationProperty()
     **************************************************************************/

    public final double getMapRotation()
    {
        if (mMapViewImpl.mMapRotationPropertyImpl == null)
        {
            return mMapViewImpl.getMapRotation();
        }
        return mMapViewImpl.mMapRotationPropertyImpl.getReadOnlyProperty().get();
    }

    /***************************************************************************
     * Controls the background grid of the view.
     **************************************************************************/

    public final ObjectProperty<BackgroundGrid> backgroundGridProperty()
    {
        // A NonNullableObjectProperty is used here, as for the wrap-around mode, unlike the
        // editor, map and grid properties, which are plain SimpleObjectProperty instances.
        if (mBackgroundGridProperty == null)
        {
            mBackgroundGridProperty = new NonNullableObjectProperty<>(
                mMapViewImpl.getBackgroundGrid(), "backgroundGrid", mMapViewImpl::setBackgroundGrid
            );
        }
        return mBackgroundGridProperty;
    }

    /***************************************************************************
     * Returns the background grid of this map view.
     *
     * @see #backgroundGridProperty()
     **************************************************************************/

    public final BackgroundGrid getBackgroundGrid()
    {
        if (mBackgroundGridProperty == null)
        {
            return mMapViewImpl.getBackgroundGrid();
        }
        return mBackgroundGridProperty.get();
    }

    /***************************************************************************
     * Sets the background grid of the view.
     *
     * @see #backgroundGridProperty()
     **************************************************************************/

    public final void setBackgroundGrid(BackgroundGrid backgroundGrid)
    {
        if (mBackgroundGridProperty == null)
        {
            mMapViewImpl.setBackgroundGrid(backgroundGrid);
        }
        else
        {
            mBackgroundGridProperty.set(backgroundGrid);
        }
    }

    /***************************************************************************
     * Controls the Geometry Editor of the view.
     **************************************************************************/

    public final ObjectProperty<GeometryEditor> geometryEditorProperty()
    {
        if (mGeometryEditorProperty == null)
        {
            // The override forwards every invalidation to the implementation. Since invalidated()
            // runs only when the value changes, setting the same editor twice reaches the
            // implementation once.
            mGeometryEditorProperty = new SimpleObjectProperty<GeometryEditor>(
                mMapViewImpl.getGeometryEditor())
            {
                @Override
                protected void invalidated()
                {
                    super.invalidated();
                    // Unlike the non-nullable properties, this one accepts null, and a null value
                    // is passed on to the implementation unchanged.
                    mMapViewImpl.setGeometryEditor(this.get());
                }
            };
        }
        return mGeometryEditorProperty;
    }

    /***************************************************************************
     * Returns the Geometry Editor of this map view.
     *
     * @see #geometryEditorProperty()
     **************************************************************************/

    public final GeometryEditor getGeometryEditor()
    {
        if (mGeometryEditorProperty == null)
        {
            return mMapViewImpl.getGeometryEditor();
        }
        return mGeometryEditorProperty.get();
    }

    /***************************************************************************
     * Sets the Geometry Editor of the view.
     *
     * @see #geometryEditorProperty()
     **************************************************************************/

    public final void setGeometryEditor(GeometryEditor geometryEditor)
    {
        if (mGeometryEditorProperty == null)
        {
            mMapViewImpl.setGeometryEditor(geometryEditor);
        }
        else
        {
            mGeometryEditorProperty.set(geometryEditor);
        }
    }

    /***************************************************************************
     * Gets the number of units per density-independent pixel in the current
     * spatial reference.
     *
     * @return the number of units per DIP
     **************************************************************************/

    public final double getUnitsPerDensityIndependentPixel()
    {
        return mMapViewImpl.getUnitsPerDensityIndependentPixel();
    }

    /***************************************************************************
     * Gets the visible area as a {@link Polygon polygon}.
     *
     * @return the visible area polygon
     **************************************************************************/

    public final Polygon getVisibleArea()
    {
        return mMapViewImpl.getVisibleArea();
    }

    /***************************************************************************
     * Moves the view to a specific viewpoint from the current position over
     * the given duration, following the given animation curve.
     *
     * @param viewpoint          the new viewpoint of the view
     * @param durationInSeconds  the duration to animate, in seconds.
     * @param curve              the AnimationCurve that describes how this
     *                           viewpoint will move from the starting point
     *                           to the destination extent.
     *
     * @return a future with the result {@link Boolean#TRUE true} if the
     *         viewpoint was updated and {@link Boolean#FALSE false} if it was
     *         not
     **************************************************************************/

    public final ListenableFuture<Boolean> setViewpointAsync(
        Viewpoint viewpoint, float durationInSeconds, AnimationCurve curve)
    {
        return mMapViewImpl.setViewpointAsync(viewpoint, durationInSeconds, curve);
    }

    /***************************************************************************
     * Gets a future that is done when the view has set the viewpoint to be
     * centered on the specified point.
     *
     * @param point the location to center at
     *
     * @return a future which represents a boolean value. Once finished, a
     *         value of {@code true} represents successfully setting the
     *         viewpoint center location. A value of {@code false} represents
     *         the location was not able to be set.
     **************************************************************************/

    public final ListenableFuture<Boolean> setViewpointCenterAsync(Point point)
    {
        return mMapViewImpl.setViewpointCenterAsync(point);
    }

    /***************************************************************************
     * Gets a future that is done when the view has set the viewpoint to the
     * specified geometry.
     *
     * @param geometry the geometry to center and zoom to in the MapView
     *
     * @return a future which represents a boolean value. Once finished, a
     *         value of {@code true} represents successfully setting the
     *         viewpoint. A value of {@code false} represents the geometry was
     *         unable to be set.
     **************************************************************************/

    public final ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry geometry)
    {
        return mMapViewImpl.setViewpointGeometryAsync(geometry);
    }

    /***************************************************************************
     * Gets a future that is done when the view has set the viewpoint to be
     * padded around the specified geometry.
     *
     * @param geometry the geometry to center and zoom to in the MapView
     * @param padding  additional padding to be added around the geometry when
     *                 centering and zooming to geometry.
     *
     * @return a future which represents a boolean value. Once finished, a
     *         value of {@code true} represents successfully setting the
     *         viewpoint. A value of {@code false} represents the geometry was
     *         unable to be set.
     **************************************************************************/

    public final ListenableFuture<Boolean> setViewpointGeometryAsync(Geometry geometry, double padding)
    {
        return mMapViewImpl.setViewpointGeometryAsync(geometry, padding);
    }

    /***************************************************************************
     * Gets a future that is done when the view has been rotated to the
     * specified angle.
     *
     * @param rotation the target rotation
     *
     * @return a future which represents a boolean value. Once finished, a
     *         value of {@code true} represents successfully setting the
     *         viewpoint rotation. A value of {@code false} represents the
     *         rotation was unable to be set.
     **************************************************************************/

    public final ListenableFuture<Boolean> setViewpointRotationAsync(double rotation)
    {
        return mMapViewImpl.setViewpointRotationAsync(rotation);
    }

    /***************************************************************************
     * Sets the scale of the view.
     *
     * @param targetScale the target scale
     *
     * @return a future which represents a boolean value. Once finished, a
     *         value of {@code true} represents successfully setting the
     *         viewpoint scale. A value of {@code false} represents the
     *         scale was unable to be set.
     **************************************************************************/

    public final ListenableFuture<Boolean> setViewpointScaleAsync(double targetScale)
    {
        return mMapViewImpl.setViewpointScaleAsync(targetScale);
    }

    /***************************************************************************
     * Pans the view to a specific center point and zooms to the given scale.
     *
     * @param targetPoint the target center point
     * @param targetScale the target scale
     *
     * @return a future which represents a boolean value. Once finished, a
     *         value of {@code true} represents successfully setting the
     *         viewpoint center. A value of {@code false} represents the
     *         point was unable to be centered.
     **************************************************************************/

    public final ListenableFuture<Boolean> setViewpointCenterAsync(Point targetPoint, double targetScale)
    {
        return mMapViewImpl.setViewpointCenterAsync(targetPoint, targetScale);
    }

    /***************************************************************************
     * Controls the Map rendered by this view.
     **************************************************************************/

    public final ObjectProperty<ArcGISMap> mapProperty()
    {
        if (mMapProperty == null)
        {
            // A change to the map reaches the engine through invalidated(), so bindings on this
            // property also switch the displayed map, not only direct calls to set.
            mMapProperty = new SimpleObjectProperty<ArcGISMap>(mMapViewImpl.getMap())
            {
                @Override
                protected void invalidated()
                {
                    super.invalidated();
                    // The value is read with get() inside invalidated(), which also validates the
                    // property, so later changes keep firing invalidation.
                    mMapViewImpl.setMap(this.get());
                }
            };
        }
        return mMapProperty;
    }

    /***************************************************************************
     * Returns the Map shown by this view.
     *
     * @return the Map shown by this view
     **************************************************************************/

    public final ArcGISMap getMap()
    {
        if (mMapProperty == null)
        {
            return mMapViewImpl.getMap();
        }
        return mMapProperty.get();
    }

    /***************************************************************************
     * Sets the specified Map for display.
     **************************************************************************/

    public final void setMap(ArcGISMap map)
    {
        // Before the property exists, the map goes straight to the implementation; the property
        // later seeds itself from getMap on the implementation, so nothing set here is lost.
        if (mMapProperty == null)
        {
            mMapViewImpl.setMap(map);
        }
        else
        {
            mMapProperty.set(map);
        }
    }

    /***************************************************************************
     * Converts the provided location on the Map to a screen point.
     *
     * @param location the location
     *
     * @return the screen point corresponding to the location, or null if it
     *         could not be converted
     **************************************************************************/

    public final javafx.geometry.Point2D locationToScreen(Point location)
    {
        // The array may be null or not hold an x and y value
        double[] screenPoint;
        // The result stays null unless the implementation returns exactly two coordinates. Any
        // other array length is treated as a failed conversion, not an error.
        Point2D retVal = null;
        if ((screenPoint = mMapViewImpl.locationToScreen(location)) != null && screenPoint.length == 2)
        {
            // The engine returns coordinates in its own frame; getLocalX and getLocalY convert
            // them into this node's local coordinates before they are returned.
            retVal = new javafx.geometry.Point2D(
                getLocalX(screenPoint[0]),
                getLocalY(screenPoint[1])
            );
        }
        return retVal;
    }

    /***************************************************************************
     * Converts the provided screen point to a location on the map.
     *
     * @param screenPoint the screen point
     *
     * @return the location corresponding to the screen point
     **************************************************************************/

    public final Point screenToLocation(javafx.geometry.Point2D screenPoint)
    {
        // Null is rejected here, before any coordinate adjustment, so the implementation never
        // sees a null point.
        Check.throwIfNull(screenPoint, "screenPoint");
        return mMapViewImpl.screenToLocation(getAdjustedScreenPoint(screenPoint));
    }

    /***************************************************************************
     * Sets the view insets used to center the map visible area. A null value
     * sets empty insets.
     *
     * @param insets the Insets to set
     **************************************************************************/

    public final void setViewInsets(Insets insets)
    {
        // Null means empty insets, so the insets property never holds null and setViewInsets() can
        // read its value without a check.
        if (insets == null)
        {
            insets = Insets.EMPTY;
        }
        // Setting the property already fires the listener that applies the insets. The direct call
        // below also covers the case where the value did not change, so no invalidation fires.
        viewInsetsProperty().set(insets);

        // Apply the insets, flipped for right-to-left node orientation.
        setViewInsets();
    }

    /***************************************************************************
     * Holds the view insets of this map view.
     **************************************************************************/

    @Override
    public final ObjectProperty<Insets> viewInsetsProperty()
    {
        return super.viewInsetsProperty();
    }

    /***************************************************************************
     * Returns the view insets used to position the map visible area.
     *
     * @return the view insets used to position the map visible area
     **************************************************************************/

    public final Insets getViewInsets()
    {
        return viewInsetsProperty().get();
    }

    /***************************************************************************
     * Returns {@code true} if the view insets set on this map view are
     * currently valid; otherwise returns {@code false}.
     *
     * @return {@code true} if the view insets set on this map view are
     *         valid, otherwise {@code false}
     **************************************************************************/

    @Override
    public final boolean isViewInsetsValid()
    {
        return mMapViewImpl.isViewInsetsValid();
    }

    /***************************************************************************
     * Adds a listener which will be invoked when the map is rotated.
     *
     * <p>The {@link MapRotationChangedListener} will be notified every time the map is rotated.
     *
     * @param listener the listener to fire on a map rotation changed event
     *
     * @deprecated since 200.0.0; use {@link #mapRotationProperty()} instead.
     **************************************************************************/

    @Deprecated(since = "200.0.0", forRemoval = true)
    public final void addMapRotationChangedListener(MapRotationChangedListener listener)
    {

        mMapViewImpl.addMapRotationChangedListener(listener);
    }

    /***************************************************************************
     * Removes the specified listener added with
     * {@link #addMapRotationChangedListener(MapRotationChangedListener)}, if
     * available.
     *
     * @param listener the rotation changed listener to remove
     *
     * @return {@code true} if a rotation changed listener was removed,
     *         {@code false} otherwise
     *
     * @deprecated since 200.0.0; use {@link #mapRotationProperty()} instead.
     **************************************************************************/

    @Deprecated(since = "200.0.0", forRemoval = true)
    public final boolean removeMapRotationChangedListener(MapRotationChangedListener listener)
    {
        return mMapViewImpl.removeMapRotationChangedListener(listener);
    }

    /***************************************************************************
     * Adds a listener which will be invoked when the map view's scale changes.
     * 
     * <p>The {@link MapScaleChangedListener} will be notified every time the map scale is changed.
     *
     * @param listener the listener to fire on a map scale changed event
     *
     * @deprecated since 200.0.0; use {@link #mapScaleProperty()} instead.
     **************************************************************************/

    @Deprecated(since = "200.0.0", forRemoval = true)
    public final void addMapScaleChangedListener(MapScaleChangedListener listener)
    {
        mMapViewImpl.addMapScaleChangedListener(listener);
    }

    /***************************************************************************
     * Removes the specified listener added with
     * {@link #addMapScaleChangedListener(MapScaleChangedListener)}, if available.
     *
     * @param listener the scale change listener to remove
     *
     * @return {@code true} if a scale change listener was removed,
     *         {@code false} otherwise
     *
     * @deprecated since 200.0.0; use {@link #mapScaleProperty()} instead.
     **************************************************************************/

    @Deprecated(since = "200.0.0", forRemoval = true)
    public final boolean removeMapScaleChangedListener(MapScaleChangedListener listener)
    {
        return mMapViewImpl.removeMapScaleChangedListener(listener);
    }

    /***************************************************************************
     * Sets the current instance of the SketchEditor which is responsible for creating or editing geometries on MapView.
     * A previously set SketchEditor is stopped and detached from this view.
     *
     * @param sketchEditor the SketchEditor object
     * @see #getSketchEditor()
     * @deprecated since 200.2.0
     **************************************************************************/

    @Deprecated(since = "200.2.0", forRemoval = true)
    public final void setSketchEditor(SketchEditor sketchEditor)
    {
        // The old editor is stopped and detached before the new one is stored, so an editor is
        // never bound to this view while it is no longer the current one.
        if (mSketchEditor != null)
        {
            mSketchEditor.stop();
            mSketchEditor.setMapView(null);
        }

        // Passing null only clears the current editor; nothing new is attached.
        mSketchEditor = sketchEditor;
        if (mSketchEditor != null)
        {
            mSketchEditor.setMapView(this);
        }
    }

    /***************************************************************************
     * Gets the current instance of the SketchEditor which is responsible for creating or editing geometries
     * on MapView.
     *
     * @return sketchEditor the SketchEditor object associated with the view
     * @see #setSketchEditor(SketchEditor)
     * @deprecated since 200.2.0
     **************************************************************************/

    @Deprecated(since = "200.2.0", forRemoval = true)
    public final SketchEditor getSketchEditor()
    {
        return mSketchEditor;
    }

    /**
     * Controls the Grid of the MapView.
     */

    public final ObjectProperty<Grid> gridProperty()
    {
        // Same lazy pattern as the map: bindings flow through invalidated() to the implementation,
        // and null is allowed.
        if (mGridProperty == null)
        {
            mGridProperty = new SimpleObjectProperty<Grid>(mMapViewImpl.getGrid())
            {
                @Override
                protected void invalidated()
                {
                    super.invalidated();
                    mMapViewImpl.setGrid(this.get());
                }
            };
        }
        return mGridProperty;
    }

    /**
     * Sets the <code>Grid</code> over the Map displayed in the view.
     */

    public final void setGrid(Grid grid)
    {
        if (mGridProperty == null)
        {
            mMapViewImpl.setGrid(grid);
        }
        else
        {
            mGridProperty.set(grid);
        }
    }

    /***************************************************************************
     * Returns the current Grid used by the map.
     *
     * @return the current Grid used by the map
     **************************************************************************/

    public final Grid getGrid()
    {
        if (mGridProperty == null)
        {
            return mMapViewImpl.getGrid();
        }
        return mGridProperty.get();
    }

    /***************************************************************************
     * Returns the labeling properties of this view.
     *
     * @return the labeling properties of this view
     **************************************************************************/

    @Override
    public final ViewLabelProperties getLabeling()
    {
        return super.getLabeling();
    }

    /***************************************************************************
     * Sets the labeling properties of this view.
     *
     * @param labelProperties the labeling properties
     **************************************************************************/

    @Override
    public final void setLabeling(ViewLabelProperties labelProperties)
    {
        super.setLabeling(labelProperties);
    }

    /***************************************************************************
     * Returns the internal engine referenced by the MapView.
     *
     * @return the internal CoreMapView engine reference.
     **************************************************************************/

    public final CoreMapView getInternal()
    {
        return mMapViewImpl.getInternal();
    }

    /***************************************************************************
     * Returns the implementation for this view.
     *
     * @return the implementation for this view
     **************************************************************************/

    public final MapViewImpl getImpl()
    {
        return mMapViewImpl;
    }

    /**
     * Gets an observable property for the LocationDisplay of this MapView.
     *
     * @return an observable property for the LocationDisplay of this MapView
     */

    public final ReadOnlyObjectProperty<LocationDisplay> locationDisplayProperty()
    {
        if (mLocationDisplayProperty == null)
        {
            // The wrapper is filled once from getLocationDisplay() and never set again, so its
            // value always stays the first LocationDisplay created.
            mLocationDisplayProperty = new ReadOnlyObjectWrapper<>(getLocationDisplay());
        }
        return mLocationDisplayProperty.getReadOnlyProperty();
    }

    /**
     * Returns the LocationDisplay of this MapView, creating it on first use.
     *
     * @return the LocationDisplay of this MapView
     */

    public final LocationDisplay getLocationDisplay()
    {
        // The LocationDisplay is created lazily, once, around the implementation's location
        // display, and the same instance is returned on every call after that.
        if (mLocationDisplay == null)
        {
            mLocationDisplay = new LocationDisplay(mMapViewImpl.getLocationDisplay());
        }
        return mLocationDisplay;
    }

    private void setViewInsets()
    {
        // This runs from the listeners on insets, attribution top and node orientation, and every
        // time it recomputes everything from the current state, so the order in which those
        // changes arrive does not matter.
        Insets viewInsets = viewInsetsProperty().getValue();

        // The bottom inset cannot be smaller than the height of the attribution bar.
        var bottom = Math.max(viewInsets.getBottom(),
            getHeight() - getAttributionTop() - getInsets().getBottom());

        // Flip right and left inset when node orientation is not left-to-right.
        if (getEffectiveNodeOrientation() == NodeOrientation.LEFT_TO_RIGHT)
        {
            // In left-to-right orientation the insets pass through unchanged; in any other
            // orientation left and right are swapped, because the engine expects insets in screen
            // order.
            mMapViewImpl.setViewInsets(viewInsets.getLeft(),
                viewInsets.getTop(),
                viewInsets.getRight(),
                bottom);
        }
        else
        {
            mMapViewImpl.setViewInsets(viewInsets.getRight(),
                viewInsets.getTop(),
                viewInsets.getLeft(),
                bottom);
        }
    }

  /**
   * Default interaction listener.
   */
  public static class DefaultInteractionListener implements InteractionListener {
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

    // a timer used for continuous key navigation: pans on the arrow keys and rotates on A and D
    private final AnimationTimer mContinuousKeyAnimator = new MapViewKeyAnimator(this);



    protected DefaultInteractionListener(MapView mapView) {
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
      Viewpoint view = mMapView.getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE);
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
}
