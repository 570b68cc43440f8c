/*
 * One-method callback that signals a viewpoint change and carries no details.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreViewpointChangedCallbackListener {

  void viewpointChanged();
}
