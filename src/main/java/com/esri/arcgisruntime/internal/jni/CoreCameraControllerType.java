/*
 * Maps native camera controller type codes to enum constants, which CoreCameraController uses to
 * pick a wrapper class.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 *
 * Defines the camera controller type
 **/
public enum CoreCameraControllerType {
    UNKNOWN(-1),
    GLOBECAMERACONTROLLER(1),
    ORBITGEOELEMENTCAMERACONTROLLER(2),
    ORBITLOCATIONCAMERACONTROLLER(3),
    TRANSFORMATIONMATRIXCAMERACONTROLLER(4);

    private final int mValue;

    private CoreCameraControllerType(int value) {
        this.mValue = value;
    }

    /**
     * Searches the constants linearly; codes 1 to 4 and -1 resolve to a constant, while 0 or any
     * other value throws UnsupportedOperationException.
     */
    public static CoreCameraControllerType fromValue(int value) {
        CoreCameraControllerType result = null;
        CoreCameraControllerType[] types = values();
        int length = types.length;

        for(int index = 0; index < length; ++index) {
            CoreCameraControllerType type = types[index];
            if (value == type.mValue) {
                result = type;
                break;
            }
        }

        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreCameraControllerType.values()");
        } else {
            return result;
        }
    }

    public final int getValue() {
        return this.mValue;
    }
}
