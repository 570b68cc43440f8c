/*
 * Drives playback of a KML tour through a native controller handle. setTour attaches a tour, play,
 * pause and reset control it, and the getters report current position and total duration. Each of
 * three listener slots (audio-player creation, position change, duration change) pairs a weakly
 * held listener with a native callback handle. This object itself is passed to native code, and
 * its on* methods forward to the listeners. dispose and finalize share disposeInner, which
 * releases all three callback registrations before destroying the controller handle, at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLTourController
{
	/**
	 * The public constructor already allocates a native controller, so that handle is destroyed
	 * before the given one is adopted. A 0 handle returns null.
	 */
	public static CoreKMLTourController createCoreKMLTourControllerFromHandle(long handle)
	{
		CoreKMLTourController result = null;

		if (handle != 0)
		{
			result = new CoreKMLTourController();

			if (result.mHandle != 0)
				CoreKMLTourController.nativeDestroy(result.mHandle);

			result.setHandle(handle);
		}
		
		return result;
	}

	public CoreKMLTourController()
	{
		// Allocates a new native controller, which this object destroys in disposeInner.
		setHandle(CoreKMLTourController.nativeCreate());
	}

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public long getHandle()
	{
		return mHandle;
	}

	public double getCurrentPosition()
    {
		return CoreKMLTourController.nativeGetCurrentPosition(getHandle());
    }

	public double getTotalDuration()
    {
		return CoreKMLTourController.nativeGetTotalDuration(getHandle());
    }

	public CoreKMLTour getTour()
    {
		// Builds a new CoreKMLTour wrapper around the returned handle on every call. A 0 handle
		// gives null.
		return CoreKMLTour.createCoreKMLTourFromHandle(CoreKMLTourController.nativeGetTour(getHandle()));
    }

	public void setTour(CoreKMLTour tour)
    {
		// A null tour is sent as handle 0.
		CoreKMLTourController.nativeSetTour(getHandle(), tour != null ? tour.getHandle() : 0);
    }

	protected void onCreateAudioPlayer (byte[] result)
	{
		// Returns without decoding when no listener is set or it has been collected. Otherwise the
		// bytes are decoded as UTF-8 before the listener sees them.
		CoreCreateAudioPlayerCallbackCallbackListener listener = (mCreateAudioPlayerCallbackListener != null) ? mCreateAudioPlayerCallbackListener.get() : null;
		if (listener != null)
		{
			String _result;
			try
			{
				_result = new String(result, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
		        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
			listener.createAudioPlayerCallback(_result);
		}
	}

	/**
	 * Held weakly, so this controller does not keep the listener alive. Once the caller drops its
	 * own reference, notifications for this slot stop without any error.
	 */
	private WeakReference<CoreCreateAudioPlayerCallbackCallbackListener> mCreateAudioPlayerCallbackListener;

	/**
	 * Native registration for the audio-player callback. It is nonzero only while registered, and
	 * disposeCreateAudioPlayerCallback uses it as the registered flag.
	 */
	private long mCreateAudioPlayerCallbackHandle;

	protected void onCurrentPositionChanged (double position)
	{
		// The position is forwarded exactly as received, with no conversion.
		CoreCurrentPositionChangedCallbackCallbackListener listener = (mCurrentPositionChangedCallbackListener != null) ? mCurrentPositionChangedCallbackListener.get() : null;
		if (listener != null)
		{
			listener.currentPositionChangedCallback(position);
		}
	}

	private WeakReference<CoreCurrentPositionChangedCallbackCallbackListener> mCurrentPositionChangedCallbackListener;

	private long mCurrentPositionChangedCallbackHandle;

	protected void onTotalDurationChanged (double duration)
	{
		CoreTotalDurationChangedCallbackCallbackListener listener = (mTotalDurationChangedCallbackListener != null) ? mTotalDurationChangedCallbackListener.get() : null;
		if (listener != null)
		{
			listener.totalDurationChangedCallback(duration);
		}
	}

	private WeakReference<CoreTotalDurationChangedCallbackCallbackListener> mTotalDurationChangedCallbackListener;

	private long mTotalDurationChangedCallbackHandle;

	public void pause()
    {
		CoreKMLTourController.nativePause(getHandle());
    }

	public void play()
    {
		CoreKMLTourController.nativePlay(getHandle());
    }

	public void registerAudioPlayer(CoreKMLAudioPlayer audioPlayer)
    {
		// A null player is sent as handle 0.
		CoreKMLTourController.nativeRegisterAudioPlayer(getHandle(), audioPlayer != null ? audioPlayer.getHandle() : 0);
    }

	public void reset()
    {
		CoreKMLTourController.nativeReset(getHandle());
    }

	public void setCreateAudioPlayerCallback(CoreCreateAudioPlayerCallbackCallbackListener listener)
    {
		// Clearing first means a new listener replaces the old registration instead of adding a
		// second one. Passing null leaves the slot empty.
		disposeCreateAudioPlayerCallback();

		if (listener != null)
		{
			// The listener is stored before the native registration, so it is already in place for
			// any notification that follows.
			mCreateAudioPlayerCallbackListener = new WeakReference<>(listener);
			mCreateAudioPlayerCallbackHandle = CoreKMLTourController.nativeSetCreateAudioPlayerCallback(mHandle, this);
		}
    }

	public void setCurrentPositionChangedCallback(CoreCurrentPositionChangedCallbackCallbackListener listener)
    {
		disposeCurrentPositionChangedCallback();

		if (listener != null)
		{
			mCurrentPositionChangedCallbackListener = new WeakReference<>(listener);
			mCurrentPositionChangedCallbackHandle = CoreKMLTourController.nativeSetCurrentPositionChangedCallback(mHandle, this);
		}
    }

	public void setTotalDurationChangedCallback(CoreTotalDurationChangedCallbackCallbackListener listener)
    {
		disposeTotalDurationChangedCallback();

		if (listener != null)
		{
			mTotalDurationChangedCallbackListener = new WeakReference<>(listener);
			mTotalDurationChangedCallbackHandle = CoreKMLTourController.nativeSetTotalDurationChangedCallback(mHandle, this);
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
			System.err.println("Error - exception thrown in finalizer of " + CoreKMLTourController.class.getSimpleName() + ".\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	protected void setHandle(long handle)
    {
        mHandle = handle;
    }

	public void dispose()
	{
		disposeInner();
	}

	private void disposeInner()
	{
        if ( mDisposed.compareAndSet(false, true) )
        {
        	// Callbacks are released first because their destroy calls pass mHandle. Once that
        	// handle is destroyed and set to 0, they would pass 0.
        	disposeCallbacks();
	
	        if (getHandle() != 0)
	        	CoreKMLTourController.nativeDestroy(getHandle());
	
			setHandle(0);
        }
	}

	private void disposeCallbacks()
	{
		disposeCreateAudioPlayerCallback();
		disposeCurrentPositionChangedCallback();
		disposeTotalDurationChangedCallback();
	}

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native long nativeCreate();

	private static native double nativeGetCurrentPosition(long instance);
	
	private static native double nativeGetTotalDuration(long instance);
	
	private static native long nativeGetTour(long instance);
	
	private static native void nativeSetTour(long instance, long tour);
	
	private static native void nativePause(long instance);
	
	private static native void nativePlay(long instance);
	
	private static native void nativeRegisterAudioPlayer(long instance, long audioPlayer);
	
	private static native void nativeReset(long instance);

	private static native long nativeSetCreateAudioPlayerCallback(long instance, Object callbackListener);
	
	private static native void nativeDestroyKMLTourControllerCreateAudioPlayerCallback(long instance, long callbackInstance);

	private void disposeCreateAudioPlayerCallback()
	{
		// A 0 callback handle means nothing is registered, so the call does nothing and the
		// listener reference is left as it is.
		if (mCreateAudioPlayerCallbackHandle != 0)
		{
			// Destroy the callback first
			CoreKMLTourController.nativeDestroyKMLTourControllerCreateAudioPlayerCallback(mHandle, mCreateAudioPlayerCallbackHandle);
			mCreateAudioPlayerCallbackHandle = 0;
			// Drop the listener reference
			mCreateAudioPlayerCallbackListener = null;
		}
	}

	private static native long nativeSetCurrentPositionChangedCallback(long instance, Object callbackListener);
	
	private static native void nativeDestroyKMLTourControllerCurrentPositionChangedCallback(long instance, long callbackInstance);

	private void disposeCurrentPositionChangedCallback()
	{
		if (mCurrentPositionChangedCallbackHandle != 0)
		{
			// Destroy the callback first
			CoreKMLTourController.nativeDestroyKMLTourControllerCurrentPositionChangedCallback(mHandle, mCurrentPositionChangedCallbackHandle);
			mCurrentPositionChangedCallbackHandle = 0;
			// Drop the listener reference
			mCurrentPositionChangedCallbackListener = null;
		}
	}

	private static native long nativeSetTotalDurationChangedCallback(long instance, Object callbackListener);
	
	private static native void nativeDestroyKMLTourControllerTotalDurationChangedCallback(long instance, long callbackInstance);

	private void disposeTotalDurationChangedCallback()
	{
		if (mTotalDurationChangedCallbackHandle != 0)
		{
			// Destroy the callback first
			CoreKMLTourController.nativeDestroyKMLTourControllerTotalDurationChangedCallback(mHandle, mTotalDurationChangedCallbackHandle);
			mTotalDurationChangedCallbackHandle = 0;
			// Drop the listener reference
			mTotalDurationChangedCallbackListener = null;
		}
	}

	protected static native void nativeDestroy(long instance);
}
