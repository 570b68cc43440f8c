/*
 * Wraps a native contingent value tied to one coded value. createFromInternal returns null for
 * null input and otherwise looks the wrapper up through a shared static WeakRefWrapperCache. The
 * coded value itself is converted once and kept in a field.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreContingentCodedValue;

/**
 * Represents a contingent value associated with a single coded value.
 *
 * @see ContingentValue
 */
@SuppressWarnings("WeakerAccess")
public class ContingentCodedValue extends ContingentValue {

  private final CoreContingentCodedValue mCoreContingentCodedValue;
  private CodedValue mCodedValue;

  /**
   * The callback constructs with false, which leaves registration to the cache that invoked it
   * rather than to the constructor.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreContingentCodedValue, ContingentCodedValue> WRAPPER_CALLBACK
      = value -> new ContingentCodedValue(value, false);

  private static final WeakRefWrapperCache<CoreContingentCodedValue, ContingentCodedValue> WRAPPER_CACHE
      = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  private ContingentCodedValue(CoreContingentCodedValue coreContingentCodedValue, boolean addToCache) {
    super(coreContingentCodedValue);
    mCoreContingentCodedValue = coreContingentCodedValue;
    if (addToCache) {
      WRAPPER_CACHE.addWrapper(this, coreContingentCodedValue);
    }
  }

  /**
   * The coded value.
   *
   * @return the coded value property
   */
  public CodedValue getCodedValue() {
    // The first call converts the native coded value and stores it, and later calls return that
    // same CodedValue. A null conversion result is retried on the next call.
    if(mCodedValue == null) {
      mCodedValue = CodedValue.createFromInternal(mCoreContingentCodedValue.getCodedValue());
    }
    return mCodedValue;
  }

  @Override
  public CoreContingentCodedValue getInternal() {
    return mCoreContingentCodedValue;
  }

  public static ContingentCodedValue createFromInternal(CoreContingentCodedValue coreContingentCodedValue) {
    if (coreContingentCodedValue == null) {
      return null;
    }

    return WRAPPER_CACHE.getWrapper(coreContingentCodedValue);
  }
}
