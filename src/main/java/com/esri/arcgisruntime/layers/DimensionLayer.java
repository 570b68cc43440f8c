package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreDimensionLayer;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * Wraps a native dimension layer. There is exactly one wrapper per native object, and credential
 * and request configuration are held on the Java side.
 */
public final class DimensionLayer extends Layer implements RemoteResource {

  /**
   * Creates wrappers for native objects without a known table or item. Those are then read back
   * from the native layer in the constructor. It passes false because the cache registers the
   * result.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreDimensionLayer, DimensionLayer>
      WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreDimensionLayer, DimensionLayer>() {
        @Override
        public DimensionLayer wrap(CoreDimensionLayer wrappedObject) {
          return new DimensionLayer(wrappedObject, null, null, false);
        }
      };
  private static final WeakRefWrapperCache<CoreDimensionLayer, DimensionLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  private final CoreDimensionLayer mCoreDimensionLayer;
  private ArcGISFeatureTable mArcGISFeatureTable;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  private DimensionLayer(
      CoreDimensionLayer coreDimensionLayer,
      ArcGISFeatureTable featureTable,
      PortalItem item,
      boolean isFirstInstance) {
    super(coreDimensionLayer);
    mCoreDimensionLayer = coreDimensionLayer;
    // A caller-supplied table is kept so getFeatureTable returns the same instance the caller
    // passed in. Otherwise the table is converted from the native layer.
    mArcGISFeatureTable = (featureTable == null) ?
      (ArcGISFeatureTable)CoreTypeConverterUtil.convertToPublic(mCoreDimensionLayer.getFeatureTable()) :
      featureTable;
    // A null item means the layer was not built from a portal item, so any item is taken from the
    // native layer.
    mItem = (item == null) ? CoreTypeConverterUtil.convertToPublic(mCoreDimensionLayer.getItem()) : item;
    if (isFirstInstance) {
      WRAPPER_CACHE.addWrapper(this, mCoreDimensionLayer);
    }
  }

  /**
   * Creates a {@code DimensionLayer} from a feature table.
   *
   * @param featureTable the feature table
   */
  public DimensionLayer(ArcGISFeatureTable featureTable) {
    this(createCore(featureTable), featureTable, null, true);
  }

    /**
     * Rejects a null table before building the native layer.
     */
    private static CoreDimensionLayer createCore(ArcGISFeatureTable featureTable) {
      Check.throwIfNull(featureTable, "featureTable");
      return new CoreDimensionLayer(featureTable.getInternal());
    }

  /**
   * Creates a DimensionLayer from a portal item and a layer ID.
   *
   * @param item to reference
   * @param layerId to reference
   */
  public DimensionLayer(PortalItem item, long layerId) {
    this(createCore(item, layerId), null, item, true);
  }

  /**
   * Only the item is checked. The layer id is passed through unvalidated to the native
   * constructor.
   */
  private static CoreDimensionLayer createCore(Item item, long layerId) {
    Check.throwIfNull(item, "item");
    return new CoreDimensionLayer(item.getInternal(), layerId);
  }

  /**
   * Creates a {@code DimensionLayer} from a layer URI.
   *
   * @param uri from which to create a dimension layer
   */
  public DimensionLayer(String uri) {
    this(createCore(uri), null, null, true);
  }

  /**
   * Empty strings are rejected as well as null.
   */
  private static CoreDimensionLayer createCore(String uri) {
    Check.throwIfNullOrEmpty(uri, "uri");
    return new CoreDimensionLayer(uri);
  }

  @Override
  public String getUri() {
    return mCoreDimensionLayer.getURI();
  }

  /**
   * Obtains how much the dimensions will block placement of labels on other features.
   *
   * @return label barrier weight
   */
  public LabelBarrierWeight getBarrierWeight() {
    return CoreTypeConverterUtil.convertToPublic(mCoreDimensionLayer.getBarrierWeight());
  }

