/*
 * Maps integer tour status codes 0 to 5 to states, from NOTINITIALIZED through PLAYING and PAUSED
 * to COMPLETED.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreKMLTourStatus
{
    NOTINITIALIZED(0),
    INITIALIZING(1),
    INITIALIZED(2),
    PLAYING(3),
    PAUSED(4),
    COMPLETED(5);

    private final int mValue;

    private CoreKMLTourStatus(int value)
    {
        mValue = value;
    }

    /**
     * Scans values() in order. 3 gives PLAYING, while any code outside 0 to 5 throws
     * UnsupportedOperationException.
     */
    public static CoreKMLTourStatus fromValue(int value)
    {
        CoreKMLTourStatus result = null;

        for (CoreKMLTourStatus enumValue : CoreKMLTourStatus.values())
        {
            if (value == enumValue.mValue)
            {
                result = enumValue;
                break;
            }
        }

        if (result == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLTourStatus.values()");

        return result;
    }

    public final int getValue()
    {
        return mValue;
    }
}
