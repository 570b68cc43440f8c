package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreEllipticArcSegment;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * An elliptic arc segment, a section of an ellipse.
 * <p>
 * It can be defined by a center point, semi-major axis, minor/major ratio, rotation, start and sweep angles; by a
 * start point, end point and the shape of the ellipse; or as a circular arc by center, radius and angles, or by start,
 * end and interior points.
 */
public class EllipticArcSegment extends Segment {

	/* Wrapped internal Core instance. */
	private final CoreEllipticArcSegment mCoreEllipticArcSegment;

	/**
	 * Creates a public wrapper for the Core object.
	 *
	 * @param underlyingSegment Core object to wrap
	 */
	private EllipticArcSegment(CoreEllipticArcSegment underlyingSegment) {
		super(underlyingSegment);
		mCoreEllipticArcSegment = underlyingSegment;
	}

	/**
	 * Creates a new instance of this class from the parameters needed to define an elliptic arc segment.
	 *
	 * @param centerPoint center point of the ellipse
	 * @param semiMajorAxis semi-major axis
	 * @param minorMajorRatio ratio of the minor axis to the major axis of an ellipse, a number between 0 and 1
	 * @param rotationAngle angle from East of the positive x-axis of the ellipse to the major axis
	 * @param startAngle angle value used to place the starting point along the curve
	 * @param sweepAngle angle value starting from the start angle
	 * @param spatialReference reference used for all the points in the segment
	 * @throws IllegalArgumentException if <code>centerPoint</code> is <code>null</code>
	 */
	public EllipticArcSegment(Point centerPoint, double semiMajorAxis, double minorMajorRatio, double rotationAngle,
			double startAngle, double sweepAngle, SpatialReference spatialReference) {
		// Construction goes through a static factory so the null check runs before the this call.
		this(createCore(centerPoint, semiMajorAxis, minorMajorRatio, rotationAngle, startAngle, sweepAngle,
				spatialReference));
	}

	/**
	 * Creates a new {@link CoreEllipticArcSegment CoreEllipticArcSegment} from the parameters needed to define an
	 * elliptic arc segment.
	 * <p>
	 * If <code>centerPoint</code> is <code>null</code> then a {@link java.lang.IllegalArgumentException} will be
	 * thrown.
	 *
	 * @param centerPoint center point of the ellipse
	 * @param semiMajorAxis semi-major axis
	 * @param minorMajorRatio ratio of the minor axis to the major axis of an ellipse, a number between 0 and 1
	 * @param rotationAngle angle from East of the positive x-axis of the ellipse to the major axis
	 * @param startAngle angle value used to place the starting point along the curve
	 * @param sweepAngle angle value starting from the start angle
	 * @param spatialReference reference used for all the points in the segment
	 */
	private static CoreEllipticArcSegment createCore(Point centerPoint, double semiMajorAxis, double minorMajorRatio,
			double rotationAngle, double startAngle, double sweepAngle, SpatialReference spatialReference) {
		// Only the center is checked; the numeric arguments go to Core unchanged, so a ratio
		// outside 0 to 1 is not rejected here.
		Check.throwIfNull(centerPoint, "centerPoint");

		// A null spatial reference is passed to Core as null rather than rejected.
		return new CoreEllipticArcSegment(centerPoint.getInternal(), semiMajorAxis, minorMajorRatio, rotationAngle,
				startAngle, sweepAngle, spatialReference == null ? null : spatialReference.getInternal());
	}

	/**
	 * Creates a new instance of this class from two points and some other key parameters by solving for the center
	 * point.
	 * <p>
	 * If <code>startPoint</code> or <code>endPoint</code> is <code>null</code> then a {@link java.lang.IllegalArgumentException} will
	 * be thrown.
	 *
	 * @param startPoint the start coordinate of the segment
	 * @param endPoint the end coordinate of the segment
	 * @param semiMajorAxis the semi-major axis
	 * @param isCounterClockwise whether the drawing of the arc is counterclockwise (true), or clockwise (false)
	 * @param isMinorArc whether the shortest or longest arc is drawn between the two points
	 * @param minorMajorRatio ratio of the minor axis to the major axis of an ellipse, a number between 0 and 1
	 * @param rotationAngle the angle of the positive x-axis of the ellipse from East to the major axis
	 * @param spatialReference the reference used for all the points in the segment
	 */
	public EllipticArcSegment(Point startPoint, Point endPoint, double semiMajorAxis, boolean isCounterClockwise,
			boolean isMinorArc, double minorMajorRatio, double rotationAngle, SpatialReference spatialReference) {
		// Here Core solves for the center from the two end points, the axis, the direction and the
		// arc choice.
		this(createCore(startPoint, endPoint, semiMajorAxis, isCounterClockwise, isMinorArc, minorMajorRatio,
				rotationAngle, spatialReference));
	}

