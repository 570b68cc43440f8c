/*
 * Marks a contingent value that accepts any value and adds no members to CoreContingentValue.
 * Instances come from createCoreContingentAnyValueFromHandle, which returns null for handle 0.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * This class specifies that any value is valid.
 */
public class CoreContingentAnyValue extends CoreContingentValue {

	public static CoreContingentAnyValue createCoreContingentAnyValueFromHandle(long handle)
	{
		CoreContingentAnyValue ret = null;
		if (handle != 0)
		{
			ret = new CoreContingentAnyValue();

			if (ret.mHandle != 0)
				CoreContingentAnyValue.nativeDestroy(ret.mHandle);

			ret.setHandle(handle);
		}

		return ret;
	}

	private CoreContingentAnyValue() { }
}
