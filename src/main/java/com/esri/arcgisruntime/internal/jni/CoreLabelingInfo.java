/*
 * Gives read-only access to a labeling-info object held as a long handle to native memory. Each
 * getter passes the handle to a native function, decodes strings from UTF-8 bytes, turns placement
 * codes into CoreLabelingPlacement, and wraps a returned symbol handle as CoreTextSymbol.
 * Instances come from createCoreLabelingInfoFromHandle, which takes ownership of the handle.
 * dispose, or the finalizer, destroys the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelingInfo {   
   protected long mHandle;

   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   static {
      ArcGISRuntimeEnvironment.initialize();
   }

   /**
    * Returns null for a handle of 0; otherwise it builds an empty wrapper and stores the handle.
    * The protected constructor makes no native object, so the destroy branch finds a handle of 0
    * and is skipped.
    */
   public static CoreLabelingInfo createCoreLabelingInfoFromHandle(long handle) {
      CoreLabelingInfo ret = null;

      if (handle != 0) {
         ret = new CoreLabelingInfo();
         if (ret.getHandle() != 0) {
            CoreLabelingInfo.nativeDestroy(ret.getHandle());
         }
         ret.setHandle(handle);
      }

      return ret;
   }

   /**
    * Creates no native object and leaves mHandle at 0 until setHandle is called.
    */
   protected CoreLabelingInfo() {
   }

   public long getHandle() {
      return mHandle;
   }

   public String getLabelExpression() {
      byte[] ret = nativeGetLabelExpression(getHandle());
      String conv_ret = null;
      // A null byte array gives a null result; otherwise the bytes are decoded as UTF-8.
      if (ret != null) {
         try {
            conv_ret = new String(ret, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
         }
      }
      return conv_ret;
   }

   public CoreLabelingPlacement getLabelPlacement() {
      int ret = nativeGetLabelPlacement(getHandle());
      // fromValue throws UnsupportedOperationException for any code outside -2 to 24.
      return CoreLabelingPlacement.fromValue(ret);
   }

   public double getMaxScale() {
      return nativeGetMaxScale(getHandle());
   }

   public double getMinScale() {
      return nativeGetMinScale(getHandle());
   }

   public CoreTextSymbol getSymbol() {
      long ret = nativeGetSymbol(getHandle());
      // The returned handle is wrapped by CoreTextSymbol's own factory.
      return CoreTextSymbol.createCoreTextSymbolFromHandle(ret);
   }

   public boolean getUseCodedValues() {
      return nativeGetUseCodedValues(getHandle());
   }

   public String getWhere() {
      byte[] ret = nativeGetWhere(getHandle());
      String conv_ret = null;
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
         // Exceptions are printed instead of rethrown, so super.finalize in the finally block
         // always runs.
         disposeInner();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreLabelingInfo.\n" + e.getMessage());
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
      // The atomic flag stops a second dispose, or a finalizer run after dispose, from destroying
      // the same handle twice.
      if (mDisposed.compareAndSet(false, true)) {
         if (getHandle() != 0) {
            CoreLabelingInfo.nativeDestroy(getHandle());
         }
         // Reset to 0 so later getters do not reuse a freed handle.
         setHandle(0);
      }
   }

   private static native byte[] nativeGetLabelExpression(long handle);

   private static native int nativeGetLabelPlacement(long handle);

   private static native double nativeGetMaxScale(long handle);

   private static native double nativeGetMinScale(long handle);

   private static native long nativeGetSymbol(long handle);

   private static native boolean nativeGetUseCodedValues(long handle);

   private static native byte[] nativeGetWhere(long handle);

   protected static native void nativeDestroy(long handle);
}
