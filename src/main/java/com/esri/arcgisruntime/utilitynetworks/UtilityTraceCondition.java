package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;

/**
 * Abstract base that holds the core trace condition passed through its protected constructor and
 * returns it from getInternal. Subclasses may override getInternal with a narrower type.
 */
public abstract class UtilityTraceCondition {

  private final CoreUtilityTraceCondition mCoreUtilityTraceCondition;

  protected UtilityTraceCondition(CoreUtilityTraceCondition coreUtilityTraceCondition) {
    mCoreUtilityTraceCondition = coreUtilityTraceCondition;
  }

  public CoreUtilityTraceCondition getInternal() {
    return mCoreUtilityTraceCondition;
  }

}
