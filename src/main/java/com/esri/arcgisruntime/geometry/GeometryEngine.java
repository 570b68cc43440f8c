package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreAngularUnit;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreGeodeticDistanceResult;
import com.esri.arcgisruntime.internal.jni.CoreGeometryEngine;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;
import com.esri.arcgisruntime.internal.util.UnmodifiableListImpl;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;

/**
 * GeometryEngine is a static class comprising geometric operations and analysis.
 * A Geometry is a representation of a point, line (polyline), area (polygon or envelope), or a collection of points, lines or areas (multipoint, multi-polyline, or multi-polygon).
 */
@SuppressWarnings({"RedundantTypeArguments"})
public final class GeometryEngine {

	private final CoreGeometryEngine mCoreGeometryEngine;

	// The constructor is private, so createFromInternal is the only way an instance is made.
	private GeometryEngine(CoreGeometryEngine coreObject) {
		mCoreGeometryEngine = coreObject;
	}

	// A null core object gives a null wrapper instead of an exception. Callers must null-check the
	// result.
	public static GeometryEngine createFromInternal(CoreGeometryEngine coreObject) {
		if (coreObject == null) {
			return null;
		}
		return new GeometryEngine(coreObject);
	}

	/**
	 * Calculate the shoelace area of the envelope passed in, and return it.
	 *
	 * @param envelope An Envelope to calculate the area of.
	 * @return The area of the envelope provided. Will always be positive.
	 * @see #areaGeodetic(Geometry, AreaUnit, GeodeticCurveType)
	 */
	public static double area(Envelope envelope) {
        if (envelope == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "envelope"));
        }

		// Unlike the polygon overload, the Javadoc states this result is never negative.
		return CoreGeometryEngine.area(envelope.getInternal());
	}

	/**
	 * Calculates the area of the Polygon provided.
	 *
	 * @param polygon A Polygon to calculate the area of.
	 * @return The area of the Polygon provided. Will be negative if the Polygon is counter
	 * clockwise or self-intersecting.
	 * @see #areaGeodetic(Geometry, AreaUnit, GeodeticCurveType)
	 */
	public static double area(Polygon polygon) {
        if (polygon == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "polygon"));
        }

		// The sign carries meaning here: per the Javadoc, counter-clockwise or self-intersecting
		// polygons give a negative area.
		return CoreGeometryEngine.area(polygon.getInternal());
	}

	/**
	 * Calculates geodesic area of the provided geometry.
	 *
	 * @param geometry  A Geometry for which to calculate the area.
	 * @param areaUnit  The unit of measure for area.
	 * @param curveType The geodetic curve type.
	 * @return The area calculated. Will be negative if the polygon is counter clockwise or self-intersecting.
	 * @throws NullPointerException     geometry and/or curveType is null.
	 * @throws IllegalArgumentException if {@code curveType} contains LOXIMUTHAL or ORTHODROMIC curve types.
	 * @see #area(Envelope)
	 * @see #area(Polygon)
	 */
	public static double areaGeodetic(Geometry geometry, AreaUnit areaUnit, GeodeticCurveType curveType) {
		// Only geometry and curveType are required. A null areaUnit is forwarded as null two lines
		// below.
		Check.throwIfNull(geometry, "geometry");
		Check.throwIfNull(curveType, "curveType");

		// curveType values that the core rejects fail inside the core call, not in this wrapper.
		return CoreGeometryEngine.areaGeodetic(geometry.getInternal(), areaUnit == null ? null : areaUnit.getInternal(), CoreTypeConverterUtil.convertToInternal(curveType));
	}

	/**
	 * Compute the valid polygons formed from networks of existing polygons and the given input polylines.
	 *
	 * @param existingBoundaries The the plane in which to create polygons,
	 *                           provide polygons to be considered as closed areas when the new polygons are constructed.
	 * @param newBoundaries      A list of the polylines to use as boundaries and other lines when constructing new polygons.
	 * @return A list of unmodifiable Polygon in an unmodifiable list.
	 * @throws NullPointerException if {@code existingBoundaries} OR {@code newBoundaries} is null.
	 */
	public static List<Polygon> autoComplete(Iterable<Polygon> existingBoundaries, Iterable<Polyline> newBoundaries) {
		Check.throwIfNull(existingBoundaries, "existingBoundaries");
		Check.throwIfNull(newBoundaries, "newBoundaries");

		CoreVector coreExistingBoundaries = CoreCollectionTypeConverterUtil.convertToInternal(existingBoundaries, Polygon.class);
		CoreVector coreNewBoundaries = CoreCollectionTypeConverterUtil.convertToInternal(newBoundaries, Polyline.class);
		// The conversions above run before this try, so the finally below disposes both vectors on
		// every path after they exist, whether the core call returns or throws. If a conversion
		// itself throws, nothing has been assigned yet and nothing is disposed here.
		try {
			CoreArray coreAutoComplete = CoreGeometryEngine.autoComplete(coreExistingBoundaries, coreNewBoundaries);
			// The result list is built from the returned array before the finally block runs. The
			// input vectors are disposed only after this expression has been fully evaluated.
			return UnmodifiableListImpl.createFromInternal(coreAutoComplete);
		} finally {
			// The vectors are native-side copies of the inputs, created for this one call. They
			// are released here so the caller's Iterables are not tied to native memory after the
			// method returns.
			coreExistingBoundaries.dispose();
			coreNewBoundaries.dispose();
		}
	}

	/**
	 * Creates a new Geometry from the boundary of a given input Geometry.
	 * Each coordinate type will be preserved in the resultant Geometry; Z values will be interpolated.
	 * Polygons will be converted to MultiPolylines, Polylines will be converted to MultiPoints, Points and MultiPoints will result in empty MultiPoints.
	 *
	 * @param geometry For which to return the boundary.
	 * @return A Geometry class comprising the boundary of the input Geometry.
	 * @throws NullPointerException geometry is null.
	 */
	public static Geometry boundary(Geometry geometry) {
		Check.throwIfNull(geometry, "geometry");
		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.boundary(geometry.getInternal()));
	}

	/**
	 * Generate a Polygon with the buffer area for a given geometry and distance.
	 * If {@code geometry} is a Polygon and the buffer distance is negative then the returned Polygon's area will shrink.
	 * This may cause adjacent polygon areas to not intersect and thus become disjunct.
	 *
	 * @param geometry A Geometry for which to buffer.
	 * @param distance A value representing the distance to create the buffer.
	 * @return A Polygon of the buffered geometry.
	 * @throws NullPointerException if {@code geometry} is null.
	 */
	public static Polygon buffer(Geometry geometry, double distance) {
        if (geometry == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry"));
        }

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.buffer(geometry.getInternal(), distance));
	}

	/**
	 * Generate Polygons for the buffer area for each geometry and distance pair.
	 * If a Polygon in {@code geometries} and the buffer distance is negative then the Polygon's area will shrink.
	 * This may cause adjacent polygon areas to not intersect and thus be disjunct.
	 *
	 * @param geometries  A Geometries for which to buffer.
	 * @param distances   Values representing the distance to create the buffer for each Geometry provided.
	 * @param unionResult If this value is true and there are multiple resultant buffer geometries then the result is a single geometry representing the union of all of the buffers.
	 * @return A list of unmodifiable Polygons for the buffered Geometries.
	 * @throws NullPointerException                          {@code geometries} is null.
	 * @throws IllegalArgumentException and/or EmptyListException                    {@code distances} is null or empty.
	 * @throws com.esri.arcgisruntime.internal.util.EmptyListException
	 * @throws IllegalArgumentException {@code distances} contains a value of Not A Number (NAN), -Infinity and/or Infinity.
	 */
	public static List<Polygon> buffer(Iterable<Geometry> geometries, Iterable<Double> distances, boolean unionResult) {
		Check.throwIfNull(geometries, "geometries");
		// Only distances must be non-empty. An empty geometries Iterable passes this check and
		// reaches the core call, which then decides what an empty input yields.
		Check.throwIfNullOrEmpty(distances, "distances");

		CoreVector coreGeometries = CoreCollectionTypeConverterUtil.convertToInternal(geometries, Geometry.class);
		// Each Double is converted as given. Any NaN or infinite values are not filtered here, so
		// any rejection of them happens in the conversion or the core call.
		CoreVector coreDoubles = CoreCollectionTypeConverterUtil.convertToInternal(distances, Double.class);
		// The same dispose-in-finally pattern as autoComplete is used. The core call and the list
		// conversion both finish before the geometry and distance vectors are released.
		try {
			CoreArray coreBufferCollection = CoreGeometryEngine.bufferCollection(coreGeometries, coreDoubles, unionResult);
			return UnmodifiableListImpl.createFromInternal(coreBufferCollection);
		} finally {
			coreGeometries.dispose();
			coreDoubles.dispose();
		}
	}

	/**
	 * Geodetically generate a Polygon for the buffered area for a given Geometry and distance.
	 * All geometry types are supported.
	 * If {@code geometry} is a Polygon and the buffer distance is negative, then the returned polygon's area will shrink.
	 * This may cause adjacent polygon areas to not intersect and thus become disjunct.
	 *
	 * @param geometry     A Geometry for which to buffer.
	 * @param distance     A value representing the distance to create the buffer.
	 * @param distanceUnit The unit of measure for buffering.
	 * @param maxDeviation A double-precision value. If as the buffer polygon extent falls between contour polylines, the largest maximum deviation from the contour polylines to the densified buffer geometry is provided in the map's vertical coordinate system units.
	 * @param curveType    The geodetic curve type.
	 * @return A buffered Polygon.
	 * @throws NullPointerException     {@code geometry}, {@code distanceUnit} and/or {@code curveType} is null.
	 * @throws IllegalArgumentException {@code curveType} contains LOXIMUTHAL or ORTHODROMIC curve types.
	 */
	public static Polygon bufferGeodetic(Geometry geometry, double distance, LinearUnit distanceUnit, double maxDeviation, GeodeticCurveType curveType) {
		Check.throwIfNull(geometry, "geometry");
		Check.throwIfNull(distanceUnit, "distanceUnit");
		Check.throwIfNull(curveType, "curveType");

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.bufferGeodetic(geometry.getInternal(), distance, distanceUnit.getInternal(), maxDeviation, CoreTypeConverterUtil.convertToInternal(curveType)));
	}

	/**
	 * Geodetically generate Polygons for the buffer area for each geometry and distance pair.
	 * If a Polygon in a Geometry of {@code geometries} and the buffer distance is negative then the Polygon's area will shrink
	 * An area shrink may cause adjacent polygon areas to not intersect and thus be disjunct.
	 *
	 * @param geometries   The list of Geometry for which to buffer.
	 * @param distances    A list of values representing the distances to create the buffers for each geometry input.
	 * @param distanceUnit The unit of measure for buffering.
	 * @param maxDeviation A double-precision value, contours are commonly used with this parameter. If as the buffer polygon extent falls between contour polylines, then the largest maximum deviation from the contour polylines to the densified buffer geometry is provided in the map's vertical coordinate system units.
	 * @param curveType    The geodetic curve type.
	 * @param unionResult  If this value is true and there are multiple resultant buffer geometries then the result is a single geometry representing the union of all of the buffers.
	 * @return A list of Polygon for the buffered Geometry.
	 * @throws NullPointerException                          geometries OR distances OR distanceUnit OR curveType is null.
	 * @throws IllegalArgumentException and/or EmptyListException                    distances is empty.
	 * @throws com.esri.arcgisruntime.internal.util.EmptyListException
	 * @throws IllegalArgumentException {@code distances} contains a value of Not A Number (NAN), -Infinity and/or Infinity.
	 * @throws IllegalArgumentException curveType contains LOXIMUTHAL or ORTHODROMIC curve types.
	 */
	public static List<Polygon> bufferGeodetic(Iterable<Geometry> geometries, Iterable<Double> distances, LinearUnit distanceUnit, double maxDeviation, GeodeticCurveType curveType, boolean unionResult) {
		Check.throwIfNull(geometries, "geometries");
		// As in the planar collection buffer, distances must be non-empty while geometries may be
		// empty. The unit and curve type are checked next, before any native vector is created, so
		// a null argument never leaves a vector to dispose.
		Check.throwIfNullOrEmpty(distances, "distances");
		Check.throwIfNull(distanceUnit, "distanceUnit");
		Check.throwIfNull(curveType, "curveType");

		CoreVector coreGeometries = CoreCollectionTypeConverterUtil.convertToInternal(geometries, Geometry.class);
		CoreVector coreDoubles = CoreCollectionTypeConverterUtil.convertToInternal(distances, Double.class);
		// Both vectors are released in the finally block below, even when the core geodetic buffer
		// throws for an unsupported curve type.
		try {
			CoreArray coreBufferGeodeticCollection = CoreGeometryEngine.bufferGeodeticCollection(coreGeometries, coreDoubles, distanceUnit.getInternal(), maxDeviation, CoreTypeConverterUtil.convertToInternal(curveType), unionResult);
			return UnmodifiableListImpl.createFromInternal(coreBufferGeodeticCollection);
		} finally {
			coreGeometries.dispose();
			coreDoubles.dispose();
		}
	}

 /**
 * Evaluate the spatial extents of two geometries and return one envelope that contains the two provided.
 *
 * @param geometry1 A Geometry to use when combining the extents.
 * @param geometry2 A second geometry to use when combining the extents.
 * @return An Envelope class representing the minimum extent which includes the two geometries provided.
 * @throws NullPointerException {@code geometry1} OR {@code geometry2} is null.
 */
 public static Envelope combineExtents(Geometry geometry1, Geometry geometry2) {
	 Check.throwIfNull(geometry1, "geometry1");
	 Check.throwIfNull(geometry2, "geometry2");
	 return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.combineExtents(geometry1.getInternal(), geometry2.getInternal()));
 }

 /**
 * Evaluate the spatial extents of multiple geometries and return one Envelope class that contains the geometries provided.
 *
 * @param geometries A list of geometries to use when combining the extents.
 * @return An unmodifiable Envelope class representing the minimum extent which includes the geometries provided.
 * @throws NullPointerException {@code geometries} is null.
 * @throws IllegalArgumentException and EmptyListException {@code geometries} is empty.
 * @throws com.esri.arcgisruntime.internal.util.EmptyListException
 */
 public static Envelope combineExtents(Iterable<Geometry> geometries) {
	 // An empty Iterable is rejected here, so the core call always receives at least one geometry
	 // to take an extent from.
	 Check.throwIfNullOrEmpty(geometries, "geometries");
	 CoreVector coreGeometries = CoreCollectionTypeConverterUtil.convertToInternal(geometries, Geometry.class);
	 // The envelope is converted to its public form inside the try. The vector is disposed only
	 // after that conversion returns.
	 try {
		 return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.combineExtentsCollection(coreGeometries));
	 } finally {
		 coreGeometries.dispose();
	 }
 }

	/**
	 * Evaluates if the first geometry completely contains the second geometry.
	 * Note: This only succeeds if every point in the second Geometry exists in the first Geometry.
	 * <p>
	 * The containment comparison uses a strict definition.
	 * For example, if the boundary of second geometry is the same as the boundary of the first then {@code contains(first, second)} will return false.
	 * Similarly, strict containment does not consider collinear points or features along any line feature type.
	 * <p>
	 * Although mention of {@link SpatialReference} is not included anywhere in the documentation,
	 * an exception can be thrown in the case where there is no pairwise transformation between a {@code container} and {@code within}.
	 * <p>
	 * If the {@code container} is simple, then this is the opposite of {@link #within(Geometry, Geometry)}.
	 *
	 * @param container The Geometry tested to determine containment.
	 * @param within    The Geometry tested to determine if it is contained within.
	 * @return True if {@code within} is contained within {@code container}, otherwise false.
	 * @throws NullPointerException if {@code container} OR {@code within} is null.
	 * @throws com.esri.arcgisruntime.internal.jni.CoreGeometryException
	 */
	public static boolean contains(Geometry container, Geometry within) {
        if (container == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "container"));
        }

        if (within == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "within"));
        }

		return CoreGeometryEngine.contains(container.getInternal(), within.getInternal());
	}

	/**
	 * Returns the smallest geometry that is a convex set containing the provided geometry's points.
	 * The convex hull of a set of points is the smallest convex set that contains those points.
	 * <p>
	 * If the parameter is a Multipoint containing three or more points that are collinear, the resulting convex hull is a polylinear segment.
	 * <p>
	 * Calculating the convex hull allows you to determine if the single geometry should include another geometry.
	 *
	 * @param geometry A MultiPoint to find the convex hull on.
	 * @return A Polygon or Polyline representing the convex hull.
	 * @throws NullPointerException   {@code geometry} is null.
	 */
	public static Geometry convexHull(Geometry geometry) {
		Check.throwIfNull(geometry, "geometry");

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.convexHull(geometry.getInternal()));
	}

	/**
	 * Returns one or more convex hull geometries, based on a geometry collection of elements.
	 * If one {@code combineGeometry} elements based on distance is false, each geometry element is assigned to a geometry or to a cluster of disjoint polygons.
	 * <p>
	 * If {@code combineGeometry} is true, one convex hull for all the inner points is returned.
	 *
	 * @param geometries The list of Geometry to be considered to construct the convex hull.
	 * @param combineGeometry        If true, only one convex hull for all the inner points is returned.
	 * @return A list of unmodifiable Geometry of the smallest convex geometry.
	 * @throws NullPointerException   {@code geometries} is null.
	 */
	public static List<Geometry> convexHull(Iterable<Geometry> geometries, boolean combineGeometry) {
		Check.throwIfNull(geometries, "geometries");

		// Unlike combineExtents and union, an empty geometries Iterable is not rejected. It goes
		// straight to the core call.
		CoreVector coreGeometries = CoreCollectionTypeConverterUtil.convertToInternal(geometries, Geometry.class);
		// The vector is freed in the finally block even if the hull computation throws.
		try {
			CoreArray coreConvexHullCollection = CoreGeometryEngine.convexHullCollection(coreGeometries, combineGeometry);
			return UnmodifiableListImpl.createFromInternal(coreConvexHullCollection);
		} finally {
			coreGeometries.dispose();
		}
	}

	/**
	 * Evaluates if the geometries intersect in such a way that a line is formed.
	 * For this to be true, the geometries must intersect, the intersection must not be equal to either of the input geometries and the dimension of the intersection is one less than the maximum dimension of the geometries.
	 *
	 * @param geometry1 A Geometry to test to see if it crosses geometry2.
	 * @param geometry2 A geometry to compare to geometry1 when finding crossed geometries.
	 * @return True if geometry1 crosses geometry2.
	 * @throws NullPointerException   and/or {@code geometry1} OR {@code geometry2} null.
	 */
	public static boolean crosses(Geometry geometry1, Geometry geometry2) {
		Check.throwIfNull(geometry1, "geometry1");
		Check.throwIfNull(geometry2, "geometry2");

		return CoreGeometryEngine.crosses(geometry1.getInternal(), geometry2.getInternal());
	}

	/**
	 * Cut a geometry using a Polyline as a cutter.
	 * For a Polyline, a geometry is split whenever the polyline self-intersects and leaves the geometry, or a second part of the polyline enters the geometry.
	 * For a Polygon, each time the polygon crosses the polyline, the polygon boundary is split into two or more parts.
	 *
	 * @param geometry A geometry to cut. This can be a polyline, polygon or envelope.
	 * @param cutter   A geometry providing a polyline to use as a cutter.
	 * @return A list of the geometries that result from cutting the geometry.
	 * @throws NullPointerException if {@code geometry} OR {@code cutter} is null.
	 * @throws com.esri.arcgisruntime.internal.jni.CoreGeometryException
	 */
	public static List<Geometry> cut(Geometry geometry, Polyline cutter) {
		Check.throwIfNull(geometry, "geometry");
		Check.throwIfNull(cutter, "cutter");

		// The core result array becomes an unmodifiable list. No input vectors are created here,
		// so nothing needs disposing.
		return UnmodifiableListImpl.createFromInternal(CoreGeometryEngine.cut(geometry.getInternal(), cutter.getInternal()));
	}

	/**
	 * Creates a densified geometry.
	 * A densified geometry is one in which any line segment longer than the given maximum segment length parameter has been subdivided into equal segments smaller than or equal to the maximum segment length.
	 * The result keeps the input geometry's spatial reference.
	 * If the input geometry has M and Z coordinates, the result will have those as well.
	 * <p>
	 * Note: The method parameter is in the planar units of the geometry's spatial reference.
	 * For geodetic densification, consider using {@link #densifyGeodetic(Geometry, double, LinearUnit, GeodeticCurveType)}.
	 * <p>
	 * {@link #densify(Geometry, double)} is a planar method and allows M and Z coordinates.
	 *
	 * @param geometry         The Geometry to densify.
	 * @param maxSegmentLength The maximum length, in the units of the geometry's spatial reference, between new vertices.
	 *                         Anywhere where existing vertices are more than the {@code maxSegmentLength} apart, new vertices will be added to increase resolution and reduce planar approximation errors.
	 * @return A densified Geometry.
	 * @throws NullPointerException geometry is null.
	 */
	public static Geometry densify(Geometry geometry, double maxSegmentLength) {
		Check.throwIfNull(geometry, "geometry");

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.densify(geometry.getInternal(), maxSegmentLength));
	}

	/**
	 * Geodetically create a densified version of the provided geometry.
	 * Densification takes an existing geometry and adds vertices with linear equal spacing along each line segment.
	 * Geodesic densification actually inserts vertices along a geodesic path.
	 * If the distance/unit specified is greater than the length of a line segment, that segment is not densified.
	 * <p>
	 * A densified geometry is one in which any line segment longer than the given maximum segment length parameter has been subdivided into equal segments smaller than or equal to the maximum segment length.
	 * The result keeps the input's spatial reference.
	 * If the input geometry has M and Z coordinates, the result will have those as well.
	 *
	 * @param geometry         The Geometry to densify.
	 * @param maxSegmentLength The maximum length between new vertices. Anywhere where existing vertices are more than the {@code maxSegmentLength} apart, new vertices will be added.
	 * @param maxSegmentUnit   The unit of measure for maxSegmentLength.
	 * @param curveType        The geodetic curve type.
	 * @return The densified Geometry.
	 * @throws NullPointerException     {@code geometry} and/or {@code curveType} is null.
	 * @see #densify(Geometry, double)
	 */
	public static Geometry densifyGeodetic(Geometry geometry, double maxSegmentLength, LinearUnit maxSegmentUnit, GeodeticCurveType curveType) {
		// maxSegmentUnit is optional, since only geometry and curveType are null-checked.
		Check.throwIfNull(geometry, "geometry");
		Check.throwIfNull(curveType, "curveType");

		// A null unit is passed through as null rather than dereferenced.
		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.densifyGeodetic(geometry.getInternal(), maxSegmentLength, maxSegmentUnit == null ? null : maxSegmentUnit.getInternal(), CoreTypeConverterUtil.convertToInternal(curveType)));
	}

	/**
	 * Subtracts the second geometry from the first.
	 *
	 * @param geometry1 A Geometry from which to subtract geometry2.
	 * @param geometry2 A Geometry to subtract.
	 * @return A Geometry that is the difference between geometry1 and geometry2.
	 * @throws NullPointerException   {@code geometry1} OR {@code geometry2} is null.
	 */
	public static Geometry difference(Geometry geometry1, Geometry geometry2) {
        if (geometry1 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
        }

        if (geometry2 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
        }

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.difference(geometry1.getInternal(), geometry2.getInternal()));
	}

	/**
	 * Evaluates if the geometries' intersection is empty.
	 *
	 * @param geometry1 A Geometry to test if it is disjoint from geometry2.
	 * @param geometry2 A geometry to compare to geometry 1 when evaluating disjoint.
	 * @return True if there are no point in common between geometry 1 and geometry2 or if one is EMPTY.
	 * @throws NullPointerException   {@code geometry1} OR {@code geometry2} is null.
	 */
	public static boolean disjoint(Geometry geometry1, Geometry geometry2) {
		Check.throwIfNull(geometry1, "geometry1");
		Check.throwIfNull(geometry2, "geometry2");

		return CoreGeometryEngine.disjoint(geometry1.getInternal(), geometry2.getInternal());
	}

	/**
	 * Calculates the minimum distance between the two Geometries provided.
	 * The geometries can be a Point, Multipoint, Polyline, Polygon or Envelope.
	 *
	 * @param geometry1 A Geometry to test the distance to geometry2.
	 * @param geometry2 A second Geometry for which the minimum distance to geometry1 is calculated.
	 * @return This value represents the minimum distance between geometry 1 and geometry2. If one of the geometries provided overlaps the other's boundary, then the distance is 0.
	 * In any case, the distance returned represents the minimum distance between the two geometries.
	 * @throws NullPointerException   {@code geometry1} OR {@code geometry2} is null.
	 * @see #distanceGeodetic(Point, Point, LinearUnit, AngularUnit, GeodeticCurveType)
	 */
	public static double distanceBetween(Geometry geometry1, Geometry geometry2) {
        if (geometry1 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
        }

        if (geometry2 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
        }

		return CoreGeometryEngine.distance(geometry1.getInternal(), geometry2.getInternal());
	}

	/**
	 * Geodetically calculates the distance between two points along the specified curve type.
	 *
	 * @param point1       The first point between which to measure the distance.
	 * @param point2       A second point between which to measure the distance.
	 * @param distanceUnit The linear unit for the distance value. The distance is returned in the same units.
	 * @param azimuthUnit  The angular unit for the bearing values.
	 * @param curveType    The geodetic curve type.
	 * @return The result of the geodetic distance calculation.
	 * @throws NullPointerException     {@code point1} OR {@code point2} OR {@code azimuthUnit} OR {@code distanceUnit} and/or curveType is null.
	 * @throws IllegalArgumentException curveType is LOXIMUTHAL or ORTHODROMIC.
	 */
	public static GeodeticDistanceResult distanceGeodetic(Point point1, Point point2, LinearUnit distanceUnit, AngularUnit azimuthUnit, GeodeticCurveType curveType) {
		Check.throwIfNull(point1, "point1");
		Check.throwIfNull(point2, "point2");
		Check.throwIfNull(distanceUnit, "distanceUnit");
		Check.throwIfNull(azimuthUnit, "azimuthUnit");
		Check.throwIfNull(curveType, "curveType");

		CoreGeodeticDistanceResult coreDistanceResult = CoreGeometryEngine.distanceGeodetic(point1.getInternal(), point2.getInternal(), distanceUnit.getInternal(), azimuthUnit.getInternal(), CoreTypeConverterUtil.convertToInternal(curveType));
		// The core result is wrapped directly. Any null returned by the core is handled by
		// GeodeticDistanceResult.createFromInternal.
		return GeodeticDistanceResult.createFromInternal(coreDistanceResult);
	}

	/**
	 * Creates a unmodifiable list of new points starting from one or more source points.
	 * The new points are computed by adding a geodetic distance on the provided curve type and direction from each input point.
	 *
	 * @param fromPoints  The source Point from which the new points are calculated.
	 * @param distance    The geodetic distance to move from the start point.
	 * @param unit        The unit of measure for the distance parameter.
	 * @param azimuth     The angle measured clockwise from true north to the point being constructed from the fromPoint parameter.
	 * @param azimuthUnit The angular unit for azimuth.
	 * @param curveType   The geodetic curve type.
	 * @return A unmodifiable list of Points for each Point in the source list.
	 * @throws NullPointerException     fromPoints and/or curveType is null OR unit is not supported.
	 * @throws IllegalArgumentException curveType is LOXIMUTHAL or  ORTHODROMIC.
	 */
	public static List<Point> moveGeodetic(List<Point> fromPoints, double distance, LinearUnit unit, double azimuth, AngularUnit azimuthUnit, GeodeticCurveType curveType) {

        // the units are optional and are passed on as null when absent
		Check.throwIfNull(fromPoints, "points");
        // Only the point list and the curve type are required. Both units may be null and are
        // forwarded to the core call as null.
        Check.throwIfNull(curveType, "curveType");

        // A null unit is mapped to a null core unit instead of calling getInternal on it. This
        // mapping is what lets unit be optional.
        CoreLinearUnit coreLinearUnit = unit != null ? unit.getInternal() : null;
        // azimuthUnit gets the same treatment: a null value is forwarded as null.
        CoreAngularUnit coreAngularUnit = azimuthUnit != null ? azimuthUnit.getInternal() : null;
		// The list is converted after the checks, so a null curve type fails before any native
		// vector exists that would need disposing.
		CoreVector coreFromPoints = CoreCollectionTypeConverterUtil.convertToInternal(fromPoints, Point.class);
		// From here on, coreFromPoints is released in the finally block whether or not the core
		// call throws.
		try {
			CoreArray coreMoveGeodetic = CoreGeometryEngine.moveGeodetic(coreFromPoints, distance, coreLinearUnit, azimuth, coreAngularUnit, CoreTypeConverterUtil.convertToInternal(curveType));
			return UnmodifiableListImpl.createFromInternal(coreMoveGeodetic);
		} finally {
			coreFromPoints.dispose();
		}
	}

	/**
	 * Creates a new point starting from an input point. The new point is computed by adding a geodetic distance on the provided curve type and direction from the input point.
	 * <p>
	 * This delegates to {@link #moveGeodetic(List, double, LinearUnit, double, AngularUnit, GeodeticCurveType)} with a single-element list.
	 *
	 * @param fromPoint   The start point to use when constructing the new point.
	 * @param distance    The geodetic distance to move from the start point.
	 * @param unit        The unit of measure for the distance parameter.
	 * @param azimuth     The angle measured clockwise from true north to the point being constructed from the fromPoint parameter.
	 * @param azimuthUnit The angular unit for azimuth.
	 * @param curveType   The geodetic curve type.
	 * @return A new moved point, or null if no point was computed.
	 * @throws NullPointerException     fromPoint and/or curveType is null.
	 * @throws IllegalArgumentException curveType is LOXIMUTHAL or ORTHODROMIC.
	 */
	public static Point moveGeodetic(Point fromPoint, double distance, LinearUnit unit, double azimuth, AngularUnit azimuthUnit, GeodeticCurveType curveType) {
		// The single-point overload checks its own argument. Without this check, a null point
		// would be added to the list and reach the collection converter instead of failing with
		// the parameter name.
		Check.throwIfNull(fromPoint, "point");

		// The point is wrapped in a one-element list so the list overload does all the unit and
		// curve-type handling. Both overloads therefore share the same null rules for units and
		// curveType.
		List<Point> list = new ArrayList<>();
		list.add(fromPoint);
		// curveType is validated inside the delegated call, so a null curve type surfaces from
		// there, with that method's message.
		List<Point> coreMoveGeodetic = moveGeodetic(list, distance, unit, azimuth, azimuthUnit, curveType);
		// An empty result is turned into null, not an exception. Callers of the single-point form
		// must handle a null return.
		if (!coreMoveGeodetic.isEmpty()) {
			// With one input point, at most the first result is read. For example, an input list
			// of size 1 is expected to produce one moved point at index 0.
			return coreMoveGeodetic.get(0);
		}

		return null;
	}

	/**
	 * Creates a geodesic ellipse from the given parameters.
	 *
	 * @param ellipseParams A GeodesicEllipseParameters class used to construct the ellipse.
	 * @return A Geometry of the calculated ellipse.
	 * @throws NullPointerException if {@code ellipseParams} is null.
	 * @throws IllegalArgumentException if {@code ellipseParams} .GeometryType is not MultiPoint, Polyline or Polygon.
	 */
	public static Geometry ellipseGeodesic(GeodesicEllipseParameters ellipseParams) {
		// The null message uses "parameters", not the Java parameter name ellipseParams.
		Check.throwIfNull(ellipseParams, "parameters");

		// The geometry type is read once and used both for the check and for the error message.
		GeometryType ellipseGeomType = ellipseParams.getGeometryType();
		// Only these three types are passed to the core call. Any other type, including a null
		// type, falls through to the IllegalArgumentException below without touching native code.
		if (ellipseGeomType == GeometryType.MULTIPOINT || ellipseGeomType == GeometryType.POLYLINE || ellipseGeomType == GeometryType.POLYGON) {
			return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.ellipseGeodesic(ellipseParams.getInternal()));
		}

		// The message concatenates the type, so a null type prints as "null".
		throw new IllegalArgumentException("GeometryType " + ellipseGeomType + " is not valid to create a geodesic ellipse.");
	}

	/**
	 * Evaluates if the geometries are spatially equal.
	 *
	 * @param geometry1 A Geometry to compare to geometry2.
	 * @param geometry2 A second Geometry to test if it is spatially equal to geometry1.
	 * @return True if geometry1 is Equals to geometry2. Otherwise false is returned.
	 * @throws NullPointerException   {@code geometry1} OR {@code geometry2} is null.
	 * @throws com.esri.arcgisruntime.internal.jni.CoreGeometryException
	 */
	public static boolean equals(Geometry geometry1, Geometry geometry2) {
        if (geometry1 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
        }

        if (geometry2 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
        }

		return CoreGeometryEngine.equals(geometry1.getInternal(), geometry2.getInternal());
	}

	/**
	 * Extends the input polyline using the given {@code extender}.
	 *
	 * @param polyline    A Polyline to extend. This polyline remains untouched.
	 * @param extender    A Polyline which is the geometry that is used to extend the polyline (source) input.
	 * @param extendFlags One or more options that define how the polyline is extended.
	 * @return A new Polyline which is the result of the extension.
	 * @throws NullPointerException   polyline OR extender OR extendFlags is null.
	 * @throws IllegalArgumentException extendFlags is empty, contains null or contains incompatible options.
	 */
	public static Polyline extend(Polyline polyline, Polyline extender, ExtendOptions... extendFlags) {
		Check.throwIfNull(polyline, "polyline");
		Check.throwIfNull(extender, "extender");
		// The varargs array itself can be null when a caller passes an explicit null array. That
		// case is reported as an NPE, while a null element inside the array is reported as an
		// IllegalArgumentException further down.
		Check.throwIfNull(extendFlags, "extendOptions");

		// Calling extend with no flags at all gives a zero-length array, not null. The zero-length
		// case is caught separately here.
		if (extendFlags.length == 0) {
			throw new IllegalArgumentException("extendOptions must not be empty");
		} else {
			// convert extendFlags to an EnumSet  and validate it does not have conflicting
			// flags contained within it.
			EnumSet<ExtendOptions> coreExtendOptions = EnumSet.noneOf(ExtendOptions.class);
			// Collecting the flags into an EnumSet drops duplicates. For example, passing the same
			// option twice results in a set of size 1.
			for (ExtendOptions options : extendFlags) {
				// EnumSet.add would throw an NPE on a null element. Checking first turns that into
				// the documented IllegalArgumentException.
				if (options == null) {
					throw new IllegalArgumentException("extendOptions must not be null");
				}
				coreExtendOptions.add(options);
			}
			// These two options are mutually exclusive. The pair is rejected before the native
			// call, so the core never sees a conflicting set.
			if (coreExtendOptions.contains(ExtendOptions.KEEP_END_ATTRIBUTES) && coreExtendOptions.contains(ExtendOptions.NO_END_ATTRIBUTES)) {
				throw new IllegalArgumentException("extendOptions contains options that are incompatible with each other");
			}
			// The whole set is converted in one step after validation, so the order in which the
			// flags were passed does not matter.
			return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.extend(polyline.getInternal(), extender.getInternal(), CoreTypeConverterUtil.convertToInternal(coreExtendOptions)));
		}
	}

	/**
	 * Get the fraction of a fromPoint's distance along a Polyline to a place along a Polyline line closest to the Polyline.
	 *
	 * @param polyline A Polyline along which to find the distance ratio to the place on polyline closest to fromPoint.
	 * @param fromPoint      A Point geometry for which the nearest location on polyline is found and the ratio of how far between polyline is between the start of polyline and the location on polyline closest to fromPoint is returned.
	 * @param tolerance      The maximum distance between fromPoint and the nearest polyline.
	 * @return The ratio of how far between polyline is between the start of polyline and the location on polyline closest to fromPoint. If polyline is empty or if the distance between {@code fromPoint} and {@code polyline} is greater than {@code tolerance}, Double.NaN is returned.
	 * @throws NullPointerException polyline OR fromPoint is null.
	 */
	public static double fractionAlong(Polyline polyline, Point fromPoint, double tolerance) {
		// The null messages here say "line" and "point" rather than the Java parameter names.
		Check.throwIfNull(polyline, "line");
		Check.throwIfNull(fromPoint, "point");

		// No check is made on tolerance. As documented above, the NaN return for an empty polyline
		// or an out-of-tolerance point comes from the core call, not from this method.
		return CoreGeometryEngine.fractionAlong(polyline.getInternal(), fromPoint.getInternal(), tolerance);
	}

	/**
	 * Creates a generalized version of the given geometry.
	 *
	 * @param geometry             The Polyline or Polygon to generalize.
	 * @param maxDeviation         The maximum distance deviation in map units.
	 * @param removeDegenerateParts If this value is true, parts that degenerate after generalizing are removed.
	 * @return The generalized Polyline or Polygon.
	 * @throws NullPointerException geometry is null.
	 */
	public static Geometry generalize(Geometry geometry, double maxDeviation, boolean removeDegenerateParts) {
		Check.throwIfNull(geometry, "geometry");

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.generalize(geometry.getInternal(), maxDeviation, removeDegenerateParts));
	}

	/**
	 * Determines the intersection of two geometries.
	 * The method parameters can be Multipoint, Polyline or Polygon.
	 *
	 * @param geometry1 A Geometry to test to find the intersection to geometry2.
	 * @param geometry2 A geometry to test to find the intersection to geometry1.
	 * @return A Geometry that is the intersection of geometry1 and geometry2.
	 * @throws NullPointerException   geometry1 OR geometry2 is null.
	 */
	public static Geometry intersection(Geometry geometry1, Geometry geometry2) {
        if (geometry1 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
        }

        if (geometry2 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
        }

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.intersection(geometry1.getInternal(), geometry2.getInternal()));
	}

	/**
	 * Get a collection of geometries of lower dimension from the intersection of two geometries.
	 * This operation provides the same functionality as intersection() but extended to provide all geometries
	 * of the lower dimension rather than just the first intersecting geometry.
	 *
	 * @param geometry1 A Geometry to test to find the intersections to geometry2.
	 * @param geometry2 A geometry to test to find the intersections to geometry1.
	 * @return A list of the geometries that is the intersection of geometry1 and geometry2.
	 * @throws NullPointerException if geometry1 OR {@code geometry2} is null.
	 */
	public static List<Geometry> intersections(Geometry geometry1, Geometry geometry2) {
		Check.throwIfNull(geometry1, "geometry1");
		Check.throwIfNull(geometry2, "geometry2");

		// As with cut, the result array is wrapped and no native vectors are allocated.
		return UnmodifiableListImpl.createFromInternal(CoreGeometryEngine.intersections(geometry1.getInternal(), geometry2.getInternal()));
	}

	/**
	 * Evaluates intersects() defined as the intersection of the interior or boundary of the geometries is not an empty set.
	 *
	 * @param geometry1 A Geometry to test if it intersects geometry2.
	 * @param geometry2 A geometry to compare to geometry 1 during the intersection evaluation.
	 * @return True if geometry1 does intersect geometry2.
	 * @throws NullPointerException   geometry1 OR geometry2 is null.
	 */
	public static boolean intersects(Geometry geometry1, Geometry geometry2) {
        if (geometry1 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
        }

        if (geometry2 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
        }

		return CoreGeometryEngine.intersects(geometry1.getInternal(), geometry2.getInternal());
	}

	/**
	 * Returns a Point geometry for a place appropriate for labeling a Polygon geometry.
	 *
	 * @param polygon A Polygon to find the label point on.
	 * @return A Point geometry for a place appropriate for labeling a Polygon geometry.
	 * @throws NullPointerException   {@code polygon} is null.
	 */
	public static Point labelPoint(Polygon polygon) {
		Check.throwIfNull(polygon, "polygon");

		// The label point is wrapped directly as a Point, with no generic conversion. If the core
		// returns null, the result depends on Point.createFromInternal.
		return Point.createFromInternal(CoreGeometryEngine.labelPoint(polygon.getInternal()));
	}

	/**
	 * Calculate the projected plane length of a Polyline.
	 *
	 * @param polyline A Polyline to calculate the length of.
	 * @return The length of the Polyline provided.
	 * @throws NullPointerException if {@code polyline } is null.
	 * @see #lengthGeodetic(Geometry, LinearUnit, GeodeticCurveType)
	 */
	public static double length(Polyline polyline) {
        if (polyline == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "polyline"));
        }

		return CoreGeometryEngine.length(polyline.getInternal());
	}

	/**
	 * Calculates the geodesic length of the polygon boundary or polyline.
	 *
	 * @param geometry     The Geometry for which to calculate the length.
	 * @param lengthUnit   The unit of measure for the length.
	 * @param curveType    The geodetic curve type.
	 * @return The length of the polygon boundary or polyline.
	 * @throws NullPointerException     geometry and/or curveType is null.
	 * @throws IllegalArgumentException curveType contains LOXIMUTHAL or ORTHODROMIC curve types.
	 */
	public static double lengthGeodetic(Geometry geometry, LinearUnit lengthUnit, GeodeticCurveType curveType) {
		// lengthGeodetic follows the same rule: lengthUnit may be null and is forwarded as null.
		Check.throwIfNull(geometry, "geometry");
		Check.throwIfNull(curveType, "curveType");

		return CoreGeometryEngine.lengthGeodetic(geometry.getInternal(), lengthUnit == null ? null : lengthUnit.getInternal(), CoreTypeConverterUtil.convertToInternal(curveType));
	}

	/**
	 * Execute a move operation on the provided Geometry.
	 *
	 * @param geometry        The Geometry to move.
	 * @param horizontalShift The horizontal shift to apply to the Geometry.
	 * @param verticalShift   The vertical shift to apply to the Geometry.
	 * @return The moved Geometry.
	 * @throws NullPointerException {@code geometry} is null.
	 */
	public static Geometry move(Geometry geometry, double horizontalShift, double verticalShift) {
		// Objects.requireNonNull throws the same NullPointerException type as the other null
		// checks. The message comes from Check.nullMessage.
		Objects.requireNonNull(geometry, Check.nullMessage("geometry"));

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.move(geometry.getInternal(), horizontalShift, verticalShift));
	}

	/**
	 * Calculates the 2D coordinate in geometry that is nearest to the searchCoord.
	 * Note: The spatial reference of searchCoord is assumed to be the same as that of geometry.
	 *
	 * @param geometry    The geometry to be tested for the nearest coordinate.
	 * @param searchCoord The point to be tested for nearest coordinate.
	 * @return The result holding the point on the geometry that is the shortest distance from the search point.
	 * @throws NullPointerException     geometry OR searchCoord is null.
	 * @throws IllegalArgumentException geometry is of type Envelope.
	 */
	public static ProximityResult nearestCoordinate(Geometry geometry, Point searchCoord) {
		// Both arguments are checked before the Envelope test, so a null geometry is reported as
		// null and never as a wrong type.
		Check.throwIfNull(geometry, "geometry");
		Check.throwIfNull(searchCoord, "point");

		// Envelopes are rejected here, before the native call. nearestCoordinateGeodetic below has
		// no such check and passes envelopes through.
		if (geometry instanceof Envelope) {
			throw new IllegalArgumentException("Geometry must not be of type Envelope.");
		}

		return ProximityResult.createFromInternal(CoreGeometryEngine.nearestCoordinate(geometry.getInternal(), searchCoord.getInternal()));
	}

	/**
	 * Calculate the 2D coordinate that is nearest to a test point on geometry.
	 *
	 * @param geometry     The Geometry on which a nearest coordinate to a specified coordinate will be found.
	 * @param searchCoord  The coordinate from which to calculate the nearest coordinate on the geometry.
	 * @param maxDeviation The maximum allowed deviation, expressed in the unit of measure provided in the {@code unit} parameter.
	 * @param unit         The units of the maximum allowed deviation; may be null.
	 * @return The result holding the output coordinate.
	 * @throws NullPointerException {@code geometry} OR {@code searchCoord} is null.
	 */
	public static ProximityResult nearestCoordinateGeodetic(Geometry geometry, Point searchCoord, double maxDeviation, LinearUnit unit) {
		// This geodetic variant accepts any geometry type, including Envelope, and leaves
		// unsupported types to the core call.
		Check.throwIfNull(geometry, "geometry");
		Check.throwIfNull(searchCoord, "point");

		// A null unit is forwarded as a null core unit.
		return ProximityResult.createFromInternal(CoreGeometryEngine.nearestCoordinateGeodetic(geometry.getInternal(), searchCoord.getInternal(), maxDeviation, unit == null ? null : unit.getInternal()));
	}

	/**
	 * Get the ProximityResult result holding information about the vertex
	 * in the input geometry which is the closest to the query point.
	 * The geometry and searchCoord are assumed to be in the same spatial reference.
	 *
	 * @param geometry    The geometry to be tested for the nearest vertex.
	 * @param searchCoord The coordinate point to be tested for nearest vertex.
	 * @return The result holding the nearest vertex.
	 * @throws NullPointerException {@code geometry} OR {@code searchCoord} is null.
	 * @throws IllegalArgumentException {@code geometry} is of type Envelope.
	 */
	public static ProximityResult nearestVertex(Geometry geometry, Point searchCoord) {
		Check.throwIfNull(geometry, "geometry");
		Check.throwIfNull(searchCoord, "point");

		// The same Envelope rejection as in nearestCoordinate, done before the native call.
		if (geometry instanceof Envelope) {
			throw new IllegalArgumentException("Geometry must not be of type Envelope.");
		}

		return ProximityResult.createFromInternal(CoreGeometryEngine.nearestVertex(geometry.getInternal(), searchCoord.getInternal()));
	}

	/**
	 * Normalize geometry relative to the central meridian of its spatial reference.
	 *
	 * @param geometry The Geometry to normalize.
	 * @return A normalized copy of the provided input geometry.
	 * @throws NullPointerException if {@code geometry} is null.
	 */
	public static Geometry normalizeCentralMeridian(Geometry geometry) {
        if (geometry == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry"));
        }

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.normalizeCentralMeridian(geometry.getInternal()));
	}

	/**
	 * Creates a new geometry based on a linear distance from a given geometry.
	 *
	 * @param geometry         The geometry to be offset.
	 * @param distance         The distance the input geometry is to be offset.
	 * @param geometryOffsetType  Requested geometry offset type.
	 * @param bevelRatio       If mitered offset is used this controls how far along the converging segments from the offset corner a cut point is placed. This parameter doesn't apply to any other offsetType.
	 * @param flattenError     This specifies the maximum vertex distance error caused by flattening curves approximated by vertices.
	 * @return The offset geometry.
	 * @throws NullPointerException     geometry or offsetType is null.
	 */
	public static Geometry offset(Geometry geometry,
								  double distance,
								  GeometryOffsetType geometryOffsetType,
								  double bevelRatio,
								  double flattenError) {
		Check.throwIfNull(geometry, "geometry");
		// The null message uses "offsetType", not the Java parameter name geometryOffsetType.
		Check.throwIfNull(geometryOffsetType, "offsetType");

		// bevelRatio and flattenError are passed through unvalidated. Per the Javadoc, bevelRatio
		// only affects the mitered offset type.
		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.offset(geometry.getInternal(), distance, CoreTypeConverterUtil.convertToInternal(geometryOffsetType), bevelRatio, flattenError));
	}

	/**
	 * Evaluates if the geometries overlap.
	 *
	 * @param geometry1 A Geometry to test to anticipate if it will overlap with geometry2.
	 * @param geometry2 A geometry to test for overlap to geometry1.
	 * @return True if geometry1 does overlap geometry2.
	 * @throws NullPointerException   geometry1 OR geometry2 is null.
	 */
	public static boolean overlaps(Geometry geometry1, Geometry geometry2) {
		Check.throwIfNull(geometry1, "geometry1");
		Check.throwIfNull(geometry2, "geometry2");

		return CoreGeometryEngine.overlaps(geometry1.getInternal(), geometry2.getInternal());
	}

	/**
	 * Projects the input geometry to the given spatial reference using the provided datum transformation.
	 *
	 * @param geometry         The geometry to be projected.
	 * @param spatialReference The spatial reference to project to.
	 * @param transformation  An optional instance of DatumTransformation to use for the projecting operation. If null is provided, no transformation is passed to the projection.
	 * @return Returns the new geometry in the specified spatial reference.
	 * @throws NullPointerException geometry OR spatialReference is null.
	 */
	public static Geometry project(Geometry geometry, SpatialReference spatialReference, DatumTransformation transformation) {
		Check.throwIfNull(geometry, "geometry");
		Check.throwIfNull(spatialReference, "spatialReference");

		// A null transformation is forwarded as null rather than dereferenced, which makes the
		// transformation optional.
		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.projectWithTransformation(geometry.getInternal(), spatialReference.getInternal(), transformation != null ? transformation.getInternal() : null));
	}

	/**
	 * Projects the geometry to a new spatial reference.
	 * <p>
	 * To specify a transformation, use the {@link GeometryEngine#project(Geometry, SpatialReference, DatumTransformation) project(Geometry, SpatialReference, DatumTransformation)} method.
	 *
	 * @param geometry         The geometry to be projected.
	 * @param spatialReference The spatial reference to project to.
	 * @return The new geometry in the specified spatial reference.
	 * @throws NullPointerException geometry OR spatialReference is null.
	 */
	public static Geometry project(Geometry geometry, SpatialReference spatialReference) {
        if (geometry == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry"));
        }

        if (spatialReference == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "spatialReference"));
        }

		// This overload calls a different core entry point from the transformation overload. It
		// does not forward to that overload with null.
		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.project(geometry.getInternal(), spatialReference.getInternal()));
	}

	/**
	 * Evaluate the dimensionally extended nine-intersection matrix (DE-9IM) for two Geometries.
	 *
	 * @param geometry1        A geometry to test to find the DE-9IM extension matrix to geometry2.
	 * @param geometry2        A geometry to test to find the DE-9IM extension matrix to geometry1.
	 * @param relationshipToTest A pattern string used to match the DE-9IM.
	 * @return True if the DE-9IM matrix matches the {@code relationshipToTest}.
	 * @throws NullPointerException   geometry1 OR geometry2 is null.
	 * @throws com.esri.arcgisruntime.internal.jni.CoreGeometryException
	 */
	public static boolean relate(Geometry geometry1, Geometry geometry2, String relationshipToTest) {
		Check.throwIfNull(geometry1, "geometry1");
		Check.throwIfNull(geometry2, "geometry2");
		// The relation pattern must be non-null and non-empty before the native call. Its content
		// is not validated here.
		Check.throwIfNullOrEmpty(relationshipToTest, "relation");

		return CoreGeometryEngine.relate(geometry1.getInternal(), geometry2.getInternal(), relationshipToTest);
	}

	/**
	 * Removes the M value from the given geometry.
	 * If {@link Geometry#hasM()} is false, the given geometry is returned unchanged.
	 *
	 * @param geometry The Geometry from which to remove the M value.
	 * @return A Geometry without any M values.
	 * @throws NullPointerException   {@code geometry} is null.
	 */
	public static Geometry removeM(Geometry geometry) {
		Check.throwIfNull(geometry, "geometry");

		// When there is no M value, the very same instance is returned, not a copy. Callers cannot
		// rely on getting a distinct object back.
		if (!geometry.hasM()) {
			return geometry;
		}

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.removeM(geometry.getInternal()));
	}

	/**
	 * Removes the Z values from the given geometry.
	 * If {@link Geometry#hasZ()} is false, the given geometry is returned unchanged.
	 *
	 * @param geometry The Geometry from which to remove the Z value.
	 * @return A Geometry without any Z values.
	 * @throws NullPointerException   {@code geometry} is null.
	 */
	public static Geometry removeZ(Geometry geometry) {
		Check.throwIfNull(geometry, "geometry");

		// As with removeM, a geometry without Z is returned as the same instance.
		if (!geometry.hasZ()) {
			return geometry;
		}

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.removeZ(geometry.getInternal()));
	}

	/**
	 * Removes the Z and M values from the given geometry.
	 * If {@link Geometry#hasZ()} and {@link Geometry#hasM()} are both false, the given geometry is returned unchanged.
	 *
	 * @param geometry The Geometry from which to remove the Z and M values.
	 * @return A Geometry without any Z and M values.
	 * @throws NullPointerException   {@code geometry} is null.
	 */
	public static Geometry removeZAndM(Geometry geometry) {
		Check.throwIfNull(geometry, "geometry");

		// The input is returned unchanged only when it has neither Z nor M. If either one is
		// present, the core call removes both.
		if (!geometry.hasZ() && !geometry.hasM()) {
			return geometry;
		}

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.removeZAndM(geometry.getInternal()));
	}

	/**
	 * Reshape a Polygon or Polyline with a single path Polyline.
	 *
	 * @param geometry The geometry to be reshaped by reshaper.
	 * @param reshaper A path Polyline used to reshape the input geometry.
	 * @return A Multipart that is the result of the reshapes operation on geometry.
	 * @throws NullPointerException   geometry OR reshaper is null.
	 */
	public static Multipart reshape(Multipart geometry, Polyline reshaper) {
		Check.throwIfNull(geometry, "geometry");
		Check.throwIfNull(reshaper, "reshaper");

		// The cast assumes the core result converts to a Multipart. If the converted geometry were
		// of another type, this line would throw a ClassCastException.
		return (Multipart) CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.reshape(geometry.getInternal(), reshaper.getInternal()));
	}

	/**
	 * Rotates the vertices of the provided geometry around the given origin by the provided angle.
	 *
	 * @param geometry The geometry to rotate vertices around the specified origin.
	 * @param angle    The angle to rotate the geometry by.
	 * @param origin   The origin around which {@link Geometry} rotate is anchored; may be null.
	 * @return The rotated geometry.
	 * @throws NullPointerException {@code geometry} is null.
	 */
	public static Geometry rotate(Geometry geometry, double angle, Point origin) {
		Objects.requireNonNull(geometry, Check.nullMessage("geometry"));

		// A null origin is forwarded as null rather than dereferenced, so origin is optional.
		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.rotate(geometry.getInternal(), angle, origin == null ? null : origin.getInternal()));
	}

	/**
	 * Execute a scale operation on the provided Geometry.
	 *
	 * @param geometry The original Geometry to scale.
	 * @param xFactor  The value by which to scale along the X-axis.
	 * @param yFactor  The value by which to scale along the Y-axis.
	 * @param origin   The Point around which {@link Geometry} scale is anchored - used with {@code xFactor} AND {@code yFactor}; may be null.
	 * @return The scaled Geometry.
	 * @throws NullPointerException {@code geometry} is null.
	 */
	public static Geometry scale(Geometry geometry, double xFactor, double yFactor, Point origin) {
		Objects.requireNonNull(geometry, Check.nullMessage("geometry"));

		// As in rotate, a null origin is forwarded as null.
		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.scale(geometry.getInternal(), xFactor, yFactor, origin == null ? null : origin.getInternal()));
	}

	/**
	 * Creates a geodesic sector geometry from the given parameters.
	 *
	 * @param parameters Input arguments of the geodesic sector geometry. An instance of a geodesic sector parameters.
	 * @return A polygon, polyline, or multipoint corresponding with the geometry type passed to the sector parameters.
	 * @throws NullPointerException if the parameters are null.
	 * @throws IllegalArgumentException if {@link GeodesicSectorParameters#getGeometryType()} is not MultiPoint, Polyline or Polygon.
	 */
	public static Geometry sectorGeodesic(GeodesicSectorParameters parameters) {
		// The argument is null-checked first, so getGeometryType below is never called on null.
		Check.throwIfNull(parameters, "parameters");

		GeometryType geometryType = parameters.getGeometryType();
		// The same type whitelist as ellipseGeodesic applies: other types never reach the native
		// call.
		if (geometryType == GeometryType.MULTIPOINT || geometryType == GeometryType.POLYLINE || geometryType == GeometryType.POLYGON) {
			return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.sectorGeodesic(parameters.getInternal()));
		}

		// This throws for every type outside the whitelist, including a null type.
		throw new IllegalArgumentException("GeometryType " + geometryType + " is not valid to create a geodesic sector.");
	}

	/**
	 * Get a copy of the input geometry with a new M value.
	 *
	 * @param geometry The Geometry to set the M value for. This is unaltered as a result of the operation.
	 * @param m        The new M value to set.
	 * @return A copy of the input geometry with a new M value.
	 * @throws NullPointerException   {@code geometry} is null.
	 */
	public static Geometry setM(Geometry geometry, double m) {
		Check.throwIfNull(geometry, "geometry");

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.setM(geometry.getInternal(), m));
	}

	/**
	 * Get a copy of the input geometry with a new Z value.
	 *
	 * @param geometry The Geometry to set the Z value for. This is unaltered as a result of the operation.
	 * @param z        The new Z value to set.
	 * @return A new geometry with a new Z value.
	 * @throws NullPointerException   {@code geometry} is null.
	 */
	public static Geometry setZ(Geometry geometry, double z) {
		Check.throwIfNull(geometry, "geometry");

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.setZ(geometry.getInternal(), z));
	}

	/**
	 * Get a copy of the input geometry with a new Z AND M values.
	 *
	 * @param geometry The Geometry to set the Z AND M values for. This is unaltered as a result of the operation.
	 * @param z        The new Z value to set.
	 * @param m        The new M value to set.
	 * @return A new geometry with a new Z AND M values.
	 * @throws NullPointerException   {@code geometry} is null.
	 */
	public static Geometry setZAndM(Geometry geometry, double z, double m) {
		Check.throwIfNull(geometry, "geometry");

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.setZAndM(geometry.getInternal(), z, m));
	}

	/**
	 * Adjust the Geometry to conform to simple rules and conditions.
	 *
	 * @param geometry The Geometry to simplify.
	 * @return A simplified Geometry.
	 * @throws NullPointerException geometry is null.
	 * @throws com.esri.arcgisruntime.internal.jni.CoreGeometryException
	 */
	public static Geometry simplify(Geometry geometry) {
        if (geometry == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry"));
        }

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.simplify(geometry.getInternal()));
	}

	/**
	 * Calculates the symmetric difference of two geometries.
	 *
	 * @param geometry1 A Geometry to test for symmetric difference.
	 * @param geometry2 A geometry to test for symmetric difference to geometry1.
	 * @return A Geometry that is the result of the symmetric difference.
	 * @throws NullPointerException   geometry1 OR geometry2 is null.
	 */
	public static Geometry symmetricDifference(Geometry geometry1, Geometry geometry2) {
		Check.throwIfNull(geometry1, "geometry1");
		Check.throwIfNull(geometry2, "geometry2");

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.symmetricDifference(geometry1.getInternal(), geometry2.getInternal()));
	}

	/**
	 * Evaluates if the two geometries touch.
	 *
	 * @param geometry1 A Geometry to test to anticipate if it will touch to geometry2.
	 * @param geometry2 A geometry to test for touches to geometry1.
	 * @return True if geometry1 does touch geometry2.
	 * @throws NullPointerException   geometry1 OR geometry2 is null.
	 */
	public static boolean touches(Geometry geometry1, Geometry geometry2) {
        if (geometry1 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
        }

        if (geometry2 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
        }

		return CoreGeometryEngine.touches(geometry1.getInternal(), geometry2.getInternal());
	}

	/**
	 * Unify two geometries, combining them into a single geometry.
	 *
	 * @param geometry1 A Geometry to union geometry2.
	 * @param geometry2 A second geometry to union geometry1.
	 * @return A Geometry that is the result of combining geometry1 with geometry2.
	 * @throws NullPointerException   geometry1 OR geometry2 is null.
	 */
	public static Geometry union(Geometry geometry1, Geometry geometry2) {
        if (geometry1 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
        }

        if (geometry2 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
        }

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.union(geometry1.getInternal(), geometry2.getInternal()));
	}

	/**
	 * Combines a list of geometries into a single geometry.
	 *
	 * @param geometries The list of geometries to perform the union of.
	 * @return A Geometry that is the result of combining geometries.
	 * @throws NullPointerException   {@code geometries} is null.
	 * @throws IllegalArgumentException and EmptyListException {@code geometries} is empty.
	 * @throws com.esri.arcgisruntime.internal.util.EmptyListException
	 * @see #union(Geometry, Geometry)
	 */
	public static Geometry union(Iterable<Geometry> geometries) {
		// An empty Iterable is rejected, while a single-element one is accepted. The two-argument
		// union instead requires two separate non-null geometries.
		Check.throwIfNullOrEmpty(geometries, "geometries");

		CoreVector coreGeometries = CoreCollectionTypeConverterUtil.convertToInternal(geometries, Geometry.class);
		// The vector is freed in the finally block after the result has been converted, or after
		// the core call throws.
		try {
			return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.unionCollection(coreGeometries));
		} finally {
			coreGeometries.dispose();
		}
	}

	/**
	 * Evaluates if the geometry is completely contained by another geometry.
	 * Note: This only succeeds if every point in this Geometry exists in the second Geometry.
	 * <p>
	 * If {@code geometry2} is simple then this is the opposite of {@link #contains(Geometry, Geometry) contains(geometry2, geometry1)}.
	 *
	 * @param geometry1 The first Geometry to be used in the test.
	 * @param geometry2 The second Geometry to be used in the test.
	 * @return True if and only if the Geometry geometry1 is contained within geometry2.
	 * @throws NullPointerException   geometry1 OR geometry2 is null.
	 * @throws com.esri.arcgisruntime.internal.jni.CoreGeometryException
	 */
	public static boolean within(Geometry geometry1, Geometry geometry2) {
        if (geometry1 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry1"));
        }

        if (geometry2 == null) {
            throw new NullPointerException(String.format("Parameter %s must not be null", "geometry2"));
        }

		return CoreGeometryEngine.within(geometry1.getInternal(), geometry2.getInternal());
	}

	/**
	 *
	 * Clip the input geometry with the given envelope.
	 *
	 * @param input the input Geometry to be clipped
	 * @param envelope The envelope to intersect with.
	 * @return The clipped geometry.
	 */
	public static Geometry clip(Geometry input, Envelope envelope) {
		// The null message for input reads "geometry".
		Check.throwIfNull(input, "geometry");
		Check.throwIfNull(envelope, "envelope");

		return CoreTypeConverterUtil.convertToPublic(CoreGeometryEngine.clip(input.getInternal(), envelope.getInternal()));
	}

	/**
	 * Returns whether the given geometry is simple or not.
	 *
	 * @param geometry The Geometry to test.
	 * @return The value of simplicity.
	 */
	public static boolean isSimple(Geometry geometry) {
		Check.throwIfNull(geometry, "geometry");

		// Simplicity is decided entirely by the core call. Unlike removeM, nothing is
		// short-circuited here.
		return CoreGeometryEngine.isSimple(geometry.getInternal());
	}

	/**
	 * Get a new point object along a Polyline geometry at a specified distance.
	 *
	 * @param polyline        The polyline to measure along.
	 * @param distanceAlongLine The distance along the Polyline geometry where the new geometry will be placed.
	 * @return A point object.
	 * @throws NullPointerException {@code polyline} is null.
	 */
	public static Point createPointAlong(Polyline polyline, double distanceAlongLine) {
		Check.throwIfNull(polyline, "polyline");

		// distanceAlongLine is not range-checked here. Negative values, or values longer than the
		// line, go straight to the core call.
		return Point.createFromInternal(CoreGeometryEngine.createPointAlong(polyline.getInternal(), distanceAlongLine));
	}

	// Package-private accessor for the wrapped core object. It is only set through
	// createFromInternal, which never wraps null.
	final CoreGeometryEngine getInternal() {
		return mCoreGeometryEngine;
	}
}
