package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CorePointBarrier;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A point barrier for routing problems. The term barrier is used generically in the routing industry and can include
 * things such as areas to avoid, restricted roads, and so on.
 */
public final class PointBarrier {

  /**
   * Setters write to this object directly; only the geometry is cached.
   */
  private final CorePointBarrier mCorePointBarrier;
  private Point mGeometry;

  /**
   * Creates a point barrier with the specified point geometry.
   *
   * @param point the location of the barrier.
   * @throws IllegalArgumentException if the location is null
   */
  public PointBarrier(Point point) {
    // check throws on a null point before the internal barrier is constructed.
    this(check(point));
    // Keeps the caller's Point so getGeometry returns this same instance.
    mGeometry = point;
  }

  /**
   * Creates an instance of PointBarrier from an internal Core*object.
   * @param corePointBarrier the internal point barrier
   * @return a new PointBarrier, or null if corePointBarrier is null
   * @exclude
   */
  public static PointBarrier createFromInternal(CorePointBarrier corePointBarrier) {
    // Null input yields null rather than an empty wrapper.
    if (corePointBarrier != null) {
      return new PointBarrier(corePointBarrier);
    }
    return null;
  }
  private PointBarrier(CorePointBarrier corePointBarrier) {
    mCorePointBarrier = corePointBarrier;
  }

  /**
   * Gets the Id of this point barrier.
   */
  public final int getBarrierId() {
    return mCorePointBarrier.getBarrierId();
  }

  /**
   * Sets the Id of this point barrier.
   */
  public final void setBarrierId(int barrierId) {
    mCorePointBarrier.setBarrierId(barrierId);
  }

  /**
   * Gets the curb approach (side of the street). Refer to {@link CurbApproach} for the available options.
   */
  public final CurbApproach getCurbApproach() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCorePointBarrier.getCurbApproach());
  }

  /**
   * Sets the curb approach (side of the street). Refer to {@link CurbApproach} for the available options.
   */
  public final void setCurbApproach(CurbApproach curbApproach) {
    // Unlike Facility and Incident, no null check is made here before conversion.
    mCorePointBarrier.setCurbApproach(RoutingCoreTypeConverterUtil.convertToInternal(curbApproach));
  }

  /**
   * Returns the type of this point barrier.
   */
  public final BarrierType getType() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCorePointBarrier.getType());
  }

  /**
   * Sets the type of this point barrier.
   */
  public final void setType(BarrierType type) {
    mCorePointBarrier.setType(RoutingCoreTypeConverterUtil.convertToInternal(type));
  }


  /**
   * Gets the added cost for the specified cost attribute.
   *
   * @param costAttributeName the name of the cost attribute
   * @return the added cost
   */
  public final double getAddedCost(String costAttributeName) {
    return mCorePointBarrier.getAddedCost(costAttributeName);
  }

  /**
   * Sets the added cost for the specified cost attribute.
   *
   * @param costAttributeName the name of the cost attribute
   * @param addedCost the added cost
   */
  public final void setAddedCost(String costAttributeName, double addedCost) {
    mCorePointBarrier.setAddedCost(costAttributeName, addedCost);
  }

  /**
   * Gets the type of match on the NetworkSource.
   */
  public final LocationStatus getLocationStatus() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCorePointBarrier.getLocationStatus());
  }

  /**
   * Gets the geographic location for the feature.
   */
  public final Point getGeometry() {
    // Only reached for barriers built from an internal object.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCorePointBarrier.getGeometry());
    }
    return mGeometry;
  }


  /**
   * Gets the name of the barrier.
   *
   * @return the name
   */
  public final String getName() {
    return mCorePointBarrier.getName();
  }

  /**
   * Sets the name of the barrier.
   *
   * @param name the barrier name
   */
  public final void setName(String name) {
    mCorePointBarrier.setName(name);
  }


  /**
   * Returns the internal <code>CorePointBarrier</code> object.
   *
   * @return the internal <code>CorePointBarrier</code> object
   */
  public final CorePointBarrier getInternal() {
    return mCorePointBarrier;
  }

  /**
   * Validates the point and builds the internal barrier from it; the parameter holds a Point
   * despite its name.
   */
  private static CorePointBarrier check(Point coreFacility) {
    Check.throwIfNull(coreFacility, "point");
    return new CorePointBarrier(coreFacility.getInternal());
  }
}
