package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkDefinition;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;
import com.esri.arcgisruntime.internal.util.UnmodifiableListenableListImpl;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.List;
import java.util.Objects;

/**
 * The definition of a utility network.
 *
 * This class models the utility network definition.
 * It gives access to the network sources, network attributes, categories, terminal configurations and
 * domain networks of the utility network.
 * The utility network definition should be considered immutable.
 * */
public final class UtilityNetworkDefinition {

  private final CoreUtilityNetworkDefinition mCoreUtilityNetworkDefinition;
  private List<UtilityCategory> mUtilityCategoryList;
  private List<UtilityTerminalConfiguration> mUtilityTerminalConfigurations;
  private List<UtilityDomainNetwork> mUtilityDomainNetworkList;
  private List<UtilityNetworkAttribute> mNetworkAttributeList;
  private ListenableList<UtilityNetworkSource> mNetworkSourceList;
  private Envelope mExtent;
  private UtilityNetworkCapabilities mCapabilities;

  /**
   * Gets the capabilities of this UtilityNetworkDefinition.
   *
   * @return The UtilityNetworkCapabilities of this UtilityNetworkDefinition.
   */
  public final UtilityNetworkCapabilities getCapabilities() {
    // Lazy and unsynchronized; a null result is not cached and is requested again on every call.
    if (mCapabilities == null) {
      mCapabilities = UtilityNetworkCapabilities.createFromInternal(mCoreUtilityNetworkDefinition.getCapabilities());
    }
    return mCapabilities;
  }

  /*
   * Creates a UtilityNetworkDefinition instance.
   *  @param coreUtilityNetworkDefinition
   * */
  public static UtilityNetworkDefinition createFromInternal(CoreUtilityNetworkDefinition coreUtilityNetworkDefinition) {
    // No wrapper cache is used here, so each call builds a new definition with its own lazy
    // caches.
    return coreUtilityNetworkDefinition != null ? new UtilityNetworkDefinition(coreUtilityNetworkDefinition) : null;
  }

  /*
   * Constructs a UtilityNetworkDefinition instance.
   * @param coreUtilityNetworkDefinition
   * */
  private UtilityNetworkDefinition(CoreUtilityNetworkDefinition coreUtilityNetworkDefinition) {
    mCoreUtilityNetworkDefinition = coreUtilityNetworkDefinition;
  }

  /**
   * Gets the list of categories in this UtilityNetworkDefinition.
   *
   * @return The read-only list of UtilityCategory objects in this UtilityNetworkDefinition.
   * */
  public final List<UtilityCategory> getCategories() {
    if (mUtilityCategoryList == null) {
      // Built once on first call and then reused, so later changes on the native side are not
      // reflected.
      mUtilityCategoryList = UnmodifiableListImpl.createFromInternal(mCoreUtilityNetworkDefinition.getCategories());
    }
    return mUtilityCategoryList;
  }

  /**
   * Gets the network attributes with the provided name from the UtilityNetworkDefinition.
   *
   * @param networkAttributeName The name of the network attribute to be returned in the UtilityNetworkAttribute object.
   * @return The read-only UtilityNetworkAttribute object with the provided name.
   */
  public final UtilityNetworkAttribute getNetworkAttribute(String networkAttributeName){
    // Null or empty names are rejected here before the native lookup; an unknown name gives null
    // through createFromInternal.
    Check.throwIfNullOrEmpty(networkAttributeName, "name");
    // Not cached; each lookup goes to the native object, though the wrapper cache returns the
    // shared instance.
    return UtilityNetworkAttribute.createFromInternal(mCoreUtilityNetworkDefinition.getNetworkAttribute(networkAttributeName));
  }

  /**
   * Gets the list of network attributes in this UtilityNetworkDefinition.
   *
   * @return The read-only list of UtilityNetworkAttribute objects in this UtilityNetworkDefinition.
   */
  public final List<UtilityNetworkAttribute> getNetworkAttributes() {
    if (mNetworkAttributeList == null) {
      mNetworkAttributeList = UnmodifiableListImpl.createFromInternal(mCoreUtilityNetworkDefinition.getNetworkAttributes());
    }
    return mNetworkAttributeList;
  }

  /**
   * Gets the network source with the provided name from the UtilityNetworkDefinition.
   *
   * @param networkSourceName The name of the network source to be returned in the read-only UtilityNetworkSource object.
   * @return The UtilityNetworkSource object with the provided name.
   */
  public final UtilityNetworkSource getNetworkSource(String networkSourceName){
    // The same rule applies as for attributes: null or empty is rejected, and an unknown name
    // yields null.
    Check.throwIfNullOrEmpty(networkSourceName, "name");
    return UtilityNetworkSource.createFromInternal(mCoreUtilityNetworkDefinition.getNetworkSource(networkSourceName));
  }

