package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMutablePartCollection;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list of parts.
 * <p>
 * Geometries such as polylines and polygons are composed of one or more parts.
 *
 * @see Part
 * @see Multipart
 * @see Polyline
 * @see Polygon
 */
public final class PartCollection extends AbstractList<Part> {

  /**
   * The native collection decides size and contents. mPartCache only holds Java wrappers at
   * matching indices, and a slot stays null until that part is first fetched.
   */
  private final CoreMutablePartCollection mCoreMutablePartCollection;

  /**
   * Slot i holds the wrapper for native part i, or null. The cache can fall behind the native size
   * when the native collection is changed through getInternal, so get and the add methods pad it
   * with nulls before using it.
   */
  private final List<Part> mPartCache;
  private SpatialReference mSpatialReference;

  /**
   * Creates a PartCollection from an internal {@link CoreMutablePartCollection}.
   *
   * @param collection the internal collection
   * @return a new PartCollection, or null if {@code collection} is null
   */
  public static PartCollection createFromInternal(CoreMutablePartCollection collection) {
    return collection != null ? new PartCollection(collection) : null;
  }

  PartCollection(CoreMutablePartCollection coreMutablePartCollection) {
    mCoreMutablePartCollection = coreMutablePartCollection;
    // size() asks the native collection, so the cache starts with one null slot for each part
    // already there.
    mPartCache = new ArrayList<>(size());
    initCacheWithNulls();
  }

  /**
   * Constructs a PartCollection with the specified spatial reference.
   *
   * @param spatialReference the spatial reference of the PartCollection
   */
  public PartCollection(SpatialReference spatialReference) {
    // A null spatial reference is passed on as null.
    this(new CoreMutablePartCollection(spatialReference != null ? spatialReference.getInternal() : null));
    // Keeps the given reference so getSpatialReference returns it without wrapping the native one.
    // If it is null, getSpatialReference looks it up later.
    mSpatialReference = spatialReference;
  }

  /**
   * Constructs a PartCollection containing the specified {@code part}.
   *
   * @param part the part
   * @throws NullPointerException if part is null
   */
  public PartCollection(Part part) {
    this(part, null);
  }

  /**
   * Constructs a PartCollection containing the specified {@code part} with specified spatial reference.
   *
   * @param part             the part
   * @param spatialReference the spatial reference
   * @throws NullPointerException if part is null
   */
  public PartCollection(Part part, SpatialReference spatialReference) {
    // With no reference given, the reference of the part's first segment is used. An empty part
    // leaves it null.
    this(getNonNullSpatialRefFromSegments(part, spatialReference));

    // Adding a null part throws NullPointerException, which is the documented behaviour of this
    // constructor.
    add(part);
  }

  /**
   * Constructs a PartCollection containing the specified {@code part}.
   *
   * @param part the part
   */
  public PartCollection(ImmutablePart part) {
    this(new Part(part), null);
  }

  /**
   * Constructs a PartCollection containing the specified {@code part} with specified spatial reference.
   *
   * @param part             the part
   * @param spatialReference the spatial reference
   */
  public PartCollection(ImmutablePart part, SpatialReference spatialReference) {
    this(new Part(part), spatialReference);
  }

  /**
   * Constructs a PartCollection containing the specified {@code pointCollection}.
   *
   * @param pointCollection the point list
   */
  public PartCollection(PointCollection pointCollection) {
    this(pointCollection, null);
  }

  /**
   * Constructs a PartCollection containing the specified {@code pointCollection}
   * with specified spatial reference.
   *
   * @param pointCollection  the point list
   * @param spatialReference the spatial reference
   */
  public PartCollection(PointCollection pointCollection, SpatialReference spatialReference) {
    this(new Part(pointCollection), spatialReference);
  }

  /**
   * Constructs a PartCollection containing the specified {@code pointCollection}.
   *
   * @param pointCollection the point list
   */
  public PartCollection(ImmutablePointCollection pointCollection) {
    this(new PointCollection(pointCollection), null);
  }

  /**
   * Constructs a PartCollection containing the specified {@code pointCollection}
   * with specified spatial reference.
   *
   * @param pointCollection  the point list
   * @param spatialReference the spatial reference
   */
  public PartCollection(ImmutablePointCollection pointCollection, SpatialReference spatialReference) {
    this(new PointCollection(pointCollection), spatialReference);
  }

