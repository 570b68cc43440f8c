/*
 * Wraps an existing native domain handle as a CoreDomain subclass; the factory returns null for a
 * zero handle, and only it creates instances.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreInheritedDomain extends CoreDomain {

	public static CoreInheritedDomain createCoreInheritedDomainFromHandle(long handle) {
		CoreInheritedDomain ret = null;
		if(handle != 0) {
			ret = new CoreInheritedDomain();
			// Frees any handle set during construction before adopting the given one.
			if(ret.mHandle != 0) {
				nativeDestroy(ret.mHandle);
			}
			ret.setHandle(handle);
		}
		return ret;
	}

	/**
	 * Constructor. Called internally from the handle factory method.
	 */
	private CoreInheritedDomain() {
	}


}
