package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollection;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.loadable.LoadableUtil;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalFolder;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItem.Type;
import com.esri.arcgisruntime.portal.PortalItemContentParameters;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A FeatureCollection class manages one or more feature collection tables.
 */
public final class FeatureCollection implements JsonSerializable, Loadable {

  private static final String EXCEPTION_MSG_FEATURECOLLECTION_MUST_BE_LOADED = "FeatureCollection must be loaded before calling this method";
  private static final String EXCEPTION_MSG_FEATURECOLLECTION_ITEM_MUST_NOT_BE_NULL = "FeatureCollection must have an Item object before calling save()";

  private final CoreFeatureCollection mCoreFeatureCollection;
  private final LoadableImpl mLoadableImpl;

  private List<FeatureCollectionTable> mTables;
  private Item mItem;

  /**
   * Instantiates a FeatureCollection, where the FeatureCollectionTables need to be added or loaded.
   */
  public FeatureCollection() {
    this(new CoreFeatureCollection());
  }

  /**
   * Creates a feature collection with a set of feature tables.
   *
   * @param featureCollectionTables a collection of feature collection tables
   */
  public FeatureCollection(Iterable<FeatureCollectionTable> featureCollectionTables) {
    this(create(featureCollectionTables));
  }

  /**
   * Creates a feature collection from a portal item. The portal item must not be null.
   *
   * @param portalItem the portal item with a stored feature collection
   */
  public FeatureCollection(PortalItem portalItem) {
    // mItem is assigned after the delegated constructor has already read it from the core, so the
    // given portal item replaces that cached value.
    this(create(portalItem));
    mItem = portalItem;
  }

  public static FeatureCollection createFromInternal(CoreFeatureCollection coreFeatureCollection) {
    FeatureCollection featureCollection = null;
    if(coreFeatureCollection != null) {
      featureCollection = new FeatureCollection(coreFeatureCollection);
    }

    return featureCollection;
  }

  private FeatureCollection(CoreFeatureCollection coreFeatureCollection) {
    mCoreFeatureCollection = coreFeatureCollection;
    // Loading this collection must never need a network request; if the core asks for one, this
    // callback throws.
    mLoadableImpl = new LoadableImpl(this, mCoreFeatureCollection, new CoreRequestRequiredCallbackListener() {
      @Override
      public void requestRequired(CoreRequest callbackRecord) {
        throw new UnsupportedOperationException("FeatureCollection requestRequired not implemented");
      }
    });

    // grab current item object
    getItem();
  }

  /**
   * Creates a feature collection from a list of FeatureCollectionTables.
   *
   * @param featureCollectionTables the list of FeatureCollectionTables to pass to the constructor of the feature
   * collection
   * @return the feature collection
   */
  private static CoreFeatureCollection create(Iterable<FeatureCollectionTable> featureCollectionTables) {

    // create a CoreVector from the list of FeatureCollectionTables
    CoreVector coreFeatureCollectionTableVector = CoreCollectionTypeConverterUtil.convertToInternal(featureCollectionTables, FeatureCollectionTable.class);

    // create a CoreFeatureCollection from the list of FeatureCollectionTables
    return new CoreFeatureCollection(coreFeatureCollectionTableVector);
  }

  private static CoreFeatureCollection create(PortalItem portalItem) {
    // Checked here because the constructor delegation runs this method before any statement in the
    // calling constructor.
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreFeatureCollection(portalItem.getInternal());
  }

  /**
   * Gets a list of FeatureCollectionTables that are present in the FeatureCollection.
   *
   * @return a list of FeatureCollectionTables present in the FeatureCollection
   */
  public final List<FeatureCollectionTable> getTables() {

    // The list wraps the core table collection once; later calls return the same list instance.
    if (mTables == null) {
      mTables = new ListImpl<>(mCoreFeatureCollection.getTables());
    }

    return mTables;
  }

  /**
   * Gets the item of the feature collection, or null if there is none.
   *
   * @return the item of the feature collection
   */
  public final Item getItem() {

    if (mItem == null) {
      mItem = CoreTypeConverterUtil.convertToPublic(mCoreFeatureCollection.getItem());
    }

    return mItem;
  }

  /**
   * Creates a FeatureCollection object from a JSON string.
   *
   * @param json the json representation of a feature collection
   * @return a FeatureCollection object when success
   */
  public static FeatureCollection fromJson(String json) {

    // Null or empty JSON is rejected before it is parsed; the result is null if the core parser
    // returns no collection.
    Check.throwIfNullOrEmpty(json, "json");

    return FeatureCollection.createFromInternal(CoreFeatureCollection.fromJSON(json));
  }

