/*
 * Wraps a native contingent value that restricts a field to null. It adds no accessors beyond a
 * narrowed getInternal. createFromInternal returns null for null input and otherwise takes the
 * wrapper from the class's static WeakRefWrapperCache.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreContingentNullValue;

/**
 * Represents a contingent value for fields restricted to a null value.
 *
 * @see ContingentValue
 */
@SuppressWarnings("WeakerAccess")
public class ContingentNullValue extends ContingentValue {

  private final CoreContingentNullValue mCoreContingentNullValue;

  /**
   * The false flag stops the constructor from calling addWrapper when the cache itself is creating
   * the wrapper.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreContingentNullValue, ContingentNullValue> WRAPPER_CALLBACK
      = value -> new ContingentNullValue(value, false);

  private static final WeakRefWrapperCache<CoreContingentNullValue, ContingentNullValue> WRAPPER_CACHE
      = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private ContingentNullValue(CoreContingentNullValue coreContingentNullValue, boolean addToCache) {
    super(coreContingentNullValue);
    mCoreContingentNullValue = coreContingentNullValue;
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreContingentNullValue);
    }
  }

  @Override
  public CoreContingentNullValue getInternal() {
    return mCoreContingentNullValue;
  }

  /**
   * A null native value returns early, before the cache is consulted.
   */
  public static ContingentNullValue createFromInternal(CoreContingentNullValue coreContingentNullValue) {
    if (coreContingentNullValue == null) {
      return null;
    }

    return WRAPPER_CACHE.getWrapper(coreContingentNullValue);
  }
}
