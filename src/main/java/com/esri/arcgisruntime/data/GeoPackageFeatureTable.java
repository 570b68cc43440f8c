package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.io.UnknownRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;

/**
 * <p>A specialized {@code FeatureTable} that represents a feature table stored in a GeoPackage.</p>
 *
 * <p>{@code GeoPackageFeatureTable} objects can be obtained through {@link GeoPackage#getGeoPackageFeatureTables()}.</p>
 */
public final class GeoPackageFeatureTable extends FeatureTable {
  private final CoreGeoPackageFeatureTable mCoreGeoPackageFeatureTable;
  /**
   * Each table owns its own request handler, used for core requests from this table only.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * WRAPPER_CALLBACK is used when creating wrappers for native items.
   */
  private static final
  WeakRefWrapperCache.CreateWrapperCallback<CoreGeoPackageFeatureTable, GeoPackageFeatureTable> WRAPPER_CALLBACK =
      new WeakRefWrapperCache.CreateWrapperCallback<CoreGeoPackageFeatureTable, GeoPackageFeatureTable>() {
        @Override
        public GeoPackageFeatureTable wrap(CoreGeoPackageFeatureTable coreTable) {
          // false because the cache registers wrappers it creates itself.
          return new GeoPackageFeatureTable(coreTable, false);
        }
      };

  /**
   * WRAPPER_CACHE is responsible for creating the correct type of wrapper around CoreGeoPackageFeatureTable instance.
   * (whether that is via creating a new object or returning one from the cache).
   */
  private final static
  WeakRefWrapperCache<CoreGeoPackageFeatureTable, GeoPackageFeatureTable> WRAPPER_CACHE =
      new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Wraps the given core feature table, optionally adding the wrapper to the wrapper cache.
   * @param coreFeatureTable the core feature table object
   * @param cache whether to store in cache
   */
  GeoPackageFeatureTable(CoreGeoPackageFeatureTable coreFeatureTable, boolean cache) {
    super(coreFeatureTable);
    // Kept with its specific type so the getters below need no casts on the base-class core table.
    mCoreGeoPackageFeatureTable = coreFeatureTable;
    if (cache) {
      // Only wrappers built directly, not through the cache, register themselves, so each core
      // table maps to one wrapper.
      WRAPPER_CACHE.addWrapper(this, coreFeatureTable);
    }
  }

  /**
   * Returns the description of the feature table.
   *
   * @return The description of the feature table
   */
  public final String getDescription() {
    return mCoreGeoPackageFeatureTable.getDescription();
  }

  /**
   * Returns the geopackage containing this feature table.
   *
   * @return The geopackage containing this feature table
   */
  public final GeoPackage getGeoPackage() {
    // Goes through the GeoPackage wrapper cache, so it returns the same GeoPackage instance the
    // caller opened while that one is still reachable.
    return GeoPackage.createFromInternal(mCoreGeoPackageFeatureTable.getGeoPackage());
  }

  /**
   * Returns the internal CoreGeoPackageFeatureTable.
   *
   * @return the internal CoreGeoPackageFeatureTable object
   */
  @Override
  public final CoreGeoPackageFeatureTable getInternal() {
    return mCoreGeoPackageFeatureTable;
  }

  /**
   * Requests required for this feature table are executed asynchronously via a {@link RequestHandler}.
   *
   * @param coreRequest   Request wanting to be handled
   */
  @Override
  protected final void onRequestRequired(CoreRequest coreRequest) {
    // Unlike GeoPackage, which throws, table requests are run asynchronously against the request
    // URI, with no credential or other extra data supplied.
    mRequestHandler.executeRequestAsync(coreRequest, new UnknownRemoteResource(coreRequest.getURI(), null, null));
  }

  /**
   * Creates a GeoPackageFeatureTable from the given parameter.
   *
   * @return the GeoPackageFeatureTable wrapper around the core, or null if param passed is null
   */
  public static GeoPackageFeatureTable createFromInternal(CoreGeoPackageFeatureTable coreTable) {
    if (coreTable != null) {
      // Returns the cached wrapper when still reachable, so identity comparisons between tables
      // hold.
      return WRAPPER_CACHE.getWrapper(coreTable);
    } else {
      return null;
    }
  }
}
