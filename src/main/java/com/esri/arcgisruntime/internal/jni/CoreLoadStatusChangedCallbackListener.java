/*
 * Callback interface that receives a decoded CoreLoadStatus when notified of a status change.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreLoadStatusChangedCallbackListener {

  public void loadStatusChanged(CoreLoadStatus newLoadStatus);

}
