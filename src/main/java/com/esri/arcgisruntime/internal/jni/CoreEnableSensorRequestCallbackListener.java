package com.esri.arcgisruntime.internal.jni;

/**
 *  Returns the request to enable the sensor that is consumed by the system when needed.
 */
public interface CoreEnableSensorRequestCallbackListener {

  /**
   * Returns the request to enable the sensor that is consumed by the system when needed.
   * 
   * @param sensorType - The type of sensor that needs to be enabled during system configuration.
   */
  public void enableSensorRequest( CoreSensorType sensorType);

}
