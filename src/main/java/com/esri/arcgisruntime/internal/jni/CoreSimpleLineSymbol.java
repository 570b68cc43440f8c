/*
 * Java proxy for a native simple line symbol holding line style, color, width, marker style and
 * marker placement. Constructors build the native object from these values, the factory adopts an
 * existing handle, and each getter or setter converts between enum constants and their integer
 * codes on the way to or from native code. Comparison and conversion to a multilayer polyline
 * symbol also run natively on the held handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSimpleLineSymbol extends CoreLineSymbol {

    public static CoreSimpleLineSymbol createCoreSimpleLineSymbolFromHandle(long handle) {
        CoreSimpleLineSymbol result = null;
        // check if handle is not null
        if (handle != 0) {
            result = new CoreSimpleLineSymbol();
            // If result has a pointer already, destroy it to avoid leaking memory
            if (result.mHandle != 0) {
                // The no-argument constructor already called nativeCreate, so its fresh handle is
                // destroyed here before the adopted handle takes its place.
                CoreSimpleLineSymbol.nativeDestroy(result.mHandle);
            }
            // set the pointer to the new proxy
            result.setHandle(handle);
        }
        return result;
    }

    public CoreSimpleLineSymbol() {
        setHandle(CoreSimpleLineSymbol.nativeCreate());
    }

    public CoreSimpleLineSymbol(CoreSimpleLineSymbolStyle style, CoreColor color, float width) {
        // A null color becomes handle 0; style must be non-null because its code is read with
        // getValue().
        setHandle(CoreSimpleLineSymbol.nativeCreateWith(style.getValue(), color != null ? color.getHandle() : 0, width));
    }

    public CoreSimpleLineSymbol(CoreSimpleLineSymbolStyle style, CoreColor color, float width, com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolMarkerStyle markerStyle, CoreSimpleLineSymbolMarkerPlacement markerPlacement) {
        // Same rule for color and style, and markerStyle and markerPlacement must also be
        // non-null; for example ARROW with BEGINANDEND sends codes 1 and 2.
        setHandle(CoreSimpleLineSymbol.nativeCreateWithMarkerStyleAndPlacement(style.getValue(), color != null ? color.getHandle() : 0, width, markerStyle.getValue(), markerPlacement.getValue()));
    }

    public com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolMarkerPlacement getMarkerPlacement() {
        // fromValue throws UnsupportedOperationException if native code returns anything other
        // than 0, 1 or 2.
        return com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolMarkerPlacement.fromValue(CoreSimpleLineSymbol.nativeGetMarkerPlacement(getHandle()));
    }

    public void setMarkerPlacement(com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolMarkerPlacement markerPlacement) {
        CoreSimpleLineSymbol.nativeSetMarkerPlacement(getHandle(), markerPlacement.getValue());
    }

    public com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolMarkerStyle getMarkerStyle() {
        // Only codes 0 and 1 map to a marker style; any other value throws.
        return com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolMarkerStyle.fromValue(CoreSimpleLineSymbol.nativeGetMarkerStyle(getHandle()));
    }

    public void setMarkerStyle(com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolMarkerStyle markerStyle) {
        CoreSimpleLineSymbol.nativeSetMarkerStyle(getHandle(), markerStyle.getValue());
    }

    public com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolStyle getStyle() {
        // Codes 0 to 11 are accepted; any other throws UnsupportedOperationException.
        return com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolStyle.fromValue(CoreSimpleLineSymbol.nativeGetStyle(getHandle()));
    }

    public void setStyle(com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolStyle style) {
        CoreSimpleLineSymbol.nativeSetStyle(getHandle(), style.getValue());
    }

    /**
     * An overload of Object.equals, chosen only for arguments typed as CoreSimpleLineSymbol; null
     * is compared as handle 0.
     */
    public boolean equals(CoreSimpleLineSymbol otherSymbol) {
        return CoreSimpleLineSymbol.nativeEquals(getHandle(), otherSymbol != null ? otherSymbol.getHandle() : 0);
    }

    public CoreMultilayerPolylineSymbol toMultilayerSymbol() {
        // The factory returns null if the native conversion yields handle 0.
        return CoreMultilayerPolylineSymbol.createCoreMultilayerPolylineSymbolFromHandle(CoreSimpleLineSymbol.nativeToMultilayerSymbol(getHandle()));
    }

    private static native long nativeCreate();

    private static native long nativeCreateWith(int style, long color, float width);

    private static native long nativeCreateWithMarkerStyleAndPlacement(int style, long color, float width, int markerStyle, int markerPlacement);

    private static native boolean nativeEquals(long handle, long otherSymbol);

    private static native int nativeGetMarkerPlacement(long handle);

    private static native int nativeGetMarkerStyle(long handle);

    private static native int nativeGetStyle(long handle);

    private static native void nativeSetMarkerPlacement(long handle, int markerPlacement);

    private static native void nativeSetMarkerStyle(long handle, int markerStyle);

    private static native void nativeSetStyle(long handle, int style);

    private static native long nativeToMultilayerSymbol(long handle);

}
