/*
 * Single-method callback interface whose implementers receive a CorePortal through portalCreated.
 */
package com.esri.arcgisruntime.internal.jni;

public abstract interface CorePortalCreatedCallbackListener
{
  public abstract void portalCreated(CorePortal portal);
}
