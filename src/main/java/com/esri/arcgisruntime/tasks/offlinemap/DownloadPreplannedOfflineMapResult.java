package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapResult;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.MobileMapPackage;

import java.util.Collections;
import java.util.Map;

/**
 * The result of a preplanned offline map download job.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class DownloadPreplannedOfflineMapResult {
  private final CoreDownloadPreplannedOfflineMapResult mCoreDownloadPreplannedOfflineMapResult;
  private Map<Layer, ArcGISRuntimeException> mLayerErrors;
  private Map<FeatureTable, ArcGISRuntimeException> mTableErrors;
  private MobileMapPackage mMobileMapPackage;
  private ArcGISMap mOfflineMap;

  // Private; instances come only from createFromInternal, which never wraps null.
  private DownloadPreplannedOfflineMapResult(CoreDownloadPreplannedOfflineMapResult coreDownloadPreplannedOfflineMapResult) {
    mCoreDownloadPreplannedOfflineMapResult = coreDownloadPreplannedOfflineMapResult;
  }

  /**
   * Indicates if errors occurred. See {@link #getLayerErrors()} and {@link #getTableErrors()} for more
   * information about the errors.
   *
   * @return true if errors occurred
   */
  public boolean hasErrors() {
    return mCoreDownloadPreplannedOfflineMapResult.getHasErrors();
  }

  /**
   * Gets the {@link Layer} errors.
   *
   * @return an unmodifiable Map containing the layers and their errors
   */
  public Map<Layer, ArcGISRuntimeException> getLayerErrors() {
    // Wrapped once and cached; the unmodifiable view makes put or remove throw
    // UnsupportedOperationException, keeping callers from editing the core map.
    if(mLayerErrors == null) {
      mLayerErrors = Collections.unmodifiableMap(new DictionaryImpl<Layer, ArcGISRuntimeException>(
          mCoreDownloadPreplannedOfflineMapResult.getLayerErrors()));
    }
    return mLayerErrors;
  }

  /**
   * Gets the {@link FeatureTable} errors.
   *
   * @return an unmodifiable Map containing the feature tables and their errors
   */
  public Map<FeatureTable, ArcGISRuntimeException> getTableErrors() {
    // Same caching and read-only rule as the layer errors.
    if(mTableErrors == null) {
      mTableErrors = Collections.unmodifiableMap(new DictionaryImpl<FeatureTable, ArcGISRuntimeException>(
          mCoreDownloadPreplannedOfflineMapResult.getTableErrors()));
    }
    return mTableErrors;
  }

  /**
   * Gets the MobileMapPackage of the result.
   *
   * @return the job's MobileMapPackage
   */
  public MobileMapPackage getMobileMapPackage() {
    // A null core package leaves the cache null, so the core is asked again on the next call.
    if(mMobileMapPackage == null) {
      mMobileMapPackage = MobileMapPackage.createFromInternal(mCoreDownloadPreplannedOfflineMapResult.getMobileMapPackage());
    }
    return mMobileMapPackage;
  }

  /**
   * Gets the offline map.
   *
   * @return the ArcGISMap or null if one was not created
   */
  public ArcGISMap getOfflineMap() {
    // Per the doc this may return null when no map was made; a null is not cached and is
    // re-queried.
    if(mOfflineMap == null) {
      mOfflineMap = ArcGISMap.createFromInternal(mCoreDownloadPreplannedOfflineMapResult.getOfflineMap());
    }
    return mOfflineMap;
  }

  public CoreDownloadPreplannedOfflineMapResult getInternal() {
    return mCoreDownloadPreplannedOfflineMapResult;
  }

  // Null in, null out, so a job without a result yields a null result.
  public static DownloadPreplannedOfflineMapResult createFromInternal(
      com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapResult downloadPreplannedOfflineMapResult) {
    if(downloadPreplannedOfflineMapResult != null) {
      return new DownloadPreplannedOfflineMapResult(downloadPreplannedOfflineMapResult);
    }
    return null;
  }
}
