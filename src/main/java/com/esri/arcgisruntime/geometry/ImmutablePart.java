package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.geometry.GeometryCollectionHelpers;
import com.esri.arcgisruntime.internal.jni.CoreImmutablePart;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.AbstractList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;

/**
 * Represents an immutable part of an {@link ImmutablePartCollection}. A read-only version of a {@link Part}. The part
 * is a list of {@link ImmutablePart#get(int) segments} connecting its {@link Point points}.
 * 
 * @see ImmutablePartCollection
 */
public final class ImmutablePart extends AbstractList<Segment> {

  /**
   * Keyed by segment index, so repeated get() calls for one index return the same Segment
   * instance. A null conversion result is not stored, so that index is converted again on the next
   * call.
   */
  private final Map<Integer, Segment> mSegmentsCache = new HashMap<>();
  /**
   * Package-private because ReadOnlyPointsCollectionImpl fills it. getPoint() and getPoints()
   * therefore hand out the same Point instance for an index.
   */
  final Map<Integer, Point> mPointsCache = new HashMap<>();

  final CoreImmutablePart mCoreImmutablePart;

  private SpatialReference mSpatialReference;

  /**
   * Cached separately from mPointsCache, so getStartPoint() and getPoint(0) may return different
   * instances.
   */
  private Point mStartPoint;
  private Point mEndPoint;

  private final ReadOnlyPointsCollectionImpl mPointCollectionImpl;

  /**
   * A null core object gives null rather than a wrapper around null.
   */
  public static ImmutablePart createFromInternal(CoreImmutablePart other) {
    if (other != null) {
      return new ImmutablePart(other);
    }
    return null;
  }

  /**
   * Creates an immutable part backed by the given internal part.
   * 
   * @param coreImmutablePart the backing internal part object
   */
  private ImmutablePart(CoreImmutablePart coreImmutablePart) {
    mCoreImmutablePart = coreImmutablePart;
    mPointCollectionImpl = new ReadOnlyPointsCollectionImpl(this);
  }

