/*
 * Wraps a native contingent value bounded by a minimum and a maximum. Both bounds are converted
 * from their native form on every call, with no caching. createFromInternal maps null to null and
 * otherwise looks the wrapper up through a static WeakRefWrapperCache.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreContingentRangeValue;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * Represents a contingent value limited to a range of values.
 *
 * @see ContingentValue
 */
@SuppressWarnings("WeakerAccess")
public class ContingentRangeValue extends ContingentValue {

  private final CoreContingentRangeValue mCoreContingentRangeValue;

  /**
   * Wrappers created by the cache get false, so their constructor skips addWrapper.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreContingentRangeValue, ContingentRangeValue> WRAPPER_CALLBACK
      = value -> new ContingentRangeValue(value, false);

  private static final WeakRefWrapperCache<CoreContingentRangeValue, ContingentRangeValue> WRAPPER_CACHE
      = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private ContingentRangeValue(CoreContingentRangeValue coreContingentRangeValue, boolean addToCache) {
    super(coreContingentRangeValue);
    mCoreContingentRangeValue = coreContingentRangeValue;
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreContingentRangeValue);
    }
  }

  /**
   * The max value.
   */
  public Object getMaxValue() {
    // The bound is returned as a plain Object because its Java type follows whatever the native
    // value converts to. Each call runs the conversion again.
    return CoreCollectionTypeConverterUtil.convertToPublic(mCoreContingentRangeValue.getMaxValue());
  }

  /**
   * The min value.
   */
  public Object getMinValue() {
    return CoreCollectionTypeConverterUtil.convertToPublic(mCoreContingentRangeValue.getMinValue());
  }

  @Override
  public CoreContingentRangeValue getInternal() {
    return mCoreContingentRangeValue;
  }

  public static ContingentRangeValue createFromInternal(CoreContingentRangeValue coreContingentRangeValue) {
    if (coreContingentRangeValue == null) {
      return null;
    }

    return WRAPPER_CACHE.getWrapper(coreContingentRangeValue);
  }
}