  /**
   * Constructs a PartCollection containing the specified {@code partCollection}.
   *
   * @param partCollection the part list
   * @throws NullPointerException if partCollection is null
   */
  public PartCollection(PartCollection partCollection) {
    this(partCollection, null);
  }

  /**
   * Constructs a PartCollection containing the specified {@code partCollection}
   * with specified spatial reference.
   *
   * @param partCollection   the part list
   * @param spatialReference the spatial reference
   * @throws NullPointerException if partCollection is null
   */
  public PartCollection(PartCollection partCollection, SpatialReference spatialReference) {
    // Unlike the ImmutablePartCollection form, the reference is not taken from the parts here. The
    // inherited addAll calls add for each part, so every wrapper is cached as it goes in.
    this(spatialReference);

    addAll(partCollection);
  }

  /**
   * Constructs a PartCollection containing the specified {@code partCollection}.
   *
   * @param partCollection the part list
   */
  public PartCollection(ImmutablePartCollection partCollection) {
    this(partCollection, null);
  }

  /**
   * Constructs a PartCollection containing the specified {@code partCollection}
   * with specified spatial reference.
   *
   * @param partCollection   the part list
   * @param spatialReference the spatial reference
   */
  public PartCollection(ImmutablePartCollection partCollection, SpatialReference spatialReference) {
    // With no reference given, it comes from the first segment of the first part only. An empty
    // first part leaves it null.
    this(getNonNullSpatialRefFromParts(partCollection, spatialReference));

    if (partCollection != null) {
      for (ImmutablePart immutablePart : partCollection) {
        // Each immutable part is wrapped in a new mutable Part before it is added.
        add(new Part(immutablePart));
      }
    }
  }

  /**
   * Returns the given reference if it is not null. Otherwise returns the first segment's
   * reference, or null when segments is null or empty.
   */
  private static SpatialReference getNonNullSpatialRefFromSegments(Iterable<Segment> segments,
                                                                   SpatialReference spatialReference) {
    if (spatialReference == null && segments != null) {
      Iterator<Segment> iterator = segments.iterator();
      if (iterator.hasNext()) {
        spatialReference = iterator.next().getSpatialReference();
      }
    }

    return spatialReference;
  }

  private static SpatialReference getNonNullSpatialRefFromParts(Iterable<ImmutablePart> parts,
                                                                SpatialReference spatialReference) {
    SpatialReference nonNullSpatialRef = spatialReference;

    if (parts != null) {
      Iterator<ImmutablePart> iterator = parts.iterator();
      if (iterator.hasNext()) {
        nonNullSpatialRef = getNonNullSpatialRefFromSegments(iterator.next(), spatialReference);
      }
    }

    return nonNullSpatialRef;
  }

  /**
   * Appends one null for each native part. Callers must clear the cache first, or it grows past
   * size().
   */
  private void initCacheWithNulls() {
    for (int i = 0; i < size(); i++) {
      mPartCache.add(null);
    }
  }

  /**
   * Returns the spatial reference of the PartCollection.
   *
   * @return the spatial reference, or null if the spatial reference is undefined.
   */
  public final SpatialReference getSpatialReference() {
    // The native reference is wrapped once and then kept. If the result is null, the lookup runs
    // again on the next call.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreMutablePartCollection.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Gets a part from the list.
   *
   * @param index the index of part to get.
   * @return the part at the specified index.
   * @throws IndexOutOfBoundsException if index is out of range (index < 0 || index >= size()).
   */
  @Override
  public final Part get(int index) {
    int size = size();
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }

    // handle unexpected changes in the part collection size.
    int cacheSize = mPartCache.size();
    // Padding only appends. resetPartCache is what drops existing entries.
    if (cacheSize < size) {
      for (int i = cacheSize; i < size; i += 1) {
        mPartCache.add(null);
      }
    }

    // A null slot means the part has not been wrapped yet. The wrapper is made once and reused, so
    // repeated get(i) returns the same Part object.
    Part part = mPartCache.get(index);
    if (part == null) {
      part = Part.createFromInternal(mCoreMutablePartCollection.getPart(index));
      mPartCache.set(index, part);
    }

    return part;
  }

