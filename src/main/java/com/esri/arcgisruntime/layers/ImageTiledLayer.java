package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.ConcurrentUtil;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ThreadPools;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreImageTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestType;
import com.esri.arcgisruntime.internal.jni.CoreTileKey;
import com.esri.arcgisruntime.internal.jni.CoreTileRequest;
import com.esri.arcgisruntime.internal.requestable.RequestableUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Tiled layers are made up of georeferenced {@link TileInfo tiles} and a
 * {@link #getTileInfo() TileInfo} that describes each tile and its level of
 * detail within the tiled image so that it can be displayed within a scene or
 * map. The {@link #getTileInfo() TileInfo} is used to construct a multi-scale
 * set of tiles at various resolutions, which allows the image to be efficiently
 * displayed at a sequence of scales.
 * <p>
 * Your custom ImageTiledLayer overrides the {@link #getTile(TileKey) getTile}
 * method so that an image tile can be retrieved for the requested tile key.
 */
public abstract class ImageTiledLayer extends ImageAdjustmentLayer {

	private final CoreImageTiledLayer mCoreImageTiledLayer;

	/**
	 * Set when TileInfo is retrieved
	 */
	private TileInfo mTileInfo;

	/**
	 * Holds tile requests still running, so the completion helper can track them and remove each
	 * one when it finishes.
	 */
	protected final List<CoreRequest> mPendingRequests = new ArrayList<>();

	/**
	 * A custom layer cannot be rebuilt from a native object, so reaching this means a native layer had
	 * no registered wrapper.
	 */
	private final static WeakRefWrapperCache.CreateWrapperCallback<CoreImageTiledLayer, ImageTiledLayer> WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreImageTiledLayer, ImageTiledLayer>() {
		@Override
		public ImageTiledLayer wrap(CoreImageTiledLayer coreLayer) {
			throw new IllegalStateException("Unexpected call to create a wrapper for a custom ImageTiledLayer.");
		}
	};
	/**
	 * Native tiled layers made by custom subclasses cannot be rebuilt by the cache, so every
	 * wrapper has to register itself when it is constructed.
	 */
	private final static WeakRefWrapperCache<CoreImageTiledLayer, ImageTiledLayer> WRAPPER_CACHE = new WeakRefWrapperCache<>(
			WRAPPER_CALLBACK);

	/**
	 * Initializes an instance of ImageTiledLayer.
	 * 
	 * @param tileInfo a TileInfo object
	 * @param fullExtent full Envelope to define the extent of the tiled layer
	 */
	protected ImageTiledLayer(TileInfo tileInfo, Envelope fullExtent) {
		this(create(tileInfo, fullExtent), true);
	}

	private static CoreImageTiledLayer create(TileInfo tileInfo, Envelope fullExtent) {
		// Both arguments are checked before the native layer is built, so a null never reaches the
		// native constructor.
		Check.throwIfNull(tileInfo, "tileInfo");
		Check.throwIfNull(fullExtent, "fullExtent");
		return new CoreImageTiledLayer(tileInfo.getInternal(), fullExtent.getInternal());
	}

	/**
	 * Initializes internal CoreImageTiledLayer and adds it to the cache
	 * 
	 * @param internal the CoreImageTiledLayer
	 */
	protected ImageTiledLayer(CoreImageTiledLayer internal, boolean add) {
		super(internal);
		mCoreImageTiledLayer = internal;
		if(add){
			WRAPPER_CACHE.addWrapper(this, internal);
		}
	}

	/**
	 * Get the {@link BufferSize} value to handle the behavior of render the
	 * content larger than the geometric view.
	 */
	public BufferSize getBufferSize() {
		throw new UnsupportedOperationException("Not implemented");
	}

	/**
	 * Set the {@link BufferSize} value to handle the behavior of rendering
	 * content larger than the geometric view.
	 * 
	 * @param bufferSize the BufferSize enum
	 */
	public void setBufferSize(BufferSize bufferSize) {
		throw new UnsupportedOperationException("Not implemented");
	}

	/**
	 * Returns the current setting of no data tile behavior.
	 * 
	 * @return the behavior
	 */
	public NoDataTileBehavior getNoDataTileBehavior() {
		return CoreTypeConverterUtil.convertToPublic(mCoreImageTiledLayer.getNoDataTileBehavior());
	}

	/**
	 * Sets behavior when no-data tiles are loaded.
	 * 
	 * @param behavior the behavior
	 */
	public void setNoDataTileBehavior(NoDataTileBehavior behavior) {
		Check.throwIfNull(behavior, "noDataTileBehavior");
		mCoreImageTiledLayer.setNoDataTileBehavior(CoreTypeConverterUtil.convertToInternal(behavior));
	}

	/**
	 * Gets the tile information for the tiled layer, which defines the levels of
	 * detail, the tile structure, and the extent of the tiled layer.
	 * 
	 * @return tile information for the tiled layer
	 */
	public TileInfo getTileInfo() {
		// The tile info is converted once and kept, so later calls return the same object.
		if (mTileInfo == null) {
			mTileInfo = TileInfo.createFromInternal(this.mCoreImageTiledLayer.getTileInfo());
		}
		return mTileInfo;
	}

	@Override
	protected void onRequestRequired(CoreRequest request) {
		// Only tile requests go to getTile; any other request type is sent through the shared
		// request handler.
		if (request.getObjectType() != CoreRequestType.TILEREQUEST) {
			mRequestHandler.executeRequestAsync(request, new UnknownRemoteResource(request.getURI(), null, null));
			return;
		}

		ListenableFutureTask<byte[]> future;
		// If reading the tile key or building the task throws, the native request still gets a
		// failure response and is not tracked as pending.
		try {
			final CoreTileRequest tileRequest = (CoreTileRequest) request;
			final CoreTileKey coreTileKey = tileRequest.getTileKey();
			final TileKey tileKey = TileKey.createFromInternal(coreTileKey);

			// Add async returning a byte array of the image
			final ListenableFutureTask<byte[]> tileFuture = new ListenableFutureTask<>(new Callable<byte[]>() {
				@Override
				public byte[] call() throws Exception {
					// Runs on a pool thread, so a subclass getTile must be safe to call off the
					// caller's thread and possibly for several tiles at the same time.
					return getTile(tileKey);
				}
			});

			// Handle the response for the tile
			tileFuture.addDoneListener(new Runnable() {
				@Override
				public void run() {
					Throwable exception = null;
					byte[] imageArray = null;
					try {
						// Both a normal result and a failure are passed on: an execution exception
						// is unwrapped so the native side sees the cause thrown by getTile.
						imageArray = tileFuture.get();
					} catch (Exception e) {
						exception = ConcurrentUtil.unwrapIfExecutionException(e);
					}
					RequestableUtil.handleResponse(tileRequest, imageArray, exception);
				}
			});

			// Execute the request
			ThreadPools.getDefaultExecutorService().execute(tileFuture);
			future = tileFuture;
		} catch (Exception e) {
			request.handleResponseWithResponse(null, "", "", RequestableUtil.HTTP_CODE_REQUEST_FAILED_NONRECOVERABLE, e, null);
			return;
		}
		// Runs only after the task has been submitted, linking the native request to its future in
		// the pending list.
		RequestableUtil.handleRequestCompletion(request, future, mPendingRequests);
	}

	/**
	 * Gets a tile image byte array for a provided {@link TileKey}.
	 * <p>
	 * Custom layers must override this method to return image bytes of a tile
	 * for a provided tile key.
	 *
	 * @param tileKey the key of the tile
	 *
	 * @return image bytes of the tile at the provided key
	 */
	protected abstract byte[] getTile(TileKey tileKey);

	@Override
	public CoreImageTiledLayer getInternal() {
		return this.mCoreImageTiledLayer;
	}

	/**
	 * Create an ImageTiledLayer around an internal object.
	 *
	 * @param internal the internal CoreImageTiledLayer
	 */
	public static ImageTiledLayer createFromInternal(CoreImageTiledLayer internal) {
		if(internal != null){
			return WRAPPER_CACHE.getWrapper(internal);
		} else {
			return null;
		}
	}

	/**
	 * Specifies how much of the layer drawn in the current view will be
	 * buffered.
	 */
	public enum BufferSize {
		/**
		 * No buffer. It only fetches tiles within the current viewpoint.
		 */
		NONE,
		/**
		 * Small buffer.
		 */
		SMALL,
		/**
		 * Medium buffer.
		 */
		MEDIUM,
		/**
		 * Large buffer.
		 */
		LARGE
	}

	/**
	 * Specifies how to handle tiles with no data (that is, tiles that are full
	 * of pixels set to a specified "nodata" value).
	 */
	public enum NoDataTileBehavior {
		/**
		 * Use cached tile from a lower level of detail (LOD).
		 */
		UPSAMPLE,
		/**
		 * Fill with transparent pixels.
		 */
		BLANK,
		/**
		 * The no-value tile will be rendered as is.
		 */
		SHOW,
		/**
		 * Behavior is not yet known.
		 */
		UNKNOWN
	}
}
