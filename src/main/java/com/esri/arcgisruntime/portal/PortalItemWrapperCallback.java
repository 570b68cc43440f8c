/*
 * Builds the Java PortalItem for a core portal item when the weak-reference wrapper cache asks for
 * one.
 */
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CorePortal;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;

class PortalItemWrapperCallback implements WeakRefWrapperCache.CreateWrapperCallback<CorePortalItem, PortalItem> {

  @Override
  public PortalItem wrap(CorePortalItem coreItem) {
    CorePortal corePortal = coreItem.getPortal();
    // The new item is tied to a Portal built from the core item's own portal, not one supplied by
    // a caller.
    Portal portal = Portal.createFromInternal(corePortal);
    return new PortalItem(portal, coreItem, false);
  }
}
