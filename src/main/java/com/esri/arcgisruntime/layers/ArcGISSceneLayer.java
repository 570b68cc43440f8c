package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreArcGISSceneLayer;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.floor.FloorAware;
import com.esri.arcgisruntime.mapping.floor.LayerFloorDefinition;
import com.esri.arcgisruntime.mapping.view.LayerSceneProperties;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.Objects;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;

/**
 * A layer that displays scene layer content from a service URI or a portal item.
 */
public final class ArcGISSceneLayer extends Layer implements ApiKeyResource, RemoteResource, FloorAware {

  /**
   * Callback used by {@code CoreArcGISSceneLayer}'s wrapper cache to instantiate new {@code ArcGISSceneLayer}
   * instances when its values are requested but does not already exist.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISSceneLayer, ArcGISSceneLayer>
      WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<CoreArcGISSceneLayer, ArcGISSceneLayer>() {

        @Override
        public ArcGISSceneLayer wrap(CoreArcGISSceneLayer internal) {
          // The wrapper is not registered here because the cache stores the instance this callback
          // returns.
          return new ArcGISSceneLayer(internal, null, false);
        }
      };

  /**
   * Wrapper cache used by {@code CoreArcGISSceneLayer} to record and distribute the {@code ArcGISSceneLayer} instance
   * which wraps it.
   */
  private static final WeakRefWrapperCache<CoreArcGISSceneLayer, ArcGISSceneLayer> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Passed to both the superclass and the API key helper, so all of them act on one core layer.
   */
  final CoreArcGISSceneLayer mCoreArcGISSceneLayer;

  /**
   * Credential and request configuration live only on this wrapper, and copy duplicates them by
   * hand.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  private FeatureTable mFeatureTable;
  private SceneLayerPolygonFilter mPolygonFilter;

  private LayerFloorDefinition mFloorDefinition;

  private final ApiKeyResourceImpl mApiKeyResourceImpl;

  /**
   * Created lazily. Once it exists it becomes the only place the polygon filter is stored, and
   * mPolygonFilter is no longer read.
   */
  private ObjectProperty<SceneLayerPolygonFilter> mPolygonFilterProperty;


  /**
   * Constructor of ArcGISSceneLayer object
   *
   * @param coreArcGISSceneLayer {@link CoreArcGISSceneLayer} object
   * @param portalItem           portal item of this layer; when null, the item is taken from the internal layer
   * @param registerWrapper      register wrapper in wrapper dictionary if true
   */
  ArcGISSceneLayer(CoreArcGISSceneLayer coreArcGISSceneLayer, PortalItem portalItem, boolean registerWrapper) {
    super(coreArcGISSceneLayer);

    mCoreArcGISSceneLayer = coreArcGISSceneLayer;

    // Built before the cache registration so that a wrapper handed out early already has its API
    // key helper.
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreArcGISSceneLayer);

