package com.esri.arcgisruntime.internal.jni;

/**
 * Represents a subset of coded values for a given coded value domain.
 */
public class CoreContingentCodedValue extends CoreContingentValue {

	/**
	 * Returns null for handle 0. Otherwise it wraps the given handle.
	 */
	public static CoreContingentCodedValue createCoreContingentCodedValueFromHandle(long handle)
	{
		CoreContingentCodedValue ret = null;
		if (handle != 0)
		{
			ret = new CoreContingentCodedValue();

			if (ret.mHandle != 0)
				CoreContingentCodedValue.nativeDestroy(ret.mHandle);

			ret.setHandle(handle);
		}

		return ret;
	}

	private CoreContingentCodedValue() { }

	/**
	 * The coded value description object.
	 */
	public CoreCodedValue getCodedValue() {
		// Result type and null handling depend on CoreCodedValue.createCoreCodedValueFromHandle.
		return CoreCodedValue.createCoreCodedValueFromHandle(CoreContingentCodedValue.nativeGetCodedValue(getHandle()));
	}
    private static native long nativeGetCodedValue(long handle);
}
