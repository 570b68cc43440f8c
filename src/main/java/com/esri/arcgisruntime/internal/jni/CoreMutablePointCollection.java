/*
 * Owns a native mutable point collection through a long handle. Points can be added one at a time,
 * as a CorePoint or as raw coordinates, or in bulk from another mutable or an immutable
 * collection. They can then be read, searched, inserted, replaced or removed by index. The wrapper
 * follows the shared life cycle: it is created from a spatial reference or adopted from a handle,
 * then destroyed once through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMutablePointCollection
{
	/**
	 * Native pointer. It is 0 after disposal, and from then on calls pass 0 to native code.
	 */
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Initializes the runtime environment when the class loads, before any native method here can
	 * run.
	 */
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for 0. A non-zero handle is adopted and later destroyed by this wrapper.
	 */
	public static CoreMutablePointCollection createCoreMutablePointCollectionFromHandle(long handle) {
		CoreMutablePointCollection object = null;
		if (handle != 0)
		{
			object = new CoreMutablePointCollection();
			//dispose of the current handle
			if (object.mHandle != 0)
				nativeDestroy(object.mHandle);
			//set new handle
			object.setHandle(handle);
		}
		return object;
	}

	protected CoreMutablePointCollection (){}
	public CoreMutablePointCollection (CoreSpatialReference spatial_reference)
	{
		long jniSpatialReference = spatial_reference != null ? spatial_reference.getHandle() : 0;
		// Starts a new native collection tied to the given spatial reference; a null reference is
		// forwarded as 0.
		setHandle(nativeCreateWithSpatialReference(jniSpatialReference));
	}
	public long getHandle ()
	{
		return mHandle;
	}

	public boolean getIsEmpty ()
	{
		return nativeGetIsEmpty(getHandle());
	}

	public long getSize ()
	{
		return nativeGetSize(getHandle());
	}

	public CoreSpatialReference getSpatialReference ()
	{
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
	}

	public long addPoint (CorePoint point)
	{
		long jniPoint = point != null ? point.getHandle() : 0;
		return nativeAddPoint(getHandle(), jniPoint);
	}

	public long addPointXY (double x, double y)
	{
		return nativeAddPointXY(getHandle(), x, y);
	}

	public long addPointXYZ (double x, double y, double z)
	{
		return nativeAddPointXYZ(getHandle(), x, y, z);
	}

	/**
	 * Passes both handles to native code in one call. A null source becomes handle 0.
	 */
	public void addPoints (CoreMutablePointCollection points)
	{
		long jniPoints = points != null ? points.getHandle() : 0;
		nativeAddPoints(getHandle(), jniPoints);
	}

	/**
	 * Performs the same bulk append, but from an immutable collection.
	 */
	public void addPointsFromImmutable (CoreImmutablePointCollection points)
	{
		long jniPoints = points != null ? points.getHandle() : 0;
		nativeAddPointsFromImmutable(getHandle(), jniPoints);
	}

	public CorePoint getPoint (long index)
	{
		return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle(), index));
	}

	/**
	 * Searches by the point's handle, and the long index comes straight from native code.
	 */
	public long indexOf (CorePoint point)
	{
		long jniPoint = point != null ? point.getHandle() : 0;
		return nativeIndexOf(getHandle(), jniPoint);
	}

	/**
	 * The index and point are forwarded unchanged, so any range checking happens in native code.
	 */
	public void insertPoint (long index, CorePoint point)
	{
		long jniPoint = point != null ? point.getHandle() : 0;
		nativeInsertPoint(getHandle(), index, jniPoint);
	}

	public void insertPointXY (long index, double x, double y)
	{
		nativeInsertPointXY(getHandle(), index, x, y);
	}

	public void insertPointXYZ (long index, double x, double y, double z)
	{
		nativeInsertPointXYZ(getHandle(), index, x, y, z);
	}

	/**
	 * Clears the points but keeps the handle, so the collection stays usable.
	 */
	public void removeAll ()
	{
		nativeRemoveAll(getHandle());
	}

	public void removePoint (long index)
	{
		nativeRemovePoint(getHandle(), index);
	}

	public void setPoint (long index, CorePoint point)
	{
		long jniPoint = point != null ? point.getHandle() : 0;
		nativeSetPoint(getHandle(), index, jniPoint);
	}

	/**
	 * Releases the native collection if dispose was never called. An exception is printed and
	 * swallowed, so super.finalize still runs.
	 */
	protected void finalize () throws Throwable
	{
		try
		{
			disposeInner();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreMutablePointCollection.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	/**
	 * Stores the handle without destroying an old one, so callers must release it first.
	 */
	protected void setHandle (long handle)
	{
		mHandle = handle;
	}

	public void dispose ()
	{
		disposeInner();
	}

	private void disposeInner ()
	{
		// Only the first caller wins the flag. For example, when dispose runs before finalize,
		// dispose destroys and zeroes the handle, and finalize finds the flag set and skips.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}

	private static native long nativeAddPoint(long handle, long point);
	private static native long nativeAddPointXY(long handle, double x, double y);
	private static native long nativeAddPointXYZ(long handle, double x, double y, double z);
	private static native void nativeAddPoints(long handle, long points);
	private static native void nativeAddPointsFromImmutable(long handle, long points);
	private static native long nativeCreateWithSpatialReference(long spatial_reference);
	protected static native void nativeDestroy(long handle);
	private static native boolean nativeGetIsEmpty(long handle);
	private static native long nativeGetPoint(long handle, long index);
	private static native long nativeGetSize(long handle);
	private static native long nativeGetSpatialReference(long handle);
	private static native long nativeIndexOf(long handle, long point);
	private static native void nativeInsertPoint(long handle, long index, long point);
	private static native void nativeInsertPointXY(long handle, long index, double x, double y);
	private static native void nativeInsertPointXYZ(long handle, long index, double x, double y, double z);
	private static native void nativeRemoveAll(long handle);
	private static native void nativeRemovePoint(long handle, long index);
	private static native void nativeSetPoint(long handle, long index, long point);
}
