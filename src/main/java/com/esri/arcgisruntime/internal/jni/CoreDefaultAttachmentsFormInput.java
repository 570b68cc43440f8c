/*
 * Wraps a native handle in an attachments form input object; the constructor is private, so
 * instances come only from the static factory, and a zero handle yields null.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreDefaultAttachmentsFormInput extends CoreAttachmentsFormInput {

	public static CoreDefaultAttachmentsFormInput createCoreDefaultAttachmentsFormInputFromHandle(long handle) {

		CoreDefaultAttachmentsFormInput result=null;

		if (handle != 0) {

			result = new CoreDefaultAttachmentsFormInput();
			// If construction already produced a native object, it is destroyed here so that the
			// wrapper owns only the handle passed in.
			if (result.mHandle != 0) {

				nativeDestroy(result.mHandle);
			}

			result.setHandle(handle);
		}

		return result;
	}

	private CoreDefaultAttachmentsFormInput() {

		super();
	}
}
