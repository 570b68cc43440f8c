/*
 * Callback interface with a single no-argument pitchChanged notification.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CorePitchChangedCallbackListener {
  public void pitchChanged();
}
