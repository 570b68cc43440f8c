package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreTransactionStatusChangedCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListenableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.util.ListenableList;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;

import java.util.EventListener;
import java.util.EventObject;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * The geodatabase contains feature tables and other data.
 */
public final class Geodatabase implements Loadable {

    private final com.esri.arcgisruntime.internal.jni.CoreGeodatabase mCoreGeodatabase;
    private List<com.esri.arcgisruntime.data.GeodatabaseFeatureTable> mAnnotationTables;
    private List<com.esri.arcgisruntime.data.GeodatabaseFeatureTable> mDimensionTables;
    private ListenableList<Domain> mDomains;
    private Geometry mGeometry;
    private Envelope mEnvelope;
    private final LoadableImpl mLoadableInner;
    private final RequestHandler mRequestHandler = new RequestHandler();

    /**
     * StatusChangedListener interface for transaction status changed.
     */
    public interface TransactionStatusChangedListener extends EventListener {

      /**
       * Fires on successful commit or rollback of a transaction.
       *
       * @param event useful for accessing information about the event
       */
      void transactionStatusChanged(TransactionStatusChangedEvent event);
    }

    /**
     * Event that fires on successful commit or rollback of a transaction.
     *
     * @param <S> an encapsulation of the info relating to the source that the
     * event originates from.
     */
    public static final class TransactionStatusChangedEvent<S extends Geodatabase> extends EventObject {

      private final boolean mIsInTransaction;

      /**
       *
       * @param geodatabase the geodatabase that is the source of the event
       * @param isInTransaction true if currently in transaction
       */
      public TransactionStatusChangedEvent(S geodatabase, boolean isInTransaction) {
        // EventObject rejects a null source, so an event always carries its geodatabase.
        super(geodatabase);
        mIsInTransaction = isInTransaction;
      }

      /**
       * Returns true if transaction is currently being done.
       *
       * @return true if transaction is currently being done
       */
      public boolean isInTransaction() {
        return mIsInTransaction;
      }
    }

    /**
     * Copy-on-write, so listeners may be added or removed while an event is being sent. A running
     * loop keeps iterating its old snapshot, so a listener removed mid-event may still receive
     * that event.
     */
    final List<ListenerRunner<TransactionStatusChangedListener, TransactionStatusChangedEvent<Geodatabase>>> mTransactionStatusChangedRunners
            = new CopyOnWriteArrayList<>();

    /**
     * Creates a wrapper for a core object that has no cached wrapper yet. It passes false because
     * the cache itself stores the result of this callback.
     */
    private static final WeakRefWrapperCache.CreateWrapperCallback<com.esri.arcgisruntime.internal.jni.CoreGeodatabase, Geodatabase> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<com.esri.arcgisruntime.internal.jni.CoreGeodatabase, Geodatabase>() {
      @Override
      public Geodatabase wrap(com.esri.arcgisruntime.internal.jni.CoreGeodatabase geodatabase) {
        return new Geodatabase(geodatabase, false);
      }
    };

    private static final WeakRefWrapperCache<com.esri.arcgisruntime.internal.jni.CoreGeodatabase, com.esri.arcgisruntime.data.Geodatabase> WRAPPER_CACHE
            = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

    /**
     * Returns null for a null core object rather than throwing. Otherwise it returns the cached
     * wrapper for that core object, so repeated calls with the same core object give the same
     * Geodatabase and share its listeners and cached lists.
     */
    public static Geodatabase createFromInternal(com.esri.arcgisruntime.internal.jni.CoreGeodatabase geodatabase) {
      if (geodatabase != null) {
        return WRAPPER_CACHE.getWrapper(geodatabase);
      } else {
        return null;
      }
    }

    /**
     * Package-private so that only the cache callback and the path constructor create wrappers.
     * addToCache chooses who records the wrapper in WRAPPER_CACHE.
     */
    Geodatabase(com.esri.arcgisruntime.internal.jni.CoreGeodatabase coreGeodatabase, boolean addToCache) {
      mCoreGeodatabase = coreGeodatabase;
      // The request callback is a method reference on this instance, so any core requests raised
      // during loading go through this wrapper's own RequestHandler.
      mLoadableInner = new LoadableImpl(this, mCoreGeodatabase, this::onRequestRequired);

      // The core callback is registered once per wrapper, during construction. It fires for every
      // transaction change, whether or not listeners exist, and the listener list is checked only
      // when it fires.
      mCoreGeodatabase.setTransactionStatusChangedCallback(mCoreTransactionStatusChangedCallbackListener);

      // Wrappers made by WRAPPER_CALLBACK pass false, so this registers only wrappers built
      // through the public constructor. That lets createFromInternal return this same instance for
      // its core object instead of making a second wrapper.
      if (addToCache) {
        WRAPPER_CACHE.addWrapper(this, mCoreGeodatabase);
      }
    }

