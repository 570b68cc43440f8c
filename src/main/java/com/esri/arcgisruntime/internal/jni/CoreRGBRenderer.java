/*
 * Wraps a native RGB stretch renderer by handle, built from stretch parameters, band indexes,
 * weights and a gamma flag, and optionally also from a pansharpening type, a panchromatic raster
 * and extra band indexes. Getters rewrap the native band indexes, weights and raster through their
 * factories and map the pansharpen type back to its enum.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreRGBRenderer extends com.esri.arcgisruntime.internal.jni.CoreBaseStretchRenderer {
	public static CoreRGBRenderer createCoreRGBRendererFromHandle(long nativeHandle) {
		CoreRGBRenderer obj = null;
		
		if (nativeHandle != 0) {
			obj = new CoreRGBRenderer();
			// Frees whatever the parent's no-arg construction allocated, so only the adopted
			// handle remains.
			if (obj.mHandle != 0) {
				CoreRGBRenderer.nativeDestroy(obj.mHandle);
			}
			
			obj.setHandle(nativeHandle);
		}
		
		return obj;
	}

	/**
	 * Reached only from the factory, which then sets the real handle.
	 */
	private CoreRGBRenderer() {
		super();
	}
	
	public CoreRGBRenderer(CoreStretchParameters stretchParameters, CoreVector bandIndexes, CoreVector weights, 
			boolean useGammaStretch) {
		// Each null argument is passed to native code as handle 0.
		setHandle(nativeCreateWithStretchParameters(stretchParameters != null ? stretchParameters.getHandle() : 0L, 
				bandIndexes != null ? bandIndexes.getHandle() : 0,  weights != null ? weights.getHandle() : 0L,
	            useGammaStretch));
	}
	
	public CoreRGBRenderer(CoreStretchParameters stretchParameters, CoreVector bandIndexes, CoreVector weights, 
			boolean useGammaStretch, CorePansharpenType pansharpenType, CoreRaster panchromaticRaster,
            CoreVector extraBandIndexes) {
		// pansharpenType must not be null because its getValue is called; the other objects fall
		// back to handle 0 when null.
		setHandle(nativeCreateWithStretchParametersAndPansharpenType(stretchParameters != null ? stretchParameters.getHandle() : 0L, 
				bandIndexes != null ? bandIndexes.getHandle() : 0,  weights != null ? weights.getHandle() : 0L,
	            useGammaStretch, pansharpenType.getValue(), panchromaticRaster != null ? panchromaticRaster.getHandle() : 0L, 
	            extraBandIndexes != null ? extraBandIndexes.getHandle() : 0L));
	}
	
	public CoreArray getBandIndexes() {
		return CoreArray.createFromHandle(nativeGetBandIndexes(getHandle()));
	}

	public CoreRaster getPanchromaticRaster() {
		return CoreRaster.createFromHandle(nativeGetPanchromaticRaster(getHandle()));
	}
	
	public CorePansharpenType getPansharpenType() {
		// Converts the native integer code back to its enum constant.
		return CorePansharpenType.fromValue(nativeGetPansharpenType(getHandle()));
	}
	
	public CoreArray getWeights() {
		return CoreArray.createFromHandle(nativeGetWeights(getHandle()));
	}

	private static native long nativeCreateWithStretchParameters(long stretchParameters, long bandIndexes, long weights, 
			boolean useGammaStretch);
	private static native long nativeCreateWithStretchParametersAndPansharpenType(long stretchParameters, long bandIndexes, long weights, 
			boolean useGammaStretch, int pansharpenType, long panchromaticRaster, long extraBandIndexes);
	private static native long nativeGetBandIndexes(long objectHandle);
	private static native long nativeGetPanchromaticRaster(long objectHandle);
	private static native int nativeGetPansharpenType(long objectHandle);
	private static native long nativeGetWeights(long objectHandle);	
}
