package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.jni.CoreAnnotationLayer;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * A layer that contains annotation features.
 *
 */
public final class AnnotationLayer extends Layer implements RemoteResource {

	/**
	 * Builds the wrapper the cache uses when native code hands back a layer that has no Java
	 * wrapper yet. It passes shouldCache false because the cache registers the wrapper itself, and
	 * null table and item so both are read back from the native layer.
	 */
	private static final CreateWrapperCallback<CoreAnnotationLayer, AnnotationLayer> WRAPPER_CALLBACK = new CreateWrapperCallback<CoreAnnotationLayer, AnnotationLayer>() {

		@Override
		public AnnotationLayer wrap(CoreAnnotationLayer coreObject) {
			return new AnnotationLayer(coreObject, null, null, false);
		}
	};

	/**
	 * Holds one wrapper per native annotation layer through weak references, so repeated lookups
	 * of the same native object return the same Java instance while it is still reachable.
	 */
	private final static WeakRefWrapperCache<CoreAnnotationLayer, AnnotationLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

	private final CoreAnnotationLayer mCoreAnnotationLayer;
	private ArcGISFeatureTable mArcGISFeatureTable;
	private Credential mCredential;
	private RequestConfiguration mRequestConfiguration;

	/**
	 * Returns null for a null native layer; otherwise returns the cached wrapper, creating it
	 * through WRAPPER_CALLBACK if none exists.
	 */
	public static AnnotationLayer createFromInternal(CoreAnnotationLayer coreAnnotationLayer) {
		if (coreAnnotationLayer != null) {
			return WRAPPER_CACHE.getWrapper(coreAnnotationLayer);
		}
		return null;
	}

	/**
	 * A supplied table or portal item is kept as given, so the caller's instance is preserved; a
	 * null one is read from the native layer instead. Public constructors pass shouldCache true so
	 * createFromInternal later finds this same wrapper; the cache callback passes false.
	 */
	AnnotationLayer(CoreAnnotationLayer coreAnnotationLayer, ArcGISFeatureTable arcGISFeatureTable, PortalItem portalItem, boolean shouldCache) {
		super(coreAnnotationLayer);
		mCoreAnnotationLayer = coreAnnotationLayer;

		if (arcGISFeatureTable == null) {
			mArcGISFeatureTable = (ArcGISFeatureTable) CoreTypeConverterUtil.convertToPublic(mCoreAnnotationLayer.getFeatureTable());
		} else {
			mArcGISFeatureTable = arcGISFeatureTable;
		}
		if (portalItem == null) {
			mItem = CoreTypeConverterUtil.convertToPublic(mCoreAnnotationLayer.getItem());
		} else {
			mItem = portalItem;
		}
		if (shouldCache) {
			WRAPPER_CACHE.addWrapper(this, mCoreAnnotationLayer);
		}
	}

	/**
	 * Creates a new annotation layer from a portal item and a layer id.
	 * 
	 * @param portalItem the portal item
	 * @param layerId the layer id
	 */
	public AnnotationLayer(PortalItem portalItem, long layerId) {
		// The portal item is checked inside the static helper because nothing may run before
		// this() in a constructor.
		this(createCoreAnnotationLayerFromPortalItem(portalItem, layerId), null, portalItem, true);
	}

	private static CoreAnnotationLayer createCoreAnnotationLayerFromPortalItem(PortalItem item, long layerId) {
		Check.throwIfNull(item, "portalItem");
		return new CoreAnnotationLayer(item.getInternal(), layerId);
	}

	/**
	 * Creates a new AnnotationLayer using the URL to a feature service or an item within a feature service.
	 *
	 * @param url A feature service or item within a feature service.
	 */
	public AnnotationLayer(String url) {
		// A null or empty url throws before any native layer is created.
		this(createCoreAnnotationLayerFromUrl(url), null, null, true);
	}

	private static CoreAnnotationLayer createCoreAnnotationLayerFromUrl(String url) {
		Check.throwIfNullOrEmpty(url, "url");
		return new CoreAnnotationLayer(url);
	}

	/**
	 * Creates an AnnotationLayer from a feature table.
	 *
	 * @param featureTable Feature table.
	 */
	public AnnotationLayer(ArcGISFeatureTable featureTable) {
		// The caller's table is passed through so getFeatureTable returns that same instance, not
		// a new wrapper.
		this(createCoreAnnotationLayerFromFeatureTable(featureTable), featureTable, null, true);
	}

