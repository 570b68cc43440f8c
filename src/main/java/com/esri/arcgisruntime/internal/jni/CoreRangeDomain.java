/*
 * Wraps a native range domain adopted by handle, with getters that rewrap its minimum and maximum
 * values as CoreElement objects.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRangeDomain extends CoreDomain {
	public static CoreRangeDomain createCoreRangeDomainFromHandle(long nativeHandle)
	{
		CoreRangeDomain obj = null;
		
		if (nativeHandle != 0)
		{
			obj = new CoreRangeDomain();
			if (obj.mHandle != 0) {
				// Uses the parent's destroy to free any native object made by the inherited
				// construction before adopting the given handle.
				CoreDomain.nativeDestroy(obj.mHandle);
			}
			
			obj.setHandle(nativeHandle);
		}
		
		return obj;
	}
	
	private CoreRangeDomain() {
		super();
	}
	
	public CoreElement getMaxValue() {
		return CoreElement.createCoreElementFromHandle(nativeGetMaxValue(getHandle()));
	}
	
	public CoreElement getMinValue() {
		return CoreElement.createCoreElementFromHandle(nativeGetMinValue(getHandle()));
	}
	
	// Native methods	
	private static native long nativeGetMaxValue(long objectHandle);
	private static native long nativeGetMinValue(long objectHandle);
}