    private void onRequestRequired(CoreRequest request) {
      // Every request raised by the core is sent with a resource of unknown type, built from the
      // request URI alone.
      mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
    }

    /**
     * Constructor for a geodatabase representing the geodatabase at the given
     * local path.
     *
     * @param geodatabasePath path to the geodatabase.
     */
    public Geodatabase(String geodatabasePath) {
      // The path is checked for null or empty before the core object is built. A bad path
      // therefore throws here instead of reaching the core.
      this(constructorNullCheckPath(geodatabasePath), true);
    }

    /**
     * Gets the list of feature tables.
     *
     * @return the list of feature tables.
     */
    public final List<com.esri.arcgisruntime.data.GeodatabaseFeatureTable> getGeodatabaseFeatureTables() {
      // Not cached: each call builds a new unmodifiable list from the core, so it shows tables
      // created or deleted since the last call.
      return UnmodifiableListImpl.createFromInternal(mCoreGeodatabase.getGeodatabaseFeatureTables());
    }

    /**
     * Gets the feature table with given table name, or null if the table does
     * not exist.
     *
     * @param tableName the table name to retrieve.
     * @return the feature table, or null if it is not found.
     */
    public final com.esri.arcgisruntime.data.GeodatabaseFeatureTable getGeodatabaseFeatureTable(String tableName) {
      return GeodatabaseFeatureTable.createFromInternal(mCoreGeodatabase.getGeodatabaseFeatureTable(tableName));
    }

    /**
     * Gets the featuretable with the given featureServiceLayerId, or null if
     * the layer does not exist.
     *
     * @param layerId the ID of the service layer to return.
     * @return the featuretable with the given ID or null if not found.
     */
    public final com.esri.arcgisruntime.data.GeodatabaseFeatureTable getGeodatabaseFeatureTableByServiceLayerId(int layerId) {
      return GeodatabaseFeatureTable.createFromInternal(mCoreGeodatabase.getGeodatabaseFeatureTableByServiceLayerId(layerId));
    }

    /**
     * Gets the read-only list of geodatabase annotation tables from the
     * geodatabase.
     *
     * @return Returns the read-only list of geodatabase annotation tables.
     */
    public final List<GeodatabaseFeatureTable> getGeodatabaseAnnotationTables() {
      // The cached list is rebuilt when it is empty as well as when it is null. An empty result is
      // therefore fetched again on every call, while a non-empty list is kept and later changes in
      // the core are not seen.
      if (mAnnotationTables == null || mAnnotationTables.isEmpty()) {
        mAnnotationTables = UnmodifiableListImpl.createFromInternal(mCoreGeodatabase.getGeodatabaseAnnotationTables());
      }
      return mAnnotationTables;
    }

    /**
     * Gets the geodatabase annotation table with given table name, or null if
     * the table does not exist.
     *
     * @param tableName the annotation table name to retrieve.
     * @return the annotation table, or null if it is not found.
     */
    public final com.esri.arcgisruntime.data.GeodatabaseFeatureTable getGeodatabaseAnnotationTable(String tableName) {
      return GeodatabaseFeatureTable.createFromInternal(mCoreGeodatabase.getGeodatabaseAnnotationTable(tableName));
    }

    /**
     * Gets the geodatabase annotation table with the given
     * esriAnnotationLayerId, or null if the layer does not exist.
     *
     * @param annotationLayerId the ID of the annotation layer to return.
     * @return the annotation table with the given ID or null if not found.
     */
    public final com.esri.arcgisruntime.data.GeodatabaseFeatureTable getGeodatabaseAnnotationTableByServiceLayerId(int annotationLayerId) {
      return GeodatabaseFeatureTable.createFromInternal(mCoreGeodatabase.getGeodatabaseAnnotationTableByServiceLayerId(annotationLayerId));
    }

    /**
     * Gets the geodatabase dimension table with the given service layer ID, or
     * null if the table does not exist.
     *
     * @param dimensionLayerId the ID of the dimension layer to return.
     * @return the dimension layer with the given ID or null if not found.
     */
    public final GeodatabaseFeatureTable getGeodatabaseDimensionTable(long dimensionLayerId) {
      return GeodatabaseFeatureTable.createFromInternal(mCoreGeodatabase.getGeodatabaseDimensionTableByServiceLayerId(dimensionLayerId));
    }

