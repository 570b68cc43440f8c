/*
 * Single-method callback receiving a CoreRequest; implementations are registered through
 * CoreRequestable.setRequestRequiredCallback.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreRequestRequiredCallbackListener {
    void requestRequired(CoreRequest requestGiven);
}
