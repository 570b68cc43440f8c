package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreMosaicDatasetRaster;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * MosaicRaster is a way to specify a catalog of multiple Rasters.
 */
public final class MosaicDatasetRaster extends com.esri.arcgisruntime.raster.Raster {

  /**
   * Only this core object is stored; the path is set on the base class by the public constructor.
   */
  private final CoreMosaicDatasetRaster mCoreMosaicDatasetRaster;

  /**
   * Constructs a new MosaicDatasetRaster with the given database and raster name. Raster must be loaded before use by
   * the {@link Loadable#loadAsync()} or {@link Loadable#addDoneLoadingListener(Runnable)} method.
   * <p>
   *
   * @param databasePath The full file path of the File Geodatabase which contains the Mosaic Dataset. For example,
   * C:/Data/ExampleGeodatabase.gdb
   * @param rasterName The name of the Mosaic Dataset contained within the File Geodatabase specified by databasePath.
   */
  public MosaicDatasetRaster(String databasePath, String rasterName) {
    // The path is set only when the raster is built from a database path; the create methods and
    // the wrap-from-core route leave it unset.
    this(createCore(databasePath, rasterName));

    mPath = databasePath;
  }

  /**
   * Constructor with core class implementation.
   *
   * @param coreMosaicDatasetRaster core mosaic dataset raster
   */
  private MosaicDatasetRaster(CoreMosaicDatasetRaster coreMosaicDatasetRaster) {
    super(coreMosaicDatasetRaster);

    mCoreMosaicDatasetRaster = coreMosaicDatasetRaster;
  }

  /**
   * Creates a new mosaic dataset raster with the given database and raster name.
   *
   * @param databasePath Full file path of the File Geodatabase that contains the Mosaic Dataset. For example,
   * C:/Data/ExampleGeodatabase.gdb
   * @param rasterName Name of the Mosaic Dataset contained within the specified File Geodatabase.
   * @param spatialReference Spatial Reference used by the Mosaic Dataset.
   */
  public static MosaicDatasetRaster create(String databasePath, String rasterName, SpatialReference spatialReference) {
    // The creating factories go through createFromInternal, so a null from the core would come
    // back here as null.
    return createFromInternal(createCore(databasePath, rasterName, spatialReference));
  }

  /**
   * Creates a new mosaic dataset raster with the given {@code geodatabase} and {@code rasterName}.
   *
   * @param geodatabase the geodatabase
   * @param rasterName name of the mosaic
   * @param spatialReference spatial reference used by the Mosaic Dataset
   * @return the new mosaic dataset raster
   */
  public static MosaicDatasetRaster create(Geodatabase geodatabase, String rasterName,
      SpatialReference spatialReference) {
    return createFromInternal(createCore(geodatabase, rasterName, spatialReference));
  }

  /**
   * Creates a new MosaicDatasetRaster with the given database and raster name
   *
   * @param databasePath the full file path of the File Geodatabase which contains the Mosaic Dataset. For example,
   * C:/Data/ExampleGeodatabase.gdb
   * @param rasterName the name of the Mosaic Dataset contained within the File Geodatabase specified by databasePath.
   * @return the mosaic dataset raster
   */
  private static CoreMosaicDatasetRaster createCore(String databasePath, String rasterName) {
    // Both strings must be non-null and non-empty before any native call is made.
    Check.throwIfNullOrEmpty(databasePath, "databasePath");
    Check.throwIfNullOrEmpty(rasterName, "rasterName");

    return new CoreMosaicDatasetRaster(databasePath, rasterName);
  }

