package com.esri.arcgisruntime.internal.jni;

/**
 * Single-method interface, so an implementation can be supplied as a lambda.
 */
public interface CoreMessageAddedCallbackListener {

  // This callback is invoked when a message is added during the execution of a job
  /**
   * This method is invoked when a message is added during the execution of a job
   *
   * @param message is the message added during the execution of the job
   */
  public void messageAdded(CoreJobMessage message);
}
