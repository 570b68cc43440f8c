package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceAndCondition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Logical AND of two conditional expressions, backed by a core AND condition built from their core
 * objects.
 */
public final class UtilityTraceAndCondition extends UtilityTraceConditionalExpression {


  private final CoreUtilityTraceAndCondition mCoreUtilityTraceAndCondition;

  private UtilityTraceConditionalExpression mLeftExpression;
  private UtilityTraceConditionalExpression mRightExpression;

  /**
   * Checks both sides for null before the core object is built, because the arguments must be
   * validated before this() runs.
   */
  private static CoreUtilityTraceAndCondition createCore(UtilityTraceConditionalExpression leftExpression,
      UtilityTraceConditionalExpression rightExpression) {
    Check.throwIfNull(leftExpression, "leftExpression");
    Check.throwIfNull(rightExpression, "rightExpression");

    return new CoreUtilityTraceAndCondition(leftExpression.getInternal(), rightExpression.getInternal());
  }

  /**
   * Creates a utility trace and condition combining the input expressions.
   * 
   * @param leftExpression expression applied to the left side of the and
   * @param rightExpression expression applied to the right side of the and
   */
  public UtilityTraceAndCondition(UtilityTraceConditionalExpression leftExpression,
      UtilityTraceConditionalExpression rightExpression) {
    // Keeps the caller's own expression objects, so the getters return them instead of fresh
    // wrappers.
    this(createCore(leftExpression, rightExpression));
    mLeftExpression = leftExpression;
    mRightExpression = rightExpression;
  }

  /**
   * Used both by the public constructor and when wrapping an existing core condition, where the
   * side fields stay null until first read.
   */
  private UtilityTraceAndCondition(CoreUtilityTraceAndCondition coreUtilityTraceAndCondition) {
    super(coreUtilityTraceAndCondition);
    mCoreUtilityTraceAndCondition = coreUtilityTraceAndCondition;
  }

  /**
   * Returns the left sided expression of the trace and condition.
   */
  public UtilityTraceConditionalExpression getLeftExpression() {
    // Converted from the core on first read; the cast assumes the core returns a conditional
    // expression.
    if (mLeftExpression == null) {
      mLeftExpression = (UtilityTraceConditionalExpression) CoreTypeConverterUtil
          .convertToPublic(mCoreUtilityTraceAndCondition.getLeftExpression());
    }
    return mLeftExpression;
  }

  /**
   * Returns the right sided expression of the trace and condition.
   */
  public UtilityTraceConditionalExpression getRightExpression() {
    if (mRightExpression == null) {
      mRightExpression = (UtilityTraceConditionalExpression) CoreTypeConverterUtil
          .convertToPublic(mCoreUtilityTraceAndCondition.getRightExpression());
    }
    return mRightExpression;
  }

  /**
   * Wraps an existing core condition without caching, so each call makes a new wrapper.
   */
  public static UtilityTraceAndCondition createFromInternal(
      CoreUtilityTraceAndCondition coreUtilityTraceAndCondition) {
    if (coreUtilityTraceAndCondition != null) {
      return new UtilityTraceAndCondition(coreUtilityTraceAndCondition);
    }
    return null;
  }

}
