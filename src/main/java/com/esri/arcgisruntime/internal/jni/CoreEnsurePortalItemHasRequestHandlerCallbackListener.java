package com.esri.arcgisruntime.internal.jni;

/**
 *  Ensures that a request handler is attached to the portal item that will manage the authentication prompts for retrieving protected Portal resources referenced by the portal item.
 */
public interface CoreEnsurePortalItemHasRequestHandlerCallbackListener {

  /**
   * Ensures that a request handler is attached to the portal item that will manage the authentication prompts for retrieving protected Portal resources referenced by the portal item.
   */
  public void ensurePortalItemHasRequestHandler();

}
