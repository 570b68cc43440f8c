/*
 * Wraps a native angular unit that is built from a CoreAngularUnitId code. Conversions between
 * units, and to and from radians, are computed by native methods on the unit's handle.
 * createCoreAngularUnitFromHandle adopts an existing handle and returns null for 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreAngularUnit extends CoreUnit {
  public static CoreAngularUnit createCoreAngularUnitFromHandle(long handle)
  {
    CoreAngularUnit newCoreAngularUnit = null;


    if (handle != 0L)
    {
      newCoreAngularUnit = new CoreAngularUnit();
      if (newCoreAngularUnit.mHandle != 0L) {
        nativeDestroy(newCoreAngularUnit.mHandle);
      }
      newCoreAngularUnit.setHandle(handle);
    }
    return newCoreAngularUnit;
  }

  private CoreAngularUnit() {}

  public CoreAngularUnit(CoreAngularUnitId angularUnitId) {
    // angularUnitId must not be null, because getValue() is called on it. The native constructor
    // receives only its integer code.
    setHandle(nativeCreate(angularUnitId.getValue()));
  }

  /**
   * The native id is mapped back through fromValue, which throws for any code that no
   * CoreAngularUnitId constant carries.
   */
  public CoreAngularUnitId getAngularUnitId()
  {
    return 


      CoreAngularUnitId.fromValue(nativeGetAngularUnitId(getHandle()));
  }

  public double convertFrom(CoreAngularUnit angularUnit, double value)
  {
    // A null unit is sent as handle 0. convertTo below maps a null unit the same way.
    long handle = 0L;if (angularUnit != null) {
      handle = angularUnit.getHandle();
    }
    return nativeConvertFrom(getHandle(), handle, value);
  }

  public double convertTo(CoreAngularUnit angularUnit, double value)
  {
    long handle = 0L;if (angularUnit != null) {
      handle = angularUnit.getHandle();
    }
    return nativeConvertTo(getHandle(), handle, value);
  }

  public double fromRadians(double radians)
  {
    return nativeFromRadians(getHandle(), radians);
  }

  public double toRadians(double value)
  {
    return nativeToRadians(getHandle(), value);
  }

  private static native double nativeConvertFrom(long handle, long angularUnitHandle, double value);

  private static native double nativeConvertTo(long handle, long angularUnitHandle, double value);

  private static native long nativeCreate(int angularUnitId);

  private static native double nativeFromRadians(long handle, double radians);

  private static native int nativeGetAngularUnitId(long handle);

  private static native double nativeToRadians(long handle, double value);
}
