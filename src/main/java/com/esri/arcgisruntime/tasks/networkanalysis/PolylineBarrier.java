package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CorePolylineBarrier;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Barriers are objects that define locations at which a route cannot travel, or
 * locations at which a route must stop. Polyline barriers define roads
 * (streets, paths, highways for example) that cannot be traversed (part of a
 * street that is closed for construction) or that can be traversed with
 * limitations (part of a street that is under construction and only has one
 * open lane).
 */
public final class PolylineBarrier {

  /**
   * Every accessor except getGeometry reads or writes through this core object, so the wrapper
   * holds no state of its own beyond the cached geometry.
   */
  private final CorePolylineBarrier mCorePolylineBarrier;

  /**
   * Cached public geometry; set eagerly by the public constructor and lazily on the first
   * getGeometry call when the barrier wraps an existing core object.
   */
  private Polyline mGeometry;

  /**
   * Returns null for a null core object instead of throwing, so callers converting optional core
   * results can pass the value straight through.
   */
  public static PolylineBarrier createFromInternal(CorePolylineBarrier polylineBarrier) {
    if (polylineBarrier != null) {
      return new PolylineBarrier(polylineBarrier);
    }

    return null;
  }

  /**
   * Wraps an existing core polyline barrier.
   */
  private PolylineBarrier(CorePolylineBarrier polylineBarrier) {
    mCorePolylineBarrier = polylineBarrier;
  }

  /**
   * Constructs a {@link PolylineBarrier} object based on a specific polyline.
   *
   * @param polyline a polyline geometry.
   * @throws NullPointerException if {@code polyline} is {@code null}.
   */
  public PolylineBarrier(Polyline polyline) {
    // The null check has to run inside the this(...) argument because nothing may come before a
    // delegating constructor call; check() throws before any core object is built.
    this(check(polyline));
    // Keeps the caller's polyline so getGeometry returns that same instance instead of converting
    // the core geometry back.
    mGeometry = polyline;
  }

  /**
   * Gets the current value of barrier id. Barrier ID is a number
   * assigned to a barrier. When multiple polyline barriers and multiple
   * point barriers are specified in barrier sets, the barrier id of a barrier is the index
   * of the barrier after it is assigned a location on the network.
   * (In these cases, the list of barriers may contain points located on the network
   * as well as points that were not located, because the
   * barrier is on a locked edge, is improperly defined by the user,
   * or cannot reach a valid edge).
   * For example, if a routing request contains four point barriers:
   * A, B, C, and D, and all the barriers were successfully located on the
   * network, then the values of their barrier ids are 0, 1, 2, and 3
   * accordingly, which correspond to their index in the points list.
   * However, if barrier B was not located, then the values of their barrier ids
   * are 0, 1, and 2, for barriers A, C, and D, respectively. These values correspond to
   * their indexes in the points list after all points that were not located on the network
   * are removed from the list.
   * A barrier's id property then may be used to locate the barrier on the next routing request.
   *
   * @return the current value of barrier id
   */
  public int getBarrierId() {
    // The id lives only in the core object, so a barrier and its core instance from getInternal
    // always report the same value.
    return mCorePolylineBarrier.getBarrierId();
  }

  /**
   * Sets the the current value of barrier id.
   *
   * @param barrierId the value to set for the barrier id
   */
  public void setBarrierId(int barrierId) {
    mCorePolylineBarrier.setBarrierId(barrierId);
  }

  /**
   * Gets the type of the polyline barrier.
   *
   * @return the value of polyline barrier type
   */
  public BarrierType getType() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCorePolylineBarrier.getType());
  }

  /**
   * Sets the type of the polyline barrier.
   *
   * @param barrierType the type of the polyline barrier
   */
  public void setType(BarrierType barrierType) {
    mCorePolylineBarrier.setType(RoutingCoreTypeConverterUtil.convertToInternal(barrierType));
  }

  /**
   * Gets the scale factor. The scale factor represents a scalar increase in the cost (designated
   * by {@code attributeName}) for traversing this barrier, and can be less than 1.0.
   * For example, if the barrier is 100m long and the Scale Factor is 2,
   * then the total cost will increase by an extra 100m.
   * Setting the scale factor to 0 prohibits traversing the barrier;
   * the result is similar to the scenario of setting a barrier of the restriction type.
   * This value is only applied for cost network attributes
   * with a usage type (for cost values) set to esriNAUAdditive.
   * The value is ignored for cost network attributes
   * with a usage type (for cost values) set to esriNAUAsClassified, or esriNAUAsZero.
   *
   * @param attributeName the cost network attribute name for which the scale factor should be returned.
   * @return the current value of scale factor.
   */
  public double getScaleFactorForCost(String attributeName) {
    // The scale factor is stored per cost attribute name, so each attribute can have its own
    // factor on the same barrier.
    return mCorePolylineBarrier.getScaleFactorForCost(attributeName);
  }

  /**
   * Sets the scale factor. The scale factor represents a scalar increase in the cost (designated
   * by {@code attributeName}) for traversing this barrier, and can be less than 1.0.
   * For example, if the barrier is 100m long and the Scale Factor is 2,
   * then the total cost will increase by an extra 100m.
   * Setting the scale factor to 0 prohibits traversing the barrier;
   * the result is similar to the scenario of setting a barrier of the restriction type.
   * This value is only applied for cost network attributes
   * with a usage type (for cost values) set to esriNAUAdditive.
   * The value is ignored for cost network attributes
   * with a usage type (for cost values) set to esriNAUAsClassified, or esriNAUAsZero.
   *
   * @param attributeName the cost network attribute name for which the scale factor should be applied.
   * @param scaleFactor a value used to multiply the cost.
   */
  public void setScaleFactorForCost(String attributeName, double scaleFactor) {
    mCorePolylineBarrier.setScaleFactorForCost(attributeName, scaleFactor);
  }

  /**
   * Gets the geometry of the barrier.
   *
   * @return the geometry of the barrier.
   */
  public Polyline getGeometry() {
    // Converts the core geometry only once; later calls return the cached object, and a change to
    // the core geometry afterwards is not seen here.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCorePolylineBarrier.getGeometry());
    }

    return mGeometry;
  }

  /**
   * Gets the name of the barrier.
   *
   * @return the name of the barrier
   */
  public String getName() {
    return mCorePolylineBarrier.getName();
  }

  /**
   * Sets the name of the barrier.
   *
   * @param barrierName the name of the barrier
   */
  public void setName(String barrierName) {
    mCorePolylineBarrier.setName(barrierName);
  }

  /**
   * Gets the internal core instance of this PolylineBarrier.
   *
   * @return the internal core instance of this PolylineBarrier.
   */
  public CorePolylineBarrier getInternal() {
    // Returns the same core object this wrapper writes to, so changes made through it show up in
    // this wrapper's getters, except the cached geometry.
    return mCorePolylineBarrier;
  }

  /**
   * Throws on a null polyline before polyline.getInternal() is called, giving a named-argument
   * error instead of a bare NullPointerException.
   */
  private static CorePolylineBarrier check(Polyline polyline) {
    Check.throwIfNull(polyline, "polyline");
    return new CorePolylineBarrier(polyline.getInternal());
  }
}
