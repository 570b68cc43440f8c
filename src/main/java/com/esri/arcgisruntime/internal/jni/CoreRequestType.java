/*
 * Maps native integer request-type codes to constants; CoreRequest.createFromHandle uses it to
 * pick a wrapper subclass. The codes are -1 for UNKNOWN, 0 to 7, then 9. After scanning every
 * constant, fromValue throws UnsupportedOperationException for any other code, including 8.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreRequestType {
    UNKNOWN(-1),
    LOADREQUEST(0),
    TILEREQUEST(1),
    IMAGEREQUEST(2),
    JOBREQUEST(3),
    FILEREQUEST(4),
    SCENEREQUEST(5),
    SERVICEREQUEST(6),
    RASTERREQUEST(7),
    JSONREQUEST(9);

    private final int value;

    private CoreRequestType(int value)
    {
        this.value = value;
    }

    public static CoreRequestType fromValue(int value)
    {
        CoreRequestType ret = null;
        for(CoreRequestType e : values())
        {
            if (value == e.value)
            {
                ret = e;
                break;
            }
        }
        if (ret == null)
        {
            throw new UnsupportedOperationException("Value " + value + " not found in " +  "CoreRequestType" + ".values()");
        }
        return ret;
    }

    public final int getValue()
    {
        return value;
    }
}
