package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CorePointCloudLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * The PointCloudLayer is used to display a set of points generated from a lidar or photogrammetry
 * capture.  It can be used in conjunction with a
 * {@link com.esri.arcgisruntime.portal.PortalItem PortalItem} to view hosted point cloud data.
 *
 * @see com.esri.arcgisruntime.portal.Portal
 */
public final class PointCloudLayer extends Layer implements RemoteResource {

  /**
   * Cache-built wrappers pass a null portal item, so the constructor fills mItem from the core
   * layer.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CorePointCloudLayer, PointCloudLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CorePointCloudLayer, PointCloudLayer>() {
    @Override
    public PointCloudLayer wrap(CorePointCloudLayer nativeObject) {
      return new PointCloudLayer(nativeObject, null, false);
    }
  };
  private static final WeakRefWrapperCache<CorePointCloudLayer, PointCloudLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(
      WRAPPER_CALLBACK);

  private final CorePointCloudLayer mCorePointCloudLayer;
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * Creates a PointCloudLayer given a URL to a hosted point cloud layer on a server.
   *
   * @param url the URL to a hosted point cloud layer on a server
   */
  public PointCloudLayer(String url) {
    // A null or empty url throws in createCorePointCloudLayer before any core object exists.
    this(createCorePointCloudLayer(url), null, true);
  }

  /**
   * Creates a PointCloudLayer that is defined by the portal item.
   *
   * @param portalItem portal item that defines the layer
   */
  public PointCloudLayer(PortalItem portalItem) {
    this(createCorePointCloudLayer(portalItem), portalItem, true);
  }

  /**
   * Constructs a {@code PointCloudLayer} from the underlying native instance of
   * {@code CorePointCloudLayer}.
   *
   * @param corePointCloudLayer the underlying native {@code CorePointCloudLayer}
   */
  PointCloudLayer(CorePointCloudLayer corePointCloudLayer, PortalItem portalItem, boolean cached) {
    super(corePointCloudLayer);
    mCorePointCloudLayer = corePointCloudLayer;
    // With no portal item given, the item is taken from the core layer, which may give null; a
    // given item is used as it is.
    if (portalItem == null) {
      mItem = CoreTypeConverterUtil.convertToPublic(mCorePointCloudLayer.getItem());
    } else {
      mItem = portalItem;
    }
    // Only public constructors register the wrapper, so createFromInternal returns the same
    // instance afterwards.
    if (cached) {
      WRAPPER_CACHE.addWrapper(this, mCorePointCloudLayer);
    }
  }

  /**
   * Returns the scene's vertical offset.
   *
   * @return vertical offset
   */
  public final double getAltitudeOffset() {
    // There is no JavaFX property here; the value is always read from and written to the core
    // layer.
    return mCorePointCloudLayer.getAltitudeOffset();
  }

  /**
   * Sets the scene's vertical offset.
   *
   * @param altitudeOffset vertical offset
   */
  public final void setAltitudeOffset(double altitudeOffset) {
    mCorePointCloudLayer.setAltitudeOffset(altitudeOffset);
  }

  /**
   * Returns the URL from which this PointCloudLayer was loaded.
   *
   * @return URL
   */
  @Override
  public final String getUri() {
    return mCorePointCloudLayer.getURI();
  }

  /**
   * Constructs an underlying native CorePointCloudLayer given a PortalItem.
   *
   * @param portalItem a PortalItem representing the PointCloudLayer to be constructed
   * @return CorePointCloudLayer a native core CorePointCloudLayer
   */
  private static CorePointCloudLayer createCorePointCloudLayer(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CorePointCloudLayer(portalItem.getInternal());
  }

  /**
   * Constructs an underlying native CorePointCloudLayer given a URL.
   *
   * @param url the URL of the point cloud layer
   * @return CorePointCloudLayer a native core CorePointCloudLayer
   */
  private static CorePointCloudLayer createCorePointCloudLayer(String url) {
    Check.throwIfNullOrEmpty(url, "uri");
    return new CorePointCloudLayer(url);
  }

  @Override
  protected final void onRequestRequired(CoreRequest request) {
    // Requests from the core layer are run asynchronously with this layer's credential and request
    // configuration.
    mRequestHandler.executeRequestAsync(request, this);
  }

  public static PointCloudLayer createFromInternal(CorePointCloudLayer corePointCloudLayer) {
    // A null argument gives null; otherwise the cached wrapper is returned, or a new one is
    // created.
    if (corePointCloudLayer != null) {
      return WRAPPER_CACHE.getWrapper(corePointCloudLayer);
    }
    return null;
  }

  @Override
  public final CorePointCloudLayer getInternal() {
    return mCorePointCloudLayer;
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
  public final void setRequestConfiguration(RequestConfiguration configuration) {
    mRequestConfiguration = configuration;
  }
}
