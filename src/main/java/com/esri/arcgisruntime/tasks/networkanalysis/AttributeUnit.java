package com.esri.arcgisruntime.tasks.networkanalysis;

/**
 * Possible units of travel.
 */
public enum AttributeUnit
{
	/**
	 * Unknown units.
	 */
	UNKNOWN,
	
	/**
	 * Inches.
	 */
	INCHES,
	
	/**
	 * Feet.
	 */
	FEET,
	
	/**
	 * Yards.
	 */
	YARDS,
	
	/**
	 * Miles.
	 */
	MILES,
	
	/**
	 * Millimeters.
	 */
	MILLIMETERS,
	
	/**
	 * Centimeters.
	 */
	CENTIMETERS,
	
	/**
	 * Decimeters.
	 */
	DECIMETERS,
	
	/**
	 * Meters.
	 */
	METERS,
	
	/**
	 * Kilometers.
	 */
	KILOMETERS,
	
	/**
	 * International nautical miles.
	 */
	NAUTICAL_MILES,
	
	/**
	 * Decimal degrees.
	 */
	DECIMAL_DEGREES,
	
	/**
	 * Seconds.
	 */
	SECONDS,
	
	/**
	 * Minutes.
	 */
	MINUTES,
	
	/**
	 * Hours.
	 */
	HOURS,
	
	/**
	 * Days.
	 */
	DAYS
}
