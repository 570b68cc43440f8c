package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreSegment;

/**
 * A segment between two points.
 *
 * <p>A geometry that represents a polyline is typically made up of many segments. A segment may be a straight line (for
 * example, a LineSegment) or an arc segment.
 *
 * <p>A Segment and its subclasses, such as LineSegment and EllipticArcSegment, aren't geometry types but represent
 * part of a Polyline.
 */
public abstract class Segment {

  /**
   * The underlying internal object this class wraps.
   */
  private final CoreSegment mCoreSegment;

  /**
   * The start location of this segment.
   */
  private Point mStartPoint;

  /**
   * The end location of this segment.
   */
  private Point mEndPoint;

  /**
   * Spatial reference associated with this segment.
   */
  private SpatialReference mSpatialReference;

  /**
   * Constructs a Segment native core type.
   */
  protected Segment(CoreSegment coreSegment) {
    // The points and spatial reference are fetched lazily from this core object on first use.
    mCoreSegment = coreSegment;
  }

  /**
   * Returns the coordinate of this segment's start point
   *
   * @return start point
   */
  public Point getStartPoint() {

    // The wrapper is cached after the first call, so later calls return the same Point instance;
    // this assumes the core segment does not change.
    if (mStartPoint == null) {
      mStartPoint = Point.createFromInternal(mCoreSegment.getStartPoint());
    }
    return mStartPoint;
  }

  /**
   * Returns the coordinate of this segment's end point
   *
   * @return end point
   */
  public Point getEndPoint() {
    // Cached like the start point; the core is queried only once.
    if (mEndPoint == null) {
      mEndPoint = Point.createFromInternal(mCoreSegment.getEndPoint());
    }
    return mEndPoint;
  }

  /**
   * Returns the spatialReference of this segment's geometry
   *
   * @return spatial reference
   */
  public SpatialReference getSpatialReference() {
    // Cached on first access; if the core returns null, the field stays null and the core is
    // queried again on the next call.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreSegment.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Returns a value that indicates whether this segment curves.
   *
   * @return true if this segment curves.
   */
  public boolean isCurve() {
    return mCoreSegment.getIsCurve();
  }

  /**
   * Returns a value that indicates whether this segment is closed.
   *
   * @return true if this segment is closed.
   */
  public boolean isClosed() {
    return mCoreSegment.getIsClosed();
  }

  /**
   * Returns the underlying internal core that this Segment uses.
   *
   * @return the internal segment
   */
  public CoreSegment getInternal() {
    return mCoreSegment;
  }
}
