package com.esri.arcgisruntime.internal.jni;

/**
 * Wrapper for a native contingent value whose object type is CONTINGENTNULLVALUE. It adds no
 * members of its own beyond those inherited from CoreContingentValue.
 */
public class CoreContingentNullValue extends CoreContingentValue
{

	/**
	 * Constructs a Java wrapper around the native object handle.
	 * 
	 * <p>
	 * Constructs a Java wrapper around the native object handle. This is the version of the method to call if you know that the handle you are wrapping is of type CONTINGENTNULLVALUE.
	 * 
	 * @param nativeHandle
	 *            Native object handle
	 * @return CoreContingentNullValue object wrapped around the native object handle, or <code>null</code> if the handle is zero.
	 */
	public static CoreContingentNullValue createCoreContingentNullValueFromHandle( final long nativeHandle )
	{
		CoreContingentNullValue result = null;
		if (nativeHandle != 0)
		{
			// The constructor is private, so this factory is the only way to get an instance.
			result = new CoreContingentNullValue();

			// A freshly built wrapper holds no handle, so this destroy only runs if a superclass
			// constructor ever assigns one.
			if (result.mHandle != 0)
				nativeDestroy( result.mHandle );
			result.setHandle( nativeHandle );
		}
		return result;
	}

	/**
	 * Private constructor.
	 */
	private CoreContingentNullValue()
	{
		super();
	}

}
