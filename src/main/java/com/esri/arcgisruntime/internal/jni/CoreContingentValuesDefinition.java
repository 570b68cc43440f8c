/*
 * Wraps a native contingent-values definition behind a long handle, exposing its field groups and
 * the loadable contract: load, retry, cancel, status and error each forward to a native call on
 * that handle. Up to three native callbacks can be registered. Each registration hands native code
 * this wrapper, and native code later calls the protected on-methods, which forward to a weakly
 * held listener. The wrapper owns the handle and the callback registrations and releases them
 * once, through dispose or the finalizer, callbacks first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreContingentValuesDefinition implements CoreLoadable
{
	/**
	 * Calls ArcGISRuntimeEnvironment.initialize when the class is first initialized, so it happens
	 * before any native method below can be reached.
	 */
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	// native callback class to encapsulate
	// -- Java callback listener interfaces
	// -- CoreDoneLoadingCallbackListener
	// -- CoreLoadStatusChangedCallbackListener
	// -- CoreRequestRequiredCallbackListener

	// native variables as Java instance members
	// -- mHandle
	// -- mDoneLoadingCallbackHandle
	// -- mDoneLoadingCallbackListener
	// -- mLoadStatusChangedCallbackHandle
	// -- mLoadStatusChangedCallbackListener
	// -- mRequestRequiredCallbackHandle
	// -- mRequestRequiredCallbackListener

	// native functions
	// -- finalize support
	protected static native void nativeDestroy( long nativeHandle );

	// -- nativeCancelLoad
	private static native void nativeCancelLoad( long handle );

	// -- nativeGetFieldGroups
	private static native long nativeGetFieldGroups( long handle );

	// -- nativeGetLoadError
	private static native long nativeGetLoadError( long handle );

	// -- nativeGetLoadStatus
	private static native int nativeGetLoadStatus( long handle );

	// -- nativeLoad
	private static native void nativeLoad( long handle );

	// -- nativeRetryLoad
	private static native void nativeRetryLoad( long handle );

	// -- nativeSetDoneLoadingCallback
	private static native long nativeSetDoneLoadingCallback( long callback_handle, Object listener );

	/**
	 * Each remove call takes the definition handle plus the id returned by the matching set call,
	 * which is why disposeInner removes callbacks before destroying the definition.
	 */
	private static native void nativeDestroyContingentValuesDefinitionDoneLoadingCallback( long callback_handle, long listener_id );

	// -- nativeSetLoadStatusChangedCallback
	private static native long nativeSetLoadStatusChangedCallback( long callback_handle, Object listener );

	private static native void nativeDestroyContingentValuesDefinitionLoadStatusChangedCallback( long callback_handle, long listener_id );

	// -- nativeSetRequestRequiredCallback
	private static native long nativeSetRequestRequiredCallback( long callback_handle, Object listener );

	private static native void nativeDestroyContingentValuesDefinitionRequestRequiredCallback( long callback_handle, long listener_id );

	/**
	 * Constructs a Java wrapper around the native object handle.
	 * 
	 * @param nativeHandle
	 *            Native object handle
	 * @return CoreContingentValuesDefinition object wrapped around the native object handle, or <code>null</code> if the handle is zero.
	 */
	public static CoreContingentValuesDefinition createCoreContingentValuesDefinitionFromHandle( final long nativeHandle )
	{
		CoreContingentValuesDefinition result = null;
		// A zero handle yields null; otherwise the new wrapper adopts the handle and destroys it
		// later in dispose or finalize.
		if (nativeHandle != 0)
		{
			result = new CoreContingentValuesDefinition();

			if (result.mHandle != 0)
				nativeDestroy( result.mHandle );
			result.setHandle( nativeHandle );
		}
		return result;
	}

	// instance members
	// -- native handle
	protected long mHandle;
	/**
	 * Flipped by compareAndSet so that dispose and the finalizer, from any threads, destroy the
	 * native objects at most once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean( false );
	// -- doneLoadingCallback
	private long mDoneLoadingCallbackHandle;
	/**
	 * Held weakly, so registering a listener does not keep it reachable; once it is collected, the
	 * on-methods treat it as absent.
	 */
	private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
	// -- loadStatusChangedCallback
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
	// -- requestRequiredCallback
	private long mRequestRequiredCallbackHandle;
	private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

	/**
	 * Native code constructor.
	 */
	protected CoreContingentValuesDefinition()
	{
	}

	public long getHandle()
	{
		return mHandle;
	}

	// property functions
	// -- Java getters, plus setters for settable properties
	public CoreArray getFieldGroups()
	{
		return CoreArray.createFromHandle( nativeGetFieldGroups( getHandle() ) );
	}

	@Override
	public CoreError getLoadError()
	{
		return CoreError.createCoreErrorFromHandle( nativeGetLoadError( getHandle() ) );
	}

	@Override
	public CoreLoadStatus getLoadStatus()
	{
		return CoreLoadStatus.fromValue( nativeGetLoadStatus( getHandle() ) );
	}

	// method functions
	@Override
	public void cancelLoad()
	{
		nativeCancelLoad( getHandle() );
	}

	@Override
	public void load()
	{
		// Load, retry and cancel pass only the handle; outcomes are read back through
		// getLoadStatus, getLoadError or the registered callbacks.
		nativeLoad( getHandle() );
	}

	// callbacks from native

	protected void onDoneLoading( final long taskHandle )
	{
		// The error wrapper is built before the listener lookup so that, when no listener is
		// alive, it can still be disposed below instead of being left to its finalizer.
		final CoreError errorHandle = CoreError.createCoreErrorFromHandle( taskHandle );
		CoreDoneLoadingCallbackListener listener = null;
		if (mDoneLoadingCallbackListener != null)
		{
			listener = mDoneLoadingCallbackListener.get();
		}
		// A live listener receives the wrapper, which may be null; otherwise a non-null wrapper is
		// disposed here because nothing else holds it.
		if (listener != null)
		{
			listener.doneLoading( errorHandle );
		}
		else if (errorHandle != null)
		{
			errorHandle.dispose();
		}
	}

	protected void onLoadStatusChanged( final int status )
	{
		// Status codes are converted only when a listener is alive; with none, the notification is
		// dropped.
		CoreLoadStatusChangedCallbackListener listener = null;
		if (mLoadStatusChangedCallbackListener != null)
		{
			listener = mLoadStatusChangedCallbackListener.get();
		}
		if (listener != null)
		{
			listener.loadStatusChanged( CoreLoadStatus.fromValue( status ) );
		}
	}

	protected void onRequestRequired( final long taskHandle )
	{
		// Follows the same pattern as onDoneLoading: an unclaimed request wrapper is disposed
		// here.
		final CoreRequest requestHandle = CoreRequest.createFromHandle( taskHandle );
		CoreRequestRequiredCallbackListener listener = null;
		if (mRequestRequiredCallbackListener != null)
		{
			listener = mRequestRequiredCallbackListener.get();
		}
		if (listener != null)
		{
			listener.requestRequired( requestHandle );
		}
		else if (requestHandle != null)
		{
			requestHandle.dispose();
		}
	}

	@Override
	public void retryLoad()
	{
		nativeRetryLoad( getHandle() );
	}

	@Override
	public void setDoneLoadingCallback( final CoreDoneLoadingCallbackListener listener )
	{
		// Any earlier registration is removed first, so at most one done-loading callback exists,
		// and passing null leaves none. Native code is given this wrapper, not the listener, so
		// calls arrive at onDoneLoading and then pass through the weak reference.
		disposeDoneLoadingCallback();
		if (listener != null)
		{
			mDoneLoadingCallbackListener = new WeakReference<CoreDoneLoadingCallbackListener>( listener );
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback( mHandle, this );
		}
	}

	@Override
	public void setLoadStatusChangedCallback( final CoreLoadStatusChangedCallbackListener listener )
	{
		// Uses the same replace-then-register order as setDoneLoadingCallback, for status
		// notifications routed to onLoadStatusChanged.
		disposeLoadStatusChangedCallback();
		if (listener != null)
		{
			mLoadStatusChangedCallbackListener = new WeakReference<CoreLoadStatusChangedCallbackListener>( listener );
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback( mHandle, this );
		}
	}

	@Override
	public void setRequestRequiredCallback( final CoreRequestRequiredCallbackListener listener )
	{
		// Uses the same replace-then-register order, for requests routed to onRequestRequired.
		disposeRequestRequiredCallback();
		if (listener != null)
		{
			mRequestRequiredCallbackListener = new WeakReference<CoreRequestRequiredCallbackListener>( listener );
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback( mHandle, this );
		}
	}

	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			// Finalization falls back to the same once-only disposal; exceptions are printed to
			// standard error rather than thrown, so super.finalize still runs.
			disposeInner();
		}
		catch (final Exception e)
		{
			System.err.println( "Error - exception thrown in finalizer of CoreContingentValuesDefinition.\n" + e.getMessage() );
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	protected void setHandle( final long nativeHandle )
	{
		mHandle = nativeHandle;
	}

	/**
	 * Explicitly disposes of the native-side resources used by this Java object.
	 */
	public void dispose()
	{
		disposeInner();
	}

	private void disposeInner()
	{
		if (mDisposed.compareAndSet( false, true ))
		{
			// Callbacks go first because each removal passes mHandle to native code; reversing the
			// order would hand it a destroyed or zero handle.
			disposeCallbacks();
			if (getHandle() != 0)
				nativeDestroy( getHandle() );
			setHandle( 0 );
		}
	}

	private void disposeCallbacks()
	{
		disposeDoneLoadingCallback();
		disposeLoadStatusChangedCallback();
		disposeRequestRequiredCallback();
	}

	private void disposeDoneLoadingCallback()
	{
		// A zero id means nothing is registered, so removing twice, or before any registration,
		// does nothing; clearing the reference drops the last Java link to the listener.
		if (mDoneLoadingCallbackHandle != 0)
		{
			nativeDestroyContingentValuesDefinitionDoneLoadingCallback( mHandle, mDoneLoadingCallbackHandle );
			mDoneLoadingCallbackHandle = 0;
			mDoneLoadingCallbackListener = null;
		}
	}

	private void disposeLoadStatusChangedCallback()
	{
		if (mLoadStatusChangedCallbackHandle != 0)
		{
			nativeDestroyContingentValuesDefinitionLoadStatusChangedCallback( mHandle, mLoadStatusChangedCallbackHandle );
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	private void disposeRequestRequiredCallback()
	{
		if (mRequestRequiredCallbackHandle != 0)
		{
			nativeDestroyContingentValuesDefinitionRequestRequiredCallback( mHandle, mRequestRequiredCallbackHandle );
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

}
