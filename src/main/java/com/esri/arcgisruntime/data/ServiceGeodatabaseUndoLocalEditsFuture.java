/*
 * Wraps the native undo-edits task from ServiceGeodatabase.undoLocalEditsAsync as a
 * ListenableFuture that carries no value.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;

class ServiceGeodatabaseUndoLocalEditsFuture extends CoreTaskListenableFuture<Void> {
   final ServiceGeodatabase serviceGeodatabase;

   ServiceGeodatabaseUndoLocalEditsFuture(ServiceGeodatabase geodatabase, CoreTask task) {
      super(task);
      this.serviceGeodatabase = geodatabase;
   }

   @Override
   protected Void convertElement(CoreElement element) {
      // Undoing edits yields nothing to convert, so the element is ignored and the value is always
      // null.
      return null;
   }
}
