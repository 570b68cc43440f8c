package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreIntegratedMeshLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * A layer that displays a 3D mesh for a scene.
 */
public final class IntegratedMeshLayer extends Layer implements RemoteResource {

  private final CoreIntegratedMeshLayer mCoreIntegratedMeshLayer;

  /**
   * The cache keeps one wrapper per native mesh layer, so a native object returned later maps back
   * to the same instance.
   * Builds a wrapper with no portal item, so the item is read from the native layer instead.
   */
  private final static WeakRefWrapperCache.CreateWrapperCallback<CoreIntegratedMeshLayer, IntegratedMeshLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreIntegratedMeshLayer, IntegratedMeshLayer>() {
    @Override
    public IntegratedMeshLayer wrap(CoreIntegratedMeshLayer coreLayer) {
      return new IntegratedMeshLayer(coreLayer, null, false);
    }
  };
  private final static WeakRefWrapperCache<CoreIntegratedMeshLayer, IntegratedMeshLayer> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);
  /**
   * Credential and request configuration are kept only in this wrapper and are not copied to the
   * native layer; requests read them because the layer passes itself as the resource.
   */
  private RequestConfiguration mRequestConfiguration;
  private Credential mCredential;

  /**
   * Creates an IntegratedMeshLayer from layered on the provided portal item.
   *
   * @param portalItem a portal item to create the layer from
   * @throws IllegalArgumentException if portalItem is null
   */
  public IntegratedMeshLayer(PortalItem portalItem) {
    // The supplied portal item is kept as given rather than being rebuilt from the native layer.
    this(createCoreIntegratedMeshLayer(portalItem), portalItem, true);
  }

  /**
   * Creates an IntegratedMeshLayer layered on the provided uri.
   *
   * @param uri the URI from which to obtain the source data for this layer
   * @throws IllegalArgumentException if uri is null or empty
   */
  public IntegratedMeshLayer(String uri) {
    this(createCoreIntegratedMeshLayer(uri), null, true);
  }

  /**
   * Create the core integrated mesh layer from a uri
   *
   * @param uri the uri to load from
   * @return a CoreIntegratedMeshLayer
   */
  private static CoreIntegratedMeshLayer createCoreIntegratedMeshLayer(String uri) {
    // A null or empty uri throws before any native object is created.
    Check.throwIfNullOrEmpty(uri, "uri");
    return new CoreIntegratedMeshLayer(uri);
  }

  /**
   * Create the core integrated mesh layer from a portal item
   *
   * @param portalItem the item to use to create the core integrated mesh layer
   * @return a CoreIntegratedMeshLayer */
  private static CoreIntegratedMeshLayer createCoreIntegratedMeshLayer(PortalItem portalItem){
    // A null item is rejected before its internal object is read.
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreIntegratedMeshLayer(portalItem.getInternal());
  }

  /**
   * Creates a IntegratedMeshLayer from the provided core layer.
   *
   * @param coreIntegratedMeshLayer the core layer
   * @param portalItem the portal item
   */
  IntegratedMeshLayer(CoreIntegratedMeshLayer coreIntegratedMeshLayer, PortalItem portalItem, boolean add) {
    super(coreIntegratedMeshLayer);
    mCoreIntegratedMeshLayer = coreIntegratedMeshLayer;
    // With no item supplied, as when created from a uri or by the cache, the item is read from the
    // native layer and can be null.
    if (portalItem == null) {
      this.mItem = CoreTypeConverterUtil.convertToPublic(coreIntegratedMeshLayer.getItem());
    } else {
      this.mItem = portalItem;
    }
    // The cache callback passes false because the cache registers the wrappers it creates.
    if(add){
      WRAPPER_CACHE.addWrapper(this, mCoreIntegratedMeshLayer);
    }
  }

  /**
   * Gets the altitude offset. 
   *
   * @return a double value
   */
  public final double getAltitudeOffset() {
    return mCoreIntegratedMeshLayer.getAltitudeOffset();
  }

  /**
   * Sets the altitude offset. Use this to adjust its z-position in the scene. 
   *
   * @param altitudeOffset an altitude offset value
   */
  public final void setAltitudeOffset(double altitudeOffset) {
    mCoreIntegratedMeshLayer.setAltitudeOffset(altitudeOffset);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final CoreIntegratedMeshLayer getInternal() {
    return mCoreIntegratedMeshLayer;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public final Credential getCredential() {
    return mCredential;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public final void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public final RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public final void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   *{@inheritDoc}
   */
  @Override
  public final String getUri() {
    return mCoreIntegratedMeshLayer.getURI();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected final void onRequestRequired(CoreRequest request) {
    // Passes this layer as the resource, so requests use the credential and request configuration
    // set here.
    mRequestHandler.executeRequestAsync(request, this);
  }

  /**
   * @exclude Create a IntegratedMeshLayer around the provided internal object.
   * @param internal the internal CoreIntegratedMeshLayer
   */
  public static IntegratedMeshLayer createFromInternal(CoreIntegratedMeshLayer internal) {
    if(internal != null){
      return WRAPPER_CACHE.getWrapper(internal);
    } else {
      return null;
    }
  }
}
