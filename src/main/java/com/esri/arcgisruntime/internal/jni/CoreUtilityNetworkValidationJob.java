/*
 * Adds a typed result to the inherited CoreJob wrapper. getResult passes the job's handle to
 * native code and wraps the returned handle as a validation result.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityNetworkValidationJob extends CoreJob
{
    /**
     * mHandle, setHandle and nativeDestroy are inherited from CoreJob. The private constructor
     * makes this factory the only way to get an instance, and it returns null for handle zero.
     */
    static public CoreUtilityNetworkValidationJob createCoreUtilityNetworkValidationJobFromHandle(long handle)
    {
        CoreUtilityNetworkValidationJob object = null;
        if (handle != 0)
        {
            object = new CoreUtilityNetworkValidationJob();
            if (object.mHandle != 0)
                nativeDestroy(object.mHandle);

            object.setHandle(handle);
        }

        return object;
    }

    private CoreUtilityNetworkValidationJob() { }

    public CoreUtilityValidationResult getResult()
    {
        return CoreUtilityValidationResult.createCoreUtilityValidationResultFromHandle(nativeGetResult(this.getHandle()));
    }

    private static native long nativeGetResult(long handle);
}
