package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geotriggers.GeotriggersInfo;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.CoreBasemapChangedCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreGeoModel;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.floor.FloorManager;
import com.esri.arcgisruntime.mapping.floor.GeoModelFloorDefinition;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 *   Represents an ArcGIS model.  It encapsulates the information necessary to draw and interact with a model: a basemap,
 * layers, and tables.
 * 
 *   <p /> For more information on loading a {@code GeoModel}, see the {@link Loadable} interface.
 */
public abstract class GeoModel implements Loadable {
    
    private GeoModelFloorDefinition mFloorDefinition;
    private FloorManager mFloorManager;
    
    private Basemap mBasemap;

    private final CoreGeoModel mCoreGeoModel;
    private GeotriggersInfo mGeotriggersInfo;
    private Viewpoint mInitialViewpoint;
    private Item mItem;
    private LoadSettings mLoadSettings;
    private SpatialReference mSpatialReference;
    private final BookmarkList mBookmarks;
    private final LoadableImpl mLoadableInner;
    private final RequestHandler mRequestHandler = new RequestHandler();
    private final CoreBasemapChangedCallbackListener mCoreBasemapChangedCallbackListener = 
            new CoreBasemapChangedCallbackListener() {
                
            @Override
            public void basemapChanged(CoreBasemap basemap) {
                // Wraps the basemap handed back by the internal model so listeners always receive
                // a public Basemap, never the internal type.
                Basemap publicBasemap = Basemap.createFromInternal(basemap);
                // The basemap handed back is the one replaced, so the cache is read anew from the
                // internal model.
                mBasemap = Basemap.createFromInternal(mCoreGeoModel.getBasemap());
                GeoModel.this.invokeBasemapChangedListener(publicBasemap);
            }
        };

    private final LayerList mOperationalLayers;
    private final List<FeatureTable> mTables;
	
	/**
     * Instantiates a GeoModel using the given internal geo model.
     */
    protected GeoModel(CoreGeoModel coreGeoModel) {
        mCoreGeoModel = coreGeoModel;
        // The request callback goes through onRequestRequired so that any remote request raised
        // while loading is run by this model's RequestHandler, with the attached portal item as
        // context when there is one.
        mLoadableInner =
                new LoadableImpl(this, mCoreGeoModel, (request) -> GeoModel.this.onRequestRequired(request));

        // The operational layers, tables and bookmarks lists are created once here and wrap the
        // internal collections, so the getters always return the same instances and changes to
        // them reach the internal model.
        mOperationalLayers = new LayerList(mCoreGeoModel.getOperationalLayers());
        mTables = new ListImpl<>(mCoreGeoModel.getTables());
        mBookmarks = new BookmarkList(mCoreGeoModel.getBookmarks());
        
        // Registered in the constructor so basemap changes made by the internal model are reported
        // to subclasses from the moment the object exists.
        mCoreGeoModel.setBasemapChangedCallback(mCoreBasemapChangedCallbackListener);
        // Wrappers are built only after a successful load; a failed or cancelled load leaves them
        // uncreated until they are first requested.
        mLoadableInner.setDoneLoadingListenerInternal(
            () -> {
                if (CoreTypeConverterUtil.convertToPublic(mCoreGeoModel.getLoadStatus()) == LoadStatus.LOADED) {
                    this.initializeRequestableWrappers();
                    this.initializeRequestableWrapperCollections();
                }
            });
    }
	
	/**
     * Instantiates all internal {@code Requestable} wrappers that contain event listeners in subclasses.
     */
    protected final void initializeRequestableWrappers() {
        // Keeps a basemap that was already set or read, so listeners attached to that wrapper are
        // not lost by replacing it.
        if (mBasemap == null) {
            mBasemap = Basemap.createFromInternal(mCoreGeoModel.getBasemap());
        }

        initializeChildRequestableWrappers();
    }
	
    /**
     * Instantiates all internal {@code RequestableCollection} wrapper collections that contain event listeners in
     * subclasses.
     */
    protected final void initializeRequestableWrapperCollections() {

        // Reads every element so each wrapper exists before listeners are needed. A model without
        // a basemap has no basemap layers to read.
        if (mBasemap != null) {
            mBasemap.initializeLayerWrappers();
        }
        mOperationalLayers.initializeWrappers();
        // The results are discarded on purpose: reading each table is what creates its wrapper.
        for (int i = 0; i < mTables.size(); i++) {
            mTables.get(i);
        }

        initializeChildRequestableWrapperCollections();
    }
    
    /**
     * Instantiates all internal {@code Requestable} wrappers that contain event listeners in subclasses.
     */
    protected abstract void initializeChildRequestableWrappers();
    