    /**
     * Sets how much the dimensions will block placement of labels on other features.
     *
     * @param barrierWeight label barrier weight
     */
    public void setBarrierWeight(LabelBarrierWeight barrierWeight) {
      // Null is rejected, so callers must always pass an explicit weight.
      Check.throwIfNull(barrierWeight, "barrierWeight");
      mCoreDimensionLayer.setBarrierWeight(CoreTypeConverterUtil.convertToInternal(barrierWeight));
    }

  /**
   * The definition expression used to define a subset of features from the layer for display.
   *
   * @return a SQL where clause (without the "where" keyword)
   */
  public String getDefinitionExpression() {
    return mCoreDimensionLayer.getDefinitionExpression();
  }

  /**
   * Sets a definition expression on the layer.
   *
   * @param definitionExpression The definition expression, must be a SQL where clause (without the "where" keyword)
   */
  public void setDefinitionExpression(String definitionExpression) {
    // Only null is rejected. An empty string is passed through to the native layer.
    Check.throwIfNull(definitionExpression, "definitionExpression");
    mCoreDimensionLayer.setDefinitionExpression(definitionExpression);
  }

  /**
   * Returns the feature table upon which this layer is based.
   *
   * @return the feature table
   */
  public ArcGISFeatureTable getFeatureTable() {
    // Re-reads from the native layer only while the field is null, for example when no table was
    // known at construction.
    if (mArcGISFeatureTable == null) {
      mArcGISFeatureTable = (ArcGISFeatureTable)CoreTypeConverterUtil
        .convertToPublic(mCoreDimensionLayer.getFeatureTable());
    }
    return mArcGISFeatureTable;
  }

  /**
   * Returns the layer id.
   *
   * @return the layer id
   */
  public long getLayerId() {
    return mCoreDimensionLayer.getLayerId();
  }

  /**
   * Returns the reference scale.
   *
   * @return reference scale.
   */
  public double getReferenceScale() {
    return mCoreDimensionLayer.getReferenceScale();
  }

  @Override
  public CoreDimensionLayer getInternal() {
    return mCoreDimensionLayer;
  }

  /**
   * Clears the currently selected dimensions.
   */
  public void clearSelection() {
    mCoreDimensionLayer.clearSelection();
  }

