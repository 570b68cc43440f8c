/*
 * Wraps a stack-separator object held as a long handle to native memory. The constructor creates
 * that object, and each getter or setter passes the handle to a matching native function: enums
 * travel as int codes, and strings come back as UTF-8 bytes that are decoded here. fromJSON and
 * toJSON give a round trip through JSON text. dispose, or the finalizer if dispose is never
 * called, frees the native object once and leaves the handle at 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelStackSeparator implements CoreJSONSerializable {   
   /**
    * Zero means no native object; disposeInner sets it to 0 after destroying, so calls made after
    * dispose pass 0 to native code.
    */
   protected long mHandle;

   /**
    * Guards disposeInner so nativeDestroy runs at most once, even when dispose and the finalizer
    * both run or race on different threads.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   static {
      // Runs once when the class loads, before any native method of this class can be called.
      ArcGISRuntimeEnvironment.initialize();
   }

   /**
    * Adopts an existing native handle and makes the wrapper its owner; a handle of 0 gives null.
    * The public constructor has already made a fresh native object, so that object is destroyed
    * before setHandle replaces it, which keeps it from leaking.
    */
   public static CoreLabelStackSeparator createCoreLabelStackSeparatorFromHandle(long handle) {
      CoreLabelStackSeparator ret = null;

      if (handle != 0) {
         ret = new CoreLabelStackSeparator();
         if (ret.getHandle() != 0) {
            CoreLabelStackSeparator.nativeDestroy(ret.getHandle());
         }
         ret.setHandle(handle);
      }

      return ret;
   }

   public CoreLabelStackSeparator() {
      long handle = nativeCreate();
      setHandle(handle);
   }

   public long getHandle() {
      return mHandle;
   }

   public CoreLabelStackSeparatorBreakPosition getBreakPosition() {
      int ret = nativeGetBreakPosition(getHandle());
      // fromValue throws UnsupportedOperationException if native code returns a code not listed in
      // CoreLabelStackSeparatorBreakPosition.
      return CoreLabelStackSeparatorBreakPosition.fromValue(ret);
   }

   public void setBreakPosition(CoreLabelStackSeparatorBreakPosition value) {
      // A null value throws NullPointerException here, before any native call is made.
      nativeSetBreakPosition(getHandle(), value.getValue());
   }

   public boolean getForced() {
      return nativeGetForced(getHandle());
   }

   public void setForced(boolean value) {
      nativeSetForced(getHandle(), value);
   }

   public String getSeparator() {
      byte[] ret = nativeGetSeparator(getHandle());
      String conv_ret = null;
      // A null byte array yields a null string rather than an empty one.
      if (ret != null) {
         try {
            conv_ret = new String(ret, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
         }
      }
      return conv_ret;
   }

   public void setSeparator(String value) {
      nativeSetSeparator(getHandle(), value);
   }

   @Override
   public CoreDictionary getUnknownJSON() {
      long ret = nativeGetUnknownJSON(getHandle());
      return CoreDictionary.createCoreDictionaryFromHandle(ret);
   }

   @Override
   public CoreDictionary getUnsupportedJSON() {
      long ret = nativeGetUnsupportedJSON(getHandle());
      return CoreDictionary.createCoreDictionaryFromHandle(ret);
   }

   public boolean getVisible() {
      return nativeGetVisible(getHandle());
   }

   public void setVisible(boolean value) {
      nativeSetVisible(getHandle(), value);
   }

   public static CoreLabelStackSeparator fromJSON(String serialization) {
      long ret = nativeFromJSON(serialization);
      // A zero handle from the parse yields null, through createCoreLabelStackSeparatorFromHandle.
      return CoreLabelStackSeparator.createCoreLabelStackSeparatorFromHandle(ret);
   }

   @Override
   public String toJSON() {
      byte[] ret = nativeToJSON(getHandle());
      String conv_ret = null;
      // Decoded the same way as getSeparator: null bytes give a null string, and the bytes are
      // otherwise read as UTF-8.
      if (ret != null) {
         try {
            conv_ret = new String(ret, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
         }
      }
      return conv_ret;
   }

   @Override
   protected void finalize() throws Throwable {
      try {
         // Exceptions from freeing are printed, not rethrown, so super.finalize in the finally
         // block still runs.
         disposeInner();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreLabelStackSeparator.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }

   protected void setHandle(long handle) {
      mHandle = handle;
   }

   public void dispose() {
      disposeInner();
   }

   private void disposeInner() {
      // compareAndSet lets only the first caller pass; later calls do nothing.
      if (mDisposed.compareAndSet(false, true)) {
         if (getHandle() != 0) {
            CoreLabelStackSeparator.nativeDestroy(getHandle());
         }
         setHandle(0);
      }
   }

   private static native long nativeCreate();

   private static native int nativeGetBreakPosition(long handle);

   private static native void nativeSetBreakPosition(long handle, int breakPosition);

   private static native boolean nativeGetForced(long handle);

   private static native void nativeSetForced(long handle, boolean forced);

   private static native byte[] nativeGetSeparator(long handle);

   private static native void nativeSetSeparator(long handle, String separator);

   private static native long nativeGetUnknownJSON(long handle);

   private static native long nativeGetUnsupportedJSON(long handle);

   private static native boolean nativeGetVisible(long handle);

   private static native void nativeSetVisible(long handle, boolean visible);

   private static native long nativeFromJSON(String serialization);

   private static native byte[] nativeToJSON(long handle);

   protected static native void nativeDestroy(long handle);
}
