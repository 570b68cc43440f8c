/*
 * Wraps a native KML style handle and reads or replaces its icon, label, line and polygon
 * sub-styles through static native calls. The public constructor creates a new native style, while
 * createCoreKMLStyleFromHandle adopts one that already exists. Sub-style getters wrap the returned
 * handle in the matching wrapper type, and setters pass the argument's handle. dispose and
 * finalize both go through disposeInner, which destroys the native style at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLStyle
{
	/**
	 * The public constructor already creates a native style, so that fresh handle is destroyed
	 * here before the given one is adopted. A 0 handle returns null without creating anything.
	 */
	public static CoreKMLStyle createCoreKMLStyleFromHandle(long handle)
	{
		CoreKMLStyle result = null;

		if (handle != 0)
		{
			result = new CoreKMLStyle();

			if (result.mHandle != 0)
				CoreKMLStyle.nativeDestroy(result.mHandle);

			result.setHandle(handle);
		}
		
		return result;
	}

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public long getHandle()
	{
		return mHandle;
	}

	public CoreKMLStyle()
	{
		// Allocates a new native style, which this object holds until disposeInner destroys it.
		setHandle(CoreKMLStyle.nativeCreate());
	}

	public CoreKMLIconStyle getIconStyle()
    {
		// Each call wraps the handle in a new CoreKMLIconStyle, so repeated calls give separate
		// Java objects. A 0 handle gives null.
		return CoreKMLIconStyle.createCoreKMLIconStyleFromHandle(CoreKMLStyle.nativeGetIconStyle(getHandle()));
    }

	public void setIconStyle(CoreKMLIconStyle iconStyle)
    {
		// A null argument is sent as handle 0. The label, line and polygon setters below do the
		// same.
		CoreKMLStyle.nativeSetIconStyle(getHandle(), iconStyle != null ? iconStyle.getHandle() : 0);
    }

	public CoreKMLLabelStyle getLabelStyle()
    {
		return CoreKMLLabelStyle.createCoreKMLLabelStyleFromHandle(CoreKMLStyle.nativeGetLabelStyle(getHandle()));
    }

	public void setLabelStyle(CoreKMLLabelStyle labelStyle)
    {
		CoreKMLStyle.nativeSetLabelStyle(getHandle(), labelStyle != null ? labelStyle.getHandle() : 0);
    }

	public CoreKMLLineStyle getLineStyle()
    {
		return CoreKMLLineStyle.createCoreKMLLineStyleFromHandle(CoreKMLStyle.nativeGetLineStyle(getHandle()));
    }

	public void setLineStyle(CoreKMLLineStyle lineStyle)
    {
		CoreKMLStyle.nativeSetLineStyle(getHandle(), lineStyle != null ? lineStyle.getHandle() : 0);
    }

	public CoreKMLPolygonStyle getPolygonStyle()
    {
		return CoreKMLPolygonStyle.createCoreKMLPolygonStyleFromHandle(CoreKMLStyle.nativeGetPolygonStyle(getHandle()));
    }

	public void setPolygonStyle(CoreKMLPolygonStyle polygonStyle)
    {
		CoreKMLStyle.nativeSetPolygonStyle(getHandle(), polygonStyle != null ? polygonStyle.getHandle() : 0);
    }

	protected void finalize() throws Throwable
	{	
		try
		{
			// Ensure the handles are disposed
			disposeInner();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of " + CoreKMLStyle.class.getSimpleName() + ".\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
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
        // Only the first call, from dispose or the finalizer, gets past the flag. The handle is
        // set to 0, so later getters pass 0 to native code.
        if ( mDisposed.compareAndSet(false, true) )
        {
            if (getHandle() != 0)
            	CoreKMLStyle.nativeDestroy(getHandle());

    		setHandle(0);
        }
	}

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native long nativeCreate();

	private static native long nativeGetIconStyle(long instance);
	
	private static native void nativeSetIconStyle(long instance, long iconStyle);
	
	private static native long nativeGetLabelStyle(long instance);
	
	private static native void nativeSetLabelStyle(long instance, long labelStyle);
	
	private static native long nativeGetLineStyle(long instance);
	
	private static native void nativeSetLineStyle(long instance, long lineStyle);
	
	private static native long nativeGetPolygonStyle(long instance);
	
	private static native void nativeSetPolygonStyle(long instance, long polygonStyle);

	protected static native void nativeDestroy(long instance);
}
