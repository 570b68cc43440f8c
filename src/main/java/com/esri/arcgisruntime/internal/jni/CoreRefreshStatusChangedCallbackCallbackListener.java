/*
 * Callback with one no-argument notification of a refresh status change.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreRefreshStatusChangedCallbackCallbackListener {

  abstract void refreshStatusChangedCallback();
}
