/*
 * Single-method callback, speechEngineReady, which receives a CoreElementReference.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreSpeechEngineReadyCallbackListener {
  void speechEngineReady(final CoreElementReference elementReference);
}
