/*
 * Wraps a native feature reduction held as a handle, exposing its enabled flag and object type.
 * createFromHandle dispatches on the native object type to the matching subclass wrapper, while
 * createCoreFeatureReductionFromHandle builds a plain base wrapper. Either way the wrapper owns
 * the handle, and dispose or finalization destroys it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFeatureReduction {
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);
   protected long mHandle;

   static {
      ArcGISRuntimeEnvironment.initialize();
   }

   /**
    * Reads the type from the raw handle before wrapping: code 1 maps to CLUSTERINGFEATUREREDUCTION
    * and yields a CoreClusteringFeatureReduction, while a code with no constant makes fromValue
    * throw. A 0 handle gives null without any native call.
    */
   public static CoreFeatureReduction createFromHandle(long handle) {
      CoreFeatureReduction ret = null;

      if (handle != 0L) {
         CoreFeatureReductionType objectType = CoreFeatureReductionType.fromValue(CoreFeatureReduction.nativeGetObjectType(handle));

         switch (objectType) {
            case CLUSTERINGFEATUREREDUCTION:
               ret = CoreClusteringFeatureReduction.createCoreClusteringFeatureReductionFromHandle(handle);
               break;
            default:
               throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
         }
      }

      return ret;
   }

   /**
    * Builds a base-class wrapper without checking the native object type.
    */
   public static CoreFeatureReduction createCoreFeatureReductionFromHandle(long handle) {
      CoreFeatureReduction ret = null;
      if (handle != 0L) {
         ret = new CoreFeatureReduction();

         if (ret.mHandle != 0L) {
            CoreFeatureReduction.nativeDestroy(ret.mHandle);
         }

         ret.setHandle(handle);
      }

      return ret;
   }

   protected CoreFeatureReduction() {
   }

   public long getHandle() {
      return (mHandle);
   }

   public boolean getEnabled() {
      return (nativeGetEnabled(this.getHandle()));
   }

   public void setEnabled(boolean isEnabled) {
      nativeSetEnabled(this.getHandle(), isEnabled);
   }

   public CoreFeatureReductionType getObjectType() {
      return (CoreFeatureReductionType.fromValue(nativeGetObjectType(this.getHandle())));
   }

   @Override
   protected void finalize() throws Throwable {
      try {
         this.disposeInner();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreFeatureReduction.\n" + e.getMessage());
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
    * Only the first call, from dispose or finalize, destroys the native handle and then sets it to
    * 0.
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

   private static native boolean nativeGetEnabled(long handle);

   private static native int nativeGetObjectType(long handle);

   private static native void nativeSetEnabled(long handle, boolean isEnabled);
}
