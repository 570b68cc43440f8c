/*
 * Builds UtilityDomainNetwork wrappers for the weak-reference cache that
 * UtilityDomainNetwork.createFromInternal queries with non-null core objects.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WeakRefWrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityDomainNetwork;

class UtilityDomainNetworkWrapperCallback
    implements WeakRefWrapperCache.CreateWrapperCallback<CoreUtilityDomainNetwork, UtilityDomainNetwork> {
  @Override
  public UtilityDomainNetwork wrap(CoreUtilityDomainNetwork core) {
    // Reaches the package-private constructor, which code outside this package cannot call.
    return new UtilityDomainNetwork(core);
  }
}
