/*
 * Wraps a native barrier that pairs a trace function, a comparison operator and a value element,
 * built from their handles or adopted by the static factory. Getters build Java wrappers from
 * native results on each call, and disposal goes through the once-only disposeInner path.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceFunctionBarrier
{
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	public static CoreUtilityTraceFunctionBarrier createCoreUtilityTraceFunctionBarrierFromHandle(long handle)
	{
		CoreUtilityTraceFunctionBarrier ret = null;
		if (handle != 0)
		{
			ret = new CoreUtilityTraceFunctionBarrier();
			// mHandle is 0 after the empty protected constructor, so nothing is destroyed before
			// the handle is taken over.
			if (ret.mHandle != 0)
				nativeDestroy(ret.mHandle);
			ret.setHandle(handle);
		}
		return ret;
	}

	protected CoreUtilityTraceFunctionBarrier()
	{
	}

	public CoreUtilityTraceFunctionBarrier(CoreUtilityTraceFunction traceFunction, CoreUtilityAttributeComparisonOperator comparisonOperator, CoreElement value)
	{
		long traceFunctionhandle = traceFunction != null ? traceFunction.getHandle() : 0;
		long valuehandle = value != null ? value.getHandle() : 0;
		// comparisonOperator must be non-null because its int value is read; a null function or
		// value becomes handle 0.
		long handle = nativeCreateWithTraceFunction(traceFunctionhandle, comparisonOperator.getValue(), valuehandle);
		setHandle(handle);
	}


	public long getHandle()
	{
		return this.mHandle;
	}

	public CoreUtilityAttributeComparisonOperator getComparisonOperator()
	{
		return CoreUtilityAttributeComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
	}

	public CoreUtilityTraceFunction getTraceFunction()
	{
		// Each call makes a new CoreUtilityTraceFunction around the returned handle, or returns
		// null when that handle is 0; the new wrapper frees that handle when disposed or
		// finalized.
		return CoreUtilityTraceFunction.createCoreUtilityTraceFunctionFromHandle(nativeGetTraceFunction(getHandle()));
	}

	public CoreElement getValue()
	{
		return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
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
			// Finalizer errors are logged to standard error and do not stop super.finalize.
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFunctionBarrier.\n" + e.getMessage());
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

	private static native long nativeCreateWithTraceFunction(long traceFunction, int comparisonOperator, long value);
	protected static native void nativeDestroy(long handle);

	private static native int nativeGetComparisonOperator(long handle);

	private static native long nativeGetTraceFunction(long handle);

	private static native long nativeGetValue(long handle);

	static
	{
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
            setHandle(0);
        }
    }


}