    /**
     * Gets the geodatabase dimension table with the given table name, or null
     * if the layer does not exist.
     *
     * @param tableName the table name to retrieve.
     * @return the dimension table with the given name or null if not found.
     */
    public final GeodatabaseFeatureTable getGeodatabaseDimensionTable(String tableName) {
      // Unlike the other name lookups in this class, a null or empty name throws here instead of
      // being passed to the core.
      Check.throwIfNullOrEmpty(tableName, "tableName");
      return GeodatabaseFeatureTable.createFromInternal(mCoreGeodatabase.getGeodatabaseDimensionTable(tableName));
    }

    /**
     * Returns true if there are pending local edits since last syncing.
     *
     * @return true if local edits exist
     */
    public final boolean hasLocalEdits() {
      return mCoreGeodatabase.hasLocalEdits();
    }

    /**
     * Gets the GeodatabaseSyncTask service URL.
     *
     * @return The URL to the GeodatabaseSyncTask service.
     */
    public final String getServiceUrl() {
      return mCoreGeodatabase.getServiceURL();
    }

    /**
     * Gets the sync enabled geodatabase ID. This can be used in
     * GeodatabaseSyncTask to identify the geodatabase.
     *
     * @return The sync ID.
     */
    public final UUID getSyncId() {
      return CoreTypeConverterUtil.convertToPublic(mCoreGeodatabase.getSyncId());
    }

    /**
     * Gets the syncModel of the geodatabase.
     *
     * @return The geodatabase syncModel.
     */
    public final SyncModel getSyncModel() {
      return CoreTypeConverterUtil.convertToPublic(mCoreGeodatabase.getSyncModel());
    }

    /**
     * Gets isSyncEnabled. If true, the geodatabase is a sync capable geodatabase
     * and can be used with GeodatabaseSyncTask for synchronization.
     *
     * @return true if isSyncEnabled is true.
     */
    public final boolean isSyncEnabled() {
      return mCoreGeodatabase.getIsSyncEnabled();
    }

    /**
     * Returns the list of domains, which may be empty. The list is a read-only
     * copy of the domains. Domains cannot be added or removed using this list.
     *
     * @return the list of domains
     */
    public final ListenableList<Domain> getDomains() {
      // Built once and then reused. The list wraps the core domain collection, and callers cannot
      // add or remove entries through it.
      if (mDomains == null) {
        mDomains = new UnmodifiableListenableListImpl<>(null, mCoreGeodatabase.getDomains());
      }
      return mDomains;
    }

    /**
     * Returns the area of interest polygon that was set when generating the
     * geodatabase.
     *
     * @return the generate geodatabase geometry
     */
    public final Geometry getGenerateGeodatabaseGeometry() {
      // A null result is not cached, so a geodatabase without a generate geometry queries the core
      // on every call. A non-null geometry is fetched once and then reused.
      if (mGeometry == null) {
        mGeometry = CoreTypeConverterUtil.convertToPublic(mCoreGeodatabase.getGenerateGeodatabaseGeometry());
      }

      return mGeometry;
    }

    /**
     * Returns the file system path to this geodatabase.
     *
     * @return the file system path to this geodatabase
     */
    public final String getPath() {
      return mCoreGeodatabase.getPath();
    }

    /**
     * Returns the utility networks found in the geodatabase.
     *
     * @return the utility networks found in the geodatabase
     */
    public final List<UtilityNetwork> getUtilityNetworks() {
      // Not cached, so each call builds a new list from the core.
      return UnmodifiableListImpl.createFromInternal(mCoreGeodatabase.getUtilityNetworks());
    }

    /**
     * Returns the utility network with the provided name, if it is found in the
     * geodatabase, or null if there is no utility network with that name.
     *
     * @return the utility network with the provided name, if it is found in the
     * geodatabase, or null if there is no utility network with that name
     */
    public final UtilityNetwork getUtilityNetwork(String utilityNetworkName) {
      // Only null is rejected here; an empty name is still passed on to the core.
      Check.throwIfNull(utilityNetworkName, "utilityNetworkName");
      return UtilityNetwork.createFromInternal(mCoreGeodatabase.getUtilityNetwork(utilityNetworkName));
    }

    /**
     * Closes the geodatabase resource and releases its lock on the database
     * file.
     */
    public final void close() {
      // Only the core object is closed. This wrapper, its listeners and any lists it has cached
      // stay in place.
      mCoreGeodatabase.close();
    }

    /**
     * Returns true if within a transaction.
     *
     * @return true if within a transaction
     */
    public final boolean isInTransaction() {
      return mCoreGeodatabase.getInTransaction();
    }

