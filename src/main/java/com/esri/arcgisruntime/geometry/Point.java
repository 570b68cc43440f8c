package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.util.NumberUtil;

/**
 * A single-valued geometry, analogous to a dimensionless point, that describes a singular position.
 *
 * @see Multipoint
 * @see PointCollection
 * @see Polyline
 * @see Polygon
 */
public final class Point extends Geometry {

  /**
   * x and y are fixed once the point is built.
   */
  private final double mX;
  private final double mY;

  /**
   * Stays 0.0 when the point has no Z. mHasZ says whether the value counts.
   */
  private double mZ;

  /**
   * Stays NaN when the point has no M, so getM returns NaN for such a point.
   */
  private double mM = Double.NaN;
  private boolean mHasZ = false;
  private boolean mHasM = false;

  /**
   * Set from the native point in the wrapping constructor. Otherwise it is built once, on the
   * first getInternal call, from the fields as they are at that moment.
   */
  private CorePoint mCorePoint;

  /**
   * Create a Point by wrapping a CorePoint.
   */
  public static Point createFromInternal(CorePoint geometry) {
    return geometry != null ? new Point(geometry) : null;
  }

  /**
   * Constructs a {@link Point} with x, y, m ordinates.
   *
   * @param x the x-ordinate
   * @param y the y-ordinate
   * @param m the measure-ordinate
   * @return a point with x, y and m ordinates
   * @see #hasM()
   */
  public static Point createWithM(double x, double y, double m) {
    // setM runs right after construction, before any native point exists, so the native point
    // built later includes M.
    Point point = new Point(x, y);
    point.setM(m);
    return point;
  }

  /**
   * Constructs a {@link Point} with x, y, m ordinates and the provided spatial reference.
   *
   * @param x          the x-ordinate
   * @param y          the y-ordinate
   * @param m          the measure-ordinate
   * @param spatialRef the spatial reference
   * @return a point with x, y and m ordinates and the provided spatial reference
   * @see #hasM()
   */
  public static Point createWithM(double x, double y, double m, SpatialReference spatialRef) {
    Point point = new Point(x, y, spatialRef);
    point.setM(m);
    return point;
  }

  /**
   * Constructs a {@link Point} with x, y, z and m ordinates.
   *
   * @param x the x-ordinate
   * @param y the y-ordinate
   * @param z the z-ordinate
   * @param m the measure-ordinate
   * @return a point with x, y, z and m ordinates
   * @see #hasM()
   */
  public static Point createWithM(double x, double y, double z, double m) {
    Point point = new Point(x, y, z);
    point.setM(m);
    return point;
  }

  /**
   * Constructs a {@link Point} with x, y, z, m ordinates and the provided spatial reference.
   *
   * @param x          the x-ordinate
   * @param y          the y-ordinate
   * @param z          the z-ordinate
   * @param m          the measure-ordinate
   * @param spatialRef the spatial reference
   * @return a point with x, y, z, m ordinates and the provided spatial reference
   * @see #hasM()
   */
  public static Point createWithM(double x, double y, double z, double m, SpatialReference spatialRef) {
    Point point = new Point(x, y, z, spatialRef);
    point.setM(m);
    return point;
  }

  /**
   * The ordinates are copied once. Z and M are read only when the native point reports them,
   * otherwise they keep 0.0 and NaN.
   */
  Point(CorePoint coreGeometry) {
    mCoreGeometry = coreGeometry;
    mCorePoint = coreGeometry;
    mX = mCorePoint.getX();
    mY = mCorePoint.getY();
    if (mCorePoint.getHasZ()) {
      mZ = mCorePoint.getZ();
      mHasZ = true;
    }
    if (mCorePoint.getHasM()) {
      mM = mCorePoint.getM();
      mHasM = true;
    }
    mSpatialReference = SpatialReference.createFromInternal(mCorePoint.getSpatialReference());
  }

  /**
   * Constructs a {@link Point} with x and y ordinates.
   *
   * @param x the x-ordinate
   * @param y the y-ordinate
   * @see #hasZ()
   */
  public Point(double x, double y) {
    // No native point is made here. getInternal builds it when first needed.
    super();
    mX = x;
    mY = y;
  }

