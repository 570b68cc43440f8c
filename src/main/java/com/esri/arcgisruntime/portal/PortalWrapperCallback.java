/*
 * Tells WeakRefWrapperCache how to wrap a CorePortal: a new Portal built from the core's own URL
 * and the core object itself.
 */
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CorePortal;

class PortalWrapperCallback implements WeakRefWrapperCache.CreateWrapperCallback<CorePortal, Portal> {
  @Override
  public Portal wrap(CorePortal corePortal) {
    return new Portal(corePortal.getURL(), false, corePortal, false);
  }
}
