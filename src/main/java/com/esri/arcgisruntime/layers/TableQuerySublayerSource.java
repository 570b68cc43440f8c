package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreTableQuerySublayerSource;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * Used by a dynamic layer to display tabular query data.
 */
public final class TableQuerySublayerSource extends SublayerSource {
  private final CoreTableQuerySublayerSource mCoreTableQuerySublayerSource;
  /**
   * Filled on first use of getObjectIdFieldNames, then reused.
   */
  private List<String> mOidFields;

  /**
   * Creates a new Query.
   *
   * @param workspaceId the workspace name
   * @param query the query string
   * @param oidFieldNames the ids of object id fields
   */
  public TableQuerySublayerSource(String workspaceId, String query, Iterable<String> oidFieldNames) {
    // Parameters are checked in create before any core object exists.
    this(create(workspaceId, query, oidFieldNames));
  }

  /**
   * Indicates the geometry type represented by this source.
   *
   * @return the geometry type
   */
  public final GeometryType getGeometryType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreTableQuerySublayerSource.getGeometryType());
  }

  /**
   * Sets the geometry type.
   *
   * @param geometryType the geometry type
   */
  public final void setGeometryType(GeometryType geometryType) {
    // A null geometry type throws; the core value stays unchanged.
    Check.throwIfNull(geometryType, "geometryType");
    mCoreTableQuerySublayerSource.setGeometryType(CoreTypeConverterUtil.convertToInternal(geometryType));
  }

  /**
   * Returns the list of object Id field names.
   *
   * @return the object Id field names.
   */
  public final List<String> getObjectIdFieldNames() {
    if (mOidFields == null) {
      mOidFields = UnmodifiableListImpl.createFromInternal(mCoreTableQuerySublayerSource.getObjectIdFieldNames());
    }

    return mOidFields;
  }

  /**
   * The SQL query to execute.
   *
   * @return the SQL query string
   */
  public final String getSqlQuery() {
    return mCoreTableQuerySublayerSource.getSQLQuery();
  }

  /**
   * The workspace name that contains the data source to display.
   *
   * @return the workspace name
   */
  public final String getWorkspaceId() {
    return mCoreTableQuerySublayerSource.getWorkspaceId();
  }

  /**
   * The spatial reference of the source.
   *
   * @return the spatial reference
   */
  public final SpatialReference getSpatialReference() {
    return SpatialReference.createFromInternal(mCoreTableQuerySublayerSource.getSpatialReference());
  }

  /**
   * Sets the spatial reference of the source, if it represents a table query with spatial data.
   *
   * @param spatialReference the dynamic layer's spatial reference
   */
  public final void setSpatialReference(SpatialReference spatialReference) {
    // Null is passed through and clears the spatial reference on the core source.
    mCoreTableQuerySublayerSource.setSpatialReference(spatialReference != null ? spatialReference.getInternal() : null);
  }

  /**
   * Creates a new TableQuerySublayerSource from a core table query sublayer source.
   *
   * @param coreSource the core table query sublayer source to wrap
   */
  private TableQuerySublayerSource(CoreTableQuerySublayerSource coreSource) {
    super(coreSource);
    mCoreTableQuerySublayerSource = coreSource;
  }

  /**
   * Creates a core table query sublayer source.
   */
  private static CoreTableQuerySublayerSource create(String workspaceId, String query, Iterable<String> oidFieldNames) {
    Check.throwIfNullOrEmpty(workspaceId, "workspaceId");
    Check.throwIfNullOrEmpty(query, "query");
    // An empty set of object id field names throws, as does a null one.
    Check.throwIfNullOrEmpty(oidFieldNames, "oidFieldNames");

    // The iterable is turned into an array of String before it reaches the core constructor.
    return new CoreTableQuerySublayerSource(workspaceId, query,
        CoreCollectionTypeConverterUtil.convertToInternalArray(oidFieldNames, String.class));
  }

  /**
   * Creates a public TableQuerySublayerSource from a Core TableQuerySublayerSource.
   * @return the public TableQuerySublayerSource, or null if the core source is null
   */
  public static TableQuerySublayerSource createFromInternal(CoreTableQuerySublayerSource coreTableQuerySublayerSource) {
    if (coreTableQuerySublayerSource != null) {
      // A new wrapper on every call, with no cache.
      return new TableQuerySublayerSource(coreTableQuerySublayerSource);
    } else {
      return null;
    }
  }
}
