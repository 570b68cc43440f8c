/*
 * Wraps the native switch-version task from ServiceGeodatabase.switchVersionAsync as a
 * ListenableFuture that carries no value.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

class ServiceGeodatabaseSwitchVersionFuture extends CoreTaskListenableFuture<Void> {
   final ServiceGeodatabase serviceGeodatabase;

   ServiceGeodatabaseSwitchVersionFuture(ServiceGeodatabase geodatabase, CoreTask task) {
      super(task);
      this.serviceGeodatabase = geodatabase;
   }

   @Override
   protected Void convertElement(CoreElement element) {
      // Switching yields nothing to convert, so the element is ignored and the value is always
      // null.
      return null;
   }
}
