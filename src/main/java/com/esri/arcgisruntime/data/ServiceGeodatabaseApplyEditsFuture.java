/*
 * Adapts the native apply-edits task to a ListenableFuture whose result is a list of per-table
 * edit results; ServiceGeodatabase.applyEditsAsync builds it from its native object's task.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

import java.util.List;

class ServiceGeodatabaseApplyEditsFuture extends CoreTaskListenableFuture<List<FeatureTableEditResult>> {
   final ServiceGeodatabase serviceGeodatabase;

   ServiceGeodatabaseApplyEditsFuture(ServiceGeodatabase geodatabase, CoreTask task) {
      super(task);
      this.serviceGeodatabase = geodatabase;
   }

   @Override
   protected List<FeatureTableEditResult> convertElement(CoreElement element) {
      // The native element holds a collection; the converter maps it to public objects and the
      // cast gives the list type this future promises.
      return (List<FeatureTableEditResult>)CoreCollectionTypeConverterUtil.convertToPublic(element);
   }
}
