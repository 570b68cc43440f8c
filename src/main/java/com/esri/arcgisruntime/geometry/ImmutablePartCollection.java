package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreImmutablePartCollection;

import java.util.AbstractList;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents the collection of {@link ImmutablePart parts} that comprise an {@link Multipart}. A read-only version of
 * {@link PartCollection}.
 *
 * @see Multipart
 * @see Polyline
 * @see Polygon
 */
public final class ImmutablePartCollection extends AbstractList<ImmutablePart> {
  /**
   * Read-only list of the parts of a multipart, backed by the core collection.
   */
  private final CoreImmutablePartCollection mCoreImmutablePartCollection;
  private SpatialReference mSpatialReference;

  /**
   * Keyed by part index, so each index always yields the same ImmutablePart. That part's own
   * segment and point caches then persist between calls.
   */
  private final Map<Integer, ImmutablePart> mCacheParts = new HashMap<>();

  ImmutablePartCollection(CoreImmutablePartCollection coreImmutablePartCollection) {
    mCoreImmutablePartCollection = coreImmutablePartCollection;
  }

  /**
   * Gets the spatial reference of this part collection.
   * 
   * @return the spatial reference; will be null if it has not been set.
   */
  public final SpatialReference getSpatialReference() {
    // Only a non-null result is kept. While the core reports none, every call asks it again.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreImmutablePartCollection.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Gets the part at specified index in this part collection.
   * 
   * @param index index within the collection of the part to be returned
   * @return the {@link ImmutablePart part} at the specified position in this part collection.
   */
  @Override
  public final ImmutablePart get(int index) {
    // The check runs before the cache lookup, so an out-of-range index never reaches the core.
    if (index < 0 || index >= size()) {
      throw new IndexOutOfBoundsException(String.format("Parameter %s is out of bounds", "index"));
    }
    ImmutablePart part = mCacheParts.get(index);
    if (part == null) {
      // A null from createFromInternal is not kept, so that index is fetched again on the next
      // call.
      part = ImmutablePart.createFromInternal(mCoreImmutablePartCollection.getPart(index));
      mCacheParts.put(index, part);
    }

    return part;
  }

  /**
   * Returns an iterable view of the geometry of all parts in the collection as points.
   * 
   * <p>
   * This can be useful for performing some operations on the points in the parts collection without distinguishing
   * between parts.
   * 
   * @return an iterable view of the geometry of all parts in the collection as points
   */
  public final Iterable<Point> getPartsAsPoints() {
    // A new iterable is made on each call. Each of its iterators starts at the first point of part
    // 0.
    return new AllPointsIterable(this);
  }

  /**
   * Gets the count of {@link ImmutablePart parts} in this part collection.
   */
  @Override
  public final int size() {
    return (int) mCoreImmutablePartCollection.getSize();
  }

  /**
   * Returns an index of the {@link ImmutablePart part} in this part collection; -1 if none exists.
   * 
   * @param object the part to search for
   * @return after searching for the object return the index found, or -1 if not found
   */
  @Override
  public final int indexOf(Object object) {
    // The argument is cast to ImmutablePart, and the search is done by the core on the internal
    // object.
    return (int) mCoreImmutablePartCollection.indexOf(((ImmutablePart) object).getInternal());
  }

  /**
   * Checks if this part collection is empty.
   * 
   * @return true if the part collection is empty
   */
  @Override
  public final boolean isEmpty() {
    return mCoreImmutablePartCollection.getIsEmpty();
  }

  final CoreImmutablePartCollection getInternal() {
    return mCoreImmutablePartCollection;
  }

  /**
   * A null core object gives null rather than a wrapper around null.
   */
  public static ImmutablePartCollection createFromInternal(CoreImmutablePartCollection other) {
    if (other != null) {
      return new ImmutablePartCollection(other);
    }
    return null;
  }
}
