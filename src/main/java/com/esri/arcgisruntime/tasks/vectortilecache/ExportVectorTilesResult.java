package com.esri.arcgisruntime.tasks.vectortilecache;

import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesResult;
import com.esri.arcgisruntime.mapping.ItemResourceCache;

/**
 * Provides results from an
 * {@link com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesJob export vector tiles job}.
 */
public final class ExportVectorTilesResult {
  private final CoreExportVectorTilesResult mCoreExportVectorTilesResult;
  private VectorTileCache mVectorTileCache;
  private ItemResourceCache mItemResourceCache;

  // do not call directly, public only for internal use
  public static ExportVectorTilesResult createFromInternal(CoreExportVectorTilesResult value) {
    // Null in gives null out, so a missing core result surfaces as null.
    if (value != null) {
      return new ExportVectorTilesResult(value);
    } else {
      return null;
    }
  }

  // private, use createFromInternal instead
  private ExportVectorTilesResult(CoreExportVectorTilesResult value) {
    mCoreExportVectorTilesResult = value;
  }

  /**
   * @return the job's exported {@link VectorTileCache}, if the results of the job were used to export a vector tile
   * cache.
   *
   * @see #getItemResourceCache
   */
  public final VectorTileCache getVectorTileCache() {
    // The wrapper is created on first non-null read and reused. If the core has no vector tile
    // cache, for example after a style-only export, null is returned and the core is asked again
    // next time.
    if (mVectorTileCache == null) {
      mVectorTileCache = VectorTileCache.createFromInternal(mCoreExportVectorTilesResult.getVectorTileCache());
    }
    return mVectorTileCache;
  }

  /**
   * @return the job's exported {@link ItemResourceCache}, if the results of the job were used to export a style
   * resource cache
   *
   * @see #getVectorTileCache
   */
  public final ItemResourceCache getItemResourceCache() {
    // This follows the same caching rule as getVectorTileCache. It can be null when only vector
    // tiles were exported.
    if (mItemResourceCache == null) {
      mItemResourceCache = ItemResourceCache.createFromInternal(mCoreExportVectorTilesResult.getItemResourceCache());
    }
    return mItemResourceCache;
  }

}
