package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMutablePointCollection;

import java.util.AbstractList;
import java.util.Iterator;

/**
 * A collection of points.
 * <p>
 * A PointCollection can represent a multipoint, a point cloud or the constituent vertices of a polyline or polygon.
 *
 * @see Multipoint
 * @see Point
 * @see Polyline
 * @see Polygon
 */
public final class PointCollection extends AbstractList<Point> {

  /**
   * Unlike PartCollection there is no Java cache here. Every get wraps the native point again.
   */
  private final CoreMutablePointCollection mCoreMutablePointCollection;

  /**
   * Stays null until the first getSpatialReference call, since no constructor sets it.
   */
  private SpatialReference mSpatialReference;

  public static PointCollection createFromInternal(CoreMutablePointCollection collection) {
    return collection != null ? new PointCollection(collection) : null;
  }

  /**
   * Constructs an empty PointCollection with the specified spatial reference.
   *
   * @param spatialReference the spatial reference
   */
  public PointCollection(SpatialReference spatialReference) {
    // A null reference is passed on as null.
    this(new CoreMutablePointCollection(spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Constructs a PointCollection containing the specified {@code pointCollection}.
   *
   * @param pointCollection the point list from which the list will be constructed
   */
  public PointCollection(Iterable<Point> pointCollection) {
    this(pointCollection, null);
  }

  /**
   * Constructs a PointCollection containing the specified {@code pointCollection} and
   * with specified spatial reference.
   *
   * @param pointCollection  the point list from which the list will be constructed
   * @param spatialReference the spatial reference
   */
  public PointCollection(Iterable<Point> pointCollection, SpatialReference spatialReference) {
    // With no reference given, it comes from the first point. A null or empty source leaves it
    // null.
    this(getNonNullSpatialRefFromPoints(pointCollection, spatialReference));

    if (pointCollection != null) {
      // The two wrapper types are copied in bulk, native to native. Any other Iterable goes
      // through add one point at a time, which throws on a null point.
      if (pointCollection instanceof PointCollection) {
        mCoreMutablePointCollection.addPoints(((PointCollection) pointCollection).getInternal());
      } else if (pointCollection instanceof ImmutablePointCollection) {
        mCoreMutablePointCollection.addPointsFromImmutable(((ImmutablePointCollection) pointCollection).getInternal());
      } else {
        for (Point point : pointCollection) {
          add(point);
        }
      }
    }
  }

  /**
   * Constructs a PointCollection containing the specified {@code part}.
   *
   * @param part the part from which the list will be constructed
   */
  public PointCollection(Part part) {
    // The points come from part.getPoints(). A null part gives an empty collection.
    this(part != null ? part.getPoints() : null);
  }

  /**
   * Constructs a PointCollection containing the specified {@code part}
   * with specified spatial reference.
   *
   * @param part             the part from which the list will be constructed
   * @param spatialReference the spatial reference
   */
  public PointCollection(Part part, SpatialReference spatialReference) {
    this(part != null ? part.getPoints() : null, spatialReference);
  }

  /**
   * Wraps the given native collection as is, without copying.
   */
  private PointCollection(CoreMutablePointCollection coreMutablePointCollection) {
    mCoreMutablePointCollection = coreMutablePointCollection;
  }

  /**
   * Returns the spatial reference of the PointCollection.
   *
   * @return the spatial reference, or null if the spatial reference is undefined.
   */
  public final SpatialReference getSpatialReference() {
    // The native reference is wrapped once and then kept. If the result is null, the lookup runs
    // again on the next call.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreMutablePointCollection.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Gets a point from the list.
   *
   * @param index the index of point to get.
   * @return the point at the specified index.
   * @throws IndexOutOfBoundsException if index is out of range (index < 0 || index >= size()).
   */
  @Override
  public final Point get(int index) {
    if (index < 0 || index >= size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }

    // Each call returns a new Point. Two calls for the same index give equal but distinct objects,
    // and a later set here does not change a Point already returned.
    return Point.createFromInternal(mCoreMutablePointCollection.getPoint(index));
  }

  /**
   * Returns the number of points in the list.
   *
   * @return the number of points in the list.
   */
  @Override
  public final int size() {
    return (int) mCoreMutablePointCollection.getSize();
  }

  /**
   * Returns {@code true} if this PointCollection contains no points.
   *
   * @return true if this PointCollection contains no points
   */
  @Override
  public final boolean isEmpty() {
    return mCoreMutablePointCollection.getIsEmpty();
  }

  /**
   * Replaces the point at the specified {@code index} in this list with the specified {@code point}.
   *
   * <p>Returns the point that was previously at the {@code index}.</p>
   *
   * @param index the index of the point to be replaced
   * @param point the point to be stored at the specified position
   * @return the element previously at the specified index
   * @throws IndexOutOfBoundsException if index is out of range (index < 0 || index >= size())
   */
  @Override
  public final Point set(int index, Point point) {
    // The null check comes first, and get checks the index, so a rejected call leaves the
    // collection unchanged.
    if (point == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
    }

    // The old point is read before it is overwritten so it can be returned.
    Point previousPoint = get(index);
    mCoreMutablePointCollection.setPoint(index, point.getInternal());

    return previousPoint;
  }

  /**
   * Replaces the x and y values of point at the specified {@code index} in this list with the specified {@code x} and
   * {@code y}.
   *
   * <p>Returns the point that was previously at the {@code index}.</p>
   *
   * @param index the index of the point whose x and y values to be replaced
   * @param x     the x value to be set
   * @param y     the y value to be set
   * @return the point with x and y values that was previously at the specified index
   * @throws IndexOutOfBoundsException if index is out of range (index < 0 || index >= size())
   */
  public final Point set(int index, double x, double y) {
    // The new point has no Z, no M and no spatial reference.
    return set(index, new Point(x, y));
  }

  /**
   * Appends the specified {@code point} to the end of this list.
   *
   * @param point the point to be appended.
   * @return true if the point is successfully added.
   * @throws NullPointerException     if the point is null.
   */
  @Override
  public final boolean add(Point point) {
    if (point == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
    }
    // addPoint returns the new index, and a negative result counts as failure.
    return mCoreMutablePointCollection.addPoint(point.getInternal()) > -1;
  }

  /**
   * Appends a point with x and y values to the end of this list.
   *
   * @param x x value of the point
   * @param y y value of the point
   * @return true if the point is successfully added.
   */
  public final boolean add(double x, double y) {
    // No Point object is built, so there is no null check.
    return mCoreMutablePointCollection.addPointXY(x, y) > -1;
  }

  /**
   * Appends a point with x, y, and z values to the end of this list.
   *
   * @param x x value of the point
   * @param y y value of the point
   * @param z z value of the point
   * @return true if the point is successfully added.
   */
  public final boolean add(double x, double y, double z) {
    return mCoreMutablePointCollection.addPointXYZ(x, y, z) > -1;
  }

  /**
   * Inserts the specified {@code point} at the specified {@code index} in this list.
   *
   * @param index the index at which the specified point is to be inserted.
   * @param point the point to be inserted.
   * @throws IndexOutOfBoundsException if index is out of range (index < 0 || index > size()).
   * @throws NullPointerException      if the point is null.
   */
  @Override
  public final void add(int index, Point point) {
    if (point == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
    }
    // index == size() is allowed and means append.
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }

    mCoreMutablePointCollection.insertPoint(index, point.getInternal());
  }

  /**
   * Inserts a point with specified x and y values at the specified {@code index} in this list.
   *
   * @param index the index at which the specified point is to be inserted.
   * @param x     the x value of the point to be inserted
   * @param y     the y value of the point to be inserted
   * @throws IndexOutOfBoundsException if index is out of range (index < 0 || index > size()).
   */
  public final void add(int index, double x, double y) {
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }

    mCoreMutablePointCollection.insertPointXY(index, x, y);
  }

  /**
   * Inserts a point with specified x, y, and z values at the specified {@code index} in this list.
   *
   * @param index the index at which the specified point is to be inserted.
   * @param x     the x value of the point to be inserted
   * @param y     the y value of the point to be inserted
   * @param z     the z value of the point to be inserted
   * @throws IndexOutOfBoundsException if index is out of range (index < 0 || index > size()).
   */
  public final void add(int index, double x, double y, double z) {
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }

    mCoreMutablePointCollection.insertPointXYZ(index, x, y, z);
  }

  /**
   * Removes the point at the specified {@code index} from the list.
   *
   * <p>Returns the element previously at the specified {@code index}.</p>
   *
   * @param index the index of the element to be removed.
   * @return the element previously at the specified index.
   * @throws IndexOutOfBoundsException if index is out of bounds (index < 0 || index >= size())
   */
  @Override
  public final Point remove(int index) {
    // The point is read before removal so it can be returned. get also checks the index.
    Point pointToRemove = get(index);
    mCoreMutablePointCollection.removePoint(index);
    return pointToRemove;
  }

  /**
   * Removes all points from the list. The list is empty after this call returns.
   */
  @Override
  public final void clear() {
    mCoreMutablePointCollection.removeAll();
  }

  /**
   * Returns the index of the specified {@code point} in the list, or -1 if this list does not contain the {@code
   * point}.
   *
   * @param object the point to search for.
   * @return the index of the specified {@code point} in the list, or -1 if this list does not contain the {@code
   * point}.
   * @throws NullPointerException if the object is null.
   */
  @Override
  public final int indexOf(Object object) {
    // A null argument throws here instead of returning -1.
    if (object == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "object"));
    }

    // An argument that is not a Point throws ClassCastException.
    Point point = (Point) object;
    return (int) mCoreMutablePointCollection.indexOf(point.getInternal());
  }

  /**
   * Gets the internal {@link CoreMutablePointCollection} of the PointCollection.
   *
   * @return the internal object.
   */
  public final CoreMutablePointCollection getInternal() {
    return mCoreMutablePointCollection;
  }

  /**
   * Package-private so other geometry classes can share it. Returns the given reference if it is
   * not null, otherwise the first point's reference, or null when there are no points.
   */
  static SpatialReference getNonNullSpatialRefFromPoints(Iterable<Point> pointCollection,
                                                         SpatialReference spatialReference) {
    if (spatialReference == null && pointCollection != null) {
      Iterator<Point> iterator = pointCollection.iterator();
      if (iterator.hasNext()) {
        spatialReference = iterator.next().getSpatialReference();
      }
    }

    return spatialReference;
  }
}
