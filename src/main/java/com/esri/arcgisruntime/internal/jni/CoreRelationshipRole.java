/*
 * Maps native relationship role codes to enum constants, and back again through getValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRelationshipRole {
    UNKNOWN(-1),
    DESTINATION(0),
    ORIGIN(1);
    
    private final int mValue;

    private CoreRelationshipRole(int value) {
        this.mValue = value;
    }
    
    public final int getValue() { return mValue; }
    
    // JNI util to get enum instance from jint
    public static CoreRelationshipRole fromValue(int value){
        // Linear scan: 1 returns ORIGIN and -1 returns UNKNOWN. Any other code, such as 2, throws
        // UnsupportedOperationException.
        CoreRelationshipRole enumVal = null;
        for(CoreRelationshipRole v : values()) { if (value == v.getValue()) { enumVal = v; break; } }
        if (enumVal == null){throw new UnsupportedOperationException("Value " + value + " not found in CoreRelationshipRole.values()");}
        return enumVal; }    
}
