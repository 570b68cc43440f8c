package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreDistance;

/**
 * <h3> Overview </h3>
 * <p> An immutable object describing distance. Note that this class is a container for distances with the LinearUnit
 * specified, while the LinearUnit class is a full definition of the units of measurement. </p>
 *
 */
public final class Distance {

  /* The Core type being abstracted. */
  private final CoreDistance mCoreDistance;

  /**
   * Creates a distance with a Core type being wrapped.
   *
   * @param coreDistance the Core type being abstracted
   */
  private Distance(CoreDistance coreDistance) {
    // Private, so instances come only from createFromInternal, which never passes null.
    mCoreDistance = coreDistance;
  }

  /**
   * Value of the distance.
   *
   * @return distance value
   */
  public final double getValue() {
    return mCoreDistance.getValue();
  }

  /**
   * Unit of the distance.
   *
   * @return distance unit
   */
  public final LinearUnit getUnit() {
    // Builds a new LinearUnit wrapper on each call instead of caching it.
    return LinearUnit.createFromInternal(mCoreDistance.getUnit());
  }

  /**
   * Semi-private method for getting this object's internal Core representation.
   *
   * @return this object's internal Core representation
   */
  public final CoreDistance getInternal() {
    return mCoreDistance;
  }

  /**
   * Creates a public wrapper for the Core object.
   *
   * @param coreDistance Core object to wrap
   * @return public representation wrapper of a Core object
   */
  public static Distance createFromInternal(CoreDistance coreDistance) {
    // A null Core distance gives null rather than a wrapper around null.
    if (coreDistance == null) {
      return null;
    }
    return new Distance(coreDistance);
  }

}
