/*
 * Wraps a native cubic Bézier segment, built either from four points plus a spatial reference or
 * by adopting an existing handle. Each constructor argument is passed down as its native handle.
 * The control-point getters wrap the native results through CorePoint's handle factory.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A cubic bezier segment defined by two end points and two control points.
 */
public class CoreCubicBezierSegment extends CoreSegment
{
	
	/**
	 * Returns null for a zero handle. Otherwise it wraps the given handle without creating a new
	 * native segment.
	 */
	public static CoreCubicBezierSegment createCoreCubicBezierSegmentFromHandle(long handle)
	{
		CoreCubicBezierSegment coreCubicBezierSegment = null;
		if(0 != handle)
		{
			coreCubicBezierSegment = new CoreCubicBezierSegment();
			if(0 != coreCubicBezierSegment.mHandle)
				nativeDestroy(coreCubicBezierSegment.mHandle);
			coreCubicBezierSegment.setHandle(handle);
		}
		return coreCubicBezierSegment;
	}
	
	private CoreCubicBezierSegment()
	{
	}
	
	/**
	 * The native call takes the arguments in the order first point, first control point, second
	 * control point, second point, then spatial reference. Any null argument is sent as handle 0.
	 */
	public CoreCubicBezierSegment(CorePoint firstPoint, CorePoint firstControlPoint, CorePoint secondControlPoint, CorePoint secondPoint, CoreSpatialReference spatialReference)
	{
		setHandle(nativeCreate(null != firstPoint ? firstPoint.getHandle() : 0, null != firstControlPoint ? firstControlPoint.getHandle() : 0, null != secondControlPoint ? secondControlPoint.getHandle() : 0, null != secondPoint ? secondPoint.getHandle() : 0, null != spatialReference ? spatialReference.getHandle() : 0));
	}
	
	/**
	 * Get the first control point from a cubic bezier segment.
	 */
	public CorePoint getControlPoint1()
	{
		return CorePoint.createCorePointFromHandle(nativeGetControlPoint1(getHandle()));
	}
	
	/**
	 * Get the second control point from a cubic bezier segment.
	 */
	public CorePoint getControlPoint2()
	{
		return CorePoint.createCorePointFromHandle(nativeGetControlPoint2(getHandle()));
	}
	
	private static native long nativeCreate(long firstPointPtr, long firstControlPointPtr, long secondControlPointPtr, long secondPointPtr, long spatialReferencePtr);
	
	private static native long nativeGetControlPoint1(long cubicBezierSegmentPtr);
	
	private static native long nativeGetControlPoint2(long cubicBezierSegmentPtr);
	
	
}
