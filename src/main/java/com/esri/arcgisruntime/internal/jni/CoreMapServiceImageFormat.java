/*
 * Maps the integer codes used by native code to map-service image formats and back; UNKNOWN is -1
 * and the rest run from 0 to 9.
 */
package com.esri.arcgisruntime.internal.jni;

public enum CoreMapServiceImageFormat
{
	UNKNOWN(-1),	
	DEFAULT(0),
	PNG(1),		
	PNG8(2),	
	PNG24(3),	
	PNG32(4),	
	JPG(5),		
	JPGPNG(6),	
	BMP(7),		
	GIF(8),     
	TIFF(9);     

    private final int mValue;

    CoreMapServiceImageFormat(int value)
    {
    	mValue = value;
    }

    public final int getValue()
    {
        return mValue;
    }

    /**
     * Linear search over values(); fromValue(5) returns JPG, while a code with no match, such as
     * 10, throws UnsupportedOperationException instead of returning null.
     */
    public static CoreMapServiceImageFormat fromValue(int value)
	{
        CoreMapServiceImageFormat matchedValue = null;
        for (CoreMapServiceImageFormat enumValue : CoreMapServiceImageFormat.values()) 
        {
            if (value == enumValue.getValue()) 
            {
            	matchedValue = enumValue;
            	break;
            }
        }
        if (matchedValue == null)
            throw new UnsupportedOperationException("Value " + value + " not found in CoreMapServiceImageFormat.values()");

        return matchedValue;
    }
}
