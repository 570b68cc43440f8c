/*
 * Wraps a native linear unit created from a unit id or derived from an area unit. It delegates
 * conversions between units, and to and from meters, to native code using the stored handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreLinearUnit extends CoreUnit {

  /**
   * Handle 0 yields null. Any handle left by the private constructor is destroyed before the given
   * one is adopted.
   */
  public static CoreLinearUnit createCoreLinearUnitFromHandle(long handle) {
    CoreLinearUnit result = null;
    if (handle != 0) {
      result = new CoreLinearUnit();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }
    return result;
  }

  private CoreLinearUnit() {
  }

  /**
   * Passes the id's numeric code; for example, METERS sends 9001. A null id throws
   * NullPointerException from getValue.
   */
  public CoreLinearUnit(CoreLinearUnitId linearUnitId) {
    setHandle(nativeCreate(linearUnitId.getValue()));
  }

  public CoreLinearUnit(CoreAreaUnit unit) {
    setHandle(nativeCreateFromAreaUnit((unit != null) ? unit.getHandle() : 0));
  }

  public CoreLinearUnitId getLinearUnitId() {
    return CoreLinearUnitId.fromValue(nativeGetLinearUnitId(getHandle()));
  }

  /**
   * A null unit is passed as handle 0, and the conversion itself happens natively.
   */
  public double convertFrom(CoreLinearUnit unit, double value) {
    return nativeConvertFrom(getHandle(),
        (unit != null) ? unit.getHandle() : 0, value);
  }

  public double convertTo(CoreLinearUnit unit, double value) {
    return nativeConvertTo(getHandle(),
        (unit != null) ? unit.getHandle() : 0, value);
  }

  public double fromMeters(double meters) {
    return nativeFromMeters(getHandle(), meters);
  }

  public double toMeters(double value) {
    return nativeToMeters(getHandle(), value);
  }

  private static native double nativeConvertFrom(long handle, long unitHandle,
      double value);
  private static native double nativeConvertTo(long handle, long unitHandle,
      double value);
  private static native long nativeCreate(int linearUnitId);
  private static native long nativeCreateFromAreaUnit(long unitHandle);
  private static native double nativeFromMeters(long handle, double meters);
  private static native int nativeGetLinearUnitId(long handle);
  private static native double nativeToMeters(long handle, double value);
}
