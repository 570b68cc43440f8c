/*
 * Wraps a native display filter definition that holds one active filter and a vector of available
 * filters. Both are read and replaced through getter and setter pairs that pass native handles.
 * The handle field, setHandle, getHandle and nativeDestroy come from CoreDisplayFilterDefinition.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreManualDisplayFilterDefinition extends CoreDisplayFilterDefinition {
   /**
    * Returns null for handle 0. Otherwise it wraps the given handle without creating a new native
    * object.
    */
   public static CoreManualDisplayFilterDefinition createCoreManualDisplayFilterDefinitionFromHandle(long handle) {
      CoreManualDisplayFilterDefinition newCoreManualDisplayFilterDefinition = null;
      if (handle != 0L) {
         newCoreManualDisplayFilterDefinition = new CoreManualDisplayFilterDefinition();
         if (newCoreManualDisplayFilterDefinition.mHandle != 0L) {
            nativeDestroy(newCoreManualDisplayFilterDefinition.mHandle);
         }

         newCoreManualDisplayFilterDefinition.setHandle(handle);
      }

      return newCoreManualDisplayFilterDefinition;
   }

   /**
    * Leaves the handle unset. Only the factory above uses this constructor, and it stores the real
    * handle afterwards.
    */
   private CoreManualDisplayFilterDefinition() {
   }

   public CoreManualDisplayFilterDefinition(CoreDisplayFilter activeFilter, CoreVector availableFilters) {
      // Null arguments are sent as handle 0, and the returned handle is stored without a check.
      long handle = nativeCreateWithFilters(activeFilter != null ? activeFilter.getHandle() : 0L, availableFilters != null ? availableFilters.getHandle() : 0L);
      this.setHandle(handle);
   }

   public CoreDisplayFilter getActiveFilter() {
      long filterHandle = nativeGetActiveFilter(this.getHandle());
      return CoreDisplayFilter.createFromHandle(filterHandle);
   }

   public void setActiveFilter(CoreDisplayFilter value) {
      // A null filter is sent as handle 0.
      nativeSetActiveFilter(this.getHandle(), value != null ? value.getHandle() : 0L);
   }

   public CoreVector getAvailableFilters() {
      long vectorHandle = nativeGetAvailableFilters(this.getHandle());
      return CoreVector.createCoreVectorFromHandle(vectorHandle);
   }

   public void setAvailableFilters(CoreVector value) {
      // A null vector is sent as handle 0.
      nativeSetAvailableFilters(this.getHandle(), value != null ? value.getHandle() : 0L);
   }

   private static native long nativeCreateWithFilters(long activeFilter, long availableFilters);

   private static native long nativeGetActiveFilter(long handle);

   private static native long nativeGetAvailableFilters(long handle);

   private static native void nativeSetActiveFilter(long handle, long value);

   private static native void nativeSetAvailableFilters(long handle, long value);
}
