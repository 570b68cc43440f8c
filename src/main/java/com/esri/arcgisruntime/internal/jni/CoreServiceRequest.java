/*
 * Wraps an existing native service request handle as a CoreRequest. The private constructor leaves
 * the factory as the only way to get one, returning null for handle 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreServiceRequest extends CoreRequest {

	public static CoreServiceRequest createCoreServiceRequestFromHandle( long handle ) {
		CoreServiceRequest ptr = null;
		if ( handle != 0 ) {
			ptr = new CoreServiceRequest();
			if ( ptr.mHandle != 0 ) {
				nativeDestroy( ptr.mHandle );
			}
			ptr.setHandle( handle );
		}
		return ptr;
	}

	private CoreServiceRequest() {
	}
}