  /**
   * Gets the spatial reference of this part.
   * 
   * @return the spatial reference; will be null if it has not been set.
   */
  public final SpatialReference getSpatialReference() {
    // Only a non-null result is kept. While the core reports none, every call asks it again.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreImmutablePart.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Gets and returns the segment at the given {@code index} in this {@code Part}.
   * 
   * @throws IndexOutOfBoundsException if the {@code index} is not in the range of [0, {@link #size() - 1}]
   * @return the segment at the given index
   */
  @Override
  public final Segment get(int index) {
    // Bounds are [0, size() - 1], so on an empty part every index throws.
    Check.throwIfIndexOutOfBounds(index, "index", 0.0, size() - 1);

    Segment segment = mSegmentsCache.get(index);
    if (segment == null) {
      segment = CoreTypeConverterUtil.convertToPublic(mCoreImmutablePart.getSegment(index));
      mSegmentsCache.put(index, segment);
    }
    return segment;
  }

  /**
   * Returns the index of the specified {@link Segment segment} in this part; -1 if does not exist.
   * 
   * @param object the segment to search for
   * @return the index of the {@link Segment segment} in this part; -1 if not found
   */
  @Override
  public final int indexOf(Object object) {
    // A null search value matches only a null element. Any other value is compared with
    // segmentsEqual rather than equals. previousIndex() after next() is the index of the element
    // just returned.
    ListIterator<Segment> iterator = listIterator();
    if (object == null) {
      while (iterator.hasNext()) {
        if (iterator.next() == null) {
          return iterator.previousIndex();
        }
      }
    }
    else {
      while (iterator.hasNext()) {
        if (GeometryCollectionHelpers.segmentsEqual((Segment) object, iterator.next())) {
          return iterator.previousIndex();
        }
      }
    }
    return -1;
  }

  /**
   * Gets the count of segments contained in this part.
   */
  @Override
  public final int size() {
    // The core count is narrowed to int, as List requires.
    return (int) mCoreImmutablePart.getSegmentCount();
  }

  /**
   * Checks if this part is empty.
   * 
   * @return {@code true} if the part is empty
   */
  @Override
  public final boolean isEmpty() {
    // Asks the core directly instead of testing size() == 0.
    return mCoreImmutablePart.getIsEmpty();
  }

  /**
   * Determines whether this {@code Part} contains a segment equal to an {@code object}.
   *
   * @param object the segment to search for
   * @return {@code true} if the object is found in this part; {@code false} otherwise
   */
  @Override
  public final boolean contains(Object object) {
    // Values that are neither null nor a Segment fall through and give false instead of throwing.
    Iterator<Segment> iterator = iterator();
    if (object == null) {
      while (iterator.hasNext()) {
        if (iterator.next() == null) {
          return true;
        }
      }
    }
    else if (object instanceof Segment) {
      Segment searchSegment = (Segment) object;
      while (iterator.hasNext()) {
        if (GeometryCollectionHelpers.segmentsEqual(searchSegment, iterator.next())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Gets the {@link Point starting point} for this part.
   */
  public final Point getStartPoint() {
    // An empty part has no start point, so this returns null for it.
    if (null == mStartPoint && !isEmpty()) {
      mStartPoint = Point.createFromInternal(mCoreImmutablePart.getPoint(0));
    }
    return mStartPoint;
  }

  /**
   * Gets the {@link Point ending point} for this part.
   */
  public final Point getEndPoint() {
    if (null == mEndPoint && !isEmpty()) {
      // The last point index is getPointCount() - 1. For 4 points that is index 3.
      mEndPoint = Point.createFromInternal(mCoreImmutablePart.getPoint(mPointCollectionImpl.size() - 1));
    }
    return mEndPoint;
  }

  /**
   * Gets a read-only view of the {@link Point points} of this part.
   * 
   * @return the points of this part
   */
  public final Iterable<Point> getPoints() {
    // The view has no add or set of its own, so AbstractList makes any change throw
    // UnsupportedOperationException.
    return mPointCollectionImpl;
  }

  /**
   * Returns the point at the specified {@code index} in this part.
   * 
   * @param index index of the point to be returned
   * @return the point at the specified index
   */
  public final Point getPoint(int index) {
    return mPointCollectionImpl.get(index);
  }

  /**
   * Gets the count of points that are on this part.
   */
  public final int getPointCount() {
    return mPointCollectionImpl.size();
  }

  /**
   * Determines if the part has curve segments.
   */
  public final boolean hasCurves() {
    return mCoreImmutablePart.getHasCurves();
  }

  /**
   * Gets the index of the segment that starts at the indicated point index.
   * 
   * @throws IndexOutOfBoundsException if the {@code startPointIndex} is not in the range of [0, {@link #getPointCount()
   *        getPointCount() - 1}]
   * @param startPointIndex index of the start point of the destination segment
   * @return segment index of the segment with the indicated start point index
   */
  public final int getSegmentIndexFromStartPointIndex(int startPointIndex) {
    // The bound is the point count, not the segment count.
    Check.throwIfIndexOutOfBounds(startPointIndex, "startPointIndex", 0.0, getPointCount() - 1);
    return (int) mCoreImmutablePart.getSegmentIndexFromStartPointIndex(startPointIndex);
  }

  /**
   * Gets the index of the segment that ends at the indicated point index.
   * 
   * @throws IndexOutOfBoundsException if the {@code endPointIndex} is not in the range of [0, {@link #getPointCount()
   *        getPointCount() - 1}]
   * @param endPointIndex index of the end point of the destination segment
   * @return segment index of the segment with the indicated end point index
   */
  public final int getSegmentIndexFromEndPointIndex(int endPointIndex) {
    // The bound is the point count, not the segment count.
    Check.throwIfIndexOutOfBounds(endPointIndex, "endPointIndex", 0.0, getPointCount() - 1);
    return (int) mCoreImmutablePart.getSegmentIndexFromEndPointIndex(endPointIndex);
  }

  /**
   * Returns the index of the start point of the segment at the indicated segment index.
   * 
   * @throws IndexOutOfBoundsException if the {@code segmentIndex} is not in the range of [0, {@link #size() size() -
   *        1}]
   * @param segmentIndex index of the destination segment
   * @return starting point index of the segment with the indicated segment index
   */
  public final int getStartPointIndexFromSegmentIndex(int segmentIndex) {
    // The bound is the segment count from size().
    Check.throwIfIndexOutOfBounds(segmentIndex, "segmentIndex", 0.0, size() - 1);
    return (int) mCoreImmutablePart.getStartPointIndexFromSegmentIndex(segmentIndex);
  }

  /**
   * Returns the index of the end point of the segment at the indicated segment index.
   * 
   * @throws IndexOutOfBoundsException if the {@code segmentIndex} is not in the range of [0, {@link #size() size() -
   *        1}]
   * @param segmentIndex index of the destination segment
   * @return end point index of the segment with the indicated segment index
   */
  public final int getEndPointIndexFromSegmentIndex(int segmentIndex) {
    // The bound is the segment count from size().
    Check.throwIfIndexOutOfBounds(segmentIndex, "segmentIndex", 0.0, size() - 1);
    return (int) mCoreImmutablePart.getEndPointIndexFromSegmentIndex(segmentIndex);
  }

  /**
   * Package-private; ImmutablePartCollection.indexOf uses it to hand the core object back to the
   * core collection.
   */
  final CoreImmutablePart getInternal() {
    return mCoreImmutablePart;
  }

}