	/**
	 * Creates a new {@link CoreEllipticArcSegment CoreEllipticArcSegment} from two points and some other key
	 * parameters by solving for the center point.
	 * <p>
	 * If <code>startPoint</code> or <code>endPoint</code> is <code>null</code> then a {@link java.lang.IllegalArgumentException} will
	 * be thrown.
	 *
	 * @param startPoint the start coordinate of the segment
	 * @param endPoint the end coordinate of the segment
	 * @param semiMajorAxis the semi-major axis
	 * @param isCounterClockwise whether the drawing of the arc is counterclockwise (true), or clockwise (false)
	 * @param isMinorArc whether the shortest or longest arc is drawn between the two points
	 * @param minorMajorRatio ratio of the minor axis to the major axis of an ellipse, a number between 0 and 1
	 * @param rotationAngle the angle of the positive x-axis of the ellipse from East to the major axis
	 * @param spatialReference the reference used for all the points in the segment
	 */
	private static CoreEllipticArcSegment createCore(Point startPoint, Point endPoint, double semiMajorAxis,
			boolean isCounterClockwise, boolean isMinorArc, double minorMajorRatio, double rotationAngle,
			SpatialReference spatialReference) {

		// Both end points are required; the numeric arguments and the flags go to Core unchecked.
		Check.throwIfNull(startPoint, "startPoint");
		Check.throwIfNull(endPoint, "endPoint");

		// isMinorArc picks the shorter or longer of the two arcs that join the same points on the
		// ellipse.
		return new CoreEllipticArcSegment(startPoint.getInternal(), endPoint.getInternal(), semiMajorAxis,
				isCounterClockwise, isMinorArc, minorMajorRatio, rotationAngle,
				spatialReference == null ? null : spatialReference.getInternal());
	}

	// Lazily created from the core object on first access.
	private Point mCenterPoint;

	/**
	 * Returns the center point of the segment, which is always the center point of the ellipse.
	 * <p>
	 * The center point of the segment is the center point of the ellipse, which can be outside of the segment.
	 *
	 * @return the center point of the segment
	 */
	public Point getCenterPoint() {
		// Caches the wrapper so repeated calls return the same Point; a null from Core is fetched
		// again next time.
		if (mCenterPoint == null) {
			mCenterPoint = Point.createFromInternal(mCoreEllipticArcSegment.getCenterPoint());
		}
		return mCenterPoint;
	}

	/**
	 * Returns the size of the central angle of the segment, which determines the length of the curve. CentralAngle is
	 * equivalent to the signed sweep angle.
	 *
	 * @return the size of the central angle of the segment
	 */
	public double getCentralAngle() {
		// Unlike the center point, this and the other numeric getters ask Core on every call.
		return mCoreEllipticArcSegment.getCentralAngle();
	}

	/**
	 * Returns the end angle of the segment.
	 *
	 * @return The end angle of the segment
	 */
	public double getEndAngle() {
		return mCoreEllipticArcSegment.getEndAngle();
	}

	/**
	 * Returns whether the arc forms a circle.
	 *
	 * @return true if the segment produces a circle; else false
	 */
	public boolean isCircular() {
		return mCoreEllipticArcSegment.getIsCircular();
	}

	/**
	 * Returns whether the segment is drawn counter clockwise (anticlockwise) or not.
	 *
	 * @return true if the segment is anti clockwise; else false
	 */
	public boolean isCounterClockwise() {
		return mCoreEllipticArcSegment.getIsCounterClockwise();
	}

	/**
	 * Returns the minor to major axis ratio of the ellipse, a number between 0 and 1.
	 *
	 * @return the minor to major axis ratio
	 */
	public double getMinorMajorRatio() {
		return mCoreEllipticArcSegment.getMinorMajorRatio();
	}

	/**
	 * Returns the rotation angle of the segment's ellipse. This is the angle from East of the positive x-axis.
	 *
	 * @return the rotation of the segment's ellipse angle from East of the positive x-axis
	 */
	public double getRotationAngle() {
		return mCoreEllipticArcSegment.getRotationAngle();
	}

	/**
	 * Returns the semi-major axis of the segment's ellipse.
	 *
	 * @return the semi-major axis of the segment's ellipse
	 */
	public double getSemiMajorAxis() {
		return mCoreEllipticArcSegment.getSemiMajorAxis();
	}

