/*
 * Relays each request-required callback that the native core raises to the Portal given at
 * construction, so that Portal's onRequestRequired handles the CoreRequest.
 */
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreRequestRequiredCallbackListener;

class PortalRequestRequiredListener implements CoreRequestRequiredCallbackListener {
  final Portal portal;

  PortalRequestRequiredListener(Portal portal) {
    this.portal = portal;
  }

  @Override
  public void requestRequired(CoreRequest coreRequest) {
    portal.onRequestRequired(coreRequest);
  }
}
