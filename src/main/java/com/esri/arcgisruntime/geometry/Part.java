package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.geometry.GeometryCollectionHelpers;
import com.esri.arcgisruntime.internal.jni.CoreMutablePart;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * A collection of sequentially connected {@link Segment}s.
 * <p>
 * Used, in combination with other parts, to construct a more complex
 * geometry such as {@link Polyline} or {@link Polygon}.
 */
public final class Part extends AbstractList<Segment> {
  /**
   * Package-private so PointsCollectionImpl can read and change the same native part.
   */
  final CoreMutablePart mCoreMutablePart;
  /**
   * Points view over this part. Edits through either this list or the view show up in the other,
   * because both read mCoreMutablePart.
   */
  private final PointsCollectionImpl mPointCollectionImpl;
  private SpatialReference mSpatialReference;

  /**
   * Creates a {@link Part} from an internal {@code CoreMutablePart} .
   *
   * @param coreMutablePart - The internal part to use when creating the part
   * @return A new Part based on the {@link CoreMutablePart}.
   */
  public static Part createFromInternal(CoreMutablePart coreMutablePart) {
    if (coreMutablePart != null) {
      return new Part(coreMutablePart);
    }
    return null;
  }

  /**
   * Creates an empty part which uses the given {@link SpatialReference}.
   *
   * @param spatialReference - The spatial reference of the part.
   */
  public Part(SpatialReference spatialReference) {
    // A null spatial reference is passed to the native part as null.
    this(new CoreMutablePart(spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Creates a {@link Part} consisting of the segments in the {@link Iterable<Segment>} collection.
   * <p>
   * The spatial reference will be derived from the first {@link Segment} in the
   * {@link Iterable<Segment>} containing it.
   *
   * @param segments - The segments that will be used to construct the part
   */
  public Part(Iterable<Segment> segments) {
    this(segments, null);
  }

  /**
   * Creates a {@code Part} from the segments in the {@link Iterable<Segment>} collection.
   * <p>
   * If {@code spatialReference} is null, then the spatial reference will be taken from the first
   * segment in the list.
   *
   * @param segments       The segments to add to the {@link Part}.
   * @param spatialReference - The spatial reference of the part.
   */
  public Part(Iterable<Segment> segments, SpatialReference spatialReference) {
    // Spatial reference is resolved before any segment is added. It comes from the argument, else
    // the first segment, else stays null. segments is iterated twice.
    this(getNonNullSpatialRefFromSegments(segments, spatialReference));

    if (segments != null) {
      for (Segment segment : segments) {
        // A null element throws NullPointerException here, leaving the earlier segments already
        // added.
        mCoreMutablePart.addSegment(segment.getInternal());
      }
    }
  }

  /**
   * Creates a {@link Part} from the {@link PointCollection}.
   * <p>
   * The spatial reference will be derived from the first point in the collection.
   *
   * @param pointCollection - The point collection to create the {@link Part} from.
   */
  public Part(PointCollection pointCollection) {
    this(pointCollection, null);
  }

  /**
   * Creates a {@link Part} from the {@link PointCollection}, using the provided SpatialReference.
   * <p>
   * If {@code spatialReference} is null, then the spatial reference will be taken from the first
   * point in the collection.
   *
   * @param pointCollection - The point collection to create the part from.
   * @param spatialReference - The spatial reference of the part.
   */
  public Part(PointCollection pointCollection, SpatialReference spatialReference) {
    // Spatial reference comes from the argument, else the first point, else stays null. The
    // collection is iterated twice.
    this(getNonNullSpatialRefFromPoints(pointCollection, spatialReference));

    if (pointCollection != null) {
      for (Point point : pointCollection) {
        mCoreMutablePart.addPoint(point.getInternal());
      }
    }
  }

  /**
   * Creates a {@link Part} from a {@link ImmutablePointCollection}.
   *
   * @param pointCollection - the immutable point collection to create the part from.
   */
  public Part(ImmutablePointCollection pointCollection) {
    this(pointCollection, null);
  }

  /**
   * Creates a {@link Part} from the point collection, using the provided
   * {@link SpatialReference}.
   *
   * @param pointCollection - The point collection to create the part from.
   * @param spatialReference - The spatial reference of the part.
   */
  public Part(ImmutablePointCollection pointCollection, SpatialReference spatialReference) {
    // As in the PointCollection overload, a null spatial reference here is taken from the first
    // point.
    this(getNonNullSpatialRefFromPoints(pointCollection, spatialReference));

    if (pointCollection != null) {
      for (Point point : pointCollection) {
        mCoreMutablePart.addPoint(point.getInternal());
      }
    }
  }

  private Part(CoreMutablePart coreMutablePart) {
    mCoreMutablePart = coreMutablePart;
    // The points view is created once and shares this part.
    mPointCollectionImpl = new PointsCollectionImpl(this);
  }

  /**
   * Returns the {@link SpatialReference} associated with the {@link Part}.
   *
   * @return The spatial reference associated with the geometry
   */
  public final SpatialReference getSpatialReference() {
    // Resolved from the native part on first call and reused after that.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreMutablePart.getSpatialReference());
    }
    return mSpatialReference;
  }

  @Override
  public final boolean isEmpty() {
    return mCoreMutablePart.getIsEmpty();
  }

  @Override
  public final boolean contains(Object object) {
    // The loop header only scopes the iterator. The body always returns on its first pass.
    // Matching uses segmentsEqual rather than equals. A non-null object that is not a Segment
    // gives false.
    for (Iterator<Segment> iter = iterator(); ; ) {
      if (object == null) {
        while (iter.hasNext()) {
          if (iter.next() == null) {
            return true;
          }
        }
      } else if (object instanceof Segment) {
        Segment segment = (Segment) object;

        while (iter.hasNext()) {
          if (GeometryCollectionHelpers.segmentsEqual(segment, iter.next())) {
            return true;
          }
        }
      }

      return false;
    }
  }

  @Override
  public final Segment get(int index) {
    // Valid range is 0 to size() - 1, so an empty part rejects every index.
    Check.throwIfIndexOutOfBounds(index, "index", 0.0, size() - 1);
    return CoreTypeConverterUtil.convertToPublic(mCoreMutablePart.getSegment(index));
  }

  @Override
  public final int size() {
    // The native count is narrowed to int.
    return (int) mCoreMutablePart.getSegmentCount();
  }

  @Override
  public final int indexOf(Object object) {
    // Matching uses segmentsEqual. After next(), previousIndex() is the index of the element just
    // matched.
    if (object == null) {
      for (ListIterator<Segment> iterator = listIterator(); iterator.hasNext();) {
        if (iterator.next() == null) {
          return iterator.previousIndex();
        }
      }
    } else {
      for (ListIterator<Segment> iterator = listIterator(); iterator.hasNext();) {
        // A non-null object that is not a Segment throws ClassCastException at this cast.
        if (GeometryCollectionHelpers.segmentsEqual((Segment) object, iterator.next())) {
          return iterator.previousIndex();
        }
      }
    }

    return -1;
  }

  @Override
  public final Segment set(int index, Segment segment) {
    // Null is rejected before the index is checked, so a null segment reports NullPointerException
    // even with a bad index.
    if (segment == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "segment"));
    }
    Check.throwIfIndexOutOfBounds(index, "index", 0.0, size() - 1);

    // Read before the native overwrite so the old segment can be returned.
    Segment replacedSegment = get(index);
    mCoreMutablePart.setSegment(index, segment.getInternal());
    return replacedSegment;
  }

