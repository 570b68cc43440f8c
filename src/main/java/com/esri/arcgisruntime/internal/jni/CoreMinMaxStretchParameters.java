/*
 * Wraps a native min-max stretch parameter object held by a long handle. Instances are built
 * either from an existing handle through the static factory or by passing vectors of minimum and
 * maximum values to native code, and the two getters read those values back as arrays through the
 * same handle.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * MinMaxStretchParameters.
 * 
 */
public class CoreMinMaxStretchParameters extends CoreStretchParameters {

  public static CoreMinMaxStretchParameters createCoreMinMaxStretchParametersFromHandle(long handle) {
    CoreMinMaxStretchParameters result = null;
    // A zero handle yields null instead of a wrapper.
    if (handle != 0) {
      result = new CoreMinMaxStretchParameters();

      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }

      result.setHandle(handle);
    }

    return result;
  }

  private CoreMinMaxStretchParameters() {
  }
  
  /**
   * Constructor for a CoreMinMaxStretchParameters.
   *
   */
  public CoreMinMaxStretchParameters(CoreVector minValues, CoreVector maxValues) {
    // A null vector is passed to native code as handle 0.
    setHandle(nativeCreateWithMinValuesAndMaxValues(minValues != null ? minValues.getHandle() : 0 , maxValues != null ? maxValues.getHandle() : 0));
  }
  
  /**
   * The maximum values used for stretching the raster data.
   */
  public CoreArray getMaxValues() {
    return CoreArray.createFromHandle(nativeGetMaxValues(getHandle()));
  }
  
  /**
   * The minimum values used for stretching the raster data.
   */
  public CoreArray getMinValues() {
    return CoreArray.createFromHandle(nativeGetMinValues(getHandle()));
  }

  private static native long nativeCreateWithMinValuesAndMaxValues(long minValues, long maxValues);

  private static native long nativeGetMaxValues(long handle);

  private static native long nativeGetMinValues(long handle);
}
