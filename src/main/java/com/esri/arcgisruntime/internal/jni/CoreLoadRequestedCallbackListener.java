/*
 * Callback interface with a single no-argument notification that a load was requested.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreLoadRequestedCallbackListener {

  public void loadRequested();

}
