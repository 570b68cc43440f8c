/*
 * Wraps a native popup media value, the object CorePopupMedia hands out as its value, through a
 * long handle that every accessor passes to a static native method. Strings come back as UTF-8
 * bytes and are decoded here. Field names travel as CoreVector handles, while data and labels are
 * only read, as CoreArray wrappers. Creating an instance, adopting an existing handle through the
 * factory, and releasing it at most once through dispose or the finalizer follow the same steps as
 * in CorePopupMedia.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupMediaValue
{
  /**
   * Native pointer; it is set to 0 once released, so getHandle returns 0 after dispose.
   */
  protected long mHandle;
  /**
   * Guards disposeInner so the native object is destroyed at most once across dispose and
   * finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static {
    // Runs when the class is initialized, before any native method below can be called.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Handle 0 returns null. For any other handle, the native object that the constructor just
   * allocated is destroyed first. The given handle is then adopted and becomes this wrapper's to
   * release.
   */
  public static CorePopupMediaValue createCorePopupMediaValueFromHandle(long handle) {
    CorePopupMediaValue instance = null;
    if(handle != 0) {
      instance = new CorePopupMediaValue();
      if(instance != null && instance.getHandle() != 0) {
        nativeDestroy(instance.getHandle());
      }
      instance.setHandle(handle);
    }
    return instance;
  }
  
  public CorePopupMediaValue() {
    long handle = nativeCreate();
    setHandle(handle);
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  public CoreArray getData() {
    // Wraps whatever handle the native getter returns; there is no setter, so data is read-only
    // through this class.
    return CoreArray.createFromHandle(nativeGetData(getHandle()));
  }
  
  public CoreVector getFieldNames() {
    long handle = nativeGetFieldNames(getHandle());
    // The handle from native code is wrapped as a CoreVector holding the field names.
    return CoreVector.createCoreVectorFromHandle(handle);
  }
  
  public void setFieldNames(CoreVector fieldNames) {
    // Null is sent to native code as handle 0 instead of throwing.
    nativeSetFieldNames(getHandle(), (fieldNames != null) ? fieldNames.getHandle() : 0);
  }
  
  public CoreArray getLabels() {
    // Labels are read the same way as data and also have no setter here.
    return CoreArray.createFromHandle(nativeGetLabels(getHandle()));
  }
  
  public String getLinkURL() {
    String linkURL = null;
    // Null bytes give a null URL; other bytes are decoded as UTF-8.
    byte[] result = nativeGetLinkURL(getHandle());
    if(result != null) {
      try {
        linkURL = new String(result, "UTF-8");
      } catch(UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return linkURL;
  }
  
  public void setLinkURL(String value) {
    nativeSetLinkURL(getHandle(), value);
  }
  
  public String getNormalizeFieldName() {
    String normalizeField = null;
    // Uses the same decoding as getLinkURL: null stays null, and anything else is read as UTF-8.
    byte[] result = nativeGetNormalizeFieldName(getHandle());
    if(result != null) {
      try {
        normalizeField = new String(result, "UTF-8");
      } catch(UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return normalizeField;
  }
  
  public void setNormalizeFieldName(String value) {
    nativeSetNormalizeFieldName(getHandle(), value);
  }
  
  public String getSourceURL() {
    String sourceURL = null;
    byte[] result = nativeGetSourceURL(getHandle());
    if(result != null) {
      try {
        sourceURL = new String(result, "UTF-8");
      } catch(UnsupportedEncodingException e) {
        // Not expected to fire, because every Java platform must support UTF-8.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return sourceURL;
  }
  
  public void setSourceURL(String value) {
    nativeSetSourceURL(getHandle(), value);
  }
  
  public String getTooltipFieldName() {
    String tooltipField = null;
    byte[] result = nativeGetTooltipFieldName(getHandle());
    if(result != null) {
      try {
        tooltipField = new String(result, "UTF-8");
      } catch(UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return tooltipField;
  }
  
  public void setTooltipFieldName(String value) {
    nativeSetTooltipFieldName(getHandle(), value);
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      // Release errors are printed rather than thrown, and super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupMediaValue.\n"+e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  
  protected void setHandle(long handle) {
    mHandle = handle;
  }
  
  public void dispose() {
    this.disposeInner();
  }
  
  private void disposeInner() {
    // Only the first caller wins the swap; later calls return without touching native code.
    if(mDisposed.compareAndSet(false, true)) {
      if(getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zero is written even if the handle was already 0, so the state is the same after any
      // disposal.
      this.setHandle(0);
    }
  }
  
  private static native long nativeCreate();
  
  protected static native void nativeDestroy(long handle);
  
  private static native long nativeGetData(long handle);
  
  private static native long nativeGetFieldNames(long handle);
  
  private static native long nativeGetLabels(long handle);
  
  private static native byte[] nativeGetLinkURL(long handle);
  
  private static native byte[] nativeGetNormalizeFieldName(long handle);
  
  private static native byte[] nativeGetSourceURL(long handle);
  
  private static native byte[] nativeGetTooltipFieldName(long handle);
  
  private static native void nativeSetFieldNames(long handle, long value);
  
  private static native void nativeSetLinkURL(long handle, String value);
  
  private static native void nativeSetNormalizeFieldName(long handle, String value);
  
  private static native void nativeSetSourceURL(long handle, String value);
  
  private static native void nativeSetTooltipFieldName(long handle, String value);
}
