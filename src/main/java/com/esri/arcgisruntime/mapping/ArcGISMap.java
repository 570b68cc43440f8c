package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.jni.CoreMap;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.loadable.LoadableUtil;
import com.esri.arcgisruntime.internal.mapping.BasemapChangedListenerRunner;
import com.esri.arcgisruntime.internal.mapping.BasemapChangedListenerRunnerImpl;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.WrappedListenableList;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalFolder;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemContentParameters;
import com.esri.arcgisruntime.symbology.ColorUtil;
import com.esri.arcgisruntime.util.ListenableList;
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;

import java.io.IOException;
import java.util.Collections;
import java.util.EventObject;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import javafx.scene.paint.Color;

/**
 * A map and its associated members, including a Basemap, utility networks and other settings. You can create a
 * map from a {@link Basemap}, a {@link BasemapStyle}, a {@link PortalItem}, a {@link SpatialReference}, a web map
 * URL or JSON.
 * <p>
 * The map must be loaded before it can be saved with {@link #saveAsync(boolean)} or
 * {@link #saveAsAsync(Portal, PortalFolder, String, Iterable, String, byte[], boolean)}.</p>
 **/
public final class ArcGISMap extends GeoModel implements JsonSerializable {

  private final static WeakRefWrapperCache.CreateWrapperCallback<CoreMap,ArcGISMap> WRAPPER_CALLBACK = 
          new WeakRefWrapperCache.CreateWrapperCallback<CoreMap,ArcGISMap>() {
    
    @Override
    public ArcGISMap wrap(CoreMap coreObject) {
      // Wrappers created by the cache pass false, because the cache registers them itself. Passing
      // true here would add the wrapper a second time.
      return new ArcGISMap(coreObject, false);
    }
  };
  
