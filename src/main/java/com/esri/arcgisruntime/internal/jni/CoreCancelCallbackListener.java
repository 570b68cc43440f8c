/*
 * Callback interface with one no-argument method, cancel, returning nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreCancelCallbackListener {
    void cancel();
}
