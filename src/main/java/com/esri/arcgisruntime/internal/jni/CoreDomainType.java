/*
 * Maps integer domain type codes to enum constants and back, covering the contiguous codes -1
 * through 2.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDomainType {
    /**
     * Unknown Unknown domain type.
     */
    UNKNOWN(-1),

    /**
     * CodedValueDomain Coded value domain.
     */
    CODEDVALUEDOMAIN(0),

    /**
     * CoreInheritedDomain Inherited domain.
     */
    INHERITEDDOMAIN(1),

    /**
     * RangeDomain Range domain.
     */
    RANGEDOMAIN(2);


    private final int mValue;

    private CoreDomainType(int value) {
        mValue = value;
    }

    /**
     * Scans values() linearly and keeps the first constant whose code matches; for example 1
     * yields INHERITEDDOMAIN, while 3 matches none and throws below.
     */
    public static CoreDomainType fromValue(int value) {
        CoreDomainType ret = null;
        for (CoreDomainType e : values()) {
            if (value == e.mValue) {
                ret = e;
                break;
            }
        }
        if (ret == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreDomainType.values()");
        }
        return ret;
    }

    public final int getValue() {
        return mValue;
    }
};
