/*
 * Callback receiving the network link and the message it received.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreOnKMLNetworkLinkMessageReceivedCallbackListener
{
  void onKMLNetworkLinkMessageReceived(CoreKMLNetworkLink sender, String message);
}
