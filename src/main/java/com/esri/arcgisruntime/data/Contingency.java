package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreContingency;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;

import java.util.Collections;
import java.util.Map;

/**
 * An implementation of a contingency.
 *
 * @see ContingentValuesResult
 */
public class Contingency {

  private final CoreContingency mCoreContingency;
  /**
   * Lazily created on first access and then reused.
   */
  private FeatureSubtype mSubtype;
  private Map<String, ContingentValue> mValues;

  private Contingency(CoreContingency coreContingency) {
    mCoreContingency = coreContingency;
  }

  /**
   * The contingency Id.
   */
  public int getContingencyId() {
    return mCoreContingency.getContingencyId();
  }

  /**
   * Whether the contingency is retired.
   */
  public boolean isRetired() {
    return mCoreContingency.getIsRetired();
  }

  /**
   * The subtype.
   */
  public FeatureSubtype getSubtype() {
    if(mSubtype == null) {
      // If the core subtype is null this stays null and the core is queried again on the next
      // call.
      mSubtype = FeatureSubtype.createFromInternal(mCoreContingency.getSubtype());
    }
    return mSubtype;
  }

  /**
   * An unmodifiable map keyed by field group name with a ContingentValue as the value.
   */
  public Map<String, ContingentValue> getValues() {
    if(mValues == null) {
      // Wrapped once and cached; callers get a read-only view and cannot change the core map
      // through it.
      mValues = Collections.unmodifiableMap(new DictionaryImpl<>(mCoreContingency.getValues()));
    }
    return mValues;
  }

  public CoreContingency getInternal() {
    return mCoreContingency;
  }

  /**
   * A null handle yields null rather than a wrapper.
   */
  public static Contingency createFromInternal(CoreContingency coreContingency) {
    if (coreContingency == null) {
      return null;
    }
    return new Contingency(coreContingency);
  }
}
