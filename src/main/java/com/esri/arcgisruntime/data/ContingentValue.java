package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreContingentValue;

/**
 * Base class for values belonging to a Field Group.
 *
 * <p>Values can have one of four types each associated with an extended type:
 *
 * <p>{@literal RANGE - com.esri.arcgisruntime.data.ContingentRangeValue}
 * <p>{@literal CODED - com.esri.arcgisruntime.data.ContingentCodedValue}
 * <p>{@literal NULL - com.esri.arcgisruntime.data.ContingentNullValue}
 * <p>{@literal ANY - com.esri.arcgisruntime.data.ContingentAnyValue}
 *
 * <p>Each contingent value object is derived from this class.
 *
 * @see ContingentRangeValue
 * @see ContingentCodedValue
 * @see ContingentAnyValue
 * @see ContingentNullValue
 * @see ContingentValuesDefinition
 * @see ContingentValuesResult
 */
@SuppressWarnings("WeakerAccess")
public class ContingentValue {
  /**
   * Subclasses keep their own typed handle to the same core object and override getInternal to
   * return it.
   */
  private final CoreContingentValue mCoreContingentValue;

  /**
   * Protected so only the typed subclasses are created; each caches wrappers by core object.
   */
  protected ContingentValue(CoreContingentValue coreContingencyValue) {
    mCoreContingentValue = coreContingencyValue;
  }

  public CoreContingentValue getInternal() {
    return mCoreContingentValue;
  }
}
