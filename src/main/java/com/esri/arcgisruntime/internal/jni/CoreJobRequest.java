package com.esri.arcgisruntime.internal.jni;

/**
 * Has no handle state or destroy method of its own; both are inherited from CoreRequest.
 */
public class CoreJobRequest extends CoreRequest {

	/**
	 * Creates a CoreJobRequest using an existing handle.
	 */
	public static CoreJobRequest createCoreJobRequestFromHandle(long aHandle) {

	    CoreJobRequest aCoreJobRequest = null;

	    // A zero handle yields null, and ownership of a non-zero handle passes to the returned
	    // wrapper.
	    if (aHandle != 0) {

            aCoreJobRequest = new CoreJobRequest();

            // Destroy current Handle we are replacing
            if (aCoreJobRequest.mHandle != 0) {
                CoreJobRequest.nativeDestroy(aCoreJobRequest.mHandle);
            }

            aCoreJobRequest.setHandle(aHandle);
        }

		return aCoreJobRequest;
	}

	private CoreJobRequest() {
	    super();
	}
}