    // A portal item that was passed in is used as given; otherwise the core's item is converted to
    // a public object.
    if (portalItem == null) {
      mItem = CoreTypeConverterUtil.convertToPublic(mCoreArcGISSceneLayer.getItem());
    } else {
      mItem = portalItem;
    }
    if (registerWrapper) {
      // Registration comes last so the cache never holds a wrapper that is only half built.
      WRAPPER_CACHE.addWrapper(this, mCoreArcGISSceneLayer);
    }
  }

  /**
   * Creates a scene layer from the given data source URI.
   *
   * @param layerUri uri of the layer's data source
   */
  public ArcGISSceneLayer(String layerUri) {
    this(create(layerUri), null, true);
  }

  /**
   * Creates an "ArcGISSceneLayer" based on a Portal Item.
   *
   * @param portalItem a portal item
   */
  public ArcGISSceneLayer(PortalItem portalItem) {
    // The same portal item instance is kept, so getItem returns the object the caller passed in.
    this(create(portalItem), portalItem, true);
  }

  /**
   * Selects a single feature in this layer.
   *
   * @param feature a feature in this layer
   */
  public final void selectFeature(Feature feature) {
    Check.throwIfNull(feature, "feature");

    mCoreArcGISSceneLayer.selectFeature(feature.getInternal());
  }

  /**
   * Selects a list of features in this layer.
   *
   * @param features list of features in this layer
   */
  public final void selectFeatures(Iterable<Feature> features) {
    Check.throwIfNull(features, "features");

    mCoreArcGISSceneLayer.selectFeatures(CoreCollectionTypeConverterUtil.convertToInternal(features, Feature.class));
  }

  /**
   * Asynchronously gets all selected features in this layer.
   *
   * @return a future providing the selected features
   */
  public final ListenableFuture<FeatureQueryResult> getSelectedFeaturesAsync() {
    // The core task's result element is turned into a public FeatureQueryResult when the future
    // finishes.
    return new CoreTaskListenableFuture<FeatureQueryResult>(mCoreArcGISSceneLayer.getSelectedFeatures()) {
      @Override
      protected FeatureQueryResult convertElement(CoreElement element) {
        return FeatureQueryResult.createFromInternal(element.getValueAsFeatureQueryResult());
      }
    };
  }

  /**
   * Unselects a single feature in this layer.
   *
   * @param feature a feature in this layer
   */
  public final void unselectFeature(Feature feature) {
    Check.throwIfNull(feature, "feature");

    mCoreArcGISSceneLayer.unselectFeature(feature.getInternal());
  }

  /**
   * Unselects Features in this layer.
   *
   * @param features list of features to unselect
   */
  public final void unselectFeatures(Iterable<Feature> features) {
    Check.throwIfNull(features, "features");

    mCoreArcGISSceneLayer.unselectFeatures(CoreCollectionTypeConverterUtil.convertToInternal(features, Feature.class));
  }

  /**
   * Clears the selection of all features in this layer.
   */
  public final void clearSelection() {
    mCoreArcGISSceneLayer.clearSelection();
  }

  /**
   * Creates an 'ArcGISSceneLayer'
   *
   * @param layerUri uri of the layer
   * @return {@link CoreArcGISSceneLayer} object
   */
  private static CoreArcGISSceneLayer create(String layerUri) {
    // Both null and empty strings are rejected, and the error names the argument dataSourceUri.
    Check.throwIfNullOrEmpty(layerUri, "dataSourceUri");

    return new CoreArcGISSceneLayer(layerUri);
  }

  /**
   * Creates an 'ArcGISSceneLayer'
   *
   * @param portalItem portal item
   * @return {@link CoreArcGISSceneLayer} object
   */
  private static CoreArcGISSceneLayer create(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");

    return new CoreArcGISSceneLayer(portalItem.getInternal());
  }

  /**
   * Creates a copy of this ArcGISSceneLayer object
   *
   * @return copy of this object
   */
  public final ArcGISSceneLayer copy() {
    // The clone gets its own wrapper, which takes the portal item from the cloned core layer.
    ArcGISSceneLayer newLayer = createFromInternal((CoreArcGISSceneLayer) mCoreArcGISSceneLayer.clone());

    // Credential and request configuration are copied by hand because they are held on the wrapper
    // and not in the core layer.
    newLayer.mCredential = mCredential == null ? null : mCredential.copy();
    newLayer.mRequestConfiguration = mRequestConfiguration == null ? null : mRequestConfiguration.copy();
    return newLayer;
  }

  /**
   * Gets the layer's feature table.
   */
  public final FeatureTable getFeatureTable() {
    if (mFeatureTable == null) {
      mFeatureTable = CoreTypeConverterUtil.convertToPublic(mCoreArcGISSceneLayer.getFeatureTable());
    }

    return mFeatureTable;
  }

  /**
   * Returns true if labels are enabled. Returns false if labels are disabled.
   */
  public final boolean isLabelsEnabled() {
    return mCoreArcGISSceneLayer.getLabelsEnabled();
  }

  /**
   * Enables or disables labeled features.
   *
   * @param labelsEnabled Set to true to enable labels and to false to disable labels.
   */
  public final void setLabelsEnabled(boolean labelsEnabled) {
    mCoreArcGISSceneLayer.setLabelsEnabled(labelsEnabled);
  }

  /**
   * The polygon filter property to set a polygon to filter the features within a scene layer when displaying
   * data on a SceneView.
   */
  public final ObjectProperty<SceneLayerPolygonFilter> polygonFilterProperty() {
    if (mPolygonFilterProperty == null) {
      // Starts from the current filter, whether it was cached or read from the core, so creating
      // the property does not change the filter.
      mPolygonFilterProperty = new SimpleObjectProperty<SceneLayerPolygonFilter>(getPolygonFilter()) {
        @Override
        protected void invalidated() {
          // Every change to the property, including set to null, is pushed through to the core
          // layer here.
          super.invalidated();
          SceneLayerPolygonFilter polygonFilter = get();
          mCoreArcGISSceneLayer.setPolygonFilter(polygonFilter == null ? null : polygonFilter.getInternal());
        }
      };
    }

    return mPolygonFilterProperty;
  }

  /**
   * Gets the polygon filter that filters the features within a scene layer when displaying data on a SceneView.
   *
   * @return the polygon filter.
   */
  public final SceneLayerPolygonFilter getPolygonFilter() {
    // Before the property exists, the cached field or the core value is returned; once it exists,
    // the property's value is returned.
    if (mPolygonFilterProperty == null) {
      if (mPolygonFilter == null) {
        mPolygonFilter = SceneLayerPolygonFilter.createFromInternal(mCoreArcGISSceneLayer.getPolygonFilter());
      }
      return mPolygonFilter;
    } else {
      return mPolygonFilterProperty.get();
    }
  }


  /**
   * Sets the polygon filter that filters the features within a scene layer when displaying data on a SceneView.
   *
   * @param filter reference to the polygon filter.
   */
  public final void setPolygonFilter(SceneLayerPolygonFilter filter) {
    // With no property yet, the field and the core are updated directly; once a property exists,
    // its invalidated method updates the core.
    if (mPolygonFilterProperty == null) {
      mPolygonFilter = filter;
      mCoreArcGISSceneLayer.setPolygonFilter(filter == null ? null : filter.getInternal());
    } else {
      mPolygonFilterProperty.set(filter);
    }
  }

  /**
   * Sets the scene layer's surface placement. See {@link LayerSceneProperties.SurfacePlacement} for more details on
   * the
   * various modes.
   *
   * @param surfacePlacement the surface placement of the scene layer and its features
   */
  public final void setSurfacePlacement(LayerSceneProperties.SurfacePlacement surfacePlacement) {
    // Null is rejected because the converter needs an actual enum value.
    Check.throwIfNull(surfacePlacement, "surfacePlacement");

    mCoreArcGISSceneLayer.setSurfacePlacement(CoreTypeConverterUtil.convertToInternal(surfacePlacement));
  }

  /**
   * Gets the scene layer's surface placement. See {@link LayerSceneProperties.SurfacePlacement} for more details on
   * the
   * various modes.
   *
   * @return the surface placement of the scene layer and its features
   */
  public final LayerSceneProperties.SurfacePlacement getSurfacePlacement() {
    return CoreTypeConverterUtil.convertToPublic(mCoreArcGISSceneLayer.getSurfacePlacement());
  }

  /**
   * Sets a vertical altitude offset for the features of this layer.
   *
   * @param altitudeOffset the scene layer's altitude offset
   */
  public final void setAltitudeOffset(double altitudeOffset) {
    mCoreArcGISSceneLayer.setAltitudeOffset(altitudeOffset);
  }

  /**
   * Gets the vertical altitude offset for the features of this layer.
   *
   * @return the scene layer's altitude offset
   */
  public final double getAltitudeOffset() {
    return mCoreArcGISSceneLayer.getAltitudeOffset();
  }



  @Override
  protected final void onRequestRequired(CoreRequest request) {
    // Core network requests are sent through the shared handler with this layer as the remote
    // resource, so its credential and request configuration apply.
    mRequestHandler.executeRequestAsync(request, this);
  }

  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  @Override
  public final void setCredential(Credential credential) {
    mCredential = credential;
  }

  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public final String getUri() {
    return mCoreArcGISSceneLayer.getURI();
  }

  /**
   * Returns the wrapper for the given internal object from the wrapper cache, or null if the object is null.
   */
  public static ArcGISSceneLayer createFromInternal(CoreArcGISSceneLayer object) {
    return object != null ? WRAPPER_CACHE.getWrapper(object) : null;
  }

  @Override
  public final String getApiKey() {
    return mApiKeyResourceImpl.getApiKey();
  }

  @Override
  public final void setApiKey(String apiKey) {
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  @Override
  public final LayerFloorDefinition getFloorDefinition() {
    if (mFloorDefinition == null) {
      // Cached on first read and replaced by setFloorDefinition; a null result from the core is
      // read again on the next call.
      mFloorDefinition = LayerFloorDefinition.createFromInternal(mCoreArcGISSceneLayer.getFloorDefinition());
    }
    return mFloorDefinition;
  }

  @Override
  public final void setFloorDefinition(LayerFloorDefinition floorDefinition) {
    mFloorDefinition = floorDefinition;
    // A null definition clears it in the core as well.
    mCoreArcGISSceneLayer.setFloorDefinition(floorDefinition == null ? null : floorDefinition.getInternal());
  }

  /**
   * Sets the visibility of a {@link Feature feature}.
   */
  public final void setFeatureVisible(Feature feature, boolean isVisible) {
    Objects.requireNonNull(feature, Check.nullMessage("feature"));

    mCoreArcGISSceneLayer.setFeatureVisible(feature.getInternal(), isVisible);
  }

  /**
   * Sets the visibility of a list of {@link Feature features}
   */
  public final void setFeaturesVisible(Iterable<Feature> features, boolean isVisible) {
    // The first check throws a NullPointerException on null; the second also rejects an empty
    // iterable.
    Objects.requireNonNull(features, Check.nullMessage("features"));
    Check.throwIfNullOrEmpty(features, "features");

    mCoreArcGISSceneLayer.setFeaturesVisible(CoreCollectionTypeConverterUtil.convertToInternal(features,
        Feature.class), isVisible);
  }

  /**
   * Resets the visibility of all features in this layer.
   */
  public final void resetFeaturesVisible() {
    mCoreArcGISSceneLayer.resetFeaturesVisible();
  }
}
