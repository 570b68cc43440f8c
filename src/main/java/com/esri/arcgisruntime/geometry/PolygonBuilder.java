package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePolygon;
import com.esri.arcgisruntime.internal.jni.CorePolygonBuilder;

/**
 * Creates or edits polygons.
 *
 * <p>PolygonBuilder supports operations such as adding, removing, and replacing parts, points, and segments. See
 * MultipartBuilder for additional polygon-specific operations, such as filling holes.
 *
 * <p>PolygonBuilder allows you to create invalid polygons, such as polygons with self-intersecting parts. Therefore,
 * it's best to use GeometryEngine.simplify() before returning a polygon to the user or other applications.
 */
public final class PolygonBuilder extends MultipartBuilder {

  /**
   * Creates a new object from internal core types.
   *
   * @param corePolygonBuilder the internal object
   * @return new public type instance or null if internal object is null
   */
  public static PolygonBuilder createFromInternal(CorePolygonBuilder corePolygonBuilder) {

    // A null core builder yields null rather than a wrapper, so callers passing through core
    // results must handle a null return.
    return corePolygonBuilder != null ? new PolygonBuilder(corePolygonBuilder) : null;
  }

  /**
   * Constructs a PolygonBuilder from native objects.
   *
   * @param coreGeometryBuilder the core polygon builder
   */
  private PolygonBuilder(CorePolygonBuilder coreGeometryBuilder) {

    // The core builder becomes the wrapped state; every later edit and toGeometry call operates on
    // this same object.
    super(coreGeometryBuilder);
  }

