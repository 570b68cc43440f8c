/*
 * Wraps the native fetch-versions task from ServiceGeodatabase.fetchVersionsAsync and converts its
 * result element into the list of ServiceVersionInfo handed to the caller.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.arcgisservices.ServiceVersionInfo;
import com.esri.arcgisruntime.internal.concurrent.CoreTaskListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.CoreCollectionTypeConverterUtil;

import java.util.List;

class ServiceGeodatabaseFetchVersionsFuture extends CoreTaskListenableFuture {
   final ServiceGeodatabase serviceGeodatabase;

   ServiceGeodatabaseFetchVersionsFuture(ServiceGeodatabase geodatabase, CoreTask task) {
      super(task);
      this.serviceGeodatabase = geodatabase;
   }

   @Override
   protected List<ServiceVersionInfo> convertElement(CoreElement element) {
      // The converter maps the native collection to public objects; the cast gives the list the
      // element type that fetchVersionsAsync declares.
      return (List<ServiceVersionInfo>)CoreCollectionTypeConverterUtil.convertToPublic(element);
   }
}
