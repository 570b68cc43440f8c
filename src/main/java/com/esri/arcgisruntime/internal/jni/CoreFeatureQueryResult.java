/*
 * Wraps a native feature query result held as a handle and exposes its fields, geometry type,
 * transfer-limit flag, spatial reference and an iterator, each read through a static native call.
 * The wrapper owns its handle: dispose or the finalizer destroys it once and then zeroes it.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureQueryResult implements CoreFeatureSet {
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);
   protected long mHandle;

   static {
      ArcGISRuntimeEnvironment.initialize();
   }

   /**
    * A 0 handle returns null; otherwise the new wrapper takes ownership of the given handle, which
    * disposeInner will later destroy.
    */
   public static CoreFeatureQueryResult createCoreFeatureQueryResultFromHandle(long handle) {
      CoreFeatureQueryResult ret = null;
      if (handle != 0L) {
         ret = new CoreFeatureQueryResult();

         if (ret.mHandle != 0L) {
            CoreFeatureQueryResult.nativeDestroy(ret.mHandle);
         }

         ret.setHandle(handle);
      }

      return ret;
   }

   protected CoreFeatureQueryResult() {
   }

   public long getHandle() {
      return (mHandle);
   }

   public CoreArray getFields() {
      return (CoreArray.createFromHandle(nativeGetFields(this.getHandle())));
   }

   public CoreGeometryType getGeometryType() {
      return (CoreGeometryType.fromValue(nativeGetGeometryType(this.getHandle())));
   }

   public boolean getIsTransferLimitExceeded() {
      return (nativeGetIsTransferLimitExceeded(this.getHandle()));
   }

   public CoreSpatialReference getSpatialReference() {
      return (CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(this.getHandle())));
   }

   public CoreIterator iterator() {
      return (CoreIterator.createCoreIteratorFromHandle(nativeIterator(this.getHandle())));
   }

   /**
    * Exceptions from the teardown are printed to standard error rather than thrown out of the
    * finalizer, and the superclass finalizer still runs.
    */
   @Override
   protected void finalize() throws Throwable {
      try {
         this.disposeInner();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreFeatureQueryResult.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }

   protected void setHandle(long handle) {
      this.mHandle = handle;
   }

   public void dispose() {
      this.disposeInner();
   }

   /**
    * Only the first of dispose and finalize destroys the native handle; afterwards mHandle is 0,
    * so later getters pass 0 to native code.
    */
   private void disposeInner() {
      if (this.mDisposed.compareAndSet(false, true)) {
         if (this.getHandle() != 0) {
            nativeDestroy(this.getHandle());
         }

         this.setHandle(0);
      }
   }

   protected static native void nativeDestroy(long handle);

   private static native long nativeGetFields(long handle);

   private static native int nativeGetGeometryType(long handle);

   private static native boolean nativeGetIsTransferLimitExceeded(long handle);

   private static native long nativeGetSpatialReference(long handle);

   private static native long nativeIterator(long handle);
}
