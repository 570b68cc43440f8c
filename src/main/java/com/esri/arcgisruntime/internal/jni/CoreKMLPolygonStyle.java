/*
 * Wraps a native KML polygon style, a CoreKMLColorStyle subclass, whose fill and outline flags are
 * read and written directly through native calls on its handle. An instance is made either from a
 * fill color, whose handle is passed to native creation, or by adopting a handle that native code
 * returned.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreKMLPolygonStyle extends CoreKMLColorStyle {

    private static native long nativeCreateWithFillColor(long fillColor);

    private static native boolean nativeGetIsFilled(long handle);

    private static native void nativeSetIsFilled(long handle, boolean isFilled);

    private static native boolean nativeGetIsOutlined(long handle);

    private static native void nativeSetIsOutlined(long handle, boolean isOutlined);

    /**
     * A zero handle gives null. Otherwise the new wrapper releases any handle it already holds and
     * takes ownership of the given one.
     */
    public static CoreKMLPolygonStyle createCoreKMLPolygonStyleFromHandle(long handle) {
        CoreKMLPolygonStyle coreKMLPolygonStyle = null;
        if (handle != 0) {
            coreKMLPolygonStyle = new CoreKMLPolygonStyle();
            if (coreKMLPolygonStyle.mHandle != 0) {
                nativeDestroy(
                        coreKMLPolygonStyle.mHandle
                );
            }
            coreKMLPolygonStyle.setHandle(handle);
        }
        return coreKMLPolygonStyle;
    }

    private CoreKMLPolygonStyle() {
    }

    // kml polygon style with fill color
    public CoreKMLPolygonStyle(CoreColor fillColor) {
        // A null fill color is sent as handle 0 rather than rejected on the Java side.
        setHandle(nativeCreateWithFillColor(fillColor != null ? fillColor.getHandle() : 0));
    }

    // is_filled property

    public boolean getIsFilled() {
        return nativeGetIsFilled(getHandle());
    }

    public void setIsFilled(boolean isFilled) {
        nativeSetIsFilled(getHandle(), isFilled);
    }

    // is_outlined property

    public boolean getIsOutlined() {
        return nativeGetIsOutlined(getHandle());
    }

    public void setIsOutlined(boolean isOutlined) {
        nativeSetIsOutlined(getHandle(), isOutlined);
    }

}
