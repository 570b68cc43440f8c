/*
 * Wraps the native close task from ServiceGeodatabase.closeAsync as a ListenableFuture that
 * carries no value.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

class ServiceGeodatabaseCloseFuture extends CoreTaskListenableFuture<Void> {
   final ServiceGeodatabase serviceGeodatabase;

   ServiceGeodatabaseCloseFuture(ServiceGeodatabase geodatabase, CoreTask task) {
      super(task);
      this.serviceGeodatabase = geodatabase;
   }

   @Override
   protected Void convertElement(CoreElement element) {
      // Closing has no result to convert, so the element is ignored and the value is always null.
      return null;
   }
}