  /**
   * Creates a new mosaic dataset raster with the given database and raster name.
   *
   * @param databasePath the full file path of the File Geodatabase which will contain the Mosaic Dataset. For example,
   * C:/Data/ExampleGeodatabase.gdb
   * @param rasterName the name of the Mosaic Dataset contained within the File Geodatabase specified by databasePath.
   * @param spatialReference the spatial reference used by the Mosaic Dataset.
   * @return the mosaic dataset raster
   */
  private static CoreMosaicDatasetRaster createCore(String databasePath, String rasterName,
      SpatialReference spatialReference) {
    Check.throwIfNullOrEmpty(databasePath, "databasePath");
    Check.throwIfNullOrEmpty(rasterName, "rasterName");
    Check.throwIfNull(spatialReference, "spatialReference");

    // This call creates a new mosaic dataset, which differs from the two-argument constructor that
    // opens one by name.
    return CoreMosaicDatasetRaster.createWithDatabasePathAndName(databasePath, rasterName, spatialReference.getInternal());
  }

  /**
   * Creates a new mosaic dataset raster with the given {@code geodatabase} and {@code rasterName}.
   *
   * @param geodatabase the geodatabase
   * @param rasterName name of the mosaic
   * @param spatialReference spatial reference used by the Mosaic Dataset
   * @return the mosaic dataset raster
   */
  private static CoreMosaicDatasetRaster createCore(Geodatabase geodatabase, String rasterName,
      SpatialReference spatialReference) {
    Check.throwIfNull(geodatabase, "geodatabase");
    Check.throwIfNullOrEmpty(rasterName, "rasterName");
    Check.throwIfNull(spatialReference, "spatialReference");

    return CoreMosaicDatasetRaster.createWithGeodatabaseAndName(geodatabase.getInternal(), rasterName,
        spatialReference.getInternal());
  }

  /**
   * Adds {@code parameters} rasters to existing mosaic dataset.
   *
   * @param parameters add raster parameters
   * @return if operation successful a null value is returned, if not successful an exception is thrown
   */
  public final ListenableFuture<Void> addRastersAsync(AddRastersParameters parameters) {
    Check.throwIfNull(parameters, "parameters");

    // The native task returns an element, but the future is typed Void, so completion is all that
    // it reports.
    return new CoreTaskListenableFuture<Void>(mCoreMosaicDatasetRaster.addRasters(parameters.getInternal())){
      @Override
      protected Void convertElement(CoreElement coreElement) {
        return null;
      }
    };
  }

  /**
   * Removes a mosaic dataset from geodatabase.
   *
   * @param geodatabase the geodatabase containing mosaic dataset
   * @param name of the mosaic
   */
  public static void remove(Geodatabase geodatabase, String name) {
    Check.throwIfNull(geodatabase, "geodatabase");
    // The error names the argument "rasterName" while the parameter itself is called name.
    Check.throwIfNullOrEmpty(name, "rasterName");

    CoreMosaicDatasetRaster.remove(geodatabase.getInternal(), name);
  }

  /**
   * A static method that returns all Mosaic Dataset names from {@code databaseName}.
   *
   * @param databaseName geodatabase file path
   * @return list of mosaic dataset names
   */
  public static List<String> getNames(String databaseName) {
    Check.throwIfNullOrEmpty(databaseName, "databasePath");

    // The names come back read-only.
    return UnmodifiableListImpl.createFromInternal(CoreMosaicDatasetRaster.getNames(databaseName));
  }

  /**
   * Returns the actual internal core object.
   *
   * @return the internal core object
   */
  @Override
  public final CoreMosaicDatasetRaster getInternal() {
    return mCoreMosaicDatasetRaster;
  }

  /**
   * Creates an MosaicDatasetRaster wrapping the corresponding core object. A null {@code coreMosaicDatasetRaster}
   * returns a null MosaicDatasetRaster.
   *
   * @param coreMosaicDatasetRaster corresponding native object
   * @return new MosaicDatasetRaster wrapping {@code coreMosaicDatasetRaster}
   */
  public static MosaicDatasetRaster createFromInternal(CoreMosaicDatasetRaster coreMosaicDatasetRaster) {
    if (coreMosaicDatasetRaster != null) {
      return new MosaicDatasetRaster(coreMosaicDatasetRaster);
    }
    return null;
  }
}