  /**
   * Returns the selected features.
   *
   * @return returns future selected features
   */
  public ListenableFuture<FeatureQueryResult> getSelectedFeaturesAsync() {
      // The native task result is converted to a FeatureQueryResult when the future completes.
      return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreDimensionLayer.getSelectedFeaturesAsync()) {
        @Override
        protected FeatureQueryResult convertElement(CoreElement element) {
          return (FeatureQueryResult)CoreCollectionTypeConverterUtil.convertToPublic(element);
        }
      };
  }

  /**
   * Sets all features in the layer to visible.
   */
  public void resetFeaturesVisible() {
    mCoreDimensionLayer.resetFeaturesVisible();
  }

  /**
   * Selects a dimension.
   *
   * @param feature the feature
   */
  public void selectFeature(Feature feature) {
    Check.throwIfNull(feature, "feature");
    mCoreDimensionLayer.selectFeature(feature.getInternal());
  }

  /**
   * Selects the given dimensions.
   *
   * @param features to be selected
   */
  public void selectFeatures(Iterable<Feature> features) {
    Check.throwIfNull(features, "features");
    // Converts the whole Iterable into a native array in one call, so all features go to the
    // native layer in a single selection.
    mCoreDimensionLayer.selectFeatures(CoreCollectionTypeConverterUtil.convertToInternalArray(features, Feature.class));
  }

  /**
   * Selects dimensions matching the given {@link QueryParameters}.
   *
   * @param queryParameters a query parameters
   * @param selectionMode   a selection mode
   * @return selected dimensions result object which contains the selected dimensions
   */
  public ListenableFuture<FeatureQueryResult> selectFeaturesAsync(QueryParameters queryParameters,
      FeatureLayer.SelectionMode selectionMode) {
    // The error names given ("parameters", "mode") differ from the argument names.
    Check.throwIfNull(queryParameters, "parameters");
    Check.throwIfNull(selectionMode, "mode");
    return new CoreTaskListenableFuture<FeatureQueryResult>(
        mCoreDimensionLayer.selectFeaturesAsync(queryParameters.getInternal(),
            CoreTypeConverterUtil.convertToInternal(selectionMode))) {
      @Override
      protected FeatureQueryResult convertElement(CoreElement element) {
        return (FeatureQueryResult)CoreCollectionTypeConverterUtil.convertToPublic(element);
      }
    };
  }

  /**
   * Sets a dimension as visible or invisible.
   *
   * @param feature the feature
   * @param visible whether to set visible or invisible
   */
  public void setFeatureVisible(Feature feature, boolean visible) {
    Check.throwIfNull(feature, "feature");
    mCoreDimensionLayer.setFeatureVisible(feature.getInternal(), visible);
  }

  /**
   * Sets a list of dimensions as visible or invisible.
   *
   * @param features dimensions to be set visible or invisible
   * @param visible whether to set visible or invisible
   */
  public void setFeaturesVisible(Iterable<Feature> features, boolean visible) {
    Check.throwIfNull(features, "features");
    // Every feature in the list gets the same visibility.
    mCoreDimensionLayer.setFeaturesVisible(CoreCollectionTypeConverterUtil.convertToInternalArray(features,
      Feature.class), visible);
  }

  /**
   * Deselects a selected dimension.
   *
   * @param feature a dimension
   */
  public void unselectFeature(Feature feature) {
    Check.throwIfNull(feature, "feature");
    mCoreDimensionLayer.unselectFeature(feature.getInternal());
  }

  /**
   * Deselects a list of dimensions.
   *
   * @param features Dimensions to be deselected
   */
  public void unselectFeatures(Iterable<Feature> features) {
    Check.throwIfNull(features, "features");
    mCoreDimensionLayer.unselectFeatures(CoreCollectionTypeConverterUtil.convertToInternalArray(features,
      Feature.class));
  }

    @Override
    protected void onRequestRequired(CoreRequest coreRequest) {
      // Passes this layer so the handler can apply its credential and request configuration.
      mRequestHandler.executeRequestAsync(coreRequest, this);
    }

  /**
   * Creates a copy of this DimensionLayer.
   *
   * @return copy of this DimensionLayer
   */
  public DimensionLayer copy() {
    // The native state is cloned, then copies of the credential and request configuration are set.
    DimensionLayer layer = DimensionLayer.createFromInternal((CoreDimensionLayer)mCoreDimensionLayer.clone());
    layer.mCredential = mCredential == null ? null : mCredential.copy();
    layer.mRequestConfiguration = mRequestConfiguration == null ? null : mRequestConfiguration.copy();
    return layer;
  }

  /**
   * Constructs an instance of this DimensionLayer from an internal instance.
   *
   * @param coreDimensionLayer internal instance.
   */
  public static DimensionLayer createFromInternal(CoreDimensionLayer coreDimensionLayer) {
    // Returns null for a null native layer; otherwise returns the cached wrapper, building one if
    // needed.
    return (coreDimensionLayer == null) ? null : WRAPPER_CACHE.getWrapper(coreDimensionLayer);
  }

  /**
   * Returns the credential used for secure sources.
   *
   * @return the credential
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets a credential used to authenticate with secure sources.
   *
   * @param credential the new credential
   */
  @Override
  public void setCredential(Credential credential) {
    // Stored only on this wrapper, so copy transfers it explicitly.
    mCredential = credential;
  }

  /**
   * Sets the configuration used for all requests made on this resource.
   *
   * @param requestConfiguration configuration for all requests
   * @see RequestConfiguration
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Returns the configuration used for all requests made from this resource.
   *
   * @return request configuration for the resource
   * @see RequestConfiguration
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }
}
