package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityRuleElement;

import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

/**
 * Describes an edge rule or junction edge rule element. An edge rule has two elements ({@link
 * UtilityRule#getFromElement()} and {@link UtilityRule#getToElement()}). A junction edge rule has an additional {@link
 * UtilityRule#getViaElement()}. Each element contains information about the associated asset group, asset type, network
 * source, and terminal.
 */
public final class UtilityRuleElement {

  private final CoreUtilityRuleElement mCoreUtilityRuleElement;

  /**
   * Plain caches used until the matching property is first requested; the property is then seeded
   * from them and becomes the value returned.
   */
  private UtilityAssetGroup mAssetGroup;
  private UtilityAssetType mAssetType;
  private UtilityNetworkSource mNetworkSource;
  private UtilityTerminal mTerminal;

  // The following properties
  // are created lazily when the corresponding
  // property accessor is first called.
  private ReadOnlyObjectWrapper<UtilityAssetGroup> mAssetGroupProperty;
  private ReadOnlyObjectWrapper<UtilityAssetType> mAssetTypeProperty;
  private ReadOnlyObjectWrapper<UtilityNetworkSource> mNetworkSourceProperty;
  private ReadOnlyObjectWrapper<UtilityTerminal> mTerminalProperty;

  /**
   * Use {@link #createFromInternal(CoreUtilityRuleElement)} to obtain instances.
   *
   * @param coreUtilityRuleElement the internal object to wrap
   */
  private UtilityRuleElement(CoreUtilityRuleElement coreUtilityRuleElement) {
    mCoreUtilityRuleElement = coreUtilityRuleElement;
  }

  /**
   * The asset group that participates in this rule.
   *
   * @return read-only observable object
   */
  public final ReadOnlyObjectProperty<UtilityAssetGroup> assetGroupProperty() {
    if (mAssetGroupProperty == null) {
      // getAssetGroup() runs before the field is set, so it fills and returns the plain cache to
      // seed the wrapper.
      mAssetGroupProperty = new ReadOnlyObjectWrapper<>(getAssetGroup());
    }
    return mAssetGroupProperty.getReadOnlyProperty();
  }

  /**
   * The asset group that participates in this rule.
   *
   * @return the cached field mAssetGroup, or the value of assetGroupProperty once it exists
   */
  public final UtilityAssetGroup getAssetGroup() {
    // Lookup from the internal object happens at most once while the result is non-null.
    if (mAssetGroupProperty == null) {
      if (mAssetGroup == null) {
          mAssetGroup = UtilityAssetGroup.createFromInternal(mCoreUtilityRuleElement.getAssetGroup());
      }
      return mAssetGroup;
    } else {
      return mAssetGroupProperty.get();
    }
  }

  /**
   * The asset type that participates in this rule element.
   *
   * @return read-only observable object
   */
  public final ReadOnlyObjectProperty<UtilityAssetType> assetTypeProperty() {
    if (mAssetTypeProperty == null) {
      mAssetTypeProperty = new ReadOnlyObjectWrapper<>(getAssetType());
    }
    return mAssetTypeProperty.getReadOnlyProperty();
  }

  /**
   * The asset type that participates in this rule element.
   *
   * @return the cached field mAssetType, or the value of assetTypeProperty once it exists
   */
  public final UtilityAssetType getAssetType() {
    if (mAssetTypeProperty == null) {
      if (mAssetType == null) {
          mAssetType = UtilityAssetType.createFromInternal(mCoreUtilityRuleElement.getAssetType());
      }
      return mAssetType;
    } else {
      return mAssetTypeProperty.get();
    }
  }

  /**
   * A network source that participates in this rule element.
   *
   * @return read-only observable object
   */
  public final ReadOnlyObjectProperty<UtilityNetworkSource> networkSourceProperty() {
    if (mNetworkSourceProperty == null) {
      mNetworkSourceProperty = new ReadOnlyObjectWrapper<>(getNetworkSource());
    }
    return mNetworkSourceProperty.getReadOnlyProperty();
  }

  /**
   * A network source that participates in this rule element.
   *
   * @return the cached field mNetworkSource, or the value of networkSourceProperty once it exists
   */
  public final UtilityNetworkSource getNetworkSource() {
    if (mNetworkSourceProperty == null) {
      if (mNetworkSource == null) {
          // A null network source is not cached, so each call asks the internal object again.
          mNetworkSource = UtilityNetworkSource.createFromInternal(mCoreUtilityRuleElement.getNetworkSource());
      }
      return mNetworkSource;
    } else {
      return mNetworkSourceProperty.get();
    }
  }

  /**
   * The terminal that participates in this rule element.
   *
   * @return read-only observable object
   */
  public final ReadOnlyObjectProperty<UtilityTerminal> terminalProperty() {
    if (mTerminalProperty == null) {
      mTerminalProperty = new ReadOnlyObjectWrapper<>(getTerminal());
    }
    return mTerminalProperty.getReadOnlyProperty();
  }

  /**
   * The terminal that participates in this rule element.
   *
   * @return the cached field mTerminal, or the value of terminalProperty once it exists
   */
  public final UtilityTerminal getTerminal() {
    if (mTerminalProperty == null) {
      if (mTerminal == null) {
          // Goes through UtilityTerminal's wrapper cache, so the same internal terminal maps to a
          // shared UtilityTerminal instance.
          mTerminal = UtilityTerminal.createFromInternal(mCoreUtilityRuleElement.getTerminal());
      }
      return mTerminal;
    } else {
      return mTerminalProperty.get();
    }
  }

  /**
   * Returns the internal, wrapped Core* object.
   *
   * @return the internal Core* wrapped object
   */
  public final CoreUtilityRuleElement getInternal() {
    return mCoreUtilityRuleElement;
  }

  /**
   * Returns a UtilityRuleElement based on the Core* version supplied.
   *
   * @param coreUtilityRuleElement the internal object to wrap
   * @return UtilityRuleElement object wrapping the supplied Core* object, or null if the argument is null
   */
  public static UtilityRuleElement createFromInternal(CoreUtilityRuleElement coreUtilityRuleElement) {
    // Returns null for a null argument instead of wrapping it.
    if(coreUtilityRuleElement == null) {
      return null;
    }
    return new UtilityRuleElement(coreUtilityRuleElement);
  }
}
