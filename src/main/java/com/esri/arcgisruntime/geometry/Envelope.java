package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreEnvelope;

/**
 * A rectangle aligned with the axes of its spatial reference, given by its minimum and maximum coordinates. Used as
 * the extent of other geometries and of maps, layers and views.
 */
public final class Envelope extends Geometry {

  /**
   * Creates an {@link Envelope} from an existing internal {@code CoreEnvelope}.
   *
   * @param coreEnvelope the internal envelope
   * @return a new Envelope, or null if {@code coreEnvelope} is null
   */
  public static Envelope createFromInternal(CoreEnvelope coreEnvelope) {
    // A null input gives a null result, so callers must check before use.
    return coreEnvelope != null ? new Envelope(coreEnvelope) : null;
  }

  /**
   * Wraps a core envelope.
   */
  Envelope(CoreEnvelope coreEnvelope) {
    // mSpatialReference stays unset on this path. Only the public constructor stores the reference
    // it was given.
    mCoreGeometry = coreEnvelope;
  }

  /**
   * Creates an envelope from its minimum and maximum x and y coordinates.
   *
   * @param xMin the minimum x coordinate
   * @param yMin the minimum y coordinate
   * @param xMax the maximum x coordinate
   * @param yMax the maximum y coordinate
   * @param spatialReference the spatial reference, can be null
   */
  public Envelope(double xMin, double yMin, double xMax, double yMax, SpatialReference spatialReference) {
    // A null spatial reference is passed to the core as null. The coordinates go in as given, with
    // no check here that min is at most max.
    this(new CoreEnvelope(xMin, yMin, xMax, yMax, spatialReference != null ? spatialReference.getInternal() : null));
    // Set after the core object exists, so the Java-side reference matches what the core was built
    // with.
    mSpatialReference = spatialReference;
  }

  /**
   * Gets the minimum x coordinate.
   *
   * @return the minimum x
   */
  public double getXMin() {
    return getInternal().getXMin();
  }

  /**
   * Gets the minimum y coordinate.
   *
   * @return the minimum y
   */
  public double getYMin() {
    return getInternal().getYMin();
  }

  /**
   * Gets the maximum x coordinate.
   *
   * @return the maximum x
   */
  public double getXMax() {
    return getInternal().getXMax();
  }

  /**
   * Gets the maximum y coordinate.
   *
   * @return the maximum y
   */
  public double getYMax() {
    return getInternal().getYMax();
  }

  @Override
  public CoreEnvelope getInternal() {
    // The cast relies on both constructors storing a CoreEnvelope in mCoreGeometry.
    return (CoreEnvelope) super.getInternal();
  }

}