  /**
   * Gets the json representation of this feature collection.
   *
   * @return the json representation of feature collection
   */
  @Override
  public final String toJson() {
    return mCoreFeatureCollection.toJSON();
  }

  /**
   * {@inheritDoc}
   *
   * @return {@inheritDoc}
   */
  @Override
  public final Map<String,Object> getUnknownJson() {
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreFeatureCollection.getUnknownJSON()));
    }
    return mUnknownJson;
  }
  /**
   * Cache for getUnknownJson, filled on first call.
   */
  private Map<String, Object> mUnknownJson;

  /**
   * Returns unsupported JSON elements.
   *
   * @return unsupported JSON elements
   */
  @Override
  public final Map<String,Object> getUnsupportedJson() {
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(
          mCoreFeatureCollection.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Cache for getUnsupportedJson, filled on first call.
   */
  private Map<String, Object> mUnsupportedJson;

  /**
   * Saves the FeatureCollection synchronously as a new portal item in the user's content, loading the portal first
   * if it is not loaded yet.
   *
   * @param portal the portal to save the portal item to
   * @param folder the folder under the user (home) of the portal to save to.
   * @param title the title of the feature collection
   * @param tags keywords that describe the feature collection
   * @param description a description of the item
   * @param thumbnailData the thumbnail binary data
   * @return the newly created portal item
   * @throws IOException if the portal fails to load or the waiting thread is interrupted
   */
  final PortalItem saveAs(final Portal portal, PortalFolder folder, String title,
      Iterable<String> tags, String description, byte[] thumbnailData) throws IOException {

    // This method runs on a pool thread; it blocks until the portal finishes loading instead of
    // continuing with a portal that has not loaded.
    if (portal.getLoadStatus() != LoadStatus.LOADED) {
      final CountDownLatch latch = new CountDownLatch(1);
      ThreadPools.getApiExecutorService().execute(new Runnable() {
        @Override
        public void run() {
          // The listener is added after loadAsync is called; a done-loading listener still fires
          // if loading has already finished, so the latch is released.
          portal.loadAsync();
          portal.addDoneLoadingListener(new Runnable() {
            @Override
            public void run() {
              latch.countDown();
              // The listener removes itself so the portal does not keep a reference after this
              // save.
              portal.removeDoneLoadingListener(this);
            }
          });
        }
      });

      try {
        // Blocks the calling pool thread with no timeout until the portal finishes loading,
        // whether it succeeds or fails.
        latch.await();
      } catch (InterruptedException e) {
        throw new IOException("Thread interrupted while waiting for Portal to load", e);
      }

      // A failed load is reported as an IOException that carries the underlying load error as its
      // cause.
      if (portal.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
        throw new IOException("Portal load failed",
            LoadableUtil.getCauseOfLoadError(portal.getLoadError()));
      }
    }
    // create a new portal item
    PortalItem portalItem = new PortalItem(portal, PortalItem.Type.FEATURE_COLLECTION, title, description,
        null, tags);

    // Thumbnail is optional; a null value leaves the item without one.
    if (thumbnailData != null) {
      // set the thumbnail image
      portalItem.setThumbnailData(thumbnailData);
    }

    // set content parameters
    PortalItemContentParameters contentParameters = PortalItemContentParameters.createJsonContent(toJson());

    // save the new portal item to the user's portal
    portal.getUser().addPortalItem(portalItem, contentParameters, folder);

    // update the item
    mItem = portalItem;
    // Both the cached item and the core item are updated, so later save() calls write to this new
    // portal item.
    mCoreFeatureCollection.setItem(portalItem.getInternal());
    return portalItem;
  }

  /**
   * Asynchronously saves a FeatureCollection into a new portal item in the user's portal.
   *
   * @param portal         the portal where the portal item will be saved; cannot be {@code null}
   * @param folder         the portal folder where the portal item will be saved
   * @param title          the title of the portal item; cannot be {@code null} or empty
   * @param tags           keywords that describe the feature collection
   * @param description    the description of the portal item
   * @param thumbnailData  the data to be used as the thumbnail image for new portal item;
   *                       can be {@code null}
   * @return a {@link ListenableFuture} object wrapping the new {@link com.esri.arcgisruntime.portal.PortalItem}
   * of type <code>PortalItem.Type.FEATURE_COLLECTION</code>
   */
  public final ListenableFuture<PortalItem> saveAsAsync(final Portal portal, final PortalFolder folder,
      final String title,
      final Iterable<String> tags, final String description, final byte[] thumbnailData) {
    // Checks run on the caller's thread, so invalid arguments, an unloaded collection or an
    // insufficient license throw at once rather than through the future.
    PortalUtil.checkLicenseLevelAllowsEditing();
    Check.throwIfNull(portal, "portal");
    Check.throwIfNullOrEmpty(title, "title");
    if (this.getLoadStatus() != LoadStatus.LOADED) {
      throw new IllegalStateException(EXCEPTION_MSG_FEATURECOLLECTION_MUST_BE_LOADED);
    }

    ListenableFutureTask<PortalItem> saveAsFuture = new ListenableFutureTask<>(new Callable<PortalItem>() {
      @Override
      public PortalItem call() throws IOException {
        return saveAs(portal, folder, title, tags, description, thumbnailData);
      }
    });

    // The save runs on the shared API executor; failures, including IOException, are reported
    // through the returned future.
    ThreadPools.getApiExecutorService().execute(saveAsFuture);

    return saveAsFuture;
  }

  /**
   * Saves the current state of the FeatureCollection into the associated portal item.
   *
   * @return PortalItem when success.
   */
  final PortalItem save() throws IOException {
    // Only portal items can be updated in place; a null item or an item of another type fails
    // here.
    if (!(mItem instanceof PortalItem)) {
      throw new UnsupportedOperationException("Saving a FeatureCollection only supported for PortalItem.");
    }

    // update portal item's data item
    PortalItem portalItem = (PortalItem) mItem;
    String featureCollectionJson = this.toJson();
    // Replaces the item's stored data with the current JSON of the whole collection.
    portalItem.updateData(featureCollectionJson);

    return portalItem;
  }

  /**
   * Asynchronously saves the loaded {@link FeatureCollection} into the associated PortalItem.
   * If the item is not a PortalItem, the operation fails with an exception. Use the more general
   * {@link FeatureCollection#saveAsAsync(Portal, PortalFolder, String, Iterable, String, byte[])}
   * instead.
   *
   * @return a {@link ListenableFuture} object wrapping the updated {@link com.esri.arcgisruntime.portal.PortalItem}
   */
  public final ListenableFuture<PortalItem> saveAsync() {
    PortalUtil.checkLicenseLevelAllowsEditing();
    if (this.getLoadStatus() != LoadStatus.LOADED) {
      throw new IllegalStateException(EXCEPTION_MSG_FEATURECOLLECTION_MUST_BE_LOADED);
    }

    // Checked before scheduling so the caller gets an immediate error; an item that is not a
    // PortalItem fails later, inside the future.
    if (mItem == null) {
      throw new IllegalStateException(EXCEPTION_MSG_FEATURECOLLECTION_ITEM_MUST_NOT_BE_NULL);
    }

    ListenableFutureTask<PortalItem> saveFuture = new ListenableFutureTask<>(new Callable<PortalItem>() {
      @Override
      public PortalItem call() throws IOException {
        return save();
      }
    });

    ThreadPools.getApiExecutorService().execute(saveFuture);

    return saveFuture;
  }

  @Override
  public final LoadStatus getLoadStatus() {
    return mLoadableImpl.getLoadStatus();
  }

  @Override
  public final ArcGISRuntimeException getLoadError() {
    return mLoadableImpl.getLoadError();
  }

  @Override
  public final void cancelLoad() {
    mLoadableImpl.cancelLoad();
  }

  @Override
  public final void loadAsync() {
    mLoadableImpl.loadAsync();
  }

  @Override
  public final void retryLoadAsync() {
    mLoadableImpl.retryLoadAsync();
  }

  @Override
  public final void addDoneLoadingListener(final Runnable doneLoadingRunnable) {
    mLoadableImpl.addDoneLoadingListener(doneLoadingRunnable);
  }

  @Override
  public final boolean removeDoneLoadingListener(final Runnable instance) {
    return mLoadableImpl.removeDoneLoadingListener(instance);
  }

  @Override
  public final void addLoadStatusChangedListener(final LoadStatusChangedListener loadStatusChangedListener) {
    mLoadableImpl.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public final boolean removeLoadStatusChangedListener(final LoadStatusChangedListener loadStatusChangedListener) {
    return mLoadableImpl.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  @Override
  public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    return mLoadableImpl.loadStatusProperty();
  }

  @Override
  public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    return mLoadableImpl.loadErrorProperty();
  }

  public final CoreFeatureCollection getInternal() {
    return mCoreFeatureCollection;
  }
}
