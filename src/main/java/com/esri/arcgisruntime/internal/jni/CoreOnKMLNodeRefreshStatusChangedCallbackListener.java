/*
 * Callback receiving the KML node and its new refresh status.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreOnKMLNodeRefreshStatusChangedCallbackListener
{
  void onKMLNodeRefreshStatusChanged(CoreKMLNode sender, CoreKMLRefreshStatus status);
}
