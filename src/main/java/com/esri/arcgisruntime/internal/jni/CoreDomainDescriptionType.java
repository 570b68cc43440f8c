/*
 * Maps integer domain-description type codes from native calls to enum constants and back;
 * CoreDomainDescription.createFromHandle decodes a handle's type with fromValue and picks a
 * wrapper by it. The codes run -1, 0, 2 with no constant for 1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreDomainDescriptionType {
    /**
     * Unknown Unknown description type.
     */
    UNKNOWN(-1),

    /**
     * CodedValueDomainDescription CodedValueDomain description type.
     */
    CODEDVALUEDOMAINDESCRIPTION(0),

    /**
     * RangeDomainDescription RangeDomain description type.
     */
    RANGEDOMAINDESCRIPTION(2);


    private final int mValue;

    private CoreDomainDescriptionType(int value) {
        mValue = value;
    }

    public static CoreDomainDescriptionType fromValue(int value) {
        CoreDomainDescriptionType ret = null;
        for (CoreDomainDescriptionType e : values()) {
            if (value == e.mValue) {
                ret = e;
                break;
            }
        }
        // An unmatched code such as 1 throws here, so callers never receive null.
        if (ret == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreDomainDescriptionType.values()");
        }
        return ret;
    }

    public final int getValue() {
        return mValue;
    }
};
