/*
 * Wraps a native location data source built from a route tracker and another location data source,
 * sending each as its handle, or 0 when null.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * This javadoc mirrors the native API for CoreRouteTrackerLocationDataSource
 */
public class CoreRouteTrackerLocationDataSource extends CoreLocationDataSource {


    /**
     * Adopts an existing handle and returns null for 0; nativeDestroy and setHandle are inherited
     * from the superclass.
     */
    public static CoreRouteTrackerLocationDataSource createCoreRouteTrackerLocationDataSourceFromHandle(long handle) {

        CoreRouteTrackerLocationDataSource obj = null;

        if (handle != 0) {

            obj = new CoreRouteTrackerLocationDataSource();

            if (obj.mHandle != 0)
                nativeDestroy(obj.mHandle);

            obj.setHandle(handle);
        }
        return obj;
    }
	/* JNI Native function declarations */

    private static native long nativeCreateWithRouteTracker(long routeTracker, long locationDataSource);

	/* Basic Methods, variables and constructor*/

    private CoreRouteTrackerLocationDataSource() {
    }

    /**
     * Neither Java wrapper is retained by this object; only their handles reach native code.
     */
    public CoreRouteTrackerLocationDataSource(CoreRouteTracker routeTracker, CoreLocationDataSource locationDataSource) {
        long handle = nativeCreateWithRouteTracker((routeTracker != null) ? routeTracker.getHandle() : 0, (locationDataSource != null) ? locationDataSource.getHandle() : 0);
        this.setHandle(handle);
    }

}
