package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreServiceImageTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreTileCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreTileKey;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

/**
 * Superclass for service client objects that provide tile packets from a remote service.
 *
 * @see WmtsLayer
 */
public abstract class ServiceImageTiledLayer extends ImageTiledLayer implements RemoteResource {

  final CoreServiceImageTiledLayer mCoreServiceImageTiledLayer;

  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;
  private CoreTileCallbackListener mCoreTileCallbackListener;
  
  protected ServiceImageTiledLayer(TileInfo tileInfo, Envelope fullExtent) {
    // create rejects a null tileInfo or fullExtent before the core layer is built.
    this(create(tileInfo, fullExtent), true);

    // Kept in a field so the listener stays reachable for as long as this layer is.
    mCoreTileCallbackListener = new CoreTileCallbackListener() {
      @Override
      public void tile(CoreTileKey coreTileKey) {
        // ask the subclass for the tile's URL and hand it to the core layer as the tile request
        String uri = getTileUrl(TileKey.createFromInternal(coreTileKey));
        // getTileUrl on the subclass runs here, when the core layer asks for a tile, not during
        // construction.
        mCoreServiceImageTiledLayer.setRequest(coreTileKey, uri, null);
        // Disposed only after getTileUrl and setRequest have both used the key.
        coreTileKey.dispose();
      }
    };
    mCoreServiceImageTiledLayer.setGenerateRequestCallback(mCoreTileCallbackListener);
  }

  /**
   * Wraps an existing core layer. Unlike the TileInfo constructor, this one installs no tile
   * callback.
   */
  protected ServiceImageTiledLayer(CoreServiceImageTiledLayer coreServiceImageTiledLayer, boolean addToCache) {
    super(coreServiceImageTiledLayer, addToCache);
    mCoreServiceImageTiledLayer = coreServiceImageTiledLayer;
  }

  private static CoreServiceImageTiledLayer create(TileInfo tileInfo, Envelope fullExtent) {
    Check.throwIfNull(tileInfo, "tileInfo");
    Check.throwIfNull(fullExtent, "fullExtent");

    return new CoreServiceImageTiledLayer(tileInfo.getInternal(), fullExtent.getInternal());
  }

  @Override
  protected void onRequestRequired(CoreRequest coreRequest) {
    // This layer is passed as the resource, so its credential and request configuration are the
    // ones the handler sees.
    mRequestHandler.executeRequestAsync(coreRequest, this);
  }

  /**
   * Returns the URL of the given tile.
   */
  protected abstract String getTileUrl(TileKey tileKey);

  /**
   * Always throws {@link UnsupportedOperationException}.
   */
  @Override
  protected byte[] getTile(TileKey key) {
    // Tiles are requested by URL from getTileUrl, so byte access is never provided.
    throw new UnsupportedOperationException("Not implemented");
  }

  /**
   * Sets the credential for this map object to access secure resources.
   *
   * @param credential the credential for accessing secure resources
   */
  @Override
  public void setCredential(Credential credential) {
    this.mCredential = credential;
  }

  /**
   * Returns the credential used to access published secure resources.
   *
   * @return the credential for accessing secure resources
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * Sets the request configuration used by this object for HTTP requests.
   *
   * @param requestConfiguration the request configuration to be used
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    this.mRequestConfiguration = requestConfiguration;
  }

  /**
   * Returns the request configuration used by this object for HTTP requests.
   *
   * @return the request configuration to be used
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public CoreServiceImageTiledLayer getInternal() {
    return mCoreServiceImageTiledLayer;
  }

  /**
   * Copies security, request configuration info.
   *
   * @param copy target of the copy
   */
  protected void copyTo(ServiceImageTiledLayer copy) {
    // Null fields stay null. Non-null ones are copied rather than shared between the two layers.
    copy.mCredential = (this.mCredential == null) ? null : this.mCredential.copy();
    copy.mRequestConfiguration = (this.mRequestConfiguration == null) ? null : this.mRequestConfiguration.copy();
  }
}
