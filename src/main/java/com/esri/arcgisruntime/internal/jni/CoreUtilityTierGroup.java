package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native tier group of a utility network.
 */
public class CoreUtilityTierGroup implements CoreInstanceId
{
	/**
	 * Creates a java object wrapping a CoreUtilityTierGroup handle.
	 * @param handle The handle to be wrapped.
	 * @return A CoreUtilityTierGroup object wrapping the provided handle.
	 */
    public static CoreUtilityTierGroup createCoreUtilityTierGroupFromHandle(long handle)
    {
        // A zero handle yields null rather than a wrapper, so callers must check the result for
        // null.
        CoreUtilityTierGroup instance = null;
        if (handle != 0)
        {
            instance = new CoreUtilityTierGroup();

            // The protected constructor leaves the handle at zero, so this branch only runs if
            // that constructor is changed to create a native object.
            if (instance.mHandle != 0) {
              nativeDestroy(instance.mHandle);
            }

            // The wrapper takes ownership of the handle, which is destroyed once by dispose or by
            // the finalizer.
            instance.setHandle(handle);
        }
        return instance;
    }

	/**
	 * Static block to activate required JNI libraries.
	 */
	static
    {
        // Runs before any native method of this class can be called, so the JNI libraries are
        // loaded first.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Guards disposal so the native handle is destroyed at most once, even if dispose and the
     * finalizer race.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    protected long mHandle;

    /**
     * Cached after the first native lookup; volatile so other threads see the cached value.
     */
    private volatile Long mInstanceId;

    protected CoreUtilityTierGroup()
    {

    }

	/**
	 * Gets the handle of the CoreUtilityTierGroup.
	 * @return The handle of the CoreUtilityTierGroup.
	 */
    public long getHandle()
    {
        return mHandle;
    }

    @Override
    public Long getInstanceId()
    {
        // Two threads may both see null and both call native; each stores the same kind of value,
        // so the race is harmless.
        if (mInstanceId == null)
        {
            mInstanceId =  nativeGetInstanceId(getHandle());
        }

        return mInstanceId;
    }

    private static native long nativeGetInstanceId(long nativeHandle);

    /**
     * Native method stub that destroys the instance using the provided handle.
     * @param nativeHandle The handle to clean up.
     */
    protected static native void nativeDestroy(long nativeHandle);
    
	/**
	 * Gets the name of the Tier group.
	 * @return The name of the tier group.
	 */
    public String getName()
    {
        String returnValue = null;
        // The name arrives as UTF-8 bytes; a null array yields a null name rather than an empty
        // string.
        byte[] value =  nativeGetName(getHandle());
        if (value != null)
        {
            try
            {
                returnValue = new String (value, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                // UTF-8 is a charset every Java platform must support, so this path is not
                // expected in practice.
                throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return returnValue;
    }

    private static native byte[] nativeGetName(long nativeHandle);

	/**
	 * Gets the tiers of the tier group.
	 * @return An array of Tiers within the tier group.
	 */
    public CoreArray getTiers()
    {
        // Returns null when the native side gives a zero handle.
        return CoreArray.createFromHandle(nativeGetTiers(getHandle()));
    }

    private static native long nativeGetTiers(long nativeHandle);

	/**
	 * Gets the tier of the utility tier group having the provided name.
	 * @param tierName The name of the tier to retrieve.
	 * @return A CoreUtilityTier object with the provided name.
	 */
    public CoreUtilityTier getTier(String tierName)
    {
        // Returns null when no tier matches, because the factory maps a zero handle to null.
        return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetTier(getHandle(), tierName));
    }

    private static native long nativeGetTier(long nativeHandle, String tierName);

    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            // Exceptions are logged rather than rethrown so super.finalize still runs.
            disposeInner();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreUtilityTierGroup.\n" + e.getMessage());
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

	/**
	 * Disposal method to clean up the object.
	 */
	public void dispose()
    {
        disposeInner();
    }

    private void disposeInner()
    {
        // Only the first caller passes; later calls to dispose or finalize do nothing.
        if (this.mDisposed.compareAndSet(false, true))
        {
            if (getHandle() != 0)
            {
                nativeDestroy(getHandle());
            }

            // Zeroing the handle makes later native calls on this wrapper receive zero instead of
            // a freed pointer.
            setHandle(0);
        }
    }
}
