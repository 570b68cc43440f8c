/*
 * Wraps a native scale display filter definition whose one property is a vector of filters,
 * exchanged with native code by handle.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * This javadoc mirrors the native API for CoreScaleDisplayFilterDefinition
 */
public class CoreScaleDisplayFilterDefinition extends CoreDisplayFilterDefinition {


    /**
     * Adopts an existing handle and returns null for 0. nativeDestroy and setHandle are inherited,
     * and the no-argument constructor is private, so only this factory uses it.
     */
    public static CoreScaleDisplayFilterDefinition createCoreScaleDisplayFilterDefinitionFromHandle(long handle) {

        CoreScaleDisplayFilterDefinition obj = null;

        if (handle != 0) {

            obj = new CoreScaleDisplayFilterDefinition();

            if (obj.mHandle != 0)
                nativeDestroy(obj.mHandle);

            obj.setHandle(handle);
        }
        return obj;
    }
	/* JNI Native function declarations */

    private static native long nativeCreateWithFilters(long filters);
    private static native long nativeGetFilters(long scaleDisplayFilterDefinition);
    private static native void nativeSetFilters(long scaleDisplayFilterDefinition, long filters);

	/* Basic Methods, variables and constructor*/

    private CoreScaleDisplayFilterDefinition() {
    }

    /**
     * A null vector is passed as handle 0.
     */
    public CoreScaleDisplayFilterDefinition(CoreVector filters) {
        long handle = nativeCreateWithFilters((filters != null) ? filters.getHandle() : 0);
        this.setHandle(handle);
    }


	/* Property getters and setters*/

    public CoreVector getFilters() {
        // Wraps whatever handle native code returns in a new vector object on each call.
        long handle = nativeGetFilters(getHandle());
        return CoreVector.createCoreVectorFromHandle(handle);
    }

    public void setFilters(CoreVector filters) {
        // Sends the new vector by handle, or 0 when null; this object keeps no Java reference to
        // it.
        nativeSetFilters(getHandle(), (filters != null) ? filters.getHandle() : 0);
    }

}
