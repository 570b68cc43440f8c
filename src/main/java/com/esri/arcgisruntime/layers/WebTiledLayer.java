package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.jni.CoreWebTiledLayer;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A tiled layer from a custom web tile service (XYZ).
 */
public class WebTiledLayer extends ServiceImageTiledLayer {

	private final CoreWebTiledLayer mCoreWebTiledLayer;

	private List<String> mSubDomains;

	private static final CreateWrapperCallback<CoreWebTiledLayer, WebTiledLayer>
			WRAPPER_CALLBACK =
			new CreateWrapperCallback<CoreWebTiledLayer, WebTiledLayer>() {
				@Override
				public WebTiledLayer wrap(CoreWebTiledLayer obj) {
					// Passing false avoids registering the wrapper again. The cache that calls
					// this callback does the registration itself.
					return new WebTiledLayer(obj, false);
				}
			};

	private static final WeakRefWrapperCache<CoreWebTiledLayer, WebTiledLayer>
			WRAPPER_CACHE =
			new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

	/**
	 * Creates a new {@code WebTiledLayer} from a URL template. The URL points to the back-end service.
	 *
	 * @param templateUri the tile service URL template for retrieving images at different resolutions
	 */
	public WebTiledLayer(String templateUri) {
		// Each public constructor passes true, so a layer built by the user is registered and
		// createFromInternal later returns this same instance.
		this(createCoreWebTiledLayerFromUrl(templateUri), true);
	}

	/**
	 * Creates a new {@code WebTiledLayer} from a URL template and the sub domains to use. The URL points to the
	 * back-end service.
	 *
	 * @param templateUri the tile service URL template for retrieving images at different resolutions
	 * @param subDomains the sub domains, e.g. ["a", "b", "c"]
	 */
	public WebTiledLayer(String templateUri, Iterable<String> subDomains) {
		this(createCoreWebTiledLayerFromUrl(templateUri, subDomains), true);
	}

	/**
	 * Creates a new {@code WebTiledLayer} from a URL template, the tile information describing the tiling on the map,
	 * and the full extent of the layer. The URL points to the back-end service.
	 *
	 * @param templateUri the tile service URL template for retrieving images at different resolutions
	 * @param fullExtent  an {@link Envelope} of the layer's full extent
	 * @param tileInfo    layer {@link TileInfo} object describing the tiling on the map
	 */
	public WebTiledLayer(String templateUri, TileInfo tileInfo, Envelope fullExtent) {
		this(createCoreWebTiledLayerFromUrl(templateUri, tileInfo, fullExtent), true);
	}

	/**
	 * Creates a new {@code WebTiledLayer} from a URL template, the sub domains to use, the tile information describing
	 * the tiling on the map, and the full extent of the layer. The URL points to the back-end service.
	 *
	 * @param templateUri the tile service URL template for retrieving images at different resolutions
	 * @param fullExtent  an {@link Envelope} of the layer's full extent
	 * @param subDomains  the sub domains, e.g. ["a", "b", "c"]
	 * @param tileInfo    layer {@link TileInfo} object describing the tiling on the map
	 */
	public WebTiledLayer(String templateUri, Iterable<String> subDomains, TileInfo tileInfo, Envelope fullExtent) {
		this(createCoreWebTiledLayerFromUrl(templateUri, subDomains, tileInfo, fullExtent), true);
	}

	private static CoreWebTiledLayer createCoreWebTiledLayerFromUrl(String templateUri) {
		// Each factory rejects a null or empty template before any core object is created.
		Check.throwIfNullOrEmpty(templateUri, "templateUri");
		return new CoreWebTiledLayer(templateUri);
	}

	private static CoreWebTiledLayer createCoreWebTiledLayerFromUrl(String templateUri, Iterable<String> subDomains) {
		Check.throwIfNullOrEmpty(templateUri, "templateUri");
		return new CoreWebTiledLayer(templateUri,
				CoreCollectionTypeConverterUtil.convertToInternal(subDomains, String.class));
	}

