/*
 * Single-method callback taking a CoreWebSocketConnection and a CoreElementReference.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreRequiredCallbackListener {
    void required(CoreWebSocketConnection connection,
                  CoreElementReference reference);
}
