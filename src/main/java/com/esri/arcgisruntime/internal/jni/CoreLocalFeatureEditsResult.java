/*
 * Wraps a native local feature edits result, held as a long handle, whose only query hands out a
 * native iterator wrapped as a CoreIterator. Creation, the null result for a zero handle, and
 * one-time release through dispose or the finalizer follow the same pattern as
 * CoreLocalFeatureEdit.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLocalFeatureEditsResult {
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   static {
      ArcGISRuntimeEnvironment.initialize();
   }

   static public CoreLocalFeatureEditsResult createCoreLocalFeatureEditsResultFromHandle(long handle) {
      CoreLocalFeatureEditsResult retVal = null;
      if (handle != 0) {
         retVal = new CoreLocalFeatureEditsResult();
         if (retVal.mHandle != 0) {
            nativeDestroy(retVal.mHandle);
         }
         retVal.setHandle(handle);
      }
      return retVal;
   }

   protected long mHandle;
   protected CoreLocalFeatureEditsResult() {}

   public long getHandle() {
      return this.mHandle;
   }

   /**
    * Each call asks native code for a new iterator handle and wraps it.
    */
   public CoreIterator iterator() {
      return CoreIterator.createCoreIteratorFromHandle(nativeIterator(getHandle()));
   }

   protected void finalize() throws Throwable {
      try {
         disposeInner();
      }
      catch (Exception ex) {
         System.err.println(
               "Error - exception thrown in finalizer of CoreLocalFeatureEditsResult.\n" + ex.getMessage());
         ex.printStackTrace();
      }
      finally {
         super.finalize();
      }
   }

   protected void setHandle(long handle) {
      this.mHandle = handle;
   }

   public void dispose() {
      disposeInner();
      return;
   }

   private void disposeInner() {
      // The atomic flag makes release happen once; zeroing the handle afterward keeps it from
      // being destroyed again.
      if (mDisposed.compareAndSet(false, true)) {
         if (getHandle() != 0) {
            nativeDestroy(getHandle());
         }
         setHandle(0);
      }
      return;
   }

   protected static native void nativeDestroy(long handle);

   private static native long nativeIterator(long handle);

}
