/*
 * Holds the settings of a geodesic ellipse in a native object reached through a long handle:
 * center, two semi-axis lengths, axis direction, angular and linear units, point and segment
 * limits, and output geometry type. Each getter and setter forwards directly to a static native
 * method. Object-typed values cross as handles, with null sent as 0, and enum values cross as
 * ints. Each instance owns its native object until dispose or the finalizer destroys it, once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeodesicEllipseParameters
{
  /**
   * Makes disposeInner act only on its first call, so dispose and finalize never both destroy the
   * object.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    
  /**
   * Zero after disposal; native calls after that receive 0.
   */
  protected long mHandle;
  
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Returns null for a zero handle; otherwise the wrapper owns the given handle from then on.
   */
  public static CoreGeodesicEllipseParameters createCoreGeodesicEllipseParametersFromHandle(long handle) {
    CoreGeodesicEllipseParameters result = null;
    if (handle != 0) {
      result = new CoreGeodesicEllipseParameters();
      // release the native object the default constructor made before adopting the given handle
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.setHandle(handle);
    }

    return result;
  }
  
  /**
   * Creates a native object with the native defaults, which the setters can then adjust.
   */
  public CoreGeodesicEllipseParameters()
  {
    setHandle(nativeCreate());
  }
  
  /**
   * Null unit or center references are passed as handle 0, but outGeometryType must not be null
   * because getValue is called on it.
   */
  public CoreGeodesicEllipseParameters(double axisDirection, CoreAngularUnit angularUnit, CorePoint center, CoreLinearUnit linearUnit, long maxPointCount, double maxSegmentLength, CoreGeometryType outGeometryType, double semiAxis1Length, double semiAxis2Length)
  {
    setHandle(nativeCreateWith(axisDirection, angularUnit != null ? angularUnit.getHandle() : 0, center != null ? center.getHandle() : 0, linearUnit != null ? linearUnit.getHandle() : 0, maxPointCount, maxSegmentLength, outGeometryType.getValue(), semiAxis1Length, semiAxis2Length));
  }
  
  /**
   * Fills in only the center and the two semi-axis lengths; the other settings keep their native
   * defaults.
   */
  public CoreGeodesicEllipseParameters(CorePoint center, double semiAxis1Length, double semiAxis2Length)
  {
    setHandle(nativeCreateWithCenterAndAxisLengths(center != null ? center.getHandle() : 0, semiAxis1Length, semiAxis2Length));
  }

  public long getHandle()
  {
    return mHandle;
  }
  
  public CoreAngularUnit getAngularUnit()
  {
    // Wraps the handle returned by native code through the unit type's own factory; getCenter and
    // getLinearUnit do the same for their types.
    return CoreAngularUnit.createCoreAngularUnitFromHandle(nativeGetAngularUnit(getHandle()));
  }
  
  public void setAngularUnit(CoreAngularUnit angularUnit)
  {
    // Passing null clears the angular unit by sending handle 0; setCenter and setLinearUnit follow
    // the same rule.
    nativeSetAngularUnit(getHandle(), angularUnit != null ? angularUnit.getHandle() : 0);
  }
  
  public double getAxisDirection()
  {
    return nativeGetAxisDirection(getHandle());
  }
  
  public void setAxisDirection(double axisDirection)
  {
    nativeSetAxisDirection(getHandle(), axisDirection);
  }
  
  public CorePoint getCenter()
  {
    return CorePoint.createCorePointFromHandle(nativeGetCenter(getHandle()));
  }
  
  public void setCenter(CorePoint center)
  {
    nativeSetCenter(getHandle(), center != null ? center.getHandle() : 0);
  }
  
  public CoreGeometryType getGeometryType()
  {
    // The int from native code is mapped back with CoreGeometryType.fromValue.
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }
  
  public void setGeometryType(CoreGeometryType geometryType)
  {
    // geometryType must not be null, because its getValue is called.
    nativeSetGeometryType(getHandle(), geometryType.getValue());
  }
  
  public CoreLinearUnit getLinearUnit()
  {
    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetLinearUnit(getHandle()));
  }
  
  public void setLinearUnit(CoreLinearUnit linearUnit)
  {
    nativeSetLinearUnit(getHandle(), linearUnit != null ? linearUnit.getHandle() : 0);
  }
  
  public long getMaxPointCount()
  {
    // Read and written as a long, to match the native parameter type.
    return nativeGetMaxPointCount(getHandle());
  }
  
  public void setMaxPointCount(long maxPointCount)
  {
    nativeSetMaxPointCount(getHandle(), maxPointCount);
  }
  
  public double getMaxSegmentLength()
  {
    return nativeGetMaxSegmentLength(getHandle());
  }
  
  public void setMaxSegmentLength(double maxSegmentLength)
  {
    nativeSetMaxSegmentLength(getHandle(), maxSegmentLength);
  }
  
  public double getSemiAxis1Length()
  {
    return nativeGetSemiAxis1Length(getHandle());
  }
  
  public void setSemiAxis1Length(double semiAxis1Length)
  {
    nativeSetSemiAxis1Length(getHandle(), semiAxis1Length);
  }
  
  public double getSemiAxis2Length()
  {
    return nativeGetSemiAxis2Length(getHandle());
  }
  
  public void setSemiAxis2Length(double semiAxis2Length)
  {
    nativeSetSemiAxis2Length(getHandle(), semiAxis2Length);
  }

  /**
   * Destroys the native object if dispose was not called, prints any exception without throwing
   * it, and always chains to super.finalize.
   */
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeodesicEllipseParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  
  protected void setHandle(long handle)
  {
    mHandle = handle;
  }
  
  public void dispose()
  {
    disposeInner();
  }
  
  private void disposeInner() {
    // compareAndSet lets only one caller through, so a second dispose does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0)
        nativeDestroy(getHandle());
      // Zeroed so that later getHandle calls report that no native object remains.
      setHandle(0);
    }
  }
  
  /**
   * Native entry points: creators return a new handle, getters return a value or handle, and
   * setters take a handle or int for object and enum values.
   */
  private native static long nativeCreate();
  private native static long nativeCreateWith(double axisDirection, long angularUnit, long center, long linearUnit, long maxPointCount, double maxSegmentLength, int outGeometryType, double semiAxis1Length, double semiAxis2Length);
  private native static long nativeCreateWithCenterAndAxisLengths(long center, double semiAxis1Length, double semiAxis2Length);
  protected native static void nativeDestroy(long handle);
  private native static long nativeGetAngularUnit(long handle);
  private native static double nativeGetAxisDirection(long handle);
  private native static long nativeGetCenter(long handle);
  private native static int nativeGetGeometryType(long handle);
  private native static long nativeGetLinearUnit(long handle);
  private native static long nativeGetMaxPointCount(long handle);
  private native static double nativeGetMaxSegmentLength(long handle);
  private native static double nativeGetSemiAxis1Length(long handle);
  private native static double nativeGetSemiAxis2Length(long handle);
  private native static void nativeSetAngularUnit(long handle, long angularUnit);
  private native static void nativeSetAxisDirection(long handle, double axisDirection);
  private native static void nativeSetCenter(long handle, long center);
  private native static void nativeSetGeometryType(long handle, int outGeometryType);
  private native static void nativeSetLinearUnit(long handle, long linearUnit);
  private native static void nativeSetMaxPointCount(long handle, long maxPointCount);
  private native static void nativeSetMaxSegmentLength(long handle, double maxSegmentLength);
  private native static void nativeSetSemiAxis1Length(long handle, double semiAxis1Length);
  private native static void nativeSetSemiAxis2Length(long handle, double semiAxis2Length);
}
