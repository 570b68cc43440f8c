package com.esri.arcgisruntime.internal.jni;

/**
 * API types that basemap can work with.
*/
public enum CoreGraphicAPIType {

	/**
	 * -1 stands for a value with no known graphics API; the other constants use the integer the
	 * native layer reports.
	 */
	UNKNOWN(-1),
	/**
	 * OpenGL graphic API to work with basemap.
	*/
	OGL(1),
	/**
	 * DirectX11 graphic API to work with basemap.
	*/
	DX11(2),
	/**
	 * OpenGL ES graphic API to work with basemap.
	*/
	GLES(3),
	/**
	 * Metal graphic API to work with basemap.
	*/
	METAL(4);
	
	private final int mValue;

	CoreGraphicAPIType(int value)
	{
		mValue = value;
	}
	
	public final int getValue()
	{
		return mValue;
	}
	
	/**
	 * Any integer not listed above, such as 0, throws UnsupportedOperationException.
	 */
	public static CoreGraphicAPIType fromValue(int value)
	{
		CoreGraphicAPIType ret = null;
		for (CoreGraphicAPIType curr : CoreGraphicAPIType.values())
		{
			if (value == curr.getValue())
			{
				ret = curr;
				break;
			}
		}
		if (ret == null)
		{
			throw new UnsupportedOperationException("Value " + value + " not found in CoreGraphicAPIType.values()");
		}
		
		return ret;
	}
};
