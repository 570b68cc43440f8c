/*
 * Wraps a native transformation matrix, held as a long handle, that combines a quaternion (w, x,
 * y, z) with a translation (x, y, z). New instances come from the static factories or from
 * add/subtract, each of which asks native code for a new handle and wraps it through
 * createCoreTransformationMatrixFromHandle. Getters read straight from the native object on every
 * call, so nothing is cached in Java. The handle is released once, by dispose or by the finalizer,
 * whichever runs first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTransformationMatrix
{

    /**
     * Native pointer for this matrix; 0 means none, either never set or already released by
     * disposeInner.
     */
    protected long mHandle;


    /**
     * Makes sure the runtime environment is initialized before the class is used.
     */
    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Returns null for a 0 handle, so a native call that yields 0 surfaces as null; otherwise the
     * new wrapper takes over the handle and destroys it when disposed or finalized.
     */
    public static CoreTransformationMatrix createCoreTransformationMatrixFromHandle(long handle) {
        CoreTransformationMatrix objectToReturn = null;
        if (handle != 0) {
            if (objectToReturn != null) {
                if (objectToReturn.mHandle != 0)
                    nativeDestroy(objectToReturn.mHandle);
            }
            objectToReturn = new CoreTransformationMatrix();
            objectToReturn.setHandle(handle);
        }

        return objectToReturn;
    }

    protected CoreTransformationMatrix() {
    }

    private void disposeInner()
    {
        // compareAndSet lets exactly one caller through, so nativeDestroy runs at most once even
        // when dispose and the finalizer both run or dispose is called from two threads.
        if (mDisposed.compareAndSet(false, true))
        {
            if(getHandle() != 0)
            {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle means later getters hand 0 to native code rather than the
            // released pointer.
            setHandle(0);

        }
    }


    public long getHandle() {
        return mHandle;
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public double getQuaternionW()
    {
        return nativeGetQuaternionW(getHandle());
    }

    public double getQuaternionX()
    {
        return nativeGetQuaternionX(getHandle());
    }

    public double getQuaternionY()
    {
        return nativeGetQuaternionY(getHandle());
    }

    public double getQuaternionZ()
    {
        return nativeGetQuaternionZ(getHandle());
    }

    public double getTranslationX()
    {
        return nativeGetTranslationX(getHandle());
    }

    public double getTranslationY()
    {
        return nativeGetTranslationY(getHandle());
    }

    public double getTranslationZ()
    {
        return nativeGetTranslationZ(getHandle());
    }

    public CoreTransformationMatrix addTransformation(CoreTransformationMatrix transformMatrix)
    {
        long retVal = 0L;
        // A null argument is passed as handle 0; the result is a new, separate wrapper, so this
        // matrix and the result are each released on their own.
        retVal=  nativeAddTransformation(getHandle(), transformMatrix != null ? transformMatrix.getHandle() : 0);
        return createCoreTransformationMatrixFromHandle(retVal);
    }

    public static CoreTransformationMatrix createIdentityMatrix()
    {
        long retVal = 0L;
        retVal=  nativeCreateIdentityMatrix();
        return createCoreTransformationMatrixFromHandle(retVal);
    }

    public static CoreTransformationMatrix createWithQuaternionAndTranslation(double w, double x, double y, double z, double tX, double tY, double tZ)
    {
        long retVal = 0L;
        retVal=  nativeCreateWithQuaternionAndTranslation(w, x, y, z, tX, tY, tZ);
        return createCoreTransformationMatrixFromHandle(retVal);
    }

    public CoreTransformationMatrix subtractTransformation(CoreTransformationMatrix transformMatrix)
    {
        long retVal = 0L;
        // Uses the same handle passing as addTransformation, and the result is a fresh wrapper, or
        // null when native code returns 0.
        retVal=  nativeSubtractTransformation(getHandle(), transformMatrix != null ? transformMatrix.getHandle() : 0);
        return createCoreTransformationMatrixFromHandle(retVal);
    }


    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            // Releases the native matrix if dispose was never called; exceptions are printed
            // rather than thrown so that super.finalize still runs.
            disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreTransformationMatrix.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    protected void setHandle(long value) {
        mHandle = value;
    }

    protected static native void nativeDestroy(long handle);
    private static native long nativeAddTransformation(long selfHandle, long transformMatrixHandle);
    private static native long nativeCreateIdentityMatrix();
    private static native long nativeCreateWithQuaternionAndTranslation(double w, double x, double y, double z, double tX, double tY, double tZ);
    private static native long nativeSubtractTransformation(long selfHandle, long transformMatrixHandle);
    private static native double nativeGetQuaternionW(long selfHandle);
    private static native double nativeGetQuaternionX(long selfHandle);
    private static native double nativeGetQuaternionY(long selfHandle);
    private static native double nativeGetQuaternionZ(long selfHandle);
    private static native double nativeGetTranslationX(long selfHandle);
    private static native double nativeGetTranslationY(long selfHandle);
    private static native double nativeGetTranslationZ(long selfHandle);

    /**
     * Calling this again, or letting the finalizer run afterwards, does nothing more because of
     * the flag checked in disposeInner.
     */
    public void dispose() 
    {
        disposeInner();
    }
}
