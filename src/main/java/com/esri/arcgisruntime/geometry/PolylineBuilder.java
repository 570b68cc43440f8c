package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePolyline;
import com.esri.arcgisruntime.internal.jni.CorePolylineBuilder;

/**
 * Creates or edits polylines.
 *
 * <p>PolylineBuilder supports operations such as adding, removing, and replacing parts, points, and segments. See
 * MultipartBuilder for additional polyline-specific operations, such as connecting parts.
 */
public final class PolylineBuilder extends MultipartBuilder {

  /**
   * Creates a new object from internal core types.
   *
   * @param corePolylineBuilder the internal object
   * @return new public type instance or null if internal object is null
   */
  public static PolylineBuilder createFromInternal(CorePolylineBuilder corePolylineBuilder) {

    // Null in gives null out, so callers must handle a null builder.
    return corePolylineBuilder != null ? new PolylineBuilder(corePolylineBuilder) : null;
  }

  /**
   * Constructs a PolylineBuilder from native objects.
   *
   * @param coreGeometryBuilder the core polyline builder
   */
  private PolylineBuilder(CorePolylineBuilder coreGeometryBuilder) {

    // The core builder becomes the wrapped state for all later edits.
    super(coreGeometryBuilder);
  }

  /**
   * Constructs an empty PolylineBuilder.
   *
   * @param spatialReference the SpatialReference object
   */
  public PolylineBuilder(SpatialReference spatialReference) {

    // A null spatial reference is forwarded as null, leaving the empty builder without one.
    this(new CorePolylineBuilder(spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Constructs an PolylineBuilder from an existing Polyline geometry.
   *
   * @param polyline the polyline whose parts will be added to this object, represented internally with a PointCollection
   *                 and part array.
   */
  public PolylineBuilder(Polyline polyline) {
    // A null polyline is forwarded as null to the core builder rather than rejected here.
    this(new CorePolylineBuilder(polyline != null ? polyline.getInternal() : null));
  }

  /**
   * Constructs an PolylineBuilder from an existing PointCollection.
   *
   * <p>The Polyline constructor throws an exception (IllegalArgumentException) if the supplied point list
   * parameterization would create an invalid polyline. Because the supplied point lists are checked individually,
   * rather than as a complete group:
   * 1) Either true or false may be returned, depending on polyline logic, for valid parameterizations that include
   *    duplicates, co-linear segments, or pairs of points where one point is a sub-set of another point.
   * 2) An exception will not be thrown when the point list parameterizations intersect one another.
   *
   * @param pointCollection the collection of points to be added to the polyline under construction
   */
  public PolylineBuilder(PointCollection pointCollection) {

    // Delegates with a null spatial reference, so the points must supply one.
    this(pointCollection, null);
  }

    /**
     * Constructs an PolylineBuilder from an existing PointCollection.
     *
     * <p> The output spatial reference of this object is set from the points in the pointCollection. If an output
     * spatial reference is not available, a spatial reference must be specified.
     *
     * <p>The Polyline constructor throws an exception (IllegalArgumentException) if the supplied point list
     * parameterization would create an invalid polyline. Because the supplied point lists are checked individually,
     * rather than as a complete group:
     * 1) Either true or false may be returned, depending on polyline logic, for valid parameterizations that include
     *    duplicates, co-linear segments, or pairs of points where one point is a sub-set of another point.
     * 2) An exception will not be thrown when the point list parameterizations intersect one another.
     *
     * @param pointCollection the collection of points to be added to the polyline under construction
     * @param spatialReference the spatial reference for the polyline under construction
     * @throws IllegalArgumentException if an error occurs.
     */
  public PolylineBuilder(PointCollection pointCollection, SpatialReference spatialReference) {
    // The spatial reference must be known before the core builder is created; the points are added
    // afterwards by the superclass.
    super(new CorePolylineBuilder(getNonNullSpatialRefFromPoints(pointCollection, spatialReference)), pointCollection);
  }

  /**
   * Constructs an PolylineBuilder from an existing Part.
   *
   * @param part the initial part of the polyline, represented internally with a PointCollection and part array.
   */
  public PolylineBuilder(Part part) {

    // Delegates with a null spatial reference, so the part must supply one.
    this(part, null);
  }

    /**
     * Constructs an PolylineBuilder from an existing Part.
     *
     * <p> The output spatial reference of this object is set from the part. If an output spatial reference
     * is not available, a spatial reference must be specified.
     *
     * @param part the initial part of the polyline, represented internally with a PointCollection and part array.
     * @param spatialReference the spatial reference for the polyline under construction
     * @throws IllegalArgumentException if an error occurs.
     */
  public PolylineBuilder(Part part, SpatialReference spatialReference) {

    // Resolves the spatial reference from the part's segments or the argument before creating the
    // core builder, then adds the part.
    super(new CorePolylineBuilder(getNonNullSpatialRefFromSegments(part, spatialReference)), part);
  }

  /**
   * Constructs an PolylineBuilder from an existing PartCollection.
   *
   * A PartCollection is a list of Part objects which define a start index and a number of points in those parts.
   * A Part is then used to construct a polyline.
   *
   * @param partCollection the partCollection object, represented internally with a PointCollection and part array.
   */
  public PolylineBuilder(PartCollection partCollection) {

    // Delegates with a null spatial reference, so the parts must supply one.
    this(partCollection, null);
  }

    /**
     * Constructs an PolylineBuilder from an existing PartCollection.
     *
     * <p> The output spatial reference of this object is set from the parts.  If an output spatial reference is not
     * available, a spatial reference must be specified.
     *
     * @param partCollection the partCollection object, represented internally with a PointCollection and part array.
     * @param spatialReference the spatial reference for the polyline under construction.
     * @throws IllegalArgumentException if an error occurs.
     */
  public PolylineBuilder(PartCollection partCollection, SpatialReference spatialReference) {
    // Resolves the spatial reference from the parts or the argument first, then adds the parts.
    super(new CorePolylineBuilder(getNonNullSpatialRefFromParts(partCollection, spatialReference)), partCollection);
  }

  /**
   * Constructs a Geometry from the current builder.
   *
   * @return Polyline from current builder
   */
  @Override
  public final Polyline toGeometry() {

    // The cast holds because every constructor installs a CorePolylineBuilder.
    return new Polyline((CorePolyline) mCoreGeometryBuilder.toGeometry());
  }
}
