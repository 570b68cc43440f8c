/*
 * A trace result wrapper whose one query returns the traced elements as a CoreArray built from a
 * native handle; handle storage and disposal come from CoreUtilityTraceResult.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityElementTraceResult extends CoreUtilityTraceResult {
    
  /**
   * Returns null for handle 0; otherwise a new wrapper, which starts at 0, adopts the given
   * handle.
   */
  public static CoreUtilityElementTraceResult createCoreUtilityElementTraceResultFromHandle(long handle) {
  	CoreUtilityElementTraceResult result = null;
  	if (handle != 0) {
  		result = new CoreUtilityElementTraceResult();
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
  private CoreUtilityElementTraceResult() {
    mHandle = 0;
  }

  private static native long nativeGetElements(long handle);
  
  public CoreArray getElements() {
  	return CoreArray.createFromHandle(nativeGetElements(getHandle()));
  }
}
