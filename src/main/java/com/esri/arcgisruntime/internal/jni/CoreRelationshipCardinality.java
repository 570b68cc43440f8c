/*
 * Maps native relationship cardinality codes to enum constants, and back again through getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRelationshipCardinality {
    UNKNOWN(-1),
    MANYTOMANY(0),
    ONETOMANY(1),
    ONETOONE(2);

    private final int mValue;

    private CoreRelationshipCardinality(int value) {
        this.mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

    // JNI util to get enum instance from jint
    public static CoreRelationshipCardinality fromValue(int value) {
        // Scans values() linearly: 1 returns ONETOMANY, and only -1 maps to UNKNOWN. A code with
        // no matching constant, such as 3, throws instead of falling back to UNKNOWN.
        CoreRelationshipCardinality enumVal = null;
        for (CoreRelationshipCardinality v : values()) {
            if (value == v.getValue()) {
                enumVal = v;
                break;
            }
        }
        if (enumVal == null) {
            throw new UnsupportedOperationException(
                    "Value " + value + " not found in CoreRelationshipCardinality.values()");
        }
        return enumVal;
    }
}
