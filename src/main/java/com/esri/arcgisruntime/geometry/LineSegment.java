package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreLineSegment;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * Represents a straight line segment between a start point and an end point.
 */
public final class LineSegment extends Segment {

  /**
   * Creates a {@code LineSegment} from a start point, an angle and a length.
   *
   * @param fromPoint the point at which the line segment starts
   * @param direction the angle of the line
   * @param length the length of the line segment
   * @return a {@code LineSegment}
   * @throws IllegalArgumentException if {@code fromPoint} is null
   */
  public static LineSegment createLineAtAngleFromPoint(Point fromPoint, double direction, double length) {
    // This check turns a null point into an IllegalArgumentException before getInternal() is
    // called.
    Check.throwIfNull(fromPoint, "startPoint");
    // The direction and length are passed to the core unchanged. Their units and convention are
    // set there.
    return createFromInternal(CoreLineSegment.createLineAtAngleFromStartPoint(fromPoint.getInternal(), direction, length));
  }

  /**
   * A null core object gives null rather than a wrapper around null.
   */
  public static LineSegment createFromInternal(CoreLineSegment other) {
    if (other != null) {
      return new LineSegment(other);
    }
    return null;
  }

  /**
   * Creates an instance with the indicated {@code startX}, {@code startY}, {@code endX} and {@code endY}
   * coordinates, without a spatial reference.
   * 
   * @param startX x coordinate of the start point
   * @param startY y coordinate of the start point
   * @param endX x coordinate of the end point
   * @param endY y coordinate of the end point
   */
  public LineSegment(double startX, double startY, double endX, double endY) {
    // No spatial reference is given to the core here.
    super(new CoreLineSegment(startX, startY, endX, endY));
  }

  /**
   * Creates an instance with the indicated {@code startX}, {@code startY}, {@code endX} and {@code endY}
   * coordinates and spatial reference.
   * 
   * @param startX x coordinate of the start point
   * @param startY y coordinate of the start point
   * @param endX x coordinate of the end point
   * @param endY y coordinate of the end point
   * @param spatialReference spatial reference for the line segment
   */
  public LineSegment(double startX, double startY, double endX, double endY, SpatialReference spatialReference) {
    // A null spatial reference is passed on as a null core reference rather than dereferenced.
    super(new CoreLineSegment(startX, startY, endX, endY, spatialReference != null ? spatialReference.getInternal()
                                                                                  : null));
  }

  /**
   * Creates an instance with the indicated {@code startX}, {@code startY}, {@code startZ}, {@code endX}, {@code endY}
   * and {@code endZ} coordinates, without a spatial reference.
   * 
   * @param startX x coordinate of the start point
   * @param startY y coordinate of the start point
   * @param startZ z coordinate of the start point
   * @param endX x coordinate of the end point
   * @param endY y coordinate of the end point
   * @param endZ z coordinate of the end point
   */
  public LineSegment(double startX, double startY, double startZ, double endX, double endY, double endZ) {
    // The z values go to the core along with x and y. No spatial reference is given.
    super(new CoreLineSegment(startX, startY, startZ, endX, endY, endZ));
  }

  /**
   * Creates an instance with the indicated {@code startX}, {@code startY}, {@code startZ}, {@code endX}, {@code endY}
   * and {@code endZ} coordinates and spatial reference.
   * 
   * @param startX x coordinate of the start point
   * @param startY y coordinate of the start point
   * @param startZ z coordinate of the start point
   * @param endX x coordinate of the end point
   * @param endY y coordinate of the end point
   * @param endZ z coordinate of the end point
   * @param spatialReference spatial reference for the line segment
   */
  public LineSegment(double startX, double startY, double startZ, double endX, double endY, double endZ,
          SpatialReference spatialReference) {
    // A null spatial reference is passed on as a null core reference rather than dereferenced.
    super(new CoreLineSegment(startX, startY, startZ, endX, endY, endZ, spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Creates an instance with the provided start and end {@link Point points}, without a spatial reference.
   * 
   * @param startPoint line segment starting point
   * @param endPoint line segment ending point
   */
  public LineSegment(Point startPoint, Point endPoint) {
    // Null points are passed to the core as null internals, so no NullPointerException is raised
    // here.
    super(new CoreLineSegment(startPoint != null ? startPoint.getInternal() : null, endPoint != null ? endPoint.getInternal() : null));
  }

  /**
   * Creates an instance with the provided start and end {@link Point points} and spatial reference.
   * 
   * @param startPoint line segment starting point
   * @param endPoint line segment ending point
   * @param spatialReference spatial reference for the line segment
   */
  public LineSegment(Point startPoint, Point endPoint, SpatialReference spatialReference) {
    // Any of the three arguments may be null; each is passed on as a null internal.
    super(new CoreLineSegment(startPoint != null ? startPoint.getInternal() : null, endPoint != null ? endPoint.getInternal() : null,
            spatialReference != null ? spatialReference.getInternal() : null));
  }

  /**
   * Used only by createFromInternal to wrap an existing core segment.
   */
  private LineSegment(CoreLineSegment other) {
    super(other);
  }

  /**
   * Gets a description of this line segment.
   * 
   * @return an {@code Line: [1.234567, 2.345678], [3.456789, 4.567890]} representation of the line
   */
  public final String toString() {

    String s;

    // Either end point may be null, so both are checked before formatting.
    Point p0 = getStartPoint();
    Point p1 = getEndPoint();
    if (p0 != null && p1 != null) {
      // %f prints six decimals in the default locale. A segment from (1, 2) to (3, 4) gives "Line:
      // [1.000000, 2.000000], [3.000000, 4.000000]" where the decimal mark is a point; some
      // locales print a comma instead.
      s = String.format("Line: [%f, %f], [%f, %f]", p0.getX(), p0.getY(), p1.getX(), p1.getY());
    }
    else {
      s = "Line: invalid (null start or end point)";
    }

    return s;
  }
}