  /**
   * Constructs a {@link Point} with x, y ordinates and the provided spatial reference.
   *
   * @param x          the x-ordinate
   * @param y          the y-ordinate
   * @param spatialRef the spatial reference
   * @see #hasZ()
   */
  public Point(double x, double y, SpatialReference spatialRef) {
    this(x, y);
    mSpatialReference = spatialRef;
  }

  /**
   * Constructs a {@link Point} with x, y and z ordinates.
   *
   * @param x the x-ordinate
   * @param y the y-ordinate
   * @param z the z-ordinate
   * @see #hasZ()
   */
  public Point(double x, double y, double z) {
    this(x, y);
    mZ = z;
    mHasZ = true;
  }

  /**
   * Constructs a {@link Point} with x, y, z ordinates and the provided spatial reference.
   *
   * @param x          the x-ordinate
   * @param y          the y-ordinate
   * @param z          the z-ordinate
   * @param spatialRef the spatial reference
   * @see #hasZ()
   */
  public Point(double x, double y, double z, SpatialReference spatialRef) {
    this(x, y, z);
    mSpatialReference = spatialRef;
  }

  /**
   * Returns the x-ordinate of the point.
   *
   * @return the x-ordinate.
   */
  public final double getX() {
    return mX;
  }

  /**
   * Returns the y-ordinate of the point.
   *
   * @return the y-ordinate.
   */
  public final double getY() {
    return mY;
  }

  /**
   * Returns the z-ordinate of the point.
   *
   * @return the z-ordinate.
   */
  public final double getZ() {
    return mZ;
  }

  /**
   * Returns the measure-ordinate of the point.
   *
   * @return the measure-ordinate.
   */
  public final double getM() {
    return mM;
  }

  /**
   * Private, and only the createWithM factories call it, always before getInternal. A later call
   * would not reach an existing native point.
   */
  private void setM(double m) {
    mM = m;
    mHasM = true;
  }

  /**
   * Returns the geometry dimension, a {@link GeometryDimension#POINT} in this case.
   *
   * @return this method returns {@code GeometryDimension.POINT}.
   * @see GeometryDimension
   */
  @Override
  public final GeometryDimension getDimension() {
    return GeometryDimension.POINT;
  }

  /**
   * Returns the geometry type, a {@link GeometryType#POINT} in this case.
   *
   * @return this method returns {@code GeometryType.POINT}.
   * @see GeometryType
   */
  @Override
  public final GeometryType getGeometryType() {
    return GeometryType.POINT;
  }

