package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMultipartBuilder;
import com.esri.arcgisruntime.internal.jni.CoreMutablePart;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;

import java.util.Iterator;

/**
 * The MultipartBuilder class is used to build {@link Multipart} geometries.
 *
 * {@link #getParts()} can be used to build up individual parts.
 *
 * @see Polygon
 * @see Polyline
 */
public abstract class MultipartBuilder extends GeometryBuilder {
  /**
   * Typed view of the same object passed to the GeometryBuilder constructor.
   */
  private final CoreMultipartBuilder mCoreMultipartBuilder;
  /**
   * Wraps the core builder's part list and is the same object for the whole life of the builder.
   */
  private final PartCollection mPartCollection;

  /**
   * Creates a {@code MultipartBuilder} with the provided multipartBuilder.
   *
   * @param coreMultipartBuilder the internal multipartBuilder object to wrap
   */
  protected MultipartBuilder(CoreMultipartBuilder coreMultipartBuilder) {
    super(coreMultipartBuilder);
    mCoreMultipartBuilder = coreMultipartBuilder;
    mPartCollection = new com.esri.arcgisruntime.geometry.PartCollection(mCoreMultipartBuilder.getParts());
  }

  /**
   * Creates a {@code MultipartBuilder} to build from a point collection.
   *
   * @param points the points to add
   */
  protected MultipartBuilder(CoreMultipartBuilder coreMultipartBuilder, PointCollection points) {
    // Delegating first makes sure mPartCollection exists before points are added.
    this(coreMultipartBuilder);
    addPoints(points);
  }

  /**
   * Creates a {@code MultipartBuilder} to build from a part.
   *
   * @param part the part to copy
   */
  protected MultipartBuilder(CoreMultipartBuilder coreMultipartBuilder, Part part) {
    // Delegating first makes sure mPartCollection exists before the part is added.
    this(coreMultipartBuilder);
    addPart(part);
  }

  /**
   * Creates a {@code MultipartBuilder} to build from an existing part collection.
   *
   * @param parts the part collection to use
   */
  protected MultipartBuilder(CoreMultipartBuilder coreMultipartBuilder, PartCollection parts) {
    // Delegating first makes sure mPartCollection exists before the parts are added.
    this(coreMultipartBuilder);
    addParts(parts);
  }

  /**
   * Gets the {@code PartCollection} belonging to this {@code MultipartBuilder}.
   *
   * @see PartCollection
   * @return the {@code PartCollection} belonging to this {@code MultipartBuilder}
   */
  public PartCollection getParts() {
    return mPartCollection;
  }

  /**
   * Adds a new part to this {@code MultipartBuilder}.
   *
   * <p>
   * If a SpatialReference had been set previously, the created {@code Part} will have the same SpatialReference.
   */
  public void addPart() {
    // Every mutator here calls setDirty before it changes the core.
    setDirty();

    SpatialReference ref = getSpatialReference();
    // Adds an empty part straight to the core part list, using the builder's current spatial
    // reference or none.
    mCoreMultipartBuilder.getParts().addPart(new CoreMutablePart(ref != null ? ref.getInternal() : null));
  }

  /**
   * Adds a Part object to this {@code MultipartBuilder}.
   *
   * @param part the {@code Part} to be added to this {@code MultipartBuilder}
   * @throws NullPointerException if {@code part} is null
   */
  public void addPart(Part part) {
    if (part == null) {
      // A null part gives a NullPointerException, not an IllegalArgumentException.
      throw new NullPointerException(String.format("Parameter %s must not be null", "part"));
    }

    setDirty();

    getParts().add(part);
  }

