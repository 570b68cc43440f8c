/*
 * Maps the integer object types reported by native code to Java constants, with UNKNOWN at -1 and
 * the others numbered 0 to 2.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreArcGISSublayerType {

        UNKNOWN(-1),

        ARCGISMAPIMAGESUBLAYER(0),

        ARCGISTILEDSUBLAYER(0+1),

        SUBTYPESUBLAYER(0+1+1);

        private final int mValue;

    CoreArcGISSublayerType(int mValue) {
                this.mValue = mValue;
        }

        /**
         * Scans values() in order; 1 gives ARCGISTILEDSUBLAYER, while a value such as 7 throws
         * UnsupportedOperationException instead of returning null.
         */
        public static CoreArcGISSublayerType fromValue(int value) {
            CoreArcGISSublayerType retVal = null;
            for (CoreArcGISSublayerType enumElem : CoreArcGISSublayerType.values()) {
                if (value == enumElem.mValue) {
                    retVal = enumElem;
                    break;
                }
            }
            if (retVal == null) {
                throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreArcGISSublayerType.values()");
            } else {
                return retVal;
            }
        }
        
        public final int getValue(){
        return mValue;
        }

}
