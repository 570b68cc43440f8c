/*
 * Wraps a native fence-parameters object defined by graphics, a buffer distance, or both. Each
 * public constructor gets a new handle from native code and stores it with setHandle. The static
 * factory adopts a handle that already exists instead of creating one.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGraphicFenceParameters extends CoreFenceParameters {

		/**
		 * Returns null for handle 0. Otherwise it builds an instance with the private empty
		 * constructor, destroys any handle that instance already holds, then stores the given
		 * handle.
		 */
		public static CoreGraphicFenceParameters createCoreGraphicFenceParametersFromHandle(long handle) {
		CoreGraphicFenceParameters coreGraphicFenceParameters = null;
		
		if (0 != handle) {
			coreGraphicFenceParameters = new CoreGraphicFenceParameters();
			if (0 != coreGraphicFenceParameters.mHandle) {
				CoreGraphicFenceParameters.nativeDestroy(coreGraphicFenceParameters.mHandle);
			}
			coreGraphicFenceParameters.setHandle(handle);
		}

		return coreGraphicFenceParameters;
	}

	
	private CoreGraphicFenceParameters () {
	
	}
	
	public CoreGraphicFenceParameters (double monitoringDistance) {
		super();
		setHandle(nativeCreateWithBufferDistance (monitoringDistance));
	}

	public CoreGraphicFenceParameters (CoreArray graphics) {
		super();
		// A null array reaches native code as handle 0.
		setHandle(nativeCreateWithGraphics (null != graphics ? graphics.getHandle() : 0 ));		
	}

	public CoreGraphicFenceParameters (CoreArray graphics, double monitoringDistance) {
		super();
		// As above, a null array is passed as handle 0, alongside the distance.
		setHandle(nativeCreateWithGraphicsAndBufferDistance (null != graphics ? graphics.getHandle() : 0, monitoringDistance));		
	}
	
	public CoreVector getGraphics() {
		// Each call wraps the handle returned by native code in a new CoreVector.
		return CoreVector.createCoreVectorFromHandle(nativeGetGraphics(getHandle()));
	}
	

	private static native long nativeCreateWithBufferDistance (double monitoringDistance);
	
	private static native long nativeCreateWithGraphics (long graphics);

	private static native long nativeCreateWithGraphicsAndBufferDistance (long graphics, double monitoringDistance);

	private static native long nativeGetGraphics (long handle);

}
