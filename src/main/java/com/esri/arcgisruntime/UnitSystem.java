package com.esri.arcgisruntime;

/**
 * Used to describe the user's preferred units of measurement. This helps to ensure measurements reported back to the
 * user are presented using the same units of measurement as expected by the user.
 * <p>
 * Note that unit conversion is not performed by the ArcGIS Runtime SDK. A unit system is used to suggest whether
 * metric or imperial units should be used.
 * </p>
 */
public enum UnitSystem {
    /**
     * Imperial units for measurement; miles, feet, acres.
     */
    IMPERIAL,

    /**
     * Metric units for measurement; kilometers, meters, hectares.
     */
    METRIC
}
