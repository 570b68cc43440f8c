/*
 * Wraps a native camera controller whose origin camera, transformation matrix, translation factor
 * and clipping distance are read and written through the native handle on each call. Two change
 * notifications, for the origin camera and the translation factor, are registered with native
 * code. Each callback setter first drops any earlier registration, stores the listener in a weak
 * reference and keeps the returned callback handle so the registration can be destroyed later.
 * dispose and the finalizer drop both registrations once, and dispose then hands on to the
 * superclass.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTransformationMatrixCameraController extends CoreCameraController
{

    /**
     * Returns null for a 0 handle; otherwise it builds the wrapper with the no-argument
     * constructor and then replaces that wrapper's handle with the given one.
     */
    public static CoreTransformationMatrixCameraController createCoreTransformationMatrixCameraControllerFromHandle(long handle) {
        CoreTransformationMatrixCameraController objectToReturn = null;
        if (handle != 0) {
            objectToReturn = new CoreTransformationMatrixCameraController();
            if (objectToReturn != null) {
                if (objectToReturn.mHandle != 0)
                    nativeDestroy(objectToReturn.mHandle);
            }
            objectToReturn.setHandle(handle);
        }

        return objectToReturn;
    }

    /**
     * Creates a new native controller and stores its handle; the superclass constructor runs
     * first.
     */
    public CoreTransformationMatrixCameraController()
    {
        super();
        setHandle(nativeCreate());
    }

    public CoreTransformationMatrixCameraController(CoreCamera originCamera)
    {
        super();
        // A null origin camera is passed as handle 0.
        setHandle(nativeCreateWithOriginCamera(originCamera != null ? originCamera.getHandle() : 0));
    }

    /**
     * Only the callback registrations are released here; the flag limits this to one pass even if
     * dispose and the finalizer both run.
     */
    private void disposeInner()
    {
        if (mDisposed.compareAndSet(false, true))
            disposeCallbacks();
    }


    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public double getClippingDistance()
    {
        return nativeGetClippingDistance(getHandle());
    }

    public void setClippingDistance(double value)
    {
        nativeSetClippingDistance(getHandle(), value);
    }

    public CoreCamera getOriginCamera()
    {
        long retVal = 0L;
        retVal=  nativeGetOriginCamera(getHandle());
        // Each call wraps the returned handle in a new CoreCamera, or gives null for 0.
        return CoreCamera.createCoreCameraFromHandle(retVal);
    }

    public void setOriginCamera(CoreCamera originCamera)
    {
        nativeSetOriginCamera(getHandle(), originCamera != null ? originCamera.getHandle() : 0);
    }

    public CoreTransformationMatrix getTransformationMatrix()
    {
        long retVal = 0L;
        retVal=  nativeGetTransformationMatrix(getHandle());
        // Returns a new CoreTransformationMatrix wrapper on each call, which releases its own
        // handle when disposed or finalized; null when the native handle is 0.
        return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(retVal);
    }

    public void setTransformationMatrix(CoreTransformationMatrix transformationMatrix)
    {
        nativeSetTransformationMatrix(getHandle(), transformationMatrix != null ? transformationMatrix.getHandle() : 0);
    }

    public double getTranslationFactor()
    {
        return nativeGetTranslationFactor(getHandle());
    }

    public void setTranslationFactor(double value)
    {
        nativeSetTranslationFactor(getHandle(), value);
    }

    /**
     * Native handle for the origin-camera registration; 0 means no callback is registered, which
     * disposeOriginCameraChangedCallback checks before destroying anything.
     */
    private long mOriginCameraChangedCallbackHandle;

    /**
     * Weak, so this controller does not keep the listener alive; if the caller drops every other
     * reference, the listener can be collected and notifications are silently skipped.
     */
    private WeakReference<CoreOriginCameraChangedCallbackListener> mOriginCameraChangedCallbackListener;

    protected void onOriginCameraChanged()
    {
        // Null when no listener was set, it was cleared, or it has been garbage collected; in each
        // case the change is ignored.
        CoreOriginCameraChangedCallbackListener listener = mOriginCameraChangedCallbackListener != null ? mOriginCameraChangedCallbackListener.get() : null;
        if (listener != null)
            listener.originCameraChanged();
    }

    /**
     * Set the callback listener, this will overwrite any listener that may have already existed.
     *
     * @param listener
     *            if null a callback will not be set.
     */
    public void setOriginCameraChangedCallback(CoreOriginCameraChangedCallbackListener listener)
    {
        // Drops any earlier native registration first, so at most one exists per controller; with
        // a null listener the method ends here and no callback is registered.
        disposeOriginCameraChangedCallback();

        if (listener != null)
        {
            mOriginCameraChangedCallbackListener = new WeakReference<CoreOriginCameraChangedCallbackListener>(listener);

            // Passes this controller, not the listener, to native code; the returned handle is
            // kept so the registration can be destroyed later.
            mOriginCameraChangedCallbackHandle = nativeSetOriginCameraChangedCallback(mHandle, this);
        }
    }

    /**
     * Plays the same role as the origin-camera handle, for translation factor changes, and pairs
     * with the weak listener below.
     */
    private long mTranslationFactorChangedCallbackHandle;

    private WeakReference<CoreTranslationFactorChangedCallbackListener> mTranslationFactorChangedCallbackListener;

    protected void onTranslationFactorChanged()
    {
        CoreTranslationFactorChangedCallbackListener listener = mTranslationFactorChangedCallbackListener != null ? mTranslationFactorChangedCallbackListener.get() : null;
        if (listener != null)
            listener.translationFactorChanged();
    }

    /**
     * Set the callback listener, this will overwrite any listener that may have already existed.
     *
     * @param listener
     *            if null a callback will not be set.
     */
    public void setTranslationFactorChangedCallback(CoreTranslationFactorChangedCallbackListener listener)
    {
        // Follows the same order as setOriginCameraChangedCallback: release the old registration,
        // then register anew only for a non-null listener.
        disposeTranslationFactorChangedCallback();

        if (listener != null)
        {
            mTranslationFactorChangedCallbackListener = new WeakReference<CoreTranslationFactorChangedCallbackListener>(listener);

            mTranslationFactorChangedCallbackHandle = nativeSetTranslationFactorChangedCallback(mHandle, this);
        }
    }


    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            // Releases the callback registrations if dispose was not called; exceptions are
            // printed so that super.finalize still runs.
            disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreTransformationMatrixCameraController.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    @Override
    protected void setHandle(long value) {
        // mHandle is not declared in this class; it is the inherited field that the callback
        // methods pass to native code.
        mHandle = value;
    }

    private static native long nativeCreate();
    private static native long nativeCreateWithOriginCamera(long originCameraHandle);
    private static native double nativeGetClippingDistance(long selfHandle);
    private static native void nativeSetClippingDistance(long selfHandle, double selfValue);
    private static native long nativeGetOriginCamera(long selfHandle);
    private static native void nativeSetOriginCamera(long selfHandle, long originCameraHandle);
    private static native long nativeGetTransformationMatrix(long selfHandle);
    private static native void nativeSetTransformationMatrix(long selfHandle, long transformationMatrixHandle);
    private static native double nativeGetTranslationFactor(long selfHandle);
    private static native void nativeSetTranslationFactor(long selfHandle, double selfValue);
    private static native long nativeSetOriginCameraChangedCallback(long selfHandle, Object controller);
    private static native void nativeDestroyTransformationMatrixCameraControllerOriginCameraChangedCallback(long selfHandle, long callbackHandle);
    private static native long nativeSetTranslationFactorChangedCallback(long selfHandle, Object controller);
    private static native void nativeDestroyTransformationMatrixCameraControllerTranslationFactorChangedCallback(long selfHandle, long callbackHandle);

    /**
     * Releases both registrations; each step does nothing when its handle is already 0.
     */
    private void disposeCallbacks()
    {
        disposeOriginCameraChangedCallback();
        disposeTranslationFactorChangedCallback();
    }

    private void disposeOriginCameraChangedCallback()
    {
        if (mOriginCameraChangedCallbackHandle != 0)
        {
            // The registration is destroyed before the fields are cleared, and the handle is reset
            // to 0 so that a second call does nothing.
            nativeDestroyTransformationMatrixCameraControllerOriginCameraChangedCallback(mHandle, mOriginCameraChangedCallbackHandle);
            mOriginCameraChangedCallbackHandle = 0;
            mOriginCameraChangedCallbackListener = null;
        }
    }

    private void disposeTranslationFactorChangedCallback()
    {
        if (mTranslationFactorChangedCallbackHandle != 0)
        {
            nativeDestroyTransformationMatrixCameraControllerTranslationFactorChangedCallback(mHandle, mTranslationFactorChangedCallbackHandle);
            mTranslationFactorChangedCallbackHandle = 0;
            mTranslationFactorChangedCallbackListener = null;
        }
    }
    @Override
    public void dispose()
    {
        try
        {
            // finally makes the superclass dispose run even if releasing a callback throws.
            disposeInner();
        }
        finally
        {
            super.dispose();
        }
    }
}
