/*
 * Wraps a native contingency through a long handle and exposes its id, retired flag, subtype and
 * dictionary of field values. Each getter calls the native side with the current handle. Getters
 * that return objects pass the returned handle to the factory of CoreFeatureSubtype or
 * CoreDictionary. The constructor is protected, so outside code gets instances from
 * createCoreContingencyFromHandle. dispose and the finalizer release the native object at most
 * once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Represents a contingency with its id, retired state, subtype and field values.
 */
public class CoreContingency {

	final private AtomicBoolean mDisposed = new AtomicBoolean(false);

	public static CoreContingency createCoreContingencyFromHandle(long handle)
	{
		CoreContingency ret = null;
		// A zero handle returns null and no wrapper is built.
		if (handle != 0)
		{
			ret = new CoreContingency();

			if (ret.mHandle != 0)
				CoreContingency.nativeDestroy(ret.mHandle);

			ret.setHandle(handle);
		}

		return ret;
	}

	protected CoreContingency() { }

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	protected long mHandle;

    public long getHandle() {
    	return mHandle;
    }

    private static native int nativeGetContingencyId(long handle);
	/**
	 * Returns the contingency id.
	 */
	public int getContingencyId(){
		return CoreContingency.nativeGetContingencyId(getHandle());
	}
    private static native boolean nativeGetIsRetired(long handle);
	/**
	 * The isRetired property indicates if the contingency has been retired or not.
	 */
	public boolean getIsRetired(){
		return CoreContingency.nativeGetIsRetired(getHandle());
	}
    private static native long nativeGetSubtype(long handle);
	/**
	 * Returns the feature subtype of the contingency.
	 */
	public CoreFeatureSubtype getSubtype(){
		// The subtype comes back as a handle and is wrapped by CoreFeatureSubtype's factory on
		// each call.
		return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(CoreContingency.nativeGetSubtype(getHandle()));
	}
    private static native long nativeGetValues(long handle);
	/**
	 * Returns the dictionary of field values.
	 */
	public CoreDictionary getValues(){
		// The field values come back as a handle and are wrapped by CoreDictionary's factory on
		// each call.
		return CoreDictionary.createCoreDictionaryFromHandle(CoreContingency.nativeGetValues(getHandle()));
	}

	@Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreContingency.\n" + e.getMessage());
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
		// The compare-and-set lets only the first caller destroy the native object.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				CoreContingency.nativeDestroy(getHandle());

			// After this, every getter passes handle 0 to its native call.
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);
}
