/*
 * Wraps any native CoreLayer as an unsupported Layer and runs its network requests. It keeps no
 * typed native field and does not override getInternal. Wrappers come from a weak-reference cache
 * that builds them through the callback below.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;

/**
 * Unsupported layer type.
 */
public final class UnsupportedLayer extends Layer {

	private static final CreateWrapperCallback<CoreLayer, UnsupportedLayer>
			WRAPPER_CALLBACK =
			new CreateWrapperCallback<CoreLayer, UnsupportedLayer>() {
				@Override
				public UnsupportedLayer wrap(CoreLayer obj) {
					return new UnsupportedLayer(obj);
				}
			};

	private static final WeakRefWrapperCache<CoreLayer, UnsupportedLayer>
			WRAPPER_CACHE =
			new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

	public static UnsupportedLayer createFromInternal(CoreLayer obj) {
		return obj != null ? WRAPPER_CACHE.getWrapper(obj) : null;
	}

	UnsupportedLayer(CoreLayer coreUnsupportedLayer) {
		super(coreUnsupportedLayer);
	}

	@Override
	protected final void onRequestRequired(CoreRequest request) {
		// As in UnknownLayer, each request runs asynchronously with a resource made only from its
		// URI.
		mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
	}
}
