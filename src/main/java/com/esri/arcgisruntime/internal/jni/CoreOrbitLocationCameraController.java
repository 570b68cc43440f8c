package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A controller that orbits a location in 3D space.
 */
public class CoreOrbitLocationCameraController
    extends CoreCameraController
{
    /**
     * Zero means no distance listener is registered with the native object;
     * disposeCameraDistanceChangedCallback tests this before destroying anything.
     */
    private long mCameraDistanceChangedCallbackHandle;

    /**
     * Held weakly, so this wrapper never keeps the client's listener alive; once the listener is
     * collected, onCameraDistanceChanged silently does nothing.
     */
    private WeakReference<CoreDistanceChangedCallbackListener> mCameraDistanceChangedCallbackListener;

    private long mCameraHeadingOffsetChangedCallbackHandle;

    private WeakReference<CoreCameraControllerHeadingChangedCallbackListener>
        mCameraHeadingOffsetChangedCallbackListener;

    private long mCameraPitchOffsetChangedCallbackHandle;

    private WeakReference<CorePitchChangedCallbackListener> mCameraPitchOffsetChangedCallbackListener;

    /**
     * Guards disposeInner so the native callbacks are released at most once, even when dispose and
     * finalize both run or race on different threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public static CoreOrbitLocationCameraController createCoreOrbitLocationCameraControllerFromHandle(long
        nativeHandle)
    {
        // Create a wrapper object.
        CoreOrbitLocationCameraController wrapper = null;
        // A zero handle yields null rather than a wrapper around nothing, so callers must check
        // the result.
        if(nativeHandle != 0)
        {
            wrapper = new CoreOrbitLocationCameraController();
            // The private constructor never assigns a handle, so this branch only matters if
            // construction starts allocating one; it then frees that handle before adopting the
            // given one.
            if(wrapper.mHandle != 0)
            {
                nativeDestroy(wrapper.mHandle);
            }

            // The wrapper takes ownership of nativeHandle from here on, and disposal through the
            // superclass covers it.
            wrapper.setHandle(nativeHandle);
        }

        // Return the object.
        return wrapper;
    }

    /**
     * Default constructor.
     */
    private CoreOrbitLocationCameraController()
    {
    }

    /**
     * Creates an orbit location controller with initial distance offset from the target.
     * @param targetPosition The target location.
     * @param cameraDistance The camera distance.
     */
    public CoreOrbitLocationCameraController(CorePoint targetPosition, double cameraDistance)
    {
        // A null target is passed to native code as handle 0; how that is treated is left to the
        // native side.
        setHandle(nativeCreateWithTargetPositionAndCameraDistance(targetPosition != null ? targetPosition.getHandle()
                                                                      : 0, cameraDistance));
    }

    /**
     * Creates an orbit location controller with initial location for the target and position for the camera.
     * @param targetPosition The target location.
     * @param cameraPosition The position of the camera.
     */
    public CoreOrbitLocationCameraController(CorePoint targetPosition, CorePoint cameraPosition)
    {
        // Either point may be null and is then sent as handle 0.
        setHandle(nativeCreateWithTargetPositionAndCameraPosition(targetPosition != null ? targetPosition.getHandle()
                                                                      : 0, cameraPosition != null ?
                                                                      cameraPosition.getHandle() : 0));
    }

    /**
     * Gets or sets the camera distance from the target in meters.
     */
    public double getCameraDistance()
    {
        return nativeGetCameraDistance(getHandle());
    }

    /**
     * The value is passed through unchanged; any clamping against the min and max distance happens
     * natively, if at all.
     */
    public void setCameraDistance(double value)
    {
        nativeSetCameraDistance(getHandle(), value);
    }

    /**
     * Gets or sets the heading component of the difference between target location and camera position in degrees.
     */
    public double getCameraHeadingOffset()
    {
        return nativeGetCameraHeadingOffset(getHandle());
    }

    public void setCameraHeadingOffset(double value)
    {
        nativeSetCameraHeadingOffset(getHandle(), value);
    }

    /**
     * Gets or sets the pitch component of the difference between target location and camera position in degrees.
     */
    public double getCameraPitchOffset()
    {
        return nativeGetCameraPitchOffset(getHandle());
    }

    public void setCameraPitchOffset(double value)
    {
        nativeSetCameraPitchOffset(getHandle(), value);
    }

    /**
     * Gets whether the camera distance can be changed interactively.
     */
    public boolean getIsCameraDistanceInteractive()
    {
        return nativeGetIsCameraDistanceInteractive(getHandle());
    }

    public void setIsCameraDistanceInteractive(boolean value)
    {
        nativeSetIsCameraDistanceInteractive(getHandle(), value);
    }

    /**
     * Gets whether the camera heading offset can be changed interactively.
     */
    public boolean getIsCameraHeadingOffsetInteractive()
    {
        return nativeGetIsCameraHeadingOffsetInteractive(getHandle());
    }

    public void setIsCameraHeadingOffsetInteractive(boolean value)
    {
        nativeSetIsCameraHeadingOffsetInteractive(getHandle(), value);
    }

    /**
     * Gets whether the camera pitch offset can be changed interactively.
     */
    public boolean getIsCameraPitchOffsetInteractive()
    {
        return nativeGetIsCameraPitchOffsetInteractive(getHandle());
    }

    public void setIsCameraPitchOffsetInteractive(boolean value)
    {
        nativeSetIsCameraPitchOffsetInteractive(getHandle(), value);
    }

    /**
     * Gets or set the maximum camera distance that can be interactively applied.
     */
    public double getMaxCameraDistance()
    {
        return nativeGetMaxCameraDistance(getHandle());
    }

    public void setMaxCameraDistance(double value)
    {
        nativeSetMaxCameraDistance(getHandle(), value);
    }

    /**
     * Gets or set the maximum heading offset that can be interactively applied.
     */
    public double getMaxCameraHeadingOffset()
    {
        return nativeGetMaxCameraHeadingOffset(getHandle());
    }

    public void setMaxCameraHeadingOffset(double value)
    {
        nativeSetMaxCameraHeadingOffset(getHandle(), value);
    }

    /**
     * Gets or set the maximum pitch offset that can be interactively applied.
     */
    public double getMaxCameraPitchOffset()
    {
        return nativeGetMaxCameraPitchOffset(getHandle());
    }

    public void setMaxCameraPitchOffset(double value)
    {
        nativeSetMaxCameraPitchOffset(getHandle(), value);
    }

    /**
     * Gets or set the minimum distance that can be interactively applied.
     */
    public double getMinCameraDistance()
    {
        return nativeGetMinCameraDistance(getHandle());
    }

    public void setMinCameraDistance(double value)
    {
        nativeSetMinCameraDistance(getHandle(), value);
    }

    /**
     * Gets or set the minimum heading offset that can be interactively applied.
     */
    public double getMinCameraHeadingOffset()
    {
        return nativeGetMinCameraHeadingOffset(getHandle());
    }

    public void setMinCameraHeadingOffset(double value)
    {
        nativeSetMinCameraHeadingOffset(getHandle(), value);
    }

    /**
     * Gets or sets the minimum pitch offset that can be interactively applied.
     */
    public double getMinCameraPitchOffset()
    {
        return nativeGetMinCameraPitchOffset(getHandle());
    }

    public void setMinCameraPitchOffset(double value)
    {
        nativeSetMinCameraPitchOffset(getHandle(), value);
    }

    /**
     * Gets the location/position of the target in the geographic (world) coordinate system.
     */
    public CorePoint getTargetLocation()
    {
        // Returns null when the native side reports no target, because the factory maps handle 0
        // to null.
        return CorePoint.createCorePointFromHandle(nativeGetTargetLocation(getHandle()));
    }

    /**
     * Starts an asynchronous task to move the camera to the specified heading, pitch and distance.
     */
    public CoreTask moveCameraAsync(double heading, double pitch, double distance, float durationSeconds)
    {
        // The duration is a float in seconds, while the angles and distance are doubles; the
        // returned task may be null on a zero handle.
        return CoreTask.createCoreTaskFromHandle(nativeMoveCameraAsync(getHandle(), heading, pitch, distance,
                                                                       durationSeconds));
    }

    /**
     * Called from native code through the object registered in setCameraDistanceChangedCallback,
     * not by Java callers directly.
     */
    protected void onCameraDistanceChanged()
    {
        // Both the reference and its referent may be null: no listener set, callback disposed, or
        // listener already collected.
        CoreDistanceChangedCallbackListener listener = mCameraDistanceChangedCallbackListener != null ?
            mCameraDistanceChangedCallbackListener.get() : null;
        if(listener != null)
        {
            listener.distanceChanged();
        }
    }

    /**
     * Native entry point for heading-offset changes; it does nothing when no live listener
     * remains.
     */
    protected void onCameraHeadingOffsetChanged()
    {
        CoreCameraControllerHeadingChangedCallbackListener listener = mCameraHeadingOffsetChangedCallbackListener !=
            null ? mCameraHeadingOffsetChangedCallbackListener.get() : null;
        if(listener != null)
        {
            listener.headingChanged();
        }
    }

    /**
     * Native entry point for pitch-offset changes; it does nothing when no live listener remains.
     */
    protected void onCameraPitchOffsetChanged()
    {
        CorePitchChangedCallbackListener listener = mCameraPitchOffsetChangedCallbackListener != null ?
            mCameraPitchOffsetChangedCallbackListener.get() : null;
        if(listener != null)
        {
            listener.pitchChanged();
        }
    }

    /**
     * Notifies when CameraDistance changes
     * @param listener The listener to be called.
     */
    public void setCameraDistanceChangedCallback(CoreDistanceChangedCallbackListener listener)
    {
        // If there's already a listener, clear the mapping to the native.
        disposeCameraDistanceChangedCallback();
        // If the client wants to set a listener.
        if (listener != null)
        {
            // Keep a weak reference to the client-created listener.
            mCameraDistanceChangedCallbackListener = new WeakReference<CoreDistanceChangedCallbackListener>(listener);
            // Hook-up the callback listener to the wrapped C++ object.
            mCameraDistanceChangedCallbackHandle =
                nativeSetCameraDistanceChangedCallback(mHandle,
                    CoreOrbitLocationCameraController.this);
        }
    }

    /**
     * Notifies when CameraHeadingOffset changes
     * @param listener The listener to be called.
     */
    public void setCameraHeadingOffsetChangedCallback(CoreCameraControllerHeadingChangedCallbackListener listener)
    {
        // If there's already a listener, clear the mapping to the native.
        disposeCameraHeadingOffsetChangedCallback();
        // If the client wants to set a listener.
        if (listener != null)
        {
            // Keep a weak reference to the client-created listener.
            mCameraHeadingOffsetChangedCallbackListener =
                new WeakReference<CoreCameraControllerHeadingChangedCallbackListener>(listener);
            // Hook-up the callback listener to the wrapped C++ object.
            mCameraHeadingOffsetChangedCallbackHandle =
                nativeSetCameraHeadingOffsetChangedCallback(mHandle,
                    CoreOrbitLocationCameraController.this);
        }
    }

    /**
     * Notifies when CameraPitchOffset changes
     * @param listener The listener to be called.
     */
    public void setCameraPitchOffsetChangedCallback(CorePitchChangedCallbackListener listener)
    {
        // If there's already a listener, clear the mapping to the native.
        disposeCameraPitchOffsetChangedCallback();
        // If the client wants to set a listener.
        if (listener != null)
        {
            // Keep a weak reference to the client-created listener.
            mCameraPitchOffsetChangedCallbackListener = new WeakReference<CorePitchChangedCallbackListener>(listener);
            // Hook-up the callback listener to the wrapped C++ object.
            mCameraPitchOffsetChangedCallbackHandle =
                nativeSetCameraPitchOffsetChangedCallback(mHandle,
                    CoreOrbitLocationCameraController.this);
        }
    }

    /**
     * A safety net for wrappers that were never disposed; exceptions are printed rather than
     * rethrown so that super.finalize still runs.
     */
    @Override
    protected void finalize()
        throws Throwable
    {
        try
        {
            disposeInner();
        }
        catch(Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreOrbitLocationCameraController.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }

    /**
     * A plain assignment with no freeing; callers must release any previous handle first.
     */
    @Override
    protected void setHandle(long nativeHandle)
    {
        mHandle = nativeHandle;
    }

    /**
     * Callbacks are removed before super.dispose, while mHandle is still valid for the native
     * destroy calls; the finally clause releases the base resources even if that removal throws.
     */
    @Override
    public void dispose()
    {
        try
        {
            disposeInner();
        }
        finally
        {
            super.dispose();
        }
    }

    /**
     * After this has run once, later calls do nothing, so callbacks set after disposal are never
     * removed here.
     */
    private void disposeInner()
    {
        // Only allow an invocation to execute if there is not one already executing/executed.
        if(mDisposed.compareAndSet(false, true))
        {
            disposeCallbacks();
        }
    }

    private void disposeCallbacks()
    {
        disposeCameraDistanceChangedCallback();
        disposeCameraHeadingOffsetChangedCallback();
        disposeCameraPitchOffsetChangedCallback();
    }

    /**
     * The native registration is removed first, and only then are the id and listener cleared; the
     * zero id makes repeated calls harmless.
     */
    private void disposeCameraDistanceChangedCallback()
    {
        if(mCameraDistanceChangedCallbackHandle != 0)
        {
            // This uses mHandle, so it has to run before the base class releases or zeroes the
            // handle.
            nativeDestroyOrbitLocationCameraControllerCameraDistanceChangedCallback(mHandle,
                mCameraDistanceChangedCallbackHandle);
            mCameraDistanceChangedCallbackHandle = 0;
            mCameraDistanceChangedCallbackListener = null;
        }
    }

    /**
     * Same pattern for heading: it does nothing when no callback id is held.
     */
    private void disposeCameraHeadingOffsetChangedCallback()
    {
        if(mCameraHeadingOffsetChangedCallbackHandle != 0)
        {
            nativeDestroyOrbitLocationCameraControllerCameraHeadingOffsetChangedCallback(mHandle,
                mCameraHeadingOffsetChangedCallbackHandle);
            mCameraHeadingOffsetChangedCallbackHandle = 0;
            mCameraHeadingOffsetChangedCallbackListener = null;
        }
    }

    /**
     * Same pattern for pitch: it does nothing when no callback id is held.
     */
    private void disposeCameraPitchOffsetChangedCallback()
    {
        if(mCameraPitchOffsetChangedCallbackHandle != 0)
        {
            nativeDestroyOrbitLocationCameraControllerCameraPitchOffsetChangedCallback(mHandle,
                mCameraPitchOffsetChangedCallbackHandle);
            mCameraPitchOffsetChangedCallbackHandle = 0;
            mCameraPitchOffsetChangedCallbackListener = null;
        }
    }

    private static native long nativeCreateWithTargetPositionAndCameraDistance(long targetPositionHandle, double
        cameraDistance);

    private static native long nativeCreateWithTargetPositionAndCameraPosition(long targetPositionHandle, long
        cameraPositionHandle);

    private static native double nativeGetCameraDistance(long nativeHandle);

    private static native double nativeGetCameraHeadingOffset(long nativeHandle);

    private static native double nativeGetCameraPitchOffset(long nativeHandle);

    private static native boolean nativeGetIsCameraDistanceInteractive(long nativeHandle);

    private static native boolean nativeGetIsCameraHeadingOffsetInteractive(long nativeHandle);

    private static native boolean nativeGetIsCameraPitchOffsetInteractive(long nativeHandle);

    private static native double nativeGetMaxCameraDistance(long nativeHandle);

    private static native double nativeGetMaxCameraHeadingOffset(long nativeHandle);

    private static native double nativeGetMaxCameraPitchOffset(long nativeHandle);

    private static native double nativeGetMinCameraDistance(long nativeHandle);

    private static native double nativeGetMinCameraHeadingOffset(long nativeHandle);

    private static native double nativeGetMinCameraPitchOffset(long nativeHandle);

    private static native long nativeGetTargetLocation(long nativeHandle);

    private static native long nativeMoveCameraAsync(long nativeHandle, double heading, double pitch,
                                                     double distance, float durationSeconds);

    private static native void nativeSetCameraDistance(long nativeHandle, double value);

    /**
     * Registers this wrapper, not the listener, as the callback target, and returns a nonzero id
     * that is later needed to unregister it.
     */
    private static native long nativeSetCameraDistanceChangedCallback(long nativeHandle, Object
        callbackObject);

    private static native void nativeDestroyOrbitLocationCameraControllerCameraDistanceChangedCallback(long
        nativeHandle, long callbackId);

    private static native void nativeSetCameraHeadingOffset(long nativeHandle, double value);

    private static native long nativeSetCameraHeadingOffsetChangedCallback(long nativeHandle, Object
        callbackObject);

    private static native void nativeDestroyOrbitLocationCameraControllerCameraHeadingOffsetChangedCallback(long
        nativeHandle, long callbackId);

    private static native void nativeSetCameraPitchOffset(long nativeHandle, double value);

    private static native long nativeSetCameraPitchOffsetChangedCallback(long nativeHandle, Object
        callbackObject);

    private static native void nativeDestroyOrbitLocationCameraControllerCameraPitchOffsetChangedCallback(long
        nativeHandle, long callbackId);

    private static native void nativeSetIsCameraDistanceInteractive(long nativeHandle, boolean value);

    private static native void nativeSetIsCameraHeadingOffsetInteractive(long nativeHandle, boolean value);

    private static native void nativeSetIsCameraPitchOffsetInteractive(long nativeHandle, boolean value);

    private static native void nativeSetMaxCameraDistance(long nativeHandle, double value);

    private static native void nativeSetMaxCameraHeadingOffset(long nativeHandle, double value);

    private static native void nativeSetMaxCameraPitchOffset(long nativeHandle, double value);

    private static native void nativeSetMinCameraDistance(long nativeHandle, double value);

    private static native void nativeSetMinCameraHeadingOffset(long nativeHandle, double value);

    private static native void nativeSetMinCameraPitchOffset(long nativeHandle, double value);
}
