package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreGeometricEffect;

/**
 * Base class of geometric effects, wrapping a core geometric effect.
 */
public abstract class GeometricEffect {

	// The wrapped core instance of the subclass geometric effect.
	private final CoreGeometricEffect mCoreGeometricEffect;

	/**
	 * Creates a geometric effect object.
	 * 
	 * @param coreGeometricEffect a CoreGeometricEffect instance to store in the public object
	 */
	protected GeometricEffect(CoreGeometricEffect coreGeometricEffect) {
		// Subclasses supply their own core effect; it is stored as given and never replaced.
		mCoreGeometricEffect = coreGeometricEffect;
	}

	/**
	 * Gets the internal core object wrapped by this object.
	 * 
	 * @return corresponding CoreGeometricEffect
	 */
	public CoreGeometricEffect getInternal() {
		return mCoreGeometricEffect;
	}
}
