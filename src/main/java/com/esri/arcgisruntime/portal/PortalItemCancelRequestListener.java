package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.jni.CoreCancelRequestCallbackListener;

/**
 * Cancels loading of the portal item when the core cancels its request.
 */
class PortalItemCancelRequestListener implements CoreCancelRequestCallbackListener {

  final PortalItem portalItem;

  PortalItemCancelRequestListener(PortalItem item) {
    this.portalItem = item;
  }

  @Override
  public void cancelRequest() {
    // Cancelling the item's load is the only response this listener gives to a core cancel
    // request.
    this.portalItem.mJavaCorePortalChildLoadableImpl.cancelLoad();
  }
}
