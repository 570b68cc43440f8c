/*
 * Wraps a native coded value, a name paired with a CoreElement value, behind a long handle that
 * every accessor passes to a static native method. An instance comes either from the public
 * constructor, which asks the native side to build one, or from
 * createCoreCodedValueDescriptionFromHandle, which adopts a handle that already exists. The name
 * crosses back as a UTF-8 byte array decoded in Java, and the value comes back through
 * CoreElement's factory. dispose and the finalizer both go through disposeInner, which destroys
 * the native object at most once and then zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class defines a single coded value, stored as a name value pair.
 */
public class CoreCodedValueDescription {

	/**
	 * Set from false to true only once, so whichever of dispose or the finalizer reaches
	 * disposeInner first destroys the native object and every later call does nothing.
	 */
	final private AtomicBoolean mDisposed = new AtomicBoolean(false);

	public static CoreCodedValueDescription createCoreCodedValueDescriptionFromHandle(long handle)
	{
		CoreCodedValueDescription ret = null;
		// A zero handle yields null instead of a wrapper, so callers must check the result before
		// use.
		if (handle != 0)
		{
			ret = new CoreCodedValueDescription();

			if (ret.mHandle != 0)
				CoreCodedValueDescription.nativeDestroy(ret.mHandle);

			ret.setHandle(handle);
		}

		return ret;
	}

	protected CoreCodedValueDescription() { }

	static {
		// Runs when the class loads, so the runtime environment is initialized before any native
		// method here is called.
		ArcGISRuntimeEnvironment.initialize();
	}
	public CoreCodedValueDescription(String name, CoreElement value)
	{
		// A null value is sent to the native side as handle 0.
		setHandle(CoreCodedValueDescription.nativeCreateWithNameAndValue(name, value != null ? value.getHandle() : 0));
	}
	protected long mHandle;

    public long getHandle() {
    	return mHandle;
    }

    private static native long nativeCreateWithNameAndValue(String name, long value);
	/**
	 * Gets the name.
	 */
	public String getName() {
			String ret = null;
			byte[] buf;
			// A null byte array from the native side makes the name null, not an empty string.
			if ((buf = CoreCodedValueDescription.nativeGetName(getHandle())) != null) {
			try {
				ret = new String(buf, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Java requires every platform to support UTF-8, so this branch should not run; it
				// turns the checked exception into an ArcGISRuntimeException.
				throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return ret;
	}
    private static native byte[] nativeGetName(long handle);

	/**
	 * Sets the name.
	 */
	public void setName(String name) {
		CoreCodedValueDescription.nativeSetName(getHandle(), name);
	}
    private static native void nativeSetName(long handle, String name);

	/**
	 * Gets the value.
	 */
	public CoreElement getValue() {
		return CoreElement.createCoreElementFromHandle(CoreCodedValueDescription.nativeGetValue(getHandle()));
	}
    private static native long nativeGetValue(long handle);

	/**
	 * Sets the value.
	 */
	public void setValue(CoreElement value) {
		CoreCodedValueDescription.nativeSetValue(getHandle(), value != null ? value.getHandle() : 0);
	}
    private static native void nativeSetValue(long handle, long value);

	@Override
    protected void finalize() throws Throwable {
        try {
            // The exception is printed rather than rethrown, so super.finalize in the finally
            // block still runs.
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreCodedValueDescription.\n" + e.getMessage());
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
				CoreCodedValueDescription.nativeDestroy(getHandle());

			// After disposal, getters pass handle 0 to their native calls.
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);
}