  /**
   * Adds a {@link PointCollection} as a part.
   *
   * @param points the {@code PointCollection} to add
   * @throws NullPointerException if {@code points} is null
   * @see Part
   */
  public void addPart(PointCollection points) {
    if (points == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "points"));
    }
    // The points are wrapped in a new Part and added through addPart(Part).
    addPart(new Part(points));
  }

  /**
   * Adds a collection of Part objects to this {@code MultipartBuilder}.
   *
   * @param parts the collection of {@code Part} objects to be added to this {@code MultipartBuilder}.
   * @throws NullPointerException if {@code parts} is null
   */
  public void addParts(PartCollection parts) {
    if (parts == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "parts"));
    }

    setDirty();

    // All parts go in through the part collection's addAll.
    getParts().addAll(parts);
  }

  /**
   * Adds a {@code point} at the defined coordinates.
   *
   * <p>
   * The coordinates are defined by the {@code x, y} coordinate pair.
   *
   * @param x the {@code x} coordinate of the point
   * @param y the {@code y} coordinate of the point
   */
  public void addPoint(double x, double y) {
    setDirty();

    mCoreMultipartBuilder.addPointXY(x, y);
  }

  /**
   * Adds a {@code Point} object at the defined coordinates.
   *
   * <p>
   * The coordinates are defined by the {@code x, y, z} coordinates.
   *
   * @param x the {@code x} coordinate of the point
   * @param y the {@code y} coordinate of the point
   * @param z the {@code z} coordinate of the point
   */
  public void addPoint(double x, double y, double z) {
    setDirty();

    mCoreMultipartBuilder.addPointXYZ(x, y, z);
  }

  /**
   * Adds a {@code Point} object to this {@code MultipartBuilder}.
   *
   * @param point the {@code Point} object to be added to this {@code MultipartBuilder}
   * @throws NullPointerException if {@code point} is null
   */
  public void addPoint(Point point) {
    if (point == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "point"));
    }

    setDirty();

    mCoreMultipartBuilder.addPoint(point.getInternal());
  }

  /**
   * Adds a {@code Point} object to a part at the defined index.
   *
   * @param partIndex the index of the part to which the point will be added
   * @param point the point to add to the part at the given index
   */
  public void addPointToPart(int partIndex, Point point) {
    setDirty();

    // There is no null check here. A bad partIndex throws from get().
    getParts().get(partIndex).addPoint(point);
  }

  /**
   * Adds an {@link Iterable} of points to this {@code MultipartBuilder}.
   *
   * @param points an iterable of points to add
   * @throws NullPointerException if {@code points} is null
   */
  public void addPoints(Iterable<Point> points) {
    if (points == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "points"));
    }

    setDirty();

    // A null element fails at getInternal(). setDirty has already been called, and the points
    // before it remain added.
    for (Point p : points) {
      mCoreMultipartBuilder.addPoint(p.getInternal());
    }
  }

  /**
   * Adds an {@link Iterable} of points to a part.
   *
   * @param partIndex the index of the part to which the points will be added
   * @param points the points to add
   * @throws NullPointerException if {@code points} is null
   */
  public void addPointsToPart(int partIndex, Iterable<Point> points) {
    if (points == null) {
      throw new NullPointerException(String.format("Parameter %s must not be null", "points"));
    }

    // The part is fetched before setDirty, so a bad index throws without marking the builder
    // changed.
    Part part = getParts().get(partIndex);

    setDirty();

    for (Point p : points) {
      part.addPoint(p);
    }
  }

  @Override
  public void replaceGeometry(Geometry geometry) {
    super.replaceGeometry(geometry);
    // Clears the cached Part wrappers so none describes the replaced geometry.
    mPartCollection.resetPartCache();
  }

  protected static CoreSpatialReference getNonNullSpatialRefFromParts(PartCollection parts, SpatialReference spatialRef) {
    if (parts != null && !parts.isEmpty()) {
      // Only the first part is looked at.
      Part part = parts.get(0);
      return getNonNullSpatialRefFromSegments(part, spatialRef);
    }
    return spatialRef != null ? spatialRef.getInternal() : null;
  }

  protected static CoreSpatialReference getNonNullSpatialRefFromSegments(Iterable<Segment> segments, SpatialReference spatialRef) {
    // An explicit spatialRef wins. Otherwise the first segment's reference is used, if there is
    // one.
    SpatialReference ref = spatialRef;
    if (ref == null && segments != null) {
      Iterator<Segment> iterator = segments.iterator();
      if (iterator.hasNext()) {
        ref = iterator.next().getSpatialReference();
      }
    }
    return ref != null ? ref.getInternal() : null;
  }

  protected static CoreSpatialReference getNonNullSpatialRefFromPoints(Iterable<Point> points, SpatialReference spatialRef) {
    // An explicit spatialRef wins. Otherwise the first point's reference is used. With no
    // reference and no points, the result is null.
    SpatialReference ref = spatialRef;
    if (null == ref && points != null) {
      Iterator<Point> iterator = points.iterator();
      if (iterator.hasNext()) {
        ref = iterator.next().getSpatialReference();
      }
    }
    return ref != null ? ref.getInternal() : null;
  }

}
