/*
 * Wraps a read-only native suggestion result and exposes whether it is a collection and its label,
 * each read through a static native call on the held handle. Instances are built only by
 * createCoreSuggestResultFromHandle, and dispose or finalization destroys the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSuggestResult {
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for handle 0. The protected constructor allocates nothing, so mHandle is still 0,
   * the destroy branch is skipped, and the given handle is adopted directly.
   */
  public static CoreSuggestResult createCoreSuggestResultFromHandle(long handle) {
    if (handle == 0) {
      return null;
    }
    CoreSuggestResult result = new CoreSuggestResult();
    //only destroy the create handle
    if(result.mHandle != 0) {
      CoreSuggestResult.nativeDestroy(result.mHandle);
    }

    result.setHandle(handle);
    return result;
  }

  protected CoreSuggestResult() {
    // Only meant to be created using createCoreSuggestResultFromHandle
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getIsCollection() {
    return nativeGetIsCollection(getHandle());
  }

  public String getLabel() {
    // Label bytes are decoded as UTF-8, and a null array gives a null label.
    byte[] result = nativeGetLabel(getHandle());
    String str = null;
    if (result != null) {
      try {
        str = new String(result, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(CoreErrorType.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return str;
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSuggestResult.\n" + e.getMessage());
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
    // Only the first of dispose and finalize destroys the native object, and the handle is 0 from
    // then on.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreSuggestResult.nativeDestroy(getHandle());
      }
      setHandle(0);
    }
  }

  protected static native void nativeDestroy(long coreGetHandle);
  private static native boolean nativeGetIsCollection(long coreGetHandle);
  private static native byte[] nativeGetLabel(long coreGetHandle);
}
