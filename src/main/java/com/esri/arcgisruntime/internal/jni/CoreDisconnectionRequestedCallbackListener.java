/*
 * A single-method callback contract notified, with no arguments, that a disconnection was
 * requested.
 */
package com.esri.arcgisruntime.internal.jni;

public abstract interface CoreDisconnectionRequestedCallbackListener
{
  public abstract void disconnectionRequested();
}
