package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CorePolygonBarrier;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RoutingCoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * A polygon barrier for routing problems. The term barrier is used generically in the routing industry and can
 * include things such as obstacles to avoid, points of congestion, and so on.
 */
public final class PolygonBarrier {

  /**
   * Setters write through to this object; only the polygon geometry is cached.
   */
  private final CorePolygonBarrier mCorePolygonBarrier;
  private Polygon mGeometry;

  /**
   * Creates a polygon barrier with the specified polygon geometry.
   *
   * @param polygon the area of the barrier.
   * @throws IllegalArgumentException if the polygon is null
   */
  public PolygonBarrier(Polygon polygon) {
    // A null polygon throws in check before the internal barrier exists.
    this(check(polygon));
    // Keeps the caller's Polygon so getGeometry returns it without conversion.
    mGeometry = polygon;
  }

  /**
   * Creates an instance of PolygonBarrier from an internal Core*object.
   * @param corePolygonBarrier the internal polygon barrier
   * @return a new PolygonBarrier, or null if corePolygonBarrier is null
   * @exclude
   */
  public static PolygonBarrier createFromInternal(CorePolygonBarrier corePolygonBarrier) {
    // Null input gives null, like the other wrappers.
    if (corePolygonBarrier != null) {
      return new PolygonBarrier(corePolygonBarrier);
    }
    return null;
  }

  private PolygonBarrier(CorePolygonBarrier corePolygonBarrier) {
    mCorePolygonBarrier = corePolygonBarrier;
  }

  /**
   * Gets the id of the polygon barrier.
   *
   * @return the id
   */
  public final int getBarrierId() {
    return mCorePolygonBarrier.getBarrierId();
  }

  /**
   * Sets the Id of this polygon barrier.
   * @param barrierId the barrierID
   */
  public final void setBarrierId(int barrierId) {
    mCorePolygonBarrier.setBarrierId(barrierId);
  }

  /**
   * Gets the type of this polygon barrier.
   */
  public final BarrierType getType() {
    return RoutingCoreTypeConverterUtil.convertToPublic(mCorePolygonBarrier.getType());
  }

  /**
   * Sets the type of this polygon barrier.
   */
  public final void setType(BarrierType type) {
    mCorePolygonBarrier.setType(RoutingCoreTypeConverterUtil.convertToInternal(type));
   }

  /**
   * Gets the corresponding scale factor for the given cost attribute name.
   *
   * @param costName the name of the cost attribute.
   * @return the scale factor
   */
  public final double getScaleFactorForCost(String costName) {
    // The scale factor is looked up per cost attribute name, so each name holds its own value.
    return mCorePolygonBarrier.getScaleFactorForCost(costName);
  }

 /**
   * Sets the corresponding scale factor for the given cost attribute name.
   * @param costName the name of the cost attribute.
   * @param scaleFactor the corresponding scale factor.
   */
  public final void setScaleFactorForCost(String costName, double scaleFactor) {
    mCorePolygonBarrier.setScaleFactorForCost(costName, scaleFactor);
  }

  /**
   * Gets the geographic area for the feature.
   */
  public final Polygon getGeometry() {
    // Only reached for barriers built from an internal object; the public constructor fills this.
    if (mGeometry == null) {
      mGeometry = CoreTypeConverterUtil.convertToPublic(mCorePolygonBarrier.getGeometry());
    }
    return mGeometry;
  }


  /**
   * Gets the name of the barrier.
   *
   * @return the barrier name
   */
  public final String getName() {
    return mCorePolygonBarrier.getName();
  }

  /**
   * Sets the name of the barrier.
   *
   * @param name the barrier name
   */
  public final void setName(String name) {
    mCorePolygonBarrier.setName(name);
  }

  /**
   * Returns the internal <code>CorePolygonBarrier</code> object.
   *
   * @return the internal <code>CorePolygonBarrier</code> object
   */
  public final CorePolygonBarrier getInternal() {
    return mCorePolygonBarrier;
  }

  /**
   * Validates the polygon and builds the internal barrier from it; the parameter holds a Polygon
   * despite its name.
   */
  private static CorePolygonBarrier check(Polygon coreFacility) {
    Check.throwIfNull(coreFacility, "polygon");
    return new CorePolygonBarrier(coreFacility.getInternal());
  }
}
