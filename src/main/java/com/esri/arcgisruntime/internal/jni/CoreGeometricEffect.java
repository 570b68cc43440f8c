package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeometricEffect
{
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}

	protected long mHandle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected static native void nativeDestroy(long handle);

	/**
	 * This method is not part of the public API. It is an internal-only method used when initializing a Java object
	 * wrapper for a native object.
	 *
	 * @param handle
	 * @exclude
	 */
	public static CoreGeometricEffect createFromHandle(long handle)
	{
		CoreGeometricEffect instance = null;
		if (handle != 0)
		{
			// Builds the wrapper that matches the native object's type, so callers receive the
			// subclass. An unmapped type code throws in fromValue. Any type other than dash,
			// including UNKNOWN, throws below; handle 0 gives null.
			CoreGeometricEffectType type = CoreGeometricEffectType.fromValue(nativeGetObjectType(handle));
			switch (type)
			{
				case DASHGEOMETRICEFFECT:
					instance = CoreDashGeometricEffect.createCoreDashGeometricEffectFromHandle(handle);
					break;
				default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
			}
		}
		return instance;
	}

	private static native int nativeGetObjectType(long handle);

	/**
	 * This method is not part of the public API. It is an internal-only method used when initializing a Java object
	 * wrapper for a native object.
	 *
	 * @param handle
	 * @exclude
	 */
	public static CoreGeometricEffect createCoreGeometricEffectFromHandle(long handle)
	{
		CoreGeometricEffect instance = null;
		if (handle != 0)
		{
			// Wraps the handle as the base class without checking its type; createFromHandle gives
			// a typed subclass wrapper.
			instance = new CoreGeometricEffect();

			if (instance.mHandle != 0)
				nativeDestroy(instance.mHandle);
			instance.setHandle(handle);
		}
		return instance;
	}

	/**
	 * This method is not part of the public API. It is an internal-only method used when initializing a Java object
	 * wrapper for a native object.
	 *
	 * @exclude
	 */
	protected CoreGeometricEffect()
	{
	}

	public long getHandle()
	{
		return mHandle;
	}

	public CoreGeometricEffectType getObjectType()
	{
		return CoreGeometricEffectType.fromValue(nativeGetObjectType(getHandle()));
	}

	/**
	 * Creates a clone of the geometric effect.
	 *
	 * @return New effect with the same value as the current instance.
	 */
	@Override
	public CoreGeometricEffect clone()
	{
		// Goes through createFromHandle so the clone keeps the subclass type of the original.
		return createFromHandle(nativeClone(getHandle()));
	}

	private static native long nativeClone(long handle);

	/**
	 * Returns a value indicating whether the geometric effect is equal to another effect.
	 *
	 * @return True if the effects are equal; otherwise false.
	 */
	public boolean equals(CoreGeometricEffect effect)
	{
		// A null effect is compared as handle 0.
		return nativeEquals(getHandle(), effect != null ? effect.getHandle() : 0);
	}

	private static native boolean nativeEquals(long handle, long effect);

	public long getHash()
	{
		return nativeGetHash(getHandle());
	}

	private static native long nativeGetHash(long handle);

	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			disposeInner();
		}
		catch (Exception e)
		{
			System.err.println("Error - exception thrown in finalizer of " + "CoreGeometricEffect" + ".\n" + e.getMessage());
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
		// Only the first caller destroys the native object, so it is never released twice.
		if (mDisposed.compareAndSet(false, true))
		{
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			setHandle(0);
		}
	}
}
