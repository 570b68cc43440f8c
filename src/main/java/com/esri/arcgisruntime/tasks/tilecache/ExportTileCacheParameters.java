package com.esri.arcgisruntime.tasks.tilecache;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheParameters;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Parameters controlling exporting of a portion of a map into a tile cache.
 */
public final class ExportTileCacheParameters {
  private final CoreExportTileCacheParameters mCoreExportTileCacheParameters;

  /**
   * Cached geometry, filled lazily from the core object or set directly by setAreaOfInterest.
   */
  private Geometry mAreaOfInterest;
  /**
   * Level ID list, wrapped once on first getLevelIDs call and then reused.
   */
  private List<Integer> mLevelIDs;

  /**
   * Starts from a new, empty core parameters object.
   */
  public ExportTileCacheParameters() {
    mCoreExportTileCacheParameters = new CoreExportTileCacheParameters();
  }

  /*
   *  constructor for internal use
   */
  private ExportTileCacheParameters(CoreExportTileCacheParameters coreExportTileCacheParameters) {
    this.mCoreExportTileCacheParameters = coreExportTileCacheParameters;
  }

  /*
  * getter for internal use
  */
  public final CoreExportTileCacheParameters getInternal() {
    return mCoreExportTileCacheParameters;
  }

  /**
   * Wraps an internal {@link CoreExportTileCacheParameters} object.
   *
   * @param coreExportTileCacheParameters internal parameters
   * @return wrapped parameters
   */
  public static ExportTileCacheParameters createFromInternal(CoreExportTileCacheParameters coreExportTileCacheParameters) {
    // A null core object gives null; every call makes a new wrapper, so cached fields are not
    // shared between wrappers.
    return coreExportTileCacheParameters != null ? new ExportTileCacheParameters(coreExportTileCacheParameters) : null;
  }

  /**
   * Gets the portion of a map that is desired to be exported to the tile cache.
   *
   * @return geometry to be exported
   */
  public final Geometry getAreaOfInterest() {
    // Only reached when nothing was set or read before; a null from the core is converted again on
    // the next call.
    if (mAreaOfInterest == null) {
      mAreaOfInterest = CoreTypeConverterUtil.convertToPublic(mCoreExportTileCacheParameters.getAreaOfInterest());
    }
    return mAreaOfInterest;
  }

  /**
   * Sets the area of interest of the map to be exported to the tile cache. The geometry must be an {@linkplain
   * Envelope} or {@linkplain Polygon}, or null.
   *
   * @param areaOfInterest geometry to be exported
   * @throws IllegalArgumentException if {@code areaOfInterest} is not an {@link Envelope} or {@link Polygon}
   */
  public final void setAreaOfInterest(Geometry areaOfInterest) {
    // Null is allowed and clears the area of interest on both the wrapper and the core object.
    if (areaOfInterest != null) {
      if (!(areaOfInterest instanceof Envelope) && !(areaOfInterest instanceof Polygon)) {
        throw new IllegalArgumentException("areaOfInterest must be an Envelope or Polygon");
      }
    }
    // The cache holds the caller's own geometry, so getAreaOfInterest returns that same object.
    mAreaOfInterest = areaOfInterest;
    mCoreExportTileCacheParameters.setAreaOfInterest(areaOfInterest != null ? areaOfInterest.getInternal() : null);
  }

  /**
   * Gets the compression quality of the exported tile cache.
   *
   * @return compression quality value
   */
  public final float getCompressionQuality() {
    return mCoreExportTileCacheParameters.getCompressionQuality();
  }

  /**
   * Sets the compression quality of the exported tile cache. Valid values are Float.NaN or range from 0 to 100.
   *
   * @param compressionQuality compression quality value
   * @throws IllegalArgumentException if {@code compressionQuality} is {@code non-Float.NaN} and outside the range 0 to 100
   */
  public final void setCompressionQuality(float compressionQuality) {
    if (compressionQuality != Float.NaN && (compressionQuality < 0f || compressionQuality > 100f)) {
      throw new IllegalArgumentException("compressionQuality must be Float.NaN or in the range of 0 to 100");
    }
    mCoreExportTileCacheParameters.setCompressionQuality(compressionQuality);
  }

  /**
   * Gets the IDs of the levels of detail for the exported tile cache.
   *
   * @return levels of detail
   */
  public final List<Integer> getLevelIDs() {
    if (mLevelIDs == null) {
      // Built once from the core level IDs and reused on later calls.
      mLevelIDs = new ListImpl<>(mCoreExportTileCacheParameters.getLevelIds());
    }
    return mLevelIDs;
  }
}
