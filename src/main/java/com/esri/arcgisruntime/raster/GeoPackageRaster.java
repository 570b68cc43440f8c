package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.data.GeoPackage;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageRaster;

/**
 * An {@linkplain Raster}-object originating from a {@linkplain GeoPackage}.
 */
public final class GeoPackageRaster extends Raster {

  private final CoreGeoPackageRaster mCoreGeoPackageRaster;

  /**
   * Creates a new object based on a GeoPackage file.
   *
   * @param coreGeoPackageRaster the GeoPackageRaster in the core layer
   */
  private GeoPackageRaster(CoreGeoPackageRaster coreGeoPackageRaster) {
    // The parent wraps the same core object, so general Raster state and these fields share one
    // source.
    super(coreGeoPackageRaster);
    mCoreGeoPackageRaster = coreGeoPackageRaster;
  }

  /**
   * Returns the description of the GeoPackageRaster.
   *
   * @return the description
   */
  public final String getDescription() {
    // Read from the core object on each call, with no caching.
    return mCoreGeoPackageRaster.getDescription();
  }

  /**
   * Returns the Geopackage file which originated the GeoPackageRaster.
   *
   * @return the Geopackage file which originated the GeoPackageRaster
   */
  public final GeoPackage getGeoPackage() {
    // Builds a new GeoPackage wrapper on every call and does not cache it.
    return GeoPackage.createFromInternal(mCoreGeoPackageRaster.getGeoPackage());
  }

  @Override
  public final CoreGeoPackageRaster getInternal() {
    return mCoreGeoPackageRaster;
  }

  /**
   * Creates and returns a new GeoPackageRaster from an internal core Object.
   *
   * @param coreGeoPackageRaster the internal core Object
   * @return the new GeoPackageRaster or null
   */
  public static GeoPackageRaster createFromInternal(CoreGeoPackageRaster coreGeoPackageRaster) {
    // A null core object gives a null raster instead of an exception.
    if (coreGeoPackageRaster != null) {
      return new GeoPackageRaster(coreGeoPackageRaster);
    }
    return null;
  }
}
