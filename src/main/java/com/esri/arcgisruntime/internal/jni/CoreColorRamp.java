/*
 * Wraps a native color ramp through a long handle. The creation path shown is
 * createWithPresetColorRampTypeAndSize, which sends the preset's integer code and the count to the
 * native side and adopts the returned handle. dispose and the finalizer release that handle at
 * most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A color ramp is a predefined ordering of colors that is used when generating renderers or symbology.
 */
public class CoreColorRamp {

	final private AtomicBoolean mDisposed = new AtomicBoolean(false);

	public static CoreColorRamp createCoreColorRampFromHandle(long handle)
	{
		CoreColorRamp ret = null;
		// A zero handle, including a failed native create, gives null.
		if (handle != 0)
		{
			ret = new CoreColorRamp();

			if (ret.mHandle != 0)
				CoreColorRamp.nativeDestroy(ret.mHandle);

			ret.setHandle(handle);
		}

		return ret;
	}

	protected CoreColorRamp() { }

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	protected long mHandle;

    public long getHandle() {
    	return mHandle;
    }

    private static native long nativeCreateWithPresetColorRampTypeAndSize(int rampType, long count);
	
	/**
	 * type must not be null because getValue is called on it, and count is passed on as given with
	 * no range check in Java.
	 */
	public static CoreColorRamp createWithPresetColorRampTypeAndSize(CorePresetColorRampType type, long count){
		return CoreColorRamp.createCoreColorRampFromHandle(CoreColorRamp.nativeCreateWithPresetColorRampTypeAndSize(type.getValue(), count));
	}

	@Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreColorRamp.\n" + e.getMessage());
            e.printStackTrace();
        }
        finally {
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
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				CoreColorRamp.nativeDestroy(getHandle());

			// Zeroed after destroy, so a later getHandle returns 0.
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);
}
