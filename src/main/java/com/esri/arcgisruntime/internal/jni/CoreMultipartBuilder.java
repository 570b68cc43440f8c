/*
 * Wraps a native multipart geometry builder handle. Its parts form a mutable part collection that
 * can be read, or replaced as a whole. Points can be appended directly, either as a point object
 * or as raw coordinates. Each add returns the long result of the native call unchanged.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultipartBuilder extends CoreGeometryBuilder
{
	public static CoreMultipartBuilder createCoreMultipartBuilderFromHandle(long handle) {
		CoreMultipartBuilder object = null;
		if (handle != 0)
		{
			object = new CoreMultipartBuilder();
			//dispose of the current handle
			if (object.mHandle != 0)
				nativeDestroy(object.mHandle);
			//set new handle
			object.setHandle(handle);
		}
		return object;
	}

	protected CoreMultipartBuilder (){}

	public CoreMutablePartCollection getParts ()
	{
		return CoreMutablePartCollection.createCoreMutablePartCollectionFromHandle(nativeGetParts(getHandle()));
	}
	public void setParts (CoreMutablePartCollection parts)
	{
		// A null collection is passed to native code as handle 0.
		long jniParts = parts != null ? parts.getHandle() : 0;
		nativeSetParts(getHandle(), jniParts);
	}

	public long addPoint (CorePoint point)
	{
		long jniPoint = point != null ? point.getHandle() : 0;
		return nativeAddPoint(getHandle(), jniPoint);
	}

	/**
	 * Performs the same append as addPoint but takes x and y directly, so no CorePoint wrapper is
	 * needed; addPointXYZ also carries a z value.
	 */
	public long addPointXY (double x, double y)
	{
		return nativeAddPointXY(getHandle(), x, y);
	}

	public long addPointXYZ (double x, double y, double z)
	{
		return nativeAddPointXYZ(getHandle(), x, y, z);
	}

	private static native long nativeAddPoint(long handle, long point);
	private static native long nativeAddPointXY(long handle, double x, double y);
	private static native long nativeAddPointXYZ(long handle, double x, double y, double z);
	private static native long nativeGetParts(long handle);
	private static native void nativeSetParts(long handle, long parts);
}
