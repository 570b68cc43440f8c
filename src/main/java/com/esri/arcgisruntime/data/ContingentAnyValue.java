/*
 * Wraps a native "any" contingent value as a ContingentValue subtype. createFromInternal maps null
 * to null and otherwise gets the wrapper from a class-wide WeakRefWrapperCache. That cache's
 * callback builds new wrappers without having them register themselves.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreContingentAnyValue;

/**
 * Represents a contingent value limited to any of the valid values.
 *
 * @see ContingentValue
 */
@SuppressWarnings("WeakerAccess")
public class ContingentAnyValue extends ContingentValue {

  private final CoreContingentAnyValue mCoreContingentAnyValue;

  /**
   * The callback passes false, so a wrapper created by the cache does not also call addWrapper on
   * the cache from its constructor.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreContingentAnyValue, ContingentAnyValue> WRAPPER_CALLBACK
      = value -> new ContingentAnyValue(value, false);

  private static final WeakRefWrapperCache<CoreContingentAnyValue, ContingentAnyValue> WRAPPER_CACHE
      = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private ContingentAnyValue(CoreContingentAnyValue coreContingentAnyValue, boolean addToCache) {
    super(coreContingentAnyValue);
    mCoreContingentAnyValue = coreContingentAnyValue;
    // Only a true flag registers this wrapper against its native object in the shared cache.
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreContingentAnyValue);
    }
  }

  @Override
  public CoreContingentAnyValue getInternal() {
    return mCoreContingentAnyValue;
  }

  public static ContingentAnyValue createFromInternal(CoreContingentAnyValue coreContingentAnyValue) {
    if (coreContingentAnyValue == null) {
      return null;
    }

    return WRAPPER_CACHE.getWrapper(coreContingentAnyValue);
  }
}
