/*
 * Owns a native, indexed collection of mutable parts through a long handle, with the same create,
 * adopt and dispose life cycle as CoreMutablePart. Parts cross into native code only as handles.
 * Adding, inserting, setting or searching unwraps a CoreMutablePart to its handle, and getPart
 * wraps a returned handle in a new CoreMutablePart. Disposal happens once, through dispose or the
 * finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreMutablePartCollection
{
	protected long mHandle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Returns null for handle 0. Otherwise the new wrapper takes over destroying the handle.
	 */
	public static CoreMutablePartCollection createCoreMutablePartCollectionFromHandle(long handle) {
		CoreMutablePartCollection object = null;
		if (handle != 0)
		{
			object = new CoreMutablePartCollection();
			//dispose of the current handle
			if (object.mHandle != 0)
				nativeDestroy(object.mHandle);
			//set new handle
			object.setHandle(handle);
		}
		return object;
	}

	protected CoreMutablePartCollection (){}
	public CoreMutablePartCollection (CoreSpatialReference spatial_reference)
	{
		long jniSpatialReference = spatial_reference != null ? spatial_reference.getHandle() : 0;
		setHandle(nativeCreateWithSpatialReference(jniSpatialReference));
	}
	public long getHandle ()
	{
		return mHandle;
	}
	public boolean getIsEmpty ()
	{
		return nativeGetIsEmpty(getHandle());
	}
	public long getSize ()
	{
		return nativeGetSize(getHandle());
	}
	public CoreSpatialReference getSpatialReference ()
	{
		return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
	}
	/**
	 * A null part is sent as handle 0, and the native long result is returned unchanged.
	 */
	public long addPart (CoreMutablePart part)
	{
		long jniPart = part != null ? part.getHandle() : 0;
		return nativeAddPart(getHandle(), jniPart);
	}
	/**
	 * Builds a new CoreMutablePart on each call, or returns null if native code returns 0. That
	 * wrapper will destroy the returned handle when it is disposed or finalized.
	 */
	public CoreMutablePart getPart (long index)
	{
		return CoreMutablePart.createCoreMutablePartFromHandle(nativeGetPart(getHandle(), index));
	}
	/**
	 * Searches by the part's handle. A null part is sent as 0.
	 */
	public long indexOf (CoreMutablePart part)
	{
		long jniPart = part != null ? part.getHandle() : 0;
		return nativeIndexOf(getHandle(), jniPart);
	}
	public void insertPart (long index, CoreMutablePart part)
	{
		long jniPart = part != null ? part.getHandle() : 0;
		nativeInsertPart(getHandle(), index, jniPart);
	}
	public void removeAll ()
	{
		nativeRemoveAll(getHandle());
	}
	public void removePart (long index)
	{
		nativeRemovePart(getHandle(), index);
	}
	public void setPart (long index, CoreMutablePart part)
	{
		long jniPart = part != null ? part.getHandle() : 0;
		nativeSetPart(getHandle(), index, jniPart);
	}
	/**
	 * Releases the native collection if the owner never called dispose. An exception is logged to
	 * standard error, so super.finalize still runs.
	 */
	protected void finalize () throws Throwable
	{
		try
		{
			disposeInner();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of CoreMutablePartCollection.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}
	protected void setHandle (long handle)
	{
		mHandle = handle;
	}
	public void dispose ()
	{
		disposeInner();
	}
	private void disposeInner ()
	{
		// The atomic flag makes destruction happen at most once across dispose, finalize and
		// concurrent threads. The handle is zeroed afterwards.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}

	private static native long nativeAddPart(long handle, long part);
	private static native long nativeCreateWithSpatialReference(long spatial_reference);
	protected static native void nativeDestroy(long handle);
	private static native boolean nativeGetIsEmpty(long handle);
	private static native long nativeGetPart(long handle, long index);
	private static native long nativeGetSize(long handle);
	private static native long nativeGetSpatialReference(long handle);
	private static native long nativeIndexOf(long handle, long part);
	private static native void nativeInsertPart(long handle, long index, long part);
	private static native void nativeRemoveAll(long handle);
	private static native void nativeRemovePart(long handle, long index);
	private static native void nativeSetPart(long handle, long index, long part);
}
