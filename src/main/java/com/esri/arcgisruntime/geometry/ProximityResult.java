package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreProximityResult;

/**
 *  Stores the closest point on a polygon or polyline to an input location.
 */
public final class ProximityResult {

  private final CoreProximityResult mCoreProximityResult;

  /**
   * Constructs an ProximityResult.
   *
   */
  private ProximityResult(CoreProximityResult coreProximityResult) {
    // The core result is held as is; every getter reads through to it, so nothing is cached here.
    mCoreProximityResult = coreProximityResult;
  }

  /**
   * getDistance
   *
   * Returns the distance from the closest point on the polyline or polygon to the input location
   */

  public final double getDistance() {
    return mCoreProximityResult.getDistance();
  }

  /**
   * getCoordinate
   *
   * Returns the closest point on the polyline or polygon to the input location.
   */

  public final Point getCoordinate() {
    // A new Point wrapper is created on each call, so repeated calls do not return the same
    // instance.
    return Point.createFromInternal(mCoreProximityResult.getCoordinate());
  }

  /**
   * getPartIndex
   *
   * Returns the index of the part of the closest point on the polyline or polygon.
   * The index is based at zero and corresponds to the parts on the polygon/polyline.
   * If the proximity coordinate contains a Z coordinate, then it does not factor into the computation.
   */

  public final long getPartIndex() {
    // The index is zero-based and widened to long as the core returns it.
    return mCoreProximityResult.getPartIndex();
  }

  /**
   * getPointIndex
   *
   * Returns the index of the point of the closest point on the polyline or polygon.
   * The index is based at zero and corresponds to the vertices on the polygon/polyline.
   * If the proximity coordinate contains a Z coordinate, then it does not factor into the computation.
   */

  public final long getPointIndex() {
    return mCoreProximityResult.getPointIndex();
  }

  /**
   * Exposes the wrapped core result for other geometry code that passes it back to native calls.
   */
  public final CoreProximityResult getInternal() {
    return mCoreProximityResult;
  }

  public static ProximityResult createFromInternal(CoreProximityResult coreProximityResult) {

    // Null core results map to null so callers can test for no result.
    if(coreProximityResult != null) {
      return new ProximityResult(coreProximityResult);
    }
    else {
      return null;
    }
  }
}
