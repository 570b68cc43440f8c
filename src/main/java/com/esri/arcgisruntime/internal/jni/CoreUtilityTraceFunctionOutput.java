/*
 * Read-only wrapper for a native trace function output, built from an existing handle through the
 * static factory; its protected constructor allocates nothing. It exposes the function that
 * produced the output and the result element, each wrapped from a native handle on every call. The
 * handle is freed once, by dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceFunctionOutput
{
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	public static CoreUtilityTraceFunctionOutput createCoreUtilityTraceFunctionOutputFromHandle(long handle)
	{
		CoreUtilityTraceFunctionOutput ret = null;
		if (handle != 0)
		{
			ret = new CoreUtilityTraceFunctionOutput();
			if (ret.mHandle != 0)
				nativeDestroy(ret.mHandle);
			ret.setHandle(handle);
		}
		return ret;
	}

	protected CoreUtilityTraceFunctionOutput()
	{
	}


	public long getHandle()
	{
		return this.mHandle;
	}

	public CoreUtilityTraceFunction getFunction()
	{
		// Returns null if native code reports handle 0; otherwise returns a new wrapper that owns
		// the returned handle.
		return CoreUtilityTraceFunction.createCoreUtilityTraceFunctionFromHandle(nativeGetFunction(getHandle()));
	}

	public CoreElement getResult()
	{
		return CoreElement.createCoreElementFromHandle(nativeGetResult(getHandle()));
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
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFunctionOutput.\n" + e.getMessage());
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

	protected static native void nativeDestroy(long handle);

	private static native long nativeGetFunction(long handle);

	private static native long nativeGetResult(long handle);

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
        // Only the first dispose or finalize call frees the handle; later calls find the flag
        // already set.
        if (mDisposed.compareAndSet(false, true))
        {
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            setHandle(0);
        }
    }


}
