package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreScaleRangeDisplayFilter;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * The definition of a layer in a service response to display by some whereClause criteria within a scale range.
 */
public class ScaleRangeDisplayFilter extends DisplayFilter {

  private final CoreScaleRangeDisplayFilter mCoreScaleRangeDisplayFilter;

  // This is used as both a handler for when the C++ object is created and for creating the Java facade object when
  // that occurs
  private final static com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback<CoreScaleRangeDisplayFilter, ScaleRangeDisplayFilter> WRAPPER_CALLBACK =
  coreScaleRangeDisplayFilter -> new ScaleRangeDisplayFilter(coreScaleRangeDisplayFilter, false);
  /**
   * Keeps at most one Java wrapper per core filter, so createFromInternal returns the instance
   * that was built or registered first.
   */
  private final static com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache<CoreScaleRangeDisplayFilter, ScaleRangeDisplayFilter> WRAPPER_CACHE =
      new com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private ScaleRangeDisplayFilter(CoreScaleRangeDisplayFilter internal, boolean addToCache) {
    super(internal, false);
    mCoreScaleRangeDisplayFilter = internal;

    // The public constructor passes true so a later createFromInternal for this core object
    // returns this same instance. The cache callback passes false.
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, internal);
    }
  }
  /**
   * Constructs a ScaleRangeDisplayFilter for the given name, whereClause and  scale range.
   *
   * @param layerName the name of the layer
   * @param whereClause the where clause of the filter
   * @param minScale the minimum scale for the filter
   * @param maxScale the maximum scale for the filter
   */
  public ScaleRangeDisplayFilter(String layerName, String whereClause, double minScale, double maxScale) {
    this(createCore(layerName, whereClause, minScale, maxScale), true);
  }
  

  /**
   * This method calls the JNI to create the object on the internal side.
   */
  private static CoreScaleRangeDisplayFilter createCore(String layerName, String whereClause, double minScale,
                                                          double maxScale) {

    // The message names "name", not "layerName". Empty strings are rejected as well as null. The
    // scales are not checked here, so any doubles, including min above max, are passed to the core
    // object.
    Check.throwIfNullOrEmpty(layerName, "name");
    Check.throwIfNullOrEmpty(whereClause, "whereClause");

    return new CoreScaleRangeDisplayFilter(layerName, whereClause, minScale, maxScale);
  }

  /**
   * Gets the maximum scale for this filter.
   * @return the max scale
   */
  public double getMaxScale() {
    return mCoreScaleRangeDisplayFilter.getMaxScale();
  }

  /**
   * Sets the maximum scale for this filter.
   * @param maxScale the maximum scale
   */
  public void setMaxScale(double maxScale) {
    // No check against the minimum scale here; the value goes straight to the core object.
    mCoreScaleRangeDisplayFilter.setMaxScale(maxScale);
  }

  /**
   * Gets the minimum scale for this filter.
   * @return the min scale
   */
  public double getMinScale() {
    return mCoreScaleRangeDisplayFilter.getMinScale();
  }

  /**
   * Sets the minimum scale for this filter.
   * @param minScale the minimum scale
   */
  public void setMinScale(double minScale) {
    // No check against the maximum scale here; the value goes straight to the core object.
    mCoreScaleRangeDisplayFilter.setMinScale(minScale);
  }

  /**
   * Returns the internal implementation object.
   *
   * @return the object on the CoreLayer side
   */
  @Override
  public CoreScaleRangeDisplayFilter getInternal() {
    return mCoreScaleRangeDisplayFilter;
  }

  /**
   * Creates a DisplayFilter from the corresponding core object.
   *
   * @param displayFilter the internal {@link com.esri.arcgisruntime.internal.jni.CoreScaleRangeDisplayFilter}
   * @return the corresponding ScaleRangeDisplayFilter for the given core object
   */
  public static ScaleRangeDisplayFilter createFromInternal(CoreScaleRangeDisplayFilter displayFilter) {
    if (displayFilter == null) {
      return null;
    }

    // Null gives null. Otherwise the cached wrapper is returned, or one is created with addToCache
    // false.
    return WRAPPER_CACHE.getWrapper(displayFilter);
  }

}
