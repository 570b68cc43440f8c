/*
 * Wraps a native display filter created from a group title, a singular name and a minimum and
 * maximum scale. After creation, the two scales can be read and changed through separate native
 * calls.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * This javadoc mirrors the native API for CoreScaleRangeDisplayFilter
 */
public class CoreScaleRangeDisplayFilter extends CoreDisplayFilter {


    /**
     * Adopts an existing handle and returns null for 0; nativeDestroy and setHandle are inherited
     * from the superclass.
     */
    public static CoreScaleRangeDisplayFilter createCoreScaleRangeDisplayFilterFromHandle(long handle) {

        CoreScaleRangeDisplayFilter obj = null;

        if (handle != 0) {

            obj = new CoreScaleRangeDisplayFilter();

            if (obj.mHandle != 0)
                nativeDestroy(obj.mHandle);

            obj.setHandle(handle);
        }
        return obj;
    }
	/* JNI Native function declarations */

    private static native long nativeCreateWithScaleRange(String groupTitle, String nameSingular, double scaleMin, double scaleMax);
    private static native double nativeGetMaxScale(long scaleRangeDisplayFilter);
    private static native double nativeGetMinScale(long scaleRangeDisplayFilter);
    private static native void nativeSetMaxScale(long scaleRangeDisplayFilter, double maxScale);
    private static native void nativeSetMinScale(long scaleRangeDisplayFilter, double minScale);

	/* Basic Methods, variables and constructor*/

    private CoreScaleRangeDisplayFilter() {
    }

    /**
     * Strings and scales are passed unchanged. Nothing on the Java side checks that scaleMin and
     * scaleMax are ordered, or that the strings are non-null.
     */
    public CoreScaleRangeDisplayFilter(String groupTitle, String nameSingular, double scaleMin, double scaleMax) {
        long handle = nativeCreateWithScaleRange(groupTitle, nameSingular, scaleMin, scaleMax);
        this.setHandle(handle);
    }


	/* Property getters and setters*/

    public double getMaxScale() {
        return nativeGetMaxScale(getHandle());
    }

    /**
     * Each setter updates one bound alone, so changing both takes two native calls with no
     * combined check here.
     */
    public void setMaxScale(double maxScale) {
        nativeSetMaxScale(getHandle(), maxScale);
    }

    public double getMinScale() {
        return nativeGetMinScale(getHandle());
    }

    public void setMinScale(double minScale) {
        nativeSetMinScale(getHandle(), minScale);
    }

}
