/*
 * Wraps a native service image tiled layer handle and lets Java code answer the layer's tile
 * requests. Native code calls onGenerateRequest with a tile key handle, which reaches a listener
 * held only through a weak reference, and setRequest passes a tile key, image URL and parameter
 * dictionary back to the native layer. Registering a listener first destroys any earlier native
 * callback. dispose and finalize tear the callback down once before handing over to the
 * superclass.
 */
package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceImageTiledLayer extends CoreImageTiledLayer implements CoreRemoteResource {

	/**
	 * Returns null for handle 0; otherwise builds an empty wrapper through the protected
	 * constructor and adopts the given handle. Any handle the constructor left behind is destroyed
	 * first so it is not leaked when overwritten.
	 */
	public static CoreServiceImageTiledLayer createCoreServiceImageTiledLayerFromHandle( long handle ) {
		CoreServiceImageTiledLayer ptr = null;
		if ( handle != 0 ) {
			ptr = new CoreServiceImageTiledLayer();
			if ( ptr.mHandle != 0 ) {
				nativeDestroy( ptr.mHandle );
			}
			ptr.setHandle( handle );
		}
		return ptr;
	}

	protected CoreServiceImageTiledLayer() {
	}
	
	public CoreServiceImageTiledLayer( CoreTileInfo tileInfo, CoreEnvelope fullExtent ) {
		// A null tile info or extent is passed to native code as handle 0.
		setHandle( nativeCreateWithInfoFullExtent( tileInfo != null ? tileInfo.getHandle() : 0, fullExtent != null ? fullExtent.getHandle() : 0 ) );
	}
	
	private static native long nativeCreateWithInfoFullExtent( long tileInfoHandle, long fullExtentHandle );

	/**
	 * A weak reference, so the layer does not keep the listener alive; once the listener is
	 * collected, incoming tile requests are dropped.
	 */
	private WeakReference< com.esri.arcgisruntime.internal.jni.CoreTileCallbackListener > mGenerateRequestCallbackListener;
	/**
	 * Native registration handle; 0 means no callback is registered, and
	 * disposeGenerateRequestCallback uses that as its guard.
	 */
	private long mGenerateRequestCallbackHandle;
	
	/**
	 * Entry point for the native callback registered with this object. A live listener receives
	 * the wrapped key; when there is none, the key is disposed here so its native handle is not
	 * leaked.
	 */
	protected void onGenerateRequest( long tileKeyHandle ) {
		CoreTileCallbackListener listener;
		CoreTileKey tileKey = CoreTileKey.createCoreTileKeyFromHandle( tileKeyHandle );
		if ( null != mGenerateRequestCallbackListener ) {
			listener = mGenerateRequestCallbackListener.get();
		} else {
			listener = null;
		}
		if ( null != listener ) {
			listener.tile( tileKey );
		} else {
			if ( null != tileKey )
				tileKey.dispose();
		}
	}
	
	public void setGenerateRequestCallback( CoreTileCallbackListener listener ) {
		// Clearing first keeps at most one native callback per layer, and passing null leaves the
		// layer with none.
		disposeGenerateRequestCallback();
		if ( null != listener ) {
			mGenerateRequestCallbackListener = new WeakReference< CoreTileCallbackListener >( listener );
			// Passes this object so the native side can call back into onGenerateRequest.
			mGenerateRequestCallbackHandle = nativeSetGenerateRequestCallback( mHandle, this );
		}
	}
	
	private static native long nativeSetGenerateRequestCallback( long handle, Object object );
	
	public void setRequest( CoreTileKey tileKey, String imageUrl, CoreDictionary imageUrlParameters ) {
		nativeSetRequest( getHandle(), tileKey != null ? tileKey.getHandle() : 0, imageUrl, imageUrlParameters != null ? imageUrlParameters.getHandle() : 0 );
	}
	
	private static native void nativeSetRequest( long handle, long tileKeyHandle, String imageUrl, long imageUrlParametersHandle );
	
	@Override
	protected void finalize() throws Throwable {
		try {
			disposeInner();
		} catch ( Exception e ) {
			System.err.println( "Error - exception thrown in finalizer of CoreServiceImageTiledLayer.\n" + e.getMessage() );
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	@Override
	protected void setHandle( long handle ) {
		mHandle = handle;
	}

	@Override
	public void dispose(){
		try {
			disposeInner();
		} finally {
			// The finally block makes the superclass dispose run even if callback teardown throws.
			super.dispose();
		}
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean( false );

	private void disposeInner() {
		// compareAndSet lets only the first of dispose and the finalizer tear down the callback.
		if ( mDisposed.compareAndSet( false, true ) ) {
			disposeCallbacks();
		}
	}

	private void disposeCallbacks() {
		disposeGenerateRequestCallback();
	}
	
	private void disposeGenerateRequestCallback() {
		if ( mGenerateRequestCallbackHandle != 0 ) {
			nativeDestroyServiceImageTiledLayerGenerateRequestCallback( mHandle, mGenerateRequestCallbackHandle );
			// Resetting the handle makes later teardown calls do nothing.
			mGenerateRequestCallbackHandle = 0;
			mGenerateRequestCallbackListener = null;
		}
	}

	private static native void nativeDestroyServiceImageTiledLayerGenerateRequestCallback( long layerHandle, long callbackHandle );
}
