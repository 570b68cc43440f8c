package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreCubicBezierSegment;
import com.esri.arcgisruntime.internal.util.Check;

/**
 * A cubic Bezier segment defined by a start point, an end point, and two control points.
 */
public class CubicBezierSegment extends Segment {

	/* Wrapped internal Core instance. */
	private final CoreCubicBezierSegment mCoreCubicBezierSegment;

	/**
	 * Creates public wrapper for the Core object.
	 *
	 * @param underlyingSegment Core object to wrap
	 */
	private CubicBezierSegment(CoreCubicBezierSegment underlyingSegment) {
		super(underlyingSegment);
		mCoreCubicBezierSegment = underlyingSegment;
	}

	/**
	 * Creates a new instance of this class from the parameters needed to define a cubic Bezier segment.
	 * <p>
	 * If <code>startPoint</code>, <code>endPoint</code>, <code>controlPoint1</code>, or <code>controlPoint2</code> is
	 * <code>null</code>, then a {@link java.lang.IllegalArgumentException} will be thrown.
	 *
	 * @param startPoint start point of the segment
	 * @param controlPoint1 first control point of the segment
	 * @param controlPoint2 second control point of the segment
	 * @param endPoint end point of the segment
	 * @param spatialReference reference for all the points in the segment
	 */
	public CubicBezierSegment(Point startPoint, Point controlPoint1, Point controlPoint2, Point endPoint,
			SpatialReference spatialReference) {
		// The null checks live in a static factory so they finish before the this call, which must
		// come first.
		this(createCore(startPoint, controlPoint1, controlPoint2, endPoint, spatialReference));
	}

	private static CoreCubicBezierSegment createCore(Point startPoint, Point controlPoint1, Point controlPoint2,
			Point endPoint, SpatialReference spatialReference) {
		// All four points are required; only the spatial reference may be null.
		Check.throwIfNull(startPoint, "startPoint");
		Check.throwIfNull(controlPoint1, "controlPoint1");
		Check.throwIfNull(controlPoint2, "controlPoint2");
		Check.throwIfNull(endPoint, "endPoint");

		// A null spatial reference is passed to Core as null rather than rejected.
		return new CoreCubicBezierSegment(startPoint.getInternal(), controlPoint1.getInternal(),
				controlPoint2.getInternal(), endPoint.getInternal(),
				spatialReference == null ? null : spatialReference.getInternal());
	}

	// Keep a reference of the control points. These values will be lazily
	// pulled from the core object. Makes sure we only create the object once.
	private Point mControlPoint1;
	/**
	 * These fields cache the wrappers, so repeated getter calls return the same Point instance.
	 */
	private Point mControlPoint2;

	/**
	 * Returns the first control point of the segment.
	 *
	 * @return the first control point of the segment
	 */
	public Point getControlPoint1() {
		// If Core gives no point, the field stays null, and Core is asked again on the next call.
		if (mControlPoint1 == null) {
			mControlPoint1 = Point.createFromInternal(mCoreCubicBezierSegment.getControlPoint1());
		}
		return mControlPoint1;
	}

	/**
	 * Returns the second control point of the segment.
	 *
	 * @return the second control point of the segment
	 */
	public Point getControlPoint2() {
		if (mControlPoint2 == null) {
			mControlPoint2 = Point.createFromInternal(mCoreCubicBezierSegment.getControlPoint2());
		}
		return mControlPoint2;
	}

	/**
	 * Semi-private method for getting this object's internal Core representation.
	 *
	 * @return this object's internal Core representation
	 */
	@Override
	public CoreCubicBezierSegment getInternal() {
		return mCoreCubicBezierSegment;
	}

	/**
	 * Creates public wrapper for the Core object.
	 *
	 * @param coreCubicBezierSegment Core object to wrap
	 * @return public representation wrapper of a Core object
	 */
	public static CubicBezierSegment createFromInternal(CoreCubicBezierSegment coreCubicBezierSegment) {
		// Null in gives null out, so callers never get a wrapper around a missing Core segment.
		if (coreCubicBezierSegment == null) {
			return null;
		}
		return new CubicBezierSegment(coreCubicBezierSegment);
	}

	/**
	 * Returns a text representation of this cubic bezier segment. This is primarily useful for debugging.
	 *
	 * @return a text representation of this cubic bezier segment
	 */
	@Override
	public String toString() {
		String representation;

		Point startPoint = getStartPoint();
		Point endPoint = getEndPoint();

		// Guards against null start or end points, so toString never throws on an incomplete
		// segment.
		if (startPoint != null && endPoint != null) {
			representation = String.format("CubicBezier: [%f, %f], [%f, %f]", startPoint.getX(), startPoint.getY(),
					endPoint.getX(), endPoint.getY());

			// Calling the getters here fills the control point cache as a side effect.
			Point controlPoint1 = getControlPoint1();
			Point controlPoint2 = getControlPoint2();

			// Control points are appended only when both exist, so the text never shows one alone.
			if (controlPoint1 != null && controlPoint2 != null) {
				representation += String.format(" {[%f, %f], [%f, %f]}", controlPoint1.getX(), controlPoint1.getY(),
						controlPoint2.getX(), controlPoint2.getY());
			}
		} else {
			representation = "CubicBezier: invalid (null start or end point)";
		}

		return representation;
	}

}
