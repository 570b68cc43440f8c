package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreImageTiledLayer;

/**
 * A custom layer cannot be rebuilt from a native object, so reaching this means a native layer had
 * no registered wrapper.
 */
class ImageTiledLayer$1 implements
			WeakRefWrapperCache.CreateWrapperCallback<CoreImageTiledLayer, ImageTiledLayer> {
		@Override
		public ImageTiledLayer wrap(CoreImageTiledLayer coreLayer) {
			throw new IllegalStateException("Unexpected call to create a wrapper for a custom ImageTiledLayer.");
		}
	};
