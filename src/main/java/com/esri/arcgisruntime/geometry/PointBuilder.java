package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CorePointBuilder;

/**
 * The PointBuilder class supports the creation of {@link Geometry} objects that have only one vertex.
 *
 * <p>PointBuilder provides constructors to create points from various parameters. These supported parameters include
 * existing point objects, x and y, or x, y, and z. You can initialize a new point using a point supplied from a
 * {@link PointBuilder} as well. Alternatively, instead of creating a point directly, you can create a PointBuilder
 * instance and apply point operations to the builder.
 */
public final class PointBuilder extends GeometryBuilder {

  /**
   * The same native builder is passed to the superclass. This field keeps the point-typed
   * reference for point-only calls.
   */
  private final CorePointBuilder mCorePointBuilder;

  /**
   * Create a PointBuilder from an internal CorePointBuilder.
   */
  public static PointBuilder createFromInternal(CorePointBuilder coreBuilder) {
    // A null native builder gives null.
    return coreBuilder != null ? new PointBuilder(coreBuilder) : null;
  }

  private PointBuilder(CorePointBuilder corePointBuilder) {
    super(corePointBuilder);
    mCorePointBuilder = corePointBuilder;
  }

  /**
   * Construct an empty PointBuilder instance with a spatial reference.
   */
  public PointBuilder(SpatialReference spatialReference) {
    // The builder starts empty. A null reference is passed on as null.
    this(new CorePointBuilder(spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Constructs a PointBuilder using an existing {@link Point}.
   *
   * @param point a point object used to create the PointBuilder.
   */
  public PointBuilder(Point point) {
    // point.getInternal() builds the point's native object if it does not have one yet. A null
    // point passes null to the native builder.
    this(new CorePointBuilder(point != null ? point.getInternal() : null));
  }

  /**
   * Constructs a PointBuilder using the provided x and y coordinates.
   *
   * @param x the point's x coordinate.
   * @param y the point's y coordinate.
   */
  public PointBuilder(double x, double y) {
    this(new Point(x, y));
  }

  /**
   * Constructs a PointBuilder using the provided x and y coordinates and the specified {@link SpatialReference}.
   *
   * @param x                x coordinate of the point.
   * @param y                y coordinate of the point.
   * @param spatialReference the spatial reference the point references.
   */
  public PointBuilder(double x, double y, SpatialReference spatialReference) {
    this(new Point(x, y, spatialReference));
  }

  /**
   * Constructs a PointBuilder using the provided x, y, and z coordinates.
   *
   * @param x x coordinate of the point
   * @param y y coordinate of the point.
   * @param z z coordinate of the point.
   */
  public PointBuilder(double x, double y, double z) {
    this(new Point(x, y, z));
  }

  /**
   * Constructs a PointBuilder using the provided x, y, and z coordinates and the specified {@link SpatialReference}.
   *
   * @param x                x coordinate of the point.
   * @param y                y coordinate of the point.
   * @param z                z coordinate of the point.
   * @param spatialReference the spatial reference the point references
   */
  public PointBuilder(double x, double y, double z, SpatialReference spatialReference) {
    this(new Point(x, y, z, spatialReference));
  }

  /**
   * Constructs a PointBuilder using the provided x, y, z, and m coordinates.
   *
   * @param x x coordinate of the point
   * @param y y coordinate of the point.
   * @param z z coordinate of the point.
   * @param m m coordinate of the point.
   */
  public PointBuilder(double x, double y, double z, double m) {
    // createWithM is used so the builder starts with M as well as Z.
    this(Point.createWithM(x, y, z, m));
  }

  /**
   * Constructs a PointBuilder using the provided x, y, z, and m coordinates
   * and the specified {@link SpatialReference}.
   *
   * @param x                x coordinate of the point.
   * @param y                y coordinate of the point.
   * @param z                z coordinate of the point.
   * @param m                M value of the point.
   * @param spatialReference the spatial reference the point references
   */
  public PointBuilder(double x, double y, double z, double m, SpatialReference spatialReference) {
    this(Point.createWithM(x, y, z, m, spatialReference));
  }

  /**
   * Returns the m coordinate of the point.
   *
   * @return the m-ordinate.
   * @see #setM(double)
   */
  public final double getM() {
    // Getters read the native builder, so they reflect every setter at once.
    return mCorePointBuilder.getM();
  }

  /**
   * Sets the m coordinate to the point.
   *
   * @param m the point's m coordinate
   */
  public final void setM(double m) {
    // Every mutator calls setDirty before it changes the native builder. New mutators should keep
    // that order.
    setDirty();
    mCorePointBuilder.setM(m);
  }

  /**
   * Returns the x-coordinate of the point.
   *
   * @return the x-ordinate.
   */
  public final double getX() {
    return mCorePointBuilder.getX();
  }

  /**
   * Sets the x coordinate to the point.
   *
   * @param x the point's x coordinate
   */
  public final void setX(double x) {
    setDirty();
    mCorePointBuilder.setX(x);
  }

  /**
   * Returns the y coordinate of the point.
   *
   * @return the y-ordinate.
   */
  public final double getY() {
    return mCorePointBuilder.getY();
  }

  /**
   * Sets the y coordinate to the point.
   *
   * @param y the point's y coordinate
   */
  public final void setY(double y) {
    setDirty();
    mCorePointBuilder.setY(y);
  }

  /**
   * Returns the z-ordinate of the point.
   *
   * @return the z-ordinate.
   */
  public final double getZ() {
    return mCorePointBuilder.getZ();
  }

  /**
   * Sets the z coordinate to the point.
   *
   * @param z the point's z coordinate
   */
  public final void setZ(double z) {
    setDirty();
    mCorePointBuilder.setZ(z);
  }

  /**
   * Sets the x and y coordinates to the point.
   *
   * @param x the point's x coordinate
   * @param y the point's y coordinate
   */
  public final void setXY(double x, double y) {
    setDirty();
    mCorePointBuilder.setXY(x, y);
  }

  /**
   * Offsets the point by the provided x and y values.
   *
   * @param dx the offset in the x direction.
   * @param dy the offset in the y direction.
   */
  public final void offsetBy(double dx, double dy) {
    setDirty();
    mCorePointBuilder.offsetBy(dx, dy);
  }

  /**
   * Converts the {@link PointBuilder} instance to a {@link Point}.
   *
   * @return a point object from the point builder.
   */
  @Override
  public final Point toGeometry() {
    // A new Point is made on each call. Point copies the ordinates when it is built, so later
    // builder edits do not change a Point already returned.
    return new Point((CorePoint) mCorePointBuilder.toGeometry());
  }

}
