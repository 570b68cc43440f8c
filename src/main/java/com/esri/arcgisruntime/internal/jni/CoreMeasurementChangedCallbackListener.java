package com.esri.arcgisruntime.internal.jni;

// callback interface
public interface CoreMeasurementChangedCallbackListener {

  // This callback is invoked when the result of a measurement task has changed
  /**
   * This method is invoked when the totalGeodesicLength, totalPlanarLength and totalArea are changed due to user change
   * of polygon
   *
   * @param totalGeodesicLength is the totalGeodesicLength of the measurement
   * @param totalPlanarLength is the totalPlanarLength of the measurement
   * @param totalArea is the totalArea of the measurement
   */
  public void measurementChanged(CoreDistance totalGeodesicLength, CoreDistance totalPlanarLength,
      CoreDistance totalArea);
}
