package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CorePolyline;

/**
 * Defines a polyline in 2D or 3D, and contains properties to access lines and paths.
 *
 */
public final class Polyline extends Multipart {

  /**
   * Creates a new object from internal core types.
   *
   * @param corePolyline the internal object
   * @return new public type instance or null if internal object is null
   */
  public static Polyline createFromInternal(CorePolyline corePolyline) {

    // Null in gives null out, so results of core calls can be wrapped without a separate null
    // check.
    return corePolyline != null ? new Polyline(corePolyline) : null;
  }

  /**
   * Constructs a Public Polyline from native objects.
   *
   * @param corePolyline the core polyline
   */
  Polyline(CorePolyline corePolyline) {

    // Package-private so that only geometry code can wrap an existing core polyline directly.
    super(corePolyline);
  }

  /**
   * Constructs a non-GeoAlias Polyline from a PointCollection.
   *
   * <p>The Polyline constructor throws an exception (IllegalArgumentException) if the supplied point list parameterization
   * would create an invalid polyline. Because the supplied point lists are checked individually, rather than as a complete
   * group:
   *
   * 1) Either true or false may be returned, depending on polyline logic, for valid parameterizations that include
   * duplicates, co-linear segments, or pairs of points where one point is a sub-set of another point.
   *
   * 2) An exception will not be thrown when the point list parameterizations intersect one another
   *
   * @param pointCollection the PointCollection
   */
  public Polyline(PointCollection pointCollection) {

    // A null spatial reference means the builder must take it from the points.
    this(pointCollection, null);
  }

    /**
     * Constructs a non-GeoAlias Polyline from a PointCollection with a spatial reference.
     *
     * @param pointCollection the PointCollection
     * @param spatialReference the SpatialReference
     * @throws IllegalArgumentException if an error occurs.
     */
  public Polyline(PointCollection pointCollection, SpatialReference spatialReference) {
    // The geometry is built through a PolylineBuilder, so validation and spatial reference
    // resolution match the builder constructors exactly.
    super(new PolylineBuilder(pointCollection, spatialReference));
  }

  /**
   * Constructs a Polyline from an existing Part.
   *
   * @param part the initial part of the polyline, represented internally with a PointCollection and part array.
   */
  public Polyline(Part part) {

    this(part, null);
  }

    /**
     * Constructs a Polyline from an existing part and then sets it's SpatialReference field.
     *
     * @param part the initial part of the polyline
     * @param spatialReference the SpatialReference
     * @throws IllegalArgumentException if an error occurs.
     */
  public Polyline(Part part, SpatialReference spatialReference) {
    // Built through a PolylineBuilder so that spatial reference resolution from the part follows
    // the same rules as the builder.
    super(new PolylineBuilder(part, spatialReference));
  }

  /**
   * Constructs a Polyline from an existing PartCollection.
   *
   * A PartCollection is a list of Part objects which define a start index and a number of points in those parts.
   * A Part is then used to construct a Polyline.
   *
   * @param partCollection the partCollection object, represented internally with a PointCollection and part array.
   */
  public Polyline(PartCollection partCollection) {

    this(partCollection, null);
  }

  /**
   * Constructs a Polyline from an existing PartCollection with a SpatialReference.
   *
   * @param partCollection the partCollection object, represented internally with a PointCollection and part array.
   * @param spatialReference the SpatialReference
   * @throws IllegalArgumentException if an error occurs.
   */
  public Polyline(PartCollection partCollection, SpatialReference spatialReference) {
    // Built through a PolylineBuilder, which resolves the spatial reference from the parts when
    // none is given.
    super(new PolylineBuilder(partCollection, spatialReference));
  }

  @Override
  public final CorePolyline getInternal() {
    // Safe to narrow because every constructor wraps a polyline core object.
    return (CorePolyline)super.getInternal();
  }
}
