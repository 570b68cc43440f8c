/*
 * Supplies the wrapper cache with a way to build a KmlNetworkLink around a core network link it
 * has no wrapper for yet.
 */
package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreKMLNetworkLink;

class KmlNetworkLinkCallback implements WeakRefWrapperCache.CreateWrapperCallback<CoreKMLNetworkLink, KmlNetworkLink> {
  @Override
  public KmlNetworkLink wrap(CoreKMLNetworkLink coreKMLNetworkLink) {
    // Passing false skips the constructor's own addWrapper call, which the public URI constructor
    // makes by passing true.
    return new KmlNetworkLink(coreKMLNetworkLink, false);
  }
}
