package com.esri.arcgisruntime.mapping.view;

/**
 * Designates the unit in which MGRS labels are displayed.
 */
public enum MgrsGrid$LabelUnit {
    /**
     * Labels are displayed in kilometers and meters.
     */
    KILOMETERS_METERS,
    /**
     * Labels are displayed in meters.
     */
    METERS;
  
}
