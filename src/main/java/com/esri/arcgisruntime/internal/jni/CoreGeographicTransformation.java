package com.esri.arcgisruntime.internal.jni;

/**
 * Handle storage, setHandle and nativeDestroy are inherited from CoreDatumTransformation.
 */
public class CoreGeographicTransformation extends CoreDatumTransformation
{
	/**
	 * This method is not part of the public API. It is an internal-only method used when initializing a Java object
	 * wrapper for a native object.
	 *
	 * @param handle
	 * @exclude
	 */
	public static CoreGeographicTransformation createCoreGeographicTransformationFromHandle(long handle)
	{
		CoreGeographicTransformation instance = null;
		if (handle != 0)
		{
			instance = new CoreGeographicTransformation();

			// Any handle assigned during construction is released before the given one is adopted,
			// so it cannot leak.
			if (instance.mHandle != 0)
				nativeDestroy(instance.mHandle);
			instance.setHandle(handle);
		}
		return instance;
	}

	private CoreGeographicTransformation()
	{
	}

	/**
	 * Creates a geographic transformation from a single step transformation definition.
	 *
	 * @param step Geographic transformation step.
	 */
	public CoreGeographicTransformation(CoreGeographicTransformationStep step)
	{
		// A null step is passed to native code as handle 0.
		setHandle(nativeCreateWithStep(step != null ? step.getHandle() : 0));
	}

	private static native long nativeCreateWithStep(long step);

	/**
	 * Creates a geographic transformation from an array of CoreGeographicTransformationStep.
	 *
	 * @param steps The transformation steps.
	 */
	public CoreGeographicTransformation(CoreArray steps)
	{
		setHandle(nativeCreateWithSteps(steps != null ? steps.getHandle() : 0));
	}

	private static native long nativeCreateWithSteps(long steps);

	//Properties

	/**
	 * Gets the array of sub-transformations of this geographic transformation.
	 *
	 * @return Array of CoreGeographicTransformationStep
	 */
	public CoreArray getSteps()
	{
		// Returns a new array wrapper around the native steps on each call.
		return CoreArray.createFromHandle(nativeGetSteps(getHandle()));
	}

	private static native long nativeGetSteps(long handle);
}
