package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.Objects;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * Represents an elevation dataset from an elevation (image) service, a portal item or a local tile cache.
 *
 * @see Surface
 */
public final class ArcGISTiledElevationSource extends ElevationSource {

   /**
    * Final and shared with the superclass; all accessors read from it.
    */
   private final CoreArcGISTiledElevationSource mCoreArcGISTiledElevationSource;
   private Item mItem;
   private TileCache mTileCache;
   private ReadOnlyObjectWrapper<TileCache> mTileCacheProperty;

   // Handler for executing requests:
   private final RequestHandler mRequestHandler = new RequestHandler();

   /**
    * Creates an ArcGISTiledElevationSource from a url.
    *
    * @param uri the link to the image service for this elevation dataset
    * @throws NullPointerException if uri is null or empty
    */
   public ArcGISTiledElevationSource(String uri) {
      // Delegate to main constructor:
      this(create(uri));
   }
   
   /**
    * Creates an ArcGISTiledElevationSource from a portal item that contains elevation data.
    *
    * @param portalItem the item that contains the elevation dataset
    * @throws NullPointerException if portalItem is null
    */
   public ArcGISTiledElevationSource(PortalItem portalItem) {
      // Delegate to main constructor:
      this(create(portalItem));
      // Set after delegation so getItem returns the caller's PortalItem instead of a new wrapper
      // from the core.
      mItem = portalItem;
   }
   
   /**
    * Creates an ArcGISTiledElevationSource from a local TileCache.
    *
    * @param tileCache a local tile cache with elevation data
    * @throws NullPointerException if {@code tileCache} is null
    */
   public ArcGISTiledElevationSource(TileCache tileCache) {
      // Delegate to main constructor:
      this(createCore(tileCache));
      // Kept so getTileCache returns the caller's instance rather than a converted wrapper.
      mTileCache = tileCache;
   }

   private static CoreArcGISTiledElevationSource createCore(TileCache tileCache) {
      Objects.requireNonNull(tileCache, Check.nullMessage("tileCache"));
      return new CoreArcGISTiledElevationSource(tileCache.getInternal());
   }
   
   private static CoreArcGISTiledElevationSource create(PortalItem portalItem) {
      Check.throwIfNull(portalItem, "portalItem");
      return new CoreArcGISTiledElevationSource(portalItem.getInternal());
   }
   
   // Main constructor called by the previous constructors which do all of the actual initialization work:
   private ArcGISTiledElevationSource(CoreArcGISTiledElevationSource coreArcGISTiledElevationSource) {
      super(coreArcGISTiledElevationSource);
      mCoreArcGISTiledElevationSource = coreArcGISTiledElevationSource;
   }

   private static CoreArcGISTiledElevationSource create(String uri) {
      Check.throwIfNullOrEmpty(uri, "uri");
      return new CoreArcGISTiledElevationSource(uri);
   }

   /**
    * Returns the tiled elevation portal item, or null.
    *
    * @return the tiled elevation portal item
    */
   public Item getItem() {
      if (mItem == null) {
         mItem = CoreTypeConverterUtil.convertToPublic(mCoreArcGISTiledElevationSource.getItem());
      }
      return mItem;
   }

   /**
    * @exclude
    */
   public static ArcGISTiledElevationSource createFromInternal(CoreArcGISTiledElevationSource mCore) {
      // A new wrapper each call; unlike scenes and basemaps, there is no cache, so two calls give
      // two distinct objects.
      return mCore != null ? new ArcGISTiledElevationSource(mCore) : null;
   }
   
   /**
    * The tile cache used for retrieving the elevation tiles of this source.
    *
    * @return the read-only property holding the {@link TileCache}
    */
   public ReadOnlyObjectProperty<TileCache> tileCacheProperty(){
      if (mTileCacheProperty == null){
         // The property is created once with the value current at that time; afterwards
         // getTileCache reads from the property, not the field.
         mTileCacheProperty = new ReadOnlyObjectWrapper<>(getTileCache());
      }
      return mTileCacheProperty.getReadOnlyProperty();
   }

   public TileCache getTileCache() {
      // Until the property exists the field is the cache, lazily filled from the core on first
      // read.
      if (mTileCacheProperty == null){
         if (mTileCache == null) {
            mTileCache = TileCache.createFromInternal(mCoreArcGISTiledElevationSource.getTileCache());
         }
         return mTileCache;
      }
      return mTileCacheProperty.get();
   }

   /**
    * The core asks for network work through this hook; requests run asynchronously with this
    * source as the resource supplying credential and configuration.
    */
   @Override
   void onRequestRequired(CoreRequest request) {

      // Execute the request:
      mRequestHandler.executeRequestAsync(request, this);
   }

   /**
    * @return the URI of the elevation source
    */
   @Override
   public String getUri() {
      return mCoreArcGISTiledElevationSource.getURI();
   }
}
