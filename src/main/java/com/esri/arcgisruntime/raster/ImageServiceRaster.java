package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.arcgisservices.ArcGISImageServiceInfo;
import com.esri.arcgisruntime.internal.jni.CoreImageServiceRaster;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

/**
 * A Raster from an ArcGIS Image Service.
 */
public final class ImageServiceRaster extends Raster implements RemoteResource {

  /**
   * The mosaic rule, rendering rule and service info are read from this core object on first use
   * and then cached in the fields below.
   */
  private final CoreImageServiceRaster mCoreImageServiceRaster;
  private final RequestHandler mRequestHandler;

  /**
   * The credential and request configuration are kept only on this wrapper; no core object
   * receives them here.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  private ArcGISImageServiceInfo mServiceInfo;
  private MosaicRule mMosaicRule;
  private RenderingRule mRenderingRule;

  /**
   * Creates an ImageServiceRaster from a URL that points to an ArcGIS Image Service resource.
   * After construction, ImageServiceRaster's {@link #getServiceInfo()} method needs to be used
   * (or the Future returned from {@link #loadAsync()})
   * to ensure the raster has loaded successfully prior to displaying it.
   * <p/>
   * For example:
   * <pre><code>
   *
   *  // create new image service raster
   *  ImageServiceRaster raster = new ImageServiceRaster(url);
   *
   *  //create layer based on the image service raster
   *  RasterLayer layer = new RasterLayer(raster);
   *
   *  // add the raster layer to the map's operational layers and set viewpoint
   *   ArcGISMap map = new ArcGISMap(Basemap.createImagery());
   *   map.getOperationalLayers().add(layer);
   *   mapView.setMap(map);
   *   mapView.setViewpoint(new Viewpoint(new Point(0, 0, SpatialReferences.getWebMercator()), 300000000));
   *
   * </code></pre>
   *
   * @param url Path to the ArcGIS Image Service resource
   */
  public ImageServiceRaster(String url) {
    // The url is checked before the core object is built, so an empty url fails here, not later
    // during loading.
    this(create(url));
  }

  /**
   * Constructor which binds the wrapper to the core implementation.
   *
   * @param coreImageServiceRaster image service raster implementation
   */
  private ImageServiceRaster(CoreImageServiceRaster coreImageServiceRaster) {
    super(coreImageServiceRaster);

    mCoreImageServiceRaster = coreImageServiceRaster;
    // Each raster gets its own request handler, which serves the core's requests through
    // onRequestRequired.
    mRequestHandler = new RequestHandler();
  }

  /**
   * Creates a new image service raster.
   *
   * @param url the image service url
   * @return the image service raster
   */
  private static CoreImageServiceRaster create(String url) {
    Check.throwIfNullOrEmpty(url, "url");

    return new CoreImageServiceRaster(url);
  }

  /**
   * Gets the mosaic rule for the ArcGIS Image Service Raster.
   *
   * @return mosaic rule
   */
  public final MosaicRule getMosaicRule() {
    // The wrapper is made once and then reused, so later calls return the same instance while it
    // stays non-null.
    if (mMosaicRule == null) {
      mMosaicRule = MosaicRule.createFromInternal(mCoreImageServiceRaster.getMosaicRule());
    }
    return mMosaicRule;
  }

  /**
   * Sets the mosaic rule for the ArcGIS Image Service Raster.
   *
   * @param mosaicRule the mosaic rule
   */
  public final void setMosaicRule(MosaicRule mosaicRule) {
    // A null rule is passed to the core as null, and the cache is updated after the core, so the
    // two stay in agreement.
    mCoreImageServiceRaster.setMosaicRule(mosaicRule == null ? null : mosaicRule.getInternal());
    mMosaicRule = mosaicRule;
  }

  /**
   * Gets the rendering rules to apply to this image service request.
   *
   * @return the rendering rule
   */
  public final RenderingRule getRenderingRule() {
    if (mRenderingRule == null) {
      mRenderingRule = RenderingRule.createFromInternal(mCoreImageServiceRaster.getRenderingRule());
    }
    return mRenderingRule;
  }

  /**
   * Sets the rendering rules to apply to this image service request.
   *
   * @param renderingRule to apply to the image service request.
   */
  public final void setRenderingRule(RenderingRule renderingRule) {
    // Unlike the mosaic rule, a rendering rule cannot be cleared with null.
    Check.throwIfNull(renderingRule, "renderingRule");
    mCoreImageServiceRaster.setRenderingRule(renderingRule.getInternal());
    mRenderingRule = renderingRule;
  }

  /**
   * Gets the image service information for the layer. Returns null until the layer is loaded.
   *
   * @return the image service information
   */
  public final ArcGISImageServiceInfo getServiceInfo() {
    // Because a null result is not cached, calls made before loading keep asking the core again
    // until it returns a value.
    if (mServiceInfo == null) {
      mServiceInfo = ArcGISImageServiceInfo.createFromInternal(mCoreImageServiceRaster.getServiceInfo());
    }
    return mServiceInfo;
  }

  /**
   * Sets a credential to be used when accessing secured resources.
   *
   * @param credential credential to use when connecting to a secured resource
   * @see RemoteResource#setCredential(Credential)
   */
  @Override public final void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * Returns the credential to be used when accessing secured resources. Returns null if no credential has been set.
   *
   * @return the credential to use when accessing secured resources
   */
  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets a request configuration to be used when accessing secured resources.
   *
   * @see RemoteResource#setRequestConfiguration(RequestConfiguration)
   */
  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Returns the request configuration to be used when accessing secured resources.
   * Returns null if no configuration has been set.
   *
   * @return the request configuration used when accessing the resource
   */
  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Gets the URI of the image service resource.
   *
   * @return the URI of the image service resource
   */
  @Override public final String getUri() {
    return mCoreImageServiceRaster.getURL();
  }

  @Override
  protected final void onRequestRequired(CoreRequest coreRequest) {
    // Requests that the core raises are run asynchronously, with this raster as the resource, so
    // its credential and configuration apply.
    mRequestHandler.executeRequestAsync(coreRequest, this);
  }

  /**
   * Returns the actual internal core object.
   *
   * @return the internal core object
   */
  @Override
  public final CoreImageServiceRaster getInternal() {
    return mCoreImageServiceRaster;
  }

  /**
   * Creates an ImageServiceRaster wrapping the corresponding core object. A null {@code coreImageServiceRaster}
   * returns a null ImageServiceRaster.
   *
   * @param coreImageServiceRaster corresponding native object
   * @return new ImageServiceRaster wrapping {@code coreImageServiceRaster}
   */
  public static ImageServiceRaster createFromInternal(CoreImageServiceRaster coreImageServiceRaster) {
    if (coreImageServiceRaster != null) {
      return new ImageServiceRaster(coreImageServiceRaster);
    }
    return null;
  }
}
