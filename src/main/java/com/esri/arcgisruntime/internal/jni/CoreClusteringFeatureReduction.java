package com.esri.arcgisruntime.internal.jni;

/**
 * A clustering implementation of a symbol based aggregation feature reduction. 
 */
public class CoreClusteringFeatureReduction extends com.esri.arcgisruntime.internal.jni.CoreAggregationFeatureReduction {
	/**
	 * Creates an instance of CoreClusteringFeatureReduction from a native handle.
	 * 
	 * This method can only be used internally to the SDK, since the native handle
	 * will have been created internally.
	 */
	public static CoreClusteringFeatureReduction createCoreClusteringFeatureReductionFromHandle(long handle) {
		// Zero gives null; otherwise the wrapper takes the handle and releases it through the
		// inherited disposal.
		CoreClusteringFeatureReduction result = null;
		if(handle != 0) {
			result = new CoreClusteringFeatureReduction();
			// The private constructor sets no handle, so this destroy is not reached today.
			if(result.mHandle != 0) {
				CoreClusteringFeatureReduction.nativeDestroy(result.mHandle);
			}
			
			result.setHandle(handle);
		}
		
		return result;
	}
	
	/**
	 * Used only by the handle factory, which fills in the handle afterwards.
	 */
	private CoreClusteringFeatureReduction() { }

	public CoreClusteringFeatureReduction(CoreRenderer renderer) {
		// A null renderer is passed to native code as handle 0.
		long handle = CoreClusteringFeatureReduction.nativeCreateWithRenderer(renderer != null ? renderer.getHandle() : 0);
		this.setHandle(handle);
	}

	/**
	 * The maximum size of the marker symbol representing the cluster.
	 */
	public double getMaxSymbolSize() {
		return CoreClusteringFeatureReduction.nativeGetMaxSymbolSize(this.getHandle());
	}

	/**
	 * The value is passed straight to native code; no range check or comparison with the minimum
	 * is made here.
	 */
	public void setMaxSymbolSize(double value) {
		CoreClusteringFeatureReduction.nativeSetMaxSymbolSize(this.getHandle(), value);
	}

	/**
	 * The minimum size of the marker symbol representing the cluster.
	 */
	public double getMinSymbolSize() {
		return CoreClusteringFeatureReduction.nativeGetMinSymbolSize(this.getHandle());
	}

	public void setMinSymbolSize(double value) {
		CoreClusteringFeatureReduction.nativeSetMinSymbolSize(this.getHandle(), value);
	}

	/**
	 *  The radius used to cluster point features.
	 */
	public double getRadius() {
		return CoreClusteringFeatureReduction.nativeGetRadius(this.getHandle());
	}

	/**
	 * The radius is stored by native code unchecked on the Java side.
	 */
	public void setRadius(double value) {
		CoreClusteringFeatureReduction.nativeSetRadius(this.getHandle(), value);
	}

	private static native long nativeCreateWithRenderer(long rendererHandle);
	private static native double nativeGetMaxSymbolSize(long handle);
	private static native double nativeGetMinSymbolSize(long handle);
	private static native double nativeGetRadius(long handle);
	private static native void nativeSetMaxSymbolSize(long handle, double value);
	private static native void nativeSetMinSymbolSize(long handle, double value);
	private static native void nativeSetRadius(long handle, double value);

}
