/*
 * Wraps a native popup media object behind a long handle and forwards each property read and write
 * to a static native method that takes that handle. An instance comes from the constructor, which
 * allocates a fresh native object, or from the factory, which adopts an existing handle. String
 * getters decode UTF-8 bytes. The type travels as an int through CorePopupMediaType, and the value
 * travels as another wrapper's handle. The native object is released at most once, by dispose or
 * by the finalizer, and the handle then reads 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupMedia
{
  /**
   * Native pointer for this wrapper; 0 means there is none or it was released, and disposeInner
   * checks it before destroying.
   */
  protected long mHandle;
  /**
   * disposeInner flips this once, so nativeDestroy runs at most once even if both dispose and the
   * finalizer run.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static {
    // Runs when the class is initialized, which is before any constructor or factory call can
    // reach the native methods below.
    ArcGISRuntimeEnvironment.initialize();
  }
  
  /**
   * Returns null for handle 0. For any other handle, the constructor first allocates its own
   * native object, and that object is destroyed at once. The given handle is then adopted, and
   * this wrapper's dispose or finalizer later destroys it.
   */
  public static CorePopupMedia createCorePopupMediaFromHandle(long handle) {
    CorePopupMedia instance = null;
    if(handle != 0) {
      instance = new CorePopupMedia();
      if(instance != null && instance.getHandle() != 0) {
        nativeDestroy(instance.getHandle());
      }
      instance.setHandle(handle);
    }
    return instance;
  }
  
  public CorePopupMedia() {
    long handle = nativeCreate();
    setHandle(handle);
  }
  
  public long getHandle() {
    return mHandle;
  }
  
  public String getCaption() {
    String caption = null;
    // The native side returns UTF-8 bytes; a null array gives a null caption, not an empty string.
    byte[] result = nativeGetCaption(getHandle());
    if(result != null) {
      try {
        caption = new String(result, "UTF-8");
      } catch(UnsupportedEncodingException e) {
        // Every Java platform must support UTF-8, so this wrapping into a runtime exception is not
        // expected to fire.
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return caption;
  }
  
  public void setCaption(String caption) {
    nativeSetCaption(getHandle(), caption);
  }
  
  public long getImageRefreshInterval() {
    return nativeGetImageRefreshInterval(getHandle()) ;
  }
  
  public void setImageRefreshInterval(long imageRefreshIntervalSeconds) {
    nativeSetImageRefreshInterval(getHandle(), imageRefreshIntervalSeconds);
  }
  
  public String getTitle() {
    String title = null;
    byte[] result = nativeGetTitle(getHandle());
    if(result != null) {
      try {
        title = new String(result, "UTF-8");
      } catch(UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return title;
  }
  
  public void setTitle(String value) {
    nativeSetTitle(getHandle(), value);
  }
  
  public CorePopupMediaType getType() {
    int instance = nativeGetType(getHandle());
    // fromValue throws UnsupportedOperationException for an int with no matching constant, such as
    // 7; -1 maps to UNKNOWN.
    return CorePopupMediaType.fromValue(instance);
  }
  
  public void setType(CorePopupMediaType type) {
    // A null type throws NullPointerException here, before any native call is made.
    nativeSetType(getHandle(), type.getValue());
  }
  
  public CorePopupMediaValue getValue() {
    long handle = nativeGetValue(getHandle());
    // A returned handle of 0 yields null rather than a wrapper.
    return CorePopupMediaValue.createCorePopupMediaValueFromHandle(handle);
  }
  
  public void setValue(CorePopupMediaValue value) {
    // Null is sent as handle 0, the same value that getValue maps back to null.
    nativeSetValue(getHandle(), (value != null) ? value.getHandle() : 0);
  }
  
  @Override
  protected void finalize() throws Throwable {
    try {
      // Exceptions from the release are caught and printed so they cannot escape the finalizer,
      // and super.finalize runs in every case.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupMedia.\n"+e.getMessage());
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
    // compareAndSet lets only the first caller through; later dispose or finalize calls do
    // nothing.
    if(mDisposed.compareAndSet(false, true)) {
      if(getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getHandle calls return 0 instead of a released pointer.
      this.setHandle(0);
    }
  }
  
  private static native long nativeCreate();
  
  protected static native void nativeDestroy(long handle);
  
  private static native byte[] nativeGetCaption(long handle);
  
  private static native long nativeGetImageRefreshInterval(long handle);
  
  private static native byte[] nativeGetTitle(long handle);
  
  private static native int nativeGetType(long handle);
  
  private static native long nativeGetValue(long handle);
  
  private static native void nativeSetCaption(long handle, String caption);
  
  private static native void nativeSetImageRefreshInterval(long handle, long value);
  
  private static native void nativeSetTitle(long handle, String title);
  
  private static native void nativeSetType(long handle, int type);
  
  private static native void nativeSetValue(long handle, long value);
}
