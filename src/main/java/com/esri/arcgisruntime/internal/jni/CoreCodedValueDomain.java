package com.esri.arcgisruntime.internal.jni;

/**
 * This class defines a range of acceptable values for a field in a table of a certain field type where those values are
 * coded.
 */
public class CoreCodedValueDomain extends CoreDomain {

	/**
	 * Returns null for handle 0. Otherwise it wraps the given native handle.
	 */
	public static CoreCodedValueDomain createCoreCodedValueDomainFromHandle(long handle)
	{
		CoreCodedValueDomain ret = null;
		if (handle != 0)
		{
			ret = new CoreCodedValueDomain();

			if (ret.mHandle != 0)
				CoreCodedValueDomain.nativeDestroy(ret.mHandle);

			ret.setHandle(handle);
		}

		return ret;
	}

	private CoreCodedValueDomain() { }

	/**
	 * Returns the collection of coded values.
	 */
	public CoreArray getCodedValues() {
		// Which wrapper type is returned depends on CoreArray.createFromHandle.
		return CoreArray.createFromHandle(CoreCodedValueDomain.nativeGetCodedValues(getHandle()));
	}
    private static native long nativeGetCodedValues(long handle);
}
