package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreGeometryBuilder;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * The GeometryBuilder abstract class provides two ways of defining a new Geometry
 * in your client code: it can be constructed programmatically with a suitable
 * sub-class of GeometryBuilder or can be modified from an existing Geometry object.
 * In general, the sub-classes will provide methods and properties to set the data
 * of the geometry being constructed.
 * <p>
 * The GeometryBuilder class allows you to define a Geometry in an implementation
 * independent way. You can create new geometries using geometry builders and/or
 * you can convert existing Geometries to builders to relatively easily modify them.
 * Once built you can call the toGeometry method to return a Geometry object.
 * <p>
 * Note: Build a GeometryBuilder incrementally by using the sub-classes' specific
 * methods. Most geometry builders use the spatial reference to determine how
 * much of the provided data to keep. For example, if you create a new point
 * geometry in a spatial reference with a coordinate system that is only 2D it
 * will discard the z value if set.
 */
public abstract class GeometryBuilder {

  /**
   * Final: a builder wraps one core builder for its whole life; replaceGeometry changes its
   * contents, not the reference.
   */
  protected final CoreGeometryBuilder mCoreGeometryBuilder;
  protected SpatialReference mSpatialReference;
  protected boolean mUseNonCoreEquals;
  /**
   * Cached extent. Any change to the sketch must clear it through setDirty.
   */
  private Envelope mEnvelope;

  protected GeometryBuilder(CoreGeometryBuilder coreGeometryBuilder) {
    mCoreGeometryBuilder = coreGeometryBuilder;
  }

  /**
   * Create a new builder from a Geometry.
   *
   * @param geometry the Geometry to create the builder from
   * @return a geometry builder of the appropriate type for the supplied Geometry
   */
  public static GeometryBuilder create(Geometry geometry) {
    Check.throwIfNull(geometry, "geometry");
    // The builder subclass returned matches the core builder made from the geometry's type.
    return CoreTypeConverterUtil.convertToPublic(CoreGeometryBuilder
        .createFromGeometry(geometry.getInternal()));
  }

  /**
   * Create a geometry builder for a specific geometry type in a spatial reference.
   *
   * @param geometryType     the type of geometry, can not be null
   * @param spatialReference the spatial reference, can be null
   * @return a new geometry builder for the specific type in the specified spatial reference
   */
  public static GeometryBuilder create(GeometryType geometryType, SpatialReference spatialReference) {
    Check.throwIfNull(geometryType, "geometryType");
    return CoreTypeConverterUtil.convertToPublic(
        CoreGeometryBuilder.createFromGeometryTypeAndSpatialReference(CoreTypeConverterUtil
            .convertToInternal(geometryType),
            spatialReference == null ? null : spatialReference.getInternal()));
  }

  /**
   * Sketches are constructed in the specified Spatial Reference.
   * The Spatial Reference's coordinate system determines which vertex
   * attributes are used. For example, if you specify a 3D geographic
   * coordinate system, any z-coordinate data set on the builder will be preserved.
   * However, if you specify a 2D Spatial Reference, then the z-coordinate data on
   * the builder will be discarded when the builder is converted to a Geometry.
   *
   * @return the spatial reference of the sketch
   */
  public SpatialReference getSpatialReference() {
    // Cached on first call; setDirty does not clear it.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreGeometryBuilder.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * The bounding box or "minimum bounding rectangle" of the sketch.
   *
   * @return the extent of the sketch
   */
  public Envelope getExtent() {
    if (mEnvelope == null) {
      // Reused until setDirty clears it.
      mEnvelope = new Envelope(getInternal().getExtent());
    }
    return mEnvelope;
  }

  /**
   * Flag indicating the sketch contains curve geometry, that is,
   * non linear vertex curve segments.
   *
   * @return true if the sketch contains curves
   */
  public boolean hasCurves() {
    return mCoreGeometryBuilder.getHasCurves();
  }

  /**
   * The type of builder. Useful when writing generic client
   * code that works with all implementations of the GeometryBuilder interface.
   *
   * @deprecated since 200.1.0, cast to the relevant builder class instead
   */
  @Deprecated(since = "200.1.0", forRemoval = true)
  public GeometryBuilderType getBuilderType() {
    return CoreTypeConverterUtil.convertToPublic(mCoreGeometryBuilder.getObjectType());
  }

  /**
   * Flag indicating if the vertices in the sketch contain z-value data.
   *
   * @return true if the sketch contains vertices with z values
   */
  public boolean hasZ() {
    return mCoreGeometryBuilder.getHasZ();
  }

  /**
   * Flag indicating if the vertices in the Builder contain m-value data.
   *
   * @return true if the sketch contains vertices with m values
   */
  public boolean hasM() {
    return mCoreGeometryBuilder.getHasM();
  }

  /**
   * Flag indicating if the sketch has any vertices.
   *
   * @return true if the sketch has no vertices
   */
  public boolean isEmpty() {
    return mCoreGeometryBuilder.getIsEmpty();
  }

  /**
   * Whether the sketch is a valid Geometry that can be created with
   * {@link GeometryBuilder#toGeometry()} without throwing an exception.
   *
   * @return true if the sketch is in a valid state
   */
  public boolean isSketchValid() {
    return mCoreGeometryBuilder.getIsSketchValid();
  }

  /**
   * Replace the current Geometry contained within the current builder with a new Geometry.
   *
   * @param geometry to replace the current geometry with
   */
  public void replaceGeometry(Geometry geometry) {
    if (geometry == null) {
      // A null geometry is rejected with NullPointerException before any state changes.
      throw new NullPointerException(String.format("Parameter %s must not be null", "geometry"));
    }
    // The cache is cleared first, so the next getExtent recomputes from the replacement geometry.
    setDirty();
    mCoreGeometryBuilder.replaceGeometry(geometry.getInternal());
  }

  /**
   * Create an immutable Geometry from the geometry builder.
   *
   * @return a Geometry created from the builder
   */
  public abstract Geometry toGeometry();

  /**
   * Package-private, so only classes in this package reach the core builder.
   */
  CoreGeometryBuilder getInternal() {
    return mCoreGeometryBuilder;
  }

  /**
   * Subclass mutators must call this, or getExtent keeps returning the envelope of the earlier
   * sketch.
   */
  protected void setDirty() {
    mEnvelope = null;
  }

}
