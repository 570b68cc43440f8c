package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapParameterOverrides;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.internal.util.ListImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheParameters;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters;

import java.util.List;
import java.util.Map;

/**
 * Contains overridden parameters for individual layers or tables in an offline map: tile cache, vector tiles
 * and geodatabase parameters, keyed by {@link OfflineMapParametersKey}.
 */
@SuppressWarnings({"WeakerAccess", "unused"}) //Used publicly
public final class GenerateOfflineMapParameterOverrides {

  // Each collection below is wrapped once on first access and then reused, so edits through a
  // returned map or list go to the same core collection.
  private final CoreGenerateOfflineMapParameterOverrides mCoreGenerateOfflineMapParameterOverrides;
  private DictionaryImpl<OfflineMapParametersKey, ExportTileCacheParameters> mExportTileCacheParameters;
  private DictionaryImpl<OfflineMapParametersKey, ExportVectorTilesParameters> mExportVectorTileCacheParameters;
  private DictionaryImpl<OfflineMapParametersKey, GenerateGeodatabaseParameters> mGenerateGeodatabaseParameters;
  private List<Layer> mOnlineLayers;
  private List<ServiceFeatureTable> mOnlineTables;

  /**
   * Overridden tile cache parameters, keyed by {@link OfflineMapParametersKey}.
   *
   * @return the export tile cache parameters dictionary
   */
  public Map<OfflineMapParametersKey, ExportTileCacheParameters> getExportTileCacheParameters() {
    // Returned as a live, modifiable dictionary rather than an unmodifiable view, so callers can
    // set overrides per key.
    if (mExportTileCacheParameters == null) {
      mExportTileCacheParameters = new DictionaryImpl<>(
          mCoreGenerateOfflineMapParameterOverrides.getExportTileCacheParameters());
    }
    return mExportTileCacheParameters;
  }

  /**
   * Overridden vector tiles parameters, keyed by {@link OfflineMapParametersKey}.
   *
   * @return the export vector tiles parameters dictionary
   */
  public Map<OfflineMapParametersKey, ExportVectorTilesParameters> getExportVectorTilesParameters() {
    // The field name says tile cache but it holds vector tile parameters; same lazy, editable
    // wrapping as above.
    if (mExportVectorTileCacheParameters == null) {
      mExportVectorTileCacheParameters = new DictionaryImpl<>(
          mCoreGenerateOfflineMapParameterOverrides.getExportVectorTilesParameters());
    }
    return mExportVectorTileCacheParameters;
  }

  /**
   * Overridden geodatabase parameters, keyed by {@link OfflineMapParametersKey}.
   *
   * @return the generate geodatabase parameters dictionary
   */
  public Map<OfflineMapParametersKey, GenerateGeodatabaseParameters> getGenerateGeodatabaseParameters() {
    // Editable like the other dictionaries; entries here replace the geodatabase parameters for
    // the matching key.
    if (mGenerateGeodatabaseParameters == null) {
      mGenerateGeodatabaseParameters = new DictionaryImpl<>(
          mCoreGenerateOfflineMapParameterOverrides.getGenerateGeodatabaseParameters());
    }
    return mGenerateGeodatabaseParameters;
  }

  /**
   * A list of layers from the online map.
   *
   * @return the collection of online map layers
   */
  public List<Layer> getOnlineLayers() {
    // Wrapped lazily; the returned list is the cached ListImpl, not a copy.
    if (mOnlineLayers == null) {
      mOnlineLayers = new ListImpl<>(mCoreGenerateOfflineMapParameterOverrides.getOnlineLayers());
    }
    return mOnlineLayers;
  }

  /**
   * A list of tables from the online map.
   *
   * @return the collection of online map tables
   */
  public List<ServiceFeatureTable> getOnlineTables() {
    // Same lazy wrapping as the layers list, cached after the first call.
    if (mOnlineTables == null) {
      mOnlineTables = new ListImpl<>(mCoreGenerateOfflineMapParameterOverrides.getOnlineTables());
    }
    return mOnlineTables;
  }

  public CoreGenerateOfflineMapParameterOverrides getInternal() {
    return mCoreGenerateOfflineMapParameterOverrides;
  }

  // Private; built only through createFromInternal, which returns null for a null core object.
  private GenerateOfflineMapParameterOverrides(
      CoreGenerateOfflineMapParameterOverrides coreGenerateOfflineMapParameterOverrides) {
    mCoreGenerateOfflineMapParameterOverrides = coreGenerateOfflineMapParameterOverrides;
  }

  public static GenerateOfflineMapParameterOverrides createFromInternal(
      CoreGenerateOfflineMapParameterOverrides generateOfflineMapParameterOverrides) {
    if (generateOfflineMapParameterOverrides != null) {
      return new GenerateOfflineMapParameterOverrides(generateOfflineMapParameterOverrides);
    }
    return null;
  }
}
