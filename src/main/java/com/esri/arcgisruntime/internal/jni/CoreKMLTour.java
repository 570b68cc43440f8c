/*
 * Extends CoreKMLNode with a tour's status and one status-change listener. Instances come only
 * from createCoreKMLTourFromHandle, because the constructor is private.
 * setTourStatusChangedCallback registers this object with native code and keeps the listener
 * through a weak reference, and onTourStatusChanged converts the int it receives and forwards it.
 * dispose releases the callback registration here and then runs the base class's dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLTour extends CoreKMLNode
{
	public static CoreKMLTour createCoreKMLTourFromHandle(long handle)
	{
		CoreKMLTour result = null;

		if (handle != 0)
		{
			result = new CoreKMLTour();

			if (result.mHandle != 0)
				CoreKMLTour.nativeDestroy(result.mHandle);

			result.setHandle(handle);
		}
		
		return result;
	}

	private CoreKMLTour()
	{
		super();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public CoreKMLTourStatus getTourStatus()
    {
		return CoreKMLTourStatus.fromValue(CoreKMLTour.nativeGetTourStatus(getHandle()));
    }

	/**
	 * Does nothing when no listener is set or the weakly held one has been collected. The int goes
	 * through CoreKMLTourStatus.fromValue, so an unknown code throws.
	 */
	protected void onTourStatusChanged (int result)
	{
		CoreTourStatusChangedCallbackCallbackListener listener = (mTourStatusChangedCallbackListener != null) ? mTourStatusChangedCallbackListener.get() : null;
		if (listener != null)
		{
			listener.tourStatusChangedCallback(CoreKMLTourStatus.fromValue(result));
		}
	}

	private WeakReference<CoreTourStatusChangedCallbackCallbackListener> mTourStatusChangedCallbackListener;

	private long mTourStatusChangedCallbackHandle;

	public void setTourStatusChangedCallback(CoreTourStatusChangedCallbackCallbackListener listener)
    {
		// Any earlier registration is removed first, so at most one native callback exists at a
		// time. Passing null only clears it.
		disposeTourStatusChangedCallback();

		if (listener != null)
		{
			mTourStatusChangedCallbackListener = new WeakReference<>(listener);
			mTourStatusChangedCallbackHandle = CoreKMLTour.nativeSetTourStatusChangedCallback(mHandle, this);
		}
    }

	protected void finalize() throws Throwable
	{	
		try
		{
			// Ensure the handles are disposed
			disposeInner();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of " + CoreKMLTour.class.getSimpleName() + ".\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	@Override
	protected void setHandle(long handle)
    {
        mHandle = handle;
    }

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

	private void disposeInner()
	{
        // Releases the callback registration only once. This method does not destroy the node
        // handle itself.
        if ( mDisposed.compareAndSet(false, true) )
            disposeCallbacks();
	}

	private void disposeCallbacks()
	{
		disposeTourStatusChangedCallback();
	}

	private static native int nativeGetTourStatus(long instance);

	private static native long nativeSetTourStatusChangedCallback(long instance, Object callbackListener);
	
	private static native void nativeDestroyKMLTourTourStatusChangedCallback(long instance, long callbackInstance);

	private void disposeTourStatusChangedCallback()
	{
		// A 0 callback handle means nothing is registered, so nothing happens. Otherwise mHandle
		// and the callback handle are passed together to the native destroy.
		if (mTourStatusChangedCallbackHandle != 0)
		{
			// Destroy the callback first
			CoreKMLTour.nativeDestroyKMLTourTourStatusChangedCallback(mHandle, mTourStatusChangedCallbackHandle);
			mTourStatusChangedCallbackHandle = 0;
			// Drop the listener reference
			mTourStatusChangedCallbackListener = null;
		}
	}
}
