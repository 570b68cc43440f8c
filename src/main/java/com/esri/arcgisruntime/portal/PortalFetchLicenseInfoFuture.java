/*
 * Turns the result of a core task into a LicenseInfo: the base future tracks the task, and
 * convertElement unwraps the element that the task yields.
 */
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

class PortalFetchLicenseInfoFuture extends CoreTaskListenableFuture<LicenseInfo> {

  final Portal portal;

  PortalFetchLicenseInfoFuture(Portal portal, CoreTask coreTask) {
    super(coreTask);
    this.portal = portal;
  }

  @Override
  protected LicenseInfo convertElement(CoreElement element) {
    // Reads the license info value from the task's result element and wraps it in the public type.
    return LicenseInfo.createFromInternal(element.getValueAsLicenseInfo());
  }
}
