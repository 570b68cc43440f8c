package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapCapabilities;
import com.esri.arcgisruntime.internal.util.DictionaryImpl;
import com.esri.arcgisruntime.layers.Layer;

import java.util.Collections;
import java.util.Map;

/**
 * The results of a capabilities check on a map.
 * <p>
 * Offline capabilities are available for each layer and table. Key value pairs of
 * layers or tables and their respective {@link OfflineCapability} results are
 * available in the {@link #getLayerCapabilities()} and {@link #getTableCapabilities()}
 * methods respectively.
 * <p>
 * Use the {@link #hasErrors()} method to check if any error occurred.
 */
public final class OfflineMapCapabilities {


  /**
   * Every getter reads from this delegate, and the two capability maps are built only once.
   */
  private final CoreOfflineMapCapabilities mCoreOfflineMapCapabilities;


  private OfflineMapCapabilities(CoreOfflineMapCapabilities coreOfflineMapCapabilities) {
    mCoreOfflineMapCapabilities = coreOfflineMapCapabilities;
  }


  /**
   * Whether the checking encountered layers or tables with errors.
   *
   * @return true if the result has errors, otherwise false.
   */
  public final boolean hasErrors() {

    return mCoreOfflineMapCapabilities.getHasErrors();
  }


  /**
   * Cached read-only view keyed by layer, built on the first call.
   */
  private Map<Layer, OfflineCapability> mLayerCapabilities;


  /**
   * A collection of the information about the offline capabilities of the layers.
   *
   * @return the collection of the information about the offline capabilities of the layers
   */
  public final Map<Layer, OfflineCapability> getLayerCapabilities() {

    if (mLayerCapabilities == null) {

      // Made unmodifiable so callers cannot add to or remove from the check results; repeated
      // calls return the same instance.
      mLayerCapabilities = Collections.unmodifiableMap(
              new DictionaryImpl<>(
                      mCoreOfflineMapCapabilities.getLayerCapabilities()));
    }

    return mLayerCapabilities;
  }


  private Map<FeatureTable, OfflineCapability> mTableCapabilities;


  /**
   * A collection of the information about the offline capabilities of the feature tables.
   *
   * @return the collection of the information about the offline capabilities of the feature tables
   */
  public final Map<FeatureTable, OfflineCapability> getTableCapabilities() {

    if (mTableCapabilities == null) {

      // Same lazy, read-only caching as the layer capabilities, keyed by feature table.
      mTableCapabilities = Collections.unmodifiableMap(
              new DictionaryImpl<>(
                      mCoreOfflineMapCapabilities.getTableCapabilities()));
    }

    return mTableCapabilities;
  }


  /**
   * Gets the internal delegate associated with this object. For internal use only.
   *
   * @return Internal
   */
  public final CoreOfflineMapCapabilities getInternal() {

    return mCoreOfflineMapCapabilities;
  }


  /**
   * Creates a new instance using Internal.
   *
   * @param internal the internal delegate
   * @return a new instance using Internal or null if Internal is null
   */
  public static OfflineMapCapabilities createFromInternal(
          CoreOfflineMapCapabilities internal) {

    // A null delegate gives null, matching the other wrappers in this package.
    return internal != null ? new OfflineMapCapabilities(internal) : null;
  }

}
