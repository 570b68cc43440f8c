/*
 * Wraps a native local feature edit, held as a long handle, and reads its edit time, feature and
 * edit operation through static native calls. Objects come only from the factory, which returns
 * null for a zero handle. Each getter passes the current handle to native code and wraps what
 * comes back. The native object is released at most once, by dispose or by the finalizer, after
 * which the handle is zero.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLocalFeatureEdit {
   /**
    * Set from false to true only once by disposeInner, so nativeDestroy cannot run twice even if
    * dispose and the finalizer race.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   static {
      ArcGISRuntimeEnvironment.initialize();
   }

   /**
    * A zero handle yields null, not an object, so callers must check for null.
    */
   static public CoreLocalFeatureEdit createCoreLocalFeatureEditFromHandle(long handle) {
      CoreLocalFeatureEdit retVal = null;
      if (handle != 0) {
         retVal = new CoreLocalFeatureEdit();
         if (retVal.mHandle != 0) {
            nativeDestroy(retVal.mHandle);
         }
         retVal.setHandle(handle);
      }
      return retVal;
   }

   protected long mHandle;
   protected CoreLocalFeatureEdit() {}

   public long getHandle() {
      return this.mHandle;
   }

   public CoreDateTime getEditDateTime() {
      return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEditDateTime(getHandle()));
   }

   public CoreFeature getFeature() {
      return com.esri.arcgisruntime.internal.jni.CoreFeature.createFromHandle(nativeGetFeature(getHandle()));
   }

   public CoreEditOperation getOperation() {
      return com.esri.arcgisruntime.internal.jni.CoreEditOperation.fromValue(nativeGetOperation(getHandle()));
   }

   /**
    * Frees native memory when dispose was never called; exceptions are printed rather than
    * rethrown so that super.finalize still runs.
    */
   protected void finalize() throws Throwable {
      try {
         disposeInner();
      }
      catch (Exception ex) {
         System.err.println("Error - exception thrown in finalizer of CoreLocalFeatureEdit.\n" + ex.getMessage());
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
      // Only the caller that wins compareAndSet destroys the handle; it is then zeroed, so any
      // later getter passes zero to native code.
      if (mDisposed.compareAndSet(false, true)) {
         if (getHandle() != 0) {
            nativeDestroy(getHandle());
         }
         setHandle(0);
      }
      return;
   }

   protected static native void nativeDestroy(long handle);

   private static native long nativeGetEditDateTime(long handle);

   private static native long nativeGetFeature(long handle);

   private static native int nativeGetOperation(long handle);

}
