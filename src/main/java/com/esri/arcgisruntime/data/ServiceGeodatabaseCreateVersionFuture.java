/*
 * Wraps the native create-version task started by ServiceGeodatabase.createVersionAsync and turns
 * its result into a ServiceVersionInfo for the new version.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.ServiceVersionInfo;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

class ServiceGeodatabaseCreateVersionFuture extends CoreTaskListenableFuture<ServiceVersionInfo> {
   final ServiceGeodatabase serviceGeodatabase;

   ServiceGeodatabaseCreateVersionFuture(ServiceGeodatabase geodatabase, CoreTask task) {
      super(task);
      this.serviceGeodatabase = geodatabase;
   }

   @Override
   protected ServiceVersionInfo convertElement(CoreElement element) {
      // The element is read as native version info and then wrapped in the public type.
      return ServiceVersionInfo.createFromInternal(element.getValueAsServiceVersionInfo());
   }
}
