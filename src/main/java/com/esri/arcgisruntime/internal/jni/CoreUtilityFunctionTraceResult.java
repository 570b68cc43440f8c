/*
 * A trace result wrapper whose one query returns the function outputs as a CoreArray built from a
 * native handle; handle storage and disposal come from CoreUtilityTraceResult.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityFunctionTraceResult extends CoreUtilityTraceResult {
    
  /**
   * Returns null for handle 0; otherwise the given handle is adopted by a fresh wrapper whose own
   * handle starts at 0.
   */
  public static CoreUtilityFunctionTraceResult createCoreUtilityFunctionTraceResultFromHandle(long handle) {
  	CoreUtilityFunctionTraceResult result = null;
  	if (handle != 0) {
  		result = new CoreUtilityFunctionTraceResult();
  		if (result.getHandle() != 0) {
  			nativeDestroy(result.getHandle());
  		}
  		result.setHandle(handle);
  	}
  	return result;
  }
  
	/**
   * Do not call this constructor directly, unless you know what you are doing.
   */    
  private CoreUtilityFunctionTraceResult() {
    mHandle = 0;
  }

  private static native long nativeGetFunctionOutputs(long handle);
  
  public CoreArray getFunctionOutputs() {
  	return CoreArray.createFromHandle(nativeGetFunctionOutputs(getHandle()));
  }
}
