/*
 * Wraps a native record of a broken contingency constraint through a long handle. It exposes the
 * field group the violation applies to and whether the violation is a warning or an error.
 * getFieldGroup wraps the returned handle with CoreFieldGroup's factory. getType turns the native
 * integer code into a CoreContingencyConstraintViolationType. dispose and the finalizer release
 * the handle at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a violation of a contingency constraint applied to a FieldGroup.
 */
public class CoreContingencyConstraintViolation {

	final private AtomicBoolean mDisposed = new AtomicBoolean(false);

	public static CoreContingencyConstraintViolation createCoreContingencyConstraintViolationFromHandle(long handle)
	{
		CoreContingencyConstraintViolation ret = null;
		// A zero handle gives null instead of a wrapper.
		if (handle != 0)
		{
			ret = new CoreContingencyConstraintViolation();

			if (ret.mHandle != 0)
				CoreContingencyConstraintViolation.nativeDestroy(ret.mHandle);

			ret.setHandle(handle);
		}

		return ret;
	}

	protected CoreContingencyConstraintViolation() { }

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	protected long mHandle;

    public long getHandle() {
    	return mHandle;
    }

    private static native long nativeGetFieldGroup(long handle);
	/**
	 * Returns the field group.
	 */
	public CoreFieldGroup getFieldGroup(){
		return CoreFieldGroup.createCoreFieldGroupFromHandle(CoreContingencyConstraintViolation.nativeGetFieldGroup(getHandle()));
	}
    private static native int nativeGetType(long handle);
	/**
	 * Returns the type of violation.
	 */
	public CoreContingencyConstraintViolationType getType(){
		// fromValue throws UnsupportedOperationException for any code other than 0, which is
		// WARNING, or 1, which is ERROR.
		return CoreContingencyConstraintViolationType.fromValue(CoreContingencyConstraintViolation.nativeGetType(getHandle()));
	}

	@Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        }
        catch (Exception e) {
            // The error is only logged, so super.finalize still runs.
            System.err.println("Error - exception thrown in finalizer of CoreContingencyConstraintViolation.\n" + e.getMessage());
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
		// Guards against destroying the native object twice.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				CoreContingencyConstraintViolation.nativeDestroy(getHandle());

			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);
}
