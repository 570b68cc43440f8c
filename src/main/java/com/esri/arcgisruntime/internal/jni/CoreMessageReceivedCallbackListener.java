package com.esri.arcgisruntime.internal.jni;

/**
 * Single-method interface, so an implementation can be supplied as a lambda.
 */
public interface CoreMessageReceivedCallbackListener {

  // This callback is invoked when the info about a message has been updated
  /**
   * This method is invoked when the info about a message has been updated
   *
   * @param ipsInfoMessage is the message info updated
   */
  public void messageReceived(CoreIPSInfoMessage ipsInfoMessage);
}