	private static CoreAnnotationLayer createCoreAnnotationLayerFromFeatureTable(ArcGISFeatureTable featureTable) {
		Check.throwIfNull(featureTable, "featureTable");
		return new CoreAnnotationLayer(featureTable.getInternal());
	}

	@Override
	public final CoreAnnotationLayer getInternal() {
		return mCoreAnnotationLayer;
	}

	@Override
	public final void setCredential(Credential credential) {
		mCredential = credential;
	}

	@Override
	public final Credential getCredential() {
		return mCredential;
	}

	@Override
	public final void setRequestConfiguration(RequestConfiguration configuration) {
		mRequestConfiguration = configuration;
	}

	@Override
	public final RequestConfiguration getRequestConfiguration() {
		return mRequestConfiguration;
	}

	@Override
	public final String getUri() {
		return mCoreAnnotationLayer.getURI();
	}

	/**
	 * Returns the barrier weight of the points and labels in the AnnotationLayer.
	 *
	 * @return the barrier weight of the points and labels
	 */
	public final LabelBarrierWeight getBarrierWeight() {
		return CoreTypeConverterUtil.convertToPublic(mCoreAnnotationLayer.getBarrierWeight());
	}

	/**
	 * Sets the barrier weight of the points and labels in the AnnotationLayer.
	 *
	 * @param barrierWeight the barrier weight of the points and labels
	 */
	public final void setBarrierWeight(LabelBarrierWeight barrierWeight) {
		Check.throwIfNull(barrierWeight, "barrierWeight");
		mCoreAnnotationLayer.setBarrierWeight(CoreTypeConverterUtil.convertToInternal(barrierWeight));
	}

	/**
	 * Gets an SQL expression used to filter annotation features. When a valid definition expression is set, only features
	 * that satisfy the definition expression are drawn.
	 *
	 * @return an SQL expression used to filter features
	 */
	public final String getDefinitionExpression() {
		return mCoreAnnotationLayer.getDefinitionExpression();
	}

	/**
	 * Sets an SQL expression used to filter annotation features. When a valid definition expression is set, only features
	 * that satisfy the definitionExpression are drawn.
	 *
	 * @param definitionExpression the SQL expression used to filter features
	 */
	public final void setDefinitionExpression(String definitionExpression) {
		// Null is rejected here, so an empty string is the only way to pass no filter.
		Check.throwIfNull(definitionExpression, "definitionExpression");
		mCoreAnnotationLayer.setDefinitionExpression(definitionExpression);
	}

	/**
	 * Returns the {@link com.esri.arcgisruntime.data.ArcGISFeatureTable ArcGISFeatureTable} of the layer.
	 *
	 * @return the feature table of the layer
	 */
	public final ArcGISFeatureTable getFeatureTable() {
		// Reads the table lazily when the constructor left it null, and keeps the result for later
		// calls.
		if (mArcGISFeatureTable == null) {
			mArcGISFeatureTable = (ArcGISFeatureTable) CoreTypeConverterUtil.convertToPublic(mCoreAnnotationLayer.getFeatureTable());
		}
		return mArcGISFeatureTable;
	}

	/**
	 * Returns an identifier of a layer in a feature service.
	 *
	 * @return the LayerId.
	 */
	public final long getLayerId() {
		return mCoreAnnotationLayer.getLayerId();
	}

	/**
	 * Returns the reference scale of the layer.
	 *
	 * @return the reference scale.
	 */
	public final double getReferenceScale() {
		return mCoreAnnotationLayer.getReferenceScale();
	}

	/**
	 * Creates a copy of this layer.
	 *
	 * @return copy of the layer
	 */
	public final AnnotationLayer copy() {
		// The clone is a new native object with no wrapper yet, so the cache builds a fresh one;
		// copies of the credential and request configuration are set on it.
		AnnotationLayer annotationLayer = createFromInternal((CoreAnnotationLayer) mCoreAnnotationLayer.clone());
		annotationLayer.mCredential = mCredential == null ? null : mCredential.copy();
		annotationLayer.mRequestConfiguration = mRequestConfiguration == null ? null : mRequestConfiguration.copy();
		return annotationLayer;
	}

	/**
	 * Clears any selection previously created on the layer.
	 *
	 */
	public final void clearSelection() {
		mCoreAnnotationLayer.clearSelection();
	}

