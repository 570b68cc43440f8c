/*
 * Wraps a native geodesic sector parameter object behind a long handle, and each getter and setter
 * passes that handle to a static native method. A handle comes either from one of the three
 * constructors, which create a native object, or from
 * createCoreGeodesicSectorParametersFromHandle, which adopts one already made. Object arguments
 * are passed as their own handles, and null is sent as 0. The handle is released once, by dispose
 * or by the finalizer, whichever runs first, and reads as 0 afterwards.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeodesicSectorParameters
{
	/**
	 * Runs once when the class is initialised, so the runtime environment is set up before any
	 * native method of this class can be called.
	 */
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Handle of the native object this wrapper owns; 0 means there is none, either never set or
	 * already released.
	 */
	protected long mHandle;

	/**
	 * Becomes true on the first dispose or finalize, so the native object is destroyed at most
	 * once even if both run or threads race.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Wraps an existing native handle. For example, handle 0 gives null with no native call, while
	 * any other handle gives a new wrapper that takes ownership of it.
	 */
	public static CoreGeodesicSectorParameters createCoreGeodesicSectorParametersFromHandle(long handle)
	{
		CoreGeodesicSectorParameters instance = null;
		if (handle != 0)
		{
			instance = new CoreGeodesicSectorParameters();

			// The public no-argument constructor used above has already created a native object,
			// so that object is destroyed before the adopted handle replaces it; without this step
			// it would never be freed.
			if (instance.mHandle != 0)
				nativeDestroy(instance.mHandle);
			instance.setHandle(handle);
		}
		return instance;
	}

	protected static native void nativeDestroy(long handle);

	/**
	 * Creates a fresh native object without passing any values from Java.
	 */
	public CoreGeodesicSectorParameters()
	{
		setHandle(nativeCreate());
	}

	private static native long nativeCreate();

	/**
	 * Null unit and center arguments are sent as handle 0, while a null geometryType throws
	 * NullPointerException at getValue before the native create runs.
	 */
	public CoreGeodesicSectorParameters(double axisDirection, CoreAngularUnit angularUnit, CorePoint center, CoreLinearUnit linearUnit, long maxPointCount, double maxSegmentLength, CoreGeometryType geometryType, double sectorAngle, double semiAxis1Length, double semiAxis2Length, double startDirection)
	{
		setHandle(nativeCreateWith(axisDirection, angularUnit != null ? angularUnit.getHandle() : 0, center != null ? center.getHandle() : 0, linearUnit != null ? linearUnit.getHandle() : 0, maxPointCount, maxSegmentLength, geometryType.getValue(), sectorAngle, semiAxis1Length, semiAxis2Length, startDirection));
	}

	private static native long nativeCreateWith(double axisDirection, long angularUnit, long center, long linearUnit, long maxPointCount, double maxSegmentLength, int geometryType, double sectorAngle, double semiAxis1Length, double semiAxis2Length, double startDirection);

	/**
	 * Passes only the center, both semi-axis lengths, the sector angle and the start direction, so
	 * the other fields keep whatever values the native create gives them.
	 */
	public CoreGeodesicSectorParameters(CorePoint center, double semiAxis1Length, double semiAxis2Length, double sectorAngle, double startDirection)
	{
		setHandle(nativeCreateWithCenterAndAxisLengthsAndSectorAngleAndStartDirection(center != null ? center.getHandle() : 0, semiAxis1Length, semiAxis2Length, sectorAngle, startDirection));
	}

	private static native long nativeCreateWithCenterAndAxisLengthsAndSectorAngleAndStartDirection(long center, double semiAxis1Length, double semiAxis2Length, double sectorAngle, double startDirection);

	public long getHandle()
	{
		return mHandle;
	}

	public CoreAngularUnit getAngularUnit()
	{
		return CoreAngularUnit.createCoreAngularUnitFromHandle(nativeGetAngularUnit(getHandle()));
	}

	private static native long nativeGetAngularUnit(long handle);

	/**
	 * A null unit is sent to the native setter as handle 0.
	 */
	public void setAngularUnit(CoreAngularUnit angularUnit)
	{
		nativeSetAngularUnit(getHandle(), angularUnit != null ? angularUnit.getHandle() : 0);
	}

	private static native void nativeSetAngularUnit(long handle, long angularUnit);

	public double getAxisDirection()
	{
		return nativeGetAxisDirection(getHandle());
	}

	private static native double nativeGetAxisDirection(long handle);

	public void setAxisDirection(double axisDirection)
	{
		nativeSetAxisDirection(getHandle(), axisDirection);
	}

	private static native void nativeSetAxisDirection(long handle, double axisDirection);

	public CorePoint getCenter()
	{
		return CorePoint.createCorePointFromHandle(nativeGetCenter(getHandle()));
	}

	private static native long nativeGetCenter(long handle);

	public void setCenter(CorePoint center)
	{
		nativeSetCenter(getHandle(), center != null ? center.getHandle() : 0);
	}

	private static native void nativeSetCenter(long handle, long center);

	public CoreGeometryType getGeometryType()
	{
		return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
	}

	private static native int nativeGetGeometryType(long handle);

	/**
	 * A null geometryType throws NullPointerException before any native call is made.
	 */
	public void setGeometryType(CoreGeometryType geometryType)
	{
		nativeSetGeometryType(getHandle(), geometryType.getValue());
	}

	private static native void nativeSetGeometryType(long handle, int geometryType);

	public CoreLinearUnit getLinearUnit()
	{
		return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetLinearUnit(getHandle()));
	}

	private static native long nativeGetLinearUnit(long handle);

	public void setLinearUnit(CoreLinearUnit linearUnit)
	{
		nativeSetLinearUnit(getHandle(), linearUnit != null ? linearUnit.getHandle() : 0);
	}

	private static native void nativeSetLinearUnit(long handle, long linearUnit);

	public long getMaxPointCount()
	{
		return nativeGetMaxPointCount(getHandle());
	}

	private static native long nativeGetMaxPointCount(long handle);

	public void setMaxPointCount(long maxPointCount)
	{
		nativeSetMaxPointCount(getHandle(), maxPointCount);
	}

	private static native void nativeSetMaxPointCount(long handle, long maxPointCount);

	public double getMaxSegmentLength()
	{
		return nativeGetMaxSegmentLength(getHandle());
	}

	private static native double nativeGetMaxSegmentLength(long handle);

	public void setMaxSegmentLength(double maxSegmentLength)
	{
		nativeSetMaxSegmentLength(getHandle(), maxSegmentLength);
	}

	private static native void nativeSetMaxSegmentLength(long handle, double maxSegmentLength);

	public double getSectorAngle()
	{
		return nativeGetSectorAngle(getHandle());
	}

	private static native double nativeGetSectorAngle(long handle);

	public void setSectorAngle(double sectorAngle)
	{
		nativeSetSectorAngle(getHandle(), sectorAngle);
	}

	private static native void nativeSetSectorAngle(long handle, double sectorAngle);

	public double getSemiAxis1Length()
	{
		return nativeGetSemiAxis1Length(getHandle());
	}

	private static native double nativeGetSemiAxis1Length(long handle);

	public void setSemiAxis1Length(double semiAxis1Length)
	{
		nativeSetSemiAxis1Length(getHandle(), semiAxis1Length);
	}

	private static native void nativeSetSemiAxis1Length(long handle, double semiAxis1Length);

	public double getSemiAxis2Length()
	{
		return nativeGetSemiAxis2Length(getHandle());
	}

	private static native double nativeGetSemiAxis2Length(long handle);

	public void setSemiAxis2Length(double semiAxis2Length)
	{
		nativeSetSemiAxis2Length(getHandle(), semiAxis2Length);
	}

	private static native void nativeSetSemiAxis2Length(long handle, double semiAxis2Length);

	public double getStartDirection()
	{
		return nativeGetStartDirection(getHandle());
	}

	private static native double nativeGetStartDirection(long handle);

	public void setStartDirection(double startDirection)
	{
		nativeSetStartDirection(getHandle(), startDirection);
	}

	private static native void nativeSetStartDirection(long handle, double startDirection);

	/**
	 * Frees the native object when the garbage collector reclaims a wrapper that was never
	 * disposed. An Exception from disposeInner is printed rather than thrown, and super.finalize
	 * runs in every case.
	 */
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			disposeInner();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of " + "CoreGeodesicSectorParameters" + ".\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	protected void setHandle(long handle)
	{
		mHandle = handle;
	}

	/**
	 * Frees the native object now instead of waiting for finalization, and later calls do nothing.
	 */
	public void dispose()
	{
		disposeInner();
	}

	private void disposeInner()
	{
		// compareAndSet lets exactly one caller through, so a second dispose or the later
		// finalizer skips the destroy.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			// Zeroing the handle after the destroy makes getHandle report 0 rather than a released
			// handle.
			setHandle(0);
		}
	}
}
