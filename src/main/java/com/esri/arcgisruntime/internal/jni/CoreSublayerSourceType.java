/*
 * Lists the sublayer source kinds with the integer codes native code uses for them, from UNKNOWN
 * as -1 through RASTERSUBLAYERSOURCE as 4, and converts codes back into constants.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * The type of the sublayer source
 */

public enum CoreSublayerSourceType {

    /**
     * CoreSublayerSourceType.UNKNOWN
     */
    UNKNOWN(-1), /**
     * MapSublayerSource
     */
    MAPSUBLAYERSOURCE(0), /**
     * TableQuerySublayerSource
     */
    TABLEQUERYSUBLAYERSOURCE(1), /**
     * TableJoinSublayerSource
     */
    TABLEJOINSUBLAYERSOURCE(2), /**
     * TableSublayerSource
     */
    TABLESUBLAYERSOURCE(3), /**
     * RasterSublayerSource
     */
    RASTERSUBLAYERSOURCE(4);

    private final int mValue;

    private CoreSublayerSourceType(int value) {
        mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

    public static CoreSublayerSourceType fromValue(int value) {
        CoreSublayerSourceType result = null;
        // Scans the constants in declaration order; for example 2 returns TABLEJOINSUBLAYERSOURCE,
        // while 5 matches nothing and throws below instead of returning null.
        for (CoreSublayerSourceType v : CoreSublayerSourceType.values()) {
            if (value == v.mValue) {
                result = v;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException(
                    "Value "
                            + value
                            + " not found in CoreSublayerSourceType.values()");
        }
        return result;
    }
}
