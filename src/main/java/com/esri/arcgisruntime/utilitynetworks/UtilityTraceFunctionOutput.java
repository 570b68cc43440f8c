package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionOutput;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

/**
 * Contains the results of a trace function. This class is immutable. See {@link
 * UtilityTraceFunction}.
 */
public final class UtilityTraceFunctionOutput {

  private final CoreUtilityTraceFunctionOutput mCoreUtilityTraceFunctionOutput;
  private UtilityTraceFunction mFunction;
  /**
   * Both caches start null; each is filled on first request from the internal output.
   */
  private Object mResult;

  /**
   * Wraps an existing internal instance.
   */
  private UtilityTraceFunctionOutput(CoreUtilityTraceFunctionOutput coreUtilityTraceFunctionOutput) {
    mCoreUtilityTraceFunctionOutput = coreUtilityTraceFunctionOutput;
  }

  /**
   * Gets the trace function.
   *
   * @return the {@link UtilityTraceFunction} which generated the result
   */
  public final UtilityTraceFunction getFunction() {
    if (mFunction == null) {
      mFunction = UtilityTraceFunction
          .createFromInternal(mCoreUtilityTraceFunctionOutput.getFunction());
    }
    return mFunction;
  }

  /**
   * Gets the result.
   *
   * @return the result
   */
  public final Object getResult() {
    // A null result is never cached, so every call on an output without a result goes back to the
    // internal object.
    if (mResult == null) {
      CoreElement internalResult = mCoreUtilityTraceFunctionOutput.getResult();
      if (internalResult != null) {
        mResult = CoreCollectionTypeConverterUtil.convertToPublic(internalResult);
        // The internal element is disposed once converted; only the public copy is held.
        internalResult.dispose();
      }
    }
    return mResult;
  }

  /**
   * Gets the internal representation of this class.
   *
   * @return the internal representation
   */
  public final CoreUtilityTraceFunctionOutput getInternal() {
    return mCoreUtilityTraceFunctionOutput;
  }

  /**
   * Gets a new instance wrapping the given internal instance.
   *
   * @param coreUtilityTraceFunctionOutput core object
   * @return new instance of <code>UtilityTraceFunctionOutput</code>, or <code>null</code> if input is <code>null</code>
   */
  public static UtilityTraceFunctionOutput createFromInternal(
      CoreUtilityTraceFunctionOutput coreUtilityTraceFunctionOutput) {
    // Null in gives null out rather than a wrapper around nothing.
    if (coreUtilityTraceFunctionOutput == null) {
      return null;
    }
    return new UtilityTraceFunctionOutput(coreUtilityTraceFunctionOutput);
  }

}
