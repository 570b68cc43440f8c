/*
 * Wraps a native range domain description holding a name, a field type and minimum and maximum
 * values. Instances are either adopted from a handle by the factory or created through the public
 * constructor, and the getters and setters forward to native code.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRangeDomainDescription extends CoreDomainDescription {
	public static CoreRangeDomainDescription createCoreRangeDomainDescriptionFromHandle(long nativeHandle)
	{
		CoreRangeDomainDescription obj = null;
		
		if (nativeHandle != 0)
		{
			obj = new CoreRangeDomainDescription();
			if (obj.mHandle != 0) {
				// Frees any native object from the inherited construction, so the adopted handle
				// is the only one kept.
				CoreRangeDomainDescription.nativeDestroy(obj.mHandle);
			}
			
			obj.setHandle(nativeHandle);
		}
		
		return obj;
	}
	
	private CoreRangeDomainDescription() {
		super();
	}
	
	public CoreRangeDomainDescription(String name, CoreFieldType fieldType, CoreElement minValue, CoreElement maxValue) {
		super();
		// fieldType must not be null; null minimum or maximum values are sent as handle 0.
		setHandle(nativeCreateWithNameTypeAndRange(name, fieldType.getValue(), minValue != null ? minValue.getHandle() : 0L,
				maxValue != null ? maxValue.getHandle() : 0L));
	}
	
	public CoreElement getMaxValue() {
		return CoreElement.createCoreElementFromHandle(nativeGetMaxValue(getHandle()));
	}
	
	public void setMaxValue(CoreElement value) {
		// Passing null sends handle 0 to the native setter.
		nativeSetMaxValue(getHandle(), value != null ? value.getHandle() : 0L);
	}
	
	public CoreElement getMinValue() {
		return CoreElement.createCoreElementFromHandle(nativeGetMinValue(getHandle()));
	}
	
	public void setMinValue(CoreElement value) {
		nativeSetMinValue(getHandle(), value != null ? value.getHandle() : 0L);
	}
	
	// Native methods	
	private static native long nativeCreateWithNameTypeAndRange(String name, int fieldType, long minValue,
			long maxValue);
	private static native long nativeGetMaxValue(long objectHandle);
	private static native long nativeGetMinValue(long objectHandle);
	private static native void nativeSetMaxValue(long objectHandle, long maxValue);
	private static native void nativeSetMinValue(long objectHandle, long minValue);
}
