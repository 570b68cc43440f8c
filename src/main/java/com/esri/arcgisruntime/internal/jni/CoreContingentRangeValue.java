package com.esri.arcgisruntime.internal.jni;

/**
 * Wrapper for a native contingent value of type CONTINGENTRANGEVALUE, exposing its minimum and
 * maximum elements.
 */
public class CoreContingentRangeValue extends CoreContingentValue
{

	// native functions
	// -- property support
	private static native long nativeGetMaxValue( long handle );
	
	private static native long nativeGetMinValue( long handle );

	/**
	 * Constructs a Java wrapper around the native object handle.
	 * 
	 * <p>
	 * Constructs a Java wrapper around the native object handle. This is the version of the method to call if you know that the handle you are wrapping is of type CONTINGENTRANGEVALUE.
	 * 
	 * @param nativeHandle
	 *            Native object handle
	 * @return CoreContingentRangeValue object wrapped around the native object handle, or <code>null</code> if the handle is zero.
	 */
	public static CoreContingentRangeValue createCoreContingentRangeValueFromHandle( final long nativeHandle )
	{
		CoreContingentRangeValue result = null;
		if (nativeHandle != 0)
		{
			result = new CoreContingentRangeValue();

			// The new wrapper starts with a zero handle, so nothing is destroyed here unless
			// construction produced a native object.
			if (result.mHandle != 0)
				nativeDestroy( result.mHandle );
			result.setHandle( nativeHandle );
		}
		return result;
	}

	/**
	 * Private constructor.
	 */
	private CoreContingentRangeValue()
	{
		super();
	}

	/**
	 * Gets the maxValue property.
	 * @return maxValue
	 */
	public CoreElement getMaxValue()
	{
		// Each call wraps a fresh handle returned by native code, so the caller owns the returned
		// element and may dispose it. The result is null when native returns a zero handle.
		return CoreElement.createCoreElementFromHandle( nativeGetMaxValue( getHandle() ) );
	}

	/**
	 * Gets the minValue property.
	 * @return minValue
	 */
	public CoreElement getMinValue()
	{
		// Like getMaxValue, this returns a new wrapper on each call, or null for a zero handle.
		return CoreElement.createCoreElementFromHandle( nativeGetMinValue( getHandle() ) );
	}

}