	/**
	 * Returns the semi-minor axis of the segment's ellipse.
	 *
	 * @return the semi-minor axis of the segment's ellipse
	 */
	public double getSemiMinorAxis() {
		// Going by the ratio's definition, a semi-major axis of 10 with a ratio of 0.5 gives a
		// semi-minor axis of 5.
		return mCoreEllipticArcSegment.getSemiMinorAxis();
	}

	/**
	 * Returns the start angle of the segment.
	 *
	 * @return the start angle of the segment
	 */
	public double getStartAngle() {
		return mCoreEllipticArcSegment.getStartAngle();
	}

	/**
	 * Semi-private method for getting this object's internal Core representation.
	 *
	 * @return this object's internal Core representation
	 */
	@Override
	public CoreEllipticArcSegment getInternal() {
		return mCoreEllipticArcSegment;
	}

	/**
	 * Creates a new instance of this class as a circular elliptic arc defined by its center point, radius, start angle
	 * and end angle.
	 * <p>
	 * If <code>centerPoint</code> is <code>null</code>, then a {@link java.lang.IllegalArgumentException} will be
	 * thrown.
	 *
	 * @param centerPoint center point of the circle
	 * @param radius radius of the circle from the center point
	 * @param startAngle the angle value used to place the starting point along the curve
	 * @param endAngle the angle value used to place the end point along the curve
	 * @param spatialReference reference used for all the points in the segment
	 * @return an elliptic arc segment
	 */
	public static EllipticArcSegment createCircularEllipticArc(Point centerPoint, double radius, double startAngle,
			double endAngle, SpatialReference spatialReference) {
		// Only the center is checked; the radius and angles go to Core unchanged.
		Check.throwIfNull(centerPoint, "centerPoint");

		// Wraps through createFromInternal, so a null Core result gives null instead of a wrapper
		// around null.
		return createFromInternal(
				CoreEllipticArcSegment.createCircularEllipticArcWithCenterRadiusAndAngles(centerPoint.getInternal(),
						radius, startAngle, endAngle, spatialReference == null ? null : spatialReference.getInternal()));
	}

	/**
	 * Creates a new instance of this class from three points, implicitly solving for the center point and the radius
	 * of a circular arc passing through the interior point between the start and end points.
	 * <p>
	 * If <code>startPoint</code>, <code>endPoint</code>, or <code>interiorPoint</code> is null, then a {@link
	 * java.lang.IllegalArgumentException} will be thrown.
	 *
	 * @param startPoint the start coordinate of the segment
	 * @param endPoint the end coordinate of the segment
	 * @param interiorPoint the interior point of the arc
	 * @param spatialReference the reference for all the points in the segment
	 * @return an elliptic arc segment
	 */
	public static EllipticArcSegment createCircularEllipticArc(Point startPoint, Point endPoint, Point interiorPoint,
			SpatialReference spatialReference) {
		// All three points are required, since the arc is solved through the interior point.
		Check.throwIfNull(startPoint, "startPoint");
		Check.throwIfNull(endPoint, "endPoint");
		Check.throwIfNull(interiorPoint, "interiorPoint");

		// The center and radius come from Core, solved from the three points.
		return createFromInternal(CoreEllipticArcSegment.createCircularEllipticArcWithStartEndAndInterior(
				startPoint.getInternal(), endPoint.getInternal(), interiorPoint.getInternal(),
				spatialReference == null ? null : spatialReference.getInternal()));
	}

	/**
	 * Creates a public representation wrapper of a Core object.
	 *
	 * @param coreEllipticArcSegment Core object to wrap
	 * @return public representation wrapper of a Core object
	 */
	public static EllipticArcSegment createFromInternal(CoreEllipticArcSegment coreEllipticArcSegment) {
		// Null in gives null out, so callers never get a wrapper around a missing Core segment.
		if (coreEllipticArcSegment == null) {
			return null;
		}
		return new EllipticArcSegment(coreEllipticArcSegment);
	}

	/**
	 * Returns a text representation of this elliptic arc segment. This is useful for debugging.
	 *
	 * @return Returns a text representation of this elliptic arc segment
	 */
	@Override
	public String toString() {
		String representation;

		Point startPoint = getStartPoint();
		Point endPoint = getEndPoint();

		// Guards against null start or end points, so toString never throws on an incomplete
		// segment.
		if (startPoint != null && endPoint != null) {
			// Only the end points and the circular flag are printed; the center, axes and angles
			// are left out of the text.
			representation = String.format("EllipticArc: [%f, %f], [%f, %f], isCircular: %b", startPoint.getX(),
					startPoint.getY(), endPoint.getX(), endPoint.getY(), isCircular());
		} else {
			representation = "EllipticArc: invalid (null start or end point)";
		}

		return representation;
	}

}
