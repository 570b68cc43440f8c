package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreRasterSublayerSource;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Specifies the source information when the source is a raster.
 *
 * @see ArcGISMapImageSublayer
 * @see SublayerSource
 */
public final class RasterSublayerSource extends SublayerSource {

  private final CoreRasterSublayerSource mCoreRasterSublayerSource;

  /**
   * Creates a RasterSubLayerSource using a given workspace id and a data source name.
   *
   * @param workspaceId   the id of the workspace in which the source resides
   * @param dataSourceName the data source name of the source
   */
  public RasterSublayerSource(String workspaceId, String dataSourceName) {
    // Both strings must be non-null and non-empty; create checks them before the core object is
    // built.
    this(create(workspaceId, dataSourceName));
  }

  /**
   * Returns the workspace id.
   *
   * @return the id of the workspace in which the data source resides
   */
  public String getWorkspaceId() {
    // Not cached on the Java side; each call reads the value from the core object.
    return mCoreRasterSublayerSource.getWorkspaceId();
  }

  /**
   * Returns the name of the data source.
   *
   * @return the data source name
   */
  public String getDataSourceName() {
    return mCoreRasterSublayerSource.getDataSourceName();
  }

  private RasterSublayerSource(CoreRasterSublayerSource coreRasterSublayerSource) {
    super(coreRasterSublayerSource);
    mCoreRasterSublayerSource = coreRasterSublayerSource;
  }

  private static CoreRasterSublayerSource create(String workspaceId, String dataSourceName) {
    Check.throwIfNullOrEmpty(workspaceId, "workspaceId");
    Check.throwIfNullOrEmpty(dataSourceName, "dataSourceName");

    return new CoreRasterSublayerSource(workspaceId, dataSourceName);
  }

  /**
   * Not cached: each call builds a new wrapper, so two calls for one core object give two distinct
   * Java instances. Null gives null.
   */
  public static RasterSublayerSource createFromInternal(CoreRasterSublayerSource coreRasterSublayerSource) {
    if (coreRasterSublayerSource == null) {
      return null;
    }
    return new RasterSublayerSource(coreRasterSublayerSource);
  }
}
