/*
 * Lists the six 3D marker shapes and the integer code each one carries to and from native code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreSimpleMarkerSceneSymbolStyle {

    CONE(0),
    CUBE(1),
    CYLINDER(2),
    DIAMOND(3),
    SPHERE(4),
    TETRAHEDRON(5);
    private final int mValue;

    CoreSimpleMarkerSceneSymbolStyle(int mValue) {
        this.mValue = mValue;
    }

    /**
     * Walks the constants until one has the given code; 4 returns SPHERE, while 6 or any negative
     * code throws UnsupportedOperationException.
     */
    public static CoreSimpleMarkerSceneSymbolStyle fromValue(int value) {
        CoreSimpleMarkerSceneSymbolStyle result = null;
        for (CoreSimpleMarkerSceneSymbolStyle val : CoreSimpleMarkerSceneSymbolStyle.values()) {
            if (value == val.mValue) {
                result = val;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreSimpleMarkerSceneSymbolStyle.values()");
        }
        return result;
    }

    public final int getValue() {
        return mValue;
    }
}
