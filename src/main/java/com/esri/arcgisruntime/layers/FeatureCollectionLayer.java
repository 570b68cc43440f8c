/*
 * Wraps a native feature collection layer in a Java layer and reuses wrappers through a
 * weak-reference cache keyed by the core object. The public constructor builds a new core layer
 * from a FeatureCollection and registers itself in the cache, while createFromInternal asks the
 * cache for a wrapper, which the callback builds without registering. The feature collection and
 * the layer list are read from the core object on first use and kept in fields. The item comes
 * from the feature collection, and copies clone the core object and then go through the cache
 * lookup.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.FeatureCollection;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.mapping.Item;

import java.util.List;

/**
 * View and interact with a feature collection.
 */
public final class FeatureCollectionLayer extends Layer {

  private static final CreateWrapperCallback<CoreFeatureCollectionLayer, FeatureCollectionLayer> WRAPPER_CALLBACK = new CreateWrapperCallback<CoreFeatureCollectionLayer, FeatureCollectionLayer>() {
    @Override
    public FeatureCollectionLayer wrap(CoreFeatureCollectionLayer coreFeatureCollectionLayer) {
      // Passes false so this constructor skips addWrapper; the cache calls this callback when
      // getWrapper needs a new wrapper.
      return new FeatureCollectionLayer(coreFeatureCollectionLayer, false);
    }
  };

  private final static WeakRefWrapperCache<CoreFeatureCollectionLayer, FeatureCollectionLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private final CoreFeatureCollectionLayer mCoreFeatureCollectionLayer;

  public static FeatureCollectionLayer createFromInternal(CoreFeatureCollectionLayer coreFeatureCollectionLayer) {
    FeatureCollectionLayer featureCollectionLayer = null;
    // A null core layer yields null rather than a wrapper.
    if (coreFeatureCollectionLayer != null) {
      featureCollectionLayer = WRAPPER_CACHE.getWrapper(coreFeatureCollectionLayer);
    }
    return featureCollectionLayer;
  }

  /**
   * Create a FeatureCollectionLayer from the supplied FeatureCollection.
   *
   * @param featureCollection source of FeatureCollectionTables.
   */
  public FeatureCollectionLayer(FeatureCollection featureCollection){
    this(create(featureCollection), true);
    // The delegated constructor has already called getFeatureCollection, which may have filled
    // this field from the core object, so this assignment replaces it with the caller's own
    // instance.
    mFeatureCollection = featureCollection;
  }

  FeatureCollectionLayer(CoreFeatureCollectionLayer coreFeatureCollectionLayer, boolean addToCache) {
    super(coreFeatureCollectionLayer);
    mCoreFeatureCollectionLayer = coreFeatureCollectionLayer;
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, mCoreFeatureCollectionLayer);
    }
    // Resolves the feature collection at construction so the field is set before any getter runs.
    getFeatureCollection();
  }

  private static CoreFeatureCollectionLayer create(FeatureCollection featureCollection){
    // Runs inside the this(...) call, so a null argument fails before any core layer or cache
    // entry exists.
    Check.throwIfNull(featureCollection, "featureCollection");
    return new CoreFeatureCollectionLayer(featureCollection.getInternal());
  }

  @Override
  public final Item getItem() {
    FeatureCollection featureCollection = getFeatureCollection();
    if (featureCollection != null) {
      return featureCollection.getItem();
    }
    else {
      return null;
    }
  }

  private FeatureCollection mFeatureCollection;

  /**
   * Gets the FeatureCollection that the FeatureCollectionLayer was created from.
   */
  public final FeatureCollection getFeatureCollection() {
    // Fetched from the core object only while the field is null; after that the same instance is
    // returned.
    if(mFeatureCollection == null){
      mFeatureCollection = FeatureCollection.createFromInternal(mCoreFeatureCollectionLayer.getFeatureCollection());
    }

    return mFeatureCollection;
  }

  private List<FeatureLayer> mLayers;

  /**
   * Gets a list of the layers in the feature collection.
   */
  public final List<FeatureLayer> getLayers() {
    if (mLayers == null) {
      mLayers = UnmodifiableListImpl.createFromInternal(mCoreFeatureCollectionLayer.getLayers());
    }
    return mLayers;
  }

  /**
   * Returns a copy of this FeatureCollectionLayer.
   */
  public final FeatureCollectionLayer copy() {
    // The clone is a new core object, so it gets its own wrapper from the cache callback.
    return createFromInternal((CoreFeatureCollectionLayer) mCoreFeatureCollectionLayer.clone());
  }

  @Override
  public final CoreFeatureCollectionLayer getInternal() {
    return mCoreFeatureCollectionLayer;
  }

  @Override
  protected final void onRequestRequired(CoreRequest coreRequest) {
    // Forwards the core request to the request handler, describing its URI as a resource of
    // unknown type.
    mRequestHandler.executeRequestAsync(coreRequest, new UnknownRemoteResource(coreRequest.getURI(), null, null));
  }

}
