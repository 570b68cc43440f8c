/*
 * Base wrapper for native color objects that are reached through a long handle. createFromHandle
 * asks the native side for the object's type code and hands the handle to the matching subclass
 * factory; the only case shown is RGBCOLOR, which goes to CoreRGBColor, and any other type throws.
 * createCoreColorFromHandle wraps the handle as the plain base type without checking its type.
 * dispose and the finalizer destroy the native object at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Defines a base class for color types to share common behavior.
 */
public class CoreColor {

	final private AtomicBoolean mDisposed = new AtomicBoolean(false);

	public static CoreColor createFromHandle(long handle)
	{
		CoreColor ret = null;
		// A zero handle returns null without any native call.
		if (handle != 0)
		{
			// Get the object type from the native object and call the appropriate constructor.
			int object_type = nativeGetObjectType(handle);
			// fromValue throws UnsupportedOperationException for a code that matches no
			// CoreColorType constant, before the switch runs.
			switch (CoreColorType.fromValue(object_type))
			{
				case RGBCOLOR:
					ret = CoreRGBColor.createCoreRGBColorFromHandle(handle);
				break;
				default:
					// For example, code -1 maps to UNKNOWN and ends here.
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + CoreColorType.fromValue(object_type).toString());
			}
		}
		return ret;
	}
	public static CoreColor createCoreColorFromHandle(long handle)
	{
		CoreColor ret = null;
		if (handle != 0)
		{
			ret = new CoreColor();

			if (ret.mHandle != 0)
				CoreColor.nativeDestroy(ret.mHandle);

			ret.setHandle(handle);
		}

		return ret;
	}
    // Internal constructor to prevent creating the base type directly
    protected CoreColor() { }

    static {
    	ArcGISRuntimeEnvironment.initialize();
    }
    
    protected long mHandle;

    public long getHandle() {
    	return mHandle;
    }

    private static native int nativeGetObjectType(long handle);

    /**
     * Gets a CoreColorType enum value.
     */
    public CoreColorType getObjectType() {
        // Asks the native side on every call, and the result is not cached.
        return CoreColorType.fromValue(CoreColor.nativeGetObjectType(getHandle()));
    }

	@Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        }
        catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreColor.\n" + e.getMessage());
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
		// The atomic flag stops a second native destroy when dispose and the finalizer both run.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				CoreColor.nativeDestroy(getHandle());

			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);
}
