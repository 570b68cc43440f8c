package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;
import com.esri.arcgisruntime.internal.loadable.LoadableImpl;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javafx.beans.property.ReadOnlyObjectProperty;

/**
 * A Basemap specifies base layers and optional reference layers for a map or scene.
 */
public final class Basemap implements ApiKeyResource, JsonSerializable, RemoteResource, Loadable {

  // ApiKeyResource wrapper helper:
  private final ApiKeyResourceImpl mApiKeyResourceImpl;
  /**
   * Final and shared with the loadable and API key helpers, so they act on the same core basemap.
   */
  private final CoreBasemap mCoreBasemap;

  // Loadable wrapper helper:
  private final LoadableImpl mLoadableInner;
  /**
   * Created once per wrapper over the core collections; callers edit layers through these lists.
   */
  private final LayerList mBaseLayers;
  private final LayerList mReferenceLayers;
  /**
   * Lazily filled from the core unless a constructor stored the caller's item.
   */
  private Item mItem;
  /**
   * Used only by onRequestRequired; it is not forwarded to the core.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private Map<String, Object> mUnknownJson;
  private Map<String, Object> mUnsupportedJson;
  private final RequestHandler mRequestHandler = new RequestHandler();
  /**
   * Held in a field so the listener stays reachable as long as this basemap, since the core calls
   * back through it.
   */
  private final CoreRequestRequiredCallbackListener mCoreRequestRequiredCallbackListener = new CoreRequestRequiredCallbackListener() {
    @Override
    public void requestRequired(CoreRequest request) {
      onRequestRequired(request);
    }
  };

  // Wrapper cache pair:
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreBasemap, Basemap> WRAPPER_CALLBACK 
      = coreBasemap -> new Basemap(coreBasemap, false);
  /**
   * One wrapper per core basemap while reachable, so createFromInternal returns the same instance
   * for the same core object.
   */
  private static final WeakRefWrapperCache<CoreBasemap, Basemap> WRAPPER_CACHE 
      = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  // Main constructor used internally by wrapper cache:
  private Basemap(CoreBasemap internal, boolean initializeChildWrappers) {
    // Assigned first because the helpers and layer lists below all read it.
    mCoreBasemap = internal;

    // Initialize Loadable helper
    mLoadableInner = new LoadableImpl(this, mCoreBasemap, mCoreRequestRequiredCallbackListener);

    // Initialize ApiKey helper
    mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreBasemap);

    // Instantiate layer collection wrappers:
    mBaseLayers = new LayerList(mCoreBasemap.getBaseLayers());
    // Both lists are built before initializeLayerWrappers, which uses them.
    mReferenceLayers = new LayerList(mCoreBasemap.getReferenceLayers());

    // Runs for every construction, including wrappers created by the cache.
    initializeLayerWrappers();

