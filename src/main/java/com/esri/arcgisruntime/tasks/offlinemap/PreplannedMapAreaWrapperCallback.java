/*
 * Supplies PreplannedMapArea's static wrapper cache with new wrappers for core map areas.
 */
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CorePreplannedMapArea;

/*
 * A CreateWrapperCallback subclass for wrapping PreplannedMapArea.
 */
class PreplannedMapAreaWrapperCallback implements WeakRefWrapperCache.CreateWrapperCallback<CorePreplannedMapArea, PreplannedMapArea> {
  @Override
  public PreplannedMapArea wrap(CorePreplannedMapArea corePreplannedMapArea) {
    // Null makes the constructor take the portal item from the core area; false skips its own
    // addWrapper call.
    return new PreplannedMapArea(corePreplannedMapArea, null, false);
  }
}
