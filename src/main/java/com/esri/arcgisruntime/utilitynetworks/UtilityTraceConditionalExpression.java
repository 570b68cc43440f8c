package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceConditionalExpression;

/**
 * Keeps a second, narrower-typed reference to the same core object it passes to the superclass.
 * This lets the getInternal override return CoreUtilityTraceConditionalExpression without a cast.
 */
public abstract class UtilityTraceConditionalExpression extends UtilityTraceCondition {

  private final CoreUtilityTraceConditionalExpression mCoreUtilityTraceConditionalExpression;

  protected UtilityTraceConditionalExpression(
      CoreUtilityTraceConditionalExpression coreUtilityTraceConditionalExpression) {
    super(coreUtilityTraceConditionalExpression);
    mCoreUtilityTraceConditionalExpression = coreUtilityTraceConditionalExpression;
  }

  @Override
  public CoreUtilityTraceConditionalExpression getInternal() {
    return mCoreUtilityTraceConditionalExpression;
  }
}
