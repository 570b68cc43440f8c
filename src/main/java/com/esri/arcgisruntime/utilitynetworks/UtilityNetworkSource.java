package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSource;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A network source of a utility network.
 * Defined within the UtilityNetworkDefinition by the network source definition from the geodatabase
 * from which the utility network was defined.
 * */
public final class UtilityNetworkSource {

  /**
   * Wrappers are shared through WRAPPER_CACHE, so the lazy fields below are shared by every caller
   * that holds the same source.
   */
  private final CoreUtilityNetworkSource mCoreUtilityNetworkSource;
  private ArcGISFeatureTable mArcGISFeatureTable;
  private List<UtilityAssetGroup> mUtilityAssetGroups;

  /**
   * The type of a utility network source.
   *
   * */
  public enum Type {
    /**
     *  A UtilityNetworkSource of type junction.
     * */
    JUNCTION,
    /**
     *  A UtilityNetworkSource of type edge.
     * */
    EDGE
  }

  /**
   * The utility network source usage type.
   *
   * */
  public enum UsageType {
    /**
     *  A UtilityNetworkSource is used for network devices.
     * */
    DEVICE,
    /**
     *  A UtilityNetworkSource is used for network junctions. These are natural junctions and not containment junctions.
     * */
    JUNCTION,
    /**
     *  A UtilityNetworkSource is used for network lines.
     * */
    LINE,
    /**
     *  A UtilityNetworkSource is used for network assemblies.
     * */
    ASSEMBLY,
    /**
     *  A UtilityNetworkSource is used for network subnet lines. This is the line that represents the path between two containers.
     * */
    SUBNET_LINE,
    /**
     *  A UtilityNetworkSource is used for structure junctions.
     * */
    STRUCTURE_JUNCTION,
    /**
     *  A UtilityNetworkSource is used for structure lines.
     * */
    STRUCTURE_LINE,
    /**
     *  A UtilityNetworkSource is used for structure boundaries. These are the boundary of a structure.
     * */
    STRUCTURE_BOUNDARY,
    /**
     *  A UtilityNetworkSource is used for network junction objects. These allow for a louping of non network features along the natural junctions.
     * */
    JUNCTION_OBJECT,
    /**
     *  A UtilityNetworkSource is used for network edge objects. These allow for a louping of non network features along the natural edges.
     * */
    EDGE_OBJECT,
    /**
     *  A UtilityNetworkSource is used for non network junctions within a structure.
     * */
    STRUCTURE_JUNCTION_OBJECT,
    /**
     *  A UtilityNetworkSource is used for non network lines within a structure.
     * */
    STRUCTURE_EDGE_OBJECT
  }


  /*
   * The callback passed to the "createFromInternal" function to construct a new UtilityNetworkSource if the
   * native object wrapped by the UtilityNetworkSource has not yet been initialized.
   * */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityNetworkSource, UtilityNetworkSource>
      WRAPPER_CALLBACK = new WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityNetworkSource, UtilityNetworkSource>() {
    // Called by the cache only when no live wrapper exists for the native source.
    @Override
    public UtilityNetworkSource wrap(CoreUtilityNetworkSource coreUtilityNetworkSource) {
      return new UtilityNetworkSource(coreUtilityNetworkSource);
    }
  };

  /*
   * The WeakRefWrapperCache for UtilityNetworkSource objects
   * */
  private static final WeakRefWrapperCache<CoreUtilityNetworkSource, UtilityNetworkSource>
      WRAPPER_CACHE  = new WeakRefWrapperCache<CoreUtilityNetworkSource, UtilityNetworkSource>(WRAPPER_CALLBACK);

