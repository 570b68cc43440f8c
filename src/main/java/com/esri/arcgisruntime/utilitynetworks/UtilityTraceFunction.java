package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunction;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A function trace.
 */
public final class UtilityTraceFunction {

  /**
   * This is the core function all accessors delegate to; the type is fixed once constructed, since
   * no setter exists for it.
   */
  private final CoreUtilityTraceFunction mCoreUtilityTraceFunction;
  private UtilityNetworkAttribute mUtilityNetworkAttribute;
  private UtilityTraceCondition mCondition;

  /**
   * Returns null for a null core function, so a missing value passes through unchanged.
   */
  public static UtilityTraceFunction createFromInternal(CoreUtilityTraceFunction utilityTraceFunction) {
    if(utilityTraceFunction != null){
      return new UtilityTraceFunction(utilityTraceFunction);
    }
    return null;
  }

  private UtilityTraceFunction(CoreUtilityTraceFunction utilityTraceFunction) {
    mCoreUtilityTraceFunction = utilityTraceFunction;
  }

  /**
   * Constructs function trace with the specified type and network attribute.
   *
   * @param functionType the function's type
   * @param networkAttribute the function's network attribute
   */
  public UtilityTraceFunction(UtilityTraceFunctionType functionType, UtilityNetworkAttribute networkAttribute){
    // Both arguments are required; a null argument throws before any core object is created.
    Check.throwIfNull(functionType, "functionType");
    Check.throwIfNull(networkAttribute, "networkAttribute");
    mCoreUtilityTraceFunction = new CoreUtilityTraceFunction(CoreTypeConverterUtil.convertToInternal(functionType), networkAttribute.getInternal());
  }

  /**
   * Constructs function trace with the specified type, network attribute, and condition.
   *
   * @param functionType the function's type
   * @param networkAttribute the function's network attribute
   * @param condition the function's condition
   */
  public UtilityTraceFunction(UtilityTraceFunctionType functionType, UtilityNetworkAttribute networkAttribute, UtilityTraceCondition condition){
    Check.throwIfNull(functionType, "functionType");
    Check.throwIfNull(networkAttribute, "networkAttribute");
    // In this overload the condition is mandatory too. To get a function without a condition, use
    // the two-argument constructor.
    Check.throwIfNull(condition, "condition");
    mCoreUtilityTraceFunction = new CoreUtilityTraceFunction(CoreTypeConverterUtil.convertToInternal(functionType), networkAttribute.getInternal(), condition.getInternal());
  }

  /**
   * Gets the function's type.
   *
   * @return the function's type.
   */
  public final UtilityTraceFunctionType getFunctionType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceFunction.getFunctionType());
  }

  /**
   * Gets the function's network attribute.
   *
   * @return the function's network attribute.
   */
  public final UtilityNetworkAttribute getNetworkAttribute() {
    // The attribute wrapper is cached on first read; there is no setter, so it cannot become
    // stale.
    if(mUtilityNetworkAttribute == null){
      mUtilityNetworkAttribute = UtilityNetworkAttribute.createFromInternal(mCoreUtilityTraceFunction.getNetworkAttribute());
    }
    return mUtilityNetworkAttribute;
  }

  /**
   * Gets the function's condition.
   * <p>
   * Use {@link UtilityTraceFunction#setCondition(UtilityTraceCondition)} to set the trace condition.
   *
   * @return the function's condition
   */
  public final UtilityTraceCondition getCondition() {
    if(mCondition == null){
      // The core condition is converted to its public subtype once and cached, and setCondition
      // replaces that cached value.
      mCondition = CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceFunction.getCondition());
    }
    return mCondition;
  }

  /**
   * Sets the function's condition.
   *
   * @param condition the function's condition
   */
  public final void setCondition(UtilityTraceCondition condition) {
    // Null clears the condition in the core, and the next get asks the core again.
    mCondition = condition;
    mCoreUtilityTraceFunction.setCondition(condition != null ? condition.getInternal() : null);
  }

  public final CoreUtilityTraceFunction getInternal() {
    return mCoreUtilityTraceFunction;
  }
}
