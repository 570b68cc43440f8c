package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.jni.CoreInfoCallbackListener;
import com.esri.arcgisruntime.internal.jni.CorePortalInfo;
import com.esri.arcgisruntime.loadable.LoadStatus;

/**
 * Supplies portal info when the native layer asks for it.
 */
class PortalInfoRequiredListener implements CoreInfoCallbackListener {

  final Portal portal;

  PortalInfoRequiredListener(Portal portal) {
    this.portal = portal;
  }

  @Override
  public void info() {
    // Only a loaded portal has info to serialize; otherwise loading is triggered and the
    // completion handler supplies the info.
    if (portal.getLoadStatus() == LoadStatus.LOADED) {
      // A null error marks success; the info is serialized afresh from the Java-side portal info
      // on each request.
      portal.mCorePortal.setPortalInfoOrError(new CorePortalInfo(portal.mPortalInfo.toJson()), null);
    } else {
      // This will load asynchronously, the portal info will be set when the load has completed.
      portal.loadAsync();
    }
  }
}
