/*
 * Wraps a native image request handle as a CoreRequest subtype; the private constructor leaves the
 * factory, which returns null for a zero handle, as the only way to create one.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * An ESRIRequest for returning images from a server.
 */
public class CoreImageRequest extends CoreRequest {
    public static CoreImageRequest createCoreImageRequestFromHandle(long nativeHandle) {
        CoreImageRequest object = null;
        if(nativeHandle != 0) {
            object = new CoreImageRequest();

            if (object.mHandle != 0)
                CoreImageRequest.nativeDestroy(object.mHandle);

            object.setHandle(nativeHandle);
        }
        return object;
    }

    
    private CoreImageRequest()
    {
    }
}
