/*
 * Java proxy for a native 3D marker symbol with a shape style, color, size and anchor position.
 * Instances come from the two constructors or from shape-specific static factories; every factory
 * sends the color as a handle (0 when null) plus its measurements to a native function and wraps
 * the returned handle through createCoreSimpleMarkerSceneSymbolFromHandle. Style is read and
 * written as CoreSimpleMarkerSceneSymbolStyle codes.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSimpleMarkerSceneSymbol extends CoreMarkerSceneSymbol {

    /**
     * Returns null for a 0 handle, so each static factory below also returns null whenever its
     * native call yields 0.
     */
    public static CoreSimpleMarkerSceneSymbol createCoreSimpleMarkerSceneSymbolFromHandle(long handle) {
        CoreSimpleMarkerSceneSymbol result = null;
        // check if handle is not null
        if (handle != 0) {
            result = new CoreSimpleMarkerSceneSymbol();
            // If result has a pointer already, destroy it to avoid leaking memory
            if (result.mHandle != 0) {
                // new CoreSimpleMarkerSceneSymbol() above already obtained a handle from
                // nativeCreate; it is destroyed here so only the adopted handle is held. Thus each
                // factory call briefly creates and releases one default native symbol.
                CoreSimpleMarkerSceneSymbol.nativeDestroy(result.mHandle);
            }
            // set the pointer to the new proxy
            result.setHandle(handle);
        }
        return result;
    }

    public CoreSimpleMarkerSceneSymbol() {
        setHandle(CoreSimpleMarkerSceneSymbol.nativeCreate());
    }

    public CoreSimpleMarkerSceneSymbol(com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbolStyle style, CoreColor color, double width, double height, double depth, CoreSceneSymbolAnchorPosition anchorPosition) {
        // A null color is sent as 0, but style and anchorPosition are dereferenced and must be
        // non-null. Width, height and depth pass through unchanged as doubles.
        setHandle(CoreSimpleMarkerSceneSymbol.nativeCreateWithStyleColorWidthHeightDepthAnchorPosition(style.getValue(), color != null ? color.getHandle() : 0, width, height, depth, anchorPosition.getValue()));
    }

    public com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbolStyle getStyle() {
        // fromValue accepts only codes 0 to 5, so any other native value throws
        // UnsupportedOperationException.
        return com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbolStyle.fromValue(CoreSimpleMarkerSceneSymbol.nativeGetStyle(getHandle()));
    }

    public void setStyle(com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbolStyle style) {
        // A null style throws NullPointerException before any native call.
        CoreSimpleMarkerSceneSymbol.nativeSetStyle(getHandle(), style.getValue());
    }

    /**
     * The cone is described by diameter and height rather than width, height and depth; no anchor
     * position is sent in this variant.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol coneWithColorDiameterHeight(CoreColor color, double diameter, double height) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(CoreSimpleMarkerSceneSymbol.nativeConeWithColorDiameterHeight(color != null ? color.getHandle() : 0, diameter, height));
    }

    /**
     * Same as the version above with the anchor code added; a null anchorPosition throws before
     * the native call.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol coneWithColorDiameterHeightAnchorPosition(CoreColor color, double diameter, double height, CoreSceneSymbolAnchorPosition anchorPosition) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(CoreSimpleMarkerSceneSymbol.nativeConeWithColorDiameterHeightAnchorPosition(color != null ? color.getHandle() : 0, diameter, height, anchorPosition.getValue()));
    }

    /**
     * A cube takes one size value in place of separate width, height and depth.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol cubeWithColorSize(CoreColor color, double size) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(CoreSimpleMarkerSceneSymbol.nativeCubeWithColorSize(color != null ? color.getHandle() : 0, size));
    }

    /**
     * The anchor variant adds the anchorPosition code, which must be non-null.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol cubeWithColorSizeAnchorPosition(CoreColor color, double size, CoreSceneSymbolAnchorPosition anchorPosition) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(CoreSimpleMarkerSceneSymbol.nativeCubeWithColorSizeAnchorPosition(color != null ? color.getHandle() : 0, size, anchorPosition.getValue()));
    }

    /**
     * Cylinders, like cones, take a diameter and a height.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol cylinderWithColorDiameterHeight(CoreColor color, double diameter, double height) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(CoreSimpleMarkerSceneSymbol.nativeCylinderWithColorDiameterHeight(color != null ? color.getHandle() : 0, diameter, height));
    }

    /**
     * As above plus an anchor code; a null anchorPosition throws NullPointerException.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol cylinderWithColorDiameterHeightAnchorPosition(CoreColor color, double diameter, double height, CoreSceneSymbolAnchorPosition anchorPosition) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(CoreSimpleMarkerSceneSymbol.nativeCylinderWithColorDiameterHeightAnchorPosition(color != null ? color.getHandle() : 0, diameter, height, anchorPosition.getValue()));
    }

    /**
     * Diamonds take a size and a separate height.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol diamondWithColorSizeHeight(CoreColor color, double size, double height) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(CoreSimpleMarkerSceneSymbol.nativeDiamondWithColorSizeHeight(color != null ? color.getHandle() : 0, size, height));
    }

    /**
     * Adds the anchor code to the diamond factory; anchorPosition must be non-null.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol diamondWithColorSizeHeightAnchorPosition(CoreColor color, double size, double height, CoreSceneSymbolAnchorPosition anchorPosition) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(CoreSimpleMarkerSceneSymbol.nativeDiamondWithColorSizeHeightAnchorPosition(color != null ? color.getHandle() : 0, size, height, anchorPosition.getValue()));
    }

    /**
     * A sphere needs only a diameter besides its color.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol sphereWithColorDiameter(CoreColor color, double diameter) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(CoreSimpleMarkerSceneSymbol.nativeSphereWithColorDiameter(color != null ? color.getHandle() : 0, diameter));
    }

    /**
     * Anchor variant of the sphere factory; the anchor code is read before the native call, so
     * null throws.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol sphereWithColorDiameterAnchorPosition(CoreColor color, double diameter, CoreSceneSymbolAnchorPosition anchorPosition) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(CoreSimpleMarkerSceneSymbol.nativeSphereWithColorDiameterAnchorPosition(color != null ? color.getHandle() : 0, diameter, anchorPosition.getValue()));
    }

    /**
     * Tetrahedra take a size and a height, like diamonds.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol tetrahedronWithColorSizeHeight(CoreColor color, double size, double height) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(CoreSimpleMarkerSceneSymbol.nativeTetrahedronWithColorSizeHeight(color != null ? color.getHandle() : 0, size, height));
    }

    /**
     * Last anchor variant; as with the others, the returned proxy is null when native creation
     * returns 0.
     */
    public static com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol tetrahedronWithColorSizeHeightAnchorPosition(CoreColor color, double size, double height, CoreSceneSymbolAnchorPosition anchorPosition) {
        return CoreSimpleMarkerSceneSymbol.createCoreSimpleMarkerSceneSymbolFromHandle(CoreSimpleMarkerSceneSymbol.nativeTetrahedronWithColorSizeHeightAnchorPosition(color != null ? color.getHandle() : 0, size, height, anchorPosition.getValue()));
    }

    /**
     * Each native factory's returned handle is adopted by
     * createCoreSimpleMarkerSceneSymbolFromHandle, which maps 0 to null.
     */
    private static native long nativeConeWithColorDiameterHeight(long color, double diameter, double height);

    private static native long nativeConeWithColorDiameterHeightAnchorPosition(long color, double diameter, double height, int anchorPosition);

    private static native long nativeCreate();

    /**
     * Parameter order matches the constructor: style code, color handle, width, height, depth,
     * anchor code.
     */
    private static native long nativeCreateWithStyleColorWidthHeightDepthAnchorPosition(int style, long color, double width, double height, double depth, int anchorPosition);

    private static native long nativeCubeWithColorSize(long color, double size);

    private static native long nativeCubeWithColorSizeAnchorPosition(long color, double size, int anchorPosition);

    private static native long nativeCylinderWithColorDiameterHeight(long color, double diameter, double height);

    private static native long nativeCylinderWithColorDiameterHeightAnchorPosition(long color, double diameter, double height, int anchorPosition);

    private static native long nativeDiamondWithColorSizeHeight(long color, double size, double height);

    private static native long nativeDiamondWithColorSizeHeightAnchorPosition(long color, double size, double height, int anchorPosition);

    private static native int nativeGetStyle(long handle);

    private static native void nativeSetStyle(long handle, int style);

    private static native long nativeSphereWithColorDiameter(long color, double diameter);

    private static native long nativeSphereWithColorDiameterAnchorPosition(long color, double diameter, int anchorPosition);

    private static native long nativeTetrahedronWithColorSizeHeight(long color, double size, double height);

    private static native long nativeTetrahedronWithColorSizeHeightAnchorPosition(long color, double size, double height, int anchorPosition);

}