  /**
   * Returns true if and only if the given Point has the same values as this Point.
   * See {@link Geometry#equals(Object)}.
   * <p>
   * <b>Note</b> : This method doesn't try to use runtimecore for equality testing
   * if mCoreGeometry is null, otherwise the same code path is taken as in Geometry#equals().
   * </p>
   *
   * @param other geometry to compare to
   * @return true if equal, false otherwise
   * @see #hashCode()
   */
  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof Geometry)) {
      return false;
    }
    final Geometry geometry = (Geometry) other;
    // The native comparison is used only when both sides have native geometry. A point that has
    // never called getInternal is compared in Java.
    if (mCorePoint != null && geometry.mCoreGeometry != null) {
      return super.equals(geometry);
    } else {
      // A tolerance of 0.0 is passed for plain equals.
      return equalsUsingJavaCode(geometry, 0.0);
    }
  }

  /**
   * Returns true if and only if the given Points have the same values within a tolerance value.
   * See {@link Geometry#equals(Geometry, double)}.
   *
   * @param other     Geometry to compare to
   * @param tolerance the tolerance value in CRS units
   * @return true if equal, false otherwise
   * @see #hashCode()
   */
  @Override
  public final boolean equals(Geometry other, double tolerance) {
    if (other == null) {
      return false;
    }
    // Same split as equals(Object), but with the caller's tolerance.
    if (mCorePoint != null && other.mCoreGeometry != null) {
      return super.equals(other, tolerance);
    } else {
      return equalsUsingJavaCode(other, tolerance);
    }
  }

  /**
   * Returns true if and only if the given Points have the same values within a tolerance value using pure java code.
   */
  private boolean equalsUsingJavaCode(Geometry other, double tolerance) {
    // A geometry that is not a Point is never equal on this path.
    if (other instanceof Point) {
      SpatialReference thisSpatialReference = getSpatialReference();
      SpatialReference thatSpatialReference = other.getSpatialReference();
      // Two null references count as a match. Otherwise SpatialReference.equals decides, and a
      // null on only one side never matches.
      if ((thisSpatialReference == null && thatSpatialReference == null)
          || (thisSpatialReference != null && thisSpatialReference.equals(thatSpatialReference))) {
        // spatial references match so check for equal values
        Point that = (Point) other;
        // The Z and M flags must match first, so a point with Z never equals one without. Z and M
        // values are then compared only when present.
        return that.hasM() == this.hasM() && that.hasZ() == this.hasZ() && // same dimensionality in terms of Z and M
            NumberUtil.approxEqual(that.getX(), this.getX(), tolerance) &&
            NumberUtil.approxEqual(that.getY(), this.getY(), tolerance) &&
            (!this.hasZ() || NumberUtil.approxEqual(that.getZ(), this.getZ(), tolerance)) && // only compare Z and M if they exist
            (!this.hasM() || NumberUtil.approxEqual(that.getM(), this.getM(), tolerance));
      }
    }
    return false; // either not the same class or spatialreferences not equal
  }

  /**
   * Returns hashcode value for this Point.
   *
   * @return hashcode value of this Point
   */
  @Override
  public final int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    long temp;
    // Each double's bit pattern is folded to an int by XOR of its high and low halves. An absent Z
    // (0.0) has bits 0 and adds nothing to the XOR. An absent M hashes as NaN.
    temp = Double.doubleToLongBits(getX());
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(getY());
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(getZ());
    result = prime * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(getM());
    result = prime * result + (int) (temp ^ (temp >>> 32));
    return result;
  }

  /**
   * Returns a String describing this Point.
   *
   * @return String describing this Point
   */
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("Point: [")
        .append(getX())
        .append(", ")
        .append(getY())
        .append(", ")
        .append(getZ())
        .append(", ")
        .append(getM())
        .append("]");
    // The field is read directly, so a reference that exists only on the native point is not
    // printed.
    if (mSpatialReference != null) {
      builder.append(" SR: ")
          .append(mSpatialReference.getWkid());
    }
    return builder.toString();
  }

  @Override
  public final CorePoint getInternal() {
    // The native point is built once, with the factory chosen by the Z and M flags, so it carries
    // exactly the ordinates this point has.
    if (mCorePoint == null) {
      if (mHasZ && mHasM) {
        mCorePoint = CorePoint.createWithZMSpatialReference(mX, mY, mZ, mM, mSpatialReference != null ?
            mSpatialReference.getInternal() : null);
      } else if (mHasZ) {
        mCorePoint = new CorePoint(mX, mY, mZ, mSpatialReference != null ?
            mSpatialReference.getInternal() : null);
      } else if (mHasM) {
        mCorePoint = CorePoint.createWithMSpatialReference(mX, mY, mM, mSpatialReference != null ?
            mSpatialReference.getInternal() : null);
      } else {
        mCorePoint = new CorePoint(mX, mY, mSpatialReference != null ? mSpatialReference.getInternal() : null);
      }
      // Also set as mCoreGeometry, so from now on other points' equals calls compare against this
      // one through native code.
      mCoreGeometry = mCorePoint;
    }
    return mCorePoint;
  }

  /**
   * If this geometry has M values.
   *
   * @return true if the geometry has M-values, otherwise false
   * @see #getM()
   */
  @Override
  public final boolean hasM() {
    return mHasM;
  }

  /**
   * If this geometry has Z values.
   *
   * @return true if the geometry has Z-values, false otherwise
   * @see #getZ()
   */
  @Override
  public final boolean hasZ() {
    return mHasZ;
  }
}
