/*
 * Presents one immutable part's points as a read-only list, converting each point on first access
 * and storing it in the part's point cache.
 */
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.util.Check;

import java.util.AbstractList;

class ReadOnlyPointsCollectionImpl extends AbstractList<Point> {

  final ImmutablePart mPart;

  ReadOnlyPointsCollectionImpl(ImmutablePart part) {
    mPart = part;
  }

  @Override
  public Point get(int index) {
    Check.throwIfIndexOutOfBounds(index, "index", 0.0, size() - 1);

    // The cache is keyed by index, so repeated get calls for one index return the same Point
    // object.
    Point point = mPart.mPointsCache.get(index);
    if (point == null) {
      point = Point.createFromInternal(mPart.mCoreImmutablePart.getPoint(index));
      mPart.mPointsCache.put(index, point);
    }
    return point;
  }

  @Override
  public int size() {
    return (int) mPart.mCoreImmutablePart.getPointCount();
  }
}