  /**
   * Returns an {@link Iterable} that iterates over all of the points in the {@link PartCollection}.
   *
   * @return an iterator over all points of the PartCollection.
   */
  public final Iterable<Point> getPartsAsPoints() {
    // Each iterator starts at part 0, point 0, and reads this collection as it goes rather than a
    // snapshot.
    return new AllPointsIterable(this);
  }

  /**
   * Returns the number of parts in the list.
   *
   * @return the number of parts in the list.
   */
  @Override
  public final int size() {
    // The native size is a long, and the cast keeps only its low 32 bits.
    return (int) mCoreMutablePartCollection.getSize();
  }

  /**
   * Returns {@code true} if this PartCollection contains no elements.
   *
   * @return {@code true} if this PartCollection contains no elements
   */
  @Override
  public final boolean isEmpty() {
    return mCoreMutablePartCollection.getIsEmpty();
  }

  /**
   * Returns the index of the specified {@code part} in the list, or -1 if this list does not contain the {@code
   * part}.
   *
   * @param part the part to search for.
   * @return the index of the specified {@code part} in the list, or -1 if this list does not contain the {@code part}.
   */
  @Override
  public final int indexOf(Object part) {
    return (int) mCoreMutablePartCollection.indexOf(((Part) part).getInternal());
  }

