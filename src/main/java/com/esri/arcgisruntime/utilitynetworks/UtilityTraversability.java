package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraversability;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Defines behaviors and barriers used in conjunction with the components of a {@code UtilityTraceConfiguration} during
 * trace operation to define the scope, barriers, and function barriers.
 */
public final class UtilityTraversability {

  // defines behaviors and barriers used in conjunction with the components of a trace configuration
  private final CoreUtilityTraversability mCoreUtilityTraversability;

  // Cached public properties
  private List<UtilityTraceFunctionBarrier> mFunctionBarriers;
  /**
   * Function barriers and the condition are cached on first read; the scope is never cached.
   */
  private UtilityTraceCondition mUtilityTraceCondition;

  /**
   * Returns a new instance wrapping the given internal instance.
   *
   * @param coreUtilityTraversability internal instance
   * @return new instance, or null if the internal instance is null
   */
  public static UtilityTraversability createFromInternal(
      CoreUtilityTraversability coreUtilityTraversability) {
    return coreUtilityTraversability != null ? new UtilityTraversability(coreUtilityTraversability)
        : null;
  }

  /**
   * Wraps an existing internal instance.
   *
   * @param traversability internal instance
   */
  private UtilityTraversability(CoreUtilityTraversability traversability) {
    mCoreUtilityTraversability = traversability;
  }

  /**
   * Constructs a default {@code UtilityTraversability} object.
   */
  public UtilityTraversability() {
    // The default instance wraps a new internal traversability with its default settings.
    this(new CoreUtilityTraversability());
  }

  /**
   * Gets the {@link UtilityTraversabilityScope}. The scope is applicable to both validation consider rules and trace operations.
   *
   * @return {@code scope}
   */
  public final UtilityTraversabilityScope getScope() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraversability.getScope());
  }

  /**
   * Sets the {@link UtilityTraversabilityScope}. The scope is applicable to both validation consider rules and trace operations.
   *
   * @param scope a UtilityTraversabilityScope enumeration
   * @throws IllegalArgumentException if null
   */
  public final void setScope(UtilityTraversabilityScope scope) {
    // The reported argument name is "utilityTraversabilityScope", not the parameter name.
    Check.throwIfNull(scope, "utilityTraversabilityScope");
    mCoreUtilityTraversability.setScope(CoreTypeConverterUtil.convertToInternal(scope));
  }

  /**
   * Gets a set of barriers, defined by a {@link UtilityTraceAndCondition}, {@link UtilityTraceNotCondition} or
   * {@link UtilityTraceOrCondition}, that is evaluated against attribute values associated with network elements. This
   * is a compound statement of {@link UtilityTraceCondition} objects that form the conditional expression that is
   * evaluated against the domain network.
   * <p>
   * When evaluating the conditions in regard to path constraints, any traversed segment that evaluates as <em>{@code true}</em>
   * will not be processed or included in the results returned from the trace task.
   *
   * @return {@code barriers}
   */
  public final UtilityTraceCondition getBarriers() {
    // if no cached instance exists, get it from the internal object and convert to a public object
    if (mUtilityTraceCondition == null) {
      // Converted from the internal barrier condition once and cached.
      mUtilityTraceCondition = CoreTypeConverterUtil
          .convertToPublic(mCoreUtilityTraversability.getBarriers());
    }

    return mUtilityTraceCondition;
  }

  /**
   * Sets a set of barriers, defined by a {@link UtilityTraceAndCondition}, {@link UtilityTraceNotCondition} or
   * {@link UtilityTraceOrCondition}, that is evaluated against attribute values associated with network elements. This
   * is a compound statement of {@link UtilityTraceCondition} objects that form the conditional expression that is
   * evaluated against the domain network.
   * <p>
   * When evaluating the conditions in regard to path constraints, any traversed segment that evaluates as <em>{@code true}</em>
   * will not be processed or included in the results returned from the trace task.
   *
   * @param barriers a UtilityTraceAndCondition, UtilityTraceNotCondition or UtilityTraceOrCondition
   */
  public final void setBarriers(UtilityTraceCondition barriers) {
    mUtilityTraceCondition = barriers;

    // A null argument clears the barriers both in the cache and in the internal object.
    mCoreUtilityTraversability.setBarriers(barriers != null ? barriers.getInternal() : null);
  }

  /**
   * Gets the function barriers for this constraint.
   * <p>
   * Function barriers define a set of barriers that are evaluated based on the value of a {@link UtilityTraceFunction}
   * and a comparison operation that is typically a result of a traced upstream or downstream function.
   * <p>
   * When the function barriers are specified, any traversed segment that evaluates as {@code true} will not be
   * processed or included in the results returned from the trace task.
   *
   * @return the {@link UtilityTraceFunctionBarrier} for this network
   */
  public final List<UtilityTraceFunctionBarrier> getFunctionBarriers() {
    if (mFunctionBarriers == null) {
      // One wrapper over the internal function-barrier collection is built lazily and reused.
      mFunctionBarriers = new ListImpl<>(mCoreUtilityTraversability.getFunctionBarriers());
    }
    return mFunctionBarriers;
  }

  /**
   * Returns the internal representation of UtilityTraversability.
   *
   * @return the core utility traversability
   */
  public final CoreUtilityTraversability getInternal() {
    return mCoreUtilityTraversability;
  }
}