  /**
   * Returns an instance of UtilityNetworkSource wrapper created from the given CoreUtilityNetworkSource.
   * The WeakRefWrapperCache is used to prevent multiple UtilityNetworkSources from being returned for the same CoreUtilityNetworkSource.
   *
   * @param coreUtilityNetworkSource whose instance of UtilityNetworkSource wrapper is needed..
   * @return UtilityNetworkSource wrapper around the CoreUtilityNetworkSource..
   */
  public static UtilityNetworkSource createFromInternal(CoreUtilityNetworkSource coreUtilityNetworkSource) {
    // Null maps to null; otherwise the same wrapper is returned for the same native source while
    // it is reachable.
    return coreUtilityNetworkSource != null ? WRAPPER_CACHE.getWrapper(coreUtilityNetworkSource) : null;
  }

  /*
   * Constructs a UtilityNetworkSource with the given CoreUtilityNetworkSource.
   * This constructor is package protected and should only be called by createFromInternal().
   * @param coreUtilityNetworkSource
   */
  UtilityNetworkSource(CoreUtilityNetworkSource coreUtilityNetworkSource) {
    // Calling this directly skips the cache and can produce duplicate wrappers.
    mCoreUtilityNetworkSource = coreUtilityNetworkSource;
  }

  /**
   * Gets the asset group with the provided name from this UtilityNetworkSource.
   *
   * @param assetGroupName The name of the asset group to be returned.
   * @return The UtilityAssetGroup object with the provided name.
   * */
  public final UtilityAssetGroup getAssetGroup(String assetGroupName){
    // Null or empty names throw; a name with no match gives null from createFromInternal.
    Check.throwIfNullOrEmpty(assetGroupName, "assetGroupName");
    return UtilityAssetGroup.createFromInternal(mCoreUtilityNetworkSource.getAssetGroup(assetGroupName));
  }

  /**
   * Gets the asset groups from this UtilityNetworkSource.
   *
   * @return A read-only list of AssetGroup objects from this UtilityNetworkSource.
   * */
  public final List<UtilityAssetGroup> getAssetGroups() {
    if (mUtilityAssetGroups == null) {
      // Built once on first call and then reused for every later call.
      mUtilityAssetGroups = UnmodifiableListImpl.createFromInternal(mCoreUtilityNetworkSource.getAssetGroups());
    }
    return mUtilityAssetGroups;

  }

  /**
   * Gets the feature table from this UtilityNetworkSource.
   *
   * @return The underlying ArcGISFeatureTable that can be used for regular feature editing and queries.
   */
  public final ArcGISFeatureTable getFeatureTable() {
    if (mArcGISFeatureTable == null) {
      // The cast assumes the native table always converts to an ArcGISFeatureTable; any other type
      // throws ClassCastException.
      mArcGISFeatureTable = (ArcGISFeatureTable) CoreTypeConverterUtil.convertToPublic(mCoreUtilityNetworkSource.getFeatureTable());
    }
    return mArcGISFeatureTable;
  }

  /**
   * Gets the source ID of this UtilityNetworkSource.
   *
   * @return The read-only source ID number.
   */
  public final int getSourceId() {
    return mCoreUtilityNetworkSource.getSourceId();
  }

  /**
   * Gets the name of this UtilityNetworkSource.
   *
   * @return The read-only name of this UtilityNetworkSource.
   */
  public final String getName() {
    return mCoreUtilityNetworkSource.getName();
  }

  /**
   * Gets the network source usage type of this UtilityNetworkSource.
   *
   * @return The read-only network source usage type of this UtilityNetworkSource.
   */
  public final UsageType getSourceUsageType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityNetworkSource.getSourceUsageType());
  }

  /**
   * Gets the source type of this UtilityNetworkSource.
   *
   * @return The read-only network source type of this UtilityNetworkSource.
   */
  public final Type getSourceType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityNetworkSource.getSourceType());
  }

  /*
   * Returns the CoreUtilityNetworkSource instance associated with this UtilityNetworkSource. This method is
   * intended for internal use only.
   *
   * @return A CoreUtilityNetworkSource representing this UtilityNetworkSource.
   */
  public final CoreUtilityNetworkSource getInternal() {
    return mCoreUtilityNetworkSource;
  }
}
