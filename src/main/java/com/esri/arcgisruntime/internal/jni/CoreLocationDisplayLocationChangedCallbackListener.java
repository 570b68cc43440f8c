/*
 * Receives locations passed on by CoreLocationDisplay.onLocationChanged, which hands the object
 * over without disposing it.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreLocationDisplayLocationChangedCallbackListener {

  public void locationChanged(CoreLocation location);

}
