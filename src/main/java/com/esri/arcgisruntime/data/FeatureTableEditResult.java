package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFeatureTableEditResult;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Feature service responses for each feature updated for a {@link FeatureTable}.
 *
 * @see FeatureEditResult
 * @see ArcGISFeatureTable#applyEditsAsync()
 */
public final class FeatureTableEditResult {

  private final CoreFeatureTableEditResult mCoreFeatureTableEditResult;

  private FeatureTable mFeatureTable;
  private List<FeatureEditResult> mFeatureEditResults;

  private FeatureTableEditResult(CoreFeatureTableEditResult coreFeatureTableEditResult) {
    mCoreFeatureTableEditResult = coreFeatureTableEditResult;
  }

  /**
   * Returns the list of {@link FeatureEditResult}s for the associated edit operation.
   *
   * @return the edit results
   */
  public final List<FeatureEditResult> getEditResult() {
    if (mFeatureEditResults == null) {
      // Wrapped once and cached; the same list instance is returned on every later call.
      mFeatureEditResults = UnmodifiableListImpl.createFromInternal(mCoreFeatureTableEditResult.getEditResults());
    }
    return mFeatureEditResults;
  }

  /**
   * Returns the {@link FeatureTable} associated with this {@link FeatureTableEditResult}.
   *
   * @return the feature table
   */
  public final FeatureTable getFeatureTable() {
    if (mFeatureTable == null) {
      // Converted lazily and cached, so repeated calls return the same table object.
      mFeatureTable = CoreTypeConverterUtil.convertToPublic(mCoreFeatureTableEditResult.getFeatureTable());
    }
    return mFeatureTable;
  }

  /**
   * @exclude
   */
  public static FeatureTableEditResult createFromInternal(CoreFeatureTableEditResult coreFeatureTableEditResult) {
    // A null core result maps to null instead of to a wrapper around nothing.
    return coreFeatureTableEditResult != null ? new FeatureTableEditResult(coreFeatureTableEditResult) : null;
  }
}