  /**
   * The cache holds wrappers by weak reference, so one core map maps to one ArcGISMap while that
   * wrapper is reachable.
   */
  private static final WeakRefWrapperCache<CoreMap,ArcGISMap> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);
  
  /**
   * Message of the IllegalArgumentException thrown if a level of detail is less than zero.
   */
  private static final String EXCEPTION_MSG_INVALID_LOD_ARG = "levelOfDetail must not be less than zero";
  
  /**
   * Message of the IllegalStateException thrown if a save method is called before the map is loaded.
   */
  private static final String EXCEPTION_MSG_MAP_MUST_BE_LOADED = "Map must be loaded before calling this method";
  
  /**
   * Message of the IllegalStateException thrown if saveAsync() is called and the map's item is not a PortalItem.
   */
  private static final String EXCEPTION_MSG_MAP_ITEM_MUST_BE_A_PORTALITEM = "Map must have a PortalItem object before calling save()";
  
  private final CoreMap mCoreMap;
  
  private Map<String,Object> mUnknownJson;
  private Map<String,Object> mUnsupportedJson;
  private final WrappedListenableList<UtilityNetwork> mUtilityNetworks;
  private final List<BasemapChangedListenerRunner> mBasemapChangedListeners = 
      new CopyOnWriteArrayList<BasemapChangedListenerRunner>();
  private Color mBackgroundColor;
  private Envelope mMaxExtent;

  /**
   * Every wrapper made from a core map ends up here. When cacheWrapper is true, the wrapper is
   * registered so that createFromInternal gives back this same object for this core map.
   */
  ArcGISMap(CoreMap coreMap, boolean cacheWrapper) {
    super(coreMap);
    mCoreMap = coreMap;
    mUtilityNetworks = new WrappedListenableList<UtilityNetwork>(mCoreMap.getUtilityNetworks());
    if (cacheWrapper) {
      WRAPPER_CACHE.addWrapper(this, mCoreMap);
    }
  }

  /**
   * Creates a new {@code Map} with no Basemap. You can use {@link #setBasemap(Basemap)} to set the Basemap.
   */
  public ArcGISMap() {
    this (new CoreMap(), true);
  }
  
  /**
   * Creates a new {@code Map} with the specified {@link Basemap}.
   * 
   * @param basemap a Basemap used to display as background of this {@code Map}
   */
  public ArcGISMap(final Basemap basemap) {
    // The basemap is null-checked while the core map is built, before this() runs. It is set again
    // through setBasemap so the wrapper side keeps the caller's Basemap object.
    this(new CoreMap(getInternal(basemap)) , true);
    setBasemap(basemap);
  }
  
  /**
   * Creates a new {@code Map} with one of the pre-defined {@link BasemapStyle} enumeration values.
   * 
   * @param basemapStyle a pre-defined style to base the Map on
   */
  public ArcGISMap(final BasemapStyle basemapStyle) {
    this(createCoreFromStyle(basemapStyle), true);
  }

  /**
   * Helper method to create CoreMap from BasemapStyle.
   * 
   * @param style basemap style
   * @return CoreMap with the given BasemapStyle
   */
  private static CoreMap createCoreFromStyle(BasemapStyle style) {    
    Check.throwIfNull(style, "basemapStyle");
    
    return new CoreMap(CoreTypeConverterUtil.convertToInternal(style));
  }

  /**
   * Creates a new {@code Map} from a PortalItem referencing a web map.
   * 
   * @param portalItem a PortalItem referencing a web map
   */
  public ArcGISMap(PortalItem portalItem) {
    this(createCoreMapFromPortalItem(portalItem), true);
    // A map built from an existing item or a spatial reference may already hold child objects such
    // as utility networks. Their wrappers are created now, before anyone reads them.
    initializeRequestableWrappers();
  }
  
  /**
   * Creates a {@link CoreMap} using the internal {@link CorePortalItem}.
   * 
   * @param portalItem the PortalItem used to create the Map
   * @return a CoreMap initialized with the CorePortalItem
   */
  private static CoreMap createCoreMapFromPortalItem(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    
    return new CoreMap(portalItem.getInternal());
  }
  
  
  /**
   * Creates a new map with the given spatial reference.
   * 
   * @param spatialReference the spatial reference to set for this map, may be null
   */
  public ArcGISMap(SpatialReference spatialReference) {
    this(new CoreMap(spatialReference != null ? spatialReference.getInternal() : null), true);
    initializeRequestableWrappers();
  }

  /**
   * Creates a map from a URL pointing to a web map. The map's item is set to the PortalItem created from the URL.
   * 
   * @param urlToWebMap  URL pointing to a web map.
   * @exception IllegalArgumentException if unable to create an ArcGISMap from this urlToWebMap
   */
  public ArcGISMap(String urlToWebMap) {
    this(createCoreMapFromUrl(urlToWebMap), true);
    
    // Try to add portal item.
    CoreItem coreItem = mCoreMap.getItem();

    // Must be able to create a proper PortalItem object.
    if (!(coreItem instanceof CorePortalItem)) { 
      throw new IllegalArgumentException("Unable to instantiate ArcGISMap from this webMapUrl");
    }
    
    // Create public PortalItem.
    PortalItem portalItem = PortalItem.createFromInternal((CorePortalItem) coreItem);
    setItem(portalItem);
    initializeRequestableWrappers();
  }
  
  /**
   * Creates a {@link CoreMap} using a URL.
   * 
   * @param urlToWebMap URL link to a web Map.
   * @return a CoreMap created from the URL.
   */
  private static CoreMap createCoreMapFromUrl(String urlToWebMap) {
    // A null or empty URL is rejected before the core map is created.
    Check.throwIfNullOrEmpty(urlToWebMap, "webMapUrl");

    return new CoreMap(urlToWebMap);
  }
  
  
  /**
   * The map has no single child requestables of its own. Only the utility network collection needs
   * wrappers.
   */
  @Override
  protected final void initializeChildRequestableWrappers() {
  }
  
  /**
   * Initializes the requestable wrapper objects of the utility networks collection.
   */
  @Override
  protected final void initializeChildRequestableWrapperCollections() {
    mUtilityNetworks.initializeWrappers();
  }
  
  /**
   * Helper method simplifies invoking the basemap changed listener.
   * 
   * @param oldBasemap the old Basemap to pass to event
   */
  @Override
  protected final void invokeBasemapChangedListener(Basemap oldBasemap) {
    // The event object is created only when someone is listening. The copy-on-write list lets
    // listeners add or remove themselves while being notified.
    if (!mBasemapChangedListeners.isEmpty()) {
      BasemapChangedEvent event = new BasemapChangedEvent(this, oldBasemap);
      for (BasemapChangedListenerRunner listener : mBasemapChangedListeners) {
        listener.run(event);
      }
    }    
  }
  
  /**
   * Helper method which throws an IllegalArgumentException if LOD is less than zero.
   * 
   * @param levelOfDetail the Level Of Detail value
   * @return the LOD value if it is valid
   */
  private static int checkLod(int levelOfDetail) {
    // Zero is a valid level of detail. Only negative values are rejected.
    if (levelOfDetail < 0) {
      throw new IllegalArgumentException(EXCEPTION_MSG_INVALID_LOD_ARG);
    }
    
    return levelOfDetail;
  }

  /**
   * Helper method that checks if Basemap is null and returns its internal object.
   * 
   * @param basemap a Basemap to be converted to its corresponding internal object
   * @return the internal object of the provided Basemap
   */
  private static CoreBasemap getInternal(Basemap basemap) {
    
    Check.throwIfNull(basemap, "basemap");
    
    return basemap.getInternal();
  }

  
  /**
   * Gets the minimum scale at which this {@link ArcGISMap} should display
   * layers.
   *
   * @return double the minimum scale
   */  
  public final double getMinScale() {
    return mCoreMap.getMinScale();
  }
  
  /**
   * Sets the minimum scale at which this {@link ArcGISMap} should display
   * layers. Scale is specified as <i>1:value</i>.
   *
   * @param minScale the minimum scale to set, must not be negative
   */
  public final void setMinScale(double minScale) {
    // A negative scale is rejected. Zero is allowed through to the core map.
    Check.throwIfNegative(minScale, "minScale");
    mCoreMap.setMinScale(minScale);
  }
  
  /**
   * Gets the maximum scale at which this {@link ArcGISMap} should display
   * layers.
   *
   * @return double the maximum scale
   */
  public final double getMaxScale() {
    return mCoreMap.getMaxScale();
  }
  
  /**
   * Sets the maximum scale at which this {@link ArcGISMap} should display
   * layers. Scale is specified as <i>1:value</i>.
   *
   * @param maxScale the maximum scale to set, must not be negative
   */
  public final void setMaxScale(double maxScale) {
    Check.throwIfNegative(maxScale, "maxScale");
    mCoreMap.setMaxScale(maxScale);
  }
  
  /**
   * Gets the maximum extent of this {@link ArcGISMap}.
   *
   * @return the maximum extent
   */
  public final Envelope getMaxExtent() {
    // The extent wrapper is created lazily on first read. setMaxExtent replaces the cached value,
    // so both stay in step as long as changes go through this class.
    if (mMaxExtent == null) {
      mMaxExtent = Envelope.createFromInternal(mCoreMap.getMaxExtent());
    }
    
    return mMaxExtent;
  }
  
  /**
   * Sets the Envelope in which the {@link ArcGISMap} should display
   * layers. Use {@code null} for no max extent.
   *
   * @param maxExtent the extent to use as the maximum area the {@link ArcGISMap} will display
   */
  public final void setMaxExtent(Envelope maxExtent) {
    // Null clears the maximum extent on both the cache and the core map.
    mMaxExtent = maxExtent;
    mCoreMap.setMaxExtent(maxExtent == null ? null : maxExtent.getInternal());
  }

  /**
   * Gets the scale at which symbols will be drawn on supported layers in this {@link ArcGISMap}.
   *
   * @return the reference scale
   */
  public final double getReferenceScale() {
    return mCoreMap.getReferenceScale();
  }

  /**
   * Sets the scale at which symbols will be drawn on supported layers in this {@link ArcGISMap}.
   * Scale is specified as <i>1:value</i>.
   *
   * @param referenceScale the reference scale to use when drawing symbols, must not be negative
   */
  public final void setReferenceScale(double referenceScale) {
    Check.throwIfNegative(referenceScale, "referenceScale");
    mCoreMap.setReferenceScale(referenceScale);
  }
  
  /**
   * Creates a copy of this map.
   * @return a copy of this map
   */
  public final ArcGISMap copy() {
    // The clone goes through the type converter, so the copy is a new wrapper around a separate
    // core map.
    return (ArcGISMap) CoreTypeConverterUtil.convertToPublic(mCoreMap.clone());
  }
  
  /**
   * Creates a {@link ArcGISMap} from JSON.
   * 
   * @param json a JSON string description of a {@link ArcGISMap}, must not be null or empty
   * @return a ArcGISMap, or {@code null} if no map could be created from the JSON
   */
  public static ArcGISMap fromJson(String json) {
    Check.throwIfNullOrEmpty(json, "json");
    
    ArcGISMap arcGISMap = null;
    // Invalid JSON gives null here, not an exception, and the method returns that null.
    CoreMap coreMap = CoreMap.fromJSON(json);
    
    if (coreMap != null) {
      // The new map is cached, and its child wrappers are set up straight away, as the other
      // public constructors do.
      arcGISMap = new ArcGISMap(coreMap, true);
      arcGISMap.initializeRequestableWrappers();
    }
    
    return arcGISMap;
  }
  
  /**
   * Writes this object to a JSON document string.
   * 
   * @return JSON
   */
  @Override
  public final String toJson() {    
    return mCoreMap.toJSON();
  }
  
  /**
   * Gets JSON data that was not understood when this map was created from a JSON document.
   * 
   * @return an unmodifiable map of unknown json key value pairs
   */
  @Override
  public final Map<String, Object> getUnknownJson() {
    // This view is built once and cached. Later changes to the core map's unknown JSON are not
    // reflected in it.
    if (mUnknownJson == null) {
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<String,Object>(mCoreMap.getUnknownJSON()));
    }
    
    return mUnknownJson;
  }
  
  /**
   * Gets JSON data that was understood but is not supported when this map was created from a JSON document.
   * 
   * @return an unmodifiable map of unsupported json key value pairs
   */
  @Override
  public final Map<String, Object> getUnsupportedJson() {
    // The unsupported JSON view is built once and then reused, the same way as the unknown JSON.
    if (mUnsupportedJson == null) {
      mUnsupportedJson = Collections.unmodifiableMap(
          new DictionaryImpl<String,Object>(mCoreMap.getUnsupportedJSON()));
    }
    
    return mUnsupportedJson;
  }
  
  /**
   * Gets a {@link ListenableList} of utility networks in this map.
   *
   * @return a ListenableList of utility networks in this Map
   */
  public final ListenableList<UtilityNetwork> getUtilityNetworks() {
    return mUtilityNetworks;
  }
  
  /**
   * An interface implemented by clients that are interested in notification 
   * when the ArcGISMap basemap changes. 
   */  
  public static interface BasemapChangedListener {

    /**
     * Notifies the client that the ArcGISMap basemap has changed.
     *
     * @param event the event containing details about the change
     */
    public void basemapChanged(BasemapChangedEvent event);
  }
  
  /**
   * An event object containing data about a basemap change.
   */
  public static final class BasemapChangedEvent extends EventObject {
    
    /**
     * The serialVersionUID.
     */
    private static final long serialVersionUID = 1L;
    
    private final ArcGISMap mSource;
    private final Basemap mOldBasemap;
    
    /**
     * Creates a new instance.
     * 
     * @param source the source of the BasemapChangedEvent
     * @param oldBasemap the old ArcGISMap basemap
     */
    public BasemapChangedEvent(ArcGISMap source, Basemap oldBasemap) {
      super(source);
      mSource = source;
      mOldBasemap = oldBasemap;
    }
    
    /**
     * Gets the source of this event.
     * 
     * @return the source of this event
     */
    @Override
    public final ArcGISMap getSource() {
      return mSource;
    }
    
    /**
     * Gets the old ArcGISMap basemap.
     * 
     * @return the old ArcGISMap basemap
     */
    public final Basemap getOldBasemap() {
      return mOldBasemap;
    }
    
  }
  
  /**
   * Adds the specified {@link BasemapChangedListener} to the list of
   * {@link BasemapChangedListener}s to be notified whenever this ArcGISMap basemap
   * changes.
   * 
   * @param listener the {@link BasemapChangedListener} to add
   * @exception IllegalArgumentException if listener is null
   */
  public final void addBasemapChangedListener(final BasemapChangedListener listener) {
    // A null listener is refused here, so the notify loop never has to check for null.
    if (listener == null) {
      throw new IllegalArgumentException("listener must not be null");
    }
    // Listeners are wrapped in runners. Adding the same listener twice registers it twice.
    mBasemapChangedListeners.add(new BasemapChangedListenerRunnerImpl(listener));
  } 
  
  /**
   * Removes the specified {@link BasemapChangedListener} from this object.
   *
   * @param listener the {@link BasemapChangedListener} to remove
   * @return true if the listener was removed, false otherwise
   */
  public final boolean removeBasemapChangedListener(BasemapChangedListener listener) {
    Check.throwIfNull(listener, "listener");
    
    // Matching is by identity against the wrapped listener. Only the first matching registration
    // is removed on each call.
    for (BasemapChangedListenerRunner wrapped : mBasemapChangedListeners) {
      if (wrapped.getBasemapChangedListener() == listener) {
        return mBasemapChangedListeners.remove(wrapped);
      }
    }
    
    return false;
  }
  
  /**
   * Saves the map's modifications to its associated {@link PortalItem}.
   * 
   * @param forceSaveToSupportedVersion whether to save the map even if it contains data that cannot be saved
   *                                  without being removed
   * @return the updated PortalItem that was saved
   * @exception IOException if updating the item data fails
   * @exception IllegalStateException if forceSaveToSupportedVersion is false and the map contains data that cannot
   *                                  be saved
   */
  final PortalItem save(boolean forceSaveToSupportedVersion) throws IOException {
    // Throw if the map contains data unsupported by the supported version of the map schema, and forceSaveToSupportedVersion is false.
    if (!forceSaveToSupportedVersion && !mCoreMap.canSaveWithoutForce()) {
      throw new IllegalStateException("Map contains data that cannot be saved. To save this map, which will remove this data, "
          + "pass true for forceSaveToSupportedVersion.");
    }
    
    // Update the item extent from the initial viewpoint.
    PortalUtil.setItemExtentToMapViewpoint(getItem(), getInitialViewpoint());
    // The cast is valid only because saveAsync has already checked that the item is a PortalItem.
    // Called some other way, this throws ClassCastException.
    this.updateKeywordsForUtilityNetworks((PortalItem) getItem());
    
    // Update the data.
    ((PortalItem) getItem()).updateData(this.toJson());

    return (PortalItem) getItem();
  }
  
  /**
   * Saves the map's modifications to its associated {@link PortalItem} on the API thread pool.
   * <p>
   * The Map must be loaded and have a PortalItem.</p>
   * 
   * @param forceSaveToSupportedVersion whether to save the map even if it contains data that cannot be saved
   *                                  without being removed
   * @return a future that returns the saved item when the save is done
   * @exception IllegalStateException if Map is not loaded or its item is not a PortalItem
   */
  public final ListenableFuture<PortalItem> saveAsync(boolean forceSaveToSupportedVersion) {
    // The license check and the state checks throw on the calling thread, before any task is
    // queued, so they never show up as a failed future.
    PortalUtil.checkLicenseLevelAllowsEditing();
    
    // The map must be loaded before saving, since the JSON and the item are only complete after
    // loading.
    if (getLoadStatus() != LoadStatus.LOADED) {
      throw new IllegalStateException(EXCEPTION_MSG_MAP_MUST_BE_LOADED);
    }
    
    // Map must have a Portal Item.
    if (!(getItem() instanceof PortalItem)) {
      throw new IllegalStateException(EXCEPTION_MSG_MAP_ITEM_MUST_BE_A_PORTALITEM);
    }
    
    // The save runs on the API pool because it does network I/O. Any IOException from save comes
    // out through the returned future.
    final ListenableFutureTask<PortalItem> result = new ListenableFutureTask<>(new Callable<PortalItem>() {

      @Override
      public PortalItem call() throws IOException {
        return ArcGISMap.this.save(forceSaveToSupportedVersion);
      }
    });
    
    // Submit this task to the API thread pool.
    ThreadPools.getApiExecutorService().execute(result);

    return result;
  }
  
  /**
   * Saves this map as a new web map item to the specified portal and folder. The portal is loaded first if it is
   * not loaded yet. The new item becomes the map's item.
   * 
   * @param portal the {@link Portal} to save this map to
   * @param destinationFolder the folder where the map will be saved, or {@code null}
   * @param title the title of the new map
   * @param tags an optional list of tags or {@code null}
   * @param description an optional description for this map or {@code null} for no description
   * @param thumbnail optional thumbnail bytes or {@code null} for no thumbnail
   * @param forceSaveToSupportedVersion whether to save the map even if it contains data that cannot be saved
   *                                  without being removed
   * @return the PortalItem of the newly saved map
   * @exception IOException if waiting for the portal is interrupted or the portal fails to load
   * @exception IllegalStateException if forceSaveToSupportedVersion is {@code false} and the Map contains data that
   * cannot be saved
   * @exception IllegalStateException if Portal is loaded anonymously
   */
  final PortalItem saveAs(final Portal portal, final PortalFolder destinationFolder, final String title, final Iterable<String> tags,
      final String description, final byte[] thumbnail, final boolean forceSaveToSupportedVersion) throws IOException {
    // Throw if the map contains data unsupported by the supported version of the map schema, and forceSaveToSupportedVersion is false.
    if (!forceSaveToSupportedVersion && !mCoreMap.canSaveWithoutForce()) {
      throw new IllegalStateException("Map contains data that cannot be saved. To save this map, which will remove this data, "
          + "pass true for forceSaveToSupportedVersion.");
    }
    // Load the portal and wait until it is done loading.
    if (portal.getLoadStatus() != LoadStatus.LOADED) {
      // Block this thread until the portal finishes loading. loadAsync runs on the API pool, and
      // the latch is released from the done-loading listener, whether the load succeeded or
      // failed.
      final CountDownLatch latch = new CountDownLatch(1);
      ThreadPools.getApiExecutorService().execute(new Runnable() {

        @Override
        public void run() {
          portal.loadAsync();

          // The listener is added after loadAsync is called. This assumes addDoneLoadingListener
          // still fires a listener that is added after loading has already finished, which is what
          // lets the latch count down in that case.
          portal.addDoneLoadingListener(new Runnable() {

            @Override
            public void run() {
              latch.countDown();
              // Each listener removes itself after it fires, so that a portal reused across
              // several saves does not build up stale listeners.
              portal.removeDoneLoadingListener(this);
            }
          });
        }
      });

      try {
        // This waits with no timeout. If the portal never finishes loading, the save thread waits
        // for good.
        latch.await();
      } catch (InterruptedException e) {
        throw new IOException("Thread interrupted while waiting for Portal to load", e);
      }

      // The latch also opens when loading fails, so the outcome is checked here. The load error is
      // turned into an IOException for the caller of the future.
      if (portal.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
        throw new IOException("Portal load failed",
              LoadableUtil.getCauseOfLoadError(portal.getLoadError()));
      }  
    }      
    // Cannot write to anonymous portal.
    if (portal.getUser() == null) {
      throw new IllegalStateException("Map cannot be saved to a portal that is loaded anonymously");
    }
    
    // Create a new PortalItem for the save operation.
    PortalItem item = new PortalItem(portal, PortalItem.Type.WEBMAP, title, description, null, tags);

    // Update the extent.
    PortalUtil.setItemExtentToMapViewpoint(item, getInitialViewpoint());
    
    // Add the thumbnail.
    if (thumbnail != null) {
      item.setThumbnailData(thumbnail);
    }
    
    this.updateKeywordsForUtilityNetworks(item);
    
    // Create the PortalItemContentParameters.
    PortalItemContentParameters contentParameters = PortalItemContentParameters.createJsonContent(toJson());

    // Add the item with its data to the portal.
    portal.getUser().addPortalItem(item, contentParameters, destinationFolder);
    
    // Update the map's portal item.
    this.setItem(item);
    // The new item is set both on the wrapper and on the core map so the two stay in step. Later
    // calls to saveAsync update this new item, not the one the map was loaded from.
    mCoreMap.setItem(item.getInternal());

    return item;
  }
  
  private void updateKeywordsForUtilityNetworks(PortalItem item) {
    List<UtilityNetwork> utilityNetworks = this.getUtilityNetworks();
    List<String> keywords = item.getTypeKeywords();

    final String UTILITY_NETWORK_KEYWORD = "UtilityNetwork";

    // Keep the "UtilityNetwork" type keyword in step with the map's content. It is added when
    // there are networks and it is missing, and removed when there are none and it is present. In
    // every other case the keywords are left as they are.
    if (!utilityNetworks.isEmpty() && !item.getTypeKeywords().contains(UTILITY_NETWORK_KEYWORD)) {
      // This edits the list returned by getTypeKeywords directly. The change reaches the item only
      // if that list is the item's live list and can be modified.
      keywords.add(UTILITY_NETWORK_KEYWORD);
    } else if (utilityNetworks.isEmpty() && item.getTypeKeywords().contains(UTILITY_NETWORK_KEYWORD)) {
      keywords.remove(UTILITY_NETWORK_KEYWORD);
    }
  }

  /**
   * Saves this map as a new web map item to the specified portal and folder on the API thread pool.
   * <p>The Map must be loaded.</p>
   * @param portal to save this Map to
   * @param folder the folder where the map will be saved, or null
   * @param title the title of the new map
   * @param tags an optional list of tags or {@code null}
   * @param description an optional description for this map or {@code null} for no description
   * @param thumbnail optional thumbnail bytes or {@code null} for no thumbnail
   * @param forceSaveToSupportedVersion whether to save the map even if it contains data that cannot be saved
   *                                    without being removed
   * @return A Future that returns the PortalItem of the newly saved Map
   * @exception IllegalStateException if Map is not loaded
   */
  public final ListenableFuture<PortalItem> saveAsAsync(final Portal portal,
      final PortalFolder folder, final String title, final Iterable<String> tags,
      final String description, final byte[] thumbnail, final boolean forceSaveToSupportedVersion) {
    // The arguments are checked on the caller's thread. A null portal or an empty title is
    // reported at once, not through the future.
    Check.throwIfNull(portal, "portal");
    Check.throwIfNullOrEmpty(title, "title");
    PortalUtil.checkLicenseLevelAllowsEditing();
    
    // Unlike saveAsync, no item is required here, because saveAs always creates a new one.
    if (getLoadStatus() != LoadStatus.LOADED) {
      throw new IllegalStateException(EXCEPTION_MSG_MAP_MUST_BE_LOADED);
    }
    
    final ListenableFutureTask<PortalItem> result = new ListenableFutureTask<>(new Callable<PortalItem>() {

      @Override
      public PortalItem call() throws IOException {
        return saveAs(portal, folder, title, tags, description, thumbnail, forceSaveToSupportedVersion);
      }
    });
    
    // Submit this task to the API thread pool.
    ThreadPools.getApiExecutorService().execute(result);

    return result;
  }
  
  /**
   * Gets a Future that completes with a list containing named trace configurations from this utility network.
   * 
   * @param utilityNetwork the utility network to collect named trace configurations
   * @return a listenable future whose result will be a list of utility named trace configurations
   */
  public final ListenableFuture<List<UtilityNamedTraceConfiguration>> getNamedTraceConfigurationsFromUtilityNetworkAsync(UtilityNetwork utilityNetwork) {
    Check.throwIfNull(utilityNetwork, "utilityNetwork");
    
    return new CoreTaskListenableFuture<List<UtilityNamedTraceConfiguration>>(
        mCoreMap.getNamedTraceConfigurationsFromUtilityNetworkAsync(utilityNetwork.getInternal())) {
      
      @SuppressWarnings("unchecked")
      @Override
      protected List<UtilityNamedTraceConfiguration> convertElement(CoreElement coreElement) {
        return (List<UtilityNamedTraceConfiguration>) CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
      }
    };
  }
  
  /*****************************************************************************************************************
   * Internal methods
   ****************************************************************************************************************/
    
  /**
   * Gets the CoreMap which contains the internal implementation of the public facing ArcGISMap class.
   * 
   * @return CoreMap which is the internal object wrapped by this ArcGISMap.
   */
  @Override
  public final CoreMap getInternal() {
    return mCoreMap;
  }
  
  /**
   * Creates an ArcGISMap from its unwrapped counterpart {@code CoreMap}.
   * 
   * <p>
   * If this {@code CoreMap} has previously been wrapped then that existing
   * wrapper object is returned.
   * </p>
   * <p>
   * Otherwise a new wrapper object is created.
   * </p>
   * 
   * @param coreMap for which to create a wrapper.
   * @return a map wrapper object, null if coreMap is null
   */
  public static ArcGISMap createFromInternal(CoreMap coreMap) {
    
    // If Core object is not null, return new or previously created wrapper.
    if (coreMap != null) {
      // If this core map was wrapped before, the cache returns the existing object. Otherwise it
      // makes one through WRAPPER_CALLBACK.
      return WRAPPER_CACHE.getWrapper(coreMap);
    }
    
    return null;
  }
  
  /**
   * Gets the offline settings for this map.
   * 
   * @return the offline settings for this map
   */
  public final OfflineSettings getOfflineSettings() {
	  return OfflineSettings.createFromInternal(mCoreMap.getOfflineSettings());
  }
  
  /**
   * Sets the background color for the Map from an ARGB integer.
   * 
   * @param backgroundColor Map background color or null.
   */
  @Deprecated(since = "200.0.0", forRemoval = true)
  public final void setBackgroundColor(Integer backgroundColor) {
    // A null ARGB value clears the background color. Any other value goes through the Color
    // overload, so the cache is updated the same way.
    setBackgroundColor(backgroundColor != null ? ColorUtil.argbToColor(backgroundColor) : null);
  }
  
  /**
   * Gets the background color for the Map.
   *
   * @return Map background color, or null
   */
  public final Color getBackgroundColor() {
    // The color is read from the core map once and then cached. A null color is not cached, so it
    // is looked up again on each call.
    if (mBackgroundColor == null) {
      CoreColor coreColor = mCoreMap.getBackgroundColor();
      mBackgroundColor = coreColor != null ? CoreTypeConverterUtil.convertToPublic(coreColor)
          : null;
    }
    
    return mBackgroundColor;
  }
  
  /**
   * Sets the background color for the Map.
   *
   * @param backgroundColor
   *            Map background color or null
   */
  public final void setBackgroundColor(final Color backgroundColor) {
    // The cached color is replaced together with the core color, so getBackgroundColor does not
    // return an old value.
    mBackgroundColor = backgroundColor;
    mCoreMap
        .setBackgroundColor(backgroundColor != null ? CoreTypeConverterUtil.convertToInternal(backgroundColor) : null);
  }
}
