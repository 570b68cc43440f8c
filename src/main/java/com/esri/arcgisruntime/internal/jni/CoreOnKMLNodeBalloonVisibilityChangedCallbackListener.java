/*
 * Callback receiving the KML node and its new balloon visibility.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreOnKMLNodeBalloonVisibilityChangedCallbackListener
{
  void onKMLNodeBalloonVisibilityChanged(CoreKMLNode sender, boolean visible);
}