	/**
	 * Asynchronously returns the features in the layer's selection.
	 *
	 * @return a listenable future that resolves to a feature query result containing the selection
	 */
	public final ListenableFuture<FeatureQueryResult> getSelectedFeaturesAsync() {
		// The future's element is converted to a FeatureQueryResult when the native task
		// completes.
		return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreAnnotationLayer.getSelectedFeaturesAsync()) {
			@Override
			protected FeatureQueryResult convertElement(CoreElement coreElement) {
				return (FeatureQueryResult) CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
			}
		};
	}

	/**
	 * Resets the visibility of all annotation features.
	 * 
	 */
	public final void resetFeaturesVisible() {
		mCoreAnnotationLayer.resetFeaturesVisible();
	}

	/**
	 * Adds a feature to the layers selection.
	 *
	 * @param feature the feature to add to the layers selection
	 */
	public final void selectFeature(Feature feature) {
		Check.throwIfNull(feature, "feature");
		mCoreAnnotationLayer.selectFeature(feature.getInternal());
	}

	/**
	 * Selects a list of features.
	 *
	 * @param features the list of features to add to the layers selection
	 */
	public final void selectFeatures(Iterable<Feature> features) {
		Check.throwIfNull(features, "features");
		// The Iterable is turned into a native array of Feature internals before the call.
		mCoreAnnotationLayer.selectFeatures(CoreCollectionTypeConverterUtil.convertToInternalArray(features, Feature.class));
	}

	/**
	 * Asynchronously selects features in a layer based on query parameters and selection mode.
	 *
	 * @param queryParameters the query parameters
	 * @param mode the specified selection method
	 * @return a listenable future that resolves to the selected features 
	 */
	public final ListenableFuture<FeatureQueryResult> selectFeaturesAsync(QueryParameters queryParameters,
																		  FeatureLayer.SelectionMode mode) {
		Check.throwIfNull(queryParameters, "parameters");
		Check.throwIfNull(mode, "mode");
		// Only the selected features themselves are returned; mode decides how they combine with
		// the current selection.
		return new CoreTaskListenableFuture<FeatureQueryResult>(
				mCoreAnnotationLayer.selectFeaturesAsync(queryParameters.getInternal(), CoreTypeConverterUtil.convertToInternal(mode))){
			@Override
			protected FeatureQueryResult convertElement(CoreElement coreElement) {
				return (FeatureQueryResult) CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
			}
		};
	}

	/**
	 * Sets the visible flag of an annotation feature.
	 * 
	 * @param feature the feature from which the visible flag will be modified.
	 * @param visible the boolean value which determines visibility of the feature.
	 */
	public final void setFeatureVisible(Feature feature, boolean visible) {
		Check.throwIfNull(feature, "feature");
		mCoreAnnotationLayer.setFeatureVisible(feature.getInternal(), visible);
	}

	/**
	 * Sets the visible flag of a list of annotation features.
	 * 
	 * @param featureList List of annotation features from which visible flag will be modified.
	 * @param visible the boolean value which determines visibility of the list of features.
	 */
	public final void setFeaturesVisible(Iterable<Feature> featureList, boolean visible) {
		Check.throwIfNull(featureList, "features");
		mCoreAnnotationLayer.setFeaturesVisible(CoreCollectionTypeConverterUtil.convertToInternalArray(featureList, Feature.class), visible);
	}

	/**
	 * Unselects a feature in a layers selection.
	 * @param feature the feature to unselect
	 */
	public final void unselectFeature(Feature feature) {
		Check.throwIfNull(feature, "feature");
		mCoreAnnotationLayer.unselectFeature(feature.getInternal());
	}

	/**
	 * Unselects a list of features in a layers selection.
	 *
	 * @param features the list of features to unselect
	 */
	public final void unselectFeatures(Iterable<Feature> features) {
		Check.throwIfNull(features, "features");
		mCoreAnnotationLayer.unselectFeatures(CoreCollectionTypeConverterUtil.convertToInternalArray(features, Feature.class));
	}

	@Override
	protected final void onRequestRequired(CoreRequest coreRequest) {
		// Native requests for this layer go through the shared request handler, which receives
		// this layer as the RemoteResource and so its credential and request configuration.
		mRequestHandler.executeRequestAsync(coreRequest, this);
	}
}