    // The cache callback passes false because the cache records the wrapper itself.
    if (initializeChildWrappers) {
      // Add to wrapper cache:
      WRAPPER_CACHE.addWrapper(this, mCoreBasemap);
    }
  }

  /**
   * Constructor that creates an empty basemap object.
   * <p>
   * Add base or reference layers to this empty basemap using {@link #getBaseLayers()} or
   * {@link #getReferenceLayers()} respectively.
   */
  public Basemap() {
    // Delegate to main constructor used internally by wrapper cache:
    this(new CoreBasemap(), true);
  }
  
  /**
   * Constructor that creates a basemap object from a given base layer and no reference layers.
   * <p>
   * A null base layer results in an empty basemap.
   *
   * @param baseLayer for the {@code Basemap}
   */
  public Basemap(Layer baseLayer) {
    // Delegate to main constructor used internally by wrapper cache:
    this(new CoreBasemap(), true);

    // Null is accepted and yields an empty basemap instead of an exception.
    if (baseLayer != null) {
      mBaseLayers.add(baseLayer);
    }
  }

  /**
   * Constructor that creates a basemap object with the given collections of base and reference layers.
   * Either collection may be null.
   * 
   * @param baseLayers base layers to be added to the basemap
   * @param referenceLayers reference layers to be added to the basemap
   */
  public Basemap(Iterable<Layer> baseLayers, Iterable<Layer> referenceLayers) {
    // Delegate to main constructor used internally by wrapper cache:
    this(new CoreBasemap(), true);

    // Each element is added one at a time; the null handling of single elements is left to
    // LayerList.
    if (baseLayers != null) {
      for (Layer baseLayer : baseLayers) {
        mBaseLayers.add(baseLayer);
      }
    }
    if (referenceLayers != null) {
      for (Layer referenceLayer : referenceLayers) {
        mReferenceLayers.add(referenceLayer);
      }
    }
  }

  /**
   * Constructor that creates a {@link Basemap} from a {@link PortalItem}.
   *
   * @param portalItem the portal item to create the basemap from
   *
   * @throws NullPointerException if portalItem is null
   */
  public Basemap(PortalItem portalItem) {
    // Delegate to main constructor used internally by wrapper cache:
    this(createCoreBasemapFromPortalItem(portalItem), true);

    // Save a wrapper reference for the portal item:
    mItem = portalItem;
  }

  private static CoreBasemap createCoreBasemapFromPortalItem(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreBasemap(portalItem.getInternal());
  }

  /**
   * Constructor that creates a {@link Basemap} from the URL of a web map portal item.
   *
   * @param webMapUrl string with a valid URL to a web map
   * @throws NullPointerException if webMapUrl is null or empty
   * @throws IllegalArgumentException if the URL does not refer to a portal item
   */
  public Basemap(String webMapUrl) {
    // Delegate to main constructor used internally by wrapper cache:
    this(createCoreBasemapFromUrl(webMapUrl), true);

    // Save a wrapper reference for the portal item that was created by the core:
    CoreItem coreItem = mCoreBasemap.getItem();
    // Anything other than a portal item means the URL was not a web map item, so construction
    // fails.
    if (coreItem instanceof CorePortalItem) {
      mItem = PortalItem.createFromInternal((CorePortalItem) coreItem);
    } else {
      // Thrown after the wrapper was already cached; it is held weakly.
      throw new IllegalArgumentException("Unable to instantiate Basemap from this webMapUrl");
    }
  }

  /**
   * Static so the check can run before this().
   */
  private static CoreBasemap createCoreBasemapFromUrl(String webMapUrl) {
    Check.throwIfNullOrEmpty(webMapUrl, "webMapUrl");
    return new CoreBasemap(webMapUrl);
  }
  
  /**
   * Constructor that creates a {@link Basemap} from a basemap style.
   *
   * @param basemapStyle the basemap style for the desired basemap to use
   *
   * @throws NullPointerException if basemapStyle is null
   */
  public Basemap(BasemapStyle basemapStyle) {
    // Delegate to the main constructor used internally by the wrapper cache:
    this(createCoreBasemapFromStyle(basemapStyle), true);
  }

  private static CoreBasemap createCoreBasemapFromStyle(BasemapStyle basemapStyle) {
    Check.throwIfNull(basemapStyle, "basemapStyle");
    return new CoreBasemap(CoreTypeConverterUtil.convertToInternal(basemapStyle));
  }

  /**
   * Constructs a {@link Basemap} from a {@link BasemapStyle} and {@link BasemapStyleParameters}.
   *
   * @param basemapStyle The basemap style to use in the construction of the basemap.
   * @param basemapStyleParameters The parameters applied to the basemap style passed.
   *
   * @throws NullPointerException if basemapStyle is null
   * @throws NullPointerException if basemapStyleParameters is null
   */
  public Basemap(BasemapStyle basemapStyle, BasemapStyleParameters basemapStyleParameters) {
    this(createCore(basemapStyle, basemapStyleParameters), true);
  }

  /**
   * Both arguments are checked before any core object is built.
   */
  private static CoreBasemap createCore(BasemapStyle basemapStyle, BasemapStyleParameters basemapStyleParameters){
    Objects.requireNonNull(basemapStyle, Check.nullMessage("basemapStyle"));
    Objects.requireNonNull(basemapStyleParameters, Check.nullMessage("basemapStyleParameters"));
    return new CoreBasemap(CoreTypeConverterUtil.convertToInternal(basemapStyle), basemapStyleParameters.getInternal());
  }

  // Loadable methods:

  /**
   * Returns the current {@link LoadStatus} of this basemap.
   * 
   * @return the current {@link LoadStatus}
   */
  @Override
  public LoadStatus getLoadStatus() {
    // Delegate to Loadable helper instance:
    return mLoadableInner.getLoadStatus();
  }

  /**
   * Returns the error that occurred while loading this basemap, or {@code null} if no error occurred.
   * 
   * @return the load error or {@code null}
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    // Delegate to Loadable helper instance:
    return mLoadableInner.getLoadError();
  }

  /**
   * Begins loading this basemap asynchronously.
   */
  @Override
  public void loadAsync() {
    // Delegate to Loadable helper instance:
    mLoadableInner.loadAsync();
  }

  /**
   * Retries loading this basemap asynchronously.
   */
  @Override
  public void retryLoadAsync() {
    // Delegate to Loadable helper instance:
    mLoadableInner.retryLoadAsync();
  }

  /**
   * Cancels the current or queued load.
   */
  @Override
  public void cancelLoad() {
    // Delegate to Loadable helper instance:
    mLoadableInner.cancelLoad();
  }

  /**
   * Adds a listener to be run when loading of this basemap is done.
   * 
   * @param doneLoadingListener a {@link Runnable} to handle done loading events
   */
  @Override
  public void addDoneLoadingListener(Runnable doneLoadingListener) {
    // Delegate to Loadable helper instance:
    mLoadableInner.addDoneLoadingListener(doneLoadingListener);
  }

  /**
   * Removes a previously registered done loading listener.
   *
   * @param doneLoadingListener to remove
   * @return {@code true} if the listener is successfully removed; {@code false} if listener is not found
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable doneLoadingListener) {
    // Delegate to Loadable helper instance:
    return mLoadableInner.removeDoneLoadingListener(doneLoadingListener);
  }

  /**
   * Adds an event listener for load status changed events.
   *
   * @param loadStatusChangedListener to receive and handle load status changed events
   * @see #removeLoadStatusChangedListener(LoadStatusChangedListener)
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    // Delegate to Loadable helper instance:
    mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * Removes an event listener for load status changed events.
   *
   * @param loadStatusChangedListener to remove
   * @return {@code true} if the listener has been successfully removed, {@code false} otherwise
   * @see #addLoadStatusChangedListener(LoadStatusChangedListener)
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
    // Delegate to Loadable helper instance:
    return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
  }

  /**
   * The readonly {@link LoadStatus load status} of this basemap.
   *
   * @return the {@link ReadOnlyObjectProperty readonly} {@link LoadStatus load status}
   */
  @Override
  public ReadOnlyObjectProperty<LoadStatus> loadStatusProperty() {
    // Delegate to Loadable helper instance:
    return mLoadableInner.loadStatusProperty();
  }

  /**
   * The load error. If there is no error, null is held.
   *
   * @return the read-only load error property
   */
  @Override
  public ReadOnlyObjectProperty<ArcGISRuntimeException> loadErrorProperty() {
    // Delegate to Loadable helper instance:
    return mLoadableInner.loadErrorProperty();
  }

  /**
   * The API key of this basemap.
   */
  @Override
  public String getApiKey() {
    // ApiKeyResourceImpl wrapper method...
    return mApiKeyResourceImpl.getApiKey();
  }

  /**
   * Forwarded to the core helper; no local copy is kept.
   */
  @Override
  public void setApiKey(String apiKey) {
    // ApiKeyResourceImpl wrapper method...
    mApiKeyResourceImpl.setApiKey(apiKey);
  }

  /**
   * The list of base layers of this basemap.
   */
  public LayerList getBaseLayers() {
    return mBaseLayers;
  }

  /**
   * The list of reference layers of this basemap.
   */
  public LayerList getReferenceLayers() {
    return mReferenceLayers;
  }

  
  /**
   * The optional name of this basemap.
   */
  public String getName() {
    // CoreType property forwarding:
    return mCoreBasemap.getName();
  }

  public void setName(String value) {
    // CoreType property forwarding:
    mCoreBasemap.setName(value);
  }

  
  /**
   * The item this basemap is created from, or {@code null}.
   */
  public Item getItem() {
    // Cached once; later changes to the core item are not seen after the first call.
    if (mItem == null) {
      // Request wrapper for the internal type:
      mItem = CoreTypeConverterUtil.convertToPublic(mCoreBasemap.getItem());
    }
    return mItem;
  }

  
  /**
   * Creates a new {@code Basemap} from a JSON string.
   * <p>
   * Returns {@code null} when the JSON string is not a valid JSON basemap.
   *
   * @param json valid JSON string for an ArcGIS basemap
   * @return {@code Basemap} object represented by JSON, or {@code null}
   * if the JSON string is invalid
   * @throws NullPointerException if JSON string is null or empty
   */
  public static Basemap fromJson(String json) {
    Check.throwIfNullOrEmpty(json, "json");

    // Method on CoreBasemap class returns a new Basemap:
    CoreBasemap internal = CoreBasemap.fromJSON(json);

    // Empty input already threw above, so null here means unparseable or non-basemap JSON.
    if (internal == null) {
      // The provided JSON string was not a valid Basemap JSON string.
      return null;
    } else {
      return Basemap.createBasemapAndLayerWrappers(internal);
    }
  }
  
  /**
   * Serialized by the core; Java-side credential and request configuration are not included.
   */
  @Override
  public String toJson() {
    return mCoreBasemap.toJSON();
  }
  
  /**
   * Gets the additional JSON content that was contained in the JSON from which this basemap was
   * constructed, but which is unknown to this version of the API. This is useful for pass-through applications.
   * The returned map is read-only.
   *
   * @return a map of the json, keyed by the affected base object name
   */
  @Override
  public Map<String, Object> getUnknownJson() {
    // Maintain an internal cached copy:
    if (mUnknownJson == null) {
      // Create an unmodifiable Map wrapper around the core API dictionary:
      mUnknownJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreBasemap.getUnknownJSON()));
    }
    // Built once and reused; read-only for callers.
    return mUnknownJson;
  }

  /**
   * Gets the additional JSON content that was contained in the JSON from which this basemap was
   * constructed, but which is not supported by this version of the API. This is useful for pass-through applications.
   * The returned map is read-only.
   *
   * @return a map of the json, keyed by the affected base object name
   */
  @Override
  public Map<String, Object> getUnsupportedJson() {
    // Maintain an internal cached copy:
    if (mUnsupportedJson == null) {
      // Create an unmodifiable Map wrapper around the core API dictionary:
      mUnsupportedJson = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreBasemap.getUnsupportedJSON()));
    }
    return mUnsupportedJson;
  }

  /**
   * Returns a copy of this basemap.
   */
  public Basemap copy() {
    // Clones the internal basemap and wraps the clone as a public Basemap, also creating
    // the wrappers for child layers in the base/reference layer collections:
    return Basemap.createBasemapAndLayerWrappers(mCoreBasemap.clone());
  }

  // RemoteResource methods:

  @Override
  public String getUri() {
    // CoreType property forwarding:
    return mCoreBasemap.getURI();
  }

  /**
   * Held only on this wrapper; a different wrapper for the same core basemap has its own value.
   */
  @Override
  public Credential getCredential() {
    // A wrapper request property:
    return mCredential;
  }

  @Override
  public void setCredential(Credential credentialResource) {
    // A wrapper request property:
    this.mCredential = credentialResource;
  }
  
  /**
   * Same wrapper-only scope as the credential.
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    this.mRequestConfiguration = requestConfiguration;
  }

  /**
   * @exclude Convenience method for package access.
   */
  public CoreBasemap getInternal() {
    return mCoreBasemap;
  }

  /**
   * @exclude
   */
  public static Basemap createFromInternal(CoreBasemap mCoreBasemap) {
    // Null maps to null instead of a cache lookup.
    return mCoreBasemap != null ? WRAPPER_CACHE.getWrapper(mCoreBasemap) : null;
  }

  /**
   * Called when the core object needs a request to be performed. If this basemap was created from a
   * portal item and neither a credential nor a request configuration has been set, those of the
   * portal item's portal are used to execute the request.
   *
   * @param request CoreRequest that requires network access to be performed
   */
  void onRequestRequired(CoreRequest request) {

    // By default requests use this basemap's own credential and configuration.
    RemoteResource remoteResource = this;

    // Check whether there is a portal item
    PortalItem portalItem = null;
    // Reads the field, not getItem, so an item never loaded from the core is not considered.
    if (mItem instanceof PortalItem) {
      portalItem = (PortalItem) mItem;
    }

    // if portal item is not null and no credential or request config has been set, get them from portal item's portal
    if (portalItem != null) {
      // If either value was set on the basemap, both come from the basemap, even if one of them is
      // null.
      if (mCredential == null && mRequestConfiguration == null) {
        Credential credential =  portalItem.getPortal().getCredential();
        RequestConfiguration requestConfiguration = portalItem.getPortal().getRequestConfiguration();
        // Wraps the request URI with the portal's credential and configuration, for example a
        // secured portal item's login.
        remoteResource = new UnknownRemoteResource(request.getURI(), credential, requestConfiguration);
      }
    }

    // Execute the request:
    mRequestHandler.executeRequestAsync(request, remoteResource);
  }

  /**
   * Creates a cached Basemap wrapper for the provided CoreBasemap. If the basemap is loaded,
   * the wrappers of its child layers are initialized again.
   *
   * @param internal CoreBasemap to create the public object wrapper from
   *
   * @see Basemap#fromJson(String)
   */
  private static Basemap createBasemapAndLayerWrappers(CoreBasemap internal) {
    // Create new wrapped Basemap:
    Basemap basemap = new Basemap(internal, true);
    // Only a loaded basemap has layer collections worth rewrapping; an unloaded one gets its
    // wrappers once it loads.
    if (basemap.getLoadStatus() == LoadStatus.LOADED) {
      basemap.initializeLayerWrappers();
    }
    return basemap;
  }

  /**
   * Initializes the wrappers of the layers in the base and reference layer collections.
   */
  void initializeLayerWrappers() {
    // Base layers first, then reference layers; each list wraps its own core layers.
    mBaseLayers.initializeWrappers();
    mReferenceLayers.initializeWrappers();
  }
}
