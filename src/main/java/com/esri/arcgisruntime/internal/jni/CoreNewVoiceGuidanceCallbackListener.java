/*
 * Declares a one-method callback interface whose implementers receive a CoreVoiceGuidance
 * argument.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreNewVoiceGuidanceCallbackListener {

  void newVoiceGuidance(CoreVoiceGuidance newVoiceGuidanceParam);

}
