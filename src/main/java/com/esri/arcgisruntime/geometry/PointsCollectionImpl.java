/*
 * Presents a Part's points as a java.util.List view that holds no points itself: size, reads and
 * writes all go to the part's CoreMutablePart, so changes made through the Part show here and the
 * reverse. Inherited AbstractList methods such as iterator and addAll run through these overrides,
 * and add and set reject null points.
 */
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.geometry.GeometryCollectionHelpers;
import com.esri.arcgisruntime.internal.util.Check;

import java.util.AbstractList;
import java.util.Iterator;

/**
 * A collection of points.
 */
final class PointsCollectionImpl extends AbstractList<Point> {

  final Part part;

  PointsCollectionImpl(Part part) {
    this.part = part;
  }

  @Override
  public Point get(int index) {
    // Valid range is 0 to size() - 1, so on an empty part the upper bound is -1 and every index
    // throws.
    Check.throwIfIndexOutOfBounds(index, "index", 0.0, size() - 1);
    return Point.createFromInternal(part.mCoreMutablePart.getPoint(index));
  }

  @Override
  public int size() {
    return (int) part.mCoreMutablePart.getPointCount();
  }

  @Override
  public boolean contains(Object object) {
    // The loop has no condition and runs once; a non-null object that is not a Point skips both
    // searches and returns false.
    for (Iterator<Point> iter = iterator(); ; ) {
      if (object == null) {
        while (iter.hasNext()) {
          if (iter.next() == null) {
            return true;
          }
        }
      } else if (object instanceof Point) {
        Point point = (Point) object;

        while (iter.hasNext()) {
          if (GeometryCollectionHelpers.pointsEqual(point, iter.next())) {
            return true;
          }
        }
      }

      return false;
    }
  }

  @Override
  public Point set(int index, Point point) {
    if (point == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
    }
    Check.throwIfIndexOutOfBounds(index, "index", 0.0, size() - 1);

    // The old point is read before the overwrite so it can be returned.
    Point replacedPoint = get(index);
    part.mCoreMutablePart.setPoint(index, point.getInternal());
    return replacedPoint;
  }

  @Override
  public boolean add(Point point) {
    if (point == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
    }

    part.mCoreMutablePart.addPoint(point.getInternal());

    return true;
  }

  @Override
  public void add(int index, Point point) {
    if (point == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
    }
    // The upper bound is size(), not size() - 1, so inserting at index 3 of three points appends.
    Check.throwIfIndexOutOfBounds(index, "index", 0.0, size());

    part.mCoreMutablePart.insertPoint(index, point.getInternal());
  }

  @Override
  public Point remove(int index) {
    // get both checks the index and captures the point before it is removed.
    Point point = get(index);
    part.mCoreMutablePart.removePoint(index);
    return point;
  }

  @Override
  public void clear() {
    part.mCoreMutablePart.removeAll();
  }
}
