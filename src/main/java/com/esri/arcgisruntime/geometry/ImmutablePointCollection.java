package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreImmutablePointCollection;

import java.util.AbstractList;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a read-only collection of {@link Point points}.
 */
public final class ImmutablePointCollection extends AbstractList<Point> {
  /**
   * Read-only list of points backed by a core point collection.
   */
  private final CoreImmutablePointCollection mCoreImmutablePointCollection;
  private SpatialReference mSpatialReference;

  /**
   * Keyed by index, so repeated get() calls for one index return the same Point. A null result is
   * not stored and is fetched again on the next call.
   */
  private final Map<Integer, Point> mCachePoints = new HashMap<>();

  ImmutablePointCollection(CoreImmutablePointCollection other) {
    mCoreImmutablePointCollection = other;
  }

  /**
   * Gets the spatial reference of this point collection.
   * 
   * @return the spatial reference; will be null if it has not been set.
   */
  public final SpatialReference getSpatialReference() {
    // Only a non-null result is kept. While the core reports none, every call asks it again.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreImmutablePointCollection.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * A null core object gives null rather than a wrapper around null.
   */
  public static ImmutablePointCollection createFromInternal(CoreImmutablePointCollection other) {
    if (other != null) {
      return new ImmutablePointCollection(other);
    }
    return null;
  }

  /**
   * Gets the point at the specified {@code index} in the collection.
   * 
   * @param index The location in the collection of the point to be returned
   * 
   */
  @Override
  public final Point get(int index) {
    // The explicit check keeps an out-of-range index from reaching the core. With size() == 0,
    // every index throws.
    if (index < 0 || index >= size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }

    Point point = mCachePoints.get(index);
    if (point == null) {
      point = Point.createFromInternal(mCoreImmutablePointCollection.getPoint(index));
      mCachePoints.put(index, point);
    }

    return point;
  }

  /**
   * Gets the count of {@link Point points} in this collection.
   */
  @Override
  public final int size() {
    // The core size is narrowed to int, as List requires.
    return (int) mCoreImmutablePointCollection.getSize();
  }

  /**
   * Returns an index of the {@link Point point} in this point collection; -1 if none exists.
   * 
   * @param object the point to check for
   * @return the index of the point in this collection; -1 if not found
   */
  @Override
  public final int indexOf(Object object) {
    // The argument is cast to Point, and the search is done by the core on the point's internal
    // object.
    return (int) mCoreImmutablePointCollection.indexOf(((Point) object).getInternal());
  }

  /**
   * Checks if this point collection is empty.
   * 
   * @return true if this point collection is empty
   */
  @Override
  public final boolean isEmpty() {
    // Asks the core directly instead of testing size() == 0.
    return mCoreImmutablePointCollection.getIsEmpty();
  }

  final CoreImmutablePointCollection getInternal() {
    return mCoreImmutablePointCollection;
  }
}
