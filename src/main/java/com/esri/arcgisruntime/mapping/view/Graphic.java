package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CoreGraphic;
import com.esri.arcgisruntime.internal.jni.CoreSymbol;
import com.esri.arcgisruntime.internal.util.AttributeMap;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.symbology.Symbol;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Map;
import java.util.UUID;

/**
 * <p>A graphic can be used in a {@link GraphicsOverlay} and it has a {@link Geometry}, {@link Symbol}, and attributes.
 * </p><p>
 * The {@link Geometry} defines the Graphic location(see {@link #setGeometry(Geometry)}) and the {@link Symbol}
 * defines its appearance(see {@link #setSymbol(Symbol)}), both of which can change independently of each other.
 * </p>
 */
public final class Graphic implements GeoElement {

    /**
     * Attributes, geometry and symbol are cached lazily in the fields below, while visibility,
     * selection and z index are always read from the core graphic.
     */
    private final CoreGraphic mCoreGraphic;
    private AttributeMapWithTypeCheck mAttributeMap;
    private Geometry mGeometry;
    private Symbol mSymbol;
    // weak reference to the overlay this graphic has been added to
    private WeakReference<GraphicsOverlay> mGraphicsOverlay = new WeakReference<>(null);

    /**
     * Creates the Java wrapper for a core graphic that has none yet, so createFromInternal can
     * return one wrapper per core object.
     */
    private static WeakRefWrapperCache.CreateWrapperCallback<CoreGraphic, Graphic> WRAPPER_CALLBACK =
            new GraphicWrapperCallback();

    /**
     * Must be initialized after WRAPPER_CALLBACK, because static fields are set in textual order;
     * if the order were swapped, the cache would get a null callback.
     */
    private static final WeakRefWrapperCache<CoreGraphic, Graphic> WRAPPER_CACHE =
            new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    /**
     * Constructors pass true, which registers this wrapper in the cache so that later
     * createFromInternal calls for the same core graphic return this instance.
     */
    Graphic(CoreGraphic coreGraphic, boolean installWrapperCallback) {
        mCoreGraphic = coreGraphic;
        if (installWrapperCallback) {
            WRAPPER_CACHE.addWrapper(this, mCoreGraphic);
        }
    }

    /**
     * Constructs a graphic with the no arguments.
     *
     */
    public Graphic() {
        this(new CoreGraphic(), true);
    }

    /**
     * Constructs a graphic with an optional collection of attributes.
     *
     * @param attributes optional attributes to assign to graphic
     */
    public Graphic(Map<String, Object> attributes) {
        this(createCore(attributes), true);
    }

    /**
     * A null map produces a graphic without initial attributes rather than throwing.
     */
    private static CoreGraphic createCore(Map<String, Object> attributes) {
        return new CoreGraphic(attributes == null ?
                null :
                CoreCollectionTypeConverterUtil.convertToInternal(attributes, String.class, Object.class));
    }

    /**
     * Constructs a Graphic with the geometry provided.
     *
     * @param geometry
     */
    public Graphic(Geometry geometry) {
        // checkGeometry throws IllegalArgumentException for null before any core graphic is
        // created.
        this(new CoreGraphic(checkGeometry(geometry)), true);
        mGeometry = geometry;
    }

    /**
     * Constructs a Graphic with a WGS84 {@link Point} created from the provided latitude and longitude.
     *
     * @param latitude
     * @param longitude
     */
    public Graphic(double latitude, double longitude) {
        // Arguments arrive as latitude then longitude, but Point takes x = longitude first, so the
        // order is swapped; for example Graphic(51.5, -0.1) makes Point(-0.1, 51.5).
        this(new Point(longitude, latitude, SpatialReferences.getWgs84()));
    }

    /**
     * Constructs a Graphic with the geometry and symbol provided.
     *
     * @param geometry
     * @param symbol
     */
    public Graphic(Geometry geometry, Symbol symbol) {
        this(new CoreGraphic(checkGeometry(geometry), checkSymbol(symbol)), true);
        mGeometry = geometry;
        mSymbol = symbol;
    }

