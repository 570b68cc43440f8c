/*
 * Exposes a native local item, a CoreItem subclass, with a path, portal URL, original portal item
 * id and CoreLocalItemType read from and written to native code by handle. String getters take
 * UTF-8 bytes from native code and decode them. Setters pass Java strings or the enum's integer
 * code straight to native calls. Objects are built only through the factory, since the constructor
 * is private.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain;

public class CoreLocalItem extends CoreItem {
   /**
    * Returns null for a zero handle; otherwise stores the given handle on a new object.
    */
   public static CoreLocalItem createCoreLocalItemFromHandle(long handle) {
      CoreLocalItem retVal = null;
      if (handle != 0) {
         retVal = new CoreLocalItem();
         // If CoreItem's constructor left a handle in place, it is destroyed before the given one
         // is stored.
         if (retVal.mHandle != 0) {
            nativeDestroy(retVal.mHandle);
         }
         retVal.setHandle(handle);
      }
      return retVal;
   }

   private CoreLocalItem() {
      super();
   }

   public String getOriginalPortalItemId() {
      String retVal = null;
      // A null byte array from native code gives a null string, not an empty one.
      byte[] retValBytes = nativeGetOriginalPortalItemId(getHandle());
      if (retValBytes != null) {
         try {
            retVal = new String(retValBytes, "UTF-8");
         }
         catch (java.io.UnsupportedEncodingException ex) {
            // Turns the checked encoding exception into an ArcGISRuntimeException with the common
            // user-defined-failure code and the runtime error domain.
            throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE
                  .getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
         }
      }
      return retVal;
   }

   public void setOriginalPortalItemId(String originalId) {
      nativeSetOriginalPortalItemId(getHandle(), originalId);
   }

   public String getPath() {
      String retVal = null;
      byte[] retValBytes = nativeGetPath(getHandle());
      if (retValBytes != null) {
         try {
            retVal = new String(retValBytes, "UTF-8");
         }
         catch (java.io.UnsupportedEncodingException ex) {
            throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE
                  .getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
         }
      }
      return retVal;
   }

   public void setPath(String path) {
      nativeSetPath(getHandle(), path);
   }

   public String getPortalURL() {
      String retVal = null;
      byte[] retValBytes = nativeGetPortalURL(getHandle());
      if (retValBytes != null) {
         try {
            retVal = new String(retValBytes, "UTF-8");
         }
         catch (java.io.UnsupportedEncodingException ex) {
            throw new ArcGISRuntimeException(com.esri.arcgisruntime.internal.jni.CoreErrorType.COMMONUSERDEFINEDFAILURE
                  .getValue(), ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
         }
      }
      return retVal;
   }

   public CoreLocalItemType getType() {
      // The native integer is mapped by CoreLocalItemType.fromValue, which throws for a code
      // outside the enum.
      return com.esri.arcgisruntime.internal.jni.CoreLocalItemType.fromValue(nativeGetType(getHandle()));
   }

   public void setType(CoreLocalItemType type) {
      // A null type throws NullPointerException at getValue before any native call.
      nativeSetType(getHandle(), type.getValue());
   }

   private static native byte[] nativeGetOriginalPortalItemId(long handle);

   private static native byte[] nativeGetPath(long handle);

   private static native byte[] nativeGetPortalURL(long handle);

   private static native int nativeGetType(long handle);

   private static native void nativeSetOriginalPortalItemId(long handle, String originalId);

   private static native void nativeSetPath(long handle, String path);

   private static native void nativeSetType(long handle, int type);

}
