/*
 * Wraps native trace parameters, made from a named trace configuration with an array of starting
 * locations, from a trace type with a vector of starting locations, or from a handle adopted by
 * the static factory. Barriers, filter barriers, result types, starting locations and the trace
 * configuration are each read and replaced through a native getter and setter pair. The trace type
 * can only be read after construction. Values cross the boundary as handles, with null becoming 0,
 * and disposal runs once through disposeInner.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceParameters
{
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	public static CoreUtilityTraceParameters createCoreUtilityTraceParametersFromHandle(long handle)
	{
		CoreUtilityTraceParameters ret = null;
		if (handle != 0)
		{
			ret = new CoreUtilityTraceParameters();
			// The protected constructor leaves mHandle at 0, so this check destroys nothing before
			// the adopted handle is stored.
			if (ret.mHandle != 0)
				nativeDestroy(ret.mHandle);
			ret.setHandle(handle);
		}
		return ret;
	}

	protected CoreUtilityTraceParameters()
	{
	}

	public CoreUtilityTraceParameters(CoreUtilityNamedTraceConfiguration namedTraceConfiguration, CoreArray startingLocations)
	{
		long namedTraceConfigurationhandle = namedTraceConfiguration != null ? namedTraceConfiguration.getHandle() : 0;
		long startingLocationshandle = startingLocations != null ? startingLocations.getHandle() : 0;
		// This form takes a CoreArray while the trace-type form takes a CoreVector; both reach
		// native code only as handles.
		long handle = nativeCreateWithNamedTraceConfigurationAndStartingLocations(namedTraceConfigurationhandle, startingLocationshandle);
		setHandle(handle);
	}

	public CoreUtilityTraceParameters(CoreUtilityTraceType traceType, CoreVector startingLocations)
	{
		long startingLocationshandle = startingLocations != null ? startingLocations.getHandle() : 0;
		// traceType must be non-null because its int code is read before the native call.
		long handle = nativeCreateWithStartingLocations(traceType.getValue(), startingLocationshandle);
		setHandle(handle);
	}


	public long getHandle()
	{
		return this.mHandle;
	}

	public CoreVector getBarriers()
	{
		return CoreVector.createCoreVectorFromHandle(nativeGetBarriers(getHandle()));
	}

	public void setBarriers(CoreVector value)
	{
		long vhandle = value != null ? value.getHandle() : 0;
		// A null vector is sent as handle 0.
		nativeSetBarriers(getHandle(), vhandle);
	}

	public CoreVector getFilterBarriers()
	{
		return CoreVector.createCoreVectorFromHandle(nativeGetFilterBarriers(getHandle()));
	}

	public void setFilterBarriers(CoreVector value)
	{
		long vhandle = value != null ? value.getHandle() : 0;
		nativeSetFilterBarriers(getHandle(), vhandle);
	}

	public CoreVector getResultTypes()
	{
		return CoreVector.createCoreVectorFromHandle(nativeGetResultTypes(getHandle()));
	}

	public void setResultTypes(CoreVector value)
	{
		long vhandle = value != null ? value.getHandle() : 0;
		nativeSetResultTypes(getHandle(), vhandle);
	}

	public CoreVector getStartingLocations()
	{
		return CoreVector.createCoreVectorFromHandle(nativeGetStartingLocations(getHandle()));
	}

	public void setStartingLocations(CoreVector value)
	{
		long vhandle = value != null ? value.getHandle() : 0;
		nativeSetStartingLocations(getHandle(), vhandle);
	}

	public CoreUtilityTraceConfiguration getTraceConfiguration()
	{
		return CoreUtilityTraceConfiguration.createCoreUtilityTraceConfigurationFromHandle(nativeGetTraceConfiguration(getHandle()));
	}

	public void setTraceConfiguration(CoreUtilityTraceConfiguration value)
	{
		long vhandle = value != null ? value.getHandle() : 0;
		nativeSetTraceConfiguration(getHandle(), vhandle);
	}

	public CoreUtilityTraceType getTraceType()
	{
		return CoreUtilityTraceType.fromValue(nativeGetTraceType(getHandle()));
	}


	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			disposeInner();
		}
		catch (Exception e)
		{
			// Exceptions from disposal during finalization are printed, not rethrown, and
			// super.finalize still runs.
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceParameters.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}

	protected void setHandle(long handle)
	{
		this.mHandle = handle;
	}

	private static native long nativeCreateWithNamedTraceConfigurationAndStartingLocations(long namedTraceConfiguration, long startingLocations);
	private static native long nativeCreateWithStartingLocations(int traceType, long startingLocations);
	protected static native void nativeDestroy(long handle);

	private static native long nativeGetBarriers(long handle);

	private static native void nativeSetBarriers(long handle, long value);

	private static native long nativeGetFilterBarriers(long handle);

	private static native void nativeSetFilterBarriers(long handle, long value);

	private static native long nativeGetResultTypes(long handle);

	private static native void nativeSetResultTypes(long handle, long value);

	private static native long nativeGetStartingLocations(long handle);

	private static native void nativeSetStartingLocations(long handle, long value);

	private static native long nativeGetTraceConfiguration(long handle);

	private static native void nativeSetTraceConfiguration(long handle, long value);

	private static native int nativeGetTraceType(long handle);

	static
	{
		// Runs at class initialization, ahead of the first native call made through this class.
		ArcGISRuntimeEnvironment.initialize();
	}

    /**
     * Explicitly release the corresponding native resource. Once disposed, the instance must not be used.
     */
    public void dispose()
    {
        disposeInner();
    }

    private void disposeInner()
    {
        if (mDisposed.compareAndSet(false, true))
        {
            // The zero check skips nativeDestroy for an instance whose handle was never set or was
            // created as 0.
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            // After this, getHandle returns 0, and any further getter or setter passes 0 to native
            // code.
            setHandle(0);
        }
    }


}
