package com.esri.arcgisruntime.mapping.view;

/**
 * Public label formats, converted to internal values by CoreTypeConverterUtil.
 */
public enum LatitudeLongitudeGrid$LabelFormat {

	DECIMAL_DEGREES,
	DEGREES_MINUTES_SECONDS
}
