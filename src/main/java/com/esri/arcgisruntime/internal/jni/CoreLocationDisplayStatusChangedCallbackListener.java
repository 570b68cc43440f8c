/*
 * Receives the boolean that CoreLocationDisplay.onStatusChanged forwards unchanged.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreLocationDisplayStatusChangedCallbackListener {

  public void statusChanged(boolean async);

}
