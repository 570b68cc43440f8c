/*
 * A callback contract whose implementer receives a CoreSensorType when that sensor should be
 * disabled.
 */
package com.esri.arcgisruntime.internal.jni;

public abstract interface CoreDisableSensorRequestCallbackListener
{
  public abstract void disableSensorRequest(CoreSensorType sensorType);
}
