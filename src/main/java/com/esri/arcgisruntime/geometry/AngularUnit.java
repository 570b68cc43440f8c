package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreAngularUnit;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * An angular unit of measure.
 */
public final class AngularUnit extends Unit {

	/* The Core type being abstracted. */
	private final CoreAngularUnit mCoreAnglarUnit;

	/**
	 * Creates an instance of this type wrapping the specified Core type.
	 *
	 * @param coreAngularUnit object to be wrapped
	 * @return the wrapped object, or null if {@code coreAngularUnit} is null
	 */
	public static AngularUnit createFromInternal(CoreAngularUnit coreAngularUnit) {
		// A null Core object gives null rather than a wrapper around null, so Core results can be
		// passed straight through without a check.
		return coreAngularUnit != null ? new AngularUnit(coreAngularUnit) : null;
	}

	/**
	 * Constructs an AngularUnit with predefined definition.
	 *
	 * @param unitId ID of unit
	 * @throws IllegalArgumentException
	 *             if the {@code unitId} is {@code null}
	 * @throws IllegalArgumentException
	 *             if {@code unitId} is {@link AngularUnitId#OTHER}
	 */
	public AngularUnit(AngularUnitId unitId) {
		// Validation runs inside the super argument because nothing may come before the super
		// call; a null or OTHER id throws before any Unit state exists.
		super(checkAndCreate(unitId));
		// The cast assumes mCoreUnit holds the object passed to super, which checkAndCreate always
		// builds as a CoreAngularUnit.
		mCoreAnglarUnit = (CoreAngularUnit) mCoreUnit;
	}
	/* Private constructor, to wrap Core object. */
	private AngularUnit(CoreAngularUnit coreAngularUnit) {
		super(coreAngularUnit);
		mCoreAnglarUnit = coreAngularUnit;
	}

	/**
	 * The ID of the angular unit.
	 *
	 * @return ID of angular unit
	 */
	public final AngularUnitId getAngularUnitId() {
		return CoreTypeConverterUtil.convertToPublic(mCoreAnglarUnit.getAngularUnitId());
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
	public final double convertFrom(AngularUnit fromUnit, double fromValue) {
		if (fromUnit == null) {
			throw new IllegalArgumentException(String.format("Parameter %s must not be null", "fromUnit"));
		}
		// Only the wrapped Core units reach Core; the argument's private field is readable here
		// because it is the same class.
		return mCoreAnglarUnit.convertFrom(fromUnit.mCoreAnglarUnit, fromValue);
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
	public final double convertTo(AngularUnit toUnit, double value) {
		if (toUnit == null) {
			throw new IllegalArgumentException(String.format("Parameter %s must not be null", "toUnit"));
		}
		return mCoreAnglarUnit.convertTo(toUnit.mCoreAnglarUnit, value);
	}

	/**
	 * Converts a value in radians to this angular unit.
	 *
	 * @param fromRadians value to convert in radians
	 * @return converted angular value
	 */
	public final double fromRadians(double fromRadians) {
		return mCoreAnglarUnit.fromRadians(fromRadians);
	}

	/**
	 * Converts a value in this angular unit to radians.
	 *
	 * @param fromRadians value to convert in this angular unit
	 * @return converted value in radians
	 */
	public final double toRadians(double fromRadians) {
		return mCoreAnglarUnit.toRadians(fromRadians);
	}

	/* Internal method to retrieve the wrapped Core instance. */
	@Override
	public final CoreAngularUnit getInternal() {
		return mCoreAnglarUnit;
	}

	private static CoreAngularUnit checkAndCreate(AngularUnitId unitId) {
		if (unitId == null) {
			throw new IllegalArgumentException(String.format("Parameter %s must not be null", "unitId"));
		}
		// OTHER has no predefined definition to build from, so only the five named IDs are
		// accepted.
		if (unitId == AngularUnitId.OTHER) {
			throw new IllegalArgumentException("unitId cannot be AngularUnitId.OTHER");
		}
		return new CoreAngularUnit(CoreTypeConverterUtil.convertToInternal(unitId));
	}
}
