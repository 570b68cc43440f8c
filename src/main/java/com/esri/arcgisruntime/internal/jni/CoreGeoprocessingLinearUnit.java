/*
 * Wraps a native geoprocessing linear-unit parameter, a distance paired with a unit. The unit can
 * be given as a geoprocessing unit enum, a linear unit object or a unit id. Each constructor calls
 * its matching native factory and stores the returned handle, and the accessors pass that handle
 * to native getters and setters.
 */
package com.esri.arcgisruntime.internal.jni;

// A geoprocessing linear unit
public class CoreGeoprocessingLinearUnit extends CoreGeoprocessingParameter {

    /**
     * Returns null for handle 0. The no-arg constructor has already allocated a native object, so
     * that object is destroyed before the passed handle replaces it; otherwise it would never be
     * released.
     */
    public static CoreGeoprocessingLinearUnit createCoreGeoprocessingLinearUnitFromHandle(long handle) {
        CoreGeoprocessingLinearUnit  valueObj = null;
        if (handle != 0) {
            valueObj = new CoreGeoprocessingLinearUnit();
            if (valueObj.getHandle() != 0) {
                // we cannot have 2 nested instances - otherwise C++ memory will be reused (released multiple times)
                //should never happen - user is not allowed to instantiate any derived class of this type
                CoreGeoprocessingLinearUnit.nativeDestroy(valueObj.getHandle());
            }
            valueObj.setHandle(handle);
        }
        return valueObj;
    }

    public CoreGeoprocessingLinearUnit() {
        setHandle(nativeCreate());
    }

    public CoreGeoprocessingLinearUnit(double distance) {
        setHandle(nativeCreateWithDistance(distance));
    }

    @SuppressWarnings("unused")
    public CoreGeoprocessingLinearUnit(double distance, CoreGeoprocessingLinearUnits unit) {
        // The enum goes to native code as its int code, so METER is sent as 3; a null unit throws
        // NullPointerException here.
        setHandle(nativeCreateWithDistanceAndGeoprocessingUnit(distance, unit.getValue()));
    }

    @SuppressWarnings("unused")
    public CoreGeoprocessingLinearUnit(double distance, CoreLinearUnit linearUnit) {
        // A null linearUnit is sent as handle 0 rather than failing in Java.
        setHandle(nativeCreateWithDistanceAndUnit(distance, (linearUnit != null) ? linearUnit.getHandle(): 0));
    }

    @SuppressWarnings("unused")
    public CoreGeoprocessingLinearUnit(double distance, CoreLinearUnitId unitId) {
        // Like the enum constructor, a null unitId throws NullPointerException when getValue is
        // called.
        setHandle(nativeCreateWithDistanceAndUnitId(distance, unitId.getValue()));
    }

    @SuppressWarnings("unused")
    public double getDistance() {
        return CoreGeoprocessingLinearUnit.nativeGetDistance(this.getHandle());
    }

    @SuppressWarnings("unused")
    public void setDistance(double distance) {
        CoreGeoprocessingLinearUnit.nativeSetDistance(this.getHandle(), distance);
    }

    @SuppressWarnings("unused")
    public CoreGeoprocessingLinearUnits getUnit() {
        // The native int is mapped back through fromValue, which throws
        // UnsupportedOperationException for a code outside -1 to 10.
        return CoreGeoprocessingLinearUnits.fromValue(CoreGeoprocessingLinearUnit.nativeGetUnit(this.getHandle()));
    }

    @SuppressWarnings("unused")
    public void setUnit(CoreGeoprocessingLinearUnits unit) {
        CoreGeoprocessingLinearUnit.nativeSetUnit(this.getHandle(), unit.getValue());
    }

    @SuppressWarnings("unused")
    public CoreLinearUnit getLinearUnit() {
        // Each call wraps the returned native handle in a new Java proxy.
        return com.esri.arcgisruntime.internal.jni.CoreLinearUnit.createCoreLinearUnitFromHandle(CoreGeoprocessingLinearUnit.nativeGetLinearUnit(this.getHandle()));
    }




    private static native long nativeCreate();
    private static native long nativeCreateWithDistance(double distance);
    private static native long nativeCreateWithDistanceAndGeoprocessingUnit(double distance, int unit);
    private static native long nativeCreateWithDistanceAndUnit(double distance, long unit);
    private static native long nativeCreateWithDistanceAndUnitId(double distance, int unitId);
    private static native double nativeGetDistance(long handle);
    private static native long nativeGetLinearUnit(long handle);
    private static native int nativeGetUnit(long handle);
    private static native void nativeSetDistance(long handle, double distance);
    private static native void nativeSetUnit(long handle, int unit);

}
