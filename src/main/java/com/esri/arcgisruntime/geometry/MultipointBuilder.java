package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMultipoint;
import com.esri.arcgisruntime.internal.jni.CoreMultipointBuilder;

import java.util.Iterator;

/**
 * The MultipointBuilder is used to construct Multipoint objects. It is the mutable
 * form of Multipoint.
 */
public final class MultipointBuilder extends GeometryBuilder {

  private final CoreMultipointBuilder mCoreMultipointBuilder;
  private PointCollection mPoints;

  /**
   * Creates a MultipointBuilder using a {@link CoreMultipointBuilder}.
   *
   * @param coreGeometryBuilder - The internal implementation to base the MultipointBuilder on
   * @return A new MultipointBuilder based on the {@link CoreMultipointBuilder}
   */
  public static MultipointBuilder createFromInternal(CoreMultipointBuilder coreGeometryBuilder) {
    if (coreGeometryBuilder != null) {
      return new MultipointBuilder(coreGeometryBuilder);
    }
    return null;
  }

  private MultipointBuilder(CoreMultipointBuilder coreMultipointBuilder) {
    super(coreMultipointBuilder);
    this.mCoreMultipointBuilder = coreMultipointBuilder;
  }

  /**
   * Creates a MultipointBuilder from a {@link SpatialReference}.
   *
   * @param spatialReference - The spatial reference of the builder
   */
  public MultipointBuilder(SpatialReference spatialReference) {
    // Resolves the public spatial reference to its native form, passing null through when none is
    // given.
    this(new CoreMultipointBuilder(spatialReference != null ? spatialReference.getInternal() : null));
    // Set after the delegated constructor so the builder can report the public object it was
    // given. The Iterable constructor reads this field when copying points.
    mSpatialReference = spatialReference;
  }

  /**
   * Creates a MultipointBuilder from a {@link Multipoint}.
   *
   * @param multipoint - The Multipoint used to create the MultipointBuilder
   */
  public MultipointBuilder(Multipoint multipoint) {
    // A null multipoint passes a null native geometry to the native builder.
    this(new CoreMultipointBuilder(multipoint != null ? multipoint.getInternal() : null));
  }

  /**
   * Creates a MultipointBuilder from an {@link Iterable<Point>}.
   *
   * @param points - A collection of points used to construct the multipoint
   */
  public MultipointBuilder(Iterable<Point> points) {
    this(points, null);
  }

  /**
   * Creates a MultipointBuilder an {@link Iterable<Point>}, using the supplied
   * {@link SpatialReference}.
   *
   * @param points - A collection of points used to construct the multipoint
   * @param spatialReference - The spatial reference of the builder
   */
  public MultipointBuilder(Iterable<Point> points, SpatialReference spatialReference) {
    // Spatial reference comes from the argument or, failing that, from the first point. It stays
    // null for null or empty points. This runs before the points are read, so mSpatialReference is
    // already set at line 164.
    this(getNonNullSpatialRef(points, spatialReference));

    if (points != null) {
      PointCollection collection;
      // A PointCollection goes to setPoints as it is. Any other Iterable is first gathered into a
      // new PointCollection in the builder's spatial reference.
      if (points instanceof PointCollection) {
        collection = (PointCollection) points;
      } else {
        collection = new PointCollection(points, mSpatialReference);
      }

      // Replaces whatever points the native builder held.
      mCoreMultipointBuilder.setPoints(collection.getInternal());
    }
  }

  /**
   * Returns a collection of all the {@link Point}s that describe this Multipoint.
   *
   * @return The collection of points
   */
  public final PointCollection getPoints() {
    // Wrapped on first call and reused afterwards.
    if (mPoints == null) {
      mPoints = PointCollection.createFromInternal(mCoreMultipointBuilder.getPoints());
    }
    return mPoints;
  }

  @Override
  public final Multipoint toGeometry() {
    // A null native result gives a null Multipoint.
    return Multipoint.createFromInternal((CoreMultipoint) mCoreMultipointBuilder.toGeometry());
  }

  /**
   * Gets the {@link GeometryBuilderType} of this GeometryBuilder.
   *
   * @return The type of the geometry.
   * @deprecated since 200.1.0. Use the instanceof operator to determine the geometry builder type.
   */
  @Deprecated(since = "200.1.0", forRemoval = true)
  @Override
  public final GeometryBuilderType getBuilderType() {
    return GeometryBuilderType.MULTIPOINT_BUILDER;
  }

  @Override
  public final boolean hasZ() {
    return mCoreMultipointBuilder.getHasZ();
  }

  @Override
  public final boolean hasM() {
    return mCoreMultipointBuilder.getHasM();
  }

  @Override
  protected final CoreMultipointBuilder getInternal() {
    return mCoreMultipointBuilder;
  }

  private static SpatialReference getNonNullSpatialRef(Iterable<Point> points, SpatialReference spatialReference) {
    SpatialReference spatialRef = spatialReference;

    // Opens its own iterator, so points is iterated again afterwards. An Iterable that can only be
    // walked once would lose its first point.
    if (spatialRef == null && points != null) {
      Iterator<Point> iterator = points.iterator();
      if (iterator.hasNext()) {
        spatialRef = iterator.next().getSpatialReference();
      }
    }

    return spatialRef;
  }

}
