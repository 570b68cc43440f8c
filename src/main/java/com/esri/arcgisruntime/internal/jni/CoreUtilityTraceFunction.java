/*
 * Wraps a native trace function, created either from a function type and a network attribute
 * handle, with an optional condition handle, or adopted from a native handle by the static
 * factory. Getters pass mHandle to native code and wrap the result: the condition and network
 * attribute come back as objects, and the type comes back through the enum's fromValue. Disposal
 * follows the same once-only path through disposeInner, via dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceFunction
{
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long mHandle;

	public static CoreUtilityTraceFunction createCoreUtilityTraceFunctionFromHandle(long handle)
	{
		CoreUtilityTraceFunction ret = null;
		if (handle != 0)
		{
			ret = new CoreUtilityTraceFunction();
			// The protected constructor allocates nothing, so mHandle is still 0 and this destroy
			// step is skipped; adopting the handle is all that happens.
			if (ret.mHandle != 0)
				nativeDestroy(ret.mHandle);
			ret.setHandle(handle);
		}
		return ret;
	}

	/**
	 * Leaves mHandle at 0 for the factory to set.
	 */
	protected CoreUtilityTraceFunction()
	{
	}

	public CoreUtilityTraceFunction(CoreUtilityTraceFunctionType type, CoreUtilityNetworkAttribute networkAttribute)
	{
		long networkAttributehandle = networkAttribute != null ? networkAttribute.getHandle() : 0;
		// type must be non-null, since its int code is read here; a null attribute is passed as 0.
		long handle = nativeCreateWithAttribute(type.getValue(), networkAttributehandle);
		setHandle(handle);
	}

	public CoreUtilityTraceFunction(CoreUtilityTraceFunctionType type, CoreUtilityNetworkAttribute networkAttribute, CoreUtilityTraceCondition condition)
	{
		long networkAttributehandle = networkAttribute != null ? networkAttribute.getHandle() : 0;
		long conditionhandle = condition != null ? condition.getHandle() : 0;
		// Same as the two-argument form, plus the condition handle, with 0 standing for a null
		// condition.
		long handle = nativeCreateWithAttributeAndCondition(type.getValue(), networkAttributehandle, conditionhandle);
		setHandle(handle);
	}


	public long getHandle()
	{
		return this.mHandle;
	}

	public CoreUtilityTraceCondition getCondition()
	{
		return CoreUtilityTraceCondition.createFromHandle(nativeGetCondition(getHandle()));
	}

	public void setCondition(CoreUtilityTraceCondition value)
	{
		long vhandle = value != null ? value.getHandle() : 0;
		nativeSetCondition(getHandle(), vhandle);
	}

	public CoreUtilityTraceFunctionType getFunctionType()
	{
		// An int with no matching constant makes fromValue throw UnsupportedOperationException.
		return CoreUtilityTraceFunctionType.fromValue(nativeGetFunctionType(getHandle()));
	}

	public CoreUtilityNetworkAttribute getNetworkAttribute()
	{
		return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(getHandle()));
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
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFunction.\n" + e.getMessage());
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

	private static native long nativeCreateWithAttribute(int type, long networkAttribute);
	private static native long nativeCreateWithAttributeAndCondition(int type, long networkAttribute, long condition);
	protected static native void nativeDestroy(long handle);

	private static native long nativeGetCondition(long handle);

	private static native void nativeSetCondition(long handle, long value);

	private static native int nativeGetFunctionType(long handle);

	private static native long nativeGetNetworkAttribute(long handle);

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
        // compareAndSet lets only the first of dispose and finalize reach nativeDestroy.
        if (mDisposed.compareAndSet(false, true))
        {
            if (getHandle() != 0)
                nativeDestroy(getHandle());
            setHandle(0);
        }
    }


}
