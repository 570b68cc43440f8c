package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.IteratorWrapper;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.Iterator;

/**
 * A local table containing a collection of Features. Each FeatureCollectionTable also holds its Fields, Renderer,
 * Geometry type and Spatial reference.
 */

public final class FeatureCollectionTable extends FeatureTable implements FeatureSet {

	/**
	 * Builds a wrapper when the cache has none for a given core table, so createFromInternal can
	 * hand back a wrapper for tables made on the native side.
	 */
	private static final WeakRefWrapperCache.CreateWrapperCallback<
			CoreFeatureCollectionTable, FeatureCollectionTable> WRAPPER_CALLBACK = new FeatureCollectionTableWrapperCallback();

	/**
	 * Maps each core table to a single Java wrapper held weakly, so repeated lookups of one core
	 * table return the same FeatureCollectionTable while it is still reachable.
	 */
	private static final WeakRefWrapperCache<CoreFeatureCollectionTable, FeatureCollectionTable> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

	private final CoreFeatureCollectionTable mCoreFeatureCollectionTable;
	private ArcGISFeatureLayerInfo mLayerInfo;
	private Renderer mRenderer;
	@SuppressWarnings("rawtypes")
	private IteratorWrapper mFeatureIterator;
	private final RequestHandler mRequestHandler;

    /**
     * Constructs a feature collection table from a list of fields, a geometry type, and a spatial reference if the
     * geometry type is not UNKNOWN.
     * @param fields list of the fields in the FeatureCollectionTable
     * @param geometryType FeatureCollectionTable will store geometry of this type
     * @param spatialReference spatial reference of the table; may be null only if geometryType is UNKNOWN
     */
    public FeatureCollectionTable(Iterable<Field> fields, GeometryType geometryType, SpatialReference spatialReference) {
        this(checkAndCreateCoreFeatureCollectionTable(
                fields, geometryType, spatialReference), true);
    }

    /**
     * Constructs a feature collection table from a list of fields, a geometry type, a spatial reference if the geometry
     * type is not UNKNOWN, and flags specifying whether measurements and/or z-values are supported by the table.
     * @param fields list of the fields in the FeatureCollectionTable
     * @param geometryType FeatureCollectionTable will store geometry of this type
     * @param spatialReference spatial reference of the table; may be null only if geometryType is UNKNOWN
     * @param hasM whether measurements are supported
     * @param hasZ whether z-values are supported
     */
    public FeatureCollectionTable(Iterable<Field> fields, GeometryType geometryType, SpatialReference spatialReference,
                                  boolean hasM, boolean hasZ) {
        this(checkAndCreateCoreFeatureCollectionTable(
                fields, geometryType, spatialReference, hasM, hasZ), true);
    }

    /**
     * Constructs a FeatureCollectionTable containing the GeoElements and their Geometries, Attributes and geometry
     * type.
     * @param elements the GeoElements to add
     * @param fields list of the fields in the FeatureCollectionTable
     */
    public FeatureCollectionTable(Iterable<GeoElement> elements, Iterable<Field> fields) {
        this(checkAndCreateCoreFeatureCollectionTable(
                elements, fields), true);
    }

    /**
     * Constructs a FeatureCollectionTable containing the Geometries, Attributes and geometry
     * type of the specified FeatureSet.
     * @param featureSet the features to add
     */
    public FeatureCollectionTable(FeatureSet featureSet) {
        this(checkAndCreateCoreFeatureCollectionTable(featureSet), true);
    }

    /**
     * Every public constructor passes true, so wrappers built by callers are registered in the
     * cache; a false value leaves registration to the caller, as WRAPPER_CACHE presumably does
     * when it creates a wrapper itself.
     */
    FeatureCollectionTable(CoreFeatureCollectionTable coreFeatureCollectionTable, boolean autoAddWrapper) {
        super(coreFeatureCollectionTable);
        mRequestHandler = new RequestHandler();
        mCoreFeatureCollectionTable = coreFeatureCollectionTable;
        if (autoAddWrapper)
            WRAPPER_CACHE.addWrapper(this, mCoreFeatureCollectionTable);
    }

    /**
     * Returns null for a null core table; otherwise returns the cached wrapper or one built
     * through WRAPPER_CALLBACK.
     */
    public static FeatureCollectionTable createFromInternal(CoreFeatureCollectionTable coreFeatureCollectionTable) {
        return coreFeatureCollectionTable != null ? WRAPPER_CACHE.getWrapper(coreFeatureCollectionTable) : null;
    }

    /**
     * Validates before any native object is made: fields must be non-null and non-empty,
     * geometryType non-null, and a spatial reference is required unless the geometry type is
     * UNKNOWN.
     */
    private static CoreFeatureCollectionTable checkAndCreateCoreFeatureCollectionTable(
            Iterable<Field> fields, GeometryType geometryType, SpatialReference spatialReference) {
		Check.throwIfNullOrEmpty(fields, "fields");
		Check.throwIfNull(geometryType, "geometryType");
		// UNKNOWN is the only geometry type that may have no spatial reference; null is then
		// passed through to the core constructor.
		if (spatialReference == null && geometryType != GeometryType.UNKNOWN){
			throw new IllegalArgumentException("spatialReference must not be null if geometryType is not UNKNOWN.");
		}
        CoreVector coreFields = CoreCollectionTypeConverterUtil.convertToInternal(
				fields, Field.class);
		return new CoreFeatureCollectionTable(coreFields,
				CoreTypeConverterUtil.convertToInternal(geometryType),
				spatialReference != null ? spatialReference.getInternal() : null);
	}

