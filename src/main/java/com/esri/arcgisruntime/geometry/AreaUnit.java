package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreAreaUnit;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
* A unit of measure for area, derived from a linear unit of measure.
*/
public final class AreaUnit extends Unit {

	/* The Core type being abstracted. */
	private final CoreAreaUnit mCoreAreaUnit;

	/**
	 * Creates an instance of this type wrapping the specified Core type.
	 *
	 * @param coreAreaUnit object to be wrapped
	 * @return the wrapped object, or null if {@code coreAreaUnit} is null
	 */
	public static AreaUnit createFromInternal(CoreAreaUnit coreAreaUnit) {
		// A null Core object gives null rather than a wrapper around null, so Core results can be
		// passed straight through without a check.
		return coreAreaUnit != null ? new AreaUnit(coreAreaUnit) : null;
	}

	/**
	 * Constructs an AreaUnit with predefined definition.
	 *
	 * @param unitId ID of unit
	 * @throws IllegalArgumentException
	 *             if the {@code unitId} is {@code null}
	 * @throws IllegalArgumentException
	 *             if {@code unitId} is {@link AreaUnitId#OTHER}
	 */
	public AreaUnit(AreaUnitId unitId) {
		// Validation runs inside the super argument because nothing may come before the super
		// call; a null or OTHER id throws before any Unit state exists.
		super(checkAndCreate(unitId));
		mCoreAreaUnit = (CoreAreaUnit) mCoreUnit;
	}

	/**
	 * Constructs an AreaUnit from specified LinearUnit.
	 *
	 * @param linearUnit LinearUnit to form this unit
	 * @throws IllegalArgumentException
	 *             if the {@code linearUnit} is {@code null}
	 */
	public AreaUnit(LinearUnit linearUnit) {
		// The area unit is built from the given linear unit rather than from an ID, so it needs no
		// OTHER check.
		super(checkAndCreate(linearUnit));
		// The cast assumes mCoreUnit holds the object passed to super; both checkAndCreate
		// overloads return a CoreAreaUnit.
		mCoreAreaUnit = (CoreAreaUnit) mCoreUnit;
	}

	/* Private constructor, to wrap Core object. */
	private AreaUnit(CoreAreaUnit coreAreaUnit) {
		super(coreAreaUnit);
		mCoreAreaUnit = coreAreaUnit;
	}

	/**
	 * The ID of the area unit.
	 *
	 * @return ID of area unit
	 */
	public final AreaUnitId getAreaUnitId() {
		return CoreTypeConverterUtil.convertToPublic(mCoreAreaUnit.getAreaUnitId());
	}

	/**
	 * Converts a unit to this unit.
	 *
	 * @param fromUnit unit to convert from
	 * @param fromValue value to convert
	 * @return converted value in this unit
	 * @throws IllegalArgumentException
	 *             if the {@code fromUnit} is {@code null}
	 */
	public final double convertFrom(AreaUnit fromUnit, double fromValue) {
		if (fromUnit == null) {
			throw new IllegalArgumentException(String.format("Parameter %s must not be null", "fromUnit"));
		}
		return mCoreAreaUnit.convertFrom(fromUnit.mCoreAreaUnit, fromValue);
	}

	/**
	 * Converts this unit to other unit.
	 *
	 * @param toUnit unit to convert
	 * @param value value to convert
	 * @return converted value in other unit
	 * @throws IllegalArgumentException
	 *             if the {@code toUnit} is {@code null}
	 */
	public final double convertTo(AreaUnit toUnit, double value) {
		if (toUnit == null) {
			throw new IllegalArgumentException(String.format("Parameter %s must not be null", "toUnit"));
		}
		return mCoreAreaUnit.convertTo(toUnit.mCoreAreaUnit, value);
	}

	/**
	 * Converts a value in square meters to this area unit.
	 *
	 * @param fromSquareMeters value to convert in square meters
	 * @return converted area value
	 */
	public final double fromSquareMeters(double fromSquareMeters) {
		return mCoreAreaUnit.fromSquareMeters(fromSquareMeters);
	}

	/**
	 * Converts a value in this area unit to square meters.
	 *
	 * @param toUnit value to convert in this area unit
	 * @return converted area value in square meters
	 */
	public final double toSquareMeters(double toUnit) {
		// The argument is a value in this unit, whatever its name says; the result is in square
		// meters.
		return mCoreAreaUnit.toSquareMeters(toUnit);
	}

	/* Internal method to retrieve the wrapped Core instance. */
	@Override
	public final CoreAreaUnit getInternal() {
		return mCoreAreaUnit;
	}

	private static CoreAreaUnit checkAndCreate(AreaUnitId unitId) {
		if (unitId == null) {
			throw new IllegalArgumentException(String.format("Parameter %s must not be null", "unitId"));
		}
		// OTHER marks an unknown unit, so there is nothing predefined to construct.
		if (unitId == AreaUnitId.OTHER) {
			throw new IllegalArgumentException("unitId cannot be AreaUnitId.OTHER");
		}
		return new CoreAreaUnit(CoreTypeConverterUtil.convertToInternal(unitId));
	}

	private static CoreAreaUnit checkAndCreate(LinearUnit linearUnit) {
		if (linearUnit == null) {
			throw new IllegalArgumentException(String.format("Parameter %s must not be null", "linearUnit"));
		}
		// Reads the linear unit's superclass field directly and assumes it holds a CoreLinearUnit.
		return new CoreAreaUnit((CoreLinearUnit) linearUnit.mCoreUnit);
	}
}
