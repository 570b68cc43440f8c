package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base wrapper that owns one native contingent value handle. The handle is released once, by
 * dispose or by the finalizer, whichever runs first.
 */
public class CoreContingentValue implements CoreInstanceId
{
	static
	{
		// Runs before any native method of this class can be called, so the runtime library is
		// loaded first.
		ArcGISRuntimeEnvironment.initialize();
	}

	// native variables as Java instance members
	// -- mHandle
	// -- mInstanceId

	// native functions
	// -- finalize support
	protected static native void nativeDestroy( long nativeHandle );

	// -- instance id
	private static native long nativeGetInstanceId( long handle );

	// -- object type
	private static native int nativeGetObjectType( long handle );

	/**
	 * Constructs a Java wrapper around the native object handle.
	 * 
	 * <p>
	 * Constructs a Java wrapper around the native object handle. The type of the object represented by the handle is not known, so the constructor determines the type of the supplied object
	 * and returns an instance of the corresponding Java type.
	 * 
	 * @param nativeHandle
	 *            Native object handle
	 * @return CoreContingentValue object wrapped around the native object handle, or <code>null</code> if the handle is zero.
	 */
	public static CoreContingentValue createFromHandle( final long nativeHandle )
	{
		CoreContingentValue result = null;
		if (nativeHandle != 0)
		{
			// Asks native code for the concrete type so the matching subclass is built. An unknown
			// type number throws in fromValue before the switch is reached.
			final CoreContingentValueType objectType = CoreContingentValueType.fromValue( nativeGetObjectType( nativeHandle ) );
			switch (objectType)
			{
				case CONTINGENTANYVALUE:
					result = CoreContingentAnyValue.createCoreContingentAnyValueFromHandle( nativeHandle );
					break;
				case CONTINGENTCODEDVALUE:
					result = CoreContingentCodedValue.createCoreContingentCodedValueFromHandle( nativeHandle );
					break;
				case CONTINGENTNULLVALUE:
					result = CoreContingentNullValue.createCoreContingentNullValueFromHandle( nativeHandle );
					break;
				case CONTINGENTRANGEVALUE:
					result = CoreContingentRangeValue.createCoreContingentRangeValueFromHandle( nativeHandle );
					break;
				// Only reached if the enum gains a constant that has no case here.
				default:
					throw new UnsupportedOperationException( "Unable to create Java wrapper for handle of type: " + objectType.toString() );
			}
		}
		return result;
	}

	/**
	 * Construct a Java wrapper around the native object handle.
	 * 
	 * <p>
	 * Construct a Java wrapper around the native object handle. Use this variant if you know that the native object handle is for a type CONTINGENTVALUE.
	 * 
	 * @param nativeHandle
	 *            Native object handle
	 * @return CoreContingentValue object wrapped around the native object handle, or <code>null</code> if the handle is zero.
	 */
	public static CoreContingentValue createCoreContingentValueFromHandle( final long nativeHandle )
	{
		CoreContingentValue result = null;
		if (nativeHandle != 0)
		{
			result = new CoreContingentValue();

			// Mirrors the subclass factories: a new wrapper holds no handle, so this branch
			// normally does nothing.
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
	// -- instance id
	private volatile Long mInstanceId;

	/**
	 * Native code constructor.
	 */
	protected CoreContingentValue()
	{
	}

	public long getHandle()
	{
		return mHandle;
	}

	@Override
	public Long getInstanceId()
	{
		// The id is fetched lazily and cached. Two threads racing here may both call native code,
		// but each stores the same value.
		if (mInstanceId == null)
		{
			mInstanceId = new Long( nativeGetInstanceId( getHandle() ) );
		}
		return mInstanceId;
	}

	public CoreContingentValueType getObjectType()
	{
		return CoreContingentValueType.fromValue( nativeGetObjectType( getHandle() ) );
	}

	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			// Safety net for wrappers that were never disposed. Exceptions are logged rather than
			// thrown so the finalizer chain still reaches super.finalize.
			disposeInner();
		}
		catch (final Exception e)
		{
			System.err.println( "Error - exception thrown in finalizer of CoreContingentValue.\n" + e.getMessage() );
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
		// The compare-and-set guarantees nativeDestroy runs at most once, even if dispose and
		// finalize overlap or dispose is called twice.
		if (mDisposed.compareAndSet( false, true ))
		{
			if (getHandle() != 0)
				nativeDestroy( getHandle() );
			// Clearing the handle makes later getters pass 0 to native code instead of a freed
			// pointer.
			setHandle( 0 );
		}
	}

}
