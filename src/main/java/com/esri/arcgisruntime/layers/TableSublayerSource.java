package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreTableSublayerSource;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * A dynamic layer source whose format is a table, such as a Shapefile.
 */
public final class TableSublayerSource extends SublayerSource {
  /**
   * All getters and setters read and write this core object directly, so nothing here can go
   * stale.
   */
  private final CoreTableSublayerSource mCoreTableSublayerSource;

  /**
   * Creates a new Table.
   *
   * @param workspaceId the workspace name
   * @param dataSourceName the data source
   */
  public TableSublayerSource(String workspaceId, String dataSourceName) {
    this(create(workspaceId, dataSourceName));
  }

  /**
   * The workspace name that contains the data source to display.
   *
   * @return the workspace name
   */
  public final String getWorkspaceId() {
    return mCoreTableSublayerSource.getWorkspaceId();
  }

  /**
   * The name of the data source to display.
   *
   * @return the data source name
   */
  public final String getDataSourceName() {
    return mCoreTableSublayerSource.getDataSourceName();
  }

  /**
   * The name of a branch version to display data from. Applicable only if data is stored in a branch versioned
   * geodatabase.
   *
   * @param geodatabaseVersionName the branch version name
   */
  public final void setGeodatabaseVersion(String geodatabaseVersionName) {
    // Nothing is checked here; the name goes straight to the core source.
    mCoreTableSublayerSource.setGeodatabaseVersion(geodatabaseVersionName);
  }

  /**
   * The name of a branch version to display data from. Applicable only if data is stored in a branch versioned
   * geodatabase.
   *
   * @return the branch version name
   */
  public final String getGeodatabaseVersion() {
    return mCoreTableSublayerSource.getGeodatabaseVersion();
  }

  /**
   * Creates a new TableSublayerSource from a core table sublayer source.
   *
   * @param coreSource the core table sublayer source to wrap
   */
  private TableSublayerSource(CoreTableSublayerSource coreSource) {
    super(coreSource);
    mCoreTableSublayerSource = coreSource;
  }

  /**
   * Creates a core table sublayer source.
   */
  private static CoreTableSublayerSource create(String workspaceId, String dataSourceName) {
    // Both names must be non-null and non-empty, or construction throws.
    Check.throwIfNullOrEmpty(workspaceId, "workspaceId");
    Check.throwIfNullOrEmpty(dataSourceName, "dataSourceName");

    return new CoreTableSublayerSource(workspaceId, dataSourceName);
  }

  /**
   * Creates a public TableSublayerSource from a Core TableSublayerSource.
   * @return the public TableSublayerSource, or null if the core source is null
   */
  public static TableSublayerSource createFromInternal(CoreTableSublayerSource coreTableSublayerSource) {
    if (coreTableSublayerSource != null) {
      // A new wrapper every call; a null core source gives null.
      return new TableSublayerSource(coreTableSublayerSource);
    } else {
      return null;
    }
  }
}