  /**
   * Replaces the part at the specified {@code index} in this list with the specified {@code part}.
   *
   * <p> Returns the part that was previously at the {@code index}.</p>
   *
   * @param index the index of the part to be replaced.
   * @param part  the part to be stored at the specified position.
   * @return the element previously at the specified position.
   * @throws IndexOutOfBoundsException if index is out of bounds (index < 0 || index >= size())
   * @throws NullPointerException      if the element references is null
   */
  @Override
  public final Part set(int index, Part part) {
    // The null check comes first so a rejected call changes nothing. get then checks the index
    // before the cache or native collection is touched.
    if (part == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "part"));
    }
    // get checks the index and pads the cache, so the mPartCache.set below is always in range.
    Part previousPart = get(index);

    // From here on, the cache holds the caller's own Part object at this index.
    mPartCache.set(index, part);
    mCoreMutablePartCollection.setPart(index, part.getInternal());
    return previousPart;
  }

  /**
   * Appends the specified {@code part} to the end of this list.
   *
   * @param part the part to be appended to the end of the list.
   * @return <tt>true</tt> if the part is successfully added to the list.
   * @throws NullPointerException if the part is null
   */
  @Override
  public final boolean add(Part part) {
    if (part == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "part"));
    }
    // handle unexpected changes in the part collection size.
    int cacheSize = mPartCache.size();
    // The cache is padded before appending so the new wrapper lands at index size(), the same
    // index the native add uses. Example: with 3 native parts and 1 cached slot, the cache is
    // padded to 3 and the new part goes at index 3.
    int size = size();
    if (cacheSize < size) {
      for (int i = cacheSize; i < size; i += 1) {
        mPartCache.add(null);
      }
    }

    mPartCache.add(part);

    long newIndex = mCoreMutablePartCollection.addPart(part.getInternal());
    // addPart returns the new index, and a negative result counts as failure.
    return newIndex > -1;
  }

  /**
   * Inserts the specified {@code part} at the specified {@code index} in this list.
   *
   * @param index the index at which the specified part is to be inserted.
   * @param part  the part to be inserted.
   * @throws IndexOutOfBoundsException if index is out of range (index < 0 || index > size()).
   * @throws NullPointerException      if the part is null.
   */
  @Override
  public final void add(int index, Part part) {
    if (part == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "part"));
    }
    // index == size() is allowed and means append.
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }

    // handle unexpected changes in the part collection size.
    int cacheSize = mPartCache.size();
    int size = size();
    // Padding makes index a valid insert position in the cache, so the insert shifts later
    // wrappers the same way insertPart shifts native parts.
    if (cacheSize < size) {
      for (int i = cacheSize; i < size; i += 1) {
        mPartCache.add(null);
      }
    }

    mPartCache.add(index, part);

    mCoreMutablePartCollection.insertPart(index, part.getInternal());
  }

  /**
   * Appends the specified {@code pointCollection} to the end of this list.
   *
   * @param pointCollection to be appended to the end of the list.
   * @return <tt>true</tt> if the part is successfully added to the list.
   * @throws NullPointerException if the pointCollection is null
   */
  public final boolean add(PointCollection pointCollection) {
    if (pointCollection == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "pointCollection"));
    }
    return add(new Part(pointCollection));
  }

  /**
   * Inserts the specified {@code pointCollection} at the specified {@code index} in this list.
   *
   * @param index           the index at which the specified element is to be inserted.
   * @param pointCollection the sequence of points to be inserted.
   * @throws IndexOutOfBoundsException if index is out of range (index < 0 || index > size()).
   * @throws NullPointerException      if the pointCollection is null.
   */
  public final void add(int index, PointCollection pointCollection) {
    if (pointCollection == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "pointCollection"));
    }
    // The index is checked here as well, so no Part is built for a bad index.
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }
    add(index, new Part(pointCollection));
  }

  /**
   * Removes the part at the specified {@code index} from the list.
   *
   * <p>Returns the element previously at the specified {@code index}.</p>
   *
   * @param index the index of the part to be removed.
   * @return the element previously at the specified index.
   * @throws IndexOutOfBoundsException if index is out of bounds (index < 0 || index >= size())
   */
  @Override
  public final Part remove(int index) {
    // get checks the index and fills the slot, so the removed wrapper can be returned and the
    // cache removal is in range.
    Part partToRemove = get(index);
    // Later wrappers shift left by one, matching removePart.
    mPartCache.remove(index);
    mCoreMutablePartCollection.removePart(index);
    return partToRemove;
  }

  /**
   * Removes all elements from the list. The list is empty after this call returns.
   */
  @Override
  public final void clear() {
    // Both are emptied so the cache and native sizes agree at zero.
    mPartCache.clear();
    mCoreMutablePartCollection.removeAll();
  }

  /**
   * Changes made through the native object do not update the cache. That is why get and add pad it
   * and resetPartCache exists.
   */
  public final CoreMutablePartCollection getInternal() {
    return mCoreMutablePartCollection;
  }

  /**
   * Resets internal mPartCache.
   */
  final void resetPartCache() {
    // Drops every wrapper and refills with one null per current native part, so the next get wraps
    // each part again from native data.
    mPartCache.clear();
    initCacheWithNulls();
  }

  /**
   * Walks every point of every part in order, reading the part count and the parts from the
   * collection on each step.
   */
  private static class AllPointsIterator implements Iterator<Point> {
    final PartCollection partCollection;
    /**
     * mPartCount is the current part index, and mPointCount is the point index within that part.
     */
    private int mPartCount;
    private int mPointCount;

    AllPointsIterator(PartCollection partCollection) {
      this.partCollection = partCollection;
      this.mPartCount = 0;
      this.mPointCount = 0;
    }

    @Override
    public boolean hasNext() {
      // parts without points are stepped over
      while (mPartCount < partCollection.size() && mPointCount >= partCollection.get(mPartCount).getPointCount()) {
        mPointCount = 0;
        mPartCount += 1;
      }
      return mPartCount < partCollection.size();
    }

    @Override
    public Point next() {
      Point point = null;
      if (hasNext()) {
        Part part = partCollection.get(mPartCount);
        point = part.getPoint(mPointCount);

        // increment the point and part count.
        mPointCount += 1;
        // After a part's last point, moves to point 0 of the next part. Example: for a part with 3
        // points, after index 2 mPointCount becomes 3, so the part index goes up and the point
        // index resets to 0.
        if (mPointCount >= part.getPointCount()) {
          mPartCount += 1;
          mPointCount = 0;
        }
      }
      return point;
    }

    @Override
    public void remove() {
      // The iterator is read-only, so removal always throws.
      throw new UnsupportedOperationException("Read only iterator");
    }
  }

  private static class AllPointsIterable implements Iterable<Point> {
    final PartCollection partCollection;

    AllPointsIterable(PartCollection partCollection) {
      this.partCollection = partCollection;
    }

    @Override
    public Iterator<Point> iterator() {
      return new AllPointsIterator(partCollection);
    }
  }
}
