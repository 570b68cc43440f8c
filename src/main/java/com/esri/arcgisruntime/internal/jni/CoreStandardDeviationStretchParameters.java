/*
 * Stretch parameters that add a factor to CoreStretchParameters. The factor is stored natively and
 * read back through the handle inherited from the base class.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreStandardDeviationStretchParameters extends CoreStretchParameters {

	/**
	 * Returns null for handle 0. Otherwise it destroys any handle the superclass constructor may
	 * have set before adopting the given one.
	 */
	public static CoreStandardDeviationStretchParameters createCoreStandardDeviationStretchParametersFromHandle(
			long handle) {
		CoreStandardDeviationStretchParameters parameters = null;
		if (handle != 0L) {
			parameters = new CoreStandardDeviationStretchParameters();
			if (parameters.mHandle != 0L) {
				nativeDestroy(parameters.mHandle);
			}
			parameters.setHandle(handle);
		}
		return parameters;
	}

	private CoreStandardDeviationStretchParameters() {
	}

	private static native long nativeCreateWithFactor(double factor);

	/**
	 * The factor is passed unchanged to native creation, and getFactor later reads it back from
	 * the native object.
	 */
	public CoreStandardDeviationStretchParameters(double factor) {
		setHandle(nativeCreateWithFactor(factor));
	}

	private static native double nativeGetFactor(long handle);

	public double getFactor() {
		return nativeGetFactor(getHandle());
	}

}