    /**
     * Instantiates all internal {@code RequestableCollection} wrapper collections that contain event listeners in
     * subclasses.
     */
    protected abstract void initializeChildRequestableWrapperCollections();

    /**
     * Notifies listeners that the basemap has changed.
     * 
     * @param basemap basemap that has changed
     */
    protected abstract void invokeBasemapChangedListener(Basemap basemap);
    
    /**
     * Returns basemap for this GeoModel.
     * <P>
     * Please note that if you alter the {@code Basemap} or add it to another {@code Map}, the {@code Basemap}
     * will be altered outside of this {@code Map}.
     * <P>
     * See {@link Basemap} for more information.
     * 
     * @return The basemap of this GeoModel
     */
    public Basemap getBasemap() {
        // The wrapper is created lazily and cached, so repeated calls return the same Basemap
        // instance.
        if (mBasemap == null) {
            mBasemap = Basemap.createFromInternal(mCoreGeoModel.getBasemap());
        }
        return mBasemap;
    }

    /**
     * Sets basemap for this map.
     * <P>
     * Please note that if you set a {@code Basemap} or add it to another {@code GeoModel},
     * the {@code Basemap} will be altered outside of this {@code GeoModel}.
     * <P>
     * See {@link Basemap} for more information.
     * 
     * @param basemap to use
     */
    public void setBasemap(Basemap basemap){

      // The cached wrapper and the internal basemap are set together. A null basemap clears both,
      // and the next getBasemap call then wraps whatever the internal model returns.
      this.mBasemap = basemap;
      mCoreGeoModel.setBasemap(basemap == null ? null : basemap.getInternal());
    }

    /**
     * Returns a list of {@code Bookmark} objects. A {@code Bookmark} preserves a particular geographic viewpoint.
     * 
     * @return the bookmarks of this GeoModel
     */
    public BookmarkList getBookmarks() {
        return mBookmarks;
    }    
    

    /**
     * Gets the floor definition associated with the GeoModel, or null if there is none.
     * @return floor definition associated with the GeoModel, or null if there is none.
    */
    public GeoModelFloorDefinition getFloorDefinition() {
        // The cache is filled only while it is null. If the internal model has no definition, the
        // wrapper is null and the internal model is asked again on the next call.
        if (mFloorDefinition == null) {
            mFloorDefinition = GeoModelFloorDefinition.createFromInternal(mCoreGeoModel.getFloorDefinition());
        }
        return mFloorDefinition;
    }

    /**
     * Sets a floor definition to be associated with this GeoModel.
     * @param floorDefinition floor definition
    */
    public void setFloorDefinition(GeoModelFloorDefinition floorDefinition) {
        // The cached floor manager is dropped because it belongs to the old definition, so the
        // next getFloorManager call fetches the one for the new definition.
        mFloorManager = null;
        mFloorDefinition = floorDefinition;
        mCoreGeoModel.setFloorDefinition(floorDefinition == null ? null : floorDefinition.getInternal());
    }

    /**
     * Gets floor manager associated with the GeoModel.
     * @return floor manager associated with the GeoModel
    */
    public FloorManager getFloorManager() {
        if (mFloorManager == null) {
            mFloorManager = FloorManager.createFromInternal(mCoreGeoModel.getFloorManager());
        }
        return mFloorManager;
    }
    
    /**
     * Gets the Geotriggers info associated with the map.
     * @return Geotriggers info associated with the map
     */
    public GeotriggersInfo getGeotriggersInfo() {
        if (mGeotriggersInfo == null) {
          mGeotriggersInfo = GeotriggersInfo.createFromInternal(mCoreGeoModel.getGeotriggersInfo());
        }
        return mGeotriggersInfo;
    }

    /**
     * Returns the initial Viewpoint of the GeoModel.
     * 
     * @return GeoModel's viewpoint
     */
    public Viewpoint getInitialViewpoint() {
        if (mInitialViewpoint == null) {
            mInitialViewpoint = Viewpoint.createFromInternal(mCoreGeoModel.getInitialViewpoint());
        }
        return mInitialViewpoint;
    }

    /**
     * Sets a Viewpoint for the GeoModel's initial area of interest (AOI).
     * 
     * @param initialViewpoint Initial GeoModel viewpoint set for the GeoModel, must not be null
     */
    public void setInitialViewpoint(Viewpoint initialViewpoint) {
        // Null is rejected before any state changes, so a bad argument leaves both the cache and
        // the internal model untouched.
        Check.throwIfNull(initialViewpoint, "initialViewpoint");
        
        mInitialViewpoint = initialViewpoint;
        mCoreGeoModel.setInitialViewpoint(initialViewpoint.getInternal());
    }

