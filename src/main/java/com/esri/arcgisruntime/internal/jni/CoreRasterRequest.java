/*
 * Wraps a native request handle and reads its length and offset from native code on each call.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRasterRequest extends CoreRequest {

  /**
   * Returns null for a zero handle; otherwise returns a new wrapper holding the given handle,
   * which is the only way to get an instance since the constructor is private.
   */
  public static CoreRasterRequest createCoreRasterRequestFromHandle(long handle) {
    CoreRasterRequest value = null;
    if (handle != 0)
    {
      value = new CoreRasterRequest();

      // Check that value's mHandle member is not being used.

      if (value.mHandle != 0)
        CoreRasterRequest.nativeDestroy(value.mHandle);

      // Assign new value to value's mHandle member.

      value.setHandle(handle);
    }
    return value;
  }
  
  private CoreRasterRequest() {
  }

  public int getLength() {
    return CoreRasterRequest.nativeGetLength(this.getHandle());
  }

  /**
   * Offset comes back as a long, while length is an int.
   */
  public long getOffset() {
    return CoreRasterRequest.nativeGetOffset(this.getHandle());
  }

  private static native int nativeGetLength(long handle);
  private static native long nativeGetOffset(long handle);
}