  @Override
  public final boolean add(Segment segment) {
    if (segment == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "segment"));
    }

    mCoreMutablePart.addSegment(segment.getInternal());

    return true;
  }

  @Override
  public final void add(int index, Segment segment) {
    if (segment == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "segment"));
    }
    // Upper bound is size() inclusive, so index == size() appends.
    Check.throwIfIndexOutOfBounds(index, "index", 0.0, size());

    mCoreMutablePart.insertSegment(index, segment.getInternal());
  }

  @Override
  public final Segment remove(int index) {
    // get validates the index and captures the segment before it is removed natively.
    Segment segment = get(index);
    mCoreMutablePart.removeSegment(index);
    return segment;
  }

  @Override
  public final boolean remove(Object object) {
    // Removes only the first match. iter.remove() goes through AbstractList's iterator, which
    // calls remove(int). A non-Segment object throws ClassCastException at the cast below.
    for (Iterator<Segment> iter = iterator(); ; ) {
      if (object == null) {
        while (iter.hasNext()) {
          if (iter.next() == null) {
            iter.remove();
            return true;
          }
        }
      } else {
        while (iter.hasNext()) {
          if (GeometryCollectionHelpers.segmentsEqual((Segment) object, iter.next())) {
            iter.remove();
            return true;
          }
        }
      }

      return false;
    }
  }

  @Override
  public final boolean removeAll(Collection<?> collection) {
    boolean modified = false;

    for (Iterator<Segment> iter = iterator(); iter.hasNext(); ) {
      Segment segment = iter.next();
      // Membership is decided by collectionContainsSegment, not by the collection's own contains.
      if (GeometryCollectionHelpers.collectionContainsSegment(collection, segment)) {
        iter.remove();
        modified = true;
      }
    }

    return modified;
  }

  @Override
  public final boolean retainAll(Collection<?> collection) {
    boolean modified = false;

    // Keeps only the segments that collectionContainsSegment finds in the collection, removing
    // each of the others through remove(int).
    for (Iterator<Segment> iter = iterator(); iter.hasNext(); ) {
      Segment segment = iter.next();
      if (!GeometryCollectionHelpers.collectionContainsSegment(collection, segment)) {
        iter.remove();
        modified = true;
      }
    }

    return modified;
  }

  /**
   * Returns the number of {@link Point}s in this part.
   *
   * @return The number of points in this part.
   */
  public final int getPointCount() {
    return (int) mCoreMutablePart.getPointCount();
  }

  /**
   * Returns the starting {@link Point} for this Part.
   *
   * @return The part's starting point.
   */
  public final Point getStartPoint() {
    return Point.createFromInternal(mCoreMutablePart.getStartPoint());
  }

  /**
   * Returns the ending {@link Point} for this Part.
   *
   * @return The part's ending point.
   */
  public final Point getEndPoint() {
    return Point.createFromInternal(mCoreMutablePart.getEndPoint());
  }

  /**
   * Returns true if the part has any curves.
   *
   * @return true if the part has any curves.
   */
  public final boolean hasCurves() {
    return mCoreMutablePart.getHasCurves();
  }

  /**
   * Returns the Points in this part.
   * <p>
   * This is an Iterable Collection over the Points.
   *
   * @return The Points contained within the part
   */
  public final Iterable<Point> getPoints() {
    // Returns the live view, not a snapshot. It is a List, so callers holding it can also change
    // the part.
    return mPointCollectionImpl;
  }

  /**
   * Returns the Point at the given {@code index}.
   *
   * @param index The index of the {@link Point} to be obtained
   * @return The point at the given {@code index}
   */
  public final Point getPoint(int index) {
    return mPointCollectionImpl.get(index);
  }

  /**
   * Adds a point to the end of this collection.
   *
   * @param point The {@link Point} to be added
   */
  public final void addPoint(Point point) {
    mPointCollectionImpl.add(point);
  }

  /**
   * Adds a {@code Point} from the X and Y coordinates given by {@code x} and {@code y} to the {@link Part}.
   *
   * @param x The X coordinate of the {@link Point}.
   * @param y The Y coordinate of the point
   */
  public final void addPoint(double x, double y) {
    // Coordinates are taken in the part's spatial reference.
    mCoreMutablePart.addPointXY(x, y);
  }

  /**
   * Adds a {@code Point} from the X, Y, and Z coordinates given by {@code x}, {@code y}, and {@code z} to the {@link Part}.
   *
   * @param x The X coordinate of the {@link Point}.
   * @param y The Y coordinate of the {@link Point}.
   * @param z The Z coordinate of the {@link Point}.
   */
  public final void addPoint(double x, double y, double z) {
    mCoreMutablePart.addPointXYZ(x, y, z);
  }

  /**
   * Adds all the {@link Point}s in the supplied {@code collection} to the {@link Part}.
   * <p>
   * The order of the {@link Point}s will be preserved.
   *
   * @param collection The collection of {@link Point}s to add to the part.  This parameter must not be {@code null}.
   * @throws NullPointerException      if collection is {@code null}
   */
  public final void addPoints(Collection<? extends Point> collection) {
    // Inherited addAll calls add per element, so a null point throws partway through and leaves
    // the earlier points added. A null collection throws NullPointerException.
    mPointCollectionImpl.addAll(collection);
  }

  /**
   * Inserts a {@code Point} into the collection of {@link Point}s.
   *
   * @param index - The index at which to insert the {@link Point}
   * @param point - The {@link Point} to be inserted
   */
  public final void addPoint(int index, Point point) {
    mPointCollectionImpl.add(index, point);
  }

  /**
   * Adds the {@code Point} specified by the {@code x} and {@code y} coordinates to the {@link Part}.
   *
   * @param index - The index at which to insert the {@link Point}.
   * @param x - The x coordinate of the (x,y) of the point, specified in the spatial reference of the {@link Part}.
   * @param y - The y coordinate of the (x,y) of the point, specified in the spatial reference of the {@link Part}.
   */
  public final void addPoint(int index, double x, double y) {
    mCoreMutablePart.insertPointXY(index, x, y);
  }

  /**
   * Adds the {@code Point} specified by the {@code x}, {@code y}, and {@code z} coordinates to the {@link Part}.
   *
   * @param index - The index at which to insert the {@link Point}
   * @param x     - The x coordinate of the {@link Point}, specified in the spatial reference of the {@link Part}
   * @param y     - The y coordinate of the {@link Point}, specified in the spatial reference of the {@link Part}
   * @param z     - The z attribute of the {@link Point}, specified in the spatial reference of the {@link Part}
   */
  public final void addPoint(int index, double x, double y, double z) {
    mCoreMutablePart.insertPointXYZ(index, x, y, z);
  }

  /**
   * Adds all the {@link Point}s in the supplied {@code collection}, at the
   * location specified by the {@code index}.
   * <p>
   * The order of the {@link Point}s will be preserved.
   *
   * @param index The insertion index.
   * @param collection The collection of {@link Point}s to insert into the part. This parameter must not be {@code null}.
   * @throws IndexOutOfBoundsException if {@code index} is out of the range {@code (index < 0 || index > getPointCount())}.
   * @throws NullPointerException      if {@code collection} is {@code null}.
   */
  public final void addAllPoints(int index, Collection<? extends Point> collection) {
    // Inherited addAll(int, Collection) checks 0 to getPointCount() and then inserts one point at
    // a time at increasing indexes.
    mPointCollectionImpl.addAll(index, collection);
  }

  /**
   * Sets the {@link Point} at the supplied {@code index}.
   *
   * @param index The index at which to set the point
   * @param point The {@link Point} to be set
   */
  public final void setPoint(int index, Point point) {
    Check.throwIfNull(point, "point");
    mPointCollectionImpl.set(index, point);
  }

  /**
   * Removes and returns the {@link Point} found at the supplied {@code index}.
   *
   * @param index The index at which to remove the point
   * @return The removed point
   */
  public final Point removePoint(int index) {
    return mPointCollectionImpl.remove(index);
  }

  /**
   * Returns the segment index corresponding to the point index supplied as
   * {@code startPointIndex}.
   *
   * @param startPointIndex The index of the start point of the segment
   * @return The index of the segment that has the supplied point as the start point
   */
  public final int getSegmentIndexFromStartPointIndex(int startPointIndex) {
    // Valid range is 0 to getPointCount() - 1. An empty part rejects every index.
    Check.throwIfIndexOutOfBounds(startPointIndex, "startPointIndex", 0.0, getPointCount() - 1);
    return (int) mCoreMutablePart.getSegmentIndexFromStartPointIndex(startPointIndex);
  }

  /**
   * Returns the segment index corresponding to the point index supplied as
   * {@code endPointIndex}.
   *
   * @param endPointIndex The index of the end point of the segment.
   * @return The index of the segment that has the supplied point as the end point.
   */
  public final int getSegmentIndexFromEndPointIndex(int endPointIndex) {
    Check.throwIfIndexOutOfBounds(endPointIndex, "endPointIndex", 0.0, getPointCount() - 1);
    return (int) mCoreMutablePart.getSegmentIndexFromEndPointIndex(endPointIndex);
  }

  /**
   * Returns the point index corresponding to the start point of the
   * segment whose segment index is specified as {@code segmentIndex}.
   *
   * @param segmentIndex The index of the segment.
   * @return The index of the point corresponding to the start point of the specified segment.
   */
  public  final int getStartPointIndexFromSegmentIndex(int segmentIndex) {
    // Valid range is 0 to size() - 1, counting segments rather than points.
    Check.throwIfIndexOutOfBounds(segmentIndex, "segmentIndex", 0.0, size() - 1);
    return (int) mCoreMutablePart.getStartPointIndexFromSegmentIndex(segmentIndex);
  }

  /**
   * Returns the point index corresponding to the end point of the
   * segment whose segment index is specified as {@code segmentIndex}.
   *
   * @param segmentIndex The index of the segment.
   * @return The index of the point corresponding to the end point of the specified segment index.
   */
  public  final int getEndPointIndexFromSegmentIndex(int segmentIndex) {
    Check.throwIfIndexOutOfBounds(segmentIndex, "segmentIndex", 0.0, size() - 1);
    return (int) mCoreMutablePart.getEndPointIndexFromSegmentIndex(segmentIndex);
  }

  /**
   * Removes all the segments in the part.
   */
  @Override
  public final void clear() {
    // Points and segments live in the same native part, so this empties both. The points view's
    // clear does the same.
    mCoreMutablePart.removeAll();
  }

  final CoreMutablePart getInternal() {
    return mCoreMutablePart;
  }

  /**
   * Opens its own iterator, consuming the first element of a fresh pass, not one shared with the
   * caller.
   */
  private static SpatialReference getNonNullSpatialRefFromPoints(Iterable<Point> points, SpatialReference spatialReference) {
    SpatialReference spatialRef = spatialReference;

    if (spatialRef == null && points != null) {
      Iterator<Point> iterator = points.iterator();
      if (iterator.hasNext()) {
        spatialRef = iterator.next().getSpatialReference();
      }
    }

    return spatialRef;
  }

  private static SpatialReference getNonNullSpatialRefFromSegments(Iterable<Segment> segments, SpatialReference spatialReference) {
    SpatialReference spatialRef = spatialReference;

    if (spatialRef == null && segments != null) {
      Iterator<Segment> iterator = segments.iterator();
      if (iterator.hasNext()) {
        spatialRef = iterator.next().getSpatialReference();
      }
    }

    return spatialRef;
  }
}
