/*
 * Wraps a native mosaic dataset raster opened or created by database path or geodatabase and name,
 * with static helpers that list and remove datasets by name. Each Java object argument is reduced
 * to its native handle, with null sent as 0. Native results are wrapped through the matching
 * createFromHandle method.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMosaicDatasetRaster extends CoreRaster {

	/**
	 * Returns null for handle 0; otherwise any handle already set during construction is destroyed
	 * before the given one is adopted.
	 */
	public static CoreMosaicDatasetRaster createCoreMosaicDatasetRasterFromHandle(long handle) {
		CoreMosaicDatasetRaster coreMosaicDatasetRaster = null;

		if (handle != 0L) {
			coreMosaicDatasetRaster = new CoreMosaicDatasetRaster();

			if (coreMosaicDatasetRaster.mHandle != 0L) {
				nativeDestroy(coreMosaicDatasetRaster.mHandle);
			}

			coreMosaicDatasetRaster.setHandle(handle);
		}

		return coreMosaicDatasetRaster;
	}

	private CoreMosaicDatasetRaster() {
	}
	
	public CoreMosaicDatasetRaster(String databasePath, String name) {
		setHandle(nativeCreateFromDatabasePathAndName(databasePath, name));
	}

	/**
	 * Starts the add-rasters operation natively and wraps the returned handle as a CoreTask; null
	 * parameters are sent as handle 0.
	 */
	public CoreTask addRasters(CoreAddRastersParameters parameters) {
		return CoreTask.createCoreTaskFromHandle(nativeAddRasters(getHandle(), parameters != null ? parameters.getHandle() : 0L));
	}

	/**
	 * Both static factories go through createCoreMosaicDatasetRasterFromHandle, so a 0 from native
	 * creation yields null rather than an object with an empty handle.
	 */
	public static CoreMosaicDatasetRaster createWithDatabasePathAndName(String databaseName, String name, CoreSpatialReference spatialReference) {
		return CoreMosaicDatasetRaster.createCoreMosaicDatasetRasterFromHandle(nativeCreateWithDatabasePathAndName(databaseName, name, spatialReference != null ? spatialReference.getHandle() : 0L));
	}

	public static CoreMosaicDatasetRaster createWithGeodatabaseAndName(CoreGeodatabase geodatabase, String name, CoreSpatialReference spatialReference) {
		return CoreMosaicDatasetRaster.createCoreMosaicDatasetRasterFromHandle(nativeCreateWithGeodatabaseAndName(geodatabase != null ? geodatabase.getHandle() : 0L, name, spatialReference != null ? spatialReference.getHandle() : 0L));
	}

	/**
	 * Wraps the native array handle returned for the given database name in a CoreArray.
	 */
	public static CoreArray getNames(String databaseName) {
		return CoreArray.createFromHandle(nativeGetNames(databaseName));
	}

	public static void remove(CoreGeodatabase geodatabase, String name) {
		nativeRemove(geodatabase != null ? geodatabase.getHandle() : 0L, name);
	}

	private static native long nativeAddRasters(long handle, long parametersHandle);

	private static native long nativeCreateFromDatabasePathAndName(String databasePath, String name);

	private static native long nativeCreateWithDatabasePathAndName(String databasePath, String name, long spatialReferenceHandle);

	private static native long nativeCreateWithGeodatabaseAndName(long geodatabaseHandle, String name, long spatialReferenceHandle);

	private static native long nativeGetNames(String databaseName);

	private static native void nativeRemove(long geodatabaseHandle, String name);
}
