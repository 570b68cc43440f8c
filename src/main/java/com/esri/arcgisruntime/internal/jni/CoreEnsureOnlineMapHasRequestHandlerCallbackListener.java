package com.esri.arcgisruntime.internal.jni;

/**
 *  Ensures that a request handler is attached to the online map that will manage the authentication prompts for retrieving protected Portal resources referenced by the online map.
 */
public interface CoreEnsureOnlineMapHasRequestHandlerCallbackListener {

  /**
   * Ensures that a request handler is attached to the online map that will manage the authentication prompts for retrieving protected Portal resources referenced by the online map.
   */
  public void ensureOnlineMapHasRequestHandler();

}
