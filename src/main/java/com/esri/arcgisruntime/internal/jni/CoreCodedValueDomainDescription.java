package com.esri.arcgisruntime.internal.jni;

/**
 * This class defines the name and acceptable values of a coded value domain.
 */
public class CoreCodedValueDomainDescription extends CoreDomainDescription {

	/**
	 * Returns null for handle 0. Otherwise it wraps the given native handle.
	 */
	public static CoreCodedValueDomainDescription createCoreCodedValueDomainDescriptionFromHandle(long handle)
	{
		CoreCodedValueDomainDescription ret = null;
		if (handle != 0)
		{
			ret = new CoreCodedValueDomainDescription();

			if (ret.mHandle != 0)
				CoreCodedValueDomainDescription.nativeDestroy(ret.mHandle);

			ret.setHandle(handle);
		}

		return ret;
	}

	private CoreCodedValueDomainDescription() { }

	/**
	 * Instantiates a coded value domain description from valid values with a name and field type.
	 */
	public CoreCodedValueDomainDescription(String domainName, CoreFieldType fieldType, CoreArray codeValuesArray) {
		super();
		// fieldType must not be null because getValue() is called on it. A null codeValuesArray is
		// passed as handle 0.
		setHandle(CoreCodedValueDomainDescription.nativeCreateWithNameTypeAndValues(domainName, fieldType.getValue(), codeValuesArray != null ? codeValuesArray.getHandle() : 0));
	}
    private static native long nativeCreateWithNameTypeAndValues(String domainName, int fieldType, long codeValuesArray);

	/**
	 * Gets the collection of coded values.
	 */
	public CoreVector getValues() {
		// Each call builds a new CoreVector wrapper around the handle returned by native code.
		return CoreVector.createCoreVectorFromHandle(CoreCodedValueDomainDescription.nativeGetValues(getHandle()));
	}
    private static native long nativeGetValues(long handle);

	/**
	 * Sets the collection of coded values.
	 */
	public void setValues(CoreVector values) {
		// A null vector is passed as handle 0.
		CoreCodedValueDomainDescription.nativeSetValues(getHandle(), values != null ? values.getHandle() : 0);
	}
    private static native void nativeSetValues(long handle, long values);
}