  /**
   * Gets the list of network sources in this UtilityNetworkDefinition.
   *
   * @return The read-only list of UtilityNetworkSource objects in this UtilityNetworkDefinition.
   * */
  public final ListenableList<UtilityNetworkSource> getNetworkSources() {
    if (mNetworkSourceList == null) {
      // A read-only listenable view is built once; the null first argument is passed as shown.
      mNetworkSourceList = new UnmodifiableListenableListImpl<>(null, mCoreUtilityNetworkDefinition.getNetworkSources());
    }
    return mNetworkSourceList;
  }

  /**
   * Gets the list of terminal configurations in this UtilityNetworkDefinition.
   *
   * @return The read-only list of UtilityTerminalConfiguration objects in this UtilityNetworkDefinition.
   * */
  public final List<UtilityTerminalConfiguration> getTerminalConfigurations() {
    if (mUtilityTerminalConfigurations == null) {
      mUtilityTerminalConfigurations = UnmodifiableListImpl.createFromInternal(mCoreUtilityNetworkDefinition.getTerminalConfigurations());
    }
    return mUtilityTerminalConfigurations;
  }

  /**
   *  Gets the version of the utility network schema when created.
   *
   * @return The version of the utility network schema.
   * */
  public final int getSchemaVersion() {
    // Not cached; read from the native object on every call.
    return mCoreUtilityNetworkDefinition.getSchemaVersion();
  }

  /**
   * Gets the UtilityDomainNetwork with the provided name from the UtilityNetworkDefinition.
   *
   * @param domainNetworkName The name of the domain network to be returned in the UtilityDomainNetwork object.
   * @return The read-only UtilityDomainNetwork object with the provided name.
   */
  public final UtilityDomainNetwork getDomainNetwork(String domainNetworkName){
    // The exception names the argument "domainNetworkName", whereas the other lookups report
    // "name".
    Check.throwIfNullOrEmpty(domainNetworkName, "domainNetworkName");
    return UtilityDomainNetwork.createFromInternal(mCoreUtilityNetworkDefinition.getDomainNetwork(domainNetworkName));
  }

  /**
   * Gets the list of UtilityDomainNetwork objects in this UtilityNetworkDefinition.
   *
   * @return The read-only list of UtilityDomainNetwork objects in this UtilityNetworkDefinition.
   */
  public final List<UtilityDomainNetwork> getDomainNetworks() {
    if (mUtilityDomainNetworkList == null) {
      mUtilityDomainNetworkList = UnmodifiableListImpl.createFromInternal(mCoreUtilityNetworkDefinition.getDomainNetworks());
    }
    return mUtilityDomainNetworkList;
  }

  /**
   * Gets the Envelope object containing the extent for this UtilityNetworkDefinition.
   *
   * @return The Envelope object that is the extent of this UtilityNetworkDefinition.
   */
  public final Envelope getExtent() {
    if (mExtent == null) {
      // Cached after the first non-null conversion.
      mExtent = Envelope.createFromInternal(mCoreUtilityNetworkDefinition.getExtent());
    }
    return mExtent;
  }

  /**
   * Obtains the UtilityRule defined in the utility network.
   *
   * @param assetTypes A list of UtilityAssetTypes used to filter the returned rules.
   * @return A ListenableFuture that contains the utility network rules for the given asset types.
   */
  public final ListenableFuture<List<UtilityRule>> getRulesAsync(Iterable<UtilityAssetType> assetTypes) {
    // A null iterable throws NullPointerException immediately instead of failing inside the
    // asynchronous task.
    Objects.requireNonNull(assetTypes, Check.nullMessage("assetTypes"));
    return new CoreTaskListenableFuture<List<UtilityRule>>(
        mCoreUtilityNetworkDefinition.getRulesAsync(CoreCollectionTypeConverterUtil
            .convertToInternal(assetTypes, UtilityAssetType.class))) {
      @Override
      protected List<UtilityRule> convertElement(CoreElement coreElement) {
        // An unchecked cast; the element is assumed to convert to a list of UtilityRule.
        return (List<UtilityRule>) CoreCollectionTypeConverterUtil.convertToPublic(coreElement);
      }
    };
  }

  /*
   * Returns a CoreUtilityNetworkDefinition object.
   * @return a CoreUtilityNetworkDefinition
   * */
  public final CoreUtilityNetworkDefinition getInternal() {
    return mCoreUtilityNetworkDefinition;
  }
}
