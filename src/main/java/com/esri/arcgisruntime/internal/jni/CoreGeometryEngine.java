/*
 * Exposes geometry operations as static methods that each turn their Java wrapper arguments into
 * native handles, call a private native counterpart, and return either the primitive result
 * directly or a Java wrapper built from the returned handle. Every wrapper argument is reduced to
 * its handle, with null becoming 0. Enum arguments cross as the int from getValue(). Results are
 * wrapped by the factory matching the declared return type. The class holds no state of its own,
 * and its static initializer runs ArcGISRuntimeEnvironment.initialize() before any of these calls
 * can execute.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

public class CoreGeometryEngine {

	static {
		// Runs once, when the class is initialized; the JVM completes this before any static
		// method here starts, so every native call below comes after initialize() has returned.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * The native double is returned as-is; a null geometry reaches native code as handle 0, and
	 * what that produces is decided there, not here.
	 */
	public static double area(CoreGeometry geometry) {
		
		// Every wrapper argument in this class is reduced this way, so native code receives only
		// the long, never the Java object.
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometryEngine.nativeArea(geometry__handle);
	}

	/**
	 * Private, so outside callers can only reach it through area(), which has already mapped null
	 * to 0.
	 */
	private static native double nativeArea(long geometry);
	
	/**
	 * Unlike geometry and unit, curveType is dereferenced without a null check, so a null
	 * curveType throws NullPointerException before any native call; the same holds for every
	 * method here that takes a CoreGeodeticCurveType or CoreGeometryOffsetType.
	 */
	public static double areaGeodetic(CoreGeometry geometry, CoreAreaUnit unit, CoreGeodeticCurveType curveType) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		long unit__handle = (null != unit ? unit.getHandle() : 0);
		// The enum crosses the boundary as its int code, not as a handle.
		return CoreGeometryEngine.nativeAreaGeodetic(geometry__handle, unit__handle, curveType.getValue());
	}

	private static native double nativeAreaGeodetic(long geometry, long unit, int curveType);
	
	/**
	 * Both vectors go in as handles, and the returned handle is wrapped by
	 * CoreArray.createFromHandle; this signature does not fix the element type of that array.
	 */
	public static CoreArray autoComplete(CoreVector existingPolygons, CoreVector templatePolylines) {
		
		long existingPolygons__handle = (null != existingPolygons ? existingPolygons.getHandle() : 0);
		long templatePolylines__handle = (null != templatePolylines ? templatePolylines.getHandle() : 0);
		return CoreArray.createFromHandle(CoreGeometryEngine.nativeAutoComplete(existingPolygons__handle, templatePolylines__handle));
	}

	private static native long nativeAutoComplete(long existingPolygons, long templatePolylines);
	
	/**
	 * Wrapped by the generic CoreGeometry.createFromHandle, as most geometry results here are, so
	 * the caller gets the static type CoreGeometry and must cast for anything narrower.
	 */
	public static CoreGeometry boundary(CoreGeometry geometry) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeBoundary(geometry__handle));
	}

	private static native long nativeBoundary(long geometry);
	
	/**
	 * Uses CorePolygon.createCorePolygonFromHandle instead of the generic factory, so the return
	 * type is fixed to CorePolygon; distance passes through unchanged.
	 */
	public static CorePolygon buffer(CoreGeometry geometry, double distance) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CorePolygon.createCorePolygonFromHandle(CoreGeometryEngine.nativeBuffer(geometry__handle, distance));
	}

	private static native long nativeBuffer(long geometry, double distance);

	/**
	 * The geometries and distances vectors are passed as separate handles, and nothing on this
	 * side compares their sizes, so any pairing of the two happens in native code.
	 */
	public static CoreArray bufferCollection(CoreVector geometries, CoreVector distances, boolean unionGeometries) {
		
		long geometries__handle = (null != geometries ? geometries.getHandle() : 0);
		long distances__handle = (null != distances ? distances.getHandle() : 0);
		return CoreArray.createFromHandle(CoreGeometryEngine.nativeBufferCollection(geometries__handle, distances__handle, unionGeometries));
	}

	private static native long nativeBufferCollection(long geometries, long distances, boolean unionGeometries);

	/**
	 * Geometry and unit go in as handles, distance and maxDeviation as doubles, and curveType as
	 * its int, in the same order as the Java signature.
	 */
	public static CorePolygon bufferGeodetic(CoreGeometry geometry, double distance, CoreLinearUnit unit, double maxDeviation, CoreGeodeticCurveType curveType) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		long unit__handle = (null != unit ? unit.getHandle() : 0);
		return CorePolygon.createCorePolygonFromHandle(CoreGeometryEngine.nativeBufferGeodetic(geometry__handle, distance, unit__handle, maxDeviation, curveType.getValue()));
	}

	private static native long nativeBufferGeodetic(long geometry, double distance, long unit, double maxDeviation, int curveType);

	/**
	 * The collection form of bufferGeodetic returns a CoreArray rather than a CorePolygon, and it
	 * adds the unionGeometries flag as a JNI boolean.
	 */
	public static CoreArray bufferGeodeticCollection(CoreVector geometries, CoreVector distances, CoreLinearUnit unit, double maxDeviation, CoreGeodeticCurveType curveType, boolean unionGeometries) {
		
		long geometries__handle = (null != geometries ? geometries.getHandle() : 0);
		long distances__handle = (null != distances ? distances.getHandle() : 0);
		long unit__handle = (null != unit ? unit.getHandle() : 0);
		return CoreArray.createFromHandle(CoreGeometryEngine.nativeBufferGeodeticCollection(geometries__handle, distances__handle, unit__handle, maxDeviation, curveType.getValue(), unionGeometries));
	}

	private static native long nativeBufferGeodeticCollection(long geometries, long distances, long unit, double maxDeviation, int curveType, boolean unionGeometries);
	
	/**
	 * The envelope goes in as its own handle, so a null envelope reaches native code as 0 just
	 * like a null geometry.
	 */
	public static CoreGeometry clip(CoreGeometry geometry, CoreEnvelope envelope) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		long envelope__handle = (null != envelope ? envelope.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeClip(geometry__handle, envelope__handle));
	}

	private static native long nativeClip(long geometry, long envelope);
	
	/**
	 * The result is wrapped by CoreEnvelope.createCoreEnvelopeFromHandle, so callers get the
	 * envelope type without casting.
	 */
	public static CoreEnvelope combineExtents(CoreGeometry geometry1, CoreGeometry geometry2) {
		
		long geometry1__handle = (null != geometry1 ? geometry1.getHandle() : 0);
		long geometry2__handle = (null != geometry2 ? geometry2.getHandle() : 0);
		return CoreEnvelope.createCoreEnvelopeFromHandle(CoreGeometryEngine.nativeCombineExtents(geometry1__handle, geometry2__handle));
	}

	private static native long nativeCombineExtents(long geometry1, long geometry2);
	
	/**
	 * The single-vector form of combineExtents uses the same envelope factory for its result.
	 */
	public static CoreEnvelope combineExtentsCollection(CoreVector geometries) {
		
		long geometries__handle = (null != geometries ? geometries.getHandle() : 0);
		return CoreEnvelope.createCoreEnvelopeFromHandle(CoreGeometryEngine.nativeCombineExtentsCollection(geometries__handle));
	}

	private static native long nativeCombineExtentsCollection(long geometries);
	
	/**
	 * The predicate returns the native boolean directly; the two handles keep the order they were
	 * given in, and nothing here swaps or normalizes them.
	 */
	public static boolean contains(CoreGeometry geometry1, CoreGeometry geometry2) {
		
		long geometry1__handle = (null != geometry1 ? geometry1.getHandle() : 0);
		long geometry2__handle = (null != geometry2 ? geometry2.getHandle() : 0);
		return CoreGeometryEngine.nativeContains(geometry1__handle, geometry2__handle);
	}

	private static native boolean nativeContains(long geometry1, long geometry2);
	
	public static CoreGeometry convexHull(CoreGeometry geometry) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeConvexHull(geometry__handle));
	}

	private static native long nativeConvexHull(long geometry);
	
	/**
	 * The merge flag is passed through as a JNI boolean, and the result comes back as an array
	 * rather than a single geometry.
	 */
	public static CoreArray convexHullCollection(CoreVector geometries, boolean merge) {
		
		long geometries__handle = (null != geometries ? geometries.getHandle() : 0);
		return CoreArray.createFromHandle(CoreGeometryEngine.nativeConvexHullCollection(geometries__handle, merge));
	}

	private static native long nativeConvexHullCollection(long geometries, boolean merge);
	
	/**
	 * fraction is passed unchanged with no range check on this side, and the returned handle is
	 * wrapped as a CorePoint.
	 */
	public static CorePoint createPointAlong(CorePolyline polyline, double fraction) {
		
		long polyline__handle = (null != polyline ? polyline.getHandle() : 0);
		return CorePoint.createCorePointFromHandle(CoreGeometryEngine.nativeCreatePointAlong(polyline__handle, fraction));
	}

	private static native long nativeCreatePointAlong(long polyline, double fraction);
	
	public static boolean crosses(CoreGeometry geometry1, CoreGeometry geometry2) {
		
		long geometry1__handle = (null != geometry1 ? geometry1.getHandle() : 0);
		long geometry2__handle = (null != geometry2 ? geometry2.getHandle() : 0);
		return CoreGeometryEngine.nativeCrosses(geometry1__handle, geometry2__handle);
	}

	private static native boolean nativeCrosses(long geometry1, long geometry2);
	
	/**
	 * The cutter is typed as CorePolyline while the geometry being cut may be any CoreGeometry;
	 * the pieces come back as one CoreArray.
	 */
	public static CoreArray cut(CoreGeometry geometry, CorePolyline cutter) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		long cutter__handle = (null != cutter ? cutter.getHandle() : 0);
		return CoreArray.createFromHandle(CoreGeometryEngine.nativeCut(geometry__handle, cutter__handle));
	}

	private static native long nativeCut(long geometry, long cutter);
	
	/**
	 * maxLength is forwarded without validation, so zero or negative values are handled, or
	 * rejected, by native code.
	 */
	public static CoreGeometry densify(CoreGeometry geometry, double maxLength) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeDensify(geometry__handle, maxLength));
	}

	private static native long nativeDensify(long geometry, double maxLength);

	/**
	 * The length unit handle sits between maxSegmentLength and the curve type in the native call,
	 * following the Java parameter order.
	 */
	public static CoreGeometry densifyGeodetic(CoreGeometry geometry, double maxSegmentLength, CoreLinearUnit lengthUnit, CoreGeodeticCurveType curveType) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		long lengthUnit__handle = (null != lengthUnit ? lengthUnit.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeDensifyGeodetic(geometry__handle, maxSegmentLength, lengthUnit__handle, curveType.getValue()));
	}

	private static native long nativeDensifyGeodetic(long geometry, double maxSegmentLength, long lengthUnit, int curveType);
	
	/**
	 * The argument order is kept as given, so difference(a, b) and difference(b, a) make different
	 * native calls.
	 */
	public static CoreGeometry difference(CoreGeometry geometry1, CoreGeometry geometry2) {
		
		long geometry1__handle = (null != geometry1 ? geometry1.getHandle() : 0);
		long geometry2__handle = (null != geometry2 ? geometry2.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeDifference(geometry1__handle, geometry2__handle));
	}

	private static native long nativeDifference(long geometry1, long geometry2);
	
	public static boolean disjoint(CoreGeometry geometry1, CoreGeometry geometry2) {
		
		long geometry1__handle = (null != geometry1 ? geometry1.getHandle() : 0);
		long geometry2__handle = (null != geometry2 ? geometry2.getHandle() : 0);
		return CoreGeometryEngine.nativeDisjoint(geometry1__handle, geometry2__handle);
	}

	private static native boolean nativeDisjoint(long geometry1, long geometry2);
	
	/**
	 * Returns a raw double with no unit object involved, unlike the geodetic methods that take a
	 * CoreLinearUnit.
	 */
	public static double distance(CoreGeometry geometry1, CoreGeometry geometry2) {
		
		long geometry1__handle = (null != geometry1 ? geometry1.getHandle() : 0);
		long geometry2__handle = (null != geometry2 ? geometry2.getHandle() : 0);
		return CoreGeometryEngine.nativeDistance(geometry1__handle, geometry2__handle);
	}

	private static native double nativeDistance(long geometry1, long geometry2);

	/**
	 * Four handles plus the curve-type int are passed; the two unit handles are separate, so a
	 * null azimuthUnit still becomes 0 even when distanceUnit is set, and the reply is wrapped as
	 * a CoreGeodeticDistanceResult.
	 */
	public static CoreGeodeticDistanceResult distanceGeodetic(CorePoint startPoint, CorePoint destinationPoint, CoreLinearUnit distanceUnit, CoreAngularUnit azimuthUnit, CoreGeodeticCurveType curveType) {
		
		long startPoint__handle = (null != startPoint ? startPoint.getHandle() : 0);
		long destinationPoint__handle = (null != destinationPoint ? destinationPoint.getHandle() : 0);
		long distanceUnit__handle = (null != distanceUnit ? distanceUnit.getHandle() : 0);
		long azimuthUnit__handle = (null != azimuthUnit ? azimuthUnit.getHandle() : 0);
		return CoreGeodeticDistanceResult.createCoreGeodeticDistanceResultFromHandle(CoreGeometryEngine.nativeDistanceGeodetic(startPoint__handle, destinationPoint__handle, distanceUnit__handle, azimuthUnit__handle, curveType.getValue()));
	}

	private static native long nativeDistanceGeodetic(long startPoint, long destinationPoint, long distanceUnit, long azimuthUnit, int curveType);
	
	/**
	 * All shape inputs travel inside the parameters object, so only one handle crosses the
	 * boundary.
	 */
	public static CoreGeometry ellipseGeodesic(CoreGeodesicEllipseParameters parameters) {
		
		long parameters__handle = (null != parameters ? parameters.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeEllipseGeodesic(parameters__handle));
	}

	private static native long nativeEllipseGeodesic(long parameters);
	
	/**
	 * Being static with two CoreGeometry parameters, this method does not override
	 * Object.equals(Object), so collections and other callers of instance equals never reach it.
	 */
	public static boolean equals(CoreGeometry geometry1, CoreGeometry geometry2) {
		
		long geometry1__handle = (null != geometry1 ? geometry1.getHandle() : 0);
		long geometry2__handle = (null != geometry2 ? geometry2.getHandle() : 0);
		return CoreGeometryEngine.nativeEquals(geometry1__handle, geometry2__handle);
	}

	private static native boolean nativeEquals(long geometry1, long geometry2);
	
	/**
	 * options goes to native code as a raw int with no check on this side; the constants in
	 * CoreGeometryExtendOptions are distinct bits that combine with OR, for example 1 | 16 = 17.
	 */
	public static CorePolyline extend(CorePolyline polyline, CorePolyline other, int options) {
		
		long polyline__handle = (null != polyline ? polyline.getHandle() : 0);
		long other__handle = (null != other ? other.getHandle() : 0);
		return CorePolyline.createCorePolylineFromHandle(CoreGeometryEngine.nativeExtend(polyline__handle, other__handle, options));
	}

	private static native long nativeExtend(long polyline, long other, int options);
	
	/**
	 * tolerance is forwarded unchanged and the native double is returned without any Java-side
	 * clamping.
	 */
	public static double fractionAlong(CorePolyline polyline, CorePoint point, double tolerance) {
		
		long polyline__handle = (null != polyline ? polyline.getHandle() : 0);
		long point__handle = (null != point ? point.getHandle() : 0);
		return CoreGeometryEngine.nativeFractionAlong(polyline__handle, point__handle, tolerance);
	}

	private static native double nativeFractionAlong(long polyline, long point, double tolerance);
	
	/**
	 * maxDeviation and removeDegenerateParts are forwarded unchanged; the result is wrapped
	 * generically.
	 */
	public static CoreGeometry generalize(CoreGeometry geometry, double maxDeviation, boolean removeDegenerateParts) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeGeneralize(geometry__handle, maxDeviation, removeDegenerateParts));
	}

	private static native long nativeGeneralize(long geometry, double maxDeviation, boolean removeDegenerateParts);
	
	/**
	 * It returns a single CoreGeometry, whereas intersections below returns a CoreArray for the
	 * same pair of inputs.
	 */
	public static CoreGeometry intersection(CoreGeometry geometry1, CoreGeometry geometry2) {
		
		long geometry1__handle = (null != geometry1 ? geometry1.getHandle() : 0);
		long geometry2__handle = (null != geometry2 ? geometry2.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeIntersection(geometry1__handle, geometry2__handle));
	}

	private static native long nativeIntersection(long geometry1, long geometry2);
	
	public static CoreArray intersections(CoreGeometry geometry1, CoreGeometry geometry2) {
		
		long geometry1__handle = (null != geometry1 ? geometry1.getHandle() : 0);
		long geometry2__handle = (null != geometry2 ? geometry2.getHandle() : 0);
		return CoreArray.createFromHandle(CoreGeometryEngine.nativeIntersections(geometry1__handle, geometry2__handle));
	}

	private static native long nativeIntersections(long geometry1, long geometry2);
	
	public static boolean intersects(CoreGeometry geometry1, CoreGeometry geometry2) {
		
		long geometry1__handle = (null != geometry1 ? geometry1.getHandle() : 0);
		long geometry2__handle = (null != geometry2 ? geometry2.getHandle() : 0);
		return CoreGeometryEngine.nativeIntersects(geometry1__handle, geometry2__handle);
	}

	private static native boolean nativeIntersects(long geometry1, long geometry2);
	
	public static boolean isSimple(CoreGeometry geometry) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometryEngine.nativeIsSimple(geometry__handle);
	}

	private static native boolean nativeIsSimple(long geometry);
	
	/**
	 * Only a CorePolygon is accepted, and the result is wrapped as a CorePoint.
	 */
	public static CorePoint labelPoint(CorePolygon polygon) {
		
		long polygon__handle = (null != polygon ? polygon.getHandle() : 0);
		return CorePoint.createCorePointFromHandle(CoreGeometryEngine.nativeLabelPoint(polygon__handle));
	}

	private static native long nativeLabelPoint(long polygon);
	
	public static double length(CoreGeometry geometry) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometryEngine.nativeLength(geometry__handle);
	}

	private static native double nativeLength(long geometry);
	
	/**
	 * Same marshaling as areaGeodetic, but the unit here is a CoreLinearUnit.
	 */
	public static double lengthGeodetic(CoreGeometry geometry, CoreLinearUnit unit, CoreGeodeticCurveType curveType) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		long unit__handle = (null != unit ? unit.getHandle() : 0);
		return CoreGeometryEngine.nativeLengthGeodetic(geometry__handle, unit__handle, curveType.getValue());
	}

	private static native double nativeLengthGeodetic(long geometry, long unit, int curveType);
	
	/**
	 * dx and dy are passed as doubles, and a new wrapper is built from the returned handle.
	 */
	public static CoreGeometry move(CoreGeometry geometry, double dx, double dy) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeMove(geometry__handle, dx, dy));
	}

	private static native long nativeMove(long geometry, double dx, double dy);

	/**
	 * A whole vector of start points goes in with a single distance and a single azimuth value,
	 * each with its own unit handle, and the results come back as one CoreArray.
	 */
	public static CoreArray moveGeodetic(CoreVector startPoints, double distance, CoreLinearUnit distanceUnit, double azimuth, CoreAngularUnit azimuthUnit, CoreGeodeticCurveType curveType) {
		
		long startPoints__handle = (null != startPoints ? startPoints.getHandle() : 0);
		long distanceUnit__handle = (null != distanceUnit ? distanceUnit.getHandle() : 0);
		long azimuthUnit__handle = (null != azimuthUnit ? azimuthUnit.getHandle() : 0);
		return CoreArray.createFromHandle(CoreGeometryEngine.nativeMoveGeodetic(startPoints__handle, distance, distanceUnit__handle, azimuth, azimuthUnit__handle, curveType.getValue()));
	}

	private static native long nativeMoveGeodetic(long startPoints, double distance, long distanceUnit, double azimuth, long azimuthUnit, int curveType);
	
	/**
	 * The reply handle is wrapped as a CoreProximityResult; nearestVertex and
	 * nearestCoordinateGeodetic share this factory.
	 */
	public static CoreProximityResult nearestCoordinate(CoreGeometry geometry, CorePoint point) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		long point__handle = (null != point ? point.getHandle() : 0);
		return CoreProximityResult.createCoreProximityResultFromHandle(CoreGeometryEngine.nativeNearestCoordinate(geometry__handle, point__handle));
	}

	private static native long nativeNearestCoordinate(long geometry, long point);

	/**
	 * In the native call maxDeviation comes before the unit handle, matching the Java parameter
	 * order.
	 */
	public static CoreProximityResult nearestCoordinateGeodetic(CoreGeometry geometry, CorePoint point, double maxDeviation, CoreLinearUnit unit) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		long point__handle = (null != point ? point.getHandle() : 0);
		long unit__handle = (null != unit ? unit.getHandle() : 0);
		return CoreProximityResult.createCoreProximityResultFromHandle(CoreGeometryEngine.nativeNearestCoordinateGeodetic(geometry__handle, point__handle, maxDeviation, unit__handle));
	}

	private static native long nativeNearestCoordinateGeodetic(long geometry, long point, double maxDeviation, long unit);
	
	public static CoreProximityResult nearestVertex(CoreGeometry geometry, CorePoint point) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		long point__handle = (null != point ? point.getHandle() : 0);
		return CoreProximityResult.createCoreProximityResultFromHandle(CoreGeometryEngine.nativeNearestVertex(geometry__handle, point__handle));
	}

	private static native long nativeNearestVertex(long geometry, long point);
	
	public static CoreGeometry normalizeCentralMeridian(CoreGeometry geometry) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeNormalizeCentralMeridian(geometry__handle));
	}

	private static native long nativeNormalizeCentralMeridian(long geometry);

	/**
	 * offsetType crosses as its int code, for example ROUNDED as 2; bevelRatio and
	 * flatteningTolerance are forwarded unchanged.
	 */
	public static CoreGeometry offset(CoreGeometry geometry, double distance, CoreGeometryOffsetType offsetType, double bevelRatio, double flatteningTolerance) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeOffset(geometry__handle, distance, offsetType.getValue(), bevelRatio, flatteningTolerance));
	}

	private static native long nativeOffset(long geometry, double distance, int offsetType, double bevelRatio, double flatteningTolerance);
	
	public static boolean overlaps(CoreGeometry geometry1, CoreGeometry geometry2) {
		
		long geometry1__handle = (null != geometry1 ? geometry1.getHandle() : 0);
		long geometry2__handle = (null != geometry2 ? geometry2.getHandle() : 0);
		return CoreGeometryEngine.nativeOverlaps(geometry1__handle, geometry2__handle);
	}

	private static native boolean nativeOverlaps(long geometry1, long geometry2);
	
	public static CoreGeometry project(CoreGeometry geometry, CoreSpatialReference spatialReference) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		long spatialReference__handle = (null != spatialReference ? spatialReference.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeProject(geometry__handle, spatialReference__handle));
	}

	private static native long nativeProject(long geometry, long spatialReference);

	/**
	 * A null transformation becomes handle 0 like any other wrapper, so the call still reaches
	 * native code.
	 */
	public static CoreGeometry projectWithTransformation(CoreGeometry geometry, CoreSpatialReference spatialReference, CoreDatumTransformation transformation) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		long spatialReference__handle = (null != spatialReference ? spatialReference.getHandle() : 0);
		long transformation__handle = (null != transformation ? transformation.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeProjectWithTransformation(geometry__handle, spatialReference__handle, transformation__handle));
	}

	private static native long nativeProjectWithTransformation(long geometry, long spatialReference, long transformation);

	/**
	 * relation is passed as a Java String through JNI without a null check or any parsing on this
	 * side.
	 */
	public static boolean relate(CoreGeometry geometry1, CoreGeometry geometry2, String relation) {
		
		long geometry1__handle = (null != geometry1 ? geometry1.getHandle() : 0);
		long geometry2__handle = (null != geometry2 ? geometry2.getHandle() : 0);
		return CoreGeometryEngine.nativeRelate(geometry1__handle, geometry2__handle, relation);
	}

	private static native boolean nativeRelate(long geometry1, long geometry2, String relation);
	
	/**
	 * removeM, removeZ and removeZAndM share one shape: one handle in, and a new generically
	 * wrapped geometry out.
	 */
	public static CoreGeometry removeM(CoreGeometry geometry) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeRemoveM(geometry__handle));
	}

	private static native long nativeRemoveM(long geometry);
	
	public static CoreGeometry removeZ(CoreGeometry geometry) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeRemoveZ(geometry__handle));
	}

	private static native long nativeRemoveZ(long geometry);
	
	public static CoreGeometry removeZAndM(CoreGeometry geometry) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeRemoveZAndM(geometry__handle));
	}

	private static native long nativeRemoveZAndM(long geometry);
	
	/**
	 * CoreMultipart.createFromHandle is cast to CoreMultipart; a null result passes the cast, but
	 * a non-multipart object would throw ClassCastException.
	 */
	public static CoreMultipart reshape(CoreMultipart geometry, CorePolyline target) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		long target__handle = (null != target ? target.getHandle() : 0);
		return (CoreMultipart) CoreMultipart.createFromHandle(CoreGeometryEngine.nativeReshape(geometry__handle, target__handle));
	}

	private static native long nativeReshape(long geometry, long target);
	
	/**
	 * A null origin becomes handle 0, and angle is forwarded unchanged.
	 */
	public static CoreGeometry rotate(CoreGeometry geometry, double angle, CorePoint origin) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		long origin__handle = (null != origin ? origin.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeRotate(geometry__handle, angle, origin__handle));
	}

	private static native long nativeRotate(long geometry, double angle, long origin);
	
	/**
	 * sx and sy are passed separately, so scaling need not be uniform on this side.
	 */
	public static CoreGeometry scale(CoreGeometry geometry, double sx, double sy, CorePoint origin) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		long origin__handle = (null != origin ? origin.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeScale(geometry__handle, sx, sy, origin__handle));
	}

	private static native long nativeScale(long geometry, double sx, double sy, long origin);
	
	/**
	 * Like ellipseGeodesic, all inputs travel inside a single parameters handle.
	 */
	public static CoreGeometry sectorGeodesic(CoreGeodesicSectorParameters parameters) {
		
		long parameters__handle = (null != parameters ? parameters.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeSectorGeodesic(parameters__handle));
	}

	private static native long nativeSectorGeodesic(long parameters);
	
	/**
	 * setM, setZ and setZAndM forward their doubles unchanged and wrap the returned handle
	 * generically.
	 */
	public static CoreGeometry setM(CoreGeometry geometry, double m) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeSetM(geometry__handle, m));
	}

	private static native long nativeSetM(long geometry, double m);
	
	public static CoreGeometry setZ(CoreGeometry geometry, double z) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeSetZ(geometry__handle, z));
	}

	private static native long nativeSetZ(long geometry, double z);
	
	public static CoreGeometry setZAndM(CoreGeometry geometry, double z, double m) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeSetZAndM(geometry__handle, z, m));
	}

	private static native long nativeSetZAndM(long geometry, double z, double m);
	
	public static CoreGeometry simplify(CoreGeometry geometry) {
		
		long geometry__handle = (null != geometry ? geometry.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeSimplify(geometry__handle));
	}

	private static native long nativeSimplify(long geometry);
	
	public static CoreGeometry symmetricDifference(CoreGeometry geometry1, CoreGeometry geometry2) {
		
		long geometry1__handle = (null != geometry1 ? geometry1.getHandle() : 0);
		long geometry2__handle = (null != geometry2 ? geometry2.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeSymmetricDifference(geometry1__handle, geometry2__handle));
	}

	private static native long nativeSymmetricDifference(long geometry1, long geometry2);
	
	public static boolean touches(CoreGeometry geometry1, CoreGeometry geometry2) {
		
		long geometry1__handle = (null != geometry1 ? geometry1.getHandle() : 0);
		long geometry2__handle = (null != geometry2 ? geometry2.getHandle() : 0);
		return CoreGeometryEngine.nativeTouches(geometry1__handle, geometry2__handle);
	}

	private static native boolean nativeTouches(long geometry1, long geometry2);
	
	public static CoreGeometry union(CoreGeometry geometry1, CoreGeometry geometry2) {
		
		long geometry1__handle = (null != geometry1 ? geometry1.getHandle() : 0);
		long geometry2__handle = (null != geometry2 ? geometry2.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeUnion(geometry1__handle, geometry2__handle));
	}

	private static native long nativeUnion(long geometry1, long geometry2);

	/**
	 * Unlike the other collection methods here, it returns a single CoreGeometry rather than a
	 * CoreArray.
	 */
	public static CoreGeometry unionCollection(CoreVector geometries) {
		
		long geometries__handle = (null != geometries ? geometries.getHandle() : 0);
		return CoreGeometry.createFromHandle(CoreGeometryEngine.nativeUnionCollection(geometries__handle));
	}

	private static native long nativeUnionCollection(long geometries);
	
	public static boolean within(CoreGeometry geometry1, CoreGeometry geometry2) {
		
		long geometry1__handle = (null != geometry1 ? geometry1.getHandle() : 0);
		long geometry2__handle = (null != geometry2 ? geometry2.getHandle() : 0);
		return CoreGeometryEngine.nativeWithin(geometry1__handle, geometry2__handle);
	}

	private static native boolean nativeWithin(long geometry1, long geometry2);

}