	private static CoreWebTiledLayer createCoreWebTiledLayerFromUrl(String templateUri,
			TileInfo tileInfo, Envelope fullExtent) {
		Check.throwIfNullOrEmpty(templateUri, "templateUri");
		// A null tileInfo or fullExtent is passed through as null rather than calling getInternal
		// on it.
		return new CoreWebTiledLayer(templateUri, tileInfo == null ? null : tileInfo.getInternal(),
				fullExtent == null ? null : fullExtent.getInternal());
	}

	private static CoreWebTiledLayer createCoreWebTiledLayerFromUrl(String templateUri, Iterable<String> subDomains,
			TileInfo tileInfo, Envelope fullExtent) {
		Check.throwIfNullOrEmpty(templateUri, "templateUri");
		return new CoreWebTiledLayer(templateUri,
				CoreCollectionTypeConverterUtil.convertToInternal(subDomains, String.class),
				tileInfo == null ? null : tileInfo.getInternal(), fullExtent == null ? null : fullExtent.getInternal());
	}

	protected WebTiledLayer(final CoreWebTiledLayer coreWebTiledLayer, final boolean addToCache) {
		// Passing false keeps the superclass from registering itself. Whether this layer is cached
		// is decided only by addToCache.
		super(coreWebTiledLayer, false);
		mCoreWebTiledLayer = coreWebTiledLayer;
		if (addToCache) {
			WRAPPER_CACHE.addWrapper(this, mCoreWebTiledLayer);
		}
	}

	/**
	 * Sets the attribution text of the WebTiledLayer.
	 *
	 * @param attribution a string value for the attribution
	 */
	public void setAttribution(final String attribution) {
		mCoreWebTiledLayer.setAttribution(attribution);
	}

	/**
	 * Gets the Template Uri that was used to create the WebTiledLayer.
	 *
	 * @return URL to the tile service
	 */
	public String getTemplateUri() {
		return mCoreWebTiledLayer.getTemplateURI();
	}

	/**
	 * Gets the sub domains for multiplexing the tile requests.
	 *
	 * @return an unmodifiable list of sub domains for multiplexing the tile requests
	 */
	public List<String> getSubDomains() {
		// The list is wrapped once and then reused. It is not refreshed after creation.
		if (mSubDomains == null) {
			mSubDomains = UnmodifiableListImpl.createFromInternal(mCoreWebTiledLayer.getSubDomains());
		}
		return mSubDomains;
	}

	/**
	 * @see com.esri.arcgisruntime.layers.ServiceImageTiledLayer#getUri()
	 */
	@Override
	public String getUri() {
		// This always returns null. The template is available from getTemplateUri instead.
		return null;
	}

	/**
	 * @throws UnsupportedOperationException always
	 */
	@Override
	protected String getTileUrl(TileKey key) {
		throw new UnsupportedOperationException("Not implemented");
	}

	/**
	 * Creates a copy of this WebTiledLayer.
	 *
	 * @return copy of WebTiledLayer
	 */
	public WebTiledLayer copy() {
		// The cloned core object goes through the cache, so the copy gets its own wrapper. copyTo
		// then carries over state held on the Java side.
		WebTiledLayer copied = WebTiledLayer.createFromInternal((CoreWebTiledLayer) mCoreWebTiledLayer.clone());
		super.copyTo(copied);
		return copied;
	}

	public static WebTiledLayer createFromInternal(final CoreWebTiledLayer coreWebTiledLayer) {
		// A null core layer gives null. Otherwise the wrapper already registered for it is
		// returned, or a new one is created through WRAPPER_CALLBACK.
		return coreWebTiledLayer != null ? WRAPPER_CACHE.getWrapper(coreWebTiledLayer) : null;
	}

	@Override
	public CoreWebTiledLayer getInternal() {
		return mCoreWebTiledLayer;
	}

}
