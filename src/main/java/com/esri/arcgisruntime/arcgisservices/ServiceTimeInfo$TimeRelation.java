package com.esri.arcgisruntime.arcgisservices;

/** Options for how start_time_field and end_time_field relate to each other. */
public enum ServiceTimeInfo$TimeRelation {

  /** |  Time range of the time slider shows any data that overlaps or was used to populate the time field.*/
  OVERLAPS,
  /** | Non-overlapping time range: time field as the Start Time, time slider shows any time before this time. */
  AFTER_START_OVERLAPS_END,
  /** | Non-overlapping time range: time field as the End Time, time slider shows any time after this time. */
  OVERLAPS_START_WITHIN_END,
  /** | How start_time_field and end_time_field relate to each other has not been set. */
  UNKNOWN
}
