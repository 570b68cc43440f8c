/*
 * Maps native constraint-violation codes 0 to 2 to enum constants, and back again through
 * getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRelationshipConstraintViolationType {
    NONE(0),
    CARDINALITY(1),
    ORPHANED(2);
    
    private final int mValue;

    private CoreRelationshipConstraintViolationType(int value) {
        this.mValue = value;
    }
    
    public final int getValue() { return mValue; }
    
    // JNI util to get enum instance from jint
    public static CoreRelationshipConstraintViolationType fromValue(int value){
        // Linear scan of values(): 2 returns ORPHANED, and any code outside 0 to 2 throws
        // UnsupportedOperationException, since no constant serves as a fallback.
        CoreRelationshipConstraintViolationType enumVal = null;
        for(CoreRelationshipConstraintViolationType v : values()) { if (value == v.getValue()) { enumVal = v; break; } }
        if (enumVal == null){throw new UnsupportedOperationException("Value " + value + " not found in CoreRelationshipConstraintViolationType.values()");}
        return enumVal; }    
}
