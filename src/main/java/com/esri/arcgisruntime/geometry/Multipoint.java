package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreMultipoint;

/**
 * A collection of points.
 */
public final class Multipoint extends Geometry {

  /**
   * Holds the same object as the inherited mCoreGeometry, typed as CoreMultipoint so point access
   * needs no cast.
   */
  private final CoreMultipoint mCoreMultipoint;
  private ImmutablePointCollection mPointCollection;

  /**
   * Creates a {@link Multipoint} from an existing internal {@code CoreMultipoint}.
   *
   * @param coreGeometry - The internal multipoint implementation
   * @return A new {@link Multipoint} based on the supplied {@link CoreMultipoint}
   */
  public static Multipoint createFromInternal(CoreMultipoint coreGeometry) {
    if (coreGeometry != null) {
      return new Multipoint(coreGeometry);
    }
    return null;
  }

  private Multipoint(CoreMultipoint coreGeometry) {
    // Sets the inherited field so base-class accessors see this native multipoint. getInternal
    // casts what the base class returns to CoreMultipoint, so both fields must stay the same
    // object.
    mCoreGeometry = coreGeometry;
    mCoreMultipoint = coreGeometry;
  }

  /**
   * Creates a {@link Multipoint} from an {@link Iterable<Point>}.
   *
   * @param points - A collection of points to represent the multipoint
   * @throws java.lang.NullPointerException if {@code points} is null
   */
  public Multipoint(Iterable<Point> points) {
    // Null points fail in createFromPoints before any native object is made.
    this(createFromPoints(points, null));
  }

  /**
   * Creates a {@link Multipoint} from an {@link Iterable<Point>}, using the supplied {@link SpatialReference}.
   *
   * @param points - A collection of points to represent the multipoint
   * @param spatialReference - A {@link SpatialReference} to apply to the multipoint
   * @throws java.lang.NullPointerException if {@code points} is null
   */
  public Multipoint(Iterable<Point> points, SpatialReference spatialReference) {
    this(createFromPoints(points, spatialReference));
  }

  /**
   * Returns an immutable collection of all the {@link Point}s that describe the multipoint.
   *
   * @return The collection of points
   */
  public final ImmutablePointCollection getPoints() {
    // Built on the first call and reused, so every later call returns the same collection
    // instance.
    if (mPointCollection == null) {
      mPointCollection = new ImmutablePointCollection(mCoreMultipoint.getPoints());
    }
    return mPointCollection;
  }

  @Override
  public final CoreMultipoint getInternal() {
    return (CoreMultipoint) super.getInternal();
  }

  private static CoreMultipoint createFromPoints(Iterable<Point> points, SpatialReference spatialReference) {
    if (points == null) {
      // Checked here because the builder accepts null points and would quietly produce an empty
      // multipoint.
      throw new NullPointerException(String.format("Parameter %s must not be null", "points"));
    }

    Multipoint multipoint;

    // With no spatial reference given, the builder takes it from the first point, if there is one.
    if (spatialReference == null) {
      multipoint = new MultipointBuilder(points).toGeometry();
    } else {
      multipoint = new MultipointBuilder(points, spatialReference).toGeometry();
    }

    return multipoint != null ? multipoint.getInternal() : null;
  }
}
