package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache.CreateWrapperCallback;
import com.esri.arcgisruntime.internal.jni.CoreUtilityDomainNetwork;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.List;

/**
 * A domain network is the highest level in the sources hierarchy and defines valid containment
 * and attachment relationships between asset types among network sources that belong to the
 * collection.
 */
public final class UtilityDomainNetwork {

  /**
   * Creates a domain network proxy object from an existing internal core object.
   * For internal use only.
   *
   * @param coreUtilityDomainNetwork internal core domain network object
   * @return utility domain network
   */
  public static UtilityDomainNetwork createFromInternal(CoreUtilityDomainNetwork coreUtilityDomainNetwork) {
    // A null core gives null. Other cores are wrapped through the shared weak-reference cache, not
    // constructed directly.
    return coreUtilityDomainNetwork != null ? WRAPPER_CACHE.getWrapper(coreUtilityDomainNetwork) : null;
  }

  private final CoreUtilityDomainNetwork mCoreUtilityDomainNetwork;
  /**
   * These three lists are built on first access and reused afterwards, so later changes in the
   * core are not reflected.
   */
  private List<UtilityNetworkSource> mUtilityNetworkSourceList;
  private List<UtilityTierGroup> mUtilityTierGroupList;
  private List<UtilityTier> mUtilityTierList;

  /**
   * This is declared ahead of WRAPPER_CACHE so it is already set when the cache is constructed
   * during static initialisation.
   */
  private static final WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityDomainNetwork, UtilityDomainNetwork>
      WRAPPER_CALLBACK = new UtilityDomainNetworkWrapperCallback();
  private static final WeakRefWrapperCache<CoreUtilityDomainNetwork, UtilityDomainNetwork>
      WRAPPER_CACHE = new WeakRefWrapperCache<>(WRAPPER_CALLBACK);

  /**
   * Creates a new UtilityDomainNetwork instance.
   *
   * @param coreUtilityDomainNetwork an internal core object reference
   */
  UtilityDomainNetwork(CoreUtilityDomainNetwork coreUtilityDomainNetwork) {
    mCoreUtilityDomainNetwork = coreUtilityDomainNetwork;
  }

  /**
   * The network alias string.
   *
   * @return the network alias string
   */
  public final String getAlias() {
    return mCoreUtilityDomainNetwork.getAlias();
  }

  /**
   * The domain network ID.
   *
   * @return the domain network ID
   */
  public final int getDomainNetworkId() {
    return mCoreUtilityDomainNetwork.getDomainNetworkId();
  }

  /**
   * Whether the current domain network is a structure network.
   *
   * @return Whether the domain network is a structure network
   */
  public final boolean isStructureNetwork() {
    return mCoreUtilityDomainNetwork.getIsStructureNetwork();
  }

  /**
   * The name of the domain network.
   *
   * @return the name of the domain network
   */
  public final String getName() {
    return mCoreUtilityDomainNetwork.getName();
  }

  /**
   * The collection of network sources for a domain network.
   *
   * @return the collection of network sources for a domain network
   */
  public final List<UtilityNetworkSource> getNetworkSources() {
    // The list is built only on the first call. Every later call returns the same list instance.
    if (mUtilityNetworkSourceList == null) {
      mUtilityNetworkSourceList = UnmodifiableListImpl
          .createFromInternal(mCoreUtilityDomainNetwork.getNetworkSources());
    }
    return mUtilityNetworkSourceList;
  }

  /**
   * The type of the subnetwork controller.
   *
   * @return the subnetwork controller type
   */
  public final UtilitySubnetworkControllerType getSubnetworkControllerType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityDomainNetwork.getSubnetworkControllerType());
  }

  /**
   * A collection of tier groups.
   *
   * @return list of tier groups
   */
  public final List<UtilityTierGroup> getTierGroups() {
    if (mUtilityTierGroupList == null) {
      // This caches the tier groups in the same way as the network sources.
      mUtilityTierGroupList = UnmodifiableListImpl.createFromInternal(mCoreUtilityDomainNetwork.getTierGroups());
    }
    return mUtilityTierGroupList;
  }

  /**
   * A collection of tiers.
   *
   * @return list of tiers
   */
  public final List<UtilityTier> getTiers() {
    if(mUtilityTierList == null) {
      // This caches the tiers in the same way as the network sources.
      mUtilityTierList = UnmodifiableListImpl.createFromInternal(mCoreUtilityDomainNetwork.getTiers());
    }
    
    return mUtilityTierList;
  }
  
  /**
   * The type of the tier.
   *
   * @return the tier type
   */
  public final UtilityTierType getTierType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityDomainNetwork.getTierType());
  }

  /**
   * Gets the tier with the given name.
   *
   * @param tierName the given name, must not be null or empty
   * @return the tier or null
   */
  public final UtilityTier getTier(String tierName) {
    // Null and empty names are rejected here, before the core is asked. An unknown name yields
    // null.
    Check.throwIfNullOrEmpty(tierName, "tierName");

    return UtilityTier.createFromInternal(mCoreUtilityDomainNetwork.getTier(tierName));
  }

  /**
   * Gets a utility tier group with the supplied name.
   *
   * @param tierGroupName The specified tier group name.
   * @return The tier group or null.
   */
  public final UtilityTierGroup getTierGroup(String tierGroupName) {
    // The same rule applies as for getTier: the name must be non-empty, and a group that is not
    // found gives null.
    Check.throwIfNullOrEmpty(tierGroupName, "tierGroupName");

    return UtilityTierGroup.createFromInternal(mCoreUtilityDomainNetwork.getTierGroup(tierGroupName));
  }

  public final CoreUtilityDomainNetwork getInternal() {
    return mCoreUtilityDomainNetwork;
  }
}
