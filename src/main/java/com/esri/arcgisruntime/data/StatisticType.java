package com.esri.arcgisruntime.data;

/**
 * Represents the type of statistic supported by a {@link
 * StatisticDefinition}.
 */
public enum StatisticType {

	/** Average */
	AVERAGE,
	/** Count */
	COUNT,
	/** Maximum */
	MAXIMUM,
	/** Minimum */
	MINIMUM,
	/** Standard deviation */
	STANDARD_DEVIATION,
	/** Sum */
	SUM,
	/** Variance */
	VARIANCE
}
