/*
 * Wraps a native unknown-layer object as a public Layer and answers the network requests it
 * raises. Wrappers come from a weak-reference cache keyed by the native object, which calls back
 * into the package-private constructor when it must build one. Each request is handed to the
 * inherited request handler to run asynchronously.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreUnknownLayer;

/**
 * Unknown layer type.
 */
public final class UnknownLayer extends Layer {

	private final CoreUnknownLayer mCoreUnknownLayer;

	private static final CreateWrapperCallback<CoreUnknownLayer, UnknownLayer>
			WRAPPER_CALLBACK =
			new CreateWrapperCallback<CoreUnknownLayer, UnknownLayer>() {
				@Override
				public UnknownLayer wrap(CoreUnknownLayer obj) {
					return new UnknownLayer(obj);
				}
			};

	private static final WeakRefWrapperCache<CoreUnknownLayer, UnknownLayer>
			WRAPPER_CACHE =
			new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

	public static UnknownLayer createFromInternal(CoreUnknownLayer obj) {
		// A null native object gives null instead of a wrapper.
		return obj != null ? WRAPPER_CACHE.getWrapper(obj) : null;
	}

	UnknownLayer(CoreUnknownLayer coreUnknownLayer) {
		super(coreUnknownLayer);
		mCoreUnknownLayer = coreUnknownLayer;
	}

	@Override
	public final CoreUnknownLayer getInternal() {
		return mCoreUnknownLayer;
	}

	@Override
	protected final void onRequestRequired(CoreRequest request) {
		// The resource is built from the request URI alone; its other two arguments are left null.
		mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
	}
}
