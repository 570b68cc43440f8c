package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapParametersKey;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;

/**
 * A key used to identify the offline map parameters for a layer, a service feature table
 * or a utility network.
 */
public final class OfflineMapParametersKey {


  /**
   * Equality and hashing are both delegated, so two keys built from separate calls match when
   * their delegates do.
   */
  private final CoreOfflineMapParametersKey mCoreOfflineMapParametersKey;


  /**
   * Creates a parameters key using the specified {@code layer}.
   *
   * @param layer a {@link Layer} object, must not be null
   */
  public OfflineMapParametersKey(Layer layer) {
    Check.throwIfNull(layer, "layer");

    // One delegate is built per source type; the key type reported by getType comes from the
    // delegate, not from which constructor was used.
    mCoreOfflineMapParametersKey = new CoreOfflineMapParametersKey(layer.getInternal());
  }


  /**
   * Creates a parameters key using the specified {@code serviceFeatureTable}.
   *
   * @param serviceFeatureTable a {@link ServiceFeatureTable} object, must not be null
   */
  public OfflineMapParametersKey(ServiceFeatureTable serviceFeatureTable) {
    Check.throwIfNull(serviceFeatureTable, "serviceFeatureTable");

    mCoreOfflineMapParametersKey = new CoreOfflineMapParametersKey(serviceFeatureTable.getInternal());
  }


  /**
   * Creates a parameters key using the specified {@code UtilityNetwork}.
   *
   * @param utilityNetwork a {@link UtilityNetwork} object, must not be null
   */
  public OfflineMapParametersKey(UtilityNetwork utilityNetwork) {
    // Routed through a static helper so the null check runs before the this(...) call that must
    // come first.
    this(createCore(utilityNetwork));
  }

  private static CoreOfflineMapParametersKey createCore(UtilityNetwork utilityNetwork) {
    Check.throwIfNull(utilityNetwork, "utilityNetwork");
    return new CoreOfflineMapParametersKey(utilityNetwork.getInternal());
  }


  private OfflineMapParametersKey(CoreOfflineMapParametersKey coreOfflineMapParametersKey) {
    mCoreOfflineMapParametersKey = coreOfflineMapParametersKey;
  }


  /**
   * Gets the URL for the server resource that this key is referencing.
   *
   * @return the URL
   */
  public final String getServiceUrl() {

    return mCoreOfflineMapParametersKey.getServiceURL();
  }


  /**
   * Returns the type of this parameters key.
   *
   * @return the parameters key type
   */
  public final OfflineMapParametersKey.Type getType() {

    return CoreTypeConverterUtil.convertToPublic(mCoreOfflineMapParametersKey.getType());
  }


  /**
   * Returns the hash provided by the internal parameters key.
   */
  @Override
  public final int hashCode() {

    // The internal hash is narrowed to int by dropping its high bits, so keys that are equal still
    // hash the same, which is what hash-based maps need.
    return (int) mCoreOfflineMapParametersKey.hash();
  }


  /**
   * Determines if two offline map parameters keys are equal.
   *
   * @param parametersKey2 the parameters key to be tested, must not be null
   * @return true if the two parameters keys are equal
   */
  @Override
  public final boolean equals(Object parametersKey2) {
    // Unlike the usual equals contract, a null argument throws instead of returning false.
    Check.throwIfNull(parametersKey2, "parametersKey2");

    boolean result = false;

    // Objects of any other type are never equal, so the result stays false.
    if (parametersKey2 instanceof OfflineMapParametersKey) {

      CoreOfflineMapParametersKey parametersKey2Internal = ((OfflineMapParametersKey) parametersKey2)
              .mCoreOfflineMapParametersKey;

      result = mCoreOfflineMapParametersKey.equals(parametersKey2Internal);
    }

    return result;
  }


  /**
   * Gets the internal delegate associated with this object. For internal use only.
   *
   * @return Internal
   */
  public final CoreOfflineMapParametersKey getInternal() {

    return mCoreOfflineMapParametersKey;
  }


  /**
   * Creates a new instance using Internal.
   *
   * @param internal the internal delegate
   * @return a new instance using Internal or null if Internal is null
   */
  public static OfflineMapParametersKey createFromInternal(CoreOfflineMapParametersKey internal) {

    // A null delegate maps to null; a non-null one is wrapped without checking its type.
    return internal != null ? new OfflineMapParametersKey(internal) : null;
  }


  /**
   * The types of an offline map parameters key.
   */
  public enum Type {

    /**
     * The key for generating a geodatabase.
     */
    GENERATE_GEODATABASE,

    /**
     * The key for exporting vector tiles.
     */
    EXPORT_VECTOR_TILES,

    /**
     * The key for exporting a tile cache.
     */
    EXPORT_TILE_CACHE,

    /**
     * Unknown parameter key type.
     */
    UNKNOWN
  }
}