    /**
     * Same checks as the three-argument form, plus the hasM and hasZ flags forwarded unchanged to
     * the core table.
     */
    private static CoreFeatureCollectionTable checkAndCreateCoreFeatureCollectionTable(
            Iterable<Field> fields, GeometryType geometryType, SpatialReference spatialReference,
            boolean hasM, boolean hasZ) {
		Check.throwIfNullOrEmpty(fields, "fields");
		Check.throwIfNull(geometryType, "geometryType");
		if (spatialReference == null && geometryType != GeometryType.UNKNOWN){
			throw new IllegalArgumentException(
                    "The spatialReference parameter must not be null if geometryType is not "
                    + GeometryType.UNKNOWN + ".");
		}
		CoreVector coreFields = CoreCollectionTypeConverterUtil.convertToInternal(fields, Field.class);
		return new CoreFeatureCollectionTable(coreFields, CoreTypeConverterUtil.convertToInternal(geometryType),
				spatialReference != null ? spatialReference.getInternal() : null, hasZ, hasM);
	}

    /**
     * Both inputs must be non-null and non-empty; the geometry type is not passed here, so it is
     * left to the core table to work out from the elements.
     */
    private static CoreFeatureCollectionTable checkAndCreateCoreFeatureCollectionTable(
            Iterable<GeoElement> elements, Iterable<Field> fields) {
		Check.throwIfNullOrEmpty(elements, "geoElements");
		Check.throwIfNullOrEmpty(fields, "fields");
		CoreVector coreGeoElements = CoreCollectionTypeConverterUtil.convertToInternal(elements);
		CoreVector coreFields = CoreCollectionTypeConverterUtil.convertToInternal(fields, Field.class);
		return new CoreFeatureCollectionTable(coreFields, coreGeoElements);
	}

    /**
     * Only null is rejected; an empty feature set is passed through to the core table.
     */
    private static CoreFeatureCollectionTable checkAndCreateCoreFeatureCollectionTable(FeatureSet featureSet) {
		Check.throwIfNull(featureSet, "featureSet");
		// passed as Object to select the untyped conversion overload
		return new CoreFeatureCollectionTable(CoreCollectionTypeConverterUtil.convertToInternal((Object) featureSet));
	}

	@Override
	public final CoreFeatureCollectionTable getInternal() {
		return mCoreFeatureCollectionTable;
	}

    /**
     * Gets information about the layer.
     * @return ArcGISFeatureLayerInfo
     */
    public final ArcGISFeatureLayerInfo getLayerInfo() {
        // Fetched from the core table on first call and cached; later changes on the native side
        // are not picked up.
        if (mLayerInfo == null)
            mLayerInfo = ArcGISFeatureLayerInfo.createFromInternal(mCoreFeatureCollectionTable.getLayerInfo());
        return mLayerInfo;
    }

    /**
     * The renderer.
     * @return Renderer
     */
    public final Renderer getRenderer() {
        // Cached after the first read; setRenderer keeps this cache in step with the core table.
        if (mRenderer == null)
            mRenderer = CoreTypeConverterUtil.convertToPublic(mCoreFeatureCollectionTable.getRenderer());
        return mRenderer;
    }


    /**
     * The renderer.
     * @param renderer - Any sub-class of Renderer
     */
    public final void setRenderer(Renderer renderer) {
        // Null is rejected here, so the null branch on the next line never runs.
        Check.throwIfNull(renderer, "renderer");
        mCoreFeatureCollectionTable.setRenderer(renderer != null ? renderer.getInternal() : null);
        mRenderer = renderer;
    }

    /**
     * Returns the symbol override of a given feature.
     * @param feature a feature to get symbol override
     * @return Symbol
     */
    public final Symbol getSymbolOverride(Feature feature) {
		Check.throwIfNull(feature, "feature");
        return CoreTypeConverterUtil.convertToPublic(mCoreFeatureCollectionTable
                .getSymbolOverride(feature.getInternal()));
	}

    /**
     * Sets the symbol override of a given feature.
     * @param feature a feature to set symbol override
     * @param symbol a symbol to override, may be null
     */
    public final void setSymbolOverride(Feature feature, Symbol symbol) {
        // The symbol may be null, which is passed to the core table as null; only the feature is
        // required.
        Check.throwIfNull(feature, "feature");
        mCoreFeatureCollectionTable.setSymbolOverride(feature.getInternal(),
                symbol != null ? symbol.getInternal() : null);
    }

    /**
     * The title.
     * @return title
     */
    public final String getTitle() {
        return mCoreFeatureCollectionTable.getTitle();
    }

    /**
     * The title.
     * @param title the new title
     */
    public final void setTitle(String title) {
        mCoreFeatureCollectionTable.setTitle(title);
    }

	@Override
	@SuppressWarnings("unchecked")
	public final Iterator<Feature> iterator() {
        // Calling iterator() again marks the previous iterator invalid, so two iterators over one
        // table cannot be used side by side.
        if (mFeatureIterator != null) {
            mFeatureIterator.setInvalid();
        }
        mFeatureIterator = new IteratorWrapper<>(
                mCoreFeatureCollectionTable.iterator());
        return mFeatureIterator;
	}

	@Override
	protected final void onRequestRequired(CoreRequest coreRequest) {
		// Core requests for remote resources are run asynchronously through this table's own
		// handler, with only the request URI known about the resource.
		mRequestHandler.executeRequestAsync(coreRequest, new UnknownRemoteResource(coreRequest.getURI(), null, null));
	}
}
