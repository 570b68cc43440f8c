/*
 * Wraps a native area unit, which is created from an area unit id, derived from a linear unit, or
 * adopted from a handle, and forwards every conversion to native code. Conversions either go
 * between two area units or use square meters as the common base. The id is read back through
 * CoreAreaUnitId.fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreAreaUnit extends CoreUnit {

  private CoreAreaUnit() {
    super();
  }

  /**
   * The private constructor only runs super(), but any handle it may have produced is destroyed
   * before the given one is adopted; handle 0 gives null.
   */
  public static CoreAreaUnit createCoreAreaUnitFromHandle(long handle) {
    CoreAreaUnit o = null;

    if (handle != 0) {
      o = new CoreAreaUnit();
      if (o.mHandle != 0) {
        nativeDestroy(o.mHandle);
      }

      o.setHandle(handle);
    }

    return o;
  }

  /**
   * areaUnitId must not be null, since its code is read directly.
   */
  public CoreAreaUnit(CoreAreaUnitId areaUnitId) {
    setHandle(nativeCreate(areaUnitId.getValue()));
  }

  /**
   * A null linearUnit reaches native code as handle 0.
   */
  public CoreAreaUnit(CoreLinearUnit linearUnit) {
    setHandle(nativeCreateFromLinearUnit(linearUnit != null ? linearUnit.getHandle() : 0));
  }

  /**
   * Throws UnsupportedOperationException if native code reports a code that CoreAreaUnitId does
   * not list.
   */
  public CoreAreaUnitId getAreaUnitId() {
    return CoreAreaUnitId.fromValue(nativeGetAreaUnitId(getHandle()));
  }

  /**
   * Argument order mirrors convertTo below; native code does the arithmetic, and a null unit is
   * passed as handle 0.
   */
  public double convertFrom(CoreAreaUnit areaUnit, double area) {
    return nativeConvertFrom(getHandle(), areaUnit != null ? areaUnit.getHandle() : 0, area);
  }

  public double convertTo(CoreAreaUnit toAreaUnit, double area) {
    return nativeConvertTo(getHandle(), toAreaUnit != null ? toAreaUnit.getHandle() : 0, area);
  }

  public double fromSquareMeters(double squareMeters) {
    return nativeFromSquareMeters(getHandle(), squareMeters);
  }

  public double toSquareMeters(double area) {
    return nativeToSquareMeters(getHandle(), area);
  }

  // region private static native method(s)

  private static native double nativeConvertFrom(long handle, long areaUnitHandle, double area);
  private static native double nativeConvertTo(long handle, long toAreaUnitHandle, double area);
  private static native long nativeCreate(int areaUnitId);
  private static native long nativeCreateFromLinearUnit(long linearUnitHandle);
  private static native double nativeFromSquareMeters(long handle, double squareMeters);
  private static native int nativeGetAreaUnitId(long handle);
  private static native double nativeToSquareMeters(long handle, double area);


  // endregion

}
