package com.esri.arcgisruntime.internal.jni;

///<para>Point geometry backed by a native handle, made of x and y and optionally z and m values.</para>
public class CorePoint extends CoreGeometry {
/**
 * Static factory to create a CorePoint from a native handle.
 */
public static CorePoint createCorePointFromHandle(long handle) {
	CorePoint instance = null; 
	
	if (handle != 0) { 
		instance = new CorePoint();
		// The private constructor creates no native object, so this branch never fires here; it
		// only matters if that constructor changes.
		if (instance.mHandle != 0) { CorePoint.nativeDestroy(instance.mHandle); }
		instance.setHandle(handle);
	}
	
	return instance;
} 



private CorePoint() {}

/**
 * Constructor
 * @param x
 * @param y
 */

public CorePoint(double x,double y) {
	setHandle(nativeCreateWithXY(x, y));
}
/**
 * Constructor
 * @param x
 * @param y
 * @param spatialReference
 */

public CorePoint(double x,double y,CoreSpatialReference spatialReference) {
	// A null spatial reference is passed to native code as handle 0.
	setHandle(nativeCreateWithXYSpatialReference(x, y, (spatialReference!= null) ? spatialReference.getHandle() : 0));
}
/**
 * Constructor
 * @param x
 * @param y
 * @param z
 */

public CorePoint(double x,double y,double z) {
	setHandle(nativeCreateWithXYZ(x, y, z));
}
/**
 * Constructor
 * @param x
 * @param y
 * @param z
 * @param spatialReference
 */

public CorePoint(double x,double y,double z,CoreSpatialReference spatialReference) {
	setHandle(nativeCreateWithXYZSpatialReference(x, y, z, (spatialReference!= null) ? spatialReference.getHandle() : 0));
}
/**
 * @return the m value of the point.
 */

public double getM() {
	
	return nativeGetM(getHandle());
}
/**
 * @return the x location of the point.
 */

public double getX() {
	
	return nativeGetX(getHandle());
}
/**
 * @return the y location of the point.
 */

public double getY() {
	
	return nativeGetY(getHandle());
}
/**
 * @return the z value of the point.
 */

public double getZ() {
	
	return nativeGetZ(getHandle());
}

/**
 * Create a point with an m value.
 * @param x
 * @param y
 * @param m
 */

public static CorePoint createWithM(double x,double y,double m) {
	
	// Returns null if native creation yields a zero handle.
	return CorePoint.createCorePointFromHandle(nativeCreateWithM(x, y, m));
}

/**
 * Create a point with an m value.
 * @param x
 * @param y
 * @param m
 * @param spatialReference
 */

public static CorePoint createWithMSpatialReference(double x,double y,double m,CoreSpatialReference spatialReference) {
	
	// A null spatial reference becomes handle 0.
	return CorePoint.createCorePointFromHandle(nativeCreateWithMSpatialReference(x, y, m, (spatialReference!= null) ? spatialReference.getHandle() : 0));
}

/**
 * Create a point with a z and m value.
 * @param x
 * @param y
 * @param z
 * @param m
 */

public static CorePoint createWithZM(double x,double y,double z,double m) {
	
	return CorePoint.createCorePointFromHandle(nativeCreateWithZM(x, y, z, m));
}

/**
 * Create a point with a z and m value.
 * @param x
 * @param y
 * @param z
 * @param m
 * @param spatialReference
 */

public static CorePoint createWithZMSpatialReference(double x,double y,double z,double m,CoreSpatialReference spatialReference) {
	
	return CorePoint.createCorePointFromHandle(nativeCreateWithZMSpatialReference(x, y, z, m, (spatialReference!= null) ? spatialReference.getHandle() : 0));
}



private static native long nativeCreateWithM(double x, double y, double m);
private static native long nativeCreateWithMSpatialReference(double x, double y, double m, long spatialReference);
private static native long nativeCreateWithXY(double x, double y);
private static native long nativeCreateWithXYSpatialReference(double x, double y, long spatialReference);
private static native long nativeCreateWithXYZ(double x, double y, double z);
private static native long nativeCreateWithXYZSpatialReference(double x, double y, double z, long spatialReference);
private static native long nativeCreateWithZM(double x, double y, double z, double m);
private static native long nativeCreateWithZMSpatialReference(double x, double y, double z, double m, long spatialReference);
private static native double nativeGetM(long geometry);
private static native double nativeGetX(long geometry);
private static native double nativeGetY(long geometry);
private static native double nativeGetZ(long geometry);
}
