package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.internal.arcgisservices.TimeAwareImpl;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreKMLLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;
import com.esri.arcgisruntime.ogc.kml.KmlDataset;
import com.esri.arcgisruntime.portal.PortalItem;

/**
 * A layer that displays Keyhole Markup Language (KML) data.
 *
 * <p> It can be created from a KML dataset or from a {@link PortalItem Portal Item}.
 */
public final class KmlLayer extends Layer implements TimeAware {

  /**
   * The dataset is kept when given to the constructor; otherwise it is built lazily from the
   * native layer on the first getDataset call.
   */
  private final CoreKMLLayer mCoreKMLLayer;
  private KmlDataset mKmlDataset;
  private final TimeAwareImpl mTimeAwareImpl;

  /**
   * A wrapper cache keeps one KmlLayer per native KML layer, so lookups from the native side
   * return the same instance.
   */
  private final static WeakRefWrapperCache.CreateWrapperCallback<CoreKMLLayer, KmlLayer> WRAPPER_CALLBACK = new
      KmlLayerWrapperCallback();
  private final static WeakRefWrapperCache<CoreKMLLayer, KmlLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>
      (WRAPPER_CALLBACK);

  /**
   * Constructs a KmlLayer which is made up of a single KMLDataset.
   *
   * @param dataset a KML dataset
   */
  public KmlLayer(KmlDataset dataset) {
    this(createCoreKMLLayer(dataset), dataset, true);
  }

  /**
   * Creates a KmlLayer from a Portal Item.
   *
   * @param portalItem a Portal Item pointing to a KML Resource
   */
  public KmlLayer(PortalItem portalItem) {
    this(createCoreKMLLayer(portalItem), portalItem, true);
  }

  /**
   * Create the CoreKMLLayer from the KML dataset
   *
   * @param dataset the KML dataset
   */
  private static CoreKMLLayer createCoreKMLLayer(KmlDataset dataset) {
    // Each argument is checked for null before its internal object is read, so misuse fails here
    // rather than inside native code.
    Check.throwIfNull(dataset, "kmlDataset");
    return new CoreKMLLayer(dataset.getInternal());
  }

  /**
   * Create the CoreKMLLayer from PortalItem
   *
   * @param portalItem the item
   */
  private static CoreKMLLayer createCoreKMLLayer(PortalItem portalItem) {
    Check.throwIfNull(portalItem, "portalItem");
    return new CoreKMLLayer(portalItem.getInternal());
  }

  /**
   * Creates a KmlLayer around a CoreKMLLayer made from a KML dataSet
   *
   * @param coreKmlLayer the CoreKMLLayer
   * @param mKmlDataset the kml dataset this layer was created with
   */
  KmlLayer(CoreKMLLayer coreKmlLayer, KmlDataset mKmlDataset, boolean add) {
    // Built from a dataset: the item is read from the native layer, because the dataset gives
    // none.
    super(coreKmlLayer);
    mCoreKMLLayer = coreKmlLayer;
    this.mKmlDataset = mKmlDataset;
    this.mItem = CoreTypeConverterUtil.convertToPublic(coreKmlLayer.getItem());
    // Registration comes before the time support is built; the cache callback passes false because
    // it records its own wrappers.
    if(add){
      WRAPPER_CACHE.addWrapper(this, mCoreKMLLayer);
    }
    // All time-aware calls delegate to this helper, which works against the same native layer.
    mTimeAwareImpl = new TimeAwareImpl(this,mCoreKMLLayer);
  }

  /**
   * Creates a KML Layer from a Portal Item.
   *
   * @param coreKmlLayer the CoreKMLLayer
   * @param portalItem a Portal Item pointing to a KML Resource
   */
  private KmlLayer(CoreKMLLayer coreKmlLayer, PortalItem portalItem, boolean add) {
    // Built from a portal item: the item is kept as given and the dataset stays null until
    // getDataset reads it.
    super(coreKmlLayer);
    mCoreKMLLayer = coreKmlLayer;
    this.mItem = portalItem;
    if(add){
      WRAPPER_CACHE.addWrapper(this, mCoreKMLLayer);
    }
    mTimeAwareImpl = new TimeAwareImpl(this,mCoreKMLLayer);
  }

  /**
   * Gets the KML dataset of this KML layer.
   *
   * @return a KmlDataset representing the layer
   */
  public final KmlDataset getDataset() {
    // The first call wraps the native dataset and stores it; later calls return the stored object.
    if(mKmlDataset == null){
      mKmlDataset = KmlDataset.createFromInternal(mCoreKMLLayer.getDataset());
    }
    return mKmlDataset;
  }

  /**
   * @exclude
   * Create the layer from the internal layer
   *
   * @param coreLayer the internal layer
   */
  public static KmlLayer createFromInternal(CoreKMLLayer coreLayer) {
    // A null native layer gives null; otherwise the cached wrapper is returned, or a new one is
    // created for it.
    if(coreLayer != null){
      return WRAPPER_CACHE.getWrapper(coreLayer);
    } else {
      return null;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final CoreKMLLayer getInternal() {
    return mCoreKMLLayer;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final TimeExtent getFullTimeExtent() {
    return mTimeAwareImpl.getFullTimeExtent();
  }

  /**
  {@inheritDoc}
   */
  @Override
  public final TimeValue getTimeInterval() {
    return mTimeAwareImpl.getTimeInterval();
  }

  /**
  {@inheritDoc}
   */
  @Override
  public final TimeValue getTimeOffset() {
    return mTimeAwareImpl.getTimeOffset();
  }

  /**
  {@inheritDoc}
   */
  @Override
  public final boolean isTimeFilteringEnabled() {
    return mTimeAwareImpl.isTimeFilteringEnabled();
  }

  /**
  {@inheritDoc}
   */
  @Override
  public final void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled){
    mTimeAwareImpl.setIsTimeFilteringEnabled(isTimeFilteringEnabled);
  }

  /**
  {@inheritDoc}
   */
  @Override
  public final boolean isTimeFilteringSupported() {
    return mTimeAwareImpl.isTimeFilteringSupported();
  }

  /**
  {@inheritDoc}
   */
  @Override
  public final void setTimeOffset(TimeValue timeOffset){
    mTimeAwareImpl.setTimeOffset(timeOffset);
  }

  /**
  {@inheritDoc}
   */
  @Override
  public final void addFullTimeExtentChangedListener(FullTimeExtentChangedListener listener){
    mTimeAwareImpl.addFullTimeExtentChangedListener(listener);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener listener){
    return mTimeAwareImpl.removeFullTimeExtentChangedListener(listener);
  }
  /**
   * {@inheritDoc}
   */
  @Override
  protected final void onRequestRequired(CoreRequest request) {
    // Requests carry no credential or configuration, because this layer does not keep either.
    mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
  }
}
