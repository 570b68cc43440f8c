package com.esri.arcgisruntime.internal.jni;

///<para>Use PointBuilder to create or modify a Point geometry. To create a point, initialize the builder with a Point or a
///spatial reference.</para>
public class CorePointBuilder extends CoreGeometryBuilder {
/**
 * Static factory to create a CorePointBuilder from a native handle.
 */
public static CorePointBuilder createCorePointBuilderFromHandle(long handle) {
	CorePointBuilder instance = null; 
	
	if (handle != 0) { 
		instance = new CorePointBuilder();
		// The private constructor allocates nothing, so this check does not fire.
		if (instance.mHandle != 0) { CorePointBuilder.nativeDestroy(instance.mHandle); }
		instance.setHandle(handle);
	}
	
	return instance;
} 


private CorePointBuilder() {}

/**
 * Constructor
 * @param geometry
 */

public CorePointBuilder(CorePoint geometry) {
	// A null point is passed as handle 0.
	setHandle(nativeCreateFromPoint((geometry!= null) ? geometry.getHandle() : 0));	
}
/**
 * Constructor
 * @param spatialReference
 */

public CorePointBuilder(CoreSpatialReference spatialReference) {
	// A null spatial reference is passed as handle 0.
	setHandle(nativeCreateFromSpatialReference((spatialReference!= null) ? spatialReference.getHandle() : 0));	
}
/**
 * @return the m value of the point
 */

public double getM() {
	
	return nativeGetM(getHandle());
}
/**
 * Set m value of Point.
 * @param value the new m
 */

public void setM(double value) {
	nativeSetM(getHandle(), value);
}
/**
 * @return the x value of the point
 */

public double getX() {
	
	return nativeGetX(getHandle());
}
/**
 * Set x value of Point.
 * @param value the new x
 */

public void setX(double value) {
	nativeSetX(getHandle(), value);
}
/**
 * @return the y value of the point
 */

public double getY() {
	
	return nativeGetY(getHandle());
}
/**
 * Set y value of Point.
 * @param value the new y
 */

public void setY(double value) {
	nativeSetY(getHandle(), value);
}
/**
 * @return the z value of the point
 */

public double getZ() {
	
	return nativeGetZ(getHandle());
}
/**
 * Set z value of Point.
 * @param value the new z
 */

public void setZ(double value) {
	nativeSetZ(getHandle(), value);
}



/**
 * Normalize to correct for wrap around.

 */

public void normalize() {
	
	nativeNormalize(getHandle());
}
/**
 * Normalize the x-coordinate to the envelope passed in.
 * @param envelop the envelope used to know where to normalize
 */

public void normalizeToEnvelope(CoreEnvelope envelop) {
	
	// A null envelope is passed as handle 0.
	nativeNormalizeToEnvelope(getHandle(), (envelop!= null) ? envelop.getHandle() : 0);
}
/**
 * Normalize the x-coordinate to the point passed in.
 * @param point the point used to know where to normalize
 */

public void normalizeToPointClosestTo(CorePoint point) {
	
	// A null point is passed as handle 0.
	nativeNormalizeToPointClosestTo(getHandle(), (point!= null) ? point.getHandle() : 0);
}
/**
 * Offset the point by the given amounts.
 * @param x the value to offset to x
 * @param y the value to offset to y
 */

public void offsetBy(double x,double y) {
	
	// Adds to the current coordinates rather than replacing them; for example (10, 5) offset by
	// (2, -1) gives (12, 4).
	nativeOffsetBy(getHandle(), x, y);
}
/**
 * Set x and y values of Point.
 * @param x the new x
 * @param y the new y
 */

public void setXY(double x,double y) {
	
	nativeSetXY(getHandle(), x, y);
}
/**
 * Get a point using the given parameters.
 * @param xCoord
 * @param yCoord
 * @param zCoord
 * @param mCoord
 * @param hasZ
 * @param hasM
 * @param spatialReference
 */

public static CorePoint toPointFromValues(double xCoord,double yCoord,double zCoord,double mCoord,boolean hasZ,boolean hasM,CoreSpatialReference spatialReference) {
	
	return CorePoint.createCorePointFromHandle(nativeToPointFromValues(xCoord, yCoord, zCoord, mCoord, hasZ, hasM, (spatialReference!= null) ? spatialReference.getHandle() : 0));
}


private static native long nativeCreateFromPoint(long geometry);
private static native long nativeCreateFromSpatialReference(long spatialReference);
private static native double nativeGetM(long builderReference);
private static native double nativeGetX(long builderReference);
private static native double nativeGetY(long builderReference);
private static native double nativeGetZ(long builderReference);
private static native void nativeNormalize(long builderReference);
private static native void nativeNormalizeToEnvelope(long builderReference, long envelope);
private static native void nativeNormalizeToPointClosestTo(long builderReference, long point);
private static native void nativeOffsetBy(long builderReference, double x, double y);
private static native void nativeSetM(long builderReference, double m);
private static native void nativeSetX(long builderReference, double x);
private static native void nativeSetXY(long builderReference, double x, double y);
private static native void nativeSetY(long builderReference, double y);
private static native void nativeSetZ(long builderReference, double z);
private static native long nativeToPointFromValues(double xCoord, double yCoord, double zCoord, double mCoord, boolean hasZ, boolean hasM, long spatialReference);
}
