package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceResult;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Not final and given a protected constructor so subtypes can be built; createFromInternal goes
 * through the type converter so it can return one of them.
 */
public class UtilityTraceResult {

  private final CoreUtilityTraceResult mCoreUtilityTraceResult;

  // Cached public properties
  private List<String> mWarnings;

  /**
   * Gets a new instance wrapping the given internal instance.
   *
   * @param coreUtilityTraceResult Core object
   * @return new instance of <code>UtilityTraceResult</code>, or <code>null</code> if input is <code>null</code>
   */
  public static UtilityTraceResult createFromInternal(CoreUtilityTraceResult coreUtilityTraceResult) {
    // Null in gives null out; for anything else the converter picks the concrete public type.
    return (coreUtilityTraceResult != null) ?
        CoreTypeConverterUtil.convertToPublic(coreUtilityTraceResult) :
        null;
  }

  /**
   * Protected constructor for non-API use
   */
  protected UtilityTraceResult(CoreUtilityTraceResult coreUtilityTraceResult) {
    mCoreUtilityTraceResult = coreUtilityTraceResult;
  }

  /**
   * Gets warnings that were generated when the trace was run.
   */
  public List<String> getWarnings() {
    if (mWarnings == null) {
      // Warnings are wrapped once in a read-only list and cached.
      mWarnings = UnmodifiableListImpl.createFromInternal(mCoreUtilityTraceResult.getWarnings());
    }
    return mWarnings;
  }

  /**
   * Gets the result of a nearest neighbor query.
   */
  public UtilityNearestNeighborResult getNearestNeighborResult() {
    // Not cached: the internal result is converted again on every call.
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceResult.getNearestNeighborResult());
  }

  /**
   * Gets the internal representation of this class.
   *
   * @return the internal representation
   */
  public CoreUtilityTraceResult getInternal() {
    return mCoreUtilityTraceResult;
  }

  /**
   * Specifies the result types of a utility trace result
   */
  public enum Type {

    /**
     * Specifies that the utility trace result is formed of utility elements.
     */
    ELEMENTS,

    /**
     * Specifies that the utility trace result is formed of trace function outputs.
     */
    FUNCTION_OUTPUTS,

    /**
     * Specifies that the utility trace result is formed of geometries.
     */
    GEOMETRY
  }
}
