/*
 * Owns a native mutable geometry part through a long handle and forwards every point and segment
 * operation to native code. A part starts either empty, with a spatial reference, or by adopting a
 * handle through the static factory. From then on the wrapper is responsible for destroying that
 * handle, either through dispose or later through the finalizer. After disposal the handle is 0,
 * and further calls pass 0 to native code.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMutablePart
{
	/**
	 * Raw native pointer, where 0 means there is none or it is already disposed. Subclasses may
	 * read it directly.
	 */
	protected long mHandle;
	/**
	 * Guards disposal so that the native destroy runs at most once, even if dispose and the
	 * finalizer race.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Runs when the class is initialized, so the runtime environment is set up before any native
	 * method of this class is called.
	 */
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for handle 0. Otherwise the new wrapper adopts the handle and will destroy it
	 * when disposed or finalized, so one handle must not be adopted by two wrappers.
	 */
	public static CoreMutablePart createCoreMutablePartFromHandle(long handle) {
		CoreMutablePart object = null;
		if (handle != 0)
		{
			object = new CoreMutablePart();
			//dispose of the current handle
			if (object.mHandle != 0)
				nativeDestroy(object.mHandle);
			//set new handle
			object.setHandle(handle);
		}
		return object;
	}

	protected CoreMutablePart (){}
	/**
	 * Creates a new native part in the given spatial reference. A null reference is sent as handle
	 * 0.
	 */
	public CoreMutablePart (CoreSpatialReference spatial_reference)
	{
		long jniSpatialReference = spatial_reference != null ? spatial_reference.getHandle() : 0;
		setHandle(nativeCreateWithSpatialReference(jniSpatialReference));
	}
	public long getHandle ()
	{
		return mHandle;
	}

	public CorePoint getEndPoint ()
	{
		return CorePoint.createCorePointFromHandle(nativeGetEndPoint(getHandle()));
	}

	public boolean getHasCurves ()
	{
		return nativeGetHasCurves(getHandle());
	}

	public boolean getIsEmpty ()
	{
		return nativeGetIsEmpty(getHandle());
	}

	public long getPointCount ()
	{
		return nativeGetPointCount(getHandle());
	}

	public long getSegmentCount ()
	{
		return nativeGetSegmentCount(getHandle());
	}

	public CoreSpatialReference getSpatialReference ()
	{
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
	}

	public CorePoint getStartPoint ()
	{
		return CorePoint.createCorePointFromHandle(nativeGetStartPoint(getHandle()));
	}

	/**
	 * A null point is sent as handle 0, and the long result of the native call is returned
	 * unchanged.
	 */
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

	public long addSegment (CoreSegment segment)
	{
		long jniSegment = segment != null ? segment.getHandle() : 0;
		return nativeAddSegment(getHandle(), jniSegment);
	}

	/**
	 * This method and the other three index-mapping methods pass an index to native code and
	 * return its answer. The Java side does no bounds check.
	 */
	public long getEndPointIndexFromSegmentIndex (long segment_index)
	{
		return nativeGetEndPointIndexFromSegmentIndex(getHandle(), segment_index);
	}

	/**
	 * Wraps the handle that native code returns for this index through CorePoint's factory.
	 */
	public CorePoint getPoint (long index)
	{
		return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle(), index));
	}

	public CoreImmutablePointCollection getPoints ()
	{
		return CoreImmutablePointCollection.createCoreImmutablePointCollectionFromHandle(nativeGetPoints(getHandle()));
	}

	public CoreSegment getSegment (long index)
	{
		return CoreSegment.createFromHandle(nativeGetSegment(getHandle(), index));
	}

	public long getSegmentIndexFromEndPointIndex (long endpoint_index)
	{
		return nativeGetSegmentIndexFromEndPointIndex(getHandle(), endpoint_index);
	}

	public long getSegmentIndexFromStartPointIndex (long startpoint_index)
	{
		return nativeGetSegmentIndexFromStartPointIndex(getHandle(), startpoint_index);
	}

	public long getStartPointIndexFromSegmentIndex (long segment_index)
	{
		return nativeGetStartPointIndexFromSegmentIndex(getHandle(), segment_index);
	}

	/**
	 * The index is forwarded unchanged, so any range rule lives in native code.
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

	public void insertSegment (long index, CoreSegment segment)
	{
		long jniSegment = segment != null ? segment.getHandle() : 0;
		nativeInsertSegment(getHandle(), index, jniSegment);
	}

	/**
	 * Empties the native part but leaves the Java handle untouched, so the part can be refilled.
	 */
	public void removeAll ()
	{
		nativeRemoveAll(getHandle());
	}

	public void removePoint (long index)
	{
		nativeRemovePoint(getHandle(), index);
	}

	public void removeSegment (long index)
	{
		nativeRemoveSegment(getHandle(), index);
	}

	public void setPoint (long index, CorePoint point)
	{
		long jniPoint = point != null ? point.getHandle() : 0;
		nativeSetPoint(getHandle(), index, jniPoint);
	}

	public void setSegment (long index, CoreSegment segment)
	{
		long jniSegment = segment != null ? segment.getHandle() : 0;
		nativeSetSegment(getHandle(), index, jniSegment);
	}

	/**
	 * Releases the native object at garbage collection if dispose was never called. An exception
	 * from disposal is printed to standard error and swallowed, so super.finalize still runs.
	 */
	protected void finalize () throws Throwable
	{
		try
		{
			disposeInner();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreMutablePart.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	/**
	 * Only stores the value and does not destroy a previous handle, so callers must release an old
	 * one first.
	 */
	protected void setHandle (long handle)
	{
		mHandle = handle;
	}

	/**
	 * Can be called repeatedly, but only the first call reaches nativeDestroy.
	 */
	public void dispose ()
	{
		disposeInner();
	}

	private void disposeInner ()
	{
		// compareAndSet flips the flag exactly once. For example, dispose() destroys handle h and
		// sets the handle to 0; a later finalize then finds the flag true and does nothing.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			// Zeroing the handle makes later method calls send 0 instead of a freed pointer.
			setHandle(0);
		}
	}

	private static native long nativeAddPoint(long handle, long point);
	private static native long nativeAddPointXY(long handle, double x, double y);
	private static native long nativeAddPointXYZ(long handle, double x, double y, double z);
	private static native long nativeAddSegment(long handle, long segment);
	private static native long nativeCreateWithSpatialReference(long spatial_reference);
	protected static native void nativeDestroy(long handle);
	private static native long nativeGetEndPoint(long handle);
	private static native long nativeGetEndPointIndexFromSegmentIndex(long handle, long segment_index);
	private static native boolean nativeGetHasCurves(long handle);
	private static native boolean nativeGetIsEmpty(long handle);
	private static native long nativeGetPoint(long handle, long index);
	private static native long nativeGetPointCount(long handle);
	private static native long nativeGetPoints(long handle);
	private static native long nativeGetSegment(long handle, long index);
	private static native long nativeGetSegmentCount(long handle);
	private static native long nativeGetSegmentIndexFromEndPointIndex(long handle, long endpoint_index);
	private static native long nativeGetSegmentIndexFromStartPointIndex(long handle, long startpoint_index);
	private static native long nativeGetSpatialReference(long handle);
	private static native long nativeGetStartPoint(long handle);
	private static native long nativeGetStartPointIndexFromSegmentIndex(long handle, long segment_index);
	private static native void nativeInsertPoint(long handle, long index, long point);
	private static native void nativeInsertPointXY(long handle, long index, double x, double y);
	private static native void nativeInsertPointXYZ(long handle, long index, double x, double y, double z);
	private static native void nativeInsertSegment(long handle, long index, long segment);
	private static native void nativeRemoveAll(long handle);
	private static native void nativeRemovePoint(long handle, long index);
	private static native void nativeRemoveSegment(long handle, long index);
	private static native void nativeSetPoint(long handle, long index, long point);
	private static native void nativeSetSegment(long handle, long index, long segment);
}
