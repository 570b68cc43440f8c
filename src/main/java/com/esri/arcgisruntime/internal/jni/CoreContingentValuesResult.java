package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper around a native contingent values result. It owns one handle, released at most once.
 */
public class CoreContingentValuesResult
{
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	// native variables as Java instance members
	// -- mHandle

	// native functions
	// -- finalize support
	protected static native void nativeDestroy( long nativeHandle );

	// -- nativeGetContingentValuesAllGroups
	private static native long nativeGetContingentValuesAllGroups( long handle );

	// -- nativeGetContingentValuesByFieldGroup
	private static native long nativeGetContingentValuesByFieldGroup( long handle );

	/**
	 * Constructs a Java wrapper around the native object handle.
	 * 
	 * @param nativeHandle
	 *            Native object handle
	 * @return CoreContingentValuesResult object wrapped around the native object handle, or <code>null</code> if the handle is zero.
	 */
	public static CoreContingentValuesResult createCoreContingentValuesResultFromHandle( final long nativeHandle )
	{
		CoreContingentValuesResult result = null;
		if (nativeHandle != 0)
		{
			result = new CoreContingentValuesResult();

			// This destroy is normally skipped because a new wrapper has no handle yet.
			if (result.mHandle != 0)
				nativeDestroy( result.mHandle );
			result.setHandle( nativeHandle );
		}
		return result;
	}

	// instance members
	// -- native handle
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean( false );

	/**
	 * Native code constructor.
	 */
	protected CoreContingentValuesResult()
	{
	}

	public long getHandle()
	{
		return mHandle;
	}

	// property functions
	// -- Java getters

	public CoreArray getContingentValuesAllGroups()
	{
		// Builds a new array wrapper each call, so the caller owns it. Returns null if native
		// gives a zero handle.
		return CoreArray.createFromHandle( nativeGetContingentValuesAllGroups( getHandle() ) );
	}

	public CoreDictionary getContingentValuesByFieldGroup()
	{
		// Returns a fresh dictionary wrapper or null, and the caller is responsible for disposing
		// it.
		return CoreDictionary.createCoreDictionaryFromHandle( nativeGetContingentValuesByFieldGroup( getHandle() ) );
	}

	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			// Finalizer fallback for undisposed results. Errors are only logged so super.finalize
			// always runs.
			disposeInner();
		}
		catch (final Exception e)
		{
			System.err.println( "Error - exception thrown in finalizer of CoreContingentValuesResult.\n" + e.getMessage() );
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
		// Makes disposal idempotent and thread-safe. The handle is zeroed afterwards so later
		// native calls receive 0.
		if (mDisposed.compareAndSet( false, true ))
		{
			if (getHandle() != 0)
				nativeDestroy( getHandle() );
			setHandle( 0 );
		}
	}

}