    /**
     * Asynchronous method that creates a Geodatabase from a local path where
     * the geodatabase file resides.
     *
     * @param databasePath Geodatabase file path.
     */
    public static ListenableFuture<Geodatabase> createAsync(String databasePath) {
      // The name "path" in the check message differs from the parameter name databasePath. An
      // empty path is not rejected here.
      Check.throwIfNull(databasePath, "path");
      return new CoreTaskListenableFuture<Geodatabase>(com.esri.arcgisruntime.internal.jni.CoreGeodatabase.createAsync(databasePath)) {
        @Override
        protected Geodatabase convertElement(CoreElement element) {
          // The core element is expected to convert to a Geodatabase; the cast fails if the
          // conversion gives any other type.
          return (Geodatabase) CoreCollectionTypeConverterUtil.convertToPublic(element);
        }
      };
    }

    /**
     * Asynchronously creates and adds a new Domain to the Geodatabase using a
     * domain description.
     *
     * @param domainDescription Describes the properties of the domain to be created
     * @return Future to some Domain or null
     */
    public final ListenableFuture<Domain> createDomainAsync(DomainDescription domainDescription) {
      Check.throwIfNull(domainDescription, "domainDescription");
      // The future delivers the converted Domain. The cached list returned by getDomains wraps the
      // core domain collection and is not rebuilt here.
      return new CoreTaskListenableFuture<Domain>(mCoreGeodatabase.createDomainAsync(domainDescription.getInternal())) {
        @Override
        protected Domain convertElement(CoreElement element) {
          return (Domain) CoreCollectionTypeConverterUtil.convertToPublic(element);
        }
      };
    }

    /**
     * Asynchronously deletes the Domain from the Geodatabase.
     *
     * @param domainName Name of the domain to be deleted
     * @return Future that other objects can listen to
     */
    public final ListenableFuture<Void> deleteDomainAsync(String domainName) {
      Check.throwIfNull(domainName, "domainName");
      return new CoreTaskListenableFuture<Void>(mCoreGeodatabase.deleteDomainAsync(domainName)) {
        @Override
        protected Void convertElement(CoreElement element) {
          // Deletion yields no value, so the element is ignored and the future completes with
          // null.
          return null;
        }
      };
    }

    /**
     * Asynchronously creates a Table in the Geodatabase.
     *
     * @param tableDescription Describes the properties of the table to be created
     * @return Future to some GeodatabaseFeatureTable or null
     */
    public final ListenableFuture<GeodatabaseFeatureTable> createTableAsync(TableDescription tableDescription) {
      Check.throwIfNull(tableDescription, "tableDescription");
      // A table created here is not added to the cached annotation or dimension lists.
      // getGeodatabaseFeatureTables builds a fresh list on each call, so it does reflect the new
      // table.
      return new CoreTaskListenableFuture<GeodatabaseFeatureTable>(mCoreGeodatabase.createTableAsync(tableDescription.getInternal())) {
        @Override
        protected GeodatabaseFeatureTable convertElement(CoreElement element) {
          return (GeodatabaseFeatureTable) CoreCollectionTypeConverterUtil.convertToPublic(element);
        }
      };
    }

    /**
     * Asynchronously deletes the table from the Geodatabase.
     *
     * @param tableName Name of the the table to be deleted
     * @return Future that other objects can listen to
     */
    public final ListenableFuture<Void> deleteTableAsync(String tableName) {
      Check.throwIfNull(tableName, "tableName");
      return new CoreTaskListenableFuture<Void>(mCoreGeodatabase.deleteTableAsync(tableName)) {
        @Override
        protected Void convertElement(CoreElement element) {
          // Deletion yields no value, so the future completes with null.
          return null;
        }
      };
    }

    /**
     * Begins a transaction. After using beginTransaction() to start a
     * transaction, all editing should use transactional methods. To commit the
     * transaction, you should call commitTransaction(). In the event of an
     * error such that the editing being done in the transaction should not be
     * committed, then call rollbackTransaction().
     */
    public final void beginTransaction() {
      mCoreGeodatabase.beginTransaction();
    }

    /**
     * Commits a transaction such that all included edits will be applied to the
     * geodatabase file. See beginTransaction().
     */
    public final void commitTransaction() {
      mCoreGeodatabase.commitTransaction();
    }

    /**
     * Rolls back a transaction such that the edits included in the transaction
     * will not be committed to the geodatabase file. See
     * beginTransaction().
     */
    public final void rollbackTransaction() {
      mCoreGeodatabase.rollbackTransaction();
    }