    /**
     * Constructs a Graphic with the geometry and attributes provided.
     * @param geometry
     * @param attributes must not be null
     */
    public Graphic(Geometry geometry, Map<String, Object> attributes) {
        // Attributes are added after construction through getAttributes, so each value passes the
        // type check in AttributeMapWithTypeCheck.put; an unsupported type throws partway through
        // putAll.
        this(geometry);
        // The null check comes after the core graphic has been created and registered in the
        // wrapper cache.
        Check.throwIfNull(attributes, "attributes");
        getAttributes().putAll(attributes);
    }

    /**
     * Constructs a Graphic with the geometry, attributes and symbol provided.
     * @param geometry
     * @param attributes must not be null
     * @param symbol
     */
    public Graphic(Geometry geometry, Map<String, Object> attributes, Symbol symbol) {
        this(geometry, symbol);
        Check.throwIfNull(attributes, "attributes");
        getAttributes().putAll(attributes);
    }

    /**
     * Returns the attributes associated with this graphic.
     *
     * @return Map of attributes
     */
    @Override
    public final Map<String, Object> getAttributes() {
        // A null map field only means not yet wrapped; the wrapper is built on the first call and
        // then reused.
        if (mAttributeMap == null) {
            mAttributeMap = new AttributeMapWithTypeCheck(mCoreGraphic.getAttributes());
        }
        return mAttributeMap;
    }

