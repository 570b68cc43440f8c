/*
 * Java proxy for a native simple fill symbol, created empty, from a style, color and outline, or
 * by adopting an existing handle. Style reads and writes go through CoreSimpleFillSymbolStyle
 * integer codes, and comparison and conversion to a multilayer polygon symbol are native calls on
 * the held handle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSimpleFillSymbol extends CoreFillSymbol {

    public static CoreSimpleFillSymbol createCoreSimpleFillSymbolFromHandle(long handle) {
        CoreSimpleFillSymbol result = null;
        // check if handle is not null
        if (handle != 0) {
            result = new CoreSimpleFillSymbol();
            // If result has a pointer already, destroy it to avoid leaking memory
            if (result.mHandle != 0) {
                // The no-argument constructor used above has already made a native object through
                // nativeCreate, so that handle is destroyed here before the adopted one replaces
                // it.
                CoreSimpleFillSymbol.nativeDestroy(result.mHandle);
            }
            // set the pointer to the new proxy
            result.setHandle(handle);
        }
        return result;
    }

    public CoreSimpleFillSymbol() {
        setHandle(CoreSimpleFillSymbol.nativeCreate());
    }

    public CoreSimpleFillSymbol(com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbolStyle style, com.esri.arcgisruntime.internal.jni.CoreColor color, com.esri.arcgisruntime.internal.jni.CoreLineSymbol outline) {
        // A null color or outline is sent as handle 0, but a null style throws
        // NullPointerException at style.getValue().
        setHandle(CoreSimpleFillSymbol.nativeCreateWith(style.getValue(), color != null ? color.getHandle() : 0, outline != null ? outline.getHandle() : 0));
    }

    public com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbolStyle getStyle() {
        // The native int is mapped back with fromValue, which throws UnsupportedOperationException
        // for a code outside 0 to 7.
        return com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbolStyle.fromValue(CoreSimpleFillSymbol.nativeGetStyle(getHandle()));
    }

    public void setStyle(com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbolStyle style) {
        CoreSimpleFillSymbol.nativeSetStyle(getHandle(), style.getValue());
    }

    /**
     * Overloads rather than overrides Object.equals, so it is chosen only when the argument's
     * static type is CoreSimpleFillSymbol; a null argument is compared as handle 0.
     */
    public boolean equals(com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbol otherSymbol) {
        return CoreSimpleFillSymbol.nativeEquals(getHandle(), otherSymbol != null ? otherSymbol.getHandle() : 0);
    }

    public com.esri.arcgisruntime.internal.jni.CoreMultilayerPolygonSymbol toMultilayerSymbol() {
        return com.esri.arcgisruntime.internal.jni.CoreMultilayerPolygonSymbol.createCoreMultilayerPolygonSymbolFromHandle(CoreSimpleFillSymbol.nativeToMultilayerSymbol(getHandle()));
    }

    private static native long nativeCreate();

    private static native long nativeCreateWith(int style, long color, long outline);

    private static native boolean nativeEquals(long handle, long otherSymbol);

    private static native int nativeGetStyle(long handle);

    private static native void nativeSetStyle(long handle, int style);

    private static native long nativeToMultilayerSymbol(long handle);

}