    /**
     * Adds a TransactionStatusChangedListener to this geodatabase.
     *
     * @param transactionStatusChangedListener listener to add
     */
    public final void addTransactionStatusChangedListener(TransactionStatusChangedListener transactionStatusChangedListener) {
      // A null listener throws right away, so the runner list never holds a null listener.
      Check.throwIfNull(transactionStatusChangedListener, "listener");
      mTransactionStatusChangedRunners.add(new ListenerRunner<TransactionStatusChangedListener, TransactionStatusChangedEvent<Geodatabase>>(transactionStatusChangedListener) {
        @Override
        protected void onRun(TransactionStatusChangedEvent<Geodatabase> args) {
          transactionStatusChangedListener.transactionStatusChanged(args);
        }
      });
    }

    /**
     * Removes a specified TransactionStatusChangedListener from this Geodatabase.
     *
     * @param transactionStatusChangedListener listener to remove
     * @return true if the listener was successfully removed
     */
    public final boolean removeTransactionStatusChangedListener(TransactionStatusChangedListener transactionStatusChangedListener) {
      // Removal matches runners by the listener they wrap. It returns false if the listener was
      // never added.
      return ListenerRunner.removeListener(mTransactionStatusChangedRunners, transactionStatusChangedListener);
    }

    /**
     * Gets the minimum server generation number for the geodatabase.
     *
     * @return the minimum server generation number
     */
    public final long getMinServerGeneration() {
      return mCoreGeodatabase.getMinServerGeneration();
    }

    /**
     * Returns the list of dimension tables.
     *
     * @return the list of dimension tables.
     */
    public final List<GeodatabaseFeatureTable> getGeodatabaseDimensionTables() {
      // Cached only on null, unlike the annotation tables. An empty list is kept, so tables added
      // afterwards do not appear in it.
      if (mDimensionTables == null) {
        mDimensionTables = UnmodifiableListImpl.createFromInternal(mCoreGeodatabase.getGeodatabaseDimensionTables());
      }
      return mDimensionTables;
    }

    @Override
    public final LoadStatus getLoadStatus() {
      return mLoadableInner.getLoadStatus();
    }

    @Override
    public final ArcGISRuntimeException getLoadError() {
      return mLoadableInner.getLoadError();
    }

    @Override
    public final void cancelLoad() {
      mLoadableInner.cancelLoad();
    }

    @Override
    public final void loadAsync() {
      mLoadableInner.loadAsync();
    }

    @Override
    public final void retryLoadAsync() {
      mLoadableInner.retryLoadAsync();
    }

    @Override
    public final void addDoneLoadingListener(Runnable runnable) {
      mLoadableInner.addDoneLoadingListener(runnable);
    }

    @Override
    public final boolean removeDoneLoadingListener(Runnable runnable) {
      return mLoadableInner.removeDoneLoadingListener(runnable);
    }

    @Override
    public final void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
      mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
    }

    @Override
    public final boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
      return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
    }

    @Override
    public final ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
      return mLoadableInner.loadStatusProperty();
    }

    @Override
    public final ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
      return mLoadableInner.loadErrorProperty();
    }

    /**
     * Exposes the wrapped core object. It is the same instance that keys this wrapper in
     * WRAPPER_CACHE.
     */
    public final com.esri.arcgisruntime.internal.jni.CoreGeodatabase getInternal() {
      return mCoreGeodatabase;
    }

    /**
     * A static helper, so validation can run inside the this(...) call, before any instance state
     * exists.
     */
    private static com.esri.arcgisruntime.internal.jni.CoreGeodatabase constructorNullCheckPath(String geodatabasePath) {
      Check.throwIfNullOrEmpty(geodatabasePath, "geodatabasePath");
      return new com.esri.arcgisruntime.internal.jni.CoreGeodatabase(geodatabasePath);
    }

    /**
     * Bridges core transaction notifications to the public listeners. Instance initializers run
     * before the constructor body, so this field is already set when the constructor registers it.
     */
    private CoreTransactionStatusChangedCallbackListener mCoreTransactionStatusChangedCallbackListener = new CoreTransactionStatusChangedCallbackListener() {
      @Override
      public void transactionStatusChanged(boolean transactionInProgress) {
        // Skips building the event when nobody listens. One event object is created and the same
        // instance is handed to every runner.
        if (!mTransactionStatusChangedRunners.isEmpty()) {
          final TransactionStatusChangedEvent<Geodatabase> args = new TransactionStatusChangedEvent<>(Geodatabase.this, transactionInProgress);
          for (ListenerRunner<TransactionStatusChangedListener, TransactionStatusChangedEvent<Geodatabase>> runner : mTransactionStatusChangedRunners) {
            runner.run(args);
          }
        }
      }
    };
}
