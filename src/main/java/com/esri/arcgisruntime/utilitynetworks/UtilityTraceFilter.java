package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttribute;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFilter;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.ListImpl;

import java.util.List;

/**
 * Contains the set of filter options for a trace configuration.
 * <p>
 * Barriers are used for restricting the traversal of a trace. Two types of barrier conditions can be specified:
 * <p>
 *   <ul>
 *   <li>Function barriers: computed or traced barriers.</li>
 *   <li>Barrier conditions: expression that evaluates to true or false, indicating whether the feature can be traversed or not.</li>
 *   </ul>
 */
public final class UtilityTraceFilter {

  /**
   * This is the single core filter this wrapper reads and writes; every cached field below mirrors
   * a value stored in it.
   */
  private final CoreUtilityTraceFilter mCoreUtilityTraceFilter;
  private List<UtilityTraceFunctionBarrier> mFunctionBarriers;
  private UtilityTraceCondition mBarriers;
  private UtilityNetworkAttribute mBitsetNetworkAttribute;
  private UtilityNearestNeighbor mNearestNeighbor;

  /**
   * A null core filter gives null, so an unset filter stays null in the public API.
   */
  public static UtilityTraceFilter createFromInternal(CoreUtilityTraceFilter coreUtilityTraceFilter) {
    if(coreUtilityTraceFilter != null){
      return new UtilityTraceFilter(coreUtilityTraceFilter);
    }
    return null;
  }

  private UtilityTraceFilter(CoreUtilityTraceFilter coreUtilityTraceFilter) {
    mCoreUtilityTraceFilter = coreUtilityTraceFilter;
  }

  /**
   * Constructs a UtilityTraceFilter.
   */
  public UtilityTraceFilter(){
    // A new empty core filter is created, and this wrapper owns it until it is passed to a
    // configuration.
    this(new CoreUtilityTraceFilter());
  }

  /**
   * Gets the barrier condition used for restricting the traversal of the trace.
   * <p>
   * Use {@link #setBarriers(UtilityTraceCondition)} to set the condition.
   *
   * @return condition used for restricting the traversal of the trace
   */
  public final UtilityTraceCondition getBarriers() {
    // The cached condition is returned on later calls; a null barrier condition is not cached, so
    // the core is asked again.
    if(mBarriers == null){
      mBarriers = CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceFilter.getBarriers());
    }
    return mBarriers;
  }

  /**
   * Sets the barrier condition used for restricting the traversal of the trace.
   *
   * @param barriers condition used for restricting the traversal of the trace
   */
  public final void setBarriers(UtilityTraceCondition barriers) {
    // Null clears the barrier condition in the core. The cache is set only after the core accepts
    // the value.
    CoreUtilityTraceCondition coreUtilityTraceCondition = barriers == null ? null : barriers.getInternal();
    mCoreUtilityTraceFilter.setBarriers(coreUtilityTraceCondition);
    mBarriers = barriers;
  }

  /**
   * Gets the network attribute to apply for a bitset trace.
   * <p>
   * Use {@link #setBitsetNetworkAttribute(UtilityNetworkAttribute)} to set the network attribute.
   *
   * @return network attribute to apply for a bitset trace
   */
  public final UtilityNetworkAttribute getBitsetNetworkAttribute() {
    if(mBitsetNetworkAttribute == null){
      mBitsetNetworkAttribute = UtilityNetworkAttribute.createFromInternal(mCoreUtilityTraceFilter.getBitsetNetworkAttribute());
    }
    return mBitsetNetworkAttribute;
  }

  /**
   * Sets the network attribute to apply for a bitset trace.
   *
   * @param networkAttribute the network attribute to apply for a bitset trace
   */
  public final void setBitsetNetworkAttribute(UtilityNetworkAttribute networkAttribute) {
    CoreUtilityNetworkAttribute internal = networkAttribute == null ? null : networkAttribute.getInternal();
    mCoreUtilityTraceFilter.setBitsetNetworkAttribute(internal);
    mBitsetNetworkAttribute = networkAttribute;
  }

  /**
   * Gets the list of function barriers.
   *
   * @return a list of function barriers
   */
  public final List<UtilityTraceFunctionBarrier> getFunctionBarriers() {
    // A live view over the core function barriers, built once; adding to it changes the filter
    // directly.
    if(mFunctionBarriers == null){
      mFunctionBarriers = new ListImpl<>(mCoreUtilityTraceFilter.getFunctionBarriers());
    }
    return mFunctionBarriers;
  }

  /**
   * Gets the nearest neighbor criteria for the trace.
   * <p>
   * Use {@link #setNearestNeighbor(UtilityNearestNeighbor)} to set the nearest
   * neighbor criteria for the trace.
   *
   * @return the nearest neighbor criteria for the trace.
   */
  public final UtilityNearestNeighbor getNearestNeighbor() {
    // The nearest-neighbor wrapper is cached after the first non-null read.
    if(mNearestNeighbor == null){
      mNearestNeighbor = UtilityNearestNeighbor.createFromInternal(mCoreUtilityTraceFilter.getNearestNeighbor());
    }
    return mNearestNeighbor;
  }

  /**
   * Sets the nearest neighbor criteria for the trace.
   *
   * @param nearestNeighbor criteria for the trace.
   */
  public final void setNearestNeighbor(UtilityNearestNeighbor nearestNeighbor) {
    // The core is updated first, so a failure leaves the cached value unchanged.
    mCoreUtilityTraceFilter.setNearestNeighbor(nearestNeighbor == null ? null : nearestNeighbor.getInternal());
    mNearestNeighbor = nearestNeighbor;
  }

  /**
   * Gets scope of the trace for the barrier condition.
   *
   * @return scope of the trace for the barrier condition
   */
  public final UtilityTraversabilityScope getScope() {
    // This is not cached: each call converts the core enum again, so it always reflects the core
    // value.
    return CoreTypeConverterUtil.convertToPublic(mCoreUtilityTraceFilter.getScope());
  }

  /**
   * Sets scope of the trace for the barrier condition.
   *
   * @param traversabilityScope scope of the trace for the barrier condition
   */
  public final void setScope(UtilityTraversabilityScope traversabilityScope) {
    // Scope cannot be null, unlike the object-valued settings here, so null is rejected before it
    // reaches the converter.
    Check.throwIfNull(traversabilityScope, "scope");
    mCoreUtilityTraceFilter.setScope(CoreTypeConverterUtil.convertToInternal(traversabilityScope));
  }

  public final CoreUtilityTraceFilter getInternal() {
    return mCoreUtilityTraceFilter;
  }
}
