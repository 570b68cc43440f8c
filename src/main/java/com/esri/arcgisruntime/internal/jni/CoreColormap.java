package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class maps values to colors. It can be used to map data values to colors when data values are discrete or when
 * it is important for each data value to be shown with a specific color.
 */
public class CoreColormap {

	final private AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Returns null for handle 0. Otherwise the wrapper takes ownership of the handle.
	 */
	public static CoreColormap createCoreColormapFromHandle(long handle)
	{
		CoreColormap ret = null;
		if (handle != 0)
		{
			ret = new CoreColormap();

			if (ret.mHandle != 0)
				CoreColormap.nativeDestroy(ret.mHandle);

			ret.setHandle(handle);
		}

		return ret;
	}

	protected CoreColormap() { }

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	protected long mHandle;

    public long getHandle() {
    	return mHandle;
    }

    private static native long nativeCreateWithColors(long colors);

    /**
     * A null vector is passed as handle 0. The result is null if native code returns handle 0.
     */
    public static CoreColormap createWithColors(CoreVector colors) {
        return CoreColormap.createCoreColormapFromHandle(nativeCreateWithColors(colors != null ? colors.getHandle() : 0));
	}

	@Override
    protected void finalize() throws Throwable {
        try {
            disposeInner();
        }
        catch (Exception e) {
            // Errors are logged, not thrown, so super.finalize() always runs.
            System.err.println("Error - exception thrown in finalizer of CoreColormap.\n" + e.getMessage());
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
		// compareAndSet makes destruction happen once, whether it comes from dispose() or the
		// finalizer.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				CoreColormap.nativeDestroy(getHandle());

			// After disposal getHandle() returns 0, and later native calls receive 0.
			setHandle(0);
		}
	}

	protected static native void nativeDestroy(long handle);
}
