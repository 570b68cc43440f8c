/*
 * Read-only wrapper around a native voice guidance object. It gives the guidance text, decoded
 * from UTF-8 bytes, and its type, mapped to CoreVoiceGuidanceType. Instances are built from an
 * existing handle by createCoreVoiceGuidanceFromHandle, and the native object is released once,
 * through dispose or the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVoiceGuidance {

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreVoiceGuidance createCoreVoiceGuidanceFromHandle(long handle) {
    CoreVoiceGuidance ret = null;
    if (handle != 0) {
      // The protected constructor sets no handle, so mHandle is still zero and the destroy branch
      // is skipped. A zero input handle returns null.
      ret = new CoreVoiceGuidance();
      if (ret.mHandle != 0) {
        nativeDestroy(ret.mHandle);
      }
      ret.setHandle(handle);
    }
    return ret;
  }

  protected CoreVoiceGuidance() {
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Returns the voice guidance text.
   *
   * @return the voice guidance text
   */
  public String getText() {
    // A null byte array from native code yields null. Every Java platform supports UTF-8, so the
    // catch is there only to satisfy the checked exception.
    String ret = null;
    byte[] tmp = nativeGetText(getHandle());
    if (tmp != null) {
      try {
        ret = new String(tmp, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(
          CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
          null,
          null,
          ex);
      }
    }
    return ret;
  }

  /**
   * Returns the voice guidance type.
   *
   * @return the voice guidance type
   */
  public CoreVoiceGuidanceType getType() {
    // fromValue throws UnsupportedOperationException for any code other than 0, 1 or 2.
    return CoreVoiceGuidanceType.fromValue(nativeGetType(getHandle()));
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreVoiceGuidance.\n" + e.getMessage());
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
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long nativeHandle);
  private static native byte[] nativeGetText(long nativeHandle);
  private static native int nativeGetType(long nativeHandle);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
}
