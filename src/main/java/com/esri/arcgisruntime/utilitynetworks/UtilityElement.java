package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityElement;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.UUID;

/**
 * Utility elements and associations are the two types of network features. Utility elements define
 * the connectivity topology of the network and can exist as junctions or edges.
 * <p>
 * Utility network associations are used to define the relationship between different
 * network features.
 */
public final class UtilityElement {

  /**
   * Creates a utility element proxy object from an existing internal core object.
   * For internal use only.
   *
   * @param coreUtilityElement internal core utility element object
   * @return utility element
   */
  public static UtilityElement createFromInternal(CoreUtilityElement coreUtilityElement) {
    // Elements are not cached. Every non-null core gets a new wrapper, so two wrappers may share
    // one core.
    return coreUtilityElement != null ? new UtilityElement(coreUtilityElement) : null;
  }

  private final CoreUtilityElement mCoreUtilityElement;
  /**
   * This mirrors the terminal last set or read. setTerminal keeps it in step with the core.
   */
  private UtilityTerminal mUtilityTerminal;

  /**
   * Creates a new UtilityElement instance.
   *
   * @param coreUtilityElement an internal core object reference
   */
  private UtilityElement(CoreUtilityElement coreUtilityElement) {
    mCoreUtilityElement = coreUtilityElement;
  }

  /**
   * The asset group of the current element.
   *
   * @return the asset group of the current element
   */
  public final UtilityAssetGroup getAssetGroup() {
    // The asset group comes from its wrapper cache, so no field is needed here.
    return UtilityAssetGroup.createFromInternal(mCoreUtilityElement.getAssetGroup());
  }

  /**
   * The asset type of the current element.
   *
   * @return the asset type of the current element
   */
  public final UtilityAssetType getAssetType() {
    return UtilityAssetType.createFromInternal(mCoreUtilityElement.getAssetType());
  }

  /**
   * The utility element GlobalID(universally unique identifier or GUID).
   *
   * @return the utility element GlobalID(universally unique identifier or GUID)
   */
  public final UUID getGlobalId() {
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityElement.getGlobalId());
  }

  /**
   * The network source that includes the current element.
   *
   * @return the network source that includes the current element
   */
  public final UtilityNetworkSource getNetworkSource() {
    return UtilityNetworkSource.createFromInternal(mCoreUtilityElement.getNetworkSource());
  }

  /**
   * The object ID of the current element.
   *
   * @return the object ID of the current element
   */
  public final long getObjectId() {
    return mCoreUtilityElement.getObjectId();
  }

  /**
   * A value between 0 and 1 that represents the fraction along the edge feature where an element is located.
   *
   * @return the location along an edge where the element is located.
   */
  public final double getFractionAlongEdge() {
    return mCoreUtilityElement.getFractionAlongEdge();
  }

  /**
   * The current utility element terminal.
   *
   * @return utility element terminal
   */
  public final UtilityTerminal getTerminal() {
    // A null terminal is never cached, so the core is asked again on each call while it has none.
    if (mUtilityTerminal == null) {
      mUtilityTerminal = UtilityTerminal.createFromInternal(mCoreUtilityElement.getTerminal());
    }

    return mUtilityTerminal;
  }

  /**
   * A value between 0 and 1 that represents the fraction along the edge feature where an element is located.
   *
   * @param fractionAlongEdge a number between 0 and 1 that represents the fraction along an edge where an element is located
   */
  public final void setFractionAlongEdge(double fractionAlongEdge) {
    // The value is validated against the bounds 0.0 and 1.0 before the core is touched. A rejected
    // value leaves the element unchanged.
    Check.throwIfNotInRange(fractionAlongEdge, "fractionAlongEdge", 0.0, 1.0);
    mCoreUtilityElement.setFractionAlongEdge(fractionAlongEdge);
  }

  /**
   * Terminal defines the connectivity on an element.
   *
   * @param terminal the terminal to associated with the utility element, or null
   */
  public final void setTerminal(UtilityTerminal terminal) {
    // The cache is updated before the core. With null, the core terminal is cleared, and the next
    // getTerminal reads from the core again.
    mUtilityTerminal = terminal;
    // A null terminal is passed to the core as null rather than being dereferenced.
    mCoreUtilityElement.setTerminal(terminal != null ? terminal.getInternal() : null);
  }

  /**
   * Whether the utility element is valid.
   *
   * @return true if valid; otherwise false
   */
  public final boolean isValid() {
    return mCoreUtilityElement.getIsValid();
  }
  
  public final CoreUtilityElement getInternal() {
    return mCoreUtilityElement;
  }
}
