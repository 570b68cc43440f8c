package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreAreaUnit;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;
import com.esri.arcgisruntime.internal.util.CoreTypeConverterUtil;

/**
 * Represents a unit of measurement along a one-dimensional line.
 */
public final class LinearUnit extends Unit {

  /**
   * Typed view of the same object as mCoreUnit, so no cast is needed on each call.
   */
  private final CoreLinearUnit mCoreLinearUnit;

  /**
   * A null core object gives null rather than a wrapper around null.
   */
  public static LinearUnit createFromInternal(CoreLinearUnit other) {
    if (other != null) {
      return new LinearUnit(other);
    }
    return null;
  }

  /**
   * Creates an instance for the specified {@link LinearUnitId unit identifier}.
   * 
   * @param unitId the {@link LinearUnitId id} for the linear unit
   * @throws IllegalArgumentException if unitId is null or {@link LinearUnitId#OTHER}
   * @see #LinearUnit(AreaUnit)
   */
  public LinearUnit(LinearUnitId unitId) {
    // Validation runs in a static helper because nothing may come before super().
    super(checkAndCreate(unitId));
    // The cast relies on mCoreUnit holding the CoreLinearUnit just passed to super.
    mCoreLinearUnit = (CoreLinearUnit) mCoreUnit;
  }

  /**
   * Creates an instance from a {@link AreaUnit}.
   * <p>
   * The output is an equivalent LinearUnit for the provided AreaUnit.
   * 
   * @param areaUnit source areal unit
   * @throws IllegalArgumentException if areaUnit is null
   * @see #LinearUnit(LinearUnitId)
   * @see AreaUnit
   */
  public LinearUnit(AreaUnit areaUnit) {
    // Validation runs in a static helper because nothing may come before super().
    super(checkAndCreate(areaUnit));
    mCoreLinearUnit = (CoreLinearUnit) mCoreUnit;
  }

  private LinearUnit(CoreLinearUnit other) {
    super(other);
    // Both fields refer to the same core object.
    mCoreLinearUnit = other;
  }

  /**
   * Gets the recognized unit identifier.
   * 
   * @return the well-known identifier of this linear unit
   */
  public final LinearUnitId getLinearUnitId() {
    return CoreTypeConverterUtil.convertToPublic(mCoreLinearUnit.getLinearUnitId());
  }

  /**
   * Converts a value from the input {@code unit} to a value in {@code this} linear unit.
   *
   * @param fromUnit the unit to which, {@code value} belongs
   * @param value the value to be converted
   * @return the converted value
   * @throws IllegalArgumentException if {@code fromUnit} is null
   */
  public final double convertFrom(LinearUnit fromUnit, double value) {
    // Checked here so a null unit gives an IllegalArgumentException, not a failure when reading
    // its internal field.
    if (fromUnit == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "fromUnit"));
    }
    return mCoreLinearUnit.convertFrom(fromUnit.mCoreLinearUnit, value);
  }

  /**
   * Converts a value from {@code this} linear unit to a value in {@code toUnit}.
   *
   * @param toUnit the unit to which {@code value} will be converted
   * @param value the value to be converted
   * @return the converted value
   * @throws IllegalArgumentException if {@code toUnit} is null
   */
  public final double convertTo(LinearUnit toUnit, double value) {
    // Checked here so a null unit gives an IllegalArgumentException, not a failure when reading
    // its internal field.
    if (toUnit == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "toUnit"));
    }
    return mCoreLinearUnit.convertTo(toUnit.mCoreLinearUnit, value);
  }

  /**
   * Converts a value in {@code meters} to {@code this} LinearUnit.
   */
  public final double fromMeters(double meters) {
    return mCoreLinearUnit.fromMeters(meters);
  }

  /**
   * Converts a value in {@code this} to {@code meters}.
   */
  public final double toMeters(double value) {
    return mCoreLinearUnit.toMeters(value);
  }

  @Override
  public final CoreLinearUnit getInternal() {
    return mCoreLinearUnit;
  }

  /**
   * Rejects null and OTHER, since neither names a concrete unit to build.
   */
  private static CoreLinearUnit checkAndCreate(LinearUnitId unitId) {
    if (unitId == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "unitId"));
    }

    if (unitId == LinearUnitId.OTHER) {
      throw new IllegalArgumentException("unitId cannot be LinearUnitId.OTHER");
    }

    return new CoreLinearUnit(CoreTypeConverterUtil.convertToInternal(unitId));
  }

  private static CoreLinearUnit checkAndCreate(AreaUnit areaUnit) {
    if (areaUnit == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "areaUnit"));
    }

    // Relies on an AreaUnit's mCoreUnit being a CoreAreaUnit.
    return new CoreLinearUnit((CoreAreaUnit) areaUnit.mCoreUnit);
  }
}
