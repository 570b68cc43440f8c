package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePolygon;

/**
 * An area composed of one or more exterior rings and optional interior holes.
 * <p>
 * Polygons are the classic shape of a geometry - an outer ring extending in a single direction, possibly with one or
 * more inner rings that follow the opposite direction. The inner rings in a Polygon are its holes and can also be
 * thought of as multiple polygons that are wholly contained within another polygon. Coplanar polygons may share an
 * edge, but they cannot overlap.
 *
 * @see MultipointBuilder
 * @see PolygonBuilder
 * @see Polyline
 */
public final class Polygon extends Multipart {

  /**
   * Construct a Polygon from an internal CorePolygon.
   */
  public static Polygon createFromInternal(CorePolygon corePolygon) {
    // A null native polygon gives null.
    return corePolygon != null ? new Polygon(corePolygon) : null;
  }

  /**
   * Wraps the given native polygon directly, without going through a builder.
   */
  Polygon(CorePolygon coreMultipart) {
    super(coreMultipart);
  }

  /**
   * Constructs a polygon containing the specified {@code pointCollection}.
   *
   * @param pointCollection the point list
   */
  public Polygon(PointCollection pointCollection) {
    this(pointCollection, null);
  }

  /**
   * Constructs a polygon containing the specified {@code pointCollection} and
   * with specified spatial reference.
   *
   * @param pointCollection  the point list
   * @param spatialReference the spatial reference
   */
  public Polygon(PointCollection pointCollection, SpatialReference spatialReference) {
    // Each public constructor builds through a PolygonBuilder. The single-argument forms pass a
    // null spatial reference.
    super(new PolygonBuilder(pointCollection, spatialReference));
  }

  /**
   * Constructs a polygon containing the specified {@code part}.
   *
   * @param part the part
   */
  public Polygon(Part part) {
    this(part, null);
  }

  /**
   * Constructs a polygon containing the specified {@code part}
   * with specified spatial reference.
   *
   * @param part             the part
   * @param spatialReference the spatial reference
   */
  public Polygon(Part part, SpatialReference spatialReference) {
    super(new PolygonBuilder(part, spatialReference));
  }

  /**
   * Constructs a polygon containing the specified {@code partCollection}.
   *
   * @param partCollection the part list
   */
  public Polygon(PartCollection partCollection) {
    this(partCollection, null);
  }

  /**
   * Constructs a polygon containing the specified {@code partCollection}
   * with specified spatial reference.
   *
   * @param partCollection   the part list
   * @param spatialReference the spatial reference
   */
  public Polygon(PartCollection partCollection, SpatialReference spatialReference) {
    super(new PolygonBuilder(partCollection, spatialReference));
  }

  /**
   * Converts the polygon to a polyline.
   *
   * @return a polyline converted from the polygon
   */
  public final Polyline toPolyline() {
    // The cast relies on a Polygon's native multipart being a CorePolygon. Each call returns a new
    // Polyline wrapper.
    return Polyline.createFromInternal(((CorePolygon) mCoreMultipart).toPolyline());
  }

  @Override
  public final CorePolygon getInternal() {
    // Narrows the inherited native object to CorePolygon for callers.
    return (CorePolygon) super.getInternal();
  }
}
