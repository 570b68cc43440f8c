/*
 * A single-method callback contract invoked, with no arguments, to perform a disconnect.
 */
package com.esri.arcgisruntime.internal.jni;

public abstract interface CoreDisconnectCallbackListener
{
  public abstract void disconnect();
}
