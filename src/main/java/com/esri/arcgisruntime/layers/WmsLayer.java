package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.internal.arcgisservices.TimeAwareImpl;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreWMSLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListenableListImpl;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.ogc.wms.WmsLayerInfo;
import com.esri.arcgisruntime.ogc.wms.WmsVersion;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A layer of map images served by a WMS service. A WmsLayer can be instantiated using a url, a WmsLayerInfo or a
 * PortalItem.
 */
public final class WmsLayer extends ImageAdjustmentLayer implements TimeAware, RemoteResource {

  /**
   * Creates the wrapper when the cache holds none for a core layer; that path never registers
   * itself because the cache stores what the callback returns.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreWMSLayer, WmsLayer>
      WRAPPER_CALLBACK = new WmsLayerWrapperCallback();
  /**
   * One wrapper per core layer, held weakly, so createFromInternal returns the same WmsLayer for
   * the same core object while that wrapper is still reachable.
   */
  private static final WeakRefWrapperCache<CoreWMSLayer, WmsLayer>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);
  private final CoreWMSLayer mCoreWmsLayer;
  private final TimeAwareImpl mTimeAwareImpl;
  private ListenableList<WmsSublayer> mSublayerList;
  private RequestConfiguration mRequestConfiguration;
  private DictionaryImpl<String, String> mCustomParameters;
  private Credential mCredential;

  /**
   * Wraps and/or returns previously wrapped internal object.
   *
   * @param coreWmsLayer internal object to wrap
   * @return wrapped object or null if argument is null
   */
  public static WmsLayer createFromInternal(CoreWMSLayer coreWmsLayer) {
    // A null core layer maps to null rather than to a wrapper or an exception.
    return coreWmsLayer != null ? WRAPPER_CACHE.getWrapper(coreWmsLayer) : null;
  }

  /**
   * This is an internal constructor, don't user directly. Use {@link WmsLayer#createFromInternal(CoreWMSLayer)}
   * instead.
   *
   * @param coreWmsLayer        internal object to wrap
   * @param item                portal item
   * @param registerWithWrapperCache register this new wrapper with the cache
   */
  WmsLayer(CoreWMSLayer coreWmsLayer, PortalItem item, boolean registerWithWrapperCache) {
    // The superclass wraps the same core object, so state set through either view is shared.
    super(coreWmsLayer);
    mCoreWmsLayer = coreWmsLayer;

    // Without a caller-supplied item, the item comes from the core layer; with one, the caller's
    // instance is kept as is.
    if (item == null) {
      // wrap internal portalItem
      mItem = CoreTypeConverterUtil.convertToPublic(coreWmsLayer.getItem());
    } else {
      mItem = item;
    }

    // Constructors that build a new core layer register here; the cache callback passes false
    // because the cache records the wrapper it gets back itself.
    if (registerWithWrapperCache) {
      WRAPPER_CACHE.addWrapper(this, mCoreWmsLayer);
    }

    // create a helper instance for the interface implementation
    mTimeAwareImpl = new TimeAwareImpl(this, mCoreWmsLayer);
  }

  /**
   * Creates a WmsLayer from a PortalItem.
   *
   * @param portalItem to use for the layer
   */
  public WmsLayer(PortalItem portalItem) {
    // createCore runs before this(...) can be entered, so a null portalItem fails before any
    // superclass setup happens.
    this(createCore(portalItem), portalItem, true);
  }

  /**
   * Internal helper method.
   *
   * @param portalItem The PortalItem to use for the layer
   */
  private static CoreWMSLayer createCore(PortalItem portalItem) {
    Objects.requireNonNull(portalItem, Check.nullMessage("portalItem"));
    return new CoreWMSLayer(portalItem.getInternal());
  }

  /**
   * Creates a WmsLayer from a url.
   *
   * @param url        the url of the WMS service
   * @param layerNames the names of the layers to display, e.g. "1"
   */
  public WmsLayer(String url, Iterable<String> layerNames) {
    // Null or empty url or layerNames throw before any core layer is made.
    this(create(url, layerNames), null, true);
  }

  /**
   * Creates a WmsLayer from the requested layers specified in the WmsLayerInfo collection.
   *
   * @param layerInfos the infos of the layers to display
   */
  public WmsLayer(Iterable<WmsLayerInfo> layerInfos) {
    // Null or empty layerInfos throw before any core layer is made.
    this(create(layerInfos), null, true);
  }

  /**
   * Captures the url and the layerNames.
   */
  private static CoreWMSLayer create(String url, Iterable<String> layerNames) {
    Check.throwIfNullOrEmpty(url, "url");
    Check.throwIfNullOrEmpty(layerNames, "layerNames");
    return new CoreWMSLayer(url, CoreCollectionTypeConverterUtil.convertToInternal(layerNames, String.class));
  }

  /**
   * Captures the layerInfos.
   */
  private static CoreWMSLayer create(Iterable<WmsLayerInfo> layerInfos) {
    Check.throwIfNullOrEmpty(layerInfos, "layerInfos");
    return new CoreWMSLayer(CoreCollectionTypeConverterUtil.convertToInternal(layerInfos, WmsLayerInfo.class));
  }

  /**
   * Sets the Credential for this layer. The default is unauthenticated.
   *
   * @param credential the credential to use to access this layer
   */
  @Override
  public void setCredential(Credential credential) {
    // Stored only on this wrapper; the core layer is not told about it here.
    mCredential = credential;
  }

  /**
   * Gets the Credential for this layer.
   *
   * @return the Credential associated with this layer
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets the request configuration.
   *
   * @param requestConfiguration controls how an NetworkRequest is submitted to the service.
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    // Stored only on this wrapper, like the credential, so copy() has to carry it over by hand.
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Gets the request configuration.
   *
   * @return the RequestConfiguration that controls how an NetworkRequest is submitted to the service.
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Gets the WMS url that was set in the constructor.
   *
   * @return url
   */
  @Override
  public String getUri() {
    return mCoreWmsLayer.getURL();
  }

  /**
   * Returns a map of custom parameter/value pairs to be applied to requests made against the WMS service.
   *
   * @return map of custom parameter/value pairs to be applied to requests made against the WMS service
   */
  public Map<String, String> getCustomParameters() {
    // Built on first call and cached, so every caller gets the same map and changes through it go
    // through one wrapper.
    if (mCustomParameters == null) {
      mCustomParameters = new DictionaryImpl<>(mCoreWmsLayer.getCustomParameters());
    }
    return mCustomParameters;
  }

  /**
   * Gets the layer names for this layer.
   *
   * @return the layer names
   */
  public List<String> getLayerNames() {

    // A fresh read-only list on every call; edits to the layer names are not possible through it.
    return Collections.unmodifiableList(new ListImpl<>(mCoreWmsLayer.getLayerNames()));
  }

  /**
   * Gets the list of WmsLayerInfo objects associated with the WmsLayer.
   *
   * @return array list of layer infos
   */
  public List<WmsLayerInfo> getLayerInfos() {
    // A fresh read-only list on every call, so later changes in the core layer are not reflected
    // in an earlier result.
    return Collections.unmodifiableList(new ListImpl<>(mCoreWmsLayer.getLayerInfos()));
  }

  /**
   * Sets the preferred image format to use when requesting images from the service.
   *
   * @param imageFormat image format
   */
  public void setPreferredImageFormat(ArcGISMapImageLayer.ImageFormat imageFormat) {
    // Null is rejected here rather than being passed on to the conversion.
    Check.throwIfNull(imageFormat, "imageFormat");
    mCoreWmsLayer.setPreferredImageFormat(CoreTypeConverterUtil.convertToInternal(imageFormat));
  }

  /**
   * Gets the preferred image format to use when requesting images from the service.
   *
   * @return image format
   */
  public ArcGISMapImageLayer.ImageFormat getPreferredImageFormat() {
    return CoreTypeConverterUtil.convertToPublic(mCoreWmsLayer.getPreferredImageFormat());
  }

  /**
   * Gets the list of WmsSublayers in this layer.
   *
   * @return list of layers
   */
  public ListenableList<WmsSublayer> getSublayers() {
    // Built on first call and reused; the list cannot be modified by callers but can still be
    // listened to.
    if (mSublayerList == null) {
      mSublayerList = new UnmodifiableListenableListImpl<>(null, mCoreWmsLayer.getSublayers());
    }
    return mSublayerList;
  }

  /**
   * Gets a copy of this layer, including copies of its credential and request configuration.
   *
   * @return a copy
   */
  public WmsLayer copy() {
    // The cloned core layer is new, so the cache creates a new wrapper for it and the copy never
    // aliases this layer.
    WmsLayer that = createFromInternal((CoreWMSLayer) mCoreWmsLayer.clone());
    // Credential and request configuration live only in the wrapper and would be lost from the
    // copy without these lines; null stays null.
    that.mCredential = (mCredential == null ? null : mCredential.copy());
    that.mRequestConfiguration = (mRequestConfiguration == null ? null : mRequestConfiguration.copy());

    return that;
  }

  public long getRefreshInterval() {
    return mCoreWmsLayer.getRefreshInterval();
  }

  /**
   * The value is in milliseconds; 0 is accepted and negative values throw.
   */
  public void setRefreshInterval(long refreshIntervalMilliseconds) {

    Check.throwIfNegative(refreshIntervalMilliseconds, "refreshIntervalMilliseconds");

    mCoreWmsLayer.setRefreshInterval(refreshIntervalMilliseconds);
  }

  /**
   * Gets the version number of the WMS specification implemented by the service.
   *
   * @return the version number
   */
  public WmsVersion getVersion() {
    return CoreTypeConverterUtil.convertToPublic(mCoreWmsLayer.getVersion());
  }

  // ---------------------------------------------------------------------------------------------------------------
  // Time-Aware interface
  // ---------------------------------------------------------------------------------------------------------------

  /**
   * Returns the full time extent of the layer's time data.
   *
   * @return the full time extent
   */
  @Override
  public TimeExtent getFullTimeExtent() {
    return mTimeAwareImpl.getFullTimeExtent();
  }

  /**
   * Returns the time interval allowed between time extents.
   *
   * @return basic interval of current time extent
   */
  @Override
  public TimeValue getTimeInterval() {
    return mTimeAwareImpl.getTimeInterval();
  }

  /**
   * Returns the time offset value.
   *
   * @return time offset value
   */
  @Override
  public TimeValue getTimeOffset() {
    return mTimeAwareImpl.getTimeOffset();
  }

  /**
   * Returns a boolean indicating if time filtering for this TimeAware object is enabled.
   *
   * @return true if time filtering is enabled
   */
  @Override
  public boolean isTimeFilteringEnabled() {
    return mTimeAwareImpl.isTimeFilteringEnabled();
  }

  /**
   * Sets a boolean indicating if time filtering for this TimeAware object is enabled.
   *
   * @param isTimeFilteringEnabled true set time filtering to enabled
   */
  @Override
  public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) {
    mTimeAwareImpl.setIsTimeFilteringEnabled(isTimeFilteringEnabled);
  }

  /**
   * Returns a boolean indicating if time filtering is supported for this TimeAware object.
   *
   * @return true if time filtering is supported
   */
  @Override
  public boolean isTimeFilteringSupported() {
    return mTimeAwareImpl.isTimeFilteringSupported();
  }

  /**
   * Sets the time offset value to offset the current time extents.
   *
   * @param offsetValue the time offset value to set
   */
  @Override
  public void setTimeOffset(TimeValue offsetValue) {
    mTimeAwareImpl.setTimeOffset(offsetValue);
  }

  /**
   * Adds a fullTimeExtentChangedEvent listener that listens for the full time extent being changed.
   *
   * @param fullTimeExtentChangedListener to be set as the listener
   */
  @Override
  public void addFullTimeExtentChangedListener(FullTimeExtentChangedListener fullTimeExtentChangedListener) {
    mTimeAwareImpl.addFullTimeExtentChangedListener(fullTimeExtentChangedListener);
  }

  /**
   * Removes a FullTimeExtentChangedListener that is listening for the full time extent being changed.
   *
   * @param fullTimeExtentChangedListener to be removed
   * @return true if successfully removed
   */
  @Override
  public boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener fullTimeExtentChangedListener) {
    return mTimeAwareImpl.removeFullTimeExtentChangedListener(fullTimeExtentChangedListener);
  }

  /**
   * Ask the request handler to queue a request.
   *
   * @param request the request to execute
   */

  @Override
  protected void onRequestRequired(CoreRequest request) {

    // Core requests go through the shared request handler, with this layer passed as the
    // RemoteResource that supplies credential and request configuration.
    mRequestHandler.executeRequestAsync(request, this);
  }

}
