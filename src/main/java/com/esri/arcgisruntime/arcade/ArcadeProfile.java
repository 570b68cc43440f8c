package com.esri.arcgisruntime.arcade;

/**
 * A profile which determines the context for a program.
 */
public enum ArcadeProfile 
{
	/**
     * A restricted profile.
     */
		RESTRICTED, // 0
		
	/**
     * An unrestricted profile.
     */
		UNRESTRICTED, // 1
		
	/**
     * The alias profile.
     */
		ALIAS, // 2
		
	/**
     * An expression used for attribute rule calculations.
     */
		ATTRIBUTE_RULE_CALCULATION, // 3
		
	/**
     * An expression used for attribute rule constraints.
     */
		ATTRIBUTE_RULE_CONSTRAINT, // 4
		
	/**
     * An expression used for attribute rule validation.
     */
		ATTRIBUTE_RULE_VALIDATION, // 5
		
	/**
     * An expression used for constraints.
     */
		CONSTRAINT, // 6
		
	/**
     * An expression used for dashboard formatting.
     */
		DASHBOARD_FORMATTING, // 7
		
	/**
     * An expression used for dashboard data.
     */
		DASHBOARD_DATA, // 8
		
	/**
     * An expression used by the dictionary renderer.
     */
		DICTIONARY_RENDERER, // 9
		
	/**
     * An expression used to specify feature z values.
     */
		FEATURE_Z, // 10
		
	/**
     * An expression used for field calculations.
     */
		FIELD_CALCULATION, // 11
		
	/**
     * An expression used for field mapping.
     */
		FIELD_MAPPING, // 12
		
	/**
     * An expression used for GeoAnalytics.
     */
		GEOANALYTICS, // 13
		
	/**
     * An expression used for labeling.
     */
		LABELING, // 14
		
	/**
     * An expression used for layouts.
     */
		LAYOUT, // 15
		
	/**
     * An expression used for measure visualization.
     */
		MEASURE_VISUALIZATION, // 16
		
	/**
     * An expression used in pop-ups.
     */
		POPUP, // 17
		
	/**
     * An expression used for Velocity.
     */
		VELOCITY, // 18
		
	/**
     * An expression used for visualization.
     */
		VISUALIZATION, // 19
		
	/**
     * An expression used for geotrigger notifications.
     */
		GEOTRIGGER_NOTIFICATION, // 20
		
	/**
     * An expression used for form calculations.
     */
		FORM_CALCULATION, // 21
		
	/**
     * An expression used for tasks.
     */
		TASK, // 22
		
	/**
     * An expression used for pop-up elements.
     */
		POPUP_ELEMENT, // 23
		
	/**
     * An expression used for location update constraints.
     */
		LOCATION_UPDATE_CONSTRAINT, // 24
		
	/**
     * An expression used for QuickCapture.
     */
		QUICK_CAPTURE, // 25
		
}