    /**
     * Returns item attached to this GeoModel.
     * @return item attached to this GeoModel, or null.
    */
    public Item getItem() {
       // The public item is cached, so whatever setItem stored is returned as it is instead of
       // being converted again.
       if (mItem == null) {
            mItem = CoreTypeConverterUtil.convertToPublic(mCoreGeoModel.getItem());
        }
        return mItem;
    }

    /**
     * Sets an item to be associated with this GeoModel.
     * @param item item to be associated with this GeoModel
    */
    public void setItem(Item item) {
        mItem = item;
        mCoreGeoModel.setItem(item == null ? null : item.getInternal());
    }
    
    /**
     * Returns the {@link LoadSettings} for the GeoModel.
     * @return the LoadSettings for the GeoModel.
     */
    public LoadSettings getLoadSettings() {
        if (mLoadSettings == null) {
            mLoadSettings = LoadSettings.createFromInternal(mCoreGeoModel.getLoadSettings());
        }
      return mLoadSettings;
    }

    /**
     * Sets the {@link LoadSettings} on this GeoModel.
     * @param loadSettings load settings, must not be null
     */
    public void setLoadSettings(LoadSettings loadSettings) {
        // Null is rejected first, so the cache and the internal settings cannot diverge.
        Check.throwIfNull(loadSettings, "loadSettings");
        
        mLoadSettings = loadSettings;
        mCoreGeoModel.setLoadSettings(loadSettings.getInternal());
    }

    /**
     * Returns an editable list of operational {@link Layer} objects contained in the {@code GeoModel}.
     * 
     * @return operational layers for this GeoModel
     */
    public LayerList getOperationalLayers() {
        return mOperationalLayers;
    }

    /**
     * Returns the spatial reference of the GeoModel. See {@link Loadable} for more information about
     * loading the GeoModel.
     *
     * @return spatial reference
     */
    public SpatialReference getSpatialReference() {
        // The value is cached on first read. A read before loading stores whatever the internal
        // model reports at that moment, and later calls keep returning it.
        if (mSpatialReference == null) {
            mSpatialReference = SpatialReference.createFromInternal(mCoreGeoModel.getSpatialReference());
        }
                
        return mSpatialReference;
    }

     
    /**
     * Returns an editable list of {@link FeatureTable} objects contained in the {@code GeoModel}.
     * 
     * @return tables for this GeoModel
     */
    public List<FeatureTable> getTables() {
        return mTables;
    }

    /**
     * Returns a list of {@link TransportationNetworkDataset}'s for this GeoModel.
     *
     * @return list of transportation networks
     */
    public List<TransportationNetworkDataset> getTransportationNetworks() {
        // A new read-only wrapper is built on every call instead of being cached.
        return UnmodifiableListImpl.createFromInternal(
            mCoreGeoModel.getTransportationNetworks());
    }

     /**
     * Returns the GeoModel version.
     * @return the GeoModel version.
     */
    public String getVersion() {
        return mCoreGeoModel.getVersion();
    }
        
    public CoreGeoModel getInternal() {
        return mCoreGeoModel;
    }
    
    /**
     * The conversion utility chooses the concrete GeoModel subclass to return.
     */
    public static GeoModel createFromInternal(CoreGeoModel coreGeoModel) {
        return CoreTypeConverterUtil.convertToPublic(coreGeoModel);
    }
    
    // ---------------------------------------------------------------
    // Implementation of Loadable interface methods
    // ---------------------------------------------------------------
    
    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    @Override
    public void loadAsync() {
        mLoadableInner.loadAsync();
    }

    @Override
    public void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    @Override
    public void addDoneLoadingListener(Runnable listener) {
        mLoadableInner.addDoneLoadingListener(listener);
    }

    @Override
    public boolean removeDoneLoadingListener(Runnable listener) {
        return mLoadableInner.removeDoneLoadingListener(listener);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadableInner.addLoadStatusChangedListener(listener);
    }

    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadableInner.removeLoadStatusChangedListener(listener);
    }

    @Override
    public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
        return mLoadableInner.loadStatusProperty();
    }

    @Override
    public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
        return mLoadableInner.loadErrorProperty();
    }
    
    private void onRequestRequired(CoreRequest coreRequest) {
        // Only a PortalItem is passed on as request context; any other item, or no item, gives
        // null.
        UnknownRemoteResource requestedResource = RequestableUtil.createUnknownRemoteResource(coreRequest,
                                                                                              mItem instanceof PortalItem
                                                                                              ? (PortalItem)mItem
                                                                                              : null);
        mRequestHandler.executeRequestAsync(coreRequest, requestedResource);
    }
}
