/*
 * Wraps a native contingent values result and exposes its contingent values in two ways: one list
 * across all field groups, and a map from field group name to a list. Each view is converted from
 * the native result on its first call and cached in its own field, independently of the other.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreContingentValuesResult;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The result of getting the contingent values.
 */
@SuppressWarnings("WeakerAccess")
public class ContingentValuesResult {

  private final CoreContingentValuesResult mCoreContingentValuesResult;
  private List<ContingentValue> mContingentValuesAllGroups;
  private Map<String, List<ContingentValue>> mContingentValuesByFieldGroup;

  private ContingentValuesResult(CoreContingentValuesResult coreContingentValuesResult) {
    mCoreContingentValuesResult = coreContingentValuesResult;
  }

  /**
   * List of contingent values for all field groups.
   */
  public List<ContingentValue> getContingentValuesAllGroups() {
    // The first call builds the list from the native collection, and later calls return the same
    // list object unless the conversion yielded null.
    if(mContingentValuesAllGroups == null) {
      mContingentValuesAllGroups = UnmodifiableListImpl.createFromInternal(mCoreContingentValuesResult.getContingentValuesAllGroups());
    }
    return mContingentValuesAllGroups;
  }

  /**
   * An unmodifiable map keyed by field group name with a list of ContingentValue as their values.
   */
  public Map<String, List<ContingentValue>> getContingentValuesByFieldGroup() {
    if(mContingentValuesByFieldGroup == null) {
      // The DictionaryImpl over the native dictionary is wrapped with Collections.unmodifiableMap,
      // so put and remove through the returned map throw UnsupportedOperationException.
      mContingentValuesByFieldGroup = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreContingentValuesResult.getContingentValuesByFieldGroup()));
    }
    return mContingentValuesByFieldGroup;
  }

  public CoreContingentValuesResult getInternal() {
    return mCoreContingentValuesResult;
  }
  public static ContingentValuesResult createFromInternal(CoreContingentValuesResult coreContingentValuesResult) {
    if (coreContingentValuesResult == null) {
      return null;
    }
    return new ContingentValuesResult(coreContingentValuesResult);
  }
}
