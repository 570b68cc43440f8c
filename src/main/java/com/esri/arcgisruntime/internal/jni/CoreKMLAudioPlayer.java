/*
 * Wraps a native KML audio player handle: the public constructor creates one from a source string,
 * and createCoreKMLAudioPlayerFromHandle adopts an existing one. Position, duration and source are
 * read or written directly through static native calls. Five callback slots (destroy, current
 * position, total duration, pause, play) each pair a weakly held listener with a native
 * registration handle, and the matching on* method forwards to that listener while it is still
 * reachable. Disposal, by dispose or the finalizer, unregisters every callback before destroying
 * the native player.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLAudioPlayer {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;
	/**
	 * Makes disposeInner run its body at most once, whether it is reached from dispose, the
	 * finalizer, or both concurrently.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// KMLAudioPlayerDestroyCallback
	private long mDestroyCallbackHandle;
	/**
	 * Listeners are held by WeakReference, so the player does not keep them alive; if the caller
	 * drops its own reference, the listener can be collected and onDestroy then does nothing. The
	 * same holds for the four listener fields below.
	 */
	private WeakReference<CoreDestroyCallbackCallbackListener> mDestroyCallbackListener;

	// KMLAudioPlayerGetCurrentPositionCallback
	private long mGetCurrentPositionCallbackHandle;
	private WeakReference<CoreCurrentPositionCallbackCallbackListener> mGetCurrentPositionCallbackListener;

	// KMLAudioPlayerGetTotalDurationCallback
	private long mGetTotalDurationCallbackHandle;
	private WeakReference<CoreTotalDurationCallbackCallbackListener> mGetTotalDurationCallbackListener;

	// KMLAudioPlayerPauseCallback
	private long mPauseCallbackHandle;
	private WeakReference<CorePauseCallbackCallbackListener> mPauseCallbackListener;

	// KMLAudioPlayerPlayCallback
	private long mPlayCallbackHandle;
	private WeakReference<CorePlayCallbackCallbackListener> mPlayCallbackListener;

	/**
	 * Creates a CoreKMLAudioPlayer using an existing handle.
	 */
	public static CoreKMLAudioPlayer createCoreKMLAudioPlayerFromHandle(long aHandle) {

	    CoreKMLAudioPlayer aCoreKMLAudioPlayer = null;

	    // A zero handle returns null; any other handle is owned by the new wrapper and destroyed
	    // when it is disposed.
	    if (aHandle != 0) {

            aCoreKMLAudioPlayer = new CoreKMLAudioPlayer();

            // Destroy current Handle we are replacing
            if (aCoreKMLAudioPlayer.mHandle != 0) {
                CoreKMLAudioPlayer.nativeDestroy(aCoreKMLAudioPlayer.mHandle);
            }

            aCoreKMLAudioPlayer.setHandle(aHandle);
        }

		return aCoreKMLAudioPlayer;
	}

    protected CoreKMLAudioPlayer() {
    }

	/**
	 * Initializes a new KMLAudioPlayer
	 */
	public CoreKMLAudioPlayer(String aSource) {
		// Stores the handle returned by nativeCreateWithSource; this object then owns it and must
		// be disposed or finalized to release it.
		setHandle(nativeCreateWithSource(aSource));
	}

	/**
	 * Gets the internal handle.
	 */
	public long getHandle() {
		return this.mHandle;
	}

	/**
	 * Gets or sets the current position. Unit: seconds.
	 */
	public double getCurrentPosition() {
		// Returns the value straight from native code; nothing is cached on the Java side.
		return CoreKMLAudioPlayer.nativeGetCurrentPosition(this.getHandle());
	}

	/**
	 * Gets or sets the current position. Unit: seconds.
	 */
	public void setCurrentPosition(double aCurrentPositionInSeconds) {
		CoreKMLAudioPlayer.nativeSetCurrentPosition(this.getHandle(), aCurrentPositionInSeconds);
	}

	/**
	 * The source of the audio player.
	 */
	public String getSource() {
		String aString = null;
		byte[] aByteArray = CoreKMLAudioPlayer.nativeGetSource(this.getHandle());
		if (aByteArray != null) {
			try {
				// Decodes the native UTF-8 bytes; a null array leaves the result null.
				aString = new String(aByteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return aString;
	}

	/**
	 * The total duration. Unit: seconds.
	 */
	public double getTotalDuration() {
		return CoreKMLAudioPlayer.nativeGetTotalDuration(this.getHandle());
	}

	/**
	 * Set the total duration. Unit: seconds.
	 */
	public void setTotalDuration(double totalDuration) {
		CoreKMLAudioPlayer.nativeSetTotalDuration(this.getHandle(), totalDuration);
	}

	/**
	 * When destroying this KMLAudioPlayer.
	 */
	protected void onDestroy() {
		// Reads the weak reference at call time; a never-set slot (null reference) and a collected
		// listener (null referent) both make this a no-op.
		CoreDestroyCallbackCallbackListener aCallbackListener = (mDestroyCallbackListener != null) ? mDestroyCallbackListener.get() : null;
		if (aCallbackListener != null) aCallbackListener.destroyCallback();
	}
	
		
	/**
	 * When getting the current position.
	 */
	protected void onGetCurrentPosition() {
		CoreCurrentPositionCallbackCallbackListener aCallbackListener = (mGetCurrentPositionCallbackListener != null) ? mGetCurrentPositionCallbackListener.get() : null;
		if (aCallbackListener != null) aCallbackListener.currentPositionCallback();
	}
	
		
	/**
	 * When getting the total duration.
	 */
	protected void onGetTotalDuration() {
		CoreTotalDurationCallbackCallbackListener aCallbackListener = (mGetTotalDurationCallbackListener != null) ? mGetTotalDurationCallbackListener.get() : null;
		if (aCallbackListener != null) aCallbackListener.totalDurationCallback();
	}
	
		
	/**
	 * When pausing this KMLAudioPlayer.
	 */
	protected void onPause() {
		CorePauseCallbackCallbackListener aCallbackListener = (mPauseCallbackListener != null) ? mPauseCallbackListener.get() : null;
		if (aCallbackListener != null) aCallbackListener.pauseCallback();
	}
	
		
	/**
	 * When playing this KMLAudioPlayer.
	 */
	protected void onPlay() {
		CorePlayCallbackCallbackListener aCallbackListener = (mPlayCallbackListener != null) ? mPlayCallbackListener.get() : null;
		if (aCallbackListener != null) aCallbackListener.playCallback();
	}


	// KMLAudioPlayerDestroyCallback setter
	public void setDestroyCallback (CoreDestroyCallbackCallbackListener aCallbackListener)
	{
		// Unregisters any previous destroy callback first, so each slot has at most one native
		// registration; passing null only clears the slot.
		disposeDestroyCallback();
		if (aCallbackListener != null)
		{
			// The listener is stored before registering, so the reference is already in place once
			// native code holds this object.
			mDestroyCallbackListener = new WeakReference<CoreDestroyCallbackCallbackListener>(aCallbackListener);
			// The player itself, not the listener, is passed as the callback object; the returned
			// registration handle is what disposeDestroyCallback later releases.
			mDestroyCallbackHandle = nativeSetDestroyCallback(this.getHandle(), this);
		}
	}
	
	// KMLAudioPlayerGetCurrentPositionCallback setter
	public void setGetCurrentPositionCallback (CoreCurrentPositionCallbackCallbackListener aCallbackListener)
	{
		// Same replace-then-register sequence as setDestroyCallback, for the current position
		// slot.
		disposeGetCurrentPositionCallback();
		if (aCallbackListener != null)
		{
			mGetCurrentPositionCallbackListener = new WeakReference<CoreCurrentPositionCallbackCallbackListener>(aCallbackListener);
			mGetCurrentPositionCallbackHandle = nativeSetGetCurrentPositionCallback(this.getHandle(), this);
		}
	}
	
	// KMLAudioPlayerGetTotalDurationCallback setter
	public void setGetTotalDurationCallback (CoreTotalDurationCallbackCallbackListener aCallbackListener)
	{
		// Same sequence for the total duration slot.
		disposeGetTotalDurationCallback();
		if (aCallbackListener != null)
		{
			mGetTotalDurationCallbackListener = new WeakReference<CoreTotalDurationCallbackCallbackListener>(aCallbackListener);
			mGetTotalDurationCallbackHandle = nativeSetGetTotalDurationCallback(this.getHandle(), this);
		}
	}
	
	// KMLAudioPlayerPauseCallback setter
	public void setPauseCallback (CorePauseCallbackCallbackListener aCallbackListener)
	{
		// Same sequence for the pause slot.
		disposePauseCallback();
		if (aCallbackListener != null)
		{
			mPauseCallbackListener = new WeakReference<CorePauseCallbackCallbackListener>(aCallbackListener);
			mPauseCallbackHandle = nativeSetPauseCallback(this.getHandle(), this);
		}
	}
	
	// KMLAudioPlayerPlayCallback setter
	public void setPlayCallback (CorePlayCallbackCallbackListener aCallbackListener)
	{
		// Same sequence for the play slot.
		disposePlayCallback();
		if (aCallbackListener != null)
		{
			mPlayCallbackListener = new WeakReference<CorePlayCallbackCallbackListener>(aCallbackListener);
			mPlayCallbackHandle = nativeSetPlayCallback(this.getHandle(), this);
		}
	}

    @Override
    protected void finalize() throws Throwable {
        try {
            // Exceptions from disposal are printed and swallowed so that super.finalize in the
            // finally block still runs.
            disposeInner();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLAudioPlayer.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally {
            super.finalize();
        }
    }

    protected void setHandle(long aHandle) {
        this.mHandle = aHandle;
    }

    public void dispose() {
        disposeInner();
    }

    private void disposeInner() {
        if (mDisposed.compareAndSet(false, true)) {
            // Callbacks are released first because each disposer passes getHandle() to native
            // code, and the handle is zeroed two steps later; reversing the order would pass 0 as
            // the player handle.
            this.disposeCallbacks();
            if (this.getHandle() != 0) {
                CoreKMLAudioPlayer.nativeDestroy(this.getHandle());
            }
            // Leaving the handle at zero makes later getters and setters pass 0 rather than the
            // destroyed handle.
            this.setHandle(0);
        }
    }

    private void disposeCallbacks()
    {
        disposeDestroyCallback();
        disposeGetCurrentPositionCallback();
        disposeGetTotalDurationCallback();
        disposePauseCallback();
        disposePlayCallback();
    }

    // KMLAudioPlayerDestroyCallback disposer
	private void disposeDestroyCallback() {
		// A zero registration handle means nothing is registered, so calling this twice, or before
		// any setter, does nothing.
		if (mDestroyCallbackHandle != 0) {
			nativeDestroyKMLAudioPlayerDestroyCallback(this.getHandle(), mDestroyCallbackHandle);
			mDestroyCallbackHandle = 0;
			// Dropping the listener reference stops onDestroy from forwarding after
			// unregistration.
			mDestroyCallbackListener = null;
		}
	}
	
	// KMLAudioPlayerGetCurrentPositionCallback disposer
	private void disposeGetCurrentPositionCallback() {
		// Same guarded release as disposeDestroyCallback: unregister, zero the registration
		// handle, drop the listener.
		if (mGetCurrentPositionCallbackHandle != 0) {
			nativeDestroyKMLAudioPlayerGetCurrentPositionCallback(this.getHandle(), mGetCurrentPositionCallbackHandle);
			mGetCurrentPositionCallbackHandle = 0;
			mGetCurrentPositionCallbackListener = null;
		}
	}
	
	// KMLAudioPlayerGetTotalDurationCallback disposer
	private void disposeGetTotalDurationCallback() {
		if (mGetTotalDurationCallbackHandle != 0) {
			nativeDestroyKMLAudioPlayerGetTotalDurationCallback(this.getHandle(), mGetTotalDurationCallbackHandle);
			mGetTotalDurationCallbackHandle = 0;
			mGetTotalDurationCallbackListener = null;
		}
	}
	
	// KMLAudioPlayerPauseCallback disposer
	private void disposePauseCallback() {
		if (mPauseCallbackHandle != 0) {
			nativeDestroyKMLAudioPlayerPauseCallback(this.getHandle(), mPauseCallbackHandle);
			mPauseCallbackHandle = 0;
			mPauseCallbackListener = null;
		}
	}
	
	// KMLAudioPlayerPlayCallback disposer
	private void disposePlayCallback() {
		// Same guarded release for the play slot, the last one disposeCallbacks clears.
		if (mPlayCallbackHandle != 0) {
			nativeDestroyKMLAudioPlayerPlayCallback(this.getHandle(), mPlayCallbackHandle);
			mPlayCallbackHandle = 0;
			mPlayCallbackListener = null;
		}
	}

	private static native long nativeCreateWithSource(String source);
	protected static native void nativeDestroy(long aHandle);
	private static native double nativeGetCurrentPosition(long aHandle);
	private static native byte[] nativeGetSource(long aHandle);
	private static native double nativeGetTotalDuration(long aHandle);
	private static native void nativeSetCurrentPosition(long aHandle, double aCurrentPositionInSeconds);
	/**
	 * Each nativeSet...Callback returns a registration handle that must later be passed, together
	 * with the player handle, to the matching nativeDestroy...Callback.
	 */
	private static native long nativeSetDestroyCallback(long aHandle, Object aCallback);
	private static native void nativeDestroyKMLAudioPlayerDestroyCallback(long aHandle, long aCallbackHandle);
	private static native long nativeSetGetCurrentPositionCallback(long aHandle, Object aCallback);
	private static native void nativeDestroyKMLAudioPlayerGetCurrentPositionCallback(long aHandle, long aCallbackHandle);
	private static native long nativeSetGetTotalDurationCallback(long aHandle, Object aCallback);
	private static native void nativeDestroyKMLAudioPlayerGetTotalDurationCallback(long aHandle, long aCallbackHandle);
	private static native long nativeSetPauseCallback(long aHandle, Object aCallback);
	private static native void nativeDestroyKMLAudioPlayerPauseCallback(long aHandle, long aCallbackHandle);
	private static native long nativeSetPlayCallback(long aHandle, Object aCallback);
	private static native void nativeDestroyKMLAudioPlayerPlayCallback(long aHandle, long aCallbackHandle);
	private static native void nativeSetTotalDuration(long aHandle, double totalDuration);}
