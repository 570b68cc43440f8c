package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLinearUnit;
import com.esri.arcgisruntime.internal.util.Check;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents a GeoprocessingParameter which stores a distance and a unit of measure.
 */
public final class GeoprocessingLinearUnit extends GeoprocessingParameter {

	/**
	 * Every getter and setter reads or writes this core object directly, so the distance and unit
	 * have no second copy on the Java side.
	 */
	private final CoreGeoprocessingLinearUnit mCoreGeoprocessingLinearUnit;
	/**
	 * Filled lazily by getLinearUnit and cleared by setUnit, so the next call reads the new unit
	 * from the core object.
	 */
	private LinearUnit mLinearUnit;

	/**
	 * Defines built-in linear units.
	 */
	public enum Unit {
		CENTIMETER, DECIMETER, KILOMETER, METER, MILLIMETER, POINT, US_NAUTICAL_MILE, US_SURVEY_FOOT, US_SURVEY_INCH, US_SURVEY_MILE, US_SURVEY_YARD
	}

	/**
	 * Constructs a GeoprocessingLinearUnit with the default distance and units of measure.
	 */
	public GeoprocessingLinearUnit() {
		// Distance and unit come from the core object's own defaults; nothing is checked here.
		this(create());
	}

	/**
	 * Creates a new GeoprocessingLinearUnit with the specified distance in the default units.
	 *
	 * @param distance the distance of the GeoprocessingLinearUnit
	 */
	public GeoprocessingLinearUnit(double distance) {
		this(create(distance));
	}

	/**
	 * Creates a new GeoprocessingLinearUnit from the specified LinearUnit with zero distance.
	 *
	 * @param linearUnit The LinearUnit to create the object from
	 *
	 * @throws NullPointerException if the <code>linearUnit</code> is <code>null</code>
	 */
	public GeoprocessingLinearUnit(LinearUnit linearUnit) {
		// Same as the two-argument form with a distance of 0.0, so the null check happens in
		// create(double, LinearUnit).
		this(0.0, linearUnit);
	}

	/**
	 * Creates a new GeoprocessingLinearUnit from the specified LinearUnitId with zero distance.
	 *
	 * @param linearUnitId LinearUnitId to create the object from
	 *
	 * @throws NullPointerException if the <code>linearUnitId</code> is <code>null</code>
	 */
	public GeoprocessingLinearUnit(LinearUnitId linearUnitId) {
		this(0.0, linearUnitId);
	}

	/**
	 * Creates a new GeoprocessingLinearUnit with the specified distance and
	 * {@link GeoprocessingLinearUnit.Unit} units of measure.
	 *
	 * @param distance in the specified units.
	 * @param unit indicating the units of measure for distance
	 */
	public GeoprocessingLinearUnit(double distance, Unit unit) {
		this(create(distance, unit));
	}

	/**
	 * Creates a new GeoprocessingLinearUnit with the specified distance and LinearUnit units of measure, specified by
	 * a LinearUnit.
	 *
	 * @param distance in the specified units.
	 * @param linearUnit The LinearUnit used to create this object. Must not be <code>null</code>.
	 *
	 * @throws NullPointerException if the <code>linearUnit</code> is <code>null</code>
	 */
	public GeoprocessingLinearUnit(double distance, LinearUnit linearUnit) {
		this(create(distance, linearUnit));
	}

	/**
	 * Creates a new GeoprocessingLinearUnit with the specified distance and units of measure, specified by
	 * a LinearUnitId.
	 *
	 * @param distance in the specified units.
	 * @param linearUnitId LinearUnitId describing the units of measure for distance
	 *
	 * @throws NullPointerException <code>linearUnitId</code> must not be <code>null</code>
	 */
	public GeoprocessingLinearUnit(double distance, LinearUnitId linearUnitId) {
		this(create(distance, linearUnitId));
	}

	/**
	 * The same core object goes to the superclass and to this field, so getInternal() and the
	 * typed accessors always act on one instance.
	 */
	private GeoprocessingLinearUnit(CoreGeoprocessingLinearUnit coreGeoprocessingLinearUnit) {
		super(coreGeoprocessingLinearUnit);
		mCoreGeoprocessingLinearUnit = coreGeoprocessingLinearUnit;
	}

	private static CoreGeoprocessingLinearUnit create() {
		return new CoreGeoprocessingLinearUnit();
	}

	private static CoreGeoprocessingLinearUnit create(double distance) {
		return new CoreGeoprocessingLinearUnit(distance);
	}

	private static CoreGeoprocessingLinearUnit create(double distance, LinearUnit linearUnit) {
		// Checked before getInternal() is called so that a null gives a named NullPointerException
		// rather than a bare one.
		Check.throwIfNull(linearUnit, "linearUnit");

		return new CoreGeoprocessingLinearUnit(distance, linearUnit.getInternal());
	}

	private static CoreGeoprocessingLinearUnit create(double distance, LinearUnitId linearUnitId) {
		Check.throwIfNull(linearUnitId, "linearUnitId");

		return new CoreGeoprocessingLinearUnit(distance, CoreTypeConverterUtil.convertToInternal(linearUnitId));
	}

	private static CoreGeoprocessingLinearUnit create(double distance, Unit unit) {
		Check.throwIfNull(unit, "unit");

		return new CoreGeoprocessingLinearUnit(distance, CoreTypeConverterUtil.convertToInternal(unit));
	}

	/**
	 * Gets the linear unit as a built-in unit.
	 *
	 * @return The linear unit as a {@link Unit}
	 */
	public final Unit getUnit() {
		return CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingLinearUnit.getUnit());
	}

	/**
	 * Gets the LinearUnit or null if the linear unit from the corresponding Geoprocessing Web Service isn't represented
	 * with a LinearUnitId.
	 *
	 * @return the LinearUnit of the linear unit from the corresponding Geoprocessing Web Service, or null if it isn't
	 * represented with a LinearUnitId.
	 */
	public final LinearUnit getLinearUnit() {
		// Null also means "not yet converted", so when the core object has no LinearUnit the
		// conversion runs again on every call.
		if (mLinearUnit == null) {
			mLinearUnit = CoreTypeConverterUtil.convertToPublic(mCoreGeoprocessingLinearUnit.getLinearUnit());
		}
		return mLinearUnit;
	}

	/**
	 * Sets the unit as {@link Unit}
	 *
	 * @param unit Unit to set as
	 */
	public final void setUnit(Unit unit) {
		// setUnit rejects null, although a distance may be any double, including NaN or a negative
		// value.
		Check.throwIfNull(unit, "unit");

		mCoreGeoprocessingLinearUnit.setUnit(CoreTypeConverterUtil.convertToInternal(unit));
		mLinearUnit = null;
	}

	/**
	 * Gets the Distance value of this unit.
	 *
	 * @return distance of this linear unit
	 */
	public final double getDistance() {
		return mCoreGeoprocessingLinearUnit.getDistance();
	}

	/**
	 * Sets the distance of the GeoprocessingLinearUnit
	 *
	 * @param distance to set
	 */
	public final void setDistance(double distance) {
		mCoreGeoprocessingLinearUnit.setDistance(distance);
	}

	/**
	 * Wraps an existing core object without copying it; a null input gives null rather than an
	 * exception.
	 */
	public static GeoprocessingLinearUnit createFromInternal(CoreGeoprocessingLinearUnit coreGeoprocessingLinearUnit) {
		if (coreGeoprocessingLinearUnit != null) {
			return new GeoprocessingLinearUnit(coreGeoprocessingLinearUnit);
		}
		return null;
	}

}
