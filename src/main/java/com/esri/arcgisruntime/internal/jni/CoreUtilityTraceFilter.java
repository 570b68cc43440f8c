/*
 * Wraps a native trace filter behind a long handle: the public constructor allocates one through
 * nativeCreate, and the static factory adopts a handle returned by native code. Each getter passes
 * mHandle to a native getter and wraps the returned handle or int in a Java type. Each setter
 * unwraps its argument to a handle, sending 0 for null. The native object is freed at most once,
 * by dispose or by the finalizer, both routed through disposeInner.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceFilter
{
    /**
     * Set once by disposeInner, so a dispose call racing the finalizer, or a repeated dispose,
     * destroys the handle only the first time.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	public static CoreUtilityTraceFilter createCoreUtilityTraceFilterFromHandle(long handle)
	{
		CoreUtilityTraceFilter ret = null;
		// A zero handle yields null rather than a wrapper.
		if (handle != 0)
		{
			ret = new CoreUtilityTraceFilter();
			// The no-argument constructor has already allocated a native filter via nativeCreate,
			// so that fresh object is destroyed before the given handle replaces it.
			if (ret.mHandle != 0)
				nativeDestroy(ret.mHandle);
			ret.setHandle(handle);
		}
		return ret;
	}

	public CoreUtilityTraceFilter()
	{
		long handle = nativeCreate();
		setHandle(handle);
	}


	public long getHandle()
	{
		return this.mHandle;
	}

	public CoreUtilityTraceCondition getBarriers()
	{
		return CoreUtilityTraceCondition.createFromHandle(nativeGetBarriers(getHandle()));
	}

	public void setBarriers(CoreUtilityTraceCondition value)
	{
		// Null is sent to native code as handle 0.
		long vhandle = value != null ? value.getHandle() : 0;
		nativeSetBarriers(getHandle(), vhandle);
	}

	public CoreUtilityNetworkAttribute getBitsetNetworkAttribute()
	{
		return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetBitsetNetworkAttribute(getHandle()));
	}

	public void setBitsetNetworkAttribute(CoreUtilityNetworkAttribute value)
	{
		long vhandle = value != null ? value.getHandle() : 0;
		nativeSetBitsetNetworkAttribute(getHandle(), vhandle);
	}

	public CoreVector getFunctionBarriers()
	{
		return CoreVector.createCoreVectorFromHandle(nativeGetFunctionBarriers(getHandle()));
	}

	public void setFunctionBarriers(CoreVector value)
	{
		long vhandle = value != null ? value.getHandle() : 0;
		nativeSetFunctionBarriers(getHandle(), vhandle);
	}

	public CoreUtilityNearestNeighbor getNearestNeighbor()
	{
		return CoreUtilityNearestNeighbor.createCoreUtilityNearestNeighborFromHandle(nativeGetNearestNeighbor(getHandle()));
	}

	public void setNearestNeighbor(CoreUtilityNearestNeighbor value)
	{
		long vhandle = value != null ? value.getHandle() : 0;
		nativeSetNearestNeighbor(getHandle(), vhandle);
	}

	public CoreUtilityTraversabilityScope getScope()
	{
		return CoreUtilityTraversabilityScope.fromValue(nativeGetScope(getHandle()));
	}

	public void setScope(CoreUtilityTraversabilityScope value)
	{
		// A null scope throws NullPointerException here, before any native call.
		nativeSetScope(getHandle(), value.getValue());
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
			// Errors during finalization are only printed; super.finalize still runs in the
			// finally block.
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFilter.\n" + e.getMessage());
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

	private static native long nativeCreate();
	protected static native void nativeDestroy(long handle);

	private static native long nativeGetBarriers(long handle);

	private static native void nativeSetBarriers(long handle, long value);

	private static native long nativeGetBitsetNetworkAttribute(long handle);

	private static native void nativeSetBitsetNetworkAttribute(long handle, long value);

	private static native long nativeGetFunctionBarriers(long handle);

	private static native void nativeSetFunctionBarriers(long handle, long value);

	private static native long nativeGetNearestNeighbor(long handle);

	private static native void nativeSetNearestNeighbor(long handle, long value);

	private static native int nativeGetScope(long handle);

	private static native void nativeSetScope(long handle, int value);

	static
	{
		// Runs once at class initialization, so the runtime environment is set up before any
		// native method of this class is reached.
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
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            // Zeroing the handle makes later getHandle calls return 0 instead of the freed
            // address.
            setHandle(0);
        }
    }


}
