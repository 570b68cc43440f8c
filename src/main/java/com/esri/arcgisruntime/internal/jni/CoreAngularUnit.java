package com.esri.arcgisruntime.internal.jni;

/**
 * Angular unit wrapper. Conversions run in native code against this wrapper's handle.
 */
public class CoreAngularUnit extends CoreUnit {
  public static CoreAngularUnit createCoreAngularUnitFromHandle(long paramLong)
  {
    CoreAngularUnit localCoreAngularUnit = null;


    if (paramLong != 0L)
    {
      localCoreAngularUnit = new CoreAngularUnit();
      if (localCoreAngularUnit.mHandle != 0L) {
        nativeDestroy(localCoreAngularUnit.mHandle);
      }
      localCoreAngularUnit.setHandle(paramLong);
    }
    return localCoreAngularUnit;
  }

  /**
   * Used only by the handle factory, which sets the handle afterwards.
   */
  private CoreAngularUnit() {}

  /**
   * The id's integer code is passed to native creation, so a null id throws NullPointerException
   * first.
   */
  public CoreAngularUnit(CoreAngularUnitId paramCoreAngularUnitId) {
    setHandle(nativeCreate(paramCoreAngularUnitId.getValue()));
  }

  public CoreAngularUnitId getAngularUnitId()
  {
    return 


      CoreAngularUnitId.fromValue(nativeGetAngularUnitId(getHandle()));
  }

  /**
   * Converts a value from the given unit into this one. A null unit reaches native code as handle
   * 0.
   */
  public double convertFrom(CoreAngularUnit paramCoreAngularUnit, double paramDouble)
  {
    long handle = 0L;if (paramCoreAngularUnit != null) {
      handle = paramCoreAngularUnit.getHandle();
    }
    return nativeConvertFrom(getHandle(), handle, paramDouble);
  }

  /**
   * Converts a value from this unit into the given one. A null unit is passed as handle 0.
   */
  public double convertTo(CoreAngularUnit paramCoreAngularUnit, double paramDouble)
  {
    long handle = 0L;if (paramCoreAngularUnit != null) {
      handle = paramCoreAngularUnit.getHandle();
    }
    return nativeConvertTo(getHandle(), handle, paramDouble);
  }

  public double fromRadians(double paramDouble)
  {
    return nativeFromRadians(getHandle(), paramDouble);
  }

  public double toRadians(double paramDouble)
  {
    return nativeToRadians(getHandle(), paramDouble);
  }

  private static native double nativeConvertFrom(long paramLong1, long paramLong2, double paramDouble);

  private static native double nativeConvertTo(long paramLong1, long paramLong2, double paramDouble);

  private static native long nativeCreate(int paramInt);

  private static native double nativeFromRadians(long paramLong, double paramDouble);

  private static native int nativeGetAngularUnitId(long paramLong);

  private static native double nativeToRadians(long paramLong, double paramDouble);
}
