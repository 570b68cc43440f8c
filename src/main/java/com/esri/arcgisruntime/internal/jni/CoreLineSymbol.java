/*
 * Reads and writes a native line symbol's anti-aliasing, color and width through its handle, and
 * compares two symbols natively.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreLineSymbol extends CoreSymbol {

  /**
   * Returns null for handle 0; otherwise it destroys any handle from construction before adopting
   * the given one.
   */
  public static CoreLineSymbol createCoreLineSymbolFromHandle(long handle) {
    CoreLineSymbol result = null;
    if (handle != 0) {
      result = new CoreLineSymbol();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  protected CoreLineSymbol() {
  }

  public boolean getAntiAlias() {
    return nativeGetAntiAlias(getHandle());
  }

  public void setAntiAlias(boolean value) {
    nativeSetAntiAlias(getHandle(), value);
  }

  public CoreColor getColor() {
    return CoreColor.createFromHandle(nativeGetColor(getHandle()));
  }

  /**
   * A null color is passed as handle 0.
   */
  public void setColor(CoreColor value) {
    nativeSetColor(getHandle(),
        (value != null) ? value.getHandle() : 0
    );
  }

  public float getWidth() {
    return nativeGetWidth(getHandle());
  }

  public void setWidth(float value) {
    nativeSetWidth(getHandle(), value);
  }

  /**
   * The native side compares the two handles, with null sent as 0. Because the parameter type is
   * CoreLineSymbol, calls made through equals(Object) do not reach this method.
   */
  public boolean equals(CoreLineSymbol rhs) {
    return nativeEquals(getHandle(),
        (rhs != null) ? rhs.getHandle() : 0);
  }

  private static native boolean nativeEquals(long handle, long rhsHandle);
  private static native boolean nativeGetAntiAlias(long handle);
  private static native long nativeGetColor(long handle);
  private static native float nativeGetWidth(long handle);
  private static native void nativeSetAntiAlias(long handle, boolean value);
  private static native void nativeSetColor(long handle,
      long valueHandle);
  private static native void nativeSetWidth(long handle, float value);
}
