/*
 * Wraps a native fence-parameters object built from a graphics overlay, optionally with a buffer
 * distance. The constructors pass the overlay's handle to native code and keep the handle it
 * returns. The static factory adopts an existing handle instead.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGraphicsOverlayFenceParameters extends CoreFenceParameters {

		/**
		 * Returns null for handle 0. Otherwise it destroys any handle the freshly built instance
		 * holds before storing the given one, so the instance ends up with exactly one handle.
		 */
		public static CoreGraphicsOverlayFenceParameters createCoreGraphicsOverlayFenceParametersFromHandle(long handle) {
		CoreGraphicsOverlayFenceParameters coreGraphicsOverlayFenceParameters = null;

		if (0 != handle) {
			coreGraphicsOverlayFenceParameters = new CoreGraphicsOverlayFenceParameters();
			if (0 != coreGraphicsOverlayFenceParameters.mHandle) {
				CoreGraphicsOverlayFenceParameters.nativeDestroy(coreGraphicsOverlayFenceParameters.mHandle);
			}
			coreGraphicsOverlayFenceParameters.setHandle(handle);
		}

		return coreGraphicsOverlayFenceParameters;
	}

	
	private CoreGraphicsOverlayFenceParameters () {
	
	}

	public CoreGraphicsOverlayFenceParameters (CoreGraphicsOverlay graphicsOverlay) {
		super();
		// A null overlay reaches native code as handle 0.
		setHandle(nativeCreateWithGraphicsOverlay (null != graphicsOverlay ? graphicsOverlay.getHandle() : 0));
	}

	public CoreGraphicsOverlayFenceParameters (CoreGraphicsOverlay graphicsOverlay, double monitoringDistance) {
		super();
		setHandle(nativeCreateWithGraphicsOverlayAndBufferDistance (null != graphicsOverlay ? graphicsOverlay.getHandle() : 0, monitoringDistance));
	}
	
	public CoreGraphicsOverlay getGraphicsOverlay() {
		// Each call builds a new CoreGraphicsOverlay wrapper, or returns null when native code
		// returns 0. That wrapper destroys its handle when disposed or finalized.
		return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(nativeGetGraphicsOverlay(getHandle()));
	}

    private static native long nativeCreateWithGraphicsOverlay (long graphicsOverlay);
	
    private static native long nativeCreateWithGraphicsOverlayAndBufferDistance (long graphicsOverlay, double monitoringDistance);

    private static native long nativeGetGraphicsOverlay (long handle);
}
