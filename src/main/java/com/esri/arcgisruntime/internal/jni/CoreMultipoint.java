/*
 * Wraps a native multipoint geometry handle. Its points are available either as an immutable point
 * collection or filled into coordinate arrays that the caller supplies.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMultipoint extends CoreGeometry
{
	public static CoreMultipoint createCoreMultipointFromHandle(long handle) {
		CoreMultipoint object = null;
		if (handle != 0)
		{
			object = new CoreMultipoint();
			//dispose of the current handle
			if (object.mHandle != 0)
				nativeDestroy(object.mHandle);
			//set new handle
			object.setHandle(handle);
		}
		return object;
	}

	/**
	 * Private, so instances come only from createCoreMultipointFromHandle.
	 */
	private CoreMultipoint (){}

	public CoreImmutablePointCollection getPoints ()
	{
		return CoreImmutablePointCollection.createCoreImmutablePointCollectionFromHandle(nativeGetPoints(getHandle()));
	}

	/**
	 * The caller allocates the three arrays and native code fills them. The dimension value is
	 * forwarded unchanged.
	 */
	public void pointsAsArray (long dimension, double[] x_coordinates, double[] y_coordinates, double[] z_coordinates)
	{
		nativePointsAsArray(getHandle(), dimension, x_coordinates, y_coordinates, z_coordinates);
	}

	private static native long nativeGetPoints(long handle);
	private static native void nativePointsAsArray(long handle, long dimension, double[] x_coordinates, double[] y_coordinates, double[] z_coordinates);
}