    /**
     * Get the geometry of this graphic.
     *
     * @return the graphic's Geometry
     *
     */
    @Override
    public final Geometry getGeometry() {
        // Filled lazily from the core graphic when no geometry has been set or passed in; a
        // geometry that is null in the core is converted again on each call.
        if (mGeometry == null) {
            mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreGraphic.getGeometry());
        }
        return mGeometry;
    }

    /**
     * Sets a geometry to be used for this graphic.
     *
     * @param geometry
     *
     */
    @Override
    public final void setGeometry(Geometry geometry) {
        // Points are passed as raw coordinates, flags and spatial reference instead of a core
        // geometry; a null spatial reference is passed on as null.
        if (geometry instanceof Point) {
            Point p = (Point) geometry;
            SpatialReference sr = p.getSpatialReference();
            mCoreGraphic.setPointGeometry(p.getX(), p.getY(), p.getZ(), p.getM(), p.hasZ(), p.hasM(),
                    sr != null ? sr.getInternal() : null);
        } else {
            mCoreGraphic.setGeometry(geometry != null ? geometry.getInternal() : null);
        }
        // Caches the caller's instance, so getGeometry returns the same object that was set,
        // including null.
        mGeometry = geometry;
    }

    /**
     * Gets the symbol associated with this graphic
     *
     * @return the symbol.
     *
     */
    public final Symbol getSymbol() {
        if (mSymbol == null) {
            mSymbol = CoreTypeConverterUtil.convertToPublic(mCoreGraphic.getSymbol());
        }
        return mSymbol;
    }

    /**
     * Set the symbol to be used to style this graphic.
     *
     * @param symbol to style this graphic with
     *
     */
    public final void setSymbol(Symbol symbol) {
        // Null clears the symbol; the getSymbol cache is then refilled from the core graphic on
        // the next call.
        mCoreGraphic.setSymbol(symbol != null ? symbol.getInternal() : null);
        mSymbol = symbol;
    }

    /**
     * Gets `true` if the graphic is visible.
     *
     * @return {@code true} if the graphic is visible
     *
     */
    public final boolean isVisible() {
        return mCoreGraphic.getIsVisible();
    }

    /**
     * Sets a boolean to control the visibility of the graphic.
     *
     * @param visible
     *
     */
    public final void setVisible(boolean visible) {
        mCoreGraphic.setIsVisible(visible);
    }

    /**
     * Gets `true` if the graphic is selected.
     *
     * @return {@code true} if the graphic is selected
     *
     */
    public final boolean isSelected() {
        return mCoreGraphic.getIsSelected();
    }

    /**
     * Sets a boolean to control the selection of the graphic.
     *
     * @param selected
     *
     */
    public final void setSelected(boolean selected) {
        mCoreGraphic.setIsSelected(selected);
    }

    /**
     * Returns the z index of this graphic.
     *
     * @return z index of graphic.
     */
    public final int getZIndex() {
        return mCoreGraphic.getZIndex();
    }

    /**
     * Sets the z index of this graphic.
     *
     * @param zIndex z index of graphic.
     */
    public final void setZIndex(int zIndex) {
        mCoreGraphic.setZIndex(zIndex);
    }

    /**
     * Returns the GraphicsOverlay this Graphic has been added to. If not a member of an overlay, null is returned.
     *
     * @return GraphicsOverlay for this Graphic, or null if not a member of an overlay.
     */
    public final GraphicsOverlay getGraphicsOverlay() {
        // Returns null if the graphic was never added to an overlay, was removed, or the overlay
        // has been garbage collected.
        return mGraphicsOverlay.get();
    }

    /**
     * Sets the GraphicsOverlay this graphic has been added to. If not a member of an overlay, null is set.
     */
    final void setGraphicsOverlay(GraphicsOverlay graphicsOverlay) {
        // Weak, so the graphic does not keep its overlay alive; pass null when the graphic is
        // removed.
        mGraphicsOverlay = new WeakReference<>(graphicsOverlay);
    }

    /**
     * Computes the location where a callout should be shown for this Graphic.
     * @param clickPoint The point that was clicked to activate the callout.
     * @param mapView The MapView which this Graphic is displayed in
     * @return point that indicates where the callout should be drawn, or null
     */
    @Override
    public final Point computeCalloutLocation(Point clickPoint, MapView mapView)
    {
        // Either argument may be null, and null is passed to the core graphic as is; the result is
        // null if the core returns null.
        return CoreTypeConverterUtil.convertToPublic(mCoreGraphic.computeCalloutLocation(clickPoint == null ? null : clickPoint.getInternal(), mapView == null ? null : mapView.getInternal()));
    }

    /**
     * Nullcheck geometry and unwrap.
     */
    private static CoreGeometry checkGeometry(Geometry geometry) {
        if (geometry == null) {
            // Throws IllegalArgumentException, unlike the Objects.requireNonNull
            // NullPointerException used for a matrix in Camera.
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "geometry"));
        } else {
            return geometry.getInternal();
        }
    }

    /**
     * Nullcheck symbol and unwrap.
     */
    private static CoreSymbol checkSymbol(Symbol symbol) {
        if (symbol == null) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "symbol"));
        } else {
            return symbol.getInternal();
        }
    }

    public final CoreGraphic getInternal() {
        return mCoreGraphic;
    }

    /**
     * Looks up the cache, so the same core graphic yields the same Graphic while a wrapper for it
     * is still reachable.
     */
    public static Graphic createFromInternal(CoreGraphic coreGraphic) {
        if (coreGraphic != null) {
            return WRAPPER_CACHE.getWrapper(coreGraphic);
        }
        return null;
    }

    /**
     * A map of graphic attributes that only accepts supported value types.
     */
    static final class AttributeMapWithTypeCheck extends AttributeMap {

        /**
         * Constructs a map of graphic attributes.
         *
         * @param coreDictionary
         */
        public AttributeMapWithTypeCheck(CoreDictionary coreDictionary) {
            super(coreDictionary);
        }

        /**
         * Add an attribute to the map.
         *
         * @param key   name for the attribute
         * @param value for the attribute
         * @return the value returned by the underlying map
         */
        @Override
        public final Object put(String key, Object value) {
            // Null values skip the type check and are passed to the underlying map.
            if (value != null) {
                // Only these exact wrapper types, plus Calendar, String and UUID, are accepted;
                // Byte, BigDecimal, Date and Character are among the types that throw.
                if (!(value instanceof Boolean) && !(value instanceof Calendar) && !(value instanceof Float) && !(value instanceof Double) && !(value instanceof Short) && !(value instanceof Integer) && !(value instanceof Long) && !(value instanceof String) && !(value instanceof UUID)) {
                    throw new IllegalArgumentException("Values of type " + value.getClass() + " are not supported on Graphics.");
                }
            }
            return super.put(key, value);
        }
    }
}