  /**
   * Constructs an empty PolygonBuilder. The AddPart() method does not need to be called before SetPoint(),
   * since parts are automatically added when points are set.
   *
   * @param spatialReference the spatial reference for the geometry under construction
   */
  public PolygonBuilder(SpatialReference spatialReference) {

    // A null spatial reference is passed through as null to the core builder rather than rejected,
    // so an empty builder may have no spatial reference.
    this(new CorePolygonBuilder(spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Constructs a PolygonBuilder from an existing Polygon geometry.
   *
   *  <p>The points in the PointCollection are added in a wrapping sequential order to parts in the new 
   *  polygon. If a straight line connecting two sequential points from different parts, if would intersect
   *  with any line segment in an existing part, it is added to the current part.  If not, it is used as
   *  a starting point for a new part.
   *
   *  <p>Note that some valid polygons created by this geometry builder might fail to create when this
   *  constructor is called (for example when the last point in a part is connected to the first point in
   *  the same part and the line connecting them would intersect another part). The polygon passed in must
   *  not have any self-intersecting parts, and any pairs of vertices that are connected directly (that is,
   *  by a linear segment rather than by a geodesic segment) must not intersect other parts of the polygon.
   *  To create polygon builders from polygons that do not meet these requirements use polygon builder
   *  constructor with any of the PartCollection, Part, PointCollection or Segment objects.
   *
   * @param polygon the simple polygon whose parts will be added to this object
   */
  public PolygonBuilder(Polygon polygon) {
    // A null polygon is forwarded as a null core geometry instead of throwing here; whatever the
    // core builder does with it decides the outcome.
    this(new CorePolygonBuilder(polygon != null ? polygon.getInternal() : null));
  }

  /**
   * Constructs a PolygonBuilder from an existing PointCollection. The Points are added in a wrapping sequential order
   * to parts in the polygon under construction. If the line connecting two sequential points from different parts
   * doesn't intersect with any line segments that are already part of the polygon, they become a starting point for
   * a new part at the end of the polygon. If not, the start point is added to the last part of the polygon under
   * construction.
   *
   * <p>The constructor throws an exception if the points would create an invalid polygon. Because the supplied points
   * are checked individually, rather than as a complete polygon:
   * 1) Either true or false may be returned, depending on polygon logic, for a valid polygon whose points include
   *    duplicates, co-linear segments, etc.
   * 2) An exception might not be thrown when the points define a self-intersecting polygon.
   *
   * @param pointCollection the collection of points to be added to the polygon under construction
   */
  public PolygonBuilder(PointCollection pointCollection) {

    // Delegates with a null spatial reference, so the spatial reference must then come from the
    // points themselves.
    this(pointCollection, null);
  }

    /**
     * Constructs a PolygonBuilder from an existing PointCollection. The Points are added in a wrapping sequential order
     * to parts in the polygon under construction. If the line connecting two sequential points from different parts
     * doesn't intersect with any line segments that are already part of the polygon, they become a starting point for
     * a new part at the end of the polygon. If not, the start point is added to the last part of the polygon under
     * construction.
     *
     * <p> The output spatial reference of this object is set from the points in the pointCollection. If an output
     * spatial reference is not available, a spatial reference must be specified.
     *
     * <p>The constructor throws an exception if the points would create an invalid polygon. Because the supplied points
     * are checked individually, rather than as a complete polygon:
     * 1) Either true or false may be returned, depending on polygon logic, for a valid polygon whose points include
     *    duplicates, co-linear segments, etc.
     * 2) An exception might not be thrown when the points define a self-intersecting polygon.
     *
     * @param pointCollection the collection of points to be added to the polygon under construction
     * @param spatialReference the spatial reference for the polygon under construction.
     * @throws IllegalArgumentException if an error occurs.
     */
  public PolygonBuilder(PointCollection pointCollection, SpatialReference spatialReference) {
    // The spatial reference is resolved before the core builder exists, because the core builder
    // needs it at construction; the points are added afterwards by the superclass.
    super(new CorePolygonBuilder(getNonNullSpatialRefFromPoints(pointCollection, spatialReference)),
            pointCollection);
  }

  /**
   * Constructs a PolygonBuilder from an existing Part. The geometry contains one part that includes the segments of
   * that part.
   *
   * <p>The constructor throws an exception if the segments would create an invalid polygon. Because the supplied
   * segments are checked individually, rather than as a complete polygon:
   * 1) Either true or false may be returned, depending on polygon logic, for a valid polygon whose segments include
   *    duplicates, co-linear segments, etc.
   * 2) An exception might not be thrown when the segments define a self-intersecting polygon.
   *
   * @param part the initial part of the polygon under construction
   */
  public PolygonBuilder(Part part) {

    // Delegates with a null spatial reference, so the part itself must carry one.
    this(part, null);
  }

    /**
     * Constructs a PolygonBuilder from an existing Part. The geometry contains one part that includes the segments of
     * that part.
     *
     * <p> The output spatial reference of this object is set from the part.  If an output spatial reference
     * is not available, a spatial reference must be specified.
     *
     * <p>The constructor throws an exception if the segments would create an invalid polygon. Because the supplied
     * segments are checked individually, rather than as a complete polygon:
     * 1) Either true or false may be returned, depending on polygon logic, for a valid polygon whose segments include
     *    duplicates, co-linear segments, etc.
     * 2) An exception might not be thrown when the segments define a self-intersecting polygon.
     *
     * @param part the initial part of the polygon under construction
     * @param spatialReference the output spatial reference for the polygon under construction.
     * @throws IllegalArgumentException if an error occurs.
     */
  public PolygonBuilder(Part part, SpatialReference spatialReference) {
    // The spatial reference is taken from the part's segments or from the argument before the core
    // builder is created, then the part is added by the superclass.
    super(new CorePolygonBuilder(getNonNullSpatialRefFromSegments(part, spatialReference)), part);
  }

  /**
   * Constructs a PolygonBuilder from an existing PartCollection containing more than one polygon part . For example,
   * the PartCollection might have two parts and each part might be a ring. The resulting polygon under construction
   * is drawn from segments extracted from parts.
   *
   * <p>The constructor throws an exception if the parts would create an invalid polygon. Because the supplied
   * parts are checked individually, rather than as a complete polygon:
   * 1) Either true or false may be returned, depending on polygon logic, for a valid polygon whose parts include
   *    duplicates, co-linear segments, etc.
   * 2) An exception might not be thrown when the parts define a self-intersecting polygon.
   *
   * @param partCollection the part collection to be added to the polygon under construction
   */
  public PolygonBuilder(PartCollection partCollection) {

    // Delegates with a null spatial reference, so the parts must carry one.
    this(partCollection, null);
  }

  /**
   * Constructs a PolygonBuilder from an existing PartCollection containing more than one polygon part . For example,
   * the PartCollection might have two parts and each part might be a ring. The resulting polygon under construction
   * is drawn from segments extracted from parts.
   *
   * <p> The output spatial reference of this object is set from the parts.  If an output spatial reference is not
   * available, a spatial reference must be specified.
   *
   * <p>The constructor throws an exception if the parts would create an invalid polygon. Because the supplied
   * parts are checked individually, rather than as a complete polygon:
   * 1) Either true or false may be returned, depending on polygon logic, for a valid polygon whose parts include
   *    duplicates, co-linear segments, etc.
   * 2) An exception might not be thrown when the parts define a self-intersecting polygon.
   *
   * @param partCollection the part collection to be added to the polygon under construction
   * @param spatialReference the output spatial reference for the polygon under construction.
   * @throws IllegalArgumentException if an error occurs.
   */
  public PolygonBuilder(PartCollection partCollection, SpatialReference spatialReference) {

    // Resolves the spatial reference from the parts or the argument first, since the core builder
    // cannot be created without it, then adds the parts.
    super(new CorePolygonBuilder(getNonNullSpatialRefFromParts(partCollection, spatialReference)), partCollection);
  }

  /**
   * Constructs a Geometry from the current builder.
   *
   * @return Polygon from current builder
   */
  @Override
  public final Polygon toGeometry() {

    // The cast holds because this builder is only ever constructed around a CorePolygonBuilder,
    // whose geometry is a CorePolygon.
    return new Polygon((CorePolygon) mCoreGeometryBuilder.toGeometry());
  }

  /**
   * Constructs a Polyline from the edited polygon.
   *
   * @return Polyline from current builder
   */
  public final Polyline toPolyline() {

    // The downcast is valid for the same reason; every constructor installs a CorePolygonBuilder.
    return new Polyline(((CorePolygonBuilder)mCoreGeometryBuilder).toPolyline());
  }
}
